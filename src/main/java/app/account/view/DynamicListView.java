/*
 * Supplies a user id and either shows a first DynamicItemBean list or appends further items to the
 * list already shown.
 */
package app.account.view;

import com.fenvetro.user.bean.DynamicItemBean;

import java.util.List;

import app.ui.view.BaseView;

public interface DynamicListView extends BaseView {
    void showDynamicList(List<DynamicItemBean> dynamicItemBeanList);
    void appendDynamicList(List<DynamicItemBean> dynamicItemBeanList);
    String getUserId();
}
