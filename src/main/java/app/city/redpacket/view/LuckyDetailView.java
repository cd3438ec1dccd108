/*
 * View contract for a screen that displays a single lucky-detail bean.
 */
package app.city.redpacket.view;

import com.fenvetro.city.bean.LuckyDetailBean;

import app.ui.view.BaseView;

public interface LuckyDetailView extends BaseView {
    void showLuckyDetail(LuckyDetailBean luckyDetailBean);
}
