/*
 * Screen contract with a single callback, showAlipayBound, which receives an AlipayAccountBean
 * result.
 */
package app.account.view;

import com.fenvetro.user.bean.AlipayAccountBean;

import app.ui.view.BaseView;

public interface AlipayBindView extends BaseView {
    void showAlipayBound(AlipayAccountBean result);
}
