/*
 * Supplies title text and has a no-argument onSuccess callback.
 */
package app.account.view;

import app.ui.view.BaseView;

public interface NicknameEditView extends BaseView {
    String getTitleText();

    void onSuccess();
}
