/*
 * Form screen that supplies phone, password, code, a raw HashMap of extra params and a checked
 * flag, and triggers submit.
 */
package app.account.view;

import java.util.HashMap;

import app.ui.view.BaseView;

public interface FormDataView extends BaseView {
    String getPhone();

    String getPassword();

    String getCode();

    HashMap getFormParams();

    boolean isChecked();

    void submit();
}
