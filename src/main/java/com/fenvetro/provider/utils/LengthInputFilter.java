/*
 * Caps an editable text at maxLength chars. On each edit, filter keeps as much of the new text as
 * fits, and shows a toast built from prefix, maxLength and suffix whenever it has to cut.
 */
package com.fenvetro.provider.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Limits a text field to maxLength characters and tells the user the limit ("prefix N suffix",
 * e.g. "昵称最多10个字") when input is cut.
 */
public class LengthInputFilter implements InputFilter {
    private final Context context;
    private final String prefix;
    private final String suffix;
    private final int maxLength;

    public LengthInputFilter(Context context, String prefix, String suffix, int maxLength) {
        this.context = context;
        this.prefix = prefix;
        this.suffix = suffix;
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left once the replaced span is gone; e.g. maxLength 10, dest of 8 chars, 2 of them
        // replaced gives 10 - 6 = 4.
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            // Returning null tells the framework to accept the source unchanged.
            return null;
        }
        Toast.makeText(context, prefix + maxLength + suffix, Toast.LENGTH_SHORT).show();
        if (keep <= 0) {
            return "";
        }
        keep += start;
        // Keeps a surrogate pair whole: a kept high surrogate at the end is dropped, and if
        // nothing is left, nothing is inserted.
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            keep--;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }
}
