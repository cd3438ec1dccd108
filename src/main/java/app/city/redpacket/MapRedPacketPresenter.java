/*
 * Presenter for the red-packet map screen. It takes one location fix, centres the map there,
 * fetches nearby or searched packets from the API and places a pulsing marker for each. Fetched
 * packets are kept in redPackets. addRedPacketMarkers inflates one view per packet and hands it to
 * a MarkerIconTarget, whose Glide callbacks call back into addRedPacketMarker once the images are
 * in that view. A marker tap sends a click request, and the open and pay-account requests report
 * their results to the view. Every request is bound to the view's lifecycle through
 * getLifecycle().
 */
package app.city.redpacket;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.bumptech.glide.Glide;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.OpenRedPacket;
import com.fenvetro.city.bean.PayAccountBean;
import com.fenvetro.city.bean.RedPacketClickBean;
import com.fenvetro.city.bean.RedPacketDTO;
import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.data.protocol.BaseResp;

import androidx.annotation.NonNull;

import app.framework.mvp.base.BasePresenter;
import app.video.AppContext;
import app.api3.RedPacketApi;
import app.api3.RedPacketApiFactory;
import app.map.util.MapUtils;
import app.city.redpacket.view.MapRedPacketView;
import app.data.db.UserManager;
import app.common2.ErrorHandler;
import app.helper.LocationHelper;
import app.helper.LocationListener;
import app.net.rx.ResultCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapRedPacketPresenter extends BasePresenter<MapRedPacketView> {

    /**
     * Position of the last location fix, and null until the first fix arrives. moveCameraToCurrent
     * and addCurrentLocationMarker read it.
     */
    public LatLng currentLatLng;
    /**
     * The location helper while a fix is pending, otherwise null. It is destroyed after the first
     * fix and on detach.
     */
    private LocationHelper locationClient;
    /**
     * Packets from the last successful response that had results; nearby and search responses
     * replace the whole list.
     */
    private List<RedPacketDTO> redPackets = new ArrayList<>();
    private RedPacketApi redPacketModel = RedPacketApiFactory.create();

    /**
     * Together with longitude, this holds the coordinates of the last fix, written in
     * onLocationChanged alongside currentLatLng.
     */
    private double latitude;

    private double longitude;

    @Override
    public void detachView() {
        super.detachView();
        // Releases a location request that is still pending when the view detaches.
        if (locationClient != null) {
            locationClient.destroy();
        }
    }

    /**
     * Asks the server about a tapped packet; the marker tap handler passes a null password. Codes
     * 11000 and 11006 to 11009 pass the whole result to showClickResult, and any other code shows
     * the server's message instead.
     */
    public void requestRedPacketClick(int redPacketId, long receiveUserId, String password) {
        ErrorHandler<BaseResp<RedPacketClickBean>> consumer = new ErrorHandler<BaseResp<RedPacketClickBean>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<RedPacketClickBean> baseResp) {
                int code = baseResp.getData().getCode();
                switch (code) {
                    case 11000:
                    case 11006:
                    case 11007:
                    case 11008:
                    case 11009:
                        getView().showClickResult(baseResp.getData());
                        break;
                    default:
                        getView().showMessage(baseResp.getData().getMessage());
                        break;

                }
            }


        };
        redPacketModel
                .clickRedPacket(redPacketId, receiveUserId, password)
                .compose(getLifecycle())
                .subscribe(consumer);
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // Destroys any earlier helper first, so only one location request is live at a time.
        if (null != locationClient) {
            locationClient.destroy();
            locationClient = null;
        }
        // 开启定位
        locationClient = new LocationHelper(AppContext.getInstance().getApplication(), new LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Clears every overlay, old packet markers included, before the current-position
                // marker is drawn again.
                getView().getMap().clear();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                getView().showLocation(location.getLatitude(), location.getLongitude(), location.getAdCode());
                //设置中心点和缩放比例
                initMap();

                //添加当前位置图标
                addCurrentLocationMarker();
                // One fix is enough: the helper is dropped after the first callback, so a fresh
                // position needs another startLocation call.
                if (null != locationClient) {
                    locationClient.destroy();
                    locationClient = null;
                }
            }

        });
        locationClient.start();
    }

    /**
     * 添加显示当前位置的marker
     *
     */
    public void addCurrentLocationMarker() {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_city_location));
        markerOptions.position(currentLatLng);
        Marker marker = getView().getMap().addMarker(markerOptions);
        // Not clickable, so a tap on the user's own position is not handled as a packet tap.
        marker.setClickable(false);
        moveCameraToCurrent();
    }

    /**
     * 添加红包marker
     */
    public void addRedPacketMarkers(int flag) {
        // Does nothing without a logged-in user, because the tap handler needs that user's id.
        UserBean user = UserManager.getInstance().getCurrentUser();
        if (user != null) {
            long userId = user.getId();
            //动态创建View
            for (int i = 0; i < redPackets.size(); i++) {
                // Each packet gets its own freshly inflated view, because that view later becomes
                // the packet's marker icon.
                View view = LayoutInflater.from(getView().getContext()).inflate(R.layout.search_maker_view, null);
                ImageView iv_red_packet = view.findViewById(R.id.iv_red_packet);
                RelativeLayout rl_owner = view.findViewById(R.id.rl_owner);
                ImageView iv_owner = view.findViewById(R.id.iv_owner);
                RedPacketDTO redPacketDTO = redPackets.get(i);
                if (redPacketDTO != null) {
                    LatLng position = new LatLng(redPacketDTO.getLat(), redPacketDTO.getLon());
                    // The camera centres on the first packet in the list, for example the first
                    // search hit.
                    if (i == 0) {
                        moveCameraTo(position);
                    }
                    // Loads the cover asynchronously, and the marker is added only from the
                    // target's callback. Markers can therefore appear in any order, and a cover
                    // that fails to load adds no marker.
                    Glide.with(iv_red_packet).asBitmap().load(redPacketDTO.getCover()).into(new MarkerIconTarget(this, iv_red_packet, flag, i, rl_owner, iv_owner, redPacketDTO, view, userId, position));
                }
            }
        }
    }

    /**
     * 获取收款账户
     */
    public void loadPayAccount(long receiveUserId, String amount) {
        // Sends the receiving user and amount, and shows the payable amount from the response.
        redPacketModel.getPayAccount(receiveUserId, amount).compose(getLifecycle()).subscribe(new ErrorHandler<BaseResp<PayAccountBean>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<PayAccountBean> baseResp) {
                getView().showReceiveAmount(baseResp.getData().getReceivePayAmount());
            }

        });
    }

    /**
     * flag goes only to the server search. Results are always drawn in mode 2, which adds the
     * owner avatar to the first hit.
     */
    public void searchRedPackets(String keyword, int flag) {
        redPacketModel.searchRedPackets(keyword, flag).compose(getLifecycle()).subscribe(new ErrorHandler<BaseResp<List<RedPacketDTO>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<List<RedPacketDTO>> baseResp) {
                if (baseResp.getCode() == ResultCodes.SUCCESS_CODE) {
                    // Both branches clear the map and redraw the current-position marker. When the
                    // result is empty, the old redPackets list is kept but no longer drawn.
                    if (baseResp.getData().size() == 0) {
                        getView().getMap().clear();
                        //添加当前位置图标
                        if (currentLatLng != null) {
                            addCurrentLocationMarker();
                        }
                        getView().showMessage("\u6ca1\u6709\u627e\u5230\u60a8\u641c\u7d22\u7684\u597d\u53cb\u53d1\u7684\u7ea2\u5305");
                    } else {
                        getView().getMap().clear();
                        //添加当前位置图标
                        if (currentLatLng != null) {
                            addCurrentLocationMarker();
                        }
                        redPackets = baseResp.getData();
                        addRedPacketMarkers(2);
                    }
                }
            }
        });
    }

    /**
     * Unlike search, this does not clear the map, so new markers are drawn over whatever is
     * already there, in mode 1.
     */
    public void loadNearbyRedPackets(double latitude, double longitude, String city) {
        redPacketModel.getNearbyRedPackets(latitude, longitude, city).compose(getLifecycle()).subscribe(new ErrorHandler<BaseResp<List<RedPacketDTO>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<List<RedPacketDTO>> baseResp) {
                if (baseResp.getCode() == ResultCodes.SUCCESS_CODE) {
                    redPackets = baseResp.getData();
                    // An empty list shows a message and draws no markers.
                    if (redPackets.size() > 0) {
                        addRedPacketMarkers(1);
                    } else {
                        getView().showMessage("\u6682\u65e0\u60ca\u559c\u7ea2\u5305\u53ef\u9886");
                    }

                }

            }
        });
    }

    /**
     * 初始化地图
     */
    public void initMap() {
        // MapUtils.applyMapSettings reads these keys. Zoom is limited to 3 through 19, rotate,
        // title_gesture_setting and zoom controls are off, and the logo margin is -50.
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("max_zoom_setting", 19);
        parms.put("min_zoom_setting", 3);
        parms.put("rotate_gesture_setting", false);
        parms.put("title_gesture_setting", false);
        parms.put("zoom_controls_setting", false);
        parms.put("logo_margin_setting", -50);
        MapUtils.applyMapSettings(getView().getMap(), parms);
        //初始化地图的屏幕
        moveCameraToCurrent();
    }

    /**
     * 移动地图摄像头
     */
    public void moveCameraToCurrent() {
        // Zoom 15 matches moveCameraTo. currentLatLng must already be set by a location fix.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(currentLatLng, 15f);
        getView().getMap().animateCamera(cameraUpdate);
    }

    public void moveCameraTo(LatLng position) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, 15f);
        getView().getMap().animateCamera(cameraUpdate);
    }

    /**
     * The result is handled only when the top-level code is success. Then 11009 shows expired,
     * 11006 to 11008 show the status with the given password, 11000 shows success with the detail
     * id, and any other code shows the server's message.
     */
    public void openRedPacket(int type, long receiveUserId, int redPacketId, String password) {
        redPacketModel.openRedPacket(type, receiveUserId, redPacketId, password).compose(getLifecycle()).subscribe(new ErrorHandler<BaseResp<OpenRedPacket>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<OpenRedPacket> baseResp) {
                if (baseResp.getCode() == ResultCodes.SUCCESS_CODE) {
                    int code = baseResp.getData().getCode();
                    long redPacketDetailId = baseResp.getData().getRedPacketDetailId();
                    switch (code) {
                        case 11009:
                            getView().showRedPacketExpired();
                            break;
                        case 11006:
                        case 11007:
                        case 11008:
                            getView().showRedPacketStatus(password);
                            break;
                        case 11000:
                            getView().showOpenSuccess(type, redPacketDetailId);
                            break;
                        default:
                            getView().showMessage(baseResp.getData().getMessage());
                            break;

                    }
                }
            }
        });
    }

    /**
     * Called from the Glide targets once the view holds its images. The packet id is stored in the
     * marker's period so the tap handler can read it back.
     */
    void addRedPacketMarker(RedPacketDTO redPacketDTO, View view, long userId, LatLng position) {
        //给marker设置小动画
        Marker marker = getView().getMap().addMarker(new MarkerOptions().position(position).period(redPacketDTO.getRedPacketId()).icon(BitmapDescriptorFactory.fromView(view)).draggable(false));
        // Scales from 1.0 to 1.2 over one second and repeats forever. Repeat mode 2 plays each
        // repeat in reverse, so the marker pulses.
        Animation mScaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f);
        mScaleAnimation.setDuration(1000);//设置动画时间
        mScaleAnimation.setRepeatCount(-1);//无限重复
        mScaleAnimation.setRepeatMode(2);
        marker.setAnimation(mScaleAnimation);
        marker.startAnimation();

        // Each added marker sets the map's single click listener again. The most recent listener
        // handles taps on every marker and reads the packet id from the tapped marker's period.
        getView().getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                getView().selectMarker(marker);
                //请求点击红包
                int redPacketId = marker.getPeriod();
                requestRedPacketClick(redPacketId, userId, null);
                // Returning true consumes the tap, so the map does not also run its default marker
                // click handling.
                return true;
            }
        });
    }
}
