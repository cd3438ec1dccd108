/*
 * Visitor list screen: shows a VisitorBean and a toggle label together with its hidden flag.
 */
package app.account.view;

import com.fenvetro.user.bean.VisitorBean;

import app.ui.view.BaseView;

public interface VisitorListView extends BaseView {
    void showVisitor(VisitorBean visitorBean);
    void showToggle(String text, boolean isHidden);
}
