package app.account.view;

/**
 * Adds password, verify code and phone getters to the enabled-state contract of EnableView.
 */
public interface PasswordVerifyView extends EnableView {
    String getPassword();

    String getVerifyCode();

    String getPhone();
}
