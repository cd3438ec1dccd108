/*
 * Hosts the red-packet map screen and acts as the view side of a presenter. The screen has a map
 * view with markers, a sliding panel, shortcut buttons and a chain of dialogs. Loading is lazy:
 * loadData starts a location request, and showLocation then asks for nearby packets and area info
 * and stores the position that onResume later uses to recenter or to animate the selected marker.
 * A click result from the presenter leads through a details dialog and a pay-type dialog to an
 * open request. A lucky packet instead plays a reward video and is opened once that video closes.
 * The map view's lifecycle calls are forwarded by hand.
 */
package app.redpacket.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.BasePresenterFragment;
import app.city.ui.binding.RedPacketHomeBinding;
import app.city.redpacket.RedPacketMapPresenter;
import app.city.redpacket.view.MapFullView;
import app.map.util.MapUtils;
import app.helper.ApplicationNavigator;
import core.util.ToastHelper;
import app.common.util.ViewClickHelper;
import app.ui.image.ImageLoader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.DuckBean;
import com.fenvetro.city.bean.LuckyBean;
import com.fenvetro.city.bean.RedPacketClickBean;
import com.fenvetro.city.event.OpenRedPacketEvent;
import com.fenvetro.city.event.ReleaseRedPacketSuccessEvent;
import com.fenvetro.city.ui.activity.LuckyDetailActivity;
import com.fenvetro.city.ui.activity.RedPacketDetailActivity;
import com.fenvetro.city.ui.activity.RedPacketHistoryActivity;
import com.fenvetro.city.ui.activity.SearchRedPacketActivity;
import com.fenvetro.city.ui.dialog.BusinessCircleDialog;
import com.fenvetro.city.ui.dialog.FirstGuideDialog;
import com.fenvetro.city.ui.dialog.InsufficientBalanceDialog;
import com.fenvetro.city.ui.dialog.LuckyPacketDialog;
import com.fenvetro.city.ui.dialog.NewlywedsGrabRedPacketDialog;
import com.fenvetro.city.ui.dialog.SurpriseDialog;
import com.fenvetro.city.ui.dialog.PayTypeDialog;
import com.fenvetro.city.ui.dialog.ReleaseRedPacketSuccessDialog;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.fenvetro.provider.ui.dialog.LevelingUpDialog;
import com.lxj.xpopup.XPopup;
import com.mirinor.mob.QbManager;
import com.mirinor.mob.bean.QbData;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/city_module/fragment_red_packet_home")
public class RedPacketHomeFragment
        extends BasePresenterFragment<RedPacketHomeBinding, RedPacketMapPresenter>
        implements MapFullView
{
    /**
     * Starts empty so setMarkersVisible can run before the presenter hands over any markers.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    private AMap aMap;
    /**
     * Starts true. toggleSurprise flips it, and showLocation passes it to every list load.
     */
    private boolean surpriseShown = true;
    /**
     * Null until the first showLocation; onResume skips recentering and area info while it is
     * null.
     */
    public LatLng lastLocation;
    private String address;
    /**
     * Set by an OpenRedPacketEvent of type 0 and cleared by refreshMapMarker once it has moved a
     * selected marker.
     */
    private boolean pendingMarkerMove = false;

    private Marker selectedMarker;

    /**
     * Held as a field because submitPayment and showReceiveAmount reach this dialog later. Both
     * rely on showClickResult having created it first.
     */
    private BusinessCircleDialog businessCircleDialog;
    private LuckyPacketDialog luckyPacketDialog;
    private ReleaseRedPacketSuccessDialog releaseSuccessDialog;

    private Context context;
    private Activity activity;

    /**
     * 是否接受事件
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public RedPacketMapPresenter createPresenter() {
        return new RedPacketMapPresenter();
    }

    @Override
    public RedPacketHomeBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return RedPacketHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean isLazyLoad() {
        // Returning true asks the base fragment for lazy loading of loadData.
        return true;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void loadData() {
        super.loadData();

        // The location result comes back through showLocation, which then starts the list and area
        // requests.
        presenter.locate();

        com.bumptech.glide.Glide.with(binding.ivSurpriseDirect).load(R.mipmap.iv_surprise_direct).into(binding.ivSurpriseDirect);
        com.bumptech.glide.Glide.with(binding.ivFunnyRedPacket).load(R.mipmap.iv_funny_red_packet).into(binding.ivFunnyRedPacket);
    }

    @Override
    public void initListener() {
        super.initListener();

        ViewClickHelper.setOnClickListener(binding.ivTeam, v -> {
            ApplicationNavigator.openTeam("1");
        });

        ViewClickHelper.setOnClickListener(binding.ivSurprised, this::toggleSurprise);

        binding.ivRefresh.setOnClickListener(this::refreshData);
        ViewClickHelper.setOnClickListener(binding.ivExpand, this::onExpandClick);

        // A tap on the map closes the slide panel, and the panel's state changes decide whether
        // the expand button shows.
        aMap.setOnMapClickListener(this::onMapClicked);
        binding.slidePanel.setOnStateChangeListener((offset, state) -> RedPacketHomeFragment.this.onPanelStateChanged(offset, state));

        ViewClickHelper.setOnClickListener(binding.ivSurpriseDirect, v -> {
            com.blankj.utilcode.util.ActivityUtils.startActivity(SearchRedPacketActivity.class);
        });

        ViewClickHelper.setOnClickListener(binding.ivRedPacketHistory, v -> {
            com.blankj.utilcode.util.ActivityUtils.startActivity(RedPacketHistoryActivity.class);
        });

        // 福利红包
        ViewClickHelper.setOnClickListener(binding.ivFunnyRedPacket, v -> {
            ApplicationNavigator.openHongbaoPage();
        });
        // 申请城主
        ViewClickHelper.setOnClickListener(binding.ivApplyChatelain, v -> {
            ApplicationNavigator.openCastellanPage("https://portal.example/chatelain/#/pages/pay/chengZhuApply/index");
        });

        // 城主中心
        ViewClickHelper.setOnClickListener(binding.ivChatelainAvatar, v -> {
            ApplicationNavigator.openCastellanPage("https://portal.example/chatelain/#/");
        });
    }

    @Override
    public void showFirstGuide() {
        FirstGuideDialog firstGuideDialog = new FirstGuideDialog(context);
        firstGuideDialog.showDialog();
    }

    @Override
    public void showMarkers(ArrayList<Marker> markers) {
        // Stores the presenter's list reference itself, so later toggles act on exactly the
        // markers handed over here.
        this.markers = markers;
    }


    @Override
    public void showInsufficientBalance(String message) {
        InsufficientBalanceDialog insufficientBalanceDialog = new InsufficientBalanceDialog(context, message);
        insufficientBalanceDialog.showDialog();
    }

    @Override
    public void showGrabLimitReached() {
        // The confirm button leads to showLevelingUpDialog.
        AgilityDialog agilityDialog = new AgilityDialog.Builder()
                                              .setTitleVisible(false)
                                              .setMessage("您当前等级的抢红包次数已用完，升级后可以增加次数。")
                                              .setCancelText("取消")
                                              .setCancelVisible(true)
                                              .setConfirmText("去升级")
                                              .setConfirmListener(this::showLevelingUpDialog).build(getContext());
        agilityDialog.showDialog();
    }

    @Override
    public void openInvitation() {
        ApplicationNavigator.openInvitation();
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    @Override
    public void onAttach(@NonNull @org.jetbrains.annotations.NotNull Context context) {
        super.onAttach(context);

        this.context = context;
        // activity is needed by the reward-video loader and by the lucky dialog.
        this.activity = getActivity();
    }

    @Override
    public void selectMarker(Marker marker) {
        this.selectedMarker = marker;
    }

    @Override
    public void showLuckyDetail(String detailId, String detailInfo) {
        // Ends the loading state that was begun when the lucky dialog's button was clicked, then
        // opens the detail page.
        stopLoading();
        LuckyDetailActivity.start(detailId, detailInfo);
    }

    @Override
    public void showClickResult(RedPacketClickBean redPacketClickBean) {
        // A new dialog is built on each click result, and the field then points at the latest one.
        businessCircleDialog = new BusinessCircleDialog(context);
        businessCircleDialog.setBean(redPacketClickBean);
        businessCircleDialog.showDialog();
        // Picking a type opens the pay-type dialog for the same bean and index; that dialog's
        // choice flows into submitPayment.
        businessCircleDialog.setSelectTypeListener(index -> showPayTypeDialog(redPacketClickBean, index));
        businessCircleDialog.setOpenListener(new BusinessCircleDialog.OpenListener() {
            @Override
            public void onOpen(int type, long id, int type2, String orderNo) {
                // All four values are forwarded unchanged to the presenter.
                presenter.openRedPacket(type, id, type2, orderNo);
            }
        });
    }

    @Override
    public void showNewlywedsDialog() {
        // 显示新婚优惠红包
        NewlywedsGrabRedPacketDialog newlywedsGrabRedPacketDialog = new NewlywedsGrabRedPacketDialog(context);
        newlywedsGrabRedPacketDialog.showDialog();
    }

    @Override
    public void showDuckRedPacket(DuckBean duckBean) {
        // TextUtils.isEmpty treats null as empty. An empty or null income hides both the income
        // layout and its text; otherwise both are shown with the text.
        if (TextUtils.isEmpty(duckBean.getIncome())) {
            binding.layoutIncome.setVisibility(View.GONE);
            binding.tvIncome.setVisibility(View.GONE);
        } else {
            binding.layoutIncome.setVisibility(View.VISIBLE);
            binding.tvIncome.setVisibility(View.VISIBLE);
            binding.tvIncome.setText(duckBean.getIncome());
        }

        binding.tvChatelainAddress.setText(duckBean.getChatelainAddress());
        ImageLoader.getInstance().load(binding.ivChatelainAvatar, duckBean.getChatelainAvatar());
    }

    @Override
    public void showLuckyRedPacket(LuckyBean luckyBean) {
        // When there is a lucky packet, the icon is shown and the claim dialog opens at once.
        // Otherwise the icon turns INVISIBLE, which keeps its space in the layout.
        if (luckyBean.getHasLucky()) {
            com.bumptech.glide.Glide.with(binding.ivLuckyRedPacket).load(R.mipmap.iv_lucky_red_packet).into(binding.ivLuckyRedPacket);
            binding.ivLuckyRedPacket.setVisibility(View.VISIBLE);
            // 显示幸运红包领取弹框
            showLuckyPacketDialog();
        } else {
            binding.ivLuckyRedPacket.setVisibility(View.INVISIBLE);
        }
        // The click listener is attached in both cases, but a view that is INVISIBLE receives no
        // taps.
        binding.ivLuckyRedPacket.setOnClickListener(this::onLuckyClick);
    }

    @Override
    public void showSearchToast(String text) {
        ToastHelper.showCustomToast(R.layout.toast_search_red_packet, text);
    }

    private void toggleSurprise(View c) {
        // Flips the icon and the flag, then applies the new flag to every current marker. Example:
        // starting from true, the first tap shows the closed icon and hides all markers, and a
        // second tap restores both.
        if (surpriseShown) {
            binding.ivSurprised.setImageResource(R.mipmap.iv_city_surprised_close);
            surpriseShown = false;
        } else {
            binding.ivSurprised.setImageResource(R.mipmap.iv_city_surprised);
            surpriseShown = true;
        }

        setMarkersVisible(surpriseShown);
    }

    private void refreshData(View c) {
        // After the animation starts, a fresh location is requested, and its result reloads the
        // list through showLocation.
        binding.ivRefresh.playRefreshAnimation();
        presenter.locate();
    }

    private void onExpandClick(View c) {
        binding.slidePanel.open();
    }

    private void onMapClicked(LatLng latLng) {
        binding.slidePanel.close();
    }

    private void onPanelStateChanged(float offset, int state) {
        // State 0 shows the expand button and state 2 hides it. Any other state leaves the button
        // as it is.
        if (state == 0) {
            binding.ivExpand.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            binding.ivExpand.setVisibility(View.GONE);
        }
    }

    @Override
    public AMap getMap() {
        return aMap;
    }

    @Override
    public void showLocation(double lat, double lng, String address) {
        this.address = address;
        // Both requests use the address just stored, and the list load also receives the current
        // surprise flag.
        presenter.loadRedPacketList(lat, lng, address, false, surpriseShown);
        presenter.fetchDuckInfo(address);

        // The position is stored after both requests are sent. onResume recenters on it and
        // refetches area info for it.
        lastLocation = new LatLng(lat, lng);
    }

    /**
     * 打开成功
     */
    @Override
    public void showOpenSuccess(int type, long id) {
        RedPacketDetailActivity.startWithFrom(type, 0, id, 0);
    }

    @Override
    public void showReceiveAmount(String money) {
        // Relies on businessCircleDialog having been created by showClickResult; the field is null
        // before the first click result.
        businessCircleDialog.setPayAccount(money);
    }

    private void showLevelingUpDialog(View c) {
        LevelingUpDialog levelingUpDialog = new LevelingUpDialog(context,-1);
        levelingUpDialog.showDialog();
    }

    private void submitPayment(int type, String userName, int payType, long id, String sign) {
        // Asks the presenter for the amount for this pay type and user name. The current details
        // dialog then switches to showing the packet with the same name, sign and type.
        presenter.fetchReceiveAmount(payType, userName);
        businessCircleDialog.showRedPacket(userName, sign, type);
    }

    private void showPayTypeDialog(RedPacketClickBean redPacketClickBean, int index) {
        PayTypeDialog payTypeDialog = new PayTypeDialog(context);
        payTypeDialog.setRedPacket(redPacketClickBean, index);
        payTypeDialog.showDialog();
        payTypeDialog.setOnSelectPayTypeListener((type, userName, payType, id, sign) -> {
            submitPayment(type, userName, payType, id, sign);
        });
    }

    private void onLuckyClick(View c) {
        showLuckyPacketDialog();
    }

    private void playRewardVideo() {
        String userID = "";
        String webServerUIN = "";
        String venueID = "YOUR_REWARD_VIDEO_ID";
        // Loads and plays a vertical reward video on the host activity. Of the callbacks, only
        // onClose and onFail act.
        QbManager.loadPlayRewardVideo(venueID, userID, webServerUIN, "服务器回调userId", "服务器回调额外信息", QbManager.Orientation.VIDEO_VERTICAL, activity, new QbManager.RewardVideoLoadListener() {
            @Override
            public void onRewardVideoCached(QbData qBData) {
            }

            @Override
            public void onExposure(String s) {
            }

            @Override
            public void onClose() {
                // On close, all reward video resources are released before the presenter is asked
                // to open the lucky packet with 1.
                QbManager.destroyRewardVideoAll();
                presenter.openLuckyRedPacket(1);
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onFail(String s) {
                // A failure ends the loading state begun by the lucky click and shows the error
                // text.
                stopLoading();
                showMessage(s);
            }
        });
    }

    private void showLuckyPacketDialog() {
        // A new dialog is built each time. The field keeps only the latest one, which is the one
        // onPause dismisses.
        luckyPacketDialog = new LuckyPacketDialog(context, activity);
        luckyPacketDialog.showDialog();

        luckyPacketDialog.setOnLuckyClickListener(new LuckyPacketDialog.LuckyClickListener() {
            @Override
            public void onClick() {
                // Loading spans the whole video. It ends in onFail, or in showLuckyDetail when the
                // detail page opens.
                showLoading();
                playRewardVideo();
            }
        });
    }

    private void refreshMapMarker() {
        // Three cases. With a pending move and a selected marker, the marker jumps to
        // lastLocation, the camera flies there, the marker animates toward the history button, and
        // the button swings. If a move is pending but no marker is selected, nothing happens and
        // the flag stays set for a later resume. With no pending move, the camera only flies to
        // lastLocation.
        if (pendingMarkerMove) {
            if (selectedMarker != null) {
                // 移动maker到新的位置
                selectedMarker.setPosition(lastLocation);
                LatLng markerLatLng = selectedMarker.getPosition();
                // The screen point is taken after setPosition, so it reflects the marker's new
                // location.
                Point markerScreenPosition = aMap.getProjection().toScreenLocation(markerLatLng);

                // start and end are window coordinates of the start icon and the history button.
                // Half the button's width and its full height are passed as extra offsets.
                int[] start = new int[2];
                binding.ivMarkerStart.getLocationInWindow(start);

                // 红包buttonView的位置
                int[] end = new int[2];
                binding.ivRedPacketHistory.getLocationInWindow(end);

                MapUtils.flyToLocation(lastLocation, aMap);
                MapUtils.animateMarkerAlongPath(aMap, markerScreenPosition, selectedMarker, start, end, binding.ivRedPacketHistory.getWidth() / 2, binding.ivRedPacketHistory.getHeight());

                // post defers the swing to the button's message queue, so it runs after the path
                // animation has been started.
                binding.ivRedPacketHistory.post(new Runnable() {
                    @Override
                    public void run() {
                        // 晃动
                        YoYo.with(Techniques.Swing)
                                .duration(1000)
                                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                                         .pivotY(100)
                                         .interpolate(new AccelerateDecelerateInterpolator())
                                         .playOn(binding.ivRedPacketHistory);
                    }
                });
                // The flag is cleared only here, so each type-0 event moves a marker at most once.
                pendingMarkerMove = false;
            }
        } else {
            MapUtils.flyToLocation(lastLocation, aMap);
        }
    }

    private void setMarkersVisible(boolean visible) {
        // Null entries in the list are skipped.
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            if (marker != null) {
                marker.setVisible(visible);
            }
        }
    }

    /**
     * 打开红包
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppEvent(OpenRedPacketEvent event) {
        // Only type 0 schedules the marker move; events of other types are ignored.
        if (event.getType() == 0) {
            pendingMarkerMove = true;
        }
    }

    @Override
    public void onResume() {
        // The map view is resumed before the base class, and onPause likewise pauses it before the
        // base class.
        binding.mapView.onResume();
        super.onResume();

        // Both steps need a stored location, so they are skipped before the first showLocation.
        // Lucky info and the enabled check run on every resume.
        if (lastLocation != null) {
            refreshMapMarker();
        }

        if (lastLocation != null) {
            presenter.fetchDuckInfo(address);
        }

        presenter.fetchLuckyInfo();

        presenter.checkRedPacketEnabled();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        super.onPause();
        // Any lucky dialog still held in the field is dismissed whenever the fragment pauses.
        if (this.luckyPacketDialog != null) {
            luckyPacketDialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        binding.mapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any reward video resources when the fragment is destroyed.
        QbManager.destroyRewardVideoAll();
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed before the base class tears down the view. The null checks
        // cover a binding or map view that was never created.
        if (binding != null && binding.mapView != null) {
            binding.mapView.onDestroy();
        }

        super.onDestroyView();
    }

    /**
     * 发表红包成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseRedPacketSuccessEvent(ReleaseRedPacketSuccessEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only one success dialog is kept: any older one is dismissed before a new one is
                // built from the event's award and amount.
                if (releaseSuccessDialog != null) {
                    releaseSuccessDialog.dismiss();
                }
                releaseSuccessDialog = new ReleaseRedPacketSuccessDialog(context, event.getmAward(), event.getmAmount());
                releaseSuccessDialog.showDialog();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map view must receive onCreate with the saved state before getMap is read from it.
        binding.mapView.onCreate(savedInstanceState);

        // aMap is taken from each new map view; initListener, getMap and the marker code all read it.
        aMap = binding.mapView.getMap();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * The presenter ends a lucky open with the amount and coin type; the prize page shows them.
     */
    @Override
    public void showDialog(String title, String message) {
        // Passes the title and message to the lucky detail page as its id and info. That path also
        // ends loading.
        showLuckyDetail(title, message);
    }

    @Override
    public void hideRedPacketList() {
        binding.slidePanel.close();
    }

    @Override
    public void showMapLoading() {
        showLoading();
    }

    /**
     * Called once the new-user check has answered.
     */
    @Override
    public void onNewUserChecked() {
        showFirstGuide();
    }

    /**
     * Called when the server says the surprise pop-up is due.
     * Shown with the default builder, so the back key or a tap outside closes it (it has no button).
     */
    @Override
    public void showSurpriseDialog() {
        new XPopup.Builder(context).asCustom(new SurpriseDialog(context)).show();
    }

    @Override
    public void showRedPacketStatus(String redPacketPassword) {
        // Hands the given text to the insufficient-balance dialog.
        showInsufficientBalance(redPacketPassword);
    }

    @Override
    public void showRedPacketExpired() {
        // Shows the grab-limit dialog, which offers a way to level up.
        showGrabLimitReached();
    }
}
