// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served here: a line chart view
// holding its data and settings. It draws each data set as straight segments in its colour, scaled
// to the view, with the x labels (x axis formatter) along the bottom; no animation, no touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View implements LineDataProvider {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Stored only: this stub handles no touch, drag or zoom, which the library's chart supports.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Shows the data at once (no animation here). */
    public void animateXY(int durationMillisX, int durationMillisY) {
        // Redraws at once; the library animates the lines over the given durations.
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Recomputes the axis ranges from the data and redraws. */
    public void notifyDataSetChanged() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (Entry e : set.getValues()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (minX > maxX) {
            minX = maxX = minY = maxY = 0;
        }
        xAxis.calculate(minX, maxX);
        // The y range is stretched to include 0 with no extra space, so values 5 to 9 give an axis
        // of 0 to 9; the library by default adds space above and below the data.
        axisLeft.calculate(Math.min(0, minY), maxY);
        axisRight.calculate(Math.min(0, minY), maxY);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float pad = 24 * getResources().getDisplayMetrics().density;
        float w = getWidth() - 2 * pad;
        float h = getHeight() - 2 * pad;
        float spanX = Math.max(1e-6f, xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
        float spanY = Math.max(1e-6f, axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum());
        paint.setStyle(Paint.Style.STROKE);
        // Draws only the lines and the x labels; the grid, axis lines, y labels, legend,
        // description and value circles that the library draws are left out.
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                float x = pad + (e.getX() - xAxis.getAxisMinimum()) / spanX * w;
                float y = pad + h - (e.getY() - axisLeft.getAxisMinimum()) / spanY * h;
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawPath(path, paint);
        }
        if (xAxis.isEnabled() && data.getDataSetCount() > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
            for (Entry e : data.getDataSetByIndex(0).getValues()) {
                float x = pad + (e.getX() - xAxis.getAxisMinimum()) / spanX * w;
                canvas.drawText(xAxis.getFormattedLabel(e.getX()), x, getHeight() - pad / 3, paint);
            }
        }
    }
}
