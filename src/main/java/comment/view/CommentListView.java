/*
 * View contract for a comment list: it supplies the source id and type and receives comments,
 * totals, and empty and refresh-complete signals.
 */
package comment.view;

import app.ui.view.BaseView;
import com.daltero.comment.bean.CommentBean;

import java.util.List;

public interface CommentListView extends BaseView {

    // 视频资源id
    int getSourceId();

    // 视频资源类型
    String getSourceType();

    // 显示评论列表
    void showComments(List<CommentBean> beanList);

    // 显示评论总量
    void setTotalCount(int totalCount);

    // 空评论
    void showEmpty();

    // 刷新完成
    void onRefreshComplete();
}
