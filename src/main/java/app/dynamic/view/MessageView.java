package app.dynamic.view;

import app.ui.view.BaseView;

/**
 * Single callback for showing a message string.
 */
public interface MessageView extends BaseView {
    void showToast2(String message);
}
