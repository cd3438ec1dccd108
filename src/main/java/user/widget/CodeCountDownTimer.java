/*
 * Provides a countdown for a "get code" button: the TextView is disabled and shows the remaining
 * whole seconds on each tick. When the timer ends, the finish text is restored and the view is
 * enabled again.
 */
package user.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CodeCountDownTimer extends CountDownTimer {

    private TextView textView;
    private String finishText;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        // Uses "获取验证码" as the default finish text.
        this(millisInFuture, countDownInterval, textView, "获取验证码");
    }


    public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, String finishText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates the value, so 59,400 ms left is shown as "59s".
        textView.setText(millisUntilFinished / 1000 + "s");

    }

    @Override
    public void onFinish() {
        textView.setText(finishText);
        textView.setEnabled(true);
    }
}
