/*
 * Supplies entered password text and receives a no-argument onSuccess callback.
 */
package app.account.view;

import app.ui.view.BaseView;

public interface PasswordInputView extends BaseView {
    String getPasswordText();
    void onSuccess();
}
