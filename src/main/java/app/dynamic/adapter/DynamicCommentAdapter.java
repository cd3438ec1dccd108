/*
 * Shows a comment thread as one flat list of three row kinds: top-level comments, their replies,
 * and an expand row that fetches more replies. setComments flattens the CommentBean tree into
 * rows, convert binds each row by its view type, and every click goes to the CommentActionListener
 * set through setOnCommentListener. Reply and author markers come from comparing user ids with the
 * currentUserId given to the constructor. The expand row keeps its loading state in its
 * CommentExpandBean, so a rebind still shows the spinner while a fetch runs.
 */
package app.dynamic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.dynamic.R;
import com.daltero.comment.bean.CommentBean;
import com.daltero.comment.bean.CommentExpandBean;
import com.daltero.comment.bean.CommentSecondBean;
import com.velradex.core.weiget.LoadingView;

import app.util.DateUtils;
import app.common.utils.NumberFormatUtils;
import app.ui.image.ImageLoader;

import comment.adapter.CommentActionListener;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implementing LoadMoreModule enables the library's load-more support for this adapter.
 */
public class DynamicCommentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements LoadMoreModule {

    private static final String TAG = "DynamicCommentAdapter";

    /**
     * View-type ids. Each row bean must report the matching type so that the cast in convert
     * succeeds.
     */
    public static final int ITEM_COMMENT = 0;
    public static final int ITEM_REPLY = 1;
    public static final int ITEM_EXPAND = 2;

    /**
     * Two parsers for createTime: text containing a 'T' is read with the ISO pattern, and any
     * other text with the space-separated pattern. Both are static, so every adapter instance
     * shares them.
     */
    private static final SimpleDateFormat ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    private static final SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private CommentActionListener listener;
    /**
     * Id of the viewing user. It is compared with comment and reply user ids to decide which tags
     * and reply layouts are shown.
     */
    private int currentUserId;

    public DynamicCommentAdapter(int currentUserId) {
        // Starts with no data; rows arrive through setComments. Each addItemType call maps a view
        // type to its layout.
        super(null);
        this.currentUserId = currentUserId;

        addItemType(ITEM_COMMENT, R.layout.item_dynamic_comment);
        addItemType(ITEM_REPLY, R.layout.item_dynamic_reply);
        addItemType(ITEM_EXPAND, R.layout.item_dynamic_expand);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, MultiItemEntity item) {
        // The type comes from the holder, so the casts rely on the row bean having reported that
        // same type. An unknown type binds nothing.
        int itemType = holder.getItemViewType();
        switch (itemType) {
            case ITEM_COMMENT:
                bindCommentItem(holder, (CommentBean) item);
                break;
            case ITEM_REPLY:
                bindReplyItem(holder, (CommentSecondBean) item);
                break;
            case ITEM_EXPAND:
                bindExpandItem(holder, (CommentExpandBean) item);
                break;
        }
    }

