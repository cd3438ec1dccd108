/*
 * Screen contract for a comment list: it supplies the source type and id, and receives comments,
 * the total count, and empty or finished states.
 */
package app.dynamic.view;

import app.ui.view.BaseView;

import com.daltero.comment.bean.CommentBean;

import java.util.List;

public interface CommentListView extends BaseView {

    void setTotalCount(int totalCount);

    String getSourceType();

    int getSourceId();

    void showComments(List<CommentBean> commentList);

    void finishLoadComments();

    void showCommentEmpty();
}
