// Stand-in for MPAndroidChart (com.github.mikephil.charting): an axis: lines, grid, labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected int axisLineColor = 0xFF808080;
    protected int gridColor = 0xFF808080;
    protected ValueFormatter valueFormatter;
    protected float axisMinimum;
    protected float axisMaximum;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    /**
     * Empty here; the library makes grid lines dashed, though this stub's chart draws no grid
     * anyway.
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label text for an axis value. */
    public String getFormattedLabel(float value) {
        return valueFormatter == null ? String.valueOf(value) : valueFormatter.getFormattedValue(value);
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Set by the chart from its data. */
    public void calculate(float min, float max) {
        axisMinimum = min;
        axisMaximum = max;
    }
}
