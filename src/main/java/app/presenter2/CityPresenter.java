/*
 * Feeds a city screen with location-based data. startLocation runs a single location request. Its
 * first fix stores the adcode, requests the city partner and city message for it, and shows the
 * region to the view, then discards the location client. loadDistricts downloads raw district JSON
 * and turns it into parallel province, city and district lists that the view shows as a tree.
 * loadCityLuck and loadHasLucky take a chatelain id and update the view only when data comes back.
 * The presenter's shared state is the location client and the adcode of the last fix.
 */
package app.presenter2;

import com.amap.api.location.AMapLocation;
import com.fenvetro.app.bean.AMapBean;
import com.fenvetro.app.bean.CityLuckBean;
import com.fenvetro.app.bean.CityMessageBean;
import com.fenvetro.app.bean.CityPartnerBean;
import com.fenvetro.app.bean.HasLuckyBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import app.api2.AppApi;
import app.api2.ApiFactory;
import app.common2.ErrorHandler;
import app.video.AppContext;
import app.helper.LocationHelper;
import app.helper.LocationListener;
import app.promote.CityView;

import io.reactivex.Observer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPresenter extends BasePresenter<CityView> {
    private AppApi api = ApiFactory.create();
    /**
     * Non-null only between a startLocation call and its first fix. It is destroyed on detach or
     * after that fix.
     */
    private LocationHelper locationClient;
    /**
     * Set from the most recent location fix and passed on to the partner and message requests.
     */
    private String adCode;

    @Override
    public void attachView(CityView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a presenter whose location was never started or has already been
        // cleared.
        if (locationClient != null) {
            locationClient.destroy();
        }
    }

    public void loadDistricts() {
        // The body is a raw ResponseBody rather than a BaseResp, so it is read by a plain
        // Observer. That observer's error, subscribe and complete callbacks are empty.
        api.getAmapDistricts()
                .compose(bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@org.jetbrains.annotations.NotNull io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(@org.jetbrains.annotations.NotNull ResponseBody responseBody) {
                        String districtJson = null;
                        try {
                            // string() reads the whole body at once. An IOException skips parsing,
                            // and the view is not updated.
                            districtJson = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                        parseDistricts(districtJson);
                    }

                    @Override
                    public void onError(@org.jetbrains.annotations.NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Walks districts[0] (the country), then its provinces, each province's cities and each city's
     * districts, building four lists indexed as [province][city][district]. A level with no
     * children gets one placeholder entry, "" or AMapBean("", ""), so no inner list is empty and
     * the indices stay aligned. For example, a province with no cities produces the city list
     * [""], the district list [[""]] and the bean list [[AMapBean("","")]].
     */
    private void parseDistrictJson(String s) {
        try {
            // A missing key or a wrong JSON type throws JSONException, which abandons the whole
            // parse and leaves the view unchanged.
            JSONObject json = new JSONObject(s);
            //第一级是国家，第二级是省份
            JSONArray countryList = json.getJSONArray("districts");
            //第一个为国家
            JSONObject guoJsonObj = (JSONObject) countryList.get(0);
            JSONArray proArray = guoJsonObj.getJSONArray("districts");
            List<String> provinceList = new ArrayList<>();
            //第一维为省份，第二维为城市，第三维为县级；amapBeans 中为县级的 adcode 和名称
            List<List<String>> cityLists = new ArrayList<>();
            List<List<List<String>>> districtLists = new ArrayList<>();
            List<List<List<AMapBean>>> amapBeans = new ArrayList<>();
            // Each province adds exactly one entry to provinceList, cityLists, districtLists and
            // amapBeans, so index i refers to the same province in all four.
            for (int i = 0; i < proArray.length(); i++) {
                List<String> cityList = new ArrayList<>();
                List<List<String>> districtList;
                List<List<AMapBean>> amapBeanList;
                districtList = new ArrayList<>();
                amapBeanList = new ArrayList<>();
                JSONObject proJsonObj = (JSONObject) proArray.get(i);
                String proName = (String) proJsonObj.get("name");
                provinceList.add(proName);
                JSONArray cityArray = proJsonObj.getJSONArray("districts");
                if (cityArray.length() > 0) {
                    for (int j = 0; j < cityArray.length(); j++) {
                        List<String> districtSmallList = new ArrayList<>();
                        List<AMapBean> amapBeanSmallList = new ArrayList<>();
                        JSONObject cityJsonObj = (JSONObject) cityArray.get(j);
                        String cityCode = (String) cityJsonObj.get("adcode");
                        String cityName = (String) cityJsonObj.get("name");
                        cityList.add(cityName);
                        JSONArray districtArray = cityJsonObj.getJSONArray("districts");
                        if (districtArray.length() > 0) {
                            for (int k = 0; k < districtArray.length(); k++) {
                                JSONObject distJsonObj = (JSONObject) districtArray.get(k);
                                String distCode = (String) distJsonObj.get("adcode");
                                String distName = (String) distJsonObj.get("name");
                                // The bean keeps the district's adcode next to its name, at the
                                // same index as the name in districtSmallList.
                                AMapBean aMapBean = new AMapBean(distCode, distName);
                                districtSmallList.add(distName);
                                amapBeanSmallList.add(aMapBean);
                            }
                        } else {
                            // A city with no districts gets one empty district, so a picker column
                            // for it still has an entry.
                            AMapBean aMapBean = new AMapBean("", "");
                            districtSmallList.add("");
                            amapBeanSmallList.add(aMapBean);
                        }
                        amapBeanList.add(amapBeanSmallList);
                        districtList.add(districtSmallList);
                    }
                } else {
                    // A province with no cities gets one empty city, which in turn holds one empty
                    // district, keeping the three levels in step.
                    cityList.add("");
                    List<String> districtSmallList = new ArrayList<>();
                    List<AMapBean> amapBeanSmallList = new ArrayList<>();
                    districtSmallList.add("");
                    amapBeanSmallList.add(new AMapBean("", ""));
                    amapBeanList.add(amapBeanSmallList);
                    districtList.add(districtSmallList);
                }
                cityLists.add(cityList);
                districtLists.add(districtList);
                amapBeans.add(amapBeanList);
            }
            // All four lists are built before the view is called, so the view gets the whole tree
            // in a single call.
            getView().showCityTree(provinceList, cityLists, districtLists, amapBeans);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void loadCityMessage(String adCode) {
        api.getCityMessage(adCode)
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<CityMessageBean>>(getView()) {
                    @Override
                    public void onNext(@org.jetbrains.annotations.NotNull BaseResp<CityMessageBean> resp) {
                        // The data is passed on even when null, unlike loadCityLuck, so the view
                        // must cope with a null message.
                        getView().showCityMessage(resp.getData());
                    }
                });
    }


    public void loadCityPartner(String adCode) {
        // Loading is shown before the request, and the ErrorHandler built on the view is attached
        // to its outcome.
        getView().showLoading();
        api.getCityPartner(adCode)
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<CityPartnerBean>>(getView()) {
                    @Override
                    public void onNext(@org.jetbrains.annotations.NotNull BaseResp<CityPartnerBean> resp) {
                        getView().showCityPartner(resp.getData());
                    }
                });

    }

    public void loadCityLuck(int chatelainId) {
        api.getCityLuck(chatelainId)
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<CityLuckBean>>(getView()) {
                    @Override
                    public void onNext(@org.jetbrains.annotations.NotNull BaseResp<CityLuckBean> resp) {
                        // A null payload leaves the view as it is.
                        if (resp.getData() != null) {
                            getView().showCityLuck(resp.getData());
                        }
                    }
                });
    }

    public void loadHasLucky(int chatelainId) {

        api.getHasLucky(chatelainId)
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<HasLuckyBean>>(getView()) {
                    @Override
                    public void onNext(@org.jetbrains.annotations.NotNull BaseResp<HasLuckyBean> resp) {
                        if (resp.getData() != null) {
                            // The server's hasLucky flag is passed straight to setRefreshing.
                            boolean flag = resp.getData().getHasLucky();
                            getView().setRefreshing(flag);
                        }
                    }
                });
    }

    private void parseDistricts(String districtJson) {
        parseDistrictJson(districtJson);
    }

    public void startLocation() {
        // Any earlier client is destroyed first, so at most one location request is active at a
        // time.
        if (locationClient != null) {
            locationClient.destroy();
            locationClient = null;
        }
        locationClient = new LocationHelper(AppContext.getInstance().getApplication(),
                new LocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        // Each fix stores the adcode and starts the partner and message requests
                        // for it at once.
                        adCode = aMapLocation.getAdCode();
                        loadCityPartner(adCode);
                        loadCityMessage(adCode);
                        getView().showCityRegion(aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict());
                        getView().showCityLocation(aMapLocation.getDistrict(), aMapLocation.getAdCode());
                        // The client is destroyed and cleared after the first fix, so a later
                        // startLocation builds a new one. The null check guards against the field
                        // already being cleared.
                        if (locationClient != null) {
                            locationClient.destroy();
                            locationClient = null;
                        }
                    }
                });
        // start() is called only after the field is assigned, so the callback sees this client and
        // can destroy it.
        locationClient.start();
    }
}
