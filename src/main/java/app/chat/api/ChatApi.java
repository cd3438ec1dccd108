/*
 * Declares the chat, friend, message and video requests the app can make. Each returns an RxJava
 * Observable of a BaseResp that wraps the typed result. ChatApiImpl supplies the network version
 * of every method, and ChatApiFactory hands it out.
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
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;

public interface ChatApi {
    Observable<BaseResp<String>> fetchInviteCode();

    Observable<BaseResp<Boolean>> fetchSwitchState();

    Observable<BaseResp<List<FriendBean>>> fetchFriendList();

    Observable<BaseResp<List<ApplyFriendBean>>> fetchFriendApplyList();

    Observable<BaseResp<UnreadMsgCountBean>> fetchUnreadMsgCount();

    /**
     * pageNum and pageSize page the results, and messageType picks the kind of system message; all
     * three go to the server unchanged.
     */
    Observable<BaseResp<SysMsgBean>> fetchSysMessages(int pageNum, int pageSize, int messageType);

    Observable<BaseResp<Boolean>> deleteMessage(String id);

    Observable<BaseResp<MomentsRecordsBean>> fetchMomentsRecords(int pageNum, int pageSize, String userCode);

    Observable<BaseResp<Boolean>> blockUser(String userCode);

    Observable<BaseResp<RecommedVideoBean>> fetchRecommendVideos(int pageNum, int pageSize);

    Observable<BaseResp<Boolean>> markMessageRead(String id);

    Observable<BaseResp<Boolean>> removeFriend(String userCode);

    /**
     * Takes the same paging arguments as fetchSysMessages, but the implementation sends
     * messageType under the key type.
     */
    Observable<BaseResp<OtherMsgBean>> fetchOtherMessages(int pageNum, int pageSize, int messageType);

    Observable<BaseResp<FindFriendsBean>> searchFriendByPhone(String phone);

    /**
     * The total comes back as a String, not as a number or a bean.
     */
    Observable<BaseResp<String>> fetchTotalMessageNum();

    Observable<BaseResp<Boolean>> addFriend(String userCode);

    Observable<BaseResp<Boolean>> sendFriendApply(String userCode);
}
