/*
 * Runs a location helper for the presenter's lifetime and forwards each location update to the
 * attached LocationView. attachView creates and starts the helper, and onDestroy releases it.
 */
package app.video.presenter;

import com.amap.api.location.AMapLocation;

import app.helper.LocationHelper;
import app.helper.LocationListener;
import app.framework.mvp.base.BasePresenter;
import app.video.AppContext;
import app.video.contract.LocationView;

/**
 * 高德地图位置服务
 */
public class LocationPresenter extends BasePresenter<LocationView> {
    private LocationHelper locationHelper;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that comes without an earlier attachView.
        if (null != locationHelper)
            locationHelper.release();
    }

    @Override
    public void attachView(LocationView view) {
        super.attachView(view);
        // The helper gets the application context rather than the view's context.
        locationHelper = new LocationHelper(AppContext.getInstance().getApplication(), new LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                getView().onLocationChanged(aMapLocation);
            }
        });
        locationHelper.start();
    }


}
