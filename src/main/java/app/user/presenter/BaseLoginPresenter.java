package app.user.presenter;

import com.amap.api.location.AMapLocation;
import com.fenvetro.user.bean.LoginUserBean;

import app.helper.LoginHelper;
import app.helper.LocationHelper;
import app.helper.LocationListener;
import app.config4.AppContext;
import app.framework.mvp.base.BasePresenter;
import app.ui.view.BaseView;

/**
 * Base for login presenters. Keeps a location client running while a view is attached, so
 * subclasses can send coordinates.
 */
public class BaseLoginPresenter<V extends BaseView> extends BasePresenter<V> {
    private static final String TAG = "BaseLoginPresonter";
    private LocationHelper locationClient;
    /**
     * Holds the latest fix. It is null until the first callback, so readers must handle null.
     */
    public AMapLocation lastLocation;

    @Override
    public void attachView(V view) {
        super.attachView(view);

        locationClient = new LocationHelper(AppContext.getInstance().getApplication()
                , new LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                lastLocation = aMapLocation;
            }
        });
        // A new client is created and started on every attach; detachView stops it.
        locationClient.start();
    }

    @Override
    public void detachView() {
        super.detachView();

        // Covers a detach with no prior attach, when locationClient is still null.
        if (locationClient != null)
            locationClient.stop();
    }

    public void saveLoginUser(LoginUserBean userBean) {
        LoginHelper.login(userBean.getToken(), userBean.getImUserId());
    }
}
