/*
 * Drives the red packet map screen on AMap. locate takes a single location fix, stores it in
 * center, and then builds the map: initMap applies zoom and gesture settings and pulls the camera
 * back whenever center leaves the view, and setupMap draws a circle with a hole, the location icon
 * and two fixed markers. loadRedPacketList fetches packets into redPackets, and
 * loadRedPacketMarkers places each one at a random point once Glide has loaded its cover, through
 * RedPacketMarkerTarget. Most of the remaining methods send one RedPacketApi request and forward
 * the result to MapFullView.
 */
package app.city.redpacket;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.bumptech.glide.Glide;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.DuckBean;
import com.fenvetro.city.bean.LuckyBean;
import com.fenvetro.city.bean.OpenLuckyBean;
import com.fenvetro.city.bean.OpenRedPacket;
import com.fenvetro.city.bean.PayAccountBean;
import com.fenvetro.city.bean.RedPacketClickBean;
import com.fenvetro.city.bean.RedPacketDTO;
import com.fenvetro.city.bean.RedPacketListBean;
import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.data.protocol.BaseResp;

import app.api3.RedPacketApi;
import app.api3.RedPacketApiFactory;
import app.city.redpacket.view.MapFullView;
import app.video.AppContext;
import app.common2.ErrorHandler;
import app.data.db.UserManager;
import app.helper.LocationHelper;
import app.helper.LocationListener;
import app.map.util.MapUtils;
import app.framework.mvp.base.BasePresenter;
import app.net.rx.ResultCodes;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class RedPacketMapPresenter extends BasePresenter<MapFullView> {

    /**
     * Location client in use. locate sets it, and it is set back to null once the first fix
     * arrives, so each locate call is a fresh one-shot request. detachView destroys it if it is
     * still waiting.
     */
    private LocationHelper locationClient;

    /**
     * Last located position, written only in the location callback. moveCameraToCenter, setupMap,
     * the two fixed markers and the camera check all read it, so they need locate to have
     * delivered a fix first.
     */
    public LatLng center;

    private RedPacketApi api = RedPacketApiFactory.create();

    /**
     * Markers for type-1 red packets. RedPacketMarkerTarget adds to this list asynchronously
     * through getMarkers, and each loadRedPacketMarkers call removes them all from the map first.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    /**
     * Packets from the latest successful loadRedPacketList. The list is replaced as a whole and is
     * never merged.
     */
    private List<RedPacketDTO> redPackets = new ArrayList<>();

    @Override
    public void detachView() {
        // super runs first, then any location client that has not yet delivered a fix is
        // destroyed.
        super.detachView();
        if (locationClient != null) {
            locationClient.destroy();
        }
    }

    /**
     * Returns the presenter's own list rather than a copy, so markers added through it are the
     * ones loadRedPacketMarkers later clears.
     */
    public static ArrayList<Marker> getMarkers(RedPacketMapPresenter presenter) {
        return presenter.markers;
    }

    private void addSurpriseMarker() {
        View newView = LayoutInflater.from(getView().getViewContext()).inflate(R.layout.map_maker_view, null);
        ImageView imageView = newView.findViewById(R.id.iv_red_packet);
        imageView.setImageResource(R.mipmap.iv_surprise_red_packet);
        // Offset in degrees, derived from the screen width. Example: a width of 1080 px with 20 dp
        // = 60 px gives (540 + 60) * 2.0628836 = 1237.7, cast to 1237, times 0.00001 = 0.01237.
        // The width is halved with integer division.
        double radius = (int) ((ScreenUtils.getScreenWidth() / 2 + SizeUtils.dp2px(20f)) * 2.0628836) * 0.00001;

        // fixed offset from the center
        LatLng random = new LatLng(center.latitude + Math.sin(-360.0) * radius,
                center.longitude + radius * Math.cos(300.0));
        // Period 9001 tags this as the surprise marker, and both marker click listeners check for
        // it.
        getView().getMap().addMarker(new MarkerOptions().position(random)
                .period(9001)
                .icon(BitmapDescriptorFactory.fromView(newView))
                .draggable(false));
        moveCameraToCenter();

    }

    public void moveCameraToCenter() {
        // Zoom 15 is also the lowest zoom that initMap allows.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(center, 15);
        getView().getMap().animateCamera(cameraUpdate);
    }

    public void openLuckyRedPacket(int userId) {
        api.openLucky(userId)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<OpenLuckyBean>>(getView()) {
                    @Override
                    public void onNext(@NotNull BaseResp<OpenLuckyBean> openLuckyBeanBaseResp) {
                        String amount = openLuckyBeanBaseResp.getData().getAmount();
                        String coinType = openLuckyBeanBaseResp.getData().getCoinType();
                        getView().showDialog(amount, coinType);
                    }
                });
    }

    public void openRedPacket(int type, long redPacketId, int redPacketType, String password) {
        api.openRedPacket(type, redPacketId, redPacketType, password)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<OpenRedPacket>>(getView()) {
                    @Override
                    public void onNext(@NotNull BaseResp<OpenRedPacket> openRedPacketBaseResp) {
                        // Only a response with SUCCESS_CODE is examined. The inner data code then
                        // picks the view call: 11000 calls showOpenSuccess with the detail id,
                        // 11006 to 11008 call showRedPacketStatus with the password that was sent,
                        // 11009 calls showRedPacketExpired, and any other code shows the server
                        // message.
                        if (openRedPacketBaseResp.getCode() == ResultCodes.SUCCESS_CODE) {
                            int code = openRedPacketBaseResp.getData().getCode();
                            long detailId = openRedPacketBaseResp.getData().getRedPacketDetailId();
                            switch (code) {
                                case 11000:
                                    getView().showOpenSuccess(type, detailId);
                                    break;
                                case 11006:
                                case 11007:
                                case 11008:
                                    getView().showRedPacketStatus(password);
                                    break;
                                case 11009:
                                    getView().showRedPacketExpired();
                                    break;
                                default:
                                    getView().showMessage(openRedPacketBaseResp.getData().getMessage());
                                    break;
                            }
                        }

                    }
                });
    }

    public void clickRedPacket(int type, long userId, String code) {
        api.clickRedPacket(type, userId, code)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<RedPacketClickBean>>(getView()) {
                    @Override
                    public void onNext(@NotNull BaseResp<RedPacketClickBean> redPacketClickBeanBaseResp) {
                        // There is no top-level code check here. Codes 11000 and 11006 to 11009
                        // pass the whole click bean to showClickResult, and any other code shows
                        // its message.
                        int code = redPacketClickBeanBaseResp.getData().getCode();
                        switch (code) {
                            case 11000:
                            case 11006:
                            case 11007:
                            case 11008:
                            case 11009:
                                getView().showClickResult(redPacketClickBeanBaseResp.getData());
                                break;
                            default:
                                getView().showMessage(redPacketClickBeanBaseResp.getData().getMessage());
                                break;
                        }
                    }
                });
    }

    public void locate() {
        // A client left over from an earlier call is stopped before a new one replaces it.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        locationClient = new LocationHelper(AppContext.getInstance().getApplication(), new LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The map is cleared first, so each fix rebuilds the circle and all markers from
                // scratch.
                getView().getMap().clear(true);

                center = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                getView().showLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getAdCode());
                // center must be set before initMap and setupMap run, because both read it.
                initMap();

                setupMap();
                // Stopping and dropping the client after the first fix is what makes locate a
                // one-shot request.
                if (locationClient != null) {
                    locationClient.stop();
                    locationClient = null;
                }
            }
        });
        locationClient.start();
    }

    public void setupMap() {
        // Inner radius from the screen width, with the outer edge three times that. Example: a
        // width of 1080 px with 15 dp = 45 px gives (540 - 45) * 2.0628836 = 1021.1, so 1021 and
        // 3063.
        int radius = (int) ((ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(15f)) * 2.0628836);
        MapUtils.addCircleWithHole(getView().getMap(), center, radius, radius * 3);
        // 添加定位图标
        MarkerOptions option = new MarkerOptions();
        option.icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_city_location));
        option.position(center);
        Marker marker = getView().getMap().addMarker(option);
        marker.setClickable(false);
        moveCameraToCenter();
        addNormalMarker();
        addSurpriseMarker();

        // Returning true consumes every click. RedPacketMarkerTarget sets its own listener on the
        // same map each time a cover loads.
        getView().getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                int type = marker.getPeriod();
                switch (type) {
                    case 9000://普通红包信息
                    case 9001://惊喜
                        getView().hideRedPacketList();
                        break;
                }
                return true;
            }
        });
    }

    public void addNormalMarker() {
        View newView = LayoutInflater.from(getView().getViewContext()).inflate(R.layout.map_maker_view, null);
        ImageView imageView = newView.findViewById(R.id.iv_red_packet);
        imageView.setImageResource(R.mipmap.iv_surprise_red_packet);
        // Same fixed-offset scheme as addSurpriseMarker, but 20 dp is subtracted instead of added
        // and the marker carries period 9000.
        double radius = (int) ((ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(20f)) * 2.0628836) * 0.00001;

        // fixed offset from the center
        LatLng random = new LatLng(center.latitude + Math.sin(7.0) * radius,
                center.longitude + radius * Math.cos(0.3));
        getView().getMap().addMarker(new MarkerOptions().position(random)
                .period(9000)
                .icon(BitmapDescriptorFactory.fromView(newView))
                .draggable(false));
        moveCameraToCenter();
    }

    public void loadRedPacketMarkers(double latitude, double longitude, boolean showRedPacketList) {
        // Old markers leave the map and the list before anything else, even when there is no
        // current user.
        for (Marker old : markers) {
            old.remove();
        }
        markers.clear();
        UserBean user = UserManager.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        long userId = user.getId();
        for (int i = 0; i < redPackets.size(); i++) {
            View newView = LayoutInflater.from(getView().getViewContext()).inflate(R.layout.map_maker_view, null);
            ImageView imageView = newView.findViewById(R.id.iv_red_packet);
            RedPacketDTO mapBean = redPackets.get(i);
            if (mapBean != null) {
                // Each position is random around the coordinates passed in, not around center.
                LatLng latLng = randomLatLng(latitude, longitude);
                int type = mapBean.getRedPacketType();

                // Glide loads the cover asynchronously, and the marker is only added in
                // RedPacketMarkerTarget.onResourceReady, so a cover that never loads gets no
                // marker.
                Glide.with(imageView).asBitmap()
                        .load(mapBean.getCover())
                        .into(new RedPacketMarkerTarget(this, imageView, latLng, mapBean, newView, type,
                                showRedPacketList, userId));
            }
        }
        // This runs before the cover loads finish, so the view receives the live list that type-1
        // markers are appended to afterwards.
        getView().showMarkers(markers);
    }

    public void fetchDuckInfo(String code) {
        api.getDuckInfo(code)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<DuckBean>>(getView()) {
                    @Override
                    public void onNext(@NotNull BaseResp<DuckBean> duckBeanBaseResp) {
                        // Success shows the duck packet, and any other code shows the server
                        // message.
                        if (duckBeanBaseResp.getCode() == ResultCodes.SUCCESS_CODE) {
                            getView().showDuckRedPacket(duckBeanBaseResp.getData());
                        } else {
                            getView().showMessage(duckBeanBaseResp.getMsg());
                        }
                    }
                });
    }

    public void fetchLuckyInfo() {
        api.getLuckyInfo()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<LuckyBean>>(getView()) {
                    @Override
                    public void onNext(@NotNull BaseResp<LuckyBean> luckyBeanBaseResp) {
                        // Responses without SUCCESS_CODE are ignored.
                        if (luckyBeanBaseResp.getCode() == ResultCodes.SUCCESS_CODE) {
                            getView().showLuckyRedPacket(luckyBeanBaseResp.getData());
                        }
                    }
                });
    }

    public void checkRedPacketEnabled() {
        api.checkStatus()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<Boolean>>(getView()) {
                    @Override
                    public void onNext(@NotNull BaseResp<Boolean> booleanBaseResp) {
                        // showSurpriseDialog is called only when the data is true.
                        if (booleanBaseResp.getData()) {
                            getView().showSurpriseDialog();
                        }
                    }
                });
    }

    public void fetchReceiveAmount(long userId, String currency) {
        api.getPayAccount(userId, currency)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<PayAccountBean>>(getView()) {
                    @Override
                    public void onNext(@NotNull BaseResp<PayAccountBean> payAccountBeanBaseResp) {
                        getView().showReceiveAmount(payAccountBeanBaseResp.getData().getReceivePayAmount());
                    }
                });
    }

    public LatLng randomLatLng(double latitude, double longitude) {
        Random random = new Random();
        // Radius with 60 dp removed. Example: a width of 1080 px with 60 dp = 180 px gives (540 -
        // 180) * 2.0628836 = 742.6, cast to 742, so r = 0.00742 degrees.
        int radius = (int) ((ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(60f)) * 2.0628836);
        double r = radius * 0.00001;
        double r2 = Math.sqrt(Math.random()) * r; // 使用平方根保证均匀分布
        // The angle is a large count of radians that sin and cos wrap around, and the same
        // distance r2 is applied to latitude and longitude in degrees.
        double theta = random.nextInt(3600000) * 0.375462189;
        double x = latitude + r2 * Math.sin(theta);
        double y = longitude + r2 * Math.cos(theta);
        return new LatLng(x, y);
    }

    public void loadRedPacketList(double latitude, double longitude, String msg, boolean noLucky, boolean showRedPacketList) {
        // This chain has no bindToLifecycle step, so onNext checks getView() before using the
        // view.
        api.getRedPacketList(latitude, longitude, msg, noLucky)
                .subscribe(new ErrorHandler<BaseResp<RedPacketListBean>>(getView()) {
                    @Override
                    public void onNext(@NotNull BaseResp<RedPacketListBean> redPacketListBeanBaseResp) {
                        if (getView() != null && redPacketListBeanBaseResp.getCode() == ResultCodes.SUCCESS_CODE) {
                            redPackets = redPacketListBeanBaseResp.getData().getRecords();
                            // An empty list only shows a message. loadRedPacketMarkers is not
                            // called, so markers from an earlier load stay on the map.
                            if (redPackets.size() == 0) {
                                getView().showMessage("暂无红包可领");
                            } else {
                                loadRedPacketMarkers(latitude, longitude, showRedPacketList);
                            }
                        }
                    }
                });
    }

    public void initMap() {
        HashMap<String, Object> mapSettings = new HashMap<>();
        mapSettings.put("max_zoom_setting", 17);
        mapSettings.put("min_zoom_setting", 15);
        mapSettings.put("rotate_gesture_setting", Boolean.FALSE);
        mapSettings.put("title_gesture_setting", Boolean.FALSE);
        mapSettings.put("zoom_controls_setting", Boolean.FALSE);
        mapSettings.put("logo_margin_setting", -50);
        MapUtils.applyMapSettings(getView().getMap(), mapSettings);
        getView().getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                VisibleRegion visibleRegion = getView().getMap().getProjection().getVisibleRegion();
                LatLngBounds latLngBounds = visibleRegion.latLngBounds;
                // After each pan or zoom ends, the camera returns to center if center is outside
                // the visible region.
                boolean contains = latLngBounds.contains(center);
                if (!contains) {
                    moveCameraToCenter();
                }
            }
        });
        moveCameraToCenter();
    }

    public void fetchUserRedPacketState() {
        api.submit()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<Object>>(getView()) {
                    @Override
                    public void onNext(@NotNull BaseResp<Object> objectBaseResp) {
                        // onNewUserChecked is called for every response that reaches onNext,
                        // whatever its code or data.
                        getView().onNewUserChecked();
                    }
                });
    }
}
