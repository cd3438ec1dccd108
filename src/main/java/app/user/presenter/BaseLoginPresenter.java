/*
 * Base for login presenters that need a position. Attaching a view starts a LocationHelper whose
 * callback keeps the newest fix in lastLocation, and detaching stops it. Subclasses read
 * lastLocation when they build login requests and call canRequest first, which passes only while
 * location permission is held. saveLoginUser hands the token and IM user id to LoginHelper.
 */
package app.user.presenter;

import android.Manifest;
import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.fenvetro.user.bean.LoginUserBean;

import app.helper.LoginHelper;
import app.helper.LocationHelper;
import app.helper.LocationListener;
import app.video.AppContext;
import app.framework.mvp.base.BasePresenter;
import app.ui.view.BaseView;

import pub.devrel.easypermissions.EasyPermissions;

public class BaseLoginPresenter<V extends BaseView> extends BasePresenter<V> {
    private static final String TAG = "BaseLoginPresonter";
    private LocationHelper locationClient;
    /**
     * Stays null until the first callback arrives; subclasses send fixed coordinates while it is
     * null.
     */
    public AMapLocation lastLocation;

    @Override
    public void attachView(V view) {
        super.attachView(view);

        // A new helper is built on each attach, using the application context rather than the
        // view.
        locationClient = new LocationHelper(AppContext.getInstance().getApplication()
                , new LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                lastLocation = aMapLocation;
            }
        });
        locationClient.start();
    }

    @Override
    public void detachView() {
        super.detachView();

        // Null when detachView runs without an earlier attachView.
        if (locationClient != null)
            locationClient.stop();
    }

    /**
     * True when the location permission is held. Otherwise asks for it (when the view is an
     * Activity) and returns false, so the request waits for the next tap.
     */
    public boolean checkLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(AppContext.getInstance().getApplication(), perms))
            return true;
        if (getView() instanceof Activity)
            EasyPermissions.requestPermissions((Activity) getView(), "登录需要获取您的位置信息", 101, perms);
        return false;
    }

    /**
     * The login and SMS requests need the location permission first.
     */
    public boolean canRequest() {
        return checkLocationPermission();
    }

    public void saveLoginUser(LoginUserBean userBean) {
        LoginHelper.login(userBean.getToken(), userBean.getImUserId());
    }
}
