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
 * View for publishing exposure. It supplies the title, POI, page index, cover image path, transcoded
 * video path and publish events, and it shows the upload progress, the publish outcome prompts and
 * the coin config.
 */
public interface ExposureFeedView extends BaseView {

    void showProgress(String text);

    void showRechargePrompt();

    void showCityNoNumberDialog();

    void showAppPopularizeNoNumberDialog();

    void onPublishSuccess();

    void showSetPayPasswordPrompt();

    void onLocationUpdated(AMapLocation aMapLocation);

    void showCoinConfig(List<VideoCoinConfigBean> coinConfigBeans);

    void refreshPublishData();

    String getTitleText();

    PoiItem getSelectedPoi();

    int getPageIndex();

    String getCoverImagePath();

    void dismissLoading();

    PublishAccurateEvent getAccurateEvent();

    FbctNumBean getFbctNum();

    PublishAppEvent getAppEvent();

    String getTranscodedPath();

    PublishRedpacketEvent getRedpacketEvent();
}
