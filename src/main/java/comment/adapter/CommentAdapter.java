/*
 * Shows comments as one flat list in which each top-level comment row is followed by its reply
 * rows and then an optional expand row. replaceComments flattens the bean tree into that order,
 * and convert picks a binder by view type. The binders set click handlers that forward to a
 * CommentActionListener registered through setOnCommentListener. currentUserId, fixed at
 * construction, decides which author badges and reply areas show. Like and reply clicks only
 * notify the listener; the only bean state the adapter changes is the expand row's loading flag.
 */
package comment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltero.comment.R;
import com.daltero.comment.bean.CommentBean;
import com.daltero.comment.bean.CommentExpandBean;
import com.daltero.comment.bean.CommentSecondBean;
import com.velradex.core.weiget.LoadingView;
import app.util.DateUtils;
import app.common.utils.NumberFormatUtils;
import app.ui.image.ImageLoader;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/*** 视频评论。嵌套评论列表*/

public class CommentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * View-type keys, each mapped to a layout in the constructor. convert casts each row by these
     * keys, so a row's bean must report the matching type (comment, reply or expand), or the cast
     * throws ClassCastException.
     */
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_REPLY = 1;
    public static final int TYPE_EXPAND = 2;

    /**
     * Null until setOnCommentListener runs; every click handler checks it, so clicks before then
     * do nothing.
     */
    private CommentActionListener listener;
    /**
     * Compared with author and target user ids in the binders to show or hide author-only views.
     */
    private int currentUserId;


    public CommentAdapter(int currentId) {
        // Starts with no rows; they arrive through replaceComments.
        super(null);
        this.currentUserId = currentId;
        addItemType(TYPE_COMMENT, R.layout.item_video_comment);
        addItemType(TYPE_REPLY, R.layout.item_video_reply);
        addItemType(TYPE_EXPAND, R.layout.item_video_expand);
    }

    /*** 设置监听*/
    public void setOnCommentListener(CommentActionListener listener) {
        this.listener = listener;
    }

    /*** 刷新数据*/
    public void replaceComments(List<CommentBean> data) {
        // A null or empty list returns early, so the previous rows stay on screen instead of being
        // cleared.
        if (ObjectUtils.isEmpty(data)) {
            return;
        }
        // 清空数据
        getData().clear();
        // Clearing the backing list directly does not notify the view, so this full refresh keeps
        // the view in step before the rows are appended one by one.
        notifyDataSetChanged();
        // 刷新数据
        for (CommentBean bean : data) {
            addData(bean);
            List<CommentSecondBean> replyList = bean.getCommentSecondBeanList();
            if (ObjectUtils.isNotEmpty(replyList)) {
                for (CommentSecondBean replyBean : replyList) {
                    addData(replyBean);
                }
            }
            if (bean.getExpandBean() != null) {
                addData(bean.getExpandBean());
            }
        }
    }

    /*** 绑定数据*/
    @Override
    public void convert(@NotNull BaseViewHolder helper,
                           final MultiItemEntity item) {
        // Dispatches on the row's view type; an unknown type binds nothing.
        switch (helper.getItemViewType()) {
            case TYPE_COMMENT:
                convertComment(helper, (CommentBean) item);
                break;
            case TYPE_EXPAND:
                convertExpand(helper, (CommentExpandBean) item);
                break;
            case TYPE_REPLY:
                convertReply(helper, (CommentSecondBean) item);
                break;
        }
    }

    private void convertComment(BaseViewHolder helper, CommentBean item) {

        ImageLoader.getInstance().load((ImageView) helper.getView(R.id.iv_user_head), item.getUserAvatar());
        helper.setText(R.id.tv_user_name, TextUtils.isEmpty(item.getUserNickname()) ?
                " " : item.getUserNickname());
        // The reply area is hidden unless the comment's author id equals currentUserId.
        helper.setGone(R.id.layout_reply, item.getUserId() != currentUserId);

        String content = !TextUtils.isEmpty(item.getContent()) ? item.getContent() : " ";
        helper.setText(R.id.tv_comment_content, content);
        helper.setImageResource(R.id.iv_like, item.isPraise() ?
                R.mipmap.ic_comment_like : R.mipmap.ic_comment_unlike);
        // With zero likes the count is INVISIBLE, so it keeps its space in the layout.
        helper.setVisible(R.id.iv_like_count, item.getPraiseNum() > 0);
        helper.setText(R.id.iv_like_count, NumberFormatUtils.formatCount(item.getPraiseNum()));
        try {
            Date date;
            // A createTime without 'T' is read with the space-separated pattern, otherwise with
            // the ISO-style pattern. A parse failure is printed and the date text is not set.
            if (item.getCreateTime().indexOf("T") == -1) {
                date = DATE_FORMAT.parse(item.getCreateTime());
            } else {
                date = ISO_FORMAT.parse(item.getCreateTime());
            }
            String dateLabel = DateUtils.formatTime(date.getTime());
            helper.setText(R.id.tv_date, dateLabel);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Handlers are reset on every bind, so a recycled holder always acts on its current bean.
        helper.getView(R.id.btn_reply).setOnClickListener(view -> onCommentReply(item, view));
        helper.getView(R.id.btn_switch_like).setOnClickListener(view -> onCommentLike(item, view));
    }

    private void onCommentReply(CommentBean content, View view) {
        if (listener != null) {
            listener.replyComment(content);
        }
    }

    private void onCommentLike(CommentBean content, View view) {
        if (listener != null) {
            // Chooses unlike or like from the bean's current flag. The adapter does not flip the
            // flag, so the icon changes only after the bean is updated and rebound.
            if (content.isPraise()) {
                listener.unlikeComment(content);
            } else {
                listener.likeComment(content);
            }
        }
    }

    private void convertExpand(BaseViewHolder helper, CommentExpandBean item) {
        // Once the expand bean reports the end, the whole expand row is hidden.
        helper.setGone(R.id.layout_expand_root, item.isEnd());
        helper.setText(R.id.tv_reply_count, "展开" + NumberFormatUtils.formatCount(item.getTotalCount()) + "条回复");
        LoadingView loadView = (LoadingView) helper.getView(R.id.load_view);
        LinearLayout startExpand = (LinearLayout) helper.getView(R.id.btn_start_expand);
        // Rebinding follows the loading flag, so a spinner started by a click survives scrolling.
        // INVISIBLE keeps the button's space, so the row does not change size.
        if (item.isLoading()) {
            //---显示Loading状态
            loadView.startLoading();
            loadView.setVisibility(View.VISIBLE);
            startExpand.setVisibility(View.INVISIBLE);
        } else {
            loadView.stopLoading();
            loadView.setVisibility(View.GONE);
            startExpand.setVisibility(View.VISIBLE);
        }
        startExpand.setOnClickListener(view -> onExpandClick(loadView, item, startExpand, view));
    }

    private void onExpandClick(LoadingView loadView, CommentExpandBean item, LinearLayout startExpand, View view) {
        if (listener != null) {
            //---显示Loading状态
            loadView.startLoading();
            loadView.setVisibility(View.VISIBLE);
            // The bean is marked loading before the listener is called, so any rebind during the
            // request still shows the spinner. Nothing in the adapter sets it back to false.
            item.setLoading(true);
            startExpand.setVisibility(View.INVISIBLE);
            listener.expandReplies(item);
        }
    }

    private void convertReply(BaseViewHolder helper, CommentSecondBean item) {

        ImageLoader.getInstance().load((ImageView) helper.getView(R.id.iv_user_head), item.getReplyUserAvatar());
        helper.setText(R.id.tv_user_name, TextUtils.isEmpty(item.getReplyUserName()) ?
                " " : item.getReplyUserName());
        // The author badge shows only when the replier is the current user, and the author tag
        // only when the reply targets the current user.
        helper.setGone(R.id.tv_author, item.getReplyUserId() != currentUserId);
        helper.setText(R.id.tv_tag_user_name, !TextUtils.isEmpty(item.getToUserName()) ?
                item.getToUserName() : " ");
        helper.setVisible(R.id.layout_reply, true);
        helper.setGone(R.id.tv_author_tag, item.getToUserId() != currentUserId);


        ((TextView) helper.getView(R.id.tv_comment_content)).setText(item.getReplyComment());
        helper.setImageResource(R.id.iv_like,
                item.isPraise() ? R.mipmap.ic_comment_like : R.mipmap.ic_comment_unlike);
        helper.setText(R.id.iv_like_count, NumberFormatUtils.formatCount(item.getPraiseCount()));
        helper.setVisible(R.id.iv_like_count, item.getPraiseCount() > 0);
        // Uses the same two-pattern parse as convertComment; on failure the date text is not set.
        try {
            Date date;
            if (item.getCreateTime().indexOf("T") == -1) {
                date = DATE_FORMAT.parse(item.getCreateTime());
            } else {
                date = ISO_FORMAT.parse(item.getCreateTime());
            }
            String dateLabel = DateUtils.formatTime(date.getTime());
            helper.setText(R.id.tv_date, dateLabel);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.getView(R.id.btn_reply).setOnClickListener(view -> onReplyClick(item, view));
        helper.getView(R.id.btn_switch_like).setOnClickListener(view -> onReplyLike(item, view));
    }

    private void onReplyClick(CommentSecondBean content, View view) {
        if (listener != null) {
            listener.replySecond(content);
        }
    }

    private void onReplyLike(CommentSecondBean content, View view) {
        if (listener != null) {
            if (content.isPraise()) {
                listener.unlikeSecond(content);
            } else {
                listener.likeSecond(content);
            }
        }
    }

    private static final String TAG = "VideoCommentAdapter";
    /**
     * Neither pattern has a time zone, so times are parsed in the device's default zone and
     * locale. Both formatters are static instances shared by every bind.
     */
    private static final SimpleDateFormat ISO_FORMAT
            = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private static final SimpleDateFormat DATE_FORMAT
            = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

}
