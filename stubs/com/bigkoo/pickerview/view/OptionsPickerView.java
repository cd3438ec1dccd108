// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served here: up to three linked
// option wheels (the second and third follow the first/second choice); submit reports the indexes.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private int select1;
    private int select2;
    private int select3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        select1 = option1;
        select2 = option2;
        select3 = option3;
    }

    @Override
    protected View createContent() {
        LinearLayout row = new LinearLayout(context);
        wheel1 = wheel(row);
        wheel2 = options2 == null ? null : wheel(row);
        wheel3 = options3 == null ? null : wheel(row);
        fill(wheel1, options1, select1);
        refresh2();
        wheel1.setOnValueChangedListener((p, o, n) -> refresh2());
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((p, o, n) -> refresh3());
        }
        return row;
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    private void refresh2() {
        if (wheel2 != null) {
            fill(wheel2, pick(options2, wheel1.getValue()), select2);
            select2 = 0;
        }
        refresh3();
    }

    private void refresh3() {
        if (wheel3 != null) {
            List<List<T>> level = pick(options3, wheel1.getValue());
            fill(wheel3, level == null ? null : pick(level, wheel2.getValue()), select3);
            select3 = 0;
        }
    }

    private static <E> E pick(List<E> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private void fill(NumberPicker p, List<T> items, int selected) {
        int n = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, n)];
        for (int i = 0; i < n; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        if (n == 0) {
            labels[0] = "";
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(labels.length - 1);
        p.setDisplayedValues(labels);
        p.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }

    @Override
    protected void submit(View v) {
        listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(),
                wheel3 == null ? 0 : wheel3.getValue(), v);
    }
}