    private void bindCommentItem(@NotNull final BaseViewHolder helper, CommentBean commentBean) {
        ImageLoader.getInstance().load((ImageView) helper.getView(R.id.iv_user_head), commentBean.getUserAvatar());
        helper.setText(R.id.tv_user_name, TextUtils.isEmpty(commentBean.getUserNickname()) ? " " : commentBean.getUserNickname());
        // The reply layout and the author tag are shown only when the comment's user id equals
        // currentUserId. The arrow and tagged name, which belong to replies, are always hidden on
        // a top-level comment.
        helper.setGone(R.id.layout_reply, commentBean.getUserId() != currentUserId);
        helper.setGone(R.id.iv_arrow, true);
        helper.setGone(R.id.tv_tag_user_name, true);
        helper.setGone(R.id.tv_author_tag, commentBean.getUserId() != currentUserId);
        String content = TextUtils.isEmpty(commentBean.getContent()) ? " " : commentBean.getContent();
        helper.setText(R.id.tv_comment_content, content);
        helper.setImageResource(R.id.iv_like, commentBean.isPraise() ? R.mipmap.ic_comment_like : R.mipmap.ic_comment_unlike);
        // The count view is invisible unless the praise count is positive.
        helper.setVisible(R.id.iv_like_count, commentBean.getPraiseNum() > 0);
        helper.setText(R.id.iv_like_count, NumberFormatUtils.format(commentBean.getPraiseNum()));


        try {
            // A 'T' anywhere in createTime selects the ISO parser. On a ParseException only the
            // stack trace is printed, so the date view keeps whatever text it last held.
            Date date = commentBean.getCreateTime().indexOf("T") == -1 ?
                    DISPLAY_DATE_FORMAT.parse(commentBean.getCreateTime()) :
                    ISO_DATE_FORMAT.parse(commentBean.getCreateTime());
            long timestamp = date.getTime();
            String formattedDate = DateUtils.format(timestamp);
            helper.setText(R.id.tv_date, formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Listeners are set again on every bind, so a recycled view always acts on the bean it
        // currently shows.
        helper.getView(R.id.btn_reply).setOnClickListener((view) -> onReplyClick(commentBean, view));
        helper.getView(R.id.btn_switch_like).setOnClickListener((view) -> onLikeClick(commentBean, view));
    }

    private void bindExpandItem(@NotNull BaseViewHolder helper, CommentExpandBean expandBean) {
        // The whole expand row is hidden once isEnd is true.
        helper.setGone(R.id.layout_expand_root, expandBean.isEnd());

        // The label puts the total count, passed through NumberFormatUtils, between the fixed
        // prefix and suffix.
        helper.setText(R.id.tv_reply_count, "展开" + NumberFormatUtils.format(expandBean.getTotalCount()) + "条回复");


        LoadingView loadView = helper.getView(R.id.load_view);
        LinearLayout btnStartExpand = helper.getView(R.id.btn_start_expand);
        // Restores either the spinner or the expand button from the bean's loading flag. A row
        // rebound during a fetch therefore matches the state that onExpandClick set.
        if (expandBean.isLoading()) {
            loadView.startLoading();
            loadView.setVisibility(View.VISIBLE);
            btnStartExpand.setVisibility(View.INVISIBLE);
        } else {
            loadView.stopLoading();
            loadView.setVisibility(View.GONE);
            btnStartExpand.setVisibility(View.VISIBLE);
        }

        btnStartExpand.setOnClickListener(v -> onExpandClick(loadView, expandBean, btnStartExpand, v));
    }

    private void bindReplyItem(@NotNull BaseViewHolder helper, CommentSecondBean replyBean) {
        ImageLoader.getInstance().load((ImageView) helper.getView(R.id.iv_user_head), replyBean.getReplyUserAvatar());
        helper.setText(R.id.tv_user_name, TextUtils.isEmpty(replyBean.getReplyUserName()) ? " " : replyBean.getReplyUserName());
        // The author marker shows when the replying user is the current user. The author tag shows
        // when the reply is addressed to the current user.
        helper.setGone(R.id.tv_author,replyBean.getReplyUserId() != currentUserId);
        helper.setText(R.id.tv_tag_user_name, TextUtils.isEmpty(replyBean.getToUserName()) ? " " : replyBean.getToUserName());
        helper.setVisible(R.id.layout_reply, true);
        helper.setGone(R.id.tv_author_tag,replyBean.getToUserId() != currentUserId);
        TextView textView = helper.getView(R.id.tv_comment_content);
        // Unlike top-level content, reply text is set with no empty-text fallback.
        textView.setText(replyBean.getReplyComment());
        helper.setImageResource(R.id.iv_like, replyBean.isPraise() ? R.mipmap.ic_comment_like : R.mipmap.ic_comment_unlike);
        helper.setText(R.id.iv_like_count,NumberFormatUtils.format(replyBean.getPraiseCount()));
        helper.setVisible(R.id.iv_like_count, replyBean.getPraiseCount() > 0);
        try {
            Date date = replyBean.getCreateTime().indexOf("T") == -1 ?
                    DISPLAY_DATE_FORMAT.parse(replyBean.getCreateTime()) :
                    ISO_DATE_FORMAT.parse(replyBean.getCreateTime());
            long timestamp = date.getTime();
            String formattedDate = DateUtils.format(timestamp);
            helper.setText(R.id.tv_date, formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        helper.getView(R.id.btn_reply).setOnClickListener((view) -> onReplyItemClick(replyBean, view));
        helper.getView(R.id.btn_switch_like).setOnClickListener((view) -> onReplyLikeClick(replyBean, view));
    }

    /**
     * Each click handler does nothing until a listener has been set.
     */
    private void onReplyClick(CommentBean commentBean, View view) {
        if (listener != null) {
            listener.replyComment(commentBean);
        }
    }


    private void onLikeClick(CommentBean commentBean, View view) {
        if (listener != null) {
            // The action is chosen from the current isPraise flag. The adapter itself neither
            // flips the flag nor rebinds the row.
            if (commentBean.isPraise()) {
                listener.unlikeComment(commentBean);
            } else {
                listener.likeComment(commentBean);
            }
        }
    }

    private void onExpandClick(LoadingView loadView, CommentExpandBean expandBean, LinearLayout btnStartExpand, View v) {
        if (listener != null) {
            // Switches to the loading look and sets the bean's loading flag before asking the
            // listener to expand, so a rebind during the request keeps the spinner. Nothing in
            // this adapter clears the flag again.
            loadView.startLoading();
            loadView.setVisibility(View.VISIBLE);
            expandBean.setLoading(true);
            btnStartExpand.setVisibility(View.INVISIBLE);
            listener.expandReplies(expandBean);
        }
    }

    private void onReplyItemClick(CommentSecondBean replyBean, View view) {
        if (listener != null) {
            listener.replySecond(replyBean);
        }
    }

    private void onReplyLikeClick(CommentSecondBean replyBean, View view) {
        if (listener != null) {
            if (replyBean.isPraise()) {
                listener.unlikeSecond(replyBean);
            } else {
                listener.likeSecond(replyBean);
            }
        }
    }

    public void setOnCommentListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public void setComments(List<CommentBean> commentBeans) {
        // A null or empty list returns early and leaves the current rows in place instead of
        // clearing them.
        if (ObjectUtils.isEmpty(commentBeans)) return;
        getData().clear();
        notifyDataSetChanged();
        // Rows are appended per comment in order: the comment, each of its replies, then its
        // expand bean if there is one. For example, comment A with replies r1 and r2 and an expand
        // bean, followed by comment B with none, yields A, r1, r2, expand, B.
        for (CommentBean comment : commentBeans) {
            addData(comment);
            List<CommentSecondBean> secondComments = comment.getCommentSecondBeanList();
            if (ObjectUtils.isNotEmpty(secondComments)) {
                for (CommentSecondBean reply : secondComments) {
                    addData(reply);
                }
            }
            if (comment.getExpandBean() != null) {
                addData(comment.getExpandBean());
            }
        }
    }
}
