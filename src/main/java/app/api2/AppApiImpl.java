/*
 * Implements AppApi by turning each call into one request on an AppService instance and returning
 * the resulting RxJava chain. Each method puts its arguments into a ParmsMap, passes them
 * directly, or serializes them into a JSON RequestBody. It then creates a new AppService from a
 * RetrofitClient and calls a single endpoint. All methods except getAmapDistricts use the default
 * client and flatMap the reply through BaseRespMapper into a BaseResp. Every chain goes through
 * RxUtils.wrap before it is returned, and the class has no fields, so calls share no state.
 */
package app.api2;

import com.fenvetro.app.bean.AppCoinConfigBean;
import com.fenvetro.app.bean.AppExposureConfigBean;
import com.fenvetro.app.bean.AppExposurePriceBean;
import com.fenvetro.app.bean.AppUserBean;
import com.fenvetro.app.bean.ApplypartnerBean;
import com.fenvetro.app.bean.CategoryBean;
import com.fenvetro.app.bean.CityLuckBean;
import com.fenvetro.app.bean.CityMessageBean;
import com.fenvetro.app.bean.CityPartnerBean;
import com.fenvetro.app.bean.EditAppResultBean;
import com.fenvetro.app.bean.HasLuckyBean;
import com.fenvetro.app.bean.HotAppListDot;
import com.fenvetro.city.bean.LuckyBean;
import com.fenvetro.app.bean.MallCoinBean;
import com.fenvetro.app.bean.MallMultipleCoinDto;
import com.fenvetro.app.bean.MallPayResult;
import com.fenvetro.user.bean.PayWayBean;
import com.fenvetro.app.bean.PublishAppResultBean;
import com.fenvetro.app.bean.RewardVideoBean;
import com.fenvetro.app.bean.WebPayResult;
import com.fenvetro.provider.bean.ApplicationBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.net.api.AppService;
import app.net.rx.BaseRespMapper;
import app.net.rx.BodyToObservableMapper;
import app.net.rx.RxUtils;
import app.net.http.client.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AppApiImpl implements AppApi {

    @Override
    public Observable<BaseResp<CityMessageBean>> getCityMessage(String adCode) {
        ParmsMap parmsMap = new ParmsMap();
        // The key is adCode with a capital C, while getCityPartner and getHotAppList send adcode;
        // keys go out as written, so changing the case changes the request.
        parmsMap.put("adCode", adCode);
        return RxUtils.wrap(
                RetrofitClient.getDefault()
                        .create(AppService.class)
                        .judgeCityPartner(parmsMap)
                        .flatMap(new BaseRespMapper<CityMessageBean>()));
    }

    @Override
    public Observable<ResponseBody> getAmapDistricts() {

        ParmsMap parmsMap = new ParmsMap();

        // All three query values are constants, so repeated calls send identical requests.
        parmsMap.put("subdistrict", 3);
        parmsMap.put("key", "YOUR_AMAP_KEY");
        parmsMap.put("extensions", "base");

        // Unlike every other method here, this one builds its client with forBaseUrl instead of
        // getDefault. It unwraps the reply with BodyToObservableMapper, so callers receive the raw
        // ResponseBody to parse themselves rather than a BaseResp.
        return RxUtils.wrap(
                RetrofitClient.forBaseUrl("https://restapi.amap.com/")
                        .create(AppService.class)
                        .getDistrictConfig(parmsMap)
                        .flatMap(new BodyToObservableMapper()));
    }


    @Override
    public Observable<BaseResp<MallMultipleCoinDto>> getMallMultipleCoin(String orderId) {
        ParmsMap parmsMap = new ParmsMap();
        // orderId stays a String here, whereas getWebPayResult takes its order id as a long.
        parmsMap.put("orderId", orderId);
        return RxUtils.wrap(
                RetrofitClient.getDefault()
                        .create(AppService.class)
                        .getPayRate(parmsMap)
                        .flatMap(new BaseRespMapper<MallMultipleCoinDto>()));
    }

    @Override
    public Observable<BaseResp<HasLuckyBean>> getHasLucky(int sourceType) {
        // sourceType goes as a JSON body rather than a ParmsMap: JSONObject converts the one-entry
        // map, so sourceType 2 becomes the body {"sourceType":2}, sent with a UTF-8 JSON content
        // type.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("sourceType", sourceType);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body
                = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        return RxUtils.wrap(
                RetrofitClient.getDefault()
                        .create(AppService.class)
                        .getCityLuckyInfo(body)
                        .flatMap(new BaseRespMapper<HasLuckyBean>()));
    }

    @Override
    public Observable<BaseResp<AppExposureConfigBean>> getAppExposureConfig(int applicationType) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("applicationType", applicationType);
        // BaseRespMapper's type argument is inferred from the declared return type here and in the
        // methods below, so changing a return type also retypes the mapper.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .getPublishExposureConfig(parmsMap)
                .flatMap(new BaseRespMapper<>()));

    }

    @Override
    public Observable<BaseResp<String>> queryText(String applicationCode) {
        // applicationCode is handed to deleteApplication directly, with no ParmsMap, and that
        // endpoint's reply becomes the String payload.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .deleteApplication(applicationCode)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> getUserInfoText(String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("userCode", userCode);
        // followUser receives userCode under the same key that getAppUser uses.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .followUser(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> getStringByKey(String applicationCode) {
        // collectApplication receives applicationCode directly, as deleteApplication does in
        // queryText.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .collectApplication(applicationCode)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<ApplicationBean>> getApplicationInfo(String applicationCode) {
        // Uses getApplicationDetail, a different endpoint from the getApplication call behind
        // getApplicationById, though both yield ApplicationBean.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .getApplicationDetail(applicationCode)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<PublishAppResultBean>> publishApp(ParmsMap params) {
        // The caller's ParmsMap is forwarded unchanged and no keys are added, so the caller must
        // supply every field applyApplication needs.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .applyApplication(params)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<RewardVideoBean>> getRewardVideo(String applicationCode) {
        // finishRewardVideo receives applicationCode directly.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .finishRewardVideo(applicationCode)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<EditAppResultBean>> editApp(ParmsMap params) {
        // Like publishApp, forwards the caller's ParmsMap untouched, here to editApplication.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .editApplication(params)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<WebPayResult>> getWebPayResult(long orderId, int payMethod) {
        // orderId and payMethod go to the service as separate arguments, not through a ParmsMap.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .getWebPayResult(orderId, payMethod)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<AppUserBean>> getAppUser(String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("userCode", userCode);
        // getUserByUserCode gets userCode under the key userCode.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .getUserByUserCode(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<MallCoinBean>>> getMallCoins() {
        // No parameters are sent; the reply is mapped to a list of MallCoinBean.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .getMallCoins()
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<AppCoinConfigBean>>> getAppCoinConfigs(ParmsMap params) {
        // The caller's params go unchanged to getPublishCoinConfig, and the reply is a list of
        // AppCoinConfigBean.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .getPublishCoinConfig(params)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<CategoryBean>>> getCategories(String parentCode) {
        // parentCode goes directly to getSecondCategory; getCategoryList below fetches categories
        // with no parent argument.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .getSecondCategory(parentCode)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<PayWayBean>> getPayWays() {
        // getPayTypes takes no parameters and its payload becomes a single PayWayBean.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .getPayTypes()
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<MallPayResult>> payMall(ParmsMap params) {
        // Forwards the caller's params unchanged to the service's payMall.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .payMall(params)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<AppExposurePriceBean>> getAppExposurePrice() {
        // getExposurePrice takes no parameters.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .getExposurePrice()
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<ApplicationBean>> getApplicationById(String applicationCode) {
        // Uses getApplication rather than the getApplicationDetail endpoint that
        // getApplicationInfo calls.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .getApplication(applicationCode)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> getStringValue(String key) {
        // key goes unchanged to recordAppView, and that call's reply becomes the String payload.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .recordAppView(key)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<CategoryBean>>> getCategoryList() {
        // Sends no parameters, unlike getCategories.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .getCategoryList()
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<CityPartnerBean>> getCityPartner(String adcode) {
        ParmsMap parmsMap = new ParmsMap();
        // The key is lowercase adcode, matching getHotAppList but not getCityMessage.
        parmsMap.put("adcode", adcode);
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .getCityPartnerSphere(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<Boolean>> checkName(String name) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("name", name);
        // checkAppName receives the name under the key name, and its payload is read as a Boolean.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .checkAppName(parmsMap)
                .flatMap(new BaseRespMapper<>()));

    }

    @Override
    public Observable<BaseResp<ApplypartnerBean>> applyPartner(String adCode, int payType, String price, long bankId) {
        ParmsMap parmsMap = new ParmsMap();
        // adCode, payType and price are always sent. With payType 1 and bankId 42 the map holds
        // only those three keys and 42 is dropped; with payType 8 bankId becomes a fourth key.
        parmsMap.put("adCode", adCode);
        parmsMap.put("payType", payType);
        parmsMap.put("price", price);
        // pay type 8 also sends the bank id
        if (payType == 8) {
            parmsMap.put("bankId", bankId);
        }
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .applyCityPartner(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<LuckyBean>> getLucky() {
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .grabLuckyRedPacket()
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<CityLuckBean>> getCityLuck(int sourceType) {
        // Builds the same one-field JSON body as getHasLucky, so sourceType 1 gives
        // {"sourceType":1}, but posts it to grabCityLucky and maps the reply to CityLuckBean.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("sourceType", sourceType);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body
                = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .grabCityLucky(body)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<HotAppListDot>> getHotAppList(String adcode) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("adcode", adcode);
        // getRecommendApps receives the value under the lowercase key adcode.
        return RxUtils.wrap(RetrofitClient.getDefault()
                .create(AppService.class)
                .getRecommendApps(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

}
