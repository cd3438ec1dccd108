/*
 * Deal list screen: receives a DealBean list through onSuccess, or is told to show its empty
 * state.
 */
package app.account.view;

import com.fenvetro.user.bean.DealBean;

import java.util.List;

import app.ui.view.BaseView;

public interface DealListView extends BaseView {
    void onSuccess(List<DealBean> regionBeans);
    void showEmpty();
}
