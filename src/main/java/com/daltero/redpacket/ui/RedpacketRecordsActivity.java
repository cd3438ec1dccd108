/*
 * Shows one red packet's summary and a paged list of its grab records. start() launches it with
 * the packet id in a Bundle, initListeners reads the id back, and getRedPacketId exposes it
 * through the view interface. initData asks the presenter for the detail and the first page.
 * Results arrive through showDetail, showRecords (replace) and appendRecords (add), and
 * stopLoading ends the list indicators. Pull-to-refresh is turned off, so more records come only
 * through load-more.
 */
package com.daltero.redpacket.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltero.redpacket.bean.RedPacketDetailBean;
import com.daltero.redpacket.bean.RedpacketBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.redpacket.databinding.RedPacketRecordsBinding;
import app.redpacket.presenter.RedPacketRecordPresenter;
import app.redpacket.presenter.view.RedPacketRecordView;
import app.module.redpacket.ui.adapter.RedPacketRecordsAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class RedpacketRecordsActivity extends BaseMvpActivity<RedPacketRecordsBinding, RedPacketRecordPresenter> implements RedPacketRecordView {

    /**
     * Extra key shared by start() and initListeners, so both sides must use this constant.
     */
    public static final String KEY_RED_PACKET_ID = "key_red_packet_id";
    private RedPacketRecordsAdapter adapter;
    private String redPacketId;

    private void onBackClick(View v) {
        finish();
    }

    private void onComingSoonClick(View v) {
        showToast("敬请期待");
    }

    /**
     * Launches through ActivityUtils with only the id, so callers such as the dialogs need no
     * Context of their own.
     */
    public static final void start(String redPacketId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_RED_PACKET_ID, redPacketId);
        ActivityUtils.startActivity(bundle, RedpacketRecordsActivity.class);
    }

    @Override
    public RedPacketRecordsBinding inflateBinding() {
        return RedPacketRecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each load-more gesture asks the presenter for the next page, which comes back
                // through appendRecords.
                presenter.loadMore();
            }
        });
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends both indicators because either could be running; with refresh disabled, only
        // load-more is active in practice.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Null if the activity was started without the extra; getRedPacketId then returns null.
        redPacketId = getIntent().getStringExtra(KEY_RED_PACKET_ID);
        adapter = new RedPacketRecordsAdapter();
        binding.rvRecords.setAdapter(adapter);
        binding.rvRecords.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setEnableRefresh(false);
    }


    @Override
    public void appendRecords(List<RedpacketBean.DataDTO> data) {
        // Adds the page after the existing rows, keeping earlier pages.
        adapter.addData(data);

    }

    @Override
    public void showRecords(List<RedpacketBean.DataDTO> data) {
        // Replaces the whole list, used for the first page.
        adapter.setNewInstance(data);
    }

    @Override
    public void showDetail(RedPacketDetailBean detailBean) {

        // Amount and coin type are joined with no separator, for example 5.00 followed directly by
        // the coin name.
        binding.myRedBag.setText(
                detailBean.getRecMoney() +
                detailBean.getCoinType());
        Glide.with(this).load(detailBean.getPublishAvatar()).into(binding.senderAvatar);

        binding.senderName.setText(String.format("%s的红包", detailBean.getPublishName()));
        binding.seeDetail.setOnClickListener(this::onComingSoonClick);
        // Builds "grabbed X/Y, total Z coin"; for 3 of 10 grabbed and 100 total, it reads
        // 已领取3/10个，共100 plus the coin type.
        binding.receivedStatus.setText("已领取" + detailBean.getGrabNum() + "/" + detailBean.getTotalNum() + "个，共"
                + detailBean.getTotalMoney() + detailBean.getCoinType());
    }

    @Override
    public RedPacketRecordPresenter createPresenter() {
        return new RedPacketRecordPresenter();
    }

    @Override
    public String getRedPacketId() {
        return redPacketId;
    }

    @Override
    public void initData() {
        super.initData();
        // Detail and first page are requested together; the two results fill separate views, so
        // the order in which they arrive does not matter.
        presenter.loadDetail();
        presenter.refresh();
    }
}
