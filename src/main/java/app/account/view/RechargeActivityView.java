/*
 * Shows recharge activity items, which are the nested UserActivityBuyItemVoListBean entries of
 * RechargeBean.
 */
package app.account.view;

import com.fenvetro.user.bean.RechargeBean;

import java.util.List;

import app.ui.view.BaseView;

public interface RechargeActivityView extends BaseView {
    void showActivityItems(List<RechargeBean.UserActivityBuyItemVoListBean> list);
}
