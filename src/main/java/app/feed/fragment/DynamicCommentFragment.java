/*
 * Shows the comment list for one feed item and lets the user post comments, reply to comments and
 * like them. initView reads the item id and a user id from the arguments and creates the adapter.
 * initListener attaches the adapter to the RecyclerView, adds a header that opens the input
 * dialog, and routes every adapter callback to the presenter. Results come back through
 * showComments and finishLoadComments, and setTotalCount posts the total on EventBus. initListener
 * uses commentAdapter, which stays null until initView has created it.
 */
package app.feed.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvetro.dynamic.R;
import com.fenvetro.dynamic.event.CommentEvent;
import com.fenvetro.provider.db.entity.UserBean;
import com.daltero.comment.bean.CommentBean;
import com.daltero.comment.bean.CommentExpandBean;
import com.daltero.comment.bean.CommentSecondBean;
import com.daltero.comment.ui.dialog.InputCommentSkinDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import comment.adapter.CommentActionListener;
import app.dynamic.binding.FragmentDynamicCommentBinding;
import app.dynamic.presenter.DynamicDetailCommentPresenter;
import app.dynamic.view.CommentListView;
import app.dynamic.adapter.DynamicCommentAdapter;
import app.data.db.UserManager;
import app.ui.image.ImageLoader;
import app.ui.base.BasePresenterFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 动态评论模块
 */
public class DynamicCommentFragment extends BasePresenterFragment<FragmentDynamicCommentBinding, DynamicDetailCommentPresenter>
        implements CommentListView {

    /**
     * Feed item id kept as the string from the arguments; getSourceId parses it on each call.
     */
    private // 动态id
    String sourceId = "";
    /**
     * Stays 0 when no arguments are given, and is passed to the adapter constructor in initView.
     */
    private // 用户id
    int userId;
    private // 评论适配器
    DynamicCommentAdapter commentAdapter;

    /**
     * Builds the list header showing the current user's avatar. A tap anywhere on it opens the
     * comment input dialog. The user returned by getCurrentUser is used without a check, so a
     * logged-in user must exist when the header is built.
     */
    private View createCommentHeader() {
        View headerView = View.inflate(getContext(), R.layout.layout_dynamic_comment_head, null);
        QMUIRadiusImageView // 头像
                avatarImage = headerView.findViewById(R.id.iv_head);
        UserBean currentUser = UserManager.getInstance().getCurrentUser();
        ImageLoader.getInstance().loadImage(avatarImage, currentUser.getAvatar());
        headerView.setOnClickListener(v -> {
            onHeaderClick(v);
        }
        );
        return headerView;
    }

    private void onHeaderClick(View v) {
        showCommentInput(getContext());
    }

    /**
     * If the presenter does not exist yet, the typed text is dropped without any message.
     */
    private void submitComment(String content) {
        if (presenter != null) {
            presenter.publishComment(content);
        }
    }

    @Override
    public DynamicDetailCommentPresenter createPresenter() {
        return new DynamicDetailCommentPresenter();
    }

    /**
     * Only scrolls back to the top. What shows for an empty list is the adapter's empty view, set
     * in initListener.
     */
    @Override
    public void showCommentEmpty() {
        // 滚动到最上面去
        binding.rvComment.scrollToPosition(0);
    }

    @Override
    public FragmentDynamicCommentBinding createBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        return FragmentDynamicCommentBinding.inflate(layoutInflater, parent, false);
    }

    /**
     * Each call creates a new dialog. The listener is attached after the popup is shown, and the
     * text it receives goes through submitComment to presenter.publishComment.
     */
    public void showCommentInput(Context activity) {
        InputCommentSkinDialog inputDialog = new InputCommentSkinDialog(activity);
        inputDialog.showInputPopup();
        // 输入完毕
        inputDialog.setOnInputCommentListener(content -> submitComment(content));
    }

    /**
     * Only hands the list to the adapter. finishLoadComments then redraws every row with
     * notifyDataSetChanged.
     */
    @Override
    public void showComments(List<CommentBean> comments) {
        commentAdapter.setComments(comments);
    }

    @Override
    public void finishLoadComments() {
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * The first load and every load-more both call the same presenter.loadComments, so the
     * presenter tracks which page comes next.
     */
    @Override
    public void loadData() {
        super.loadData();
        presenter.loadComments();
    }

    /**
     * Fixed source type for a feed item, read through the CommentListView interface.
     */
    @Override
    public String getSourceType() {
        return "1";
    }

    /**
     * A missing or non-numeric id makes Integer.valueOf throw NumberFormatException.
     */
    @Override
    public int getSourceId() {
        return Integer.valueOf(sourceId);
    }

    @Override
    public void initView() {
        super.initView();

        // 解析参数
        Bundle bundle = getArguments();
        // Without arguments, sourceId stays at its initial value and userId stays 0.
        if (bundle != null) {
            // 动态id
            sourceId = bundle.getString("id");
            // 用户id
            userId = bundle.getInt("KEY_USER_ID");
        }
        commentAdapter = new DynamicCommentAdapter(userId);

    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh is off. Only the bottom load-more gesture is active, and it calls
        // presenter.loadComments again.
        binding.refreshLayout.setEnableRefresh(false);
        binding.rvComment.setAdapter(commentAdapter);
        binding.rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(com.daltero.comment.R.layout.empty_comment_list, null));
        // 添加评论顶部输入栏
        commentAdapter.addHeaderView(createCommentHeader());
        // Each callback forwards the tapped comment or second-level reply to the matching
        // presenter call. The reply callbacks first open an input dialog, and the lambda keeps the
        // target so the text is sent against it.
        commentAdapter.setOnCommentListener(new CommentActionListener() {

            @Override
            public void likeComment(CommentBean comment) {
                presenter.praiseComment(comment);
            }

            @Override
            public void unlikeComment(CommentBean comment) {
                presenter.cancelPraiseComment(comment);
            }

            @Override
            public void likeSecond(CommentSecondBean second) {
                presenter.praiseSecondComment(second);
            }

            @Override
            public void unlikeSecond(CommentSecondBean second) {
                presenter.cancelPraiseSecondComment(second);
            }

            private void sendCommentReply(CommentBean comment, String content) {
                presenter.replyToComment(comment, content);
            }

            @Override
            public void replyComment(CommentBean comment) {
                InputCommentSkinDialog inputDialog = new InputCommentSkinDialog(getContext());
                inputDialog.showInputPopup();
                // 输入完毕
                inputDialog.setOnInputCommentListener(content -> sendCommentReply(comment, content));
            }

            @Override
            public void replySecond(CommentSecondBean second) {
                InputCommentSkinDialog inputDialog = new InputCommentSkinDialog(getContext());
                inputDialog.showInputPopup();
                // 输入完毕
                inputDialog.setOnInputCommentListener(content -> sendSecondReply(second, content));
            }

            private void sendSecondReply(CommentSecondBean second, String content) {
                presenter.replyToSecondComment(second, content);
            }

            @Override
            public void expandReplies(CommentExpandBean expander) {
                presenter.loadMoreReplies(expander);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadComments();
            }
        });
    }

    /**
     * The fragment keeps no copy of the total; it only posts it as a CommentEvent for any
     * subscriber.
     */
    @Override
    public void setTotalCount(int totalCount) {
        EventBus.getDefault().post(new CommentEvent(totalCount));
    }

    /**
     * Ends the load-more animation started by the bottom gesture, whether the load succeeded or
     * not.
     */
    @Override
    public void stopLoading() {
        super.stopLoading();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }
}
