/*
 * Declares callbacks that receive comment-message items as OtherMsgBean.ListBean and end a
 * refresh.
 */
package app.friend.contract;

import com.fenvetro.chat.bean.OtherMsgBean;

import java.util.List;

import app.ui.view.BaseView;

public interface CommentMsgView extends BaseView {
    void showCommentMsgs(List<OtherMsgBean.ListBean> datas);

    void finishRefresh();
}
