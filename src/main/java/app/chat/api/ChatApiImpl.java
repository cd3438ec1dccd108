package app.chat.api;

import com.fenvetro.chat.bean.ApplyFriendBean;
import com.fenvetro.chat.bean.FindFriendsBean;
import com.fenvetro.chat.bean.FriendBean;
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
import com.base.core.net.retrofit.RetrofitClient;

import i.b.z;

import java.util.List;

/**
 * Every call builds its service from the shared RetrofitClient, maps the reply with
 * BaseRespMapper, and then passes it through RxUtils.applySchedulers.
 */
public class ChatApiImpl implements ChatApi {

    @Override
    public z<BaseResp<String>> fetchInviteCode() {

        // Calls without parameters send no ParmsMap to the service.
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                        .create(ChatApiService.class)
                        .fetchInviteCode()
                        .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<Boolean>> fetchSwitchState() {
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                        .create(ChatApiService.class)
                        .fetchSwitchState()
                        .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<List<FriendBean>>> fetchFriendList() {
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                        .create(ChatApiService.class)
                        .fetchFriendList()
                        .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<List<ApplyFriendBean>>> fetchFriendApplyList() {
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                        .create(ChatApiService.class)
                        .fetchFriendApplyList()
                        .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<UnreadMsgCountBean>> fetchUnreadMsgCount() {
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                        .create(ChatApiService.class)
                        .fetchUnreadMsgCount()
                        .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<SysMsgBean>> fetchSysMessages(int pageNum, int pageSize, int messageType) {
        ParmsMap parmsMap = new ParmsMap();
        // pageNum and pageSize are passed on as given. Nothing here checks their range, so zero or
        // negative values reach the service unchanged.
        parmsMap.put("pageNum", pageNum);
        parmsMap.put("pageSize", pageSize);
        parmsMap.put("messageType", messageType);
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .fetchSysMessages(parmsMap)
                .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<Boolean>> deleteMessage(String id) {
        ParmsMap parmsMap = new ParmsMap();
        // The map keys are the service's field names. Both deleteMessage and markMessageRead send
        // the id as "messageId".
        parmsMap.put("messageId", id);
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .deleteMessage(parmsMap)
                .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<MomentsRecordsBean>> fetchMomentsRecords(int pageNum, int pageSize, String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("pageNum", pageNum);
        parmsMap.put("pageSize", pageSize);
        // userCode is sent under "userCode" here. blockUser and removeFriend send it as
        // "toUserCode" instead.
        parmsMap.put("userCode", userCode);
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .fetchMomentsRecords(parmsMap)
                .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<Boolean>> blockUser(String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        // Uses the same key as removeFriend. Renaming one key without the other splits the two
        // requests.
        parmsMap.put("toUserCode", userCode);
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .blockUser(parmsMap)
                .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<RecommedVideoBean>> fetchRecommendVideos(int pageNum, int pageSize) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("pageNum", pageNum);
        parmsMap.put("pageSize", pageSize);
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .fetchRecommendVideos(parmsMap)
                .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<Boolean>> markMessageRead(String id) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("messageId", id);
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .markMessageRead(parmsMap)
                .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<Boolean>> removeFriend(String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("toUserCode", userCode);

        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .removeFriend(parmsMap)
                .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<OtherMsgBean>> fetchOtherMessages(int pageNum, int pageSize, int messageType) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("pageNum", pageNum);
        parmsMap.put("pageSize", pageSize);
        // Unlike fetchSysMessages, the message type goes out under "type" and not "messageType".
        parmsMap.put("type", messageType);
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .fetchOtherMessages(parmsMap)
                .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<FindFriendsBean>> searchFriendByPhone(String phone) {
        ParmsMap parmsMap = new ParmsMap();
        // The phone number is sent as given, with no format or empty check.
        parmsMap.put("phone", phone);
        return RxUtils.applySchedulers(RetrofitClient.getInstance()
                .create(ChatApiService.class)
                .searchFriendByPhone(parmsMap)
                .j2(new BaseRespMapper<>()));
    }
}
