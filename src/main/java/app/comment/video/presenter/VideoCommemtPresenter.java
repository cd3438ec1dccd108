/*
 * Drives a paged comment list for one source, shown through a CommentListView. It loads top-level
 * comments page by page, expands second-level replies for each comment, posts new comments and
 * replies, and toggles praise. Every network call goes through commentApi, is composed with the
 * base presenter's transformer, and is subscribed with an ErrorHandler bound to the view; results
 * change shared state only in the callbacks. commentList is the one list handed to showComments,
 * and totalCount is the count shown to the user and broadcast as an event. Each callback reads
 * whatever view getView() returns when the result arrives.
 */
package app.comment.video.presenter;

import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.provider.db.entity.UserBean;
import com.daltero.comment.bean.CommentBean;
import com.daltero.comment.bean.CommentExpandBean;
import com.daltero.comment.bean.CommentSecondBean;
import com.daltero.comment.event.CommentVideoEvent;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.comment.CommentApplication;
import app.comment.api.CommentApi;
import app.comment.api.CommentApiFactory;
import comment.view.CommentListView;
import app.data.db.UserManager;
import app.common2.ErrorHandler;
import com.fenvetro.common.utils.AppRouter;
import app.util.DateUtils;
import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class VideoCommemtPresenter extends BasePresenter<CommentListView> {

    private static final String TAG = "VideoCommemtPresenter";
    /**
     * Api client created once per presenter and shared by every request method.
     */
    private CommentApi commentApi=CommentApiFactory.create();
    /**
     * Next page of top-level comments to request. It starts at 1 and advances only in loadComments
     * when a page with records arrives, so an empty page is asked for again with the same number.
     */
    private int pageNum=1;
    /**
     * Page size for top-level comments, passed unchanged on every load.
     */
    private int pageSize=10;
    /**
     * Server total plus locally added items: loadComments overwrites it with the returned total,
     * and each successful comment or reply adds one. For example, a total of 25 followed by two
     * replies gives 27.
     */
    private int totalCount=0;
    /**
     * The list object given to showComments. Pages are appended, a new comment goes to the head,
     * and replies are attached to entries in place, so the view always receives this same
     * instance.
     */
    private List<CommentBean>commentList=new ArrayList<>();
    /**
     *发表评论
     */
    public void publishComment(String comment) {
        // Sends the view's sourceId, the text and the sourceType; the response data is the new
        // comment's id.
        commentApi.addComment(getView().getSourceId(),comment,getView().getSourceType())
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<Integer>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<Integer> resp) {
                        //评论总数加1，更新评论总数文字显示并发送变更事件
                        incrementTotalCount();
                        //创建一个新的评论
                        CommentBean bean=buildComment(resp.data.intValue(),comment);
                        //添加至评论展示列表的列头
                        commentList.add(0,bean);
                        // The new bean sits at index 0, shifting every other entry, so the whole
                        // list is shown again and the refresh is ended.
                        getView().showComments(commentList);
                        getView().onRefreshComplete();
                        // The router is told only after local state and the view have been
                        // updated.
                        AppRouter.notifyCommentAdded(CommentApplication.getInstance().getApplication(),getView().getSourceId());
                    }
                });
    }


    /**
     * 构建评论的实体类
     * @param commtnId
     * @return
     */
    private CommentBean buildComment(int commtnId, String content) {
        // Creation time is the local clock formatted by DateUtils, not a value from the server.
        String dateStr= DateUtils.formatTime(System.currentTimeMillis());
        //构建评论内容
        CommentBean bean=new CommentBean();
        // The id returned by addComment links this local bean to the stored comment.
        bean.setId(commtnId);
        bean.setContent(content);
        bean.setCreateTime(dateStr);
        // Deletion flag, praise count and reply count start at zero because the comment was just
        // created.
        bean.setIsDeleted(0);
        bean.setPraiseNum(0);
        bean.setSourceId(String.valueOf(getView().getSourceId()));
        bean.setSourceType(0);
        bean.setUpdateTime(null);
        bean.setUpdateUser(null);
        // Author fields come from the logged-in user. Any exception while reading them is printed
        // and swallowed, and the bean is still returned and shown with those fields unset.
        try {
            UserBean currentUser= UserManager.getInstance().getCurrentUser();
            bean.setUserAvatar(currentUser.getAvatar());
            bean.setUserId(currentUser.getId().intValue());
            bean.setUserNickname(currentUser.getNickname());
            bean.setCreateUser(String.valueOf(currentUser.getId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        bean.setPraise(false);
        bean.setReplyNum(0);
        return bean;
    }

    /**
     * 回复了某个评论
     * @param comment
     */
    public void replyToComment(CommentBean comment, String value) {
        // Any exception while building the parameters, such as reading the current user's id, is
        // printed and no request is sent.
        try {
            //回复一级评论
            ParmsMap parmsMap=new ParmsMap();
            parmsMap.put("commentId",comment.getId());
            parmsMap.put("replyComment",value);
            // This presenter uses replyType 0 for replies to a top-level comment. commentId and
            // parentId are both that comment's id, and the reply is addressed to its author.
            parmsMap.put("replyType",0);
            parmsMap.put("parentId",comment.getId());
            parmsMap.put("toUserId",comment.getUserId());
            parmsMap.put("replyUserId", UserManager.getInstance().getCurrentUser().getId());
            commentApi.addReply(parmsMap)
                    .compose(getTransformer())
                    .subscribe(new ErrorHandler<BaseResp<Integer>>(getView()) {
                        @Override
                        public void onNext(@NonNull BaseResp<Integer> resp) {
                            //评论总数加1，更新评论总数文字显示并发送变更事件
                            incrementTotalCount();

                            // The response data is the new reply's id.
                            CommentSecondBean bean=buildReply(resp.getData().intValue(),comment,value);
                            // The reply is appended to the instance the caller passed, so it
                            // reaches the view only if that instance is the one held in
                            // commentList.
                            comment.getCommentSecondBeanList().add(bean);
                            getView().showComments(commentList);

                            // The router notification follows the local update, as in
                            // publishComment.
                            AppRouter.notifyCommentAdded(CommentApplication.getInstance().getApplication(),getView().getSourceId());

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建一级回复
     *
     * @param replyId
     */
    private CommentSecondBean buildReply(int replyId, CommentBean comment, String value) {
        // Mirrors the parameters sent by replyToComment: comment and parent id are the top-level
        // id, and the recipient fields are copied from that comment's author.
        String dateStr= DateUtils.formatTime(System.currentTimeMillis());
        CommentSecondBean secondBean=new CommentSecondBean();
        secondBean.setCommentId(comment.getId());
        secondBean.setCreateTime(dateStr);
        secondBean.setId(replyId);
        secondBean.setIsDeleted(0);
        secondBean.setReplyComment(value);
        secondBean.setReplyType(0);
        secondBean.setUpdaeTime(null);
        secondBean.setUpdateUser(null);
        secondBean.setPraise(false);
        secondBean.setParentId(comment.getId());
        //二级评论的收件人就是其1级评论中留下的发送者
        secondBean.setToUserId(comment.getUserId());
        secondBean.setToUserName(comment.getUserNickname());
        secondBean.setToUserAvatar(comment.getUserAvatar());

        //二级评论的作者就是当前用户
        try {
            UserBean currentUser = UserManager.getInstance().getCurrentUser();
            // getId() is unboxed with intValue(), so a null user or id lands in the catch and
            // leaves the reply-author fields empty.
            secondBean.setReplyUserId(currentUser.getId().intValue());
            secondBean.setReplyUserName(currentUser.getNickname());
            secondBean.setReplyUserAvatar(currentUser.getAvatar());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return secondBean;
    }

    /**
     * Builds the local bean for a reply to a second-level reply. It keeps the target's top-level
     * commentId so replyToSecondComment can find the owner, uses replyType 1, and sets parentId to
     * the target's id. For example, replying to reply 55 under comment 7 gives commentId 7 and
     * parentId 55.
     */
    private CommentSecondBean buildSubReply( int replyId,CommentSecondBean comment, String value) {
        String dateStr=DateUtils.formatTime(System.currentTimeMillis());
        CommentSecondBean secondBean=new CommentSecondBean();
        secondBean.setCommentId(comment.getCommentId());
        secondBean.setCreateTime(dateStr);
        secondBean.setId(replyId);
        secondBean.setIsDeleted(0);
        secondBean.setReplyComment(value);
        secondBean.setReplyType(1);
        secondBean.setUpdaeTime(null);
        secondBean.setUpdateUser(null);
        secondBean.setPraise(false);
        secondBean.setParentId(comment.getId());
        //回复的收件人就是被回复的二级评论的作者
        secondBean.setToUserId(comment.getReplyUserId());
        secondBean.setToUserName(comment.getReplyUserName());
        secondBean.setToUserAvatar(comment.getReplyUserAvatar());

        //二级评论的作者就是当前用户
        try {
            UserBean currentUser = UserManager.getInstance().getCurrentUser();
            secondBean.setReplyUserId(currentUser.getId().intValue());
            secondBean.setReplyUserName(currentUser.getNickname());
            secondBean.setReplyUserAvatar(currentUser.getAvatar());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return secondBean;
    }

    /**
     * 增加总数
     */
    private void incrementTotalCount() {
        // Shared by all three posting paths. It increments the count and updates the view label,
        // then posts CommentVideoEvent with the new total and source id.
        totalCount++;
        getView().setTotalCount(totalCount);
        //发送评论总数变更事件
        CommentVideoEvent.post(totalCount, getView().getSourceId());
    }


    /**
     * 加载评论的数据
     */
    public void loadComments() {
        // Requests page pageNum, of size pageSize, for the view's source and source type.
        commentApi.getComments(getView().getSourceId(),pageNum,pageSize,getView().getSourceType())
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<ListDto<CommentBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<CommentBean>> listDto) {
                        // A null response or null data returns early, leaving pageNum, totalCount
                        // and the list unchanged.
                        if(ObjectUtils.isEmpty(listDto)||ObjectUtils.isEmpty(listDto.getData())){
                            return;
                        }
                        // The server total replaces any count raised locally since the last load.
                        ListDto<CommentBean> data = listDto.getData();
                        //评论总数根据接口返回字段赋值
                        totalCount=data.getTotal();
                        //更新评论总数
                        getView().setTotalCount(totalCount);
                        List<CommentBean> records = data.getRecords();
                        // A page without records appends nothing and leaves pageNum as it was.
                        if(ObjectUtils.isNotEmpty(records)){
                            //判断展开逻辑
                            for (CommentBean record : records) {
                                //存在二级评论
                                if(record.getReplyNum()>0){
                                    //设置展开扩展类对象
                                    CommentExpandBean expandBean=new CommentExpandBean();
                                    // Comments with replies get a CommentExpandBean holding the
                                    // reply count and the comment id. loadMoreReplies later uses
                                    // that id to fetch the replies and match them to the comment.
                                    expandBean.setTotalCount(record.getReplyNum());
                                    expandBean.setCommentId(record.getId());
                                    record.setExpandBean(expandBean);
                                }

                                // Duplicates are judged by CommentBean's own equals, so records it
                                // treats as equal to an entry already held are skipped.
                                if(!commentList.contains(record)){
                                    commentList.add(record);
                                }
                            }
                            // Advances only after a non-empty page, so the next call fetches the
                            // following page.
                            pageNum++;
                            getView().showComments(commentList);
                        }



                    }
                });

    }

    public void loadMoreReplies(final CommentExpandBean expandBean) {
        // Uses the expand bean's own page number and size, so each expanded comment pages through
        // its replies independently.
        commentApi.getReplies(expandBean.getCommentId(),expandBean.getPageNum(),expandBean.getPageSize())
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<ListDto<CommentSecondBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<CommentSecondBean>> listDto) {
                            // Null data or no records leaves the expand bean's page and count
                            // unchanged; onComplete still clears its loading flag.
                            if(ObjectUtils.isEmpty(listDto.getData())||ObjectUtils.isEmpty(listDto.getData().getRecords ())){
                                return;
                            }
                            //找到对应的一级评论
                            for (CommentBean commentBean : commentList) {
                                // Only the first entry with a matching id receives the replies,
                                // because the loop breaks after it.
                                if(expandBean.getCommentId()==commentBean.getId()){
                                    for (CommentSecondBean record : listDto.getData().getRecords() ) {
                                        if(!commentBean.getCommentSecondBeanList().contains(record)){
                                            commentBean.getCommentSecondBeanList().add(record);
                                        }
                                    }
                                    // Remaining count is the server's reply total minus the
                                    // replies now held locally. For example, a total of 12 with 10
                                    // held leaves 2, so pageNum advances; at 0 or below the bean
                                    // is marked as ended.
                                    int remaindCount=listDto.getData().getTotal()-commentBean.getCommentSecondBeanList().size();
                                    expandBean.setTotalCount(remaindCount);

                                    if(remaindCount>0){
                                        //设置下一页
                                        expandBean.setPageNum(expandBean.getPageNum()+1);
                                    }else{
                                        expandBean.setEnd(true);
                                    }
                                    break;
                                }
                            }
                            // The list is shown again even when no matching comment was found.
                            getView().showComments(commentList);
                    }

                    @Override
                    public void onComplete() {
                        // super runs first to keep ErrorHandler's own handling; the loading flag
                        // is then cleared so the expand control can request again.
                        super.onComplete();
                        expandBean.setLoading(false);
                        getView().showEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path clears the loading flag the same way, so a failed page
                        // can be retried.
                        super.onError(e);
                        expandBean.setLoading(false);
                        getView().showEmpty();
                    }
                });

    }

    /**
     * 点赞了某个评论
     *
     * @param comment
     */
    public void praiseComment(final CommentBean comment) {
        // Sends the comment id, a fixed type code and the author's id; local state changes only
        // after the call succeeds.
        commentApi.addPraise(comment.getId(),2,comment.getUserId())
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> baseResp) {
                      //设置已点赞
                        comment.setPraise(!comment.isPraise());
                        // The flag flips and the count rises by one; the view is then refreshed
                        // through showEmpty rather than showComments.
                        comment.setPraiseNum(comment.getPraiseNum() + 1);
                        getView().showEmpty();
                    }
                });

    }


    /**
     * 取消了赞
     * @param comment
     */
    public void cancelPraiseComment(final CommentBean comment) {
        // Reverses praiseComment using the same codes: on success the flag flips and the count
        // drops by one.
        commentApi.cancelPraise(comment.getId(),2,comment.getUserId())
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> baseResp) {
                        comment.setPraise(!comment.isPraise());
                        comment.setPraiseNum(comment.getPraiseNum() - 1);
                        getView().showEmpty();
                    }
                });
    }

    /**
     * 点赞了二级评论
     * @param secondComment
     */
    public void praiseSecondComment(final CommentSecondBean secondComment) {
        // Second-level praise uses a different type code and the reply author's id, and updates
        // praiseCount instead of praiseNum.
        commentApi.addPraise(secondComment.getId(),3,secondComment.getReplyUserId())
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> baseResp) {
                        secondComment.setPraise(!secondComment.isPraise());
                        secondComment.setPraiseCount(secondComment.getPraiseCount() + 1);
                        getView().showEmpty();
                    }
                });
    }

    /**
     * 取消了评论的点赞
     * @param secondComment
     */
    public void cancelPraiseSecondComment(CommentSecondBean secondComment) {
        // Reverses praiseSecondComment: on success praiseCount drops by one.
        commentApi.cancelPraise(secondComment.getId(),3,secondComment.getReplyUserId())
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> baseResp) {
                        secondComment.setPraise(!secondComment.isPraise());
                        secondComment.setPraiseCount(secondComment.getPraiseCount() - 1);
                        getView().showEmpty();
                    }
                });
    }

    /**
     * 回复二级评论
     * @param secondComment
     * @param value
     */
    public void replyToSecondComment(CommentSecondBean secondComment, String value) {
        // Any exception while building the parameters is printed and no request is sent.
        try {
            //回复二级评论
            ParmsMap parmsMap=new ParmsMap();
            // The top-level comment id is taken from the target reply, so the new reply stays
            // under the same comment; parentId is the target reply's id and replyType is 1.
            parmsMap.put("commentId",secondComment.getCommentId());
            parmsMap.put("replyComment",value);
            parmsMap.put("replyType",1);
            parmsMap.put("parentId",secondComment.getId());
            parmsMap.put("toUserId",secondComment.getReplyUserId());
            parmsMap.put("replyUserId", UserManager.getInstance().getCurrentUser().getId());
            commentApi.addReply(parmsMap)
                    .compose(getTransformer())
                    .subscribe(new ErrorHandler<BaseResp<Integer>>(getView()) {
                        @Override
                        public void onNext(@NonNull BaseResp<Integer> replyId) {
                            //评论总数加1，更新评论总数文字显示并发送变更事件
                            incrementTotalCount();

                            // Unlike in replyToComment, the target here is not the owning comment,
                            // so the owner is looked up in commentList by commentId. If none
                            // matches, the reply is counted but not attached.
                            CommentSecondBean bean=buildSubReply(replyId.getData().intValue(),secondComment,value);
                            //从展示列表对象中取出对应的bean
                            for (CommentBean commentBean : commentList) {
                                if(commentBean.getId()==bean.getCommentId()){
                                    commentBean.getCommentSecondBeanList().add(bean);
                                    break;
                                }
                            }
                            getView().showComments(commentList);
                            AppRouter.notifyCommentAdded(CommentApplication.getInstance().getApplication(),getView().getSourceId());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
