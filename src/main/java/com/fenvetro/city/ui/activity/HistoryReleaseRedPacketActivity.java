/*
 * Lists earlier red packet records so one can be picked and released again. initData asks the
 * presenter to refresh, and results come back through two methods: showSentRecords replaces the
 * list or switches to the empty state, and showReceivedRecords appends a page. Pull-to-refresh and
 * load-more on the refresh layout call the presenter again, and stopLoading ends both indicators.
 * Confirm copies the selected record into a RedPacketBean, wraps it in a ReleaseRedPacketEvent
 * marked HISTORY, posts it on the default EventBus and closes the screen.
 */
package com.fenvetro.city.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvetro.city.R;
import com.fenvetro.city.bean.RedPacketBean;
import com.fenvetro.city.bean.RedPacketHistoryBean;
import com.fenvetro.city.event.ReleaseRedPacketEvent;
import com.fenvetro.city.ui.enums.ReleaseRedPacketStatus;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.framework.mvp.base.BasePresenter;
import app.city.ui.binding.ActivityHistoryReleaseBinding;
import app.city.redpacket.RedPacketHistoryPresenter;
import app.city.redpacket.view.RedPacketRecordView;
import app.redpacket.adapter.ReleaseRedPacketAdapter;
import app.common.util.ViewClickHelper;
import com.blankj.utilcode.util.ObjectUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HistoryReleaseRedPacketActivity extends BaseMvpActivity<ActivityHistoryReleaseBinding, RedPacketHistoryPresenter> implements RedPacketRecordView {

    private ReleaseRedPacketAdapter adapter;


    /**
     * Returns the activity's presenter for the anonymous load-more callback in initViews;
     * getPresenterForRefresh below returns the same instance for the refresh callback.
     */
    public static BasePresenter getPresenterForLoadMore(HistoryReleaseRedPacketActivity historyReleaseRedPacketActivity) {
        return historyReleaseRedPacketActivity.presenter;
    }


    public static BasePresenter getPresenterForRefresh(HistoryReleaseRedPacketActivity historyReleaseRedPacketActivity) {
        return historyReleaseRedPacketActivity.presenter;
    }

    /**
     * Inflates a new view with no parent on every call, so each hideRefresh installs a fresh empty
     * view rather than reusing one.
     */
    private View createEmptyView() {
        return View.inflate(this, R.layout.empty_history_release_red_packet_data, null);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * With nothing selected, a toast is shown, no event is posted and the screen stays open.
     */
    private void onConfirmClick(View v) {
        if (adapter.getSelectedBean() == null) {
            showToast("请选择红包");
            return;
        }
        //封装数据
        ReleaseRedPacketEvent event = new ReleaseRedPacketEvent(ReleaseRedPacketStatus.HISTORY);
        RedPacketHistoryBean bean = adapter.getSelectedBean();
        RedPacketBean redPacket = new RedPacketBean();
        // When ObjectUtils.isEmpty holds for the cover URL, the packet is mime type 0 and carries
        // only the resource URL. Otherwise it is type 1, and the cover URL, width and height go
        // along as the video cover.
        if (ObjectUtils.isEmpty(bean.getCoverUrl())) {
            redPacket.setMimeType(0);
            redPacket.setUrl(bean.getResourceUrl());
        } else {
            redPacket.setMimeType(1);
            redPacket.setUrl(bean.getResourceUrl());
            redPacket.setVideoCover(bean.getCoverUrl());
            redPacket.setCoverHeight(bean.getCoverHeight());
            redPacket.setCoverWidth(bean.getCoverWidth());
        }
        redPacket.setDesc(bean.getContent());
        // A blank application id selects app type 1, which carries only the link and its title.
        // Otherwise app type 0 also carries the application id, description and logo.
        if (ObjectUtils.isEmpty(bean.getApplicationId())) {
            redPacket.setAppType(1);
            redPacket.setLink(bean.getUrl());
            redPacket.setLinkTitle(bean.getUrlTitle());
        } else {
            redPacket.setAppType(0);
            redPacket.setApplicationId(bean.getApplicationId());
            redPacket.setLink(bean.getUrl());
            redPacket.setLinkTitle(bean.getUrlTitle());
            redPacket.setLinkDesc(bean.getDesc());
            redPacket.setLinkLogo(bean.getLogo());
        }
        event.setRedPacketBean(redPacket);
        // The post happens before finish(). The selection leaves this screen through this event,
        // not through an activity result.
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();

        binding.ivBack.setOnClickListener(this::onBackClick);
        ViewClickHelper.setOnClickListener(binding.btnConfirm, this::onConfirmClick);
        // The layout's spinners keep running after these calls until stopLoading calls
        // finishRefresh and finishLoadMore.
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((RedPacketHistoryPresenter) getPresenterForRefresh(HistoryReleaseRedPacketActivity.this)).refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((RedPacketHistoryPresenter) getPresenterForLoadMore(HistoryReleaseRedPacketActivity.this)).loadMore();
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The adapter is built here. onConfirmClick, hideRefresh and the show methods dereference
        // it, so they depend on this having run first.
        adapter = new ReleaseRedPacketAdapter();
        binding.rvView.setAdapter(adapter);
        binding.rvView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * On this screen hideRefresh is the empty state. It hides the confirm button, passes null to
     * adapter.setNewInstance and installs the empty layout.
     */
    @Override
    public void hideRefresh() {
        binding.btnConfirm.setVisibility(View.GONE);
        adapter.setNewInstance(null);
        adapter.setEmptyView(createEmptyView());
    }

    @Override
    public RedPacketHistoryPresenter createPresenter() {
        return new RedPacketHistoryPresenter();
    }

    @Override
    public ActivityHistoryReleaseBinding inflateBinding() {
        return ActivityHistoryReleaseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // The first page is loaded through the same refresh path that pull-to-refresh uses.
        presenter.refresh();
    }

    @Override
    public void showSentRecords(List<RedPacketHistoryBean> data) {
        // An empty page handed to this method counts as no data at all: confirm is hidden and the
        // empty view is shown.
        if (data.size() == 0) {
            hideRefresh();
            return;
        }
        // Makes confirm visible again in case an earlier empty result hid it.
        binding.btnConfirm.setVisibility(View.VISIBLE);
        adapter.setNewInstance(data);
    }

    @Override
    public void showReceivedRecords(List<RedPacketHistoryBean> data) {
        // Appends without any empty check, so an empty later page leaves the list and the confirm
        // button unchanged.
        adapter.addData(data);
    }

    @Override
    public void stopLoading() {
        // Both indicators are finished because one callback ends either a refresh or a load-more.
        super.stopLoading();
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }


}
