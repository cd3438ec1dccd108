// Stand-in for MPAndroidChart (com.github.mikephil.charting): settings shared by chart parts.
package com.github.mikephil.charting.components;

/**
 * Holds no offsets or text size, unlike the library's ComponentBase.
 */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected int textColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
