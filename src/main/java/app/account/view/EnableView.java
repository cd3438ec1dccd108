/*
 * Base contract for screens that report whether an action is currently enabled.
 */
package app.account.view;

import app.ui.view.BaseView;

public interface EnableView extends BaseView {
    boolean isEnabled();
}
