/*
 * Loads location-based video lists for a view, keyed by an area code from a one-shot location
 * request. refreshVideoList requests location first when no code is known. The location callback
 * stores the code and calls loadVideoList, which appends results. isLoading is set on subscribe
 * and cleared on error or completion, which keeps loadVideoList from running two requests at once.
 * refreshVideoList neither checks nor sets it.
 */
package app.presenter;

import com.amap.api.location.AMapLocation;
import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.video.bean.VideoBean;
import com.velradex.core.data.protocol.BaseResp;

import app.feed.view.VideoPondView;
import app.helper.LocationHelper;
import app.helper.LocationListener;
import app.common2.ErrorHandler;
import com.blankj.utilcode.util.ObjectUtils;
import app.video.AppContext;
import app.video.presenter.VideoActionPresenter;

import io.reactivex.annotations.NonNull;

public class VideoListPresenter extends VideoActionPresenter<VideoPondView> {
    /**
     * Empty until a location fix arrives, and while empty refreshVideoList only requests location.
     * If a fix yields an empty code, the next refresh requests location again.
     */
    private String adCode = "";
    /**
     * At most one helper is kept. It is destroyed before a new one is created and again after the
     * first fix.
     */
    private LocationHelper locationClient;
    /**
     * Cleared only in onError and onComplete. A request that ends in neither would leave later
     * loadVideoList calls returning early.
     */
    private boolean isLoading = false;



    @Override
    public void attachView(VideoPondView view) {
        super.attachView(view);
    }

    public void loadVideoList(){
        if (isLoading){
            // A call made while a load is in flight only stops the view's loading indicator.
            getView().stopLoading();
            return;
        }
        // apiService is inherited from VideoActionPresenter.
        apiService.getVideosByAdcode(adCode).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<ListDto<VideoBean>>>(getView()) {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                super.onSubscribe(disposable);
                isLoading = true;
            }

            @Override
            public void onError(Throwable e){
                super.onError(e);
                isLoading = false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                isLoading = false;
            }

            @Override
            public void onNext(@NonNull BaseResp<ListDto<VideoBean>> listDtoBaseResp) {
                // Empty data or an empty record list leaves the view's list unchanged.
                if (ObjectUtils.isEmpty(listDtoBaseResp.getData()))
                    return;
                if (ObjectUtils.isEmpty(listDtoBaseResp.getData().getRecords()))
                    return;
                getView().appendVideos(listDtoBaseResp.getData().getRecords());
            }
        });
    }

    public void refreshVideoList() {
        if (ObjectUtils.isEmpty(adCode)){
            requestLocation();
            return;
        }
        apiService.getVideosByAdcode(adCode).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<ListDto<VideoBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<ListDto<VideoBean>> listDtoBaseResp) {
                if (ObjectUtils.isEmpty(listDtoBaseResp.getData()))
                    return;
                if (ObjectUtils.isEmpty(listDtoBaseResp.getData().getRecords()))
                    return;
                // Results go to refreshVideos here, whereas loadVideoList passes them to
                // appendVideos.
                getView().refreshVideos(listDtoBaseResp.getData().getRecords());
            }
        });
    }

    private void requestLocation() {
        if (locationClient!=null) {
            locationClient.destroy();
            locationClient = null;
        }
        locationClient = new LocationHelper(AppContext.getInstance().getApplication(), new LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                adCode = aMapLocation.getAdCode();
                // Destroyed on the first callback, so only one fix is used per request.
                if (locationClient != null) {
                    locationClient.destroy();
                    locationClient = null;
                }
                // If the view has been detached when the fix arrives, the load is skipped, though
                // adCode is still stored for the next call.
                if (getView() != null) {
                    loadVideoList();
                }
            }
        });
        locationClient.start();
    }
}
