/*
 * Loads the three-level area tree from AreaApi and pushes each level to the AreaListView. Loading
 * cascades downward: a province list triggers loading the first province's cities, which in turn
 * triggers loading the first city's districts. Each request is bound to the presenter lifecycle
 * through getLifecycleTransformer, and failures go to ErrorHandler along with the view. Calling
 * loadCities or loadDistricts directly with another id restarts the cascade from that level.
 */
package app.publish.accurate.area;

import com.daltero.publishaccurate.bean.AccurateAreaBean;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.publish.accurate.api.ApiFactory;
import app.publish.accurate.api.AreaApi;
import app.publish.accurate.area.view.AreaListView;
import app.utils.common.core.StringUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class AreaListPresenter extends BasePresenter<AreaListView> {

    private AreaApi areaApi = ApiFactory.getAreaApi();

    public void loadProvinces() {
        // Level 1 with an empty parent id asks for the top-level list. Levels 2 and 3 below pass
        // the parent's id to fetch cities and districts.
        areaApi.getAreas("", 1)
                .compose(getLifecycleTransformer())
                .subscribe(new ErrorHandler<BaseResp<List<AccurateAreaBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<List<AccurateAreaBean>> resp) {
                        // When StringUtils.isEmpty reports no data, nothing is shown and the
                        // cascade stops at this level.
                        if (StringUtils.isEmpty(resp.getData())) {
                            return;
                        }
                        getView().showProvinces(resp.getData());
                        loadCities(resp.getData().get(0).getProvinceId());
                    }
                });
    }

    public void loadCities(String provinceId) {
        areaApi.getAreas(provinceId, 2)
                .compose(getLifecycleTransformer())
                .subscribe(new ErrorHandler<BaseResp<List<AccurateAreaBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<List<AccurateAreaBean>> resp) {
                        if (StringUtils.isEmpty(resp.getData())) {
                            return;
                        }
                        getView().showCities(resp.getData());
                        loadDistricts(resp.getData().get(0).getCityId());
                    }
                });
    }

    public void loadDistricts(String cityId) {
        areaApi.getAreas(cityId, 3)
                .compose(getLifecycleTransformer())
                .subscribe(new ErrorHandler<BaseResp<List<AccurateAreaBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<List<AccurateAreaBean>> resp) {
                        if (StringUtils.isEmpty(resp.getData())) {
                            return;
                        }
                        // Districts are the leaf level, so nothing further is loaded.
                        getView().showDistricts(resp.getData());
                    }
                });
    }

}
