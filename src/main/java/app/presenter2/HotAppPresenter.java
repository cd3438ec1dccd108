/*
 * Loads the popular and recommended app lists for the user's area. loadHotApps needs an adcode.
 * When none is known yet, it starts a location request and returns, and the first fix stores the
 * adcode and calls loadHotApps again, so the first call fetches only on this second pass. A
 * successful response shows each non-empty list and saves the area id and chatelain id to
 * AccountCache.
 */
package app.presenter2;

import com.amap.api.location.AMapLocation;
import com.fenvetro.app.bean.HotAppListDot;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;
import app.api2.AppApi;
import app.api2.ApiFactory;
import app.common2.ErrorHandler;
import app.video.AppContext;
import app.helper.LocationHelper;
import app.helper.LocationListener;
import app.promote.ApplicationListView;
import core.util.AccountCache;

public class HotAppPresenter extends BasePresenter<ApplicationListView> {
    private AppApi api = ApiFactory.create();
    private LocationHelper locationClient;
    /**
     * Once a fix has set it, later loadHotApps calls fetch directly without locating again.
     */
    private String adCode;

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a presenter whose location was never started or was already
        // cleared after a fix.
        if (locationClient != null) {
            locationClient.destroy();
        }
    }

    public void loadHotApps() {
        // An empty adcode means there has been no usable fix yet, so location runs first and this
        // call returns without fetching.
        if (ObjectUtils.isEmpty(adCode)) {
            startLocation();
            return;
        }
        api.getHotAppList(adCode)
                .subscribe(new ErrorHandler<BaseResp<HotAppListDot>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<HotAppListDot> resp) {
                        if (ObjectUtils.isEmpty(resp.getData())) {
                            return;
                        }
                        // Each list is shown only when ObjectUtils.isNotEmpty holds for it, so one
                        // empty list does not stop the other from showing.
                        if (ObjectUtils.isNotEmpty(resp.getData().getPopular())) {
                            getView().showApps(resp.getData().getPopular());
                        }
                        if (ObjectUtils.isNotEmpty(resp.getData().getRecommend())) {
                            getView().showHotApps(resp.getData().getRecommend());
                        }
                        // Both ids are saved whenever data is present, even when both lists are
                        // empty.
                        AccountCache.saveAreaId(resp.getData().getAreaId());
                        AccountCache.saveChatelainId(resp.getData().getChatelainId());
                    }
                });
    }

    private void startLocation() {
        // Any earlier client is destroyed first, so only one location request runs at a time.
        if (locationClient != null) {
            locationClient.destroy();
            locationClient = null;
        }
        locationClient = new LocationHelper(AppContext.getInstance().getApplication(),
                new LocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        adCode = aMapLocation.getAdCode();
                        getView().showError(aMapLocation.getDistrict());
                        // The client is destroyed and cleared after the first fix, so each
                        // startLocation call leads to at most one reload from this client.
                        if (locationClient != null) {
                            locationClient.destroy();
                            locationClient = null;
                        }
                        // Without this check an empty adcode would call loadHotApps, which would
                        // call startLocation again and could keep locating in a loop.
                        if (ObjectUtils.isNotEmpty(adCode)) {
                            loadHotApps();
                        }
                    }
                });
        locationClient.start();
    }
}
