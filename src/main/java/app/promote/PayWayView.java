/*
 * Contract for a screen that shows one pay-way result from its presenter.
 */
package app.promote;

import app.ui.view.BaseView;
import com.fenvetro.user.bean.PayWayBean;

public interface PayWayView extends BaseView {

    void showPayWay(PayWayBean result);
}
