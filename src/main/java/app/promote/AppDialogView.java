/*
 * Contract for a dialog that supplies an application id, shows the loaded application and can
 * close itself.
 */
package app.promote;

import app.ui.view.BaseView;
import com.fenvetro.provider.bean.ApplicationBean;

public interface AppDialogView extends BaseView {

    String getApplicationId();

    void showApplication(ApplicationBean bean);

    void dismissDialog();
}
