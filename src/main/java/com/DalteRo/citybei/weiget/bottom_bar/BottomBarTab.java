package com.DalteRo.citybei.weiget.bottom_bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.DalteRo.citybei.R;

/**
 * Bottom-bar tab built in code. A centered vertical icon and title sit in this FrameLayout, with a
 * badge bubble layered on top. The badge stays hidden until the unread count is positive.
 */
public class BottomBarTab extends FrameLayout {
    private Context context;
    /**
     * Stays -1 until setTabPosition is called.
     */
    private int tabPosition = -1;
    private int normalIconRes, selectedIconRes;
    private ImageView iconView;
    private TextView titleView;
    private TextView badgeView;

    public BottomBarTab(Context context, @DrawableRes int normalIconRes, int selectedIconRes, CharSequence title) {
        this(context, null, normalIconRes, selectedIconRes, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int normalIconRes, int selectedIconRes, CharSequence title) {
        this(context, attrs, 0, normalIconRes, selectedIconRes, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, int normalIconRes, int selectedIconRes, CharSequence title) {
        super(context, attrs, defStyleAttr);
        initViews(context, normalIconRes, selectedIconRes, title);
    }

    private void initViews(Context context, int normalIconRes, int selectedIconRes, CharSequence title) {
        this.context = context;
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;

        // Uses the theme's borderless ripple as the background. The TypedArray is recycled right
        // after the drawable is read.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        setBackgroundDrawable(typedArray.getDrawable(0));
        typedArray.recycle();

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        LayoutParams linearLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearLayoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(linearLayoutParams);

        iconView = new ImageView(context);
        // 20 dp square icon, for example 60 px at density 3.0.
        int iconWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(iconWidth, iconWidth);
        iconView.setImageResource(normalIconRes);
        iconView.setLayoutParams(iconLp);
        linearLayout.addView(iconView);

        titleView = new TextView(context);
        titleView.setText(title);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        titleView.setTextSize(12);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
        titleView.setLayoutParams(titleLp);
        linearLayout.addView(titleView);

        addView(linearLayout);

        // The badge is exactly 20 dp tall and at least 20 dp wide. The 5 dp side padding lets
        // longer text such as "99+" widen it.
        int size = dpToPx(context, 20);
        int padding = dpToPx(context, 5);

        badgeView = new TextView(context);
        badgeView.setBackgroundResource(R.drawable.bg_msg_bubble);
        badgeView.setMinWidth(size);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setPadding(padding, 0, padding, 0);
        badgeView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        // Starts at the center, then the left and bottom margins shift it right and up over the
        // icon's corner.
        lp.gravity = Gravity.CENTER;
        lp.leftMargin = dpToPx(context, 17);
        lp.bottomMargin = dpToPx(context, 14);
        badgeView.setLayoutParams(lp);
        badgeView.setVisibility(GONE);
        addView(badgeView);

    }

    /**
     * dp转换为px
     */
    private int dpToPx(Context context, float dpValue) {
        // The result is cut down to an int, so 5 dp at density 1.5 gives 7.5 and becomes 7 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }


    public int getTabPosition() {
        return tabPosition;
    }

    /**
     * Reads the count back from the badge text. Empty text gives 0 and "99+" gives 99, so any
     * count above 99 reads back as 99. Text that is not a number also gives 0.
     */
    public int getUnreadCount() {
        try {
            return TextUtils.isEmpty(badgeView.getText()) ? 0 : (badgeView.getText().toString().equals("99+") ? 99 : Integer.valueOf(badgeView.getText().toString()));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Swaps the icon and title color. Calling super keeps the view's selected state in step.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            iconView.setImageResource(selectedIconRes);
            titleView.setTextColor(ContextCompat.getColor(context, R.color.tab_select));
        } else {
            iconView.setImageResource(normalIconRes);
            titleView.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
        }
    }

    /**
     * Position 0 marks itself selected, so the first tab starts selected. Other positions leave
     * the selection unchanged.
     */
    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
        if (tabPosition == 0) {
            setSelected(true);
        }
    }

    /**
     * Zero or a negative count stores "0" and hides the badge. 1 to 99 are shown as digits, and
     * anything larger is shown as "99+". For example, 150 shows "99+".
     */
    public void setUnreadCount(int msgNum) {
        if (msgNum <= 0) {
            badgeView.setText(String.valueOf(0));
            badgeView.setVisibility(GONE);
        } else {
            badgeView.setVisibility(VISIBLE);
            if (msgNum > 99) {
                badgeView.setText("99+");
            } else {
                badgeView.setText(String.valueOf(msgNum));
            }
        }
    }

}
