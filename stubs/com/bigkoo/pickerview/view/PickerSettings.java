// Not a PickerView class: lets the stand-in's builders set a picker's texts and colours.
package com.bigkoo.pickerview.view;

public final class PickerSettings {
    private PickerSettings() {
    }

    public static void apply(BasePickerView v, String title, String cancel, Integer cancelColor, Integer submitColor,
                             Integer titleColor, Integer titleBgColor, Integer bgColor, boolean isDialog) {
        if (title != null) {
            v.titleText = title;
        }
        if (cancel != null) {
            v.cancelText = cancel;
        }
        if (cancelColor != null) {
            v.cancelColor = cancelColor;
        }
        if (submitColor != null) {
            v.submitColor = submitColor;
        }
        if (titleColor != null) {
            v.titleColor = titleColor;
        }
        if (titleBgColor != null) {
            v.titleBgColor = titleBgColor;
        }
        if (bgColor != null) {
            v.bgColor = bgColor;
        }
        v.isDialog = isDialog;
    }
}
