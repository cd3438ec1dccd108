/*
 * Declares the remote calls the app makes, each returning an RxJava Observable that emits the
 * parsed reply. Every method except getAmapDistricts wraps its payload in BaseResp.
 * getAmapDistricts yields the raw ResponseBody for the caller to read. ApiFactory.create supplies
 * AppApiImpl as the implementation, which maps each method to exactly one AppService endpoint, so
 * callers depend only on this interface. Arguments are either single values or a ParmsMap the
 * caller fills in.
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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface AppApi {

    /**
     * AppApiImpl sends adCode under the key adCode to AppService.judgeCityPartner.
     */
    Observable<BaseResp<CityMessageBean>> getCityMessage(String adCode);

    Observable<ResponseBody> getAmapDistricts();

    Observable<BaseResp<MallMultipleCoinDto>> getMallMultipleCoin(String orderId);

    Observable<BaseResp<HasLuckyBean>> getHasLucky(int sourceType);

    Observable<BaseResp<AppExposureConfigBean>> getAppExposureConfig(int applicationType);

    /**
     * AppApiImpl passes applicationCode straight to AppService.deleteApplication and surfaces that
     * call's String payload.
     */
    Observable<BaseResp<String>> queryText(String applicationCode);

    /**
     * Served by AppService.followUser with userCode as the only parameter.
     */
    Observable<BaseResp<String>> getUserInfoText(String userCode);

    /**
     * Served by AppService.collectApplication, which receives applicationCode unchanged.
     */
    Observable<BaseResp<String>> getStringByKey(String applicationCode);

    Observable<BaseResp<ApplicationBean>> getApplicationInfo(String applicationCode);

    Observable<BaseResp<PublishAppResultBean>> publishApp(ParmsMap parmsMap);

    Observable<BaseResp<RewardVideoBean>> getRewardVideo(String applicationCode);

    Observable<BaseResp<EditAppResultBean>> editApp(ParmsMap parmsMap);

    Observable<BaseResp<WebPayResult>> getWebPayResult(long orderId, int payMethod);

    Observable<BaseResp<AppUserBean>> getAppUser(String userCode);

    Observable<BaseResp<List<MallCoinBean>>> getMallCoins();

    Observable<BaseResp<List<AppCoinConfigBean>>> getAppCoinConfigs(ParmsMap parmsMap);

    Observable<BaseResp<List<CategoryBean>>> getCategories(String parentCode);

    Observable<BaseResp<PayWayBean>> getPayWays();

    Observable<BaseResp<MallPayResult>> payMall(ParmsMap parmsMap);

    Observable<BaseResp<AppExposurePriceBean>> getAppExposurePrice();

    Observable<BaseResp<ApplicationBean>> getApplicationById(String applicationCode);

    /**
     * Served by AppService.recordAppView, which receives key unchanged.
     */
    Observable<BaseResp<String>> getStringValue(String key);

    Observable<BaseResp<List<CategoryBean>>> getCategoryList();

    Observable<BaseResp<CityPartnerBean>> getCityPartner(String adcode);

    Observable<BaseResp<Boolean>> checkName(String name);

    /**
     * bankId is sent only when payType is 8; price travels as a String without parsing.
     */
    Observable<BaseResp<ApplypartnerBean>> applyPartner(String adCode, int payType, String price, long bankId);

    /**
     * Takes no arguments; AppApiImpl calls AppService.grabLuckyRedPacket.
     */
    Observable<BaseResp<LuckyBean>> getLucky();

    Observable<BaseResp<CityLuckBean>> getCityLuck(int sourceType);

    Observable<BaseResp<HotAppListDot>> getHotAppList(String adCode);
}
