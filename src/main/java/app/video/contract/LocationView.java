/*
 * Callback a view implements to receive AMap location updates.
 */
package app.video.contract;

import com.amap.api.location.AMapLocation;

import app.ui.view.BaseView;

public interface LocationView extends BaseView {

    void onLocationChanged(AMapLocation aMapLocation);
}
