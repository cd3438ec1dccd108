// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served here: builds a date picker.
// Only year/month/day wheels exist here, whatever setType asks for.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type;
    private String titleText;
    private String cancelText;
    private Integer titleColor;
    private Integer cancelColor;
    private Integer submitColor;
    private Integer titleBgColor;
    private Integer bgColor;
    private int textColorOut;
    private int contentTextSize;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        bgColor = color;
        return this;
    }

    /**
     * Build never passes this color on, so this stub ignores it, unlike Android-PickerView, where
     * it colors the wheel items outside the selected row.
     */
    public TimePickerBuilder setTextColorOut(int color) {
        textColorOut = color;
        return this;
    }

    /**
     * Build ignores this size too, while the library uses it as the wheel text size.
     */
    public TimePickerBuilder setContentTextSize(int size) {
        contentTextSize = size;
        return this;
    }

    public TimePickerView build() {
        TimePickerView view = new TimePickerView(context, listener);
        com.bigkoo.pickerview.view.PickerSettings.apply(view, titleText, cancelText, cancelColor, submitColor, titleColor, titleBgColor, bgColor, false);
        return view;
    }
}
