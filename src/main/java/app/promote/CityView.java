/*
 * Contract for a city screen that receives a city message, a region tree, a chosen region,
 * coordinates as strings, luck and partner data, and a refreshing flag.
 */
package app.promote;

import app.ui.view.BaseView;
import com.fenvetro.app.bean.AMapBean;
import com.fenvetro.app.bean.CityLuckBean;
import com.fenvetro.app.bean.CityMessageBean;
import com.fenvetro.app.bean.CityPartnerBean;

import java.util.List;

public interface CityView extends BaseView {
    void showCityMessage(CityMessageBean result);

    /**
     * The lists nest one level deeper per step, from provinces to cities to streets, and codeList
     * has the same depth as streets but holds AMapBean items.
     */
    void showCityTree(List<String> province,List<List<String>> cities,List<List<List<String>>> streets,List<List<List<AMapBean>>> codeList);

    void showCityRegion(String province,String city,String district);

    void showCityLocation(String lat,String lng);

    void showCityLuck(CityLuckBean bean);

    void showCityPartner(CityPartnerBean bean);

    void setRefreshing(boolean refreshing);
}
