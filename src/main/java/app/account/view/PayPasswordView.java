package app.account.view;

import app.ui.view.BaseView;

/**
 * Pay password screen: supplies the password, its confirmation, the code and whether an existing
 * password is being changed; starts the code countdown and is told when the password is saved.
 */
public interface PayPasswordView extends BaseView {
    String getCode();

    boolean isEditMode();

    String getConfirmPassword();

    void onPayPasswordSaved();

    void startCountdown();

    String getPassword();
}
