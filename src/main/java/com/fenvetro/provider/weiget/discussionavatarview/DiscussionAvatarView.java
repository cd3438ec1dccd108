/*
 * Builds a horizontal row of 24dp circular avatars one at a time. addAvatar appends an ImageView,
 * pulls it 8dp left over the previous one, and has Glide load the url into it through
 * CircleTransform.
 */
package com.fenvetro.provider.weiget.discussionavatarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.image.CircleTransform;

import com.bumptech.glide.Glide;

/**
 * A row of small round avatars, each overlapping the one before it.
 */
public class DiscussionAvatarView extends LinearLayout {
    private static final int AVATAR_SIZE_DP = 24;
    private static final int OVERLAP_DP = 8;

    public DiscussionAvatarView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addAvatar(String url) {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (AVATAR_SIZE_DP * density);
        ImageView imageView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(size, size);
        // The first avatar keeps a zero margin; e.g. at density 2 each is 48 px, later ones
        // overlap by 16 px, and three span 48 + 32 + 32 = 112 px.
        if (getChildCount() > 0) {
            params.leftMargin = -(int) (OVERLAP_DP * density);
        }
        addView(imageView, params);
        Glide.with(getContext()).load(url).transform(new CircleTransform()).into(imageView);
    }
}
