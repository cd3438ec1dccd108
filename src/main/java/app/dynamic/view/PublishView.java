package app.dynamic.view;

import app.ui.view.BaseView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.fenvetro.dynamic.bean.DynamicCoinConfigBean;
import com.fenvetro.provider.bean.FbctNumBean;
import com.daltero.publishaccurate.event.PublishAccurateEvent;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.daltero.redpacket.event.PublishRedpacketEvent;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The getters supply the publish form's current input (text, media, location, category, current
 * tab and attached events). The show and dismiss methods drive the dialogs and the upload progress.
 */
public interface PublishView extends BaseView {

    String getTitleText();

    String getContentText();

    List<LocalMedia> getSelectedMedia();

    PoiItem getPoiItem();

    String getCategoryId();

    FbctNumBean getFbctNum();

    PublishAccurateEvent getAccurateEvent();

    PublishAppEvent getAppEvent();

    PublishRedpacketEvent getRedPacketEvent();

    int getCurrentTab();

    void showCoinConfig(List<DynamicCoinConfigBean> coinConfigBeanList);

    void showRechargePrompt();

    void showAppPromotionNoNumberDialog();

    void showSwitchUsualDynamicDialog();

    void showSetPayPasswordPrompt();

    void showCityNoNumberDialog();

    void onPublishSuccess();

    void dismissLoading();

    void setLocation(AMapLocation aMapLocation);

    void showProgress(String message);

    void reloadAccurateOptions();

    void showTooFewMediaTip();
}
