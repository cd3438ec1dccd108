/*
 * Screen contract that receives the list of dynamic categories to display.
 */
package app.dynamic.view;

import app.ui.view.BaseView;

import com.fenvetro.dynamic.bean.DynamicCategoryBean;

import java.util.List;

public interface DynamicCategoryView extends BaseView {

    void showCategories(List<DynamicCategoryBean> categoryBeanList);
}
