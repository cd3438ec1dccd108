package user.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for an amount; setNumberString shows the number as given. The pattern and duration
 * are kept for callers that set them and do not change the shown text.
 */
public class NumberAnimTextView extends AppCompatTextView {

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String pattern;
    private long duration;

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNumberString(String number) {
        setText(number);
    }
}
