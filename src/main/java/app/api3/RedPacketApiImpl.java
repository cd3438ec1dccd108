/*
 * Implements the red packet API by forwarding each call to a Retrofit service taken from the
 * shared RetrofitClient, chaining the response through BaseRespMapper with flatMap and handing the
 * result to RxUtils.transform. Methods that take plain values first pack them into a ParmsMap
 * under the server's key names, which often differ from the parameter names. openLucky builds a
 * JSON request body itself, and a few calls pass values straight to the service method. The class
 * has no fields, so its methods share no state and need no call order.
 */
package app.api3;

import com.fenvetro.city.bean.DuckBean;
import com.fenvetro.city.bean.HistroyBean;
import com.fenvetro.city.bean.InsufficientBalanceBean;
import com.fenvetro.city.bean.LuckyBean;
import com.fenvetro.city.bean.LuckyDetailBean;
import com.fenvetro.city.bean.OpenLuckyBean;
import com.fenvetro.city.bean.OpenRedPacket;
import com.fenvetro.city.bean.PayAccountBean;
import com.fenvetro.city.bean.PayWayBean;
import com.fenvetro.city.bean.ReceiveUserBean;
import com.fenvetro.city.bean.RecevieUserBean;
import com.fenvetro.city.bean.RedPacketClickBean;
import com.fenvetro.city.bean.RedPacketConfigBean;
import com.fenvetro.city.bean.RedPacketDTO;
import com.fenvetro.city.bean.RedPacketDetailBean;
import com.fenvetro.city.bean.RedPacketHistoryBean;
import com.fenvetro.city.bean.RedPacketListBean;
import com.fenvetro.city.bean.RedPacketUserBean;
import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.provider.bean.PayBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.net.http.client.RetrofitClient;
import app.net.rx.BaseRespMapper;
import app.net.rx.RxUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class RedPacketApiImpl implements RedPacketApi {
    @Override
    public Observable<BaseResp<Object>> submit() {
        // The service is written with its full package because the simple name RedPacketApi in
        // this package means the interface this class implements; submit maps to the service's
        // isNewUser call and sends no parameters.
        return RxUtils.transform(RetrofitClient
                .getInstance().create(app.redpacket.api.RedPacketApi.class)
                .isNewUser()
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<PayBean>> pay(ParmsMap parmsMap) {
        // The caller's ParmsMap goes to createRedPacket unchanged, so the caller decides every key
        // of the new red packet.
        return RxUtils.transform(RetrofitClient
                .getInstance().create(app.redpacket.api.RedPacketApi.class)
                .createRedPacket(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<Boolean>> checkStatus() {
        return RxUtils.transform(RetrofitClient
                .getInstance().create(app.redpacket.api.RedPacketApi.class)
                .getIndexSurprisePopUp()
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<InsufficientBalanceBean>>> getInsufficientBalanceList(String type) {
        // type is handed to getConfigByType as given; nothing here checks it, so any value the
        // caller passes is sent.
        return RxUtils.transform(RetrofitClient
                .getInstance().create(app.redpacket.api.RedPacketApi.class)
                .getConfigByType(type)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<LuckyBean>> getLuckyInfo() {
        return RxUtils.transform(RetrofitClient
                .getInstance().create(app.redpacket.api.RedPacketApi.class)
                .getCityLuckyInfo()
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<PayWayBean>>> getPayWays() {
        return RxUtils.transform(RetrofitClient.getInstance()
                .create(app.redpacket.api.RedPacketApi.class)
                .getPayWays()
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<RedPacketConfigBean>> getRedPacketConfig() {
        return RxUtils.transform(RetrofitClient
                .getInstance().create(app.redpacket.api.RedPacketApi.class)
                .getFrontConfig()
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<RedPacketUserBean>> getRedPacketUser(long redPacketId) {
        return RxUtils.transform(RetrofitClient
                .getInstance().create(app.redpacket.api.RedPacketApi.class)
                .getReceiveUserInfo(redPacketId)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<ReceiveUserBean>> getReceiveUser(long redPacketId) {
        return RxUtils.transform(RetrofitClient
                .getInstance().create(app.redpacket.api.RedPacketApi.class)
                .getReceiveSituation(redPacketId)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<RedPacketDTO>>> getNearbyRedPackets(double latitude, double longitude, String adCode) {
        // Latitude and longitude are not range checked, so values outside -90..90 or -180..180 are
        // sent as given.
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("latitude", latitude);
        parmsMap.put("longitude", longitude);
        parmsMap.put("adCode", adCode);
        return RxUtils.transform(RetrofitClient
                .getInstance().create(app.redpacket.api.RedPacketApi.class)
                .listLocalAreaRedPacket(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<RedPacketListBean>> getRedPacketList(double latitude, double longitude, String adCode, boolean surprise) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("latitude", latitude);
        parmsMap.put("longitude", longitude);
        parmsMap.put("adCode", adCode);
        // Uses the same three keys as getNearbyRedPackets plus filterSurprise; false is sent as
        // well, not left out.
        parmsMap.put("filterSurprise", surprise);
        return RxUtils.transform(RetrofitClient
                .getInstance()
                .create(app.redpacket.api.RedPacketApi.class)
                .listRedPacket(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<RedPacketDTO>>> searchRedPackets(String condition, int type) {
        ParmsMap parmsMap = new ParmsMap();
        // Worked example: searchRedPackets("ABC", 2) sends a map whose only entry is phone=ABC;
        // the condition string is not trimmed or checked.
        if (type == 1) {
            parmsMap.put("randomId", condition);
        } else if (type == 2) {
            parmsMap.put("phone", condition);
        }
        return RxUtils.transform(RetrofitClient
                .getInstance().create(app.redpacket.api.RedPacketApi.class)
                .listRedPacketByCondition(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<PayAccountBean>> getPayAccount(Long redPacketId, String receiveCoinKey) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("redPacketId", redPacketId);
        // Unlike clickRedPacket, this key is put with no null check.
        parmsMap.put("receivePayCoinType", receiveCoinKey);
        return RxUtils.transform(RetrofitClient
                .getInstance().create(app.redpacket.api.RedPacketApi.class)
                .getReceivePayAmount(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<ListDto<HistroyBean>>> getSentHistory(int pageNum, int pageSize) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("pageNum", pageNum);
        // Page number and size are not checked, so zero or negative values are sent as given.
        parmsMap.put("pageSize", pageSize);
        return RxUtils.transform(RetrofitClient
                .getInstance().create(app.redpacket.api.RedPacketApi.class)
                .getReceiveRecordList(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<DuckBean>> getDuckInfo(String cityCode) {
        ParmsMap parmsMap = new ParmsMap();
        // The city code is sent under adCode, the same key the location calls use for their area
        // code.
        parmsMap.put("adCode", cityCode);
        return RxUtils.transform(RetrofitClient
                .getInstance().create(app.redpacket.api.RedPacketApi.class)
                .getChatelainInfo(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<OpenLuckyBean>> openLucky(int sourceType) {
        // Builds the body by hand instead of through a ParmsMap: with sourceType 3 the map becomes
        // {"sourceType":3}, and that string is sent to grabLucky as an application/json body in
        // UTF-8.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("sourceType", sourceType);
        String jsonString = new JSONObject(params).toString();
        RequestBody requestBodyBuilder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonString);

        return RxUtils.transform(RetrofitClient.getInstance().create(app.redpacket.api.RedPacketApi.class)
                .grabLucky(requestBodyBuilder)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<RedPacketDetailBean>> getRedPacketDetail(long redId, int redType, long receivePic) {
        // The three values go straight to getGrabDetail as separate arguments, with no map.
        return RxUtils.transform(RetrofitClient.getInstance().create(app.redpacket.api.RedPacketApi.class)
                .getGrabDetail(redId, redType, receivePic)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<OpenRedPacket>> openRedPacket(int redPacketId, long receiveUserId, int type, String receivePayCoinType) {
        ParmsMap parmsMap = new ParmsMap();
        // Ids must fit in an int here, although getPayAccount and getRedPacketDetail take 64-bit
        // ids.
        parmsMap.put("redPacketId", redPacketId);
        parmsMap.put("receiveUserId", receiveUserId);
        parmsMap.put("type", type);
        // The pay way picked in the dialog is sent under the coin type key.
        parmsMap.put("receivePayCoinType", receivePayCoinType);
        return RxUtils.transform(RetrofitClient.getInstance().create(app.redpacket.api.RedPacketApi.class)
                .grabRedPacket(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<ListDto<HistroyBean>>> getReceivedHistory(int pageNum, int pageSize) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("pageNum", pageNum);
        parmsMap.put("pageSize", pageSize);
        return RxUtils.transform(RetrofitClient.getInstance().create(app.redpacket.api.RedPacketApi.class)
                .getPublishRecordList(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<ListDto<RecevieUserBean>>> getReceiverPage(long id, int pageNum, int pageSIze) {
        // The parameter pageSIze is stored under the key pageSize, and id goes to
        // getReceiveDetailList as its own argument.
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("pageNum", pageNum);
        parmsMap.put("pageSize", pageSIze);
        return RxUtils.transform(RetrofitClient.getInstance().create(app.redpacket.api.RedPacketApi.class)
                .getReceiveDetailList(id, parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<RedPacketClickBean>> clickRedPacket(int redId, long userId, String receiveCoinKey) {
        ParmsMap parmsMap = new ParmsMap();
        // redId is sent under redPacketId, the key openRedPacket and getPayAccount also use.
        parmsMap.put("redPacketId", redId);
        parmsMap.put("userId", userId);
        // With a null receiveCoinKey the map holds only redPacketId and userId; any non-null value
        // is put.
        if (receiveCoinKey != null) {
            parmsMap.put("receivePayCoinType", receiveCoinKey);
        }
        return RxUtils.transform(RetrofitClient.getInstance().create(app.redpacket.api.RedPacketApi.class)
                .clickRedPacket(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<ListDto<RedPacketHistoryBean>>> getRedPacketHistory(int pageNum, int pageSize) {
        // Same paging keys as the two history calls, sent to importRedPacketHistory.
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("pageNum", pageNum);
        parmsMap.put("pageSize", pageSize);
        return RxUtils.transform(RetrofitClient.getInstance().create(app.redpacket.api.RedPacketApi.class)
                .importRedPacketHistory(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<LuckyDetailBean>> getLuckyDetail(String redId, String type) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("amount", redId);
        parmsMap.put("coinType", type);
        return RxUtils.transform(RetrofitClient.getInstance().create(app.redpacket.api.RedPacketApi.class)
                .getCityLuckyRecord(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }
}
