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
import com.fenvetro.app.bean.LuckyBean;
import com.fenvetro.app.bean.MallCoinBean;
import com.fenvetro.app.bean.MallMultipleCoinDto;
import com.fenvetro.app.bean.MallPayResult;
import com.fenvetro.app.bean.PayWayBean;
import com.fenvetro.app.bean.PublishAppResultBean;
import com.fenvetro.app.bean.RewardVideoBean;
import com.fenvetro.app.bean.WebPayResult;
import com.fenvetro.provider.bean.ApplicationBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import i.b.z;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Network calls for the app module. Every result is wrapped in BaseResp except getAmapDistricts,
 * which returns the raw ResponseBody for the caller to parse.
 */
public interface AppApi {

    z<BaseResp<CityMessageBean>> getCityMessage(String adCode);

    z<ResponseBody> getAmapDistricts();

    z<BaseResp<MallMultipleCoinDto>> getMallMultipleCoin(String orderId);

    z<BaseResp<HasLuckyBean>> getHasLucky(int sourceType);

    z<BaseResp<AppExposureConfigBean>> getAppExposureConfig(int applicationType);

    z<BaseResp<String>> queryText(String applicationCode);

    z<BaseResp<String>> getUserInfoText(String userCode);

    z<BaseResp<String>> getStringByKey(String applicationCode);

    z<BaseResp<ApplicationBean>> getApplicationInfo(String applicationCode);

    z<BaseResp<PublishAppResultBean>> publishApp(ParmsMap parmsMap);

    z<BaseResp<RewardVideoBean>> getRewardVideo(String applicationCode);

    z<BaseResp<EditAppResultBean>> editApp(ParmsMap parmsMap);

    /**
     * orderId is a long here but a String in getMallMultipleCoin, so callers convert it
     * differently for each.
     */
    z<BaseResp<WebPayResult>> getWebPayResult(long orderId, int payMethod);

    z<BaseResp<AppUserBean>> getAppUser(String userCode);

    z<BaseResp<List<MallCoinBean>>> getMallCoins();

    z<BaseResp<List<AppCoinConfigBean>>> getAppCoinConfigs(ParmsMap parmsMap);

    z<BaseResp<List<CategoryBean>>> getCategories(String parentCode);

    z<BaseResp<PayWayBean>> getPayWays();

    z<BaseResp<MallPayResult>> payMall(ParmsMap parmsMap);

    z<BaseResp<AppExposurePriceBean>> getAppExposurePrice();

    z<BaseResp<ApplicationBean>> getApplicationById(String applicationCode);

    z<BaseResp<String>> getStringValue(String key);

    z<BaseResp<List<CategoryBean>>> getCategoryList();

    /**
     * The parameter is spelled "adcode" here and "adCode" in getCityMessage and applyPartner. The
     * key sent follows the implementation, not this name.
     */
    z<BaseResp<CityPartnerBean>> getCityPartner(String adcode);

    z<BaseResp<Boolean>> checkName(String name);

    /**
     * bankId reaches the server only when payType is 8. For any other type, the value passed is
     * dropped.
     */
    z<BaseResp<ApplypartnerBean>> applyPartner(String adCode, int payType, String price, long bankId);

    z<BaseResp<LuckyBean>> getLucky();

    z<BaseResp<CityLuckBean>> getCityLuck(int sourceType);

    z<BaseResp<HotAppListDot>> getHotAppList(String adCode);
}
