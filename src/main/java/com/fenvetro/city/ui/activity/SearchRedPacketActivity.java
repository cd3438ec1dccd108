/*
 * Map screen for finding red packets, built on MVP. MapRedPacketPresenter does location, search,
 * payment lookup and opening, and it reports back through the MapRedPacketView methods this
 * activity implements. initData starts location, and the presenter answers with showLocation,
 * which loads nearby packets. The search field keeps searchKeyword current for the two buttons. A
 * packet tap leads to showClickResult and a BusinessCircleDialog. Choosing a pay type there goes
 * through PayTypeDialog and applyPayment to loadPayAccount, whose answer fills the same dialog via
 * showReceiveAmount. Opening a packet ends in showOpenSuccess. Each lifecycle callback is
 * forwarded to the map view, and an OpenRedPacketEvent of type 1 makes the next resume animate the
 * marker toward the history button.
 */
package com.fenvetro.city.ui.activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.ActivityUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.RedPacketClickBean;
import com.fenvetro.city.event.OpenRedPacketEvent;
import com.fenvetro.city.ui.dialog.BusinessCircleDialog;
import com.fenvetro.city.ui.dialog.InsufficientBalanceDialog;
import com.fenvetro.city.ui.dialog.PayTypeDialog;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.fenvetro.provider.ui.dialog.LevelingUpDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import com.app.city.databinding.ActivitySearchRedPacketBinding;
import app.city.redpacket.MapRedPacketPresenter;
import app.city.redpacket.view.MapRedPacketView;
import app.map.util.MapUtils;
import core.util.ToastHelper;
import app.common.util.ViewClickHelper;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/city_module/activity_red_packet_search")
public class SearchRedPacketActivity extends BaseMvpActivity<ActivitySearchRedPacketBinding, MapRedPacketPresenter> implements MapRedPacketView {

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * One-shot flag: set by an OpenRedPacketEvent of type 1 and cleared by updateMarkerPosition
     * only after a marker has been animated.
     */
    private boolean shouldMoveMarker = false;
    /**
     * Null until the presenter's first showLocation; onResume moves the map only once it is set.
     */
    public LatLng currentLatLng;

    /**
     * Trimmed search text, updated after every edit; the button handlers read it instead of the
     * field.
     */
    private String searchKeyword;
    /**
     * Replaced on each showClickResult; applyPayment and showReceiveAmount need it to exist
     * already.
     */
    private BusinessCircleDialog businessCircleDialog;
    private Marker marker;
    private AMap aMap;

    private void onCloseClick(View v){
        finish();
    }

    private void onUpgradeClick(View v){
        LevelingUpDialog levelingUpDialog = new LevelingUpDialog(this, -1);
        levelingUpDialog.showDialog();
    }

    /**
     * Requests the pay account for the chosen type, whose result comes back through
     * showReceiveAmount, and shows the packet in the current business circle dialog.
     */
    private void applyPayment(int position, String type, int redPacketId, long receiveUserId, String imgUrl) {
        presenter.loadPayAccount(redPacketId,type);
        businessCircleDialog.showRedPacket(type, imgUrl, position);
    }

