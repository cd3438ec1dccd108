package com.mirinor.mob.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.mirinor.mob.R;

/**
 * Span of the privacy notice. With isPolicyLink the text is the policy title: shown as a link and
 * opening the policy page. Otherwise it is the closing notice: only emphasised, clicking does
 * nothing.
 */
public class StartClickText extends ClickableSpan {
    private final Activity activity;
    private final boolean isPolicyLink;

    public StartClickText(Activity activity, boolean isPolicyLink) {
        this.activity = activity;
        this.isPolicyLink = isPolicyLink;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(isPolicyLink ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
        ds.setUnderlineText(false);
        ds.setFakeBoldText(!isPolicyLink);
    }

    @Override
    public void onClick(View widget) {
        if (!isPolicyLink) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.ads_privacy_policy_url)));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
