/*
 * Runs the comment thread of one source whose id and type come from the view. It pages in
 * first-level comments, pages in replies under each one, toggles likes, and posts comments and
 * replies. All of these share the comments list, which is passed whole to showComments after each
 * change, and commentCount, which loadComments sets from the server total and each successful post
 * raises by one. New items are built locally from the current user and the id the server returns,
 * rather than by reloading the list.
 */
package app.dynamic.presenter;

import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.provider.db.entity.UserBean;
import com.daltero.comment.bean.CommentBean;
import com.daltero.comment.bean.CommentExpandBean;
import com.daltero.comment.bean.CommentSecondBean;
import com.daltero.comment.event.CommentVideoEvent;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import app.comment.CommentApplication;
import app.comment.api.CommentApi;
import app.comment.api.CommentApiFactory;
import app.dynamic.view.CommentListView;
import app.data.db.UserManager;
import app.common2.ErrorHandler;
import com.fenvetro.common.utils.AppRouter;
import app.util.DateUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailCommentPresenter extends BasePresenter<CommentListView> {

  private static final String TAG = "DynamicDetailCommentPresenter";

  private CommentApi commentApi = CommentApiFactory.create();

  //一级评论列表页码
  private int pageNum = 1;
  //评论列表每页展示的数量
  private int pageSize = 10;

  /**
   * Holds the server total from the last loadComments page plus one for each successful post since
   * then. No method here lowers it.
   */
  private int commentCount;

  //列表
  private List<CommentBean> comments = new ArrayList<>();

  /**
   * Requests page pageNum of first-level comments. pageNum advances only when the page held
   * records, so a retry after an empty or failed response asks for the same page again. Records
   * are appended across pages, and no method here clears the list.
   */
  public void loadComments() {
    commentApi.getComments(getView().getSourceId(), pageNum, pageSize, getView().getSourceType())
        .compose(bindToLifecycle())
        .subscribe(new ErrorHandler<BaseResp<ListDto<CommentBean>>>(getView()) {
          @Override
          public void onNext(@NonNull BaseResp<ListDto<CommentBean>> baseResp) {
            if (ObjectUtils.isEmpty(baseResp) || ObjectUtils.isEmpty(baseResp.getData())) {
              return;
            }
            ListDto<CommentBean> dto = baseResp.getData();

            // Each page overwrites the count with the server total, which replaces any local
            // increments made by updateTotalCount.
            commentCount = dto.getTotal();
            DynamicDetailCommentPresenter.this.getView().setTotalCount(commentCount);

            List<CommentBean> records = dto.getRecords();
            if (ObjectUtils.isNotEmpty(records)) {
              for (CommentBean record : records) {
                // A comment that has replies gets an expand bean seeded with its reply count and
                // its id. loadMoreReplies later reads the page number and page size from this
                // bean.
                if (record.getReplyNum() > 0) {
                  CommentExpandBean expandBean = new CommentExpandBean();
                  expandBean.setTotalCount(record.getReplyNum());
                  expandBean.setCommentId(record.getId());
                  record.setExpandBean(expandBean);
                }
                // A record that is already held, as judged by CommentBean.equals, is not added
                // twice, for example one inserted earlier by publishComment.
                if (!comments.contains(record)) {
                  comments.add(record);
                }
              }
              // For example, the first call asks for page 1 with 10 per page, and after it returns
              // records pageNum becomes 2.
              pageNum++;
              DynamicDetailCommentPresenter.this.getView().showComments(comments);
            }
          }
        });
  }

  /**
   * 加载更多
   */
  public void loadMoreReplies(CommentExpandBean expandBean) {
    // Requests the next page of replies for the first-level comment named by expandBean. Whether
    // the call fails or completes, the bean's loading flag is cleared and finishLoadComments is
    // called.
    commentApi.getReplies(expandBean.getCommentId(),
        expandBean.getPageNum(), expandBean.getPageSize())
        .compose(bindToLifecycle())
        .subscribe(new ErrorHandler<BaseResp<ListDto<CommentSecondBean>>>(getView()) {
          @Override
          public void onNext(@NonNull BaseResp<ListDto<CommentSecondBean>> baseResp) {
            if (ObjectUtils.isEmpty(baseResp.getData()) || ObjectUtils.isEmpty(baseResp.getData().getRecords())) {
              return;
            }
            //找到相应的一级评论
            for (CommentBean commentBean : comments) {
              // The reply page is merged into the first-level comment whose id matches the bean's
              // comment id. Only the first match is used.
              if (expandBean.getCommentId() == commentBean.getId()) {
                List<CommentSecondBean> records = baseResp.getData().getRecords();
                //添加数据
                for (CommentSecondBean secondBean : records) {
                  // Replies already in the list are skipped, so a repeated page does not duplicate
                  // entries.
                  if (!commentBean.getCommentSecondBeanList().contains(secondBean)) {
                    commentBean.getCommentSecondBeanList().add(secondBean);
                  }
                }
                //重新计算是否已经加载完成
                int surplus = baseResp.getData().getTotal() - commentBean.getCommentSecondBeanList().size();
                expandBean.setTotalCount(surplus);
                if (surplus > 0) {
                  expandBean.setPageNum(expandBean.getPageNum() + 1);
                } else {
                  //标记已经全部加载完
                  expandBean.setEnd(true);
                }
                break;
              }
            }
            // Runs even when no loaded comment matched, so the view is refreshed either way.
            DynamicDetailCommentPresenter.this.getView().showComments(comments);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // Clearing loading on both error and completion lets the expand item request again
            // after a failure.
            expandBean.setLoading(false);
            DynamicDetailCommentPresenter.this.getView().finishLoadComments();
          }

          @Override
          public void onComplete() {
            super.onComplete();
            expandBean.setLoading(false);
            DynamicDetailCommentPresenter.this.getView().finishLoadComments();
          }
        });
  }

  /**
   * 点赞一级评论
   */
  public void praiseComment(CommentBean commentBean) {
    // The value 2 is the type sent for first-level comments, 3 is sent for replies, and
    // DynamicDetailPresenter sends 1 for a dynamic.
    commentApi.addPraise(commentBean.getId(), 2, commentBean.getUserId())
        .compose(bindToLifecycle())
        .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
          @Override
          public void onNext(@NonNull BaseResp<String> baseResp) {
            // Any response that reaches onNext is treated as success. The flag is toggled rather
            // than set, and the count goes up by one without reading the response data.
            commentBean.setPraise(!commentBean.isPraise());
            commentBean.setPraiseNum(commentBean.getPraiseNum() + 1);
            DynamicDetailCommentPresenter.this.getView().finishLoadComments();
          }
        });
  }

  /**
   * 取消赞一级评论
   */
  public void cancelPraiseComment(CommentBean commentBean) {
    commentApi.cancelPraise(commentBean.getId(), 2, commentBean.getUserId())
        .compose(bindToLifecycle())
        .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
          @Override
          public void onNext(@NonNull BaseResp<String> baseResp) {
            commentBean.setPraise(!commentBean.isPraise());
            // Mirrors praiseComment: the flag is toggled and the count goes down by one.
            commentBean.setPraiseNum(commentBean.getPraiseNum() - 1);
            DynamicDetailCommentPresenter.this.getView().finishLoadComments();
          }
        });

  }

  /**
   * 点赞二级评论
   */
  public void praiseSecondComment(CommentSecondBean commentSecondBean) {
    commentApi.addPraise(commentSecondBean.getId(),
        3, commentSecondBean.getReplyUserId())
        .compose(bindToLifecycle())
        .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
          @Override
          public void onNext(@NonNull BaseResp<String> baseResp) {
            commentSecondBean.setPraise(!commentSecondBean.isPraise());
            commentSecondBean.setPraiseCount(commentSecondBean.getPraiseCount() + 1);
            DynamicDetailCommentPresenter.this.getView().finishLoadComments();
          }
        });
  }

  /**
   * 取消赞二级评论
   */
  public void cancelPraiseSecondComment(CommentSecondBean commentSecondBean) {
    commentApi.cancelPraise(commentSecondBean.getId(),
        3, commentSecondBean.getReplyUserId())
        .compose(bindToLifecycle())
        .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
          @Override
          public void onNext(@NonNull BaseResp<String> baseResp) {
            commentSecondBean.setPraise(!commentSecondBean.isPraise());
            commentSecondBean.setPraiseCount(commentSecondBean.getPraiseCount() - 1);
            DynamicDetailCommentPresenter.this.getView().finishLoadComments();
          }
        });

  }

  /**
   * 回复一级评论
   */
  public void replyToComment(CommentBean oneCommentBean, String comment) {
    // commentId and parentId are both the first-level comment's id, and replyType is 0. The try
    // only covers building the parameters and subscribing, so an exception there is printed and no
    // reply is sent. Errors raised later inside onNext are outside it.
    try {
      ParmsMap parmsMap = new ParmsMap();
      parmsMap.put("commentId", oneCommentBean.getId());
      parmsMap.put("replyComment", comment);
      parmsMap.put("replyType", 0);
      parmsMap.put("parentId", oneCommentBean.getId());
      parmsMap.put("toUserId", oneCommentBean.getUserId());
      parmsMap.put("replyUserId", UserManager.getInstance().getCurrentUser().getId());
      commentApi.addReply(parmsMap)
          .compose(bindToLifecycle())
          .subscribe(new ErrorHandler<BaseResp<Integer>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<Integer> baseResp) {
              updateTotalCount();
              // The returned data is unboxed to int as the new reply's id. The reply is then
              // appended at the end of this comment's reply list without reloading from the
              // server.
              int newCommentId = baseResp.getData();
              CommentSecondBean newComment = createSecondLevelComment(newCommentId, oneCommentBean, comment);
              oneCommentBean.getCommentSecondBeanList().add(newComment);
              DynamicDetailCommentPresenter.this.getView().showComments(comments);
              // Tells the rest of the app, through AppRouter, that this source has gained a
              // comment.
              AppRouter.notifyCommentAdded(CommentApplication.getInstance().getApplication(), DynamicDetailCommentPresenter.this.getView().getSourceId());
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 回复二级评论
   * @param secondCommentBean 二级评论
   * @param comment 回复的内容
   */
  public void replyToSecondComment(CommentSecondBean secondCommentBean, String comment) {
    // Here commentId is the first-level comment that the answered reply belongs to, parentId is
    // that reply, and the target user is the reply's author.
    try {
      ParmsMap parmsMap = new ParmsMap();
      parmsMap.put("commentId", secondCommentBean.getCommentId());
      parmsMap.put("replyComment", comment);
      parmsMap.put("replyType", 1);//1：对二级回复
      parmsMap.put("parentId", secondCommentBean.getId());
      parmsMap.put("toUserId", secondCommentBean.getReplyUserId());
      parmsMap.put("replyUserId", UserManager.getInstance().getCurrentUser().getId());
      commentApi.addReply(parmsMap)
          .compose(bindToLifecycle())
          .subscribe(new ErrorHandler<BaseResp<Integer>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<Integer> baseResp) {
              updateTotalCount();
              int commentId = baseResp.getData();
              CommentSecondBean newCommentSecondBean = createSecondLevelReply(commentId, secondCommentBean, comment);
              // The new reply goes under the loaded first-level comment with the matching
              // commentId. If that comment is not in the list, the reply is only counted and not
              // shown locally.
              for (CommentBean commentBean : comments) {
                if (commentBean.getId() == newCommentSecondBean.getCommentId()) {
                  commentBean.getCommentSecondBeanList().add(newCommentSecondBean);
                  break;
                }
              }
              DynamicDetailCommentPresenter.this.getView().showComments(comments);
              AppRouter.notifyCommentAdded(CommentApplication.getInstance().getApplication(), DynamicDetailCommentPresenter.this.getView().getSourceId());
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 发表一级评论
   */
  public void publishComment(String comment) {
    // Posts a first-level comment on the view's source and uses the returned id to build the local
    // copy.
    commentApi.addComment(getView().getSourceId(), comment, getView().getSourceType())
        .compose(bindToLifecycle())
        .subscribe(new ErrorHandler<BaseResp<Integer>>(getView()) {
          @Override
          public void onNext(@NonNull BaseResp<Integer> baseResp) {
            updateTotalCount();
            int newCommentId = baseResp.data;
            CommentBean newComment = createOneLevelComment(newCommentId, comment);
            // Inserted at index 0 so the newest comment shows first. A later loadComments page
            // that returns the same record skips it only when equals matches.
            comments.add(0, newComment);
            DynamicDetailCommentPresenter.this.getView().showComments(comments);
            DynamicDetailCommentPresenter.this.getView().showCommentEmpty();
            AppRouter.notifyCommentAdded(CommentApplication.getInstance().getApplication(), DynamicDetailCommentPresenter.this.getView().getSourceId());
          }
        });
  }

  //评论增加后，评论总数加1
  private void updateTotalCount() {
    // Changes only the local count. The view shows it and posts it as a CommentEvent; it is
    // not posted as a CommentVideoEvent, whose ids are video ids.
    commentCount++;
    getView().setTotalCount(commentCount);
  }

  /**
   * 生成一条评论
   */
  private CommentSecondBean createSecondLevelComment(int newCommentId, CommentBean commentBean, String comment) {
    // Builds the local copy of a reply to a first-level comment. The target-user fields come from
    // that comment's author, and the reply-user fields come from the current user.
    String time = DateUtils.formatTime(System.currentTimeMillis());
    CommentSecondBean item = new CommentSecondBean();
    item.setCommentId(commentBean.getId());
    item.setCreateTime(time);
    item.setId(newCommentId);
    item.setIsDeleted(0);
    item.setReplyComment(comment);
    item.setReplyType(0);//0是对一级评论
    item.setUpdaeTime(null);
    item.setUpdateUser(null);
    item.setPraise(false);
    item.setParentId(commentBean.getId());
    item.setToUserId(commentBean.getUserId());
    item.setToUserName(commentBean.getUserNickname());
    item.setToUserAvatar(commentBean.getUserAvatar());
    try {
      UserBean currentUser = UserManager.getInstance().getCurrentUser();
      // The user id is narrowed to int. If reading the current user fails, the reply-user fields
      // stay unset and the item is still returned.
      item.setReplyUserId(currentUser.getId().intValue());
      item.setReplyUserName(currentUser.getNickname());
      item.setReplyUserAvatar(currentUser.getAvatar());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return item;
  }

  /**
   * 生成一条回复
   */
  private CommentSecondBean createSecondLevelReply(int newCommentId, CommentSecondBean commentSecondBean, String comment) {
    // Builds the local copy of a reply to a reply. It keeps the parent's commentId so that
    // replyToSecondComment can find the first-level comment to attach it to.
    String time = DateUtils.formatTime(System.currentTimeMillis());
    CommentSecondBean item = new CommentSecondBean();
    item.setCommentId(commentSecondBean.getCommentId());
    item.setCreateTime(time);
    item.setId(newCommentId);
    item.setIsDeleted(0);
    item.setReplyComment(comment);
    item.setReplyType(1);
    item.setUpdaeTime(null);
    item.setUpdateUser(null);
    item.setPraise(false);
    item.setParentId(commentSecondBean.getId());
    item.setToUserId(commentSecondBean.getReplyUserId());
    item.setToUserName(commentSecondBean.getReplyUserName());
    item.setToUserAvatar(commentSecondBean.getReplyUserAvatar());
    //回复人为当前用户，
    try {
      UserBean currentUser = UserManager.getInstance().getCurrentUser();
      item.setReplyUserId(currentUser.getId().intValue());
      item.setReplyUserName(currentUser.getNickname());
      item.setReplyUserAvatar(currentUser.getAvatar());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return item;
  }

  /**
   * 生成一条评论
   */
  private CommentBean createOneLevelComment(int newCommentId, String comment) {
    // Builds the local copy of a new first-level comment. replyNum is set to 0, so no expand bean
    // is needed, and the source id is stored as a string.
    String time = DateUtils.formatTime(System.currentTimeMillis());
    CommentBean commentBean = new CommentBean();
    commentBean.setId(newCommentId);
    commentBean.setContent(comment);
    commentBean.setCreateTime(time);
    commentBean.setIsDeleted(0);
    commentBean.setPraiseNum(0);
    commentBean.setSourceId(getView().getSourceId() + "");
    commentBean.setSourceType(0);
    commentBean.setUpdateTime(null);
    commentBean.setUpdateUser(null);
    try {
      UserBean currentUser = UserManager.getInstance().getCurrentUser();
      commentBean.setUserAvatar(currentUser.getAvatar());
      commentBean.setUserId(currentUser.getId().intValue());
      commentBean.setUserNickname(currentUser.getNickname());
      // createUser holds the current user's id as a string, while userId holds it narrowed to int.
      commentBean.setCreateUser(currentUser.getId() + "");
    } catch (Exception e) {
      e.printStackTrace();
    }
    commentBean.setPraise(false);
    commentBean.setReplyNum(0);
    LogUtils.d(TAG, "createOneLevelComment: "+commentBean.toString());
    return commentBean;
  }

}
