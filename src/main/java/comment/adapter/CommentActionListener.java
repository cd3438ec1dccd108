package comment.adapter;

import com.daltero.comment.bean.CommentBean;
import com.daltero.comment.bean.CommentExpandBean;
import com.daltero.comment.bean.CommentSecondBean;

/**
 * Callbacks from CommentAdapter. The adapter picks like or unlike from the bean's isPraise value
 * at click time.
 */
public interface CommentActionListener {
    // 回复评论 1级评论
    void replyComment(CommentBean commentBean);

    // 点赞评论 1级评论
    void likeComment(CommentBean commentBean);

    // 取消点赞评论 1级评论
    void unlikeComment(CommentBean commentBean);

    // 回复评论 2级评论
    void replySecond(CommentSecondBean replyBean);

    // 点赞评论 2级评论
    void likeSecond(CommentSecondBean replyBean);

    // 取消点赞评论 2级评论
    void unlikeSecond(CommentSecondBean replyBean);

    // 展开更多
    void expandReplies(CommentExpandBean replyExpandBean);

}
