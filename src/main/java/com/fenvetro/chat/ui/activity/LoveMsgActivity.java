/*
 * Shows a paged, vertical list of follow messages loaded through FollowMsgPresenter, with
 * pull-to-refresh and load-more. The refresh listener sets page before each request, and
 * showLoveMsgs reads it when the rows arrive, replacing them on page 1 and appending them later.
 * Empty replies turn load-more off, and on page 1 finishRefresh swaps in an empty layout. Tapping
 * a row opens a works detail screen chosen by its type, and tapping the avatar opens either the
 * user's own or another user's home screen.
 */
package com.fenvetro.chat.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.OtherMsgBean;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.social.chat.databinding.ActivityLoveMsgBinding;
import app.friend.presenter.FollowMsgPresenter;
import app.friend.contract.LoveMsgView;
import chat.adapter.LoveMsgAdapter;
import app.data.db.UserManager;

import java.util.List;

public class LoveMsgActivity extends BaseMvpActivity<ActivityLoveMsgBinding, FollowMsgPresenter> implements LoveMsgView {

    /**
     * Page of the last request, starting at 1. Refresh resets it to 1 and load-more raises it
     * before asking. showLoveMsgs reads it to choose setNewInstance for page 1 and addData after.
     */
    private int page = 1;
    /**
     * Created in initListeners, and initViews registers its click listeners, so initListeners must
     * have run before initViews.
     */
    private LoveMsgAdapter adapter;

    @Override
    public void showLoveMsgs(List<OtherMsgBean.ListBean> records) {
        // An empty result on any page stops load-more until the next refresh. finishRefresh only acts
        // on page 1.
        if (records.size() == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            finishRefresh();
            return;
        }
        // Page 1 replaces the rows so a refresh drops older ones; later pages append, so 15 rows
        // on page 1 and 15 on page 2 give 30.
        if (page == 1) {
            adapter.setNewInstance(records);
        } else {
            adapter.addData(records);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enables load-more that an earlier empty page may have disabled, then restarts
                // from page 1.
                binding.refreshLayout.setEnableLoadMore(true);
                page = 1;
                presenter.loadFollowMessages(page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so showLoveMsgs knows the reply is a later page and
                // appends it.
                page++;
                presenter.loadFollowMessages(page);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row is cast to ListBean, so the adapter data must hold only that type.
                OtherMsgBean.ListBean item = (OtherMsgBean.ListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Every route gets the works id as a string under "id". A type other than 1, 2 or
                // 5 opens nothing.
                bundle.putString("id", String.valueOf(item.getWorksId()));
                // 1: video, 2: dynamic video, 5: dynamic photo
                switch (item.getWorksIdType()) {
                    case 1:
                        ARouter.getInstance().build("/video_module/activity_video_detail").with(bundle).navigation();
                        break;
                    case 2:
                        // Only the dynamic video route also carries the sender's user code.
                        bundle.putString("key_data_user_code", item.getFromUserCode());
                        ARouter.getInstance().build("/video_module/activity_dynamic_video_detail").with(bundle).navigation();
                        break;
                    case 5:
                        // The photo route also gets the creator's numeric id and key_is_show set
                        // to false.
                        bundle.putInt("KEY_USER_ID", item.getCreateUser());
                        bundle.putBoolean("key_is_show", false);
                        ARouter.getInstance().build("/dynamic_module/activity_dynamic_photo_detail").with(bundle).navigation();
                    default:
                        break;
                }
            }
        });
        // Only the avatar view is registered, so the child listener below fires only for avatar
        // taps.
        adapter.addChildClickViewIds(R.id.iv_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                OtherMsgBean.ListBean item = (OtherMsgBean.ListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getFromUserCode());
                // The sender's code picks the route: the current user's own code opens the
                // personal home, any other code the other-person home, both with the code under
                // "id".
                if (UserManager.getInstance().isCurrentUserCode(item.getFromUserCode())) {
                    ARouter.getInstance().build("/user_module/activity_person_home").with(bundle).navigation();
                } else {
                    ARouter.getInstance().build("/user_module/activity_other_person_home").with(bundle).navigation();
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter = new LoveMsgAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The first request uses page 1, so its rows go through setNewInstance.
        presenter.loadFollowMessages(page);
    }

    @Override
    public FollowMsgPresenter createPresenter() {
        return new FollowMsgPresenter();
    }

    @Override
    public ActivityLoveMsgBinding inflateBinding() {
        return ActivityLoveMsgBinding.inflate(getLayoutInflater());
    }


    /**
     * Inflated anew on each call with no parent, so each empty first page gets a fresh view.
     */
    private View createEmptyView() {
        return View.inflate(this, R.layout.empty_data, null);
    }

    /**
     * Called from showLoveMsgs on an empty reply; it differs from the refresh layout's
     * finishRefresh used in stopLoading.
     */
    @Override
    public void finishRefresh() {
        // Only page 1 clears the list and shows the empty layout; an empty later page keeps the
        // rows already loaded.
        if (page == 1) {
            adapter.setNewInstance(null);
            adapter.setEmptyView(createEmptyView());
        }
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends both the refresh and the load-more indicator, so whichever one the last request
        // started stops.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }
}
