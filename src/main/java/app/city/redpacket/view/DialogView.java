/*
 * View contract for a screen that shows a dialog with a title and a message.
 */
package app.city.redpacket.view;

import app.ui.view.BaseView;

public interface DialogView extends BaseView {
    void showDialog(String title, String msg);
}
