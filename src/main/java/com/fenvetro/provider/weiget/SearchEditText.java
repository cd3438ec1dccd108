/*
 * Behaves exactly as AppCompatEditText; the two constructors only pass through, for creation in
 * code or from a layout.
 */
package com.fenvetro.provider.weiget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search input box.
 */
public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
