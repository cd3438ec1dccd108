/*
 * Verification code screen: supplies the phone number and code, starts a countdown, and reports
 * enabled state.
 */
package app.account.view;

public interface VerifyCodeView extends EnableView {
    void startCountdown();

    String getVerifyCode();

    String getPhoneNumber();
}
