/*
 * Declares callbacks that deliver OtherMsgBean.ListBean items for display and signal that a
 * refresh finished.
 */
package app.friend.contract;

import com.fenvetro.chat.bean.OtherMsgBean;

import java.util.List;

import app.ui.view.BaseView;

public interface AtMsgView extends BaseView {
    void showAtMsgs(List<OtherMsgBean.ListBean> datas);

    void finishRefresh();
}
