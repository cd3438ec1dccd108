/*
 * Provides an input filter that accepts only Chinese characters, showing a toast when typed or
 * pasted text contains anything else.
 */
package user.widget;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

public class ChineseOnlyInputFilter implements InputFilter {
    private Activity activity;
    private int maxLength;

    public ChineseOnlyInputFilter(int maxLength, Activity activity) {
        this.activity = activity;
        this.maxLength = maxLength;
    }

    private static boolean isChineseChar(char c) {
        // Matches a single char against the range U+4E00 to U+9FA5. Characters outside it,
        // including letters, digits, spaces and punctuation, count as non-Chinese.
        return String.valueOf(c).matches("[\\u4e00-\\u9fa5]");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!isChineseChar(source.charAt(i))) {
                Toast.makeText(activity, "只能输入中文", Toast.LENGTH_SHORT).show();
                // One non-Chinese char rejects the whole inserted chunk, not just that char.
                // Returning "" replaces the insertion with nothing.
                return "";
            }

            // Compares the length of the inserted source, not the field's total length, and only
            // shows a message. Returning null below keeps the input as is.
            if (source.length() >= maxLength) {
                Toast.makeText(activity, "最多只能输入" + maxLength + "个汉字", Toast.LENGTH_SHORT).show();
            }
        }
        return null;
    }
}
