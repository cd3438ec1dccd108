/*
 * Screen contract with a single callback that shows a VisitorBean.
 */
package app.account.view;

import com.fenvetro.user.bean.VisitorBean;

import app.ui.view.BaseView;

public interface VisitorView extends BaseView {
    void showVisitor(VisitorBean visitorBean);
}