    private void showPayTypeDialog(RedPacketClickBean bean,int type) {
        PayTypeDialog payTypeDialog = new PayTypeDialog(this);
        payTypeDialog.setRedPacket(bean,type);
        payTypeDialog.show();
        payTypeDialog.setOnSelectPayTypeListener(this::applyPayment);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKeyword = s.toString().trim();
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.back.setOnClickListener(this::onCloseClick);
        ViewClickHelper.setOnClick(binding.history,v-> ActivityUtils.startActivity(RedPacketHistoryActivity.class));
        binding.locateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.locateButton.playAnimation();
                // An 11-character keyword is searched with mode 2 and any other length with mode
                // 1; for example "13800000000" uses 2 and "12345" uses 1. With an empty keyword
                // this button re-runs location.
                if (!TextUtils.isEmpty(searchKeyword)) {
                    if (searchKeyword.length() == 11){
                        presenter.searchRedPackets(searchKeyword,2);
                    } else {
                        presenter.searchRedPackets(searchKeyword,1);

                    }
                } else {
                    presenter.startLocation();
                }
            }
        });
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(searchKeyword)) {
                    if (searchKeyword.length() == 11){
                        presenter.searchRedPackets(searchKeyword,2);
                    } else {
                        presenter.searchRedPackets(searchKeyword,1);
                    }
                } else {
                    // Unlike the locate button, the search button shows a prompt when the keyword
                    // is empty.
                    showMessage("请输入手机号或好友ID查询");
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // First location request; the flow continues in showLocation.
        presenter.startLocation();
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.show(R.layout.toast_search_red_packet, message);
    }

    @Override
    public ActivitySearchRedPacketBinding inflateBinding() {
        return ActivitySearchRedPacketBinding.inflate(getLayoutInflater());
    }

    @Override
    public AMap getMap() {
        return aMap;
    }

    @Override
    public void selectMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void showLocation(double latitude, double longitude, String searchKeyword) {
        currentLatLng = new LatLng(latitude, longitude);
        // The keyword comes from the presenter, not from the field, and is passed straight to the
        // nearby search.
        presenter.loadNearbyRedPackets(latitude,longitude, searchKeyword);
    }

    @Override
    public void showClickResult(RedPacketClickBean bean) {
        // A new dialog is built for each tap and replaces the field, so later payment results go
        // to the most recent dialog.
        businessCircleDialog = new BusinessCircleDialog(this);
        businessCircleDialog.setBean(bean);
        businessCircleDialog.show();
        businessCircleDialog.setSelectTypeListener(payType -> {
            showPayTypeDialog(bean,payType);
        });
        businessCircleDialog.setOpenListener(new BusinessCircleDialog.OpenListener() {
            @Override
            public void onOpen(int type, long redPacketId, int payType, String payAccount) {
                presenter.openRedPacket(type, redPacketId, payType, payAccount);
            }
        });
    }

    @Override
    public void showRedPacketExpired() {
        // The labels are crossed: the confirm button reads cancel, and the cancel button reads
        // upgrade and runs onUpgradeClick.
        new AgilityDialog.Builder()
                .setTitleVisible(false)
                .setMessage("您当前等级的抢红包次数已用完，升级后可以增加次数。")
                .setConfirmText("取消")
                .setConfirmVisible(true)
                .setCancelText("去升级")
                .setCancelListener(this::onUpgradeClick)
                .build(this)
                .showDialog();
    }

    @Override
    public MapRedPacketPresenter createPresenter() {
        return new MapRedPacketPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppEvent(OpenRedPacketEvent event) {
        // Other event types leave the flag unchanged.
        if (event.getType() == 1){
            shouldMoveMarker = true;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.mapView.onCreate(savedInstanceState);
        // The map is taken only after mapView.onCreate, so getMap returns it from then on.
        if (this.aMap == null) {
            aMap = binding.mapView.getMap();
        }
    }

    @Override
    public void onDestroy() {
        // The map view is torn down before super.onDestroy.
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        binding.mapView.onResume();
        super.onResume();
        // Before the first location fix nothing moves, since currentLatLng is still null.
        if (currentLatLng != null) {
            updateMarkerPosition();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull @NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    private void updateMarkerPosition() {
        // With the flag set but no selected marker, nothing happens and the flag stays set for a
        // later resume.
        if (shouldMoveMarker) {
            if (marker != null) {
                marker.setPosition(currentLatLng);
                LatLng markerLatLng = marker.getPosition();
                // Collects the inputs for the marker animation: the marker's screen point, the
                // window positions of the anchor view and the history button, and half the
                // button's width with its full height.
                Point screenPosition = aMap.getProjection().toScreenLocation(markerLatLng);
                int[] ints = new int[2];
                binding.markerAnchor.getLocationInWindow(ints);
                int[] location = new int[2];
                binding.history.getLocationInWindow(location);
                MapUtils.flyToLocationFromFarZoom(currentLatLng, aMap);
                MapUtils.animateMarkerAlongPath(aMap, screenPosition, marker, ints, location, binding.history.getWidth()/ 2, binding.history.getHeight());
                // Posted so the swing runs on the UI thread after the current work, while the
                // marker animation is under way.
                binding.history.post(new Runnable() {
                    @Override
                    public void run() {
                        YoYo.with(Techniques.Swing)
                                .duration(1000)
                                .pivot(Float.MAX_VALUE,Float.MAX_VALUE)
                                .pivotY(100f)
                                .interpolate(new AccelerateDecelerateInterpolator())
                                .playOn(binding.history);
                    }
                });

                // Cleared so later resumes only fly the camera.
                shouldMoveMarker = false;
            }
        } else {
            // Without a pending event, the camera just flies to the last known location.
            MapUtils.flyToLocationFromFarZoom(currentLatLng, aMap);
        }
    }

    @Override
    public void showOpenSuccess(int redPacketType, long redPacketId) {
        RedPacketDetailActivity.startWithFrom(redPacketType, 0,redPacketId, 1);
    }

    @Override
    public void showReceiveAmount(String message) {
        // Fills the dialog built in showClickResult; it throws if no packet has been tapped yet.
        businessCircleDialog.setPayAccount(message);
    }

    @Override
    public void showRedPacketStatus(String status) {
        // A new dialog is shown for each status message.
        InsufficientBalanceDialog insufficientBalanceDialog = new InsufficientBalanceDialog(this,status);
        insufficientBalanceDialog.show();
    }
}
