/*
 * A FrameLayout that builds its own three children in the constructor: an icon pinned to the
 * start, an icon pinned to the end, and a thin line along the bottom. The setters change those
 * children or the bar's elevation and never add or remove views.
 */
package user.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Top bar with a left and a right icon and a bottom line.
 */
public class TitleBar extends FrameLayout {
    private final ImageView leftView;
    private final ImageView rightView;
    private final View lineView;

    public TitleBar(Context context) {
        // Goes through the two-argument constructor, so code-created and XML-inflated bars build
        // the same children.
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = new ImageView(context);
        // START rather than LEFT places the icon on the right in right-to-left layouts.
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        rightView = new ImageView(context);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        lineView = new View(context);
        // A translucent black in ARGB form, so the line is a faint divider over whatever is behind
        // it.
        lineView.setBackgroundColor(0x1F000000);
        // The height of 1 is in raw pixels, not dp, so the line stays one pixel thick at any
        // screen density.
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    public void setElevationSize(float elevation) {
        setElevation(elevation);
    }

    public void setLineVisible(boolean visible) {
        // GONE rather than INVISIBLE removes the line from layout as well as from drawing.
        lineView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftIcon(Drawable drawable) {
        leftView.setImageDrawable(drawable);
    }

    public void setRightIcon(Drawable drawable) {
        rightView.setImageDrawable(drawable);
    }
}
