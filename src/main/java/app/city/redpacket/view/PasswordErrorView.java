/*
 * View contract for reporting a wrong password, with the password passed back.
 */
package app.city.redpacket.view;

import app.ui.view.BaseView;

public interface PasswordErrorView extends BaseView {
    void showPasswordError(String password);
}
