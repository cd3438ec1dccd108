/*
 * Loads location-based video content for an activity view, using apiService from
 * VideoActionPresenter. loadNearbyVideos needs a location fix. Without one it starts a one-shot
 * location lookup whose listener stores the fix and calls loadNearbyVideos again, which then loads
 * the chatelain info and the first page. loadPondVideos uses the same endpoint to deliver more
 * records and uses a loading flag to drop overlapping calls. The remaining methods fire
 * independent requests tied to the presenter lifecycle.
 */
package app.video.presenter;

import com.amap.api.location.AMapLocation;
import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.video.bean.ChatelainBean;
import com.fenvetro.video.bean.TodayWorkProgressBean;
import com.fenvetro.video.bean.VideoBean;
import com.velradex.core.data.protocol.BaseResp;

import com.blankj.utilcode.util.ObjectUtils;

import app.common2.ErrorHandler;
import app.helper.LocationHelper;
import app.helper.LocationListener;
import app.video.AppContext;
import app.video.contract.ActivityVideoView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class VideoPondPresenter extends VideoActionPresenter<ActivityVideoView> {
    private static final String TAG = "VideoPondPresenter";

    /**
     * Filled by the first fix in requestLocation and null until then. Without it, getAdCode and
     * loadPondVideos fall back to an empty adcode.
     */
    private AMapLocation location;
    private LocationHelper locationHelper;

    /**
     * True from subscription until error or completion of a loadPondVideos request. A second call
     * is refused while it is true.
     */
    private boolean loading = false;

    /**
     * The dimension parameter receives the latitude, as loadNearbyVideos passes it.
     */
    private void loadChatelain(double longitude, double dimension) {
        apiService.getChatelainInfo(longitude, dimension)
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<ChatelainBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ChatelainBean> chatelainBeanBaseResp) {
                        if (ObjectUtils.isEmpty(chatelainBeanBaseResp.getData())) {
                            return;
                        }
                        getView().showChatelain(chatelainBeanBaseResp.data);
                    }
                });
    }

    private void requestLocation() {
        // An earlier helper is stopped and dropped first, so repeated calls do not leave several
        // lookups running.
        if (locationHelper != null) {
            locationHelper.stop();
            locationHelper = null;
        }

        locationHelper = new LocationHelper(AppContext.getInstance().getApplication(), new LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The helper is stopped after the first fix, which makes this a one-shot lookup.
                // loadNearbyVideos then runs again and finds location set.
                location = aMapLocation;
                if (locationHelper != null) {
                    locationHelper.stop();
                    locationHelper = null;
                }
                loadNearbyVideos();
            }
        });
        locationHelper.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.stop();
        }
    }

    /**
     * No location lookup starts on attach. It starts lazily from loadNearbyVideos.
     */
    @Override
    public void attachView(ActivityVideoView view) {
        super.attachView(view);
    }

    public void loadTodayProgress() {
        apiService.getTodayProgress()
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<TodayWorkProgressBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<TodayWorkProgressBean> todayWorkProgressBeanBaseResp) {
                        // The data is passed through as received, with no emptiness check.
                        getView().showWorkProgress(todayWorkProgressBeanBaseResp.data);
                    }
                });
    }

    public String getAdCode() {
        if (location == null) {
            return "";
        }
        return location.getAdCode();
    }

    public void loadPondVideos() {
        // A call while a request is in flight makes no request and only tells the view to stop its
        // loading indicator.
        if (loading) {
            getView().stopLoading();
            return;
        }

        // Without a fix, the adcode is sent as an empty string, and no location lookup is
        // requested, unlike in loadNearbyVideos.
        apiService.getVideosByAdcode(location == null ? "" : location.getAdCode())
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<ListDto<VideoBean>>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        loading = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading = false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loading = false;
                    }

                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<VideoBean>> listBaseResp) {
                        if (ObjectUtils.isEmpty(listBaseResp.getData()) || ObjectUtils.isEmpty(listBaseResp.getData().getRecords())) {
                            return;
                        }
                        // Same endpoint as loadNearbyVideos, but the records go to showMorePage
                        // instead of showVideoPage.
                        getView().showMorePage(listBaseResp.getData().getRecords());
                    }
                });
    }

    public void loadNearbyVideos() {
        // With no fix yet, this only requests one. The listener calls back into this method, so
        // the chatelain and video loads run after the fix arrives.
        if (ObjectUtils.isEmpty(location)) {
            requestLocation();
            return;
        }

        // Chatelain info loads in parallel with the videos. Its result is shown independently and
        // only when its data is non-empty.
        loadChatelain(location.getLongitude(), location.getLatitude());

        apiService.getVideosByAdcode(location.getAdCode())
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<ListDto<VideoBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<VideoBean>> listBaseResp) {
                        if (ObjectUtils.isEmpty(listBaseResp.getData()) || ObjectUtils.isEmpty(listBaseResp.getData().getRecords())) {
                            return;
                        }
                        getView().showVideoPage(listBaseResp.getData().getRecords());
                    }
                });
    }

    public void reportVideoShow() {
        apiService.settleActivity()
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    // The response body is ignored, and only ErrorHandler reacts, on failure.
                    @Override
                    public void onNext(@NonNull BaseResp<String> stringBaseResp) {

                    }
                });
    }

    public void reportVideoClick() {
        apiService.settleTask()
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    // As in reportVideoShow, success has no effect on the view.
                    @Override
                    public void onNext(@NonNull BaseResp<String> stringBaseResp) {

                    }
                });
    }

}
