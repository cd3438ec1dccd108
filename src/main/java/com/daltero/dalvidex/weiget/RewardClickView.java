/*
 * Draws one gift cell as a vertical stack of a 48 dp icon, the gift's name and its amount, and
 * fills them from a GiftBean. One click listener on the whole cell chooses between two callbacks
 * based on the selected flag. That flag changes only through showSelected and showUnselected,
 * which the owner calls to move the highlight between cells.
 */
package com.daltero.dalvidex.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltero.dalvidex.bean.GiftBean;

/**
 * One gift cell of the gift list: icon, name and price. The first tap selects the cell (single
 * click listener); a tap on the selected cell gives the gift once (reward number listener, 1).
 */
public class RewardClickView extends LinearLayout {
    private final ImageView iconView;
    private final TextView nameView;
    private final TextView amountView;
    /**
     * A private flag of this class, separate from View's own selected state, so calling
     * setSelected on the cell does not affect what a tap does.
     */
    private boolean selected;
    private OnRewardNumListener rewardNumListener;
    private OnCilikSingleListener singleListener;

    public RewardClickView(Context context) {
        this(context, null);
    }

    public RewardClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        // Converts 48 dp to pixels and truncates; at density 2.0 the icon is 96 by 96 px, and at
        // 1.5 it is 72 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(iconView, new LayoutParams(size, size));
        nameView = new TextView(context);
        addView(nameView);
        amountView = new TextView(context);
        addView(amountView);
        setOnClickListener(v -> {
            // A selected cell with no reward listener does nothing on tap; it never falls through
            // to the single-click listener.
            if (selected) {
                if (rewardNumListener != null) rewardNumListener.onRewardNum(1);
            } else if (singleListener != null) {
                singleListener.onSingleClick();
            }
        });
    }

    public void bindGift(GiftBean gift) {
        nameView.setText(gift.getGiftName());
        amountView.setText(gift.getAmount());
        // Glide loads the image asynchronously, so the icon may still be blank just after bindGift
        // returns.
        Glide.with(getContext()).load(gift.getImgUrl()).into(iconView);
    }

    public void showSelected() {
        selected = true;
        // Applies a translucent tint so the chosen cell stands out; showUnselected clears it
        // again.
        setBackgroundColor(Color.parseColor("#33FF3364"));
    }

    public void showUnselected() {
        selected = false;
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setOnRewardNumListener(OnRewardNumListener listener) {
        // Replaces any earlier listener; passing null turns off giving by tap.
        rewardNumListener = listener;
    }

    public void setOnCilikSingleListener(OnCilikSingleListener listener) {
        singleListener = listener;
    }

    public interface OnRewardNumListener {
        void onRewardNum(int num);
    }

    public interface OnCilikSingleListener {
        void onSingleClick();
    }
}
