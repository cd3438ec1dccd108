// Stand-in for SoulPlanet (me.haowen.soulplanet): an item's label; setColor's start colour is used.
package me.haowen.soulplanet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SoulPlanetsTextView extends AppCompatTextView {
    public SoulPlanetsTextView(Context context) {
        this(context, null);
    }

    public SoulPlanetsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(12);
    }

    public void setSign(String sign) {
        setText(sign);
    }

    public void setColor(int startColor, int endColor) {
        setTextColor(startColor);
    }
}
