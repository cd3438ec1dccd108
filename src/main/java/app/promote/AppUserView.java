/*
 * Contract for a screen that supplies an application id and receives an app user, application
 * details, payment outcome notices and title-plus-message texts to display.
 */
package app.promote;

import app.ui.view.BaseView;
import com.fenvetro.app.bean.AppUserBean;
import com.fenvetro.provider.bean.ApplicationBean;

public interface AppUserView extends BaseView {
    String getApplicationId();

    void showAppUser(AppUserBean result);

    void showAppDetail(ApplicationBean result);

    void showResult(String title,String msg);

    void showPaySuccessDialog();

    void onPayResult();

    void showApplication(ApplicationBean application);

    void showPayResult();

    void onInfo(String title, String content);
}
