/*
 * Fans list screen: shows a list of FansBean entries or an error message string.
 */
package app.account.view;

import com.fenvetro.user.bean.FansBean;

import java.util.List;

import app.ui.view.BaseView;

public interface FansListView extends BaseView {
    void showFans(List<FansBean> fansBeanList);
    void showError(String msg);
}
