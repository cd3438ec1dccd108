// Stand-in for SoulPlanet (me.haowen.soulplanet): one item of the planet: its views stacked and
// centred, with the label it names.
package me.haowen.soulplanet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class PlanetView extends LinearLayout {
    private SoulPlanetsTextView soulPlanetsTextView;

    public PlanetView(Context context) {
        this(context, null);
    }

    public PlanetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setSoulPlanetsTextView(SoulPlanetsTextView textView) {
        soulPlanetsTextView = textView;
    }

}
