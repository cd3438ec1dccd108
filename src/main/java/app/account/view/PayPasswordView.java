package app.account.view;

import app.ui.view.BaseView;

/**
 * Supplies a code, selection state, text and keyword, and has its own loading call.
 */
public interface PayPasswordView extends BaseView {
    String getCode();

    boolean isSelected();

    String getSelectedText();

    void showLoading4();

    void submit();

    String getKeyword();
}
