/*
 * Builds and shows a privacy-notice dialog for a product name. It inflates a warning layout, fills
 * the title and a notice that repeats the name, makes two ranges of the notice tappable, and wires
 * the confirm button to the caller's listener. It returns the shown dialog.
 */
package com.mirinor.mob.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mirinor.mob.R;

import ad.loader.ui.widget.CommonDialog;

public class DialogUtils {

    public static Dialog show(Activity activity, String productName, @Nullable View.OnClickListener confirmListener) {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_warn_affirm, null);
        TextView titleTv = root.findViewById(R.id.dialog_warn_title_tv);
        TextView contentTv = root.findViewById(R.id.dialog_warn_content_tv);
        TextView confirmTv = root.findViewById(R.id.dialog_warn_confirm_tv);
        // Null or empty names become "SDK", which also keeps productName.length() below from
        // failing on null.
        if (TextUtils.isEmpty(productName)) {
            productName = "SDK";
        }
        titleTv.setText(productName + "用户隐私保护提示");
        SpannableString ss = new SpannableString("您好，感谢您使用" + productName + "！我们非常重视用户的隐私保护和个人信息保护\n" +
                "我们根据最新的法律法规要求，更新并制定了《" + productName + "隐私政策》其中有对您权利义务的特别规定以及管辖约定等重要条款，请您重点阅读。\n" +
                "在您使用" + productName + "及服务前，请您务必阅读并透彻理解该政策，您同意并接受全部条款后可开始使用我们的服务。\n" +
                "您可点击下述链接阅读完整的《" + productName + "隐私政策》了解具体内容。如您对隐私政策内容有任何疑问、意见或建议，您可通过我们官网下的客服联系电话与我们联系。\n" +
                "【特别提示】当您点击“知道了”即表示您已充分阅读、理解并接受《" + productName + "隐私政策》的全部内容。如果您不同意其中的任何条款，您应立即停止使用" + productName + "的相关服务");
        // Clickable spans: the linked policy title in the fourth paragraph, then the closing notice up to the end
        ss.setSpan(new StartClickText(activity, true), 150 + 3 * productName.length(), 156 + 4 * productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets in both setSpan calls grow by productName.length() for each time the name
        // appears before them: three times before the first start, and four before its end and
        // before the second start. With "SDK", the spans cover 159–168 and 219 to the end.
        ss.setSpan(new StartClickText(activity, false), 207 + 4 * productName.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to clickable spans, so the
        // links would not respond.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setHighlightColor(activity.getResources().getColor(R.color.transparent_));
        confirmTv.setText("知道了");
        // Nothing here dismisses the dialog, so the caller closes it through the returned
        // reference.
        confirmTv.setOnClickListener(confirmListener);
        CommonDialog dialog = new CommonDialog(activity, root, false, false);
        dialog.show();
        return dialog;
    }
}
