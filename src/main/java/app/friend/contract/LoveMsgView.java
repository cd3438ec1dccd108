/*
 * Declares callbacks that receive OtherMsgBean.ListBean items for display and end a refresh.
 */
package app.friend.contract;

import com.fenvetro.chat.bean.OtherMsgBean;

import java.util.List;

import app.ui.view.BaseView;

public interface LoveMsgView extends BaseView {

    void showLoveMsgs(List<OtherMsgBean.ListBean> datas);

    void finishRefresh();
}
