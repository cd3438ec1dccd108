/*
 * Shows the paged list of system messages with pull-to-refresh and load-more, plus a row of
 * shortcut buttons. The presenter fetches pages by number and reports back through showSysMsgs,
 * stopLoading and setLoadMoreEnabled. The page field is shared state: every refresh path resets it
 * to 1 and load-more increments it, so showSysMsgs can tell a first page, which replaces the list,
 * from a later one, which is appended. Tapping a message marks it read in the Rong IM client,
 * tells the presenter, then opens a detail or new-friends screen.
 */
package com.fenvetro.chat.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.SysMsgBean;
import com.fenvetro.chat.databinding.ActivitySysMsgBinding;
import app.friend.presenter.SysMsgPresenter;
import app.friend.contract.SysMsgView;
import chat.adapter.SysMsgAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * Registered with ARouter under this path so the screen can be opened by path.
 */
@Route(path = "/chat_module/activity_system_message")
public class SysMsgActivity extends BaseMvpActivity<ActivitySysMsgBinding, SysMsgPresenter> implements SysMsgView {

    /**
     * Number of the page last requested; starts at 1 and is read by showSysMsgs to choose between
     * replacing and appending.
     */
    private int page = 1;
    private SysMsgAdapter adapter;

    private View createHeaderView() {
        View headView = View.inflate(this, R.layout.layout_sys_msg_head, null);
        headView.setOnClickListener(v -> ActivityUtils.startActivity(HotActivity.class));
        return headView;
    }

    /**
     * The topic, message, friend and group buttons only show a fixed toast, while the moment
     * button opens LoveActivity.
     */
    private void onTopicClick(View v) {
        showToast("敬请期待");
    }

    private void onMessageClick(View v) {
        showToast("敬请期待");
    }

    private void onFriendClick(View v) {
        showToast("敬请期待");
    }

    private void onMomentClick(View v) {
        ActivityUtils.startActivity(LoveActivity.class);
    }

    private void onGroupClick(View v) {
        showToast("敬请期待");
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.topicView.setOnClickListener(v -> onTopicClick(v));
        binding.messageView.setOnClickListener(v -> onMessageClick(v));
        binding.friendView.setOnClickListener(v -> onFriendClick(v));
        binding.momentView.setOnClickListener(v -> onMomentClick(v));
        binding.groupView.setOnClickListener(v -> onGroupClick(v));
        binding.backView.setOnClickListener(v -> onBackClick(v));

        // The hot view is looked up by id rather than through the binding, and it opens
        // HotActivity.
        findViewById(R.id.hot_view).setOnClickListener(v -> ActivityUtils.startActivity(HotActivity.class));

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before requesting, so the first load-more after page 1 asks for page
                // 2.
                page++;
                presenter.loadSysMessages(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off during a refresh and comes back only when
                // setLoadMoreEnabled(true) is called.
                binding.refreshLayout.setEnableLoadMore(false);
                page = 1;
                presenter.loadSysMessages(page);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The bean is taken from the adapter's data at the tapped position, and the cast
                // assumes every item is a SysMsgBean.ListBean.
                SysMsgBean.ListBean bean = (SysMsgBean.ListBean) adapter.getData().get(position);
                // Marks the Rong message whose id matches the bean as read, with no result
                // callback, then informs the presenter through checkRemark.
                Message.ReceivedStatus status = new Message.ReceivedStatus(1);
                status.setRead();
                RongIMClient.getInstance().setMessageReceivedStatus(bean.getId(), status, null);
                presenter.checkRemark(String.valueOf(bean.getId()));
                // Notice type 8 opens NewFriendsActivity and returns. Every other type opens
                // SysMsgDetailActivity with the bean under the key object, which that screen reads
                // back.
                if (bean.getNoticeType() == 8) {
                    ActivityUtils.startActivity(NewFriendsActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("object", bean);
                ActivityUtils.startActivity(bundle, SysMsgDetailActivity.class);
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // initViews dereferences this adapter, so this assignment must have happened before
        // initViews runs.
        adapter = new SysMsgAdapter();
        // Hides the header's time text, last-refresh time and arrow; load-more starts disabled
        // until setLoadMoreEnabled turns it on.
        binding.header.setTextSizeTime(0.0F);
        binding.header.setEnableLastTime(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.header.setArrowDrawable(null);
        // reverseLayout is true, so the first item in the data sits at the bottom and later items
        // stack above it.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        binding.recyclerView.setAdapter(adapter);
        View emptyView = View.inflate(this, R.layout.empty_data, null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        page = 1;
        presenter.loadSysMessages(page);
    }

    @Override
    public void initData() {
        super.initData();
        // page is still 1 here; the notification switch state is requested alongside the first
        // page.
        presenter.loadSysMessages(page);
        presenter.loadNotifySwitch();
    }

    @Override
    public SysMsgPresenter createPresenter() {
        return new SysMsgPresenter();
    }

    @Override
    public ActivitySysMsgBinding inflateBinding() {
        return ActivitySysMsgBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showSysMsgs(List<SysMsgBean.ListBean> data) {
        // An empty result turns load-more off. On page 1 it also clears the list, while on a later
        // page the rows already shown stay. Example: page 3 returns nothing, so the rows from
        // pages 1 and 2 remain and page stays 3.
        if (data.size() == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            if (page == 1) {
                adapter.setNewInstance(null);
            }
        } else {
            if (page == 1) {
                adapter.setNewInstance(data);
            } else {
                adapter.addData(data);
            }
        }
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        // Like setRefreshing, ignores the flag and reloads page 1.
        page = 1;
        presenter.loadSysMessages(page);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends both the refresh and the load-more indicators, whichever one was running.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        binding.refreshLayout.setEnableLoadMore(enabled);
    }
}
