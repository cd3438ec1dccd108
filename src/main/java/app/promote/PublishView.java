/*
 * Contract for a publishing screen that shows categories and coin configurations. It hands back
 * the app's type, logo, name and description, the chosen category, the exposure choice, and the
 * accurate-publish, app-data and red-packet events.
 */
package app.promote;

import app.ui.view.BaseView;
import com.fenvetro.app.bean.AppCoinConfigBean;
import com.fenvetro.app.bean.AppExposureNumBean;
import com.fenvetro.app.bean.CategoryBean;
import com.fenvetro.app.event.AppDataEvent;
import com.daltero.publishaccurate.event.PublishAccurateEvent;
import com.daltero.redpacket.event.PublishRedpacketEvent;

import java.util.List;

public interface PublishView extends BaseView {

    void showCategories(List<CategoryBean> result);

    void showCategoryList(List<CategoryBean> list);

    String getAppType();

    PublishAccurateEvent getPublishAccurateEvent();

    AppDataEvent getAppDataEvent();

    CategoryBean getCategory();

    void showCoinConfigs(List<AppCoinConfigBean> list);

    /**
     * getExposureCount returns a bare int, while getExposureNum returns the selected option bean,
     * which carries its own num.
     */
    int getExposureCount();

    AppExposureNumBean getExposureNum();

    String getAppLogo();

    String getAppName();

    String getAppDesc();
    PublishRedpacketEvent getRedPacketEvent();

    void onDataLoaded();

    void onLoadFinished();
}
