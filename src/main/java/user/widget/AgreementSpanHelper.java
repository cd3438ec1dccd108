/*
 * Turns a TextView into two tappable agreement links and opens the matching web page when one is
 * tapped. The text "用户协议及隐私政策" gets one span over "用户协议" and one over "隐私政策". The joining
 * character "及" between them is not clickable. Both openers go to the same web route and differ
 * only in the URL and the title passed.
 */
package user.widget;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.alibaba.android.arouter.launcher.ARouter;

public class AgreementSpanHelper {
    public static void setAgreementText(TextView textView) {
        SpannableString spannableString = new SpannableString("用户协议及隐私政策");
        // Set ClickableSpan for the first part
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openUserProtocol();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Because super is not called, the link color is not applied and the text keeps
                // the TextView's own color, with only an underline added.
                ds.setUnderlineText(true); // Underline text
            }
        };
        // Indices 0 to 4 cover the first four characters; end is exclusive, so index 4 is left
        // out.
        spannableString.setSpan(userAgreementSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set ClickableSpan for the second part
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true); // Underline text
            }
        };
        // Starts at 5 to skip the joining character at index 4, and runs to the end of the text.
        spannableString.setSpan(privacyPolicySpan, 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set the modified SpannableString to the TextView
        textView.setText(spannableString);
        // Without a LinkMovementMethod, ClickableSpans get no touch events and taps do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void openUserProtocol()  {
        // FLAG_ACTIVITY_NEW_TASK lets navigation start from a context that is not an Activity.
        // KEY_WEB_SHOW_NAV is false for both pages.
        ARouter.getInstance().build("/provider_module/activity_web")
                .withString("KEY_WEB_URL", "https://agreement.example/user_protocol.html")
                .withString("KEY_WEB_TITLE_NAME", "用户协议")
                .withBoolean("KEY_WEB_SHOW_NAV", false)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();

    }

    public static void openPrivacyPolicy() {
        ARouter.getInstance().build("/provider_module/activity_web")
                .withString("KEY_WEB_URL", "https://www.policy.example/privacy.html")
                .withString("KEY_WEB_TITLE_NAME", "隐私政策")
                .withBoolean("KEY_WEB_SHOW_NAV", false)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }
}
