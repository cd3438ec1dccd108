/*
 * Declares callbacks for SysMsgBean.ListBean items plus three independent UI toggles: refreshing,
 * load-more availability and empty-state visibility.
 */
package app.friend.contract;

import com.fenvetro.chat.bean.SysMsgBean;

import java.util.List;

import app.ui.view.BaseView;

public interface SysMsgView extends BaseView {
    void showSysMsgs(List<SysMsgBean.ListBean> sysMsgBeans);

    void setRefreshing(boolean refreshing);

    void setLoadMoreEnabled(boolean enabled);

    void setEmptyVisible(boolean visible);
}
