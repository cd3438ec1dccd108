/*
 * Callbacks through which AreaListPresenter delivers province, city and district lists, with one
 * method per level.
 */
package app.publish.accurate.area.view;

import com.daltero.publishaccurate.bean.AccurateAreaBean;

import app.ui.view.BaseView;

import java.util.List;

public interface AreaListView extends BaseView {

    void showProvinces(List<AccurateAreaBean> data);

    void showCities(List<AccurateAreaBean> data);

    void showDistricts(List<AccurateAreaBean> data);
}
