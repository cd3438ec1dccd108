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
 * The getters supply the publish form's current input (text, media, location, topic and attached
 * events). The show, dismiss and clear methods drive the dialogs and reset the form.
 */
public interface PublishView extends BaseView {

    String getTitleText();

    String getContentText();

    List<LocalMedia> getSelectedMedia();

    PoiItem getPoiItem();

    String getTopicName();

    FbctNumBean getFbctNum();

    PublishAccurateEvent getAccurateEvent();

    PublishAppEvent getAppEvent();

    PublishRedpacketEvent getRedPacketEvent();

    int getSelectType();

    void showCoinConfig(List<DynamicCoinConfigBean> coinConfigBeanList);

    void showCategoryPicker();

    void showLoading3();

    void showPublishing();

    void dismissDialog();

    void showPermissionDenied();

    void clearInputs();

    void clearLocation();

    void setLocation(AMapLocation aMapLocation);

    void showUploadingText(String topic);

    void showAddressPicker();

    void onPublishFailed();
}
