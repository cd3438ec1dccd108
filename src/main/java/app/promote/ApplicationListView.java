/*
 * Contract for a screen that receives a list of applications, a separate hot list and error text.
 */
package app.promote;

import app.ui.view.BaseView;
import com.fenvetro.provider.bean.ApplicationBean;

import java.util.List;

public interface ApplicationListView extends BaseView {
    void showApps(List<ApplicationBean> result);

    void showHotApps(List<ApplicationBean> result);

    void showError(String msg);
}
