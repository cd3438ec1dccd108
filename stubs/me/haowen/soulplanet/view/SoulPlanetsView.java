// Stand-in for SoulPlanet (me.haowen.soulplanet), not served here: the adapter's items laid out
// evenly over a sphere seen from the front (nearer items larger and opaque); it stands still
// (pause/resume only keep the state). Square: its side is the width it gets (or 300dp).
package me.haowen.soulplanet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import me.haowen.soulplanet.adapter.PlanetAdapter;

public class SoulPlanetsView extends ViewGroup {
    private PlanetAdapter adapter;
    private double[][] points = new double[0][];
    private boolean running = true;

    public SoulPlanetsView(Context context) {
        this(context, null);
    }

    public SoulPlanetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PlanetAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        int n = adapter.getCount();
        points = new double[n][];
        for (int i = 0; i < n; i++) {
            double y = n == 1 ? 0 : 1 - 2.0 * i / (n - 1);
            double r = Math.sqrt(Math.max(0, 1 - y * y));
            double phi = i * Math.PI * (3 - Math.sqrt(5));
            points[i] = new double[]{Math.cos(phi) * r, y, Math.sin(phi) * r};
            addView(adapter.getView(getContext(), i, this));
        }
        requestLayout();
    }

    public void pause() {
        running = false;
    }

    public void resume() {
        running = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (300 * getResources().getDisplayMetrics().density)
                : MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(side, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(side, MeasureSpec.AT_MOST));
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int side = Math.min(r - l, b - t);
        double radius = side / 2.0 * 0.8;
        for (int i = 0; i < getChildCount() && i < points.length; i++) {
            View child = getChildAt(i);
            double x = points[i][0];
            double z = points[i][2];
            double y = points[i][1];
            float scale = (float) (0.6 + 0.4 * (z + 1) / 2);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha((float) (0.4 + 0.6 * (z + 1) / 2));
            child.setTranslationZ((float) z);
            int cx = (int) ((r - l) / 2.0 + x * radius);
            int cy = (int) ((b - t) / 2.0 + y * radius);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
        }
    }
}
