/*
 * Shows one red packet's user details and the list of users who received it. Launch extras carry
 * the packet id and a claimed count. initData stores the id, which getPacketId exposes, then calls
 * loadRedPacketUser and refreshReceivers on the presenter. Answers arrive through
 * showRedPacketUser, showReceiveList and showReceiveListMore. Load-more asks the presenter for
 * more receivers, and stopLoading ends the indicators.
 */
package com.fenvetro.city.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvetro.city.bean.RecevieUserBean;
import com.fenvetro.city.bean.RedPacketUserBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.framework.mvp.base.BasePresenter;
import app.module.city.binding.ActivityReceiveDetailBinding;
import app.city.redpacket.RedPacketReceiverPresenter;
import app.city.redpacket.view.ReceiveUserListView;
import app.redpacket.adapter.ReceiveDetailAdapter;
import app.data.db.UserManager;
import app.ui.image.ImageLoader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class ReceiveDetailActivity extends BaseMvpActivity<ActivityReceiveDetailBinding, RedPacketReceiverPresenter> implements ReceiveUserListView {


    public static final String DATA_KEY = "KEY_DATA";
    public static final String NUM_KEY = "KEY_NUM";
    // 红包Id
    private long redPacketId;

    //adapter
    private ReceiveDetailAdapter userAdapter;

    private void onCloseClick(final View view) {
        finish();
    }

    /**
     * The id picks which packet is loaded. The count only feeds the claimed label.
     */
    public static void start(long id, int num) {
        Bundle extras = new Bundle();
        extras.putLong(DATA_KEY, id);
        extras.putInt(NUM_KEY, num);
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, ReceiveDetailActivity.class);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onCloseClick);
        // Opens ReleaseRedPacketActivity by class, with no extras.
        binding.btnRelease.setOnClickListener(view -> {
            com.blankj.utilcode.util.ActivityUtils.startActivity(ReleaseRedPacketActivity.class);
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((RedPacketReceiverPresenter) getPresenter(ReceiveDetailActivity.this)).loadReceivers();
            }
        });
    }


    @Override
    public void initListeners() {
        super.initListeners();
        // A missing count shows 0 in the label.
        int claimed = getIntent().getIntExtra(NUM_KEY, 0);
        binding.tvClaimed.setText("已领取" + claimed + "份");
        userAdapter = new ReceiveDetailAdapter();
        binding.rvView.setAdapter(userAdapter);
        binding.rvView.setLayoutManager(new LinearLayoutManager(this));
        // Only load-more stays active on this layout; pull-to-refresh is switched off.
        binding.refresh.setEnableRefresh(false);
    }

    /**
     * Stays 0 until initData reads the extra, and 0 is also the default when the extra is missing.
     */
    @Override
    public long getPacketId() {
        return redPacketId;
    }

    public static BasePresenter getPresenter(ReceiveDetailActivity receiveDetailActivity) {
        return receiveDetailActivity.presenter;
    }

    @Override
    public void showRedPacketUser(RedPacketUserBean data) {
        ImageLoader.getInstance().load(binding.ivAvatar, data.getAvatar());
        // The avatar opens the user's own home page when the code is the current user's, and
        // another person's page otherwise. The user code travels as "id" in both cases.
        binding.ivAvatar.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getUserCode());
            if (UserManager.getInstance().isCurrentUserCode(data.getUserCode())) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_module/activity_person_home").with(bundle).navigation();
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_module/activity_other_person_home").with(bundle).navigation();
            }
        });
        binding.tvNickName.setText(data.getNickName());
        // The amount is shown exactly as the bean returns it, with no suffix added.
        binding.tvAmount.setText(data.getAmount());
    }

    @Override
    public void showReceiveList(List<RecevieUserBean> data) {
        // Later pages go through addData; the first page goes through setNewInstance in
        // showReceiveListMore.
        userAdapter.addData(data);
    }

    @Override
    public void showReceiveListMore(List<RecevieUserBean> data) {
        userAdapter.setNewInstance(data);
    }

    @Override
    public RedPacketReceiverPresenter createPresenter() {
        return new RedPacketReceiverPresenter();
    }

    @Override
    public ActivityReceiveDetailBinding inflateBinding() {
        return ActivityReceiveDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // The id is stored before the presenter calls, because getPacketId supplies it to them.
        redPacketId = getIntent().getLongExtra(DATA_KEY, 0L);
        presenter.loadRedPacketUser();
        presenter.refreshReceivers();
    }


    @Override
    public void stopLoading() {
        // Both indicators are finished because one callback serves both refresh and load-more.
        super.stopLoading();
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }
}
