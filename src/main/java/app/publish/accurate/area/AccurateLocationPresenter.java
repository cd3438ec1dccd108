/*
 * Runs a LocationHelper and forwards the district of each location fix to the LocationView,
 * keeping the last fix in the public location field. startLocating must be called before any
 * updates arrive. onDestroy stops the helper if one was created.
 */
package app.publish.accurate.area;

import com.amap.api.location.AMapLocation;

import app.helper.LocationHelper;
import app.helper.LocationListener;
import app.framework.mvp.base.BasePresenter;
import app.publish.accurate.ContextHolder;
import app.publish.accurate.area.view.LocationView;

public class AccurateLocationPresenter extends BasePresenter<LocationView> {

    private LocationHelper locationClient;
    public AMapLocation location;
    private String district;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    public void startLocating() {
        locationClient = new LocationHelper(ContextHolder.get().getContext(), new LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                AccurateLocationPresenter.this.location = location;
                // The district is read from every fix, so the view may receive the same name
                // repeatedly.
                district = location.getDistrict();
                getView().showDistrict(district);
            }
        });

        locationClient.start();
    }

}
