/*
 * Provides an input filter that caps the field at maxLength chars and shows a toast when nothing
 * more fits. Text that only partly fits is cut down, without splitting a surrogate pair.
 */
package user.widget;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

public class MaxLengthInputFilter implements InputFilter {

    private final int maxLength;
    private Activity activity;

    public MaxLengthInputFilter(int maxLength, Activity activity) {
        this.maxLength = maxLength;
        this.activity = activity;
    }

    public int getMaxLength() {
        return maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Free room after the replaced range is removed. For example, maxLength 10 with 8 chars in
        // dest and an empty selection gives remain = 2.
        int remain = maxLength - (dest.length() - (dend - dstart));
        if (remain <= 0) {
            Toast.makeText(activity, "最多只能输入" + maxLength + "个汉字", Toast.LENGTH_SHORT).show();
            return "";
        }
        // Returning null accepts the input unchanged when it fits whole.
        if (remain >= end - start) {
            return null;
        }
        // Continuing the example, pasting 5 chars from start 0 gives keep = 2, so only the first
        // two chars are kept.
        int keep = remain + start;
        // If the last kept char is the first half of a surrogate pair, it is dropped as well. If
        // that leaves nothing, the insertion is rejected.
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            --keep;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }

}
