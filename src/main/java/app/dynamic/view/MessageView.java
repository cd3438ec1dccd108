package app.dynamic.view;

import app.ui.view.BaseView;

/**
 * Single callback for showing the exposure price text.
 */
public interface MessageView extends BaseView {
    void showPriceText(String message);
}
