/*
 * Shows a bottom popup that lists the comments for one source, built on an MVP base class with a
 * presenter and a view binding. The constructor keeps sourceId and sourceType and builds the
 * adapter. initViews wires the list, the load-more listener and the click handlers, and
 * onPopupReady starts the first load. The presenter calls back through CommentListView to fill the
 * list, set the total label and stop load-more. Each user action is forwarded to the presenter,
 * including text sent from an InputCommentSkinDialog, praises and requests to expand replies.
 */
package com.daltero.comment.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltero.comment.R;
import com.daltero.comment.bean.CommentBean;
import com.daltero.comment.bean.CommentExpandBean;
import com.daltero.comment.bean.CommentSecondBean;
import com.lxj.xpopup.XPopup;
import com.velradex.core.ui.dialog.BaseMvpBottomPopup;

import app.comment.databinding.VideoCommentDialogBinding;
import app.data.db.UserManager;
import app.common.utils.NumberFormatUtils;
import comment.adapter.CommentActionListener;
import comment.adapter.CommentAdapter;
import app.comment.video.presenter.VideoCommemtPresenter;
import comment.view.CommentListView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 描述 评论弹窗
 */
public class CommemtDialog extends BaseMvpBottomPopup<VideoCommentDialogBinding, VideoCommemtPresenter> implements CommentListView {


    /**
     * sourceId and sourceType are set once in the constructor and returned through the
     * CommentListView getters. sourceType is a String here, while CommentBean keeps its sourceType
     * as an int.
     */
    private int sourceId;
    private String sourceType;
    private CommentAdapter adapter;


    /**
     * getCurrentUser().getId().intValue() runs inside the constructor, so a null user or a null id
     * throws before the dialog is built.
     */
    public CommemtDialog(@NonNull Context context, int sourceId, String sourceType) {
        super(context);
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        // The adapter is built once, for the current user, in the constructor. initViews later
        // attaches it to the list.
        adapter = new CommentAdapter(UserManager.getInstance().getCurrentUser().getId().intValue());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_video_comment;
    }


    /**
     * The at icon only shows a toast ("coming soon"); no other action follows.
     */
    private void onFeatureClick(View view) {
        showToast("敬请期待");
    }

    private void sendComment(String content) {
        presenter.publishComment(content);
    }

    /**
     * The listener is set after showInputPopup. This still works because InputCommentSkinDialog
     * reads its listener only when send is pressed. Submitted text then goes through sendComment
     * to presenter.publishComment.
     */
    private void onInputClick(View view) {
        InputCommentSkinDialog inputCommentDialog = new InputCommentSkinDialog(getContext());
        inputCommentDialog.showInputPopup();
        inputCommentDialog.setOnInputCommentListener(this::sendComment);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public int getSourceId() {
        return sourceId;
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }

    /**
     * The first page loads here. Later pages come from the load-more listener, which calls the
     * same presenter.loadComments.
     */
    @Override
    public void onPopupReady() {
        super.onPopupReady();
        presenter.loadComments();
    }

    @Override
    public void showComments(List<CommentBean> comments) {
        adapter.replaceComments(comments);
    }

    @Override
    public void onRefreshComplete() {
        binding.commentList.scrollToPosition(0);
    }

    /**
     * The formatted count sits between the fixed prefix 共 and the suffix 条评论, giving a label of
     * the form "共 N 条评论" ("N comments in total").
     */
    @Override
    public void setTotalCount(int totalCount) {
        binding.totalCountText.setText("共" + NumberFormatUtils.formatCount(totalCount) + "条评论");
    }

    /**
     * Besides the base class's stop, this ends the refresh layout's load-more state, which
     * onLoadMore started.
     */
    @Override
    public void stopLoading() {
        super.stopLoading();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * This only refreshes the adapter. The empty_comment_list view registered in initViews is what
     * the adapter shows when it has no rows.
     */
    @Override
    public void showEmpty() {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void initViews() {
        super.initViews();
        //禁止下拉刷新
        binding.refreshLayout.setEnableRefresh(false);
        binding.commentList.setAdapter(adapter);
        binding.commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.atIcon.setOnClickListener(this::onFeatureClick);
        binding.commentText.setOnClickListener(this::onInputClick);
        // The view is inflated with a null parent, so the layout_ attributes on the root of
        // empty_comment_list are not applied during inflation.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_comment_list, null));
        // Each adapter action maps to one presenter call. The two reply actions first open an
        // InputCommentSkinDialog and call the presenter only when non-empty text is submitted; the
        // target bean is captured in the lambda.
        adapter.setOnCommentListener(new CommentActionListener() {
            @Override
            public void likeComment(CommentBean commentBean) {
                presenter.praiseComment(commentBean);
            }

            @Override
            public void unlikeComment(CommentBean commentBean) {
                presenter.cancelPraiseComment(commentBean);
            }

            @Override
            public void likeSecond(CommentSecondBean secondBean) {
                presenter.praiseSecondComment(secondBean);
            }

            @Override
            public void unlikeSecond(CommentSecondBean secondBean) {
                presenter.cancelPraiseSecondComment(secondBean);
            }

            @Override
            public void replyComment(CommentBean commentBean) {
                InputCommentSkinDialog commentDialog = new InputCommentSkinDialog(getContext());
                commentDialog.showInputPopup();
                commentDialog.setOnInputCommentListener(con -> replyToComment(commentBean, con));
            }

            private void replyToComment(CommentBean commentBean, String content) {
                presenter.replyToComment(commentBean, content);
            }

            @Override
            public void expandReplies(CommentExpandBean expandBean) {
                presenter.loadMoreReplies(expandBean);
            }

            @Override
            public void replySecond(CommentSecondBean secondBean) {
                InputCommentSkinDialog dialog = new InputCommentSkinDialog(getContext());
                dialog.showInputPopup();
                dialog.setOnInputCommentListener(con -> replyToSecondComment(secondBean, con));
            }

            private void replyToSecondComment(CommentSecondBean secondBean, String content) {
                presenter.replyToSecondComment(secondBean, content);
            }
        });
        // Load-more reuses presenter.loadComments, the same call as the first load. This class
        // keeps no page number, so any paging happens outside it.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadComments();
            }
        });
        binding.closeButton.setOnClickListener(this::onCloseClick);
    }

    /**
     * moveUpToKeyboard(false) keeps the sheet from shifting when the keyboard opens for an input
     * popup. isDestroyOnDismiss(true) releases this popup once it is dismissed.
     */
    public void showPopup() {
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .asCustom(this)
                .show();
    }

    /**
     * Each call builds a new presenter; this method caches none.
     */
    @Override
    public VideoCommemtPresenter getPresenter() {
        return new VideoCommemtPresenter();
    }

    @Override
    public VideoCommentDialogBinding getViewBinding() {
        return VideoCommentDialogBinding.bind(getContentView());
    }
}
