package app.video.contract;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.fenvetro.provider.bean.FbctNumBean;
import com.fenvetro.video.bean.VideoCoinConfigBean;
import com.daltero.publishaccurate.event.PublishAccurateEvent;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.daltero.redpacket.event.PublishRedpacketEvent;

import java.util.List;

import app.ui.view.BaseView;

/**
 * View for publishing exposure. It supplies the city, POI, page index, keyword, publish text and
 * publish events, and it receives the loading, empty, content, retry and coin config states.
 */
public interface ExposureFeedView extends BaseView {

    void showTip(String tip);

    void onShowEmpty();

    void onShowContent();

    void onLoadStart();

    void onLoadEnd();

    void onRetry();

    void onLocationUpdated(AMapLocation aMapLocation);

    void showCoinConfig(List<VideoCoinConfigBean> coinConfigBeans);

    void onHideLoading();

    String getCityName();

    PoiItem getSelectedPoi();

    int getPageIndex();

    String getSearchKeyword();

    void showLoading6();

    PublishAccurateEvent getAccurateEvent();

    FbctNumBean getFbctNum();

    PublishAppEvent getAppEvent();

    String getPublishText();

    PublishRedpacketEvent getRedpacketEvent();
}
