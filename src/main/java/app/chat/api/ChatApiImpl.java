/*
 * Implements ChatApi by turning each call into a request on ChatApiService, whose proxy is built
 * from the RetrofitClient singleton on every call. Methods that take arguments first pack them
 * into a ParmsMap under the server's key names, which sometimes differ from the Java parameter
 * names. Every service Observable then goes through flatMap with a new BaseRespMapper and is
 * finally wrapped by RxUtils.applySchedulers, so each endpoint gets the same pipeline. The class
 * has no fields, so no state is kept between calls.
 */
package app.chat.api;

import com.fenvetro.chat.bean.ApplyFriendBean;
import com.fenvetro.chat.bean.FindFriendsBean;
import com.fenvetro.user.bean.FriendBean;
import com.fenvetro.chat.bean.MomentsRecordsBean;
import com.fenvetro.chat.bean.OtherMsgBean;
import com.fenvetro.chat.bean.RecommedVideoBean;
import com.fenvetro.chat.bean.SysMsgBean;
import com.fenvetro.chat.bean.UnreadMsgCountBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.chat.api2.ChatApiService;
import app.net.rx.BaseRespMapper;
import app.net.rx.RxUtils;
import app.net.http.client.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class ChatApiImpl implements ChatApi {

    @Override
    public Observable<BaseResp<String>> fetchInviteCode() {

        // Every method follows this pattern: create the ChatApiService proxy from the
        // RetrofitClient singleton, call the endpoint, flatMap the reply through a fresh
        // BaseRespMapper, then hand the mapped stream to RxUtils.applySchedulers.
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                        .create(ChatApiService.class)
                        .fetchInviteCode()
                        .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<Boolean>> fetchSwitchState() {
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                        .create(ChatApiService.class)
                        .fetchSwitchState()
                        .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<FriendBean>>> fetchFriendList() {
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                        .create(ChatApiService.class)
                        .getAllFriends()
                        .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<ApplyFriendBean>>> fetchFriendApplyList() {
        // The endpoint getFriendApplyList takes no parameters, and its list holds ApplyFriendBean,
        // not the FriendBean used by fetchFriendList.
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                        .create(ChatApiService.class)
                        .getFriendApplyList()
                        .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<UnreadMsgCountBean>> fetchUnreadMsgCount() {
        // Maps to getUnreadMessageCount, which returns a bean; fetchTotalMessageNum instead
        // returns its count as a String.
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                        .create(ChatApiService.class)
                        .getUnreadMessageCount()
                        .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<SysMsgBean>> fetchSysMessages(int pageNum, int pageSize, int messageType) {
        // Here the server keys match the parameter names. The values are not range-checked, so a
        // zero or negative page number reaches the server as is.
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("pageNum", pageNum);
        parmsMap.put("pageSize", pageSize);
        parmsMap.put("messageType", messageType);
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .getSystemMessages(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<Boolean>> deleteMessage(String id) {
        ParmsMap parmsMap = new ParmsMap();
        // The id is sent under messageId; markMessageRead uses the same key for the read endpoint.
        parmsMap.put("messageId", id);
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .deleteMessage(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<MomentsRecordsBean>> fetchMomentsRecords(int pageNum, int pageSize, String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("pageNum", pageNum);
        parmsMap.put("pageSize", pageSize);
        // userCode is sent under its own name to getMyMoments, while the friend actions below use
        // the key toUserCode.
        parmsMap.put("userCode", userCode);
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .getMyMoments(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<Boolean>> blockUser(String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        // The target user is sent under toUserCode, the key also used by removeFriend, addFriend
        // and sendFriendApply.
        parmsMap.put("toUserCode", userCode);
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .blockUser(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<RecommedVideoBean>> fetchRecommendVideos(int pageNum, int pageSize) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("pageNum", pageNum);
        parmsMap.put("pageSize", pageSize);
        // Only paging is sent, and the request goes to the service's getHotVideos endpoint.
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .getHotVideos(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<Boolean>> markMessageRead(String id) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("messageId", id);
        // Builds the same single-key map as deleteMessage; only the endpoint, readMessage,
        // differs.
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .readMessage(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<Boolean>> removeFriend(String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("toUserCode", userCode);

        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .removeFriend(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<OtherMsgBean>> fetchOtherMessages(int pageNum, int pageSize, int messageType) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("pageNum", pageNum);
        parmsMap.put("pageSize", pageSize);
        // Unlike fetchSysMessages, the message type is sent under the key type, and the request
        // goes to getTopMessages. Renaming this key would change what the server receives.
        parmsMap.put("type", messageType);
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .getTopMessages(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<FindFriendsBean>> searchFriendByPhone(String phone) {
        ParmsMap parmsMap = new ParmsMap();
        // The phone string is passed with no trimming or format check, and findFriends does the
        // lookup.
        parmsMap.put("phone", phone);
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .findFriends(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> fetchTotalMessageNum() {
        // Takes no parameters, and the count comes back typed as a String.
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                        .create(ChatApiService.class)
                        .getTotalMessageNum()
                        .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<Boolean>> addFriend(String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        // addFriend and sendFriendApply build the same map and differ only in the service endpoint
        // they call.
        parmsMap.put("toUserCode", userCode);
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .addFriend(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<Boolean>> sendFriendApply(String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("toUserCode", userCode);
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .sendFriendApply(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }
}
