/*
 * Declares the callbacks a presenter uses to push categories, application info and coin
 * configurations into a screen, and the getters it uses to read the app's logo, name, id,
 * description, type and chosen category back. onDataLoaded and onLoadFinished carry no data and
 * only signal loading stages.
 */
package app.promote;

import app.ui.view.BaseView;
import com.fenvetro.app.bean.AppCoinConfigBean;
import com.fenvetro.app.bean.CategoryBean;
import com.fenvetro.app.event.AppDataEvent;
import com.fenvetro.provider.bean.ApplicationBean;

import java.util.List;

public interface AppCategoryView extends BaseView {

    void showCategories(List<CategoryBean> result);

    void showCategoryList(List<CategoryBean> list);

    void showApplicationInfo(ApplicationBean bean);

    AppDataEvent getAppDataEvent();

    String getAppLogo();

    String getAppName();

    String getAppId();

    String getAppDesc();

    ApplicationBean getApplicationBean();

    CategoryBean getCategory();

    String getAppType();

    void showCoinConfigs(List<AppCoinConfigBean> list);

    void onDataLoaded();

    void onLoadFinished();
}
