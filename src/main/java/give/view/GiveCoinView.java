/*
 * Receives the non-empty coin type list for display.
 */
package give.view;

import com.daltero.dalvidex.bean.GiveCoinBean;

import app.ui.view.BaseView;

import java.util.List;

public interface GiveCoinView extends BaseView {
    void showCoinTypes(  List<GiveCoinBean> giftBeans);
}
