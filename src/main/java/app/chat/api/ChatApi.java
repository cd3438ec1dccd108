package app.chat.api;

import com.fenvetro.chat.bean.ApplyFriendBean;
import com.fenvetro.chat.bean.FindFriendsBean;
import com.fenvetro.chat.bean.FriendBean;
import com.fenvetro.chat.bean.MomentsRecordsBean;
import com.fenvetro.chat.bean.OtherMsgBean;
import com.fenvetro.chat.bean.RecommedVideoBean;
import com.fenvetro.chat.bean.SysMsgBean;
import com.fenvetro.chat.bean.UnreadMsgCountBean;
import com.velradex.core.data.protocol.BaseResp;

import i.b.z;

import java.util.List;

/**
 * Every method returns a BaseResp-wrapped result. The paged methods take the page number first and
 * then the page size.
 */
public interface ChatApi {
    z<BaseResp<String>> fetchInviteCode();

    z<BaseResp<Boolean>> fetchSwitchState();

    z<BaseResp<List<FriendBean>>> fetchFriendList();

    z<BaseResp<List<ApplyFriendBean>>> fetchFriendApplyList();

    z<BaseResp<UnreadMsgCountBean>> fetchUnreadMsgCount();

    /**
     * messageType is sent as "messageType" here, but fetchOtherMessages sends it as "type".
     */
    z<BaseResp<SysMsgBean>> fetchSysMessages(int pageNum, int pageSize, int messageType);

    z<BaseResp<Boolean>> deleteMessage(String id);

    z<BaseResp<MomentsRecordsBean>> fetchMomentsRecords(int pageNum, int pageSize, String userCode);

    z<BaseResp<Boolean>> blockUser(String userCode);

    z<BaseResp<RecommedVideoBean>> fetchRecommendVideos(int pageNum, int pageSize);

    /**
     * The id is the message id. It is sent under the same key as in deleteMessage.
     */
    z<BaseResp<Boolean>> markMessageRead(String id);

    z<BaseResp<Boolean>> removeFriend(String userCode);

    z<BaseResp<OtherMsgBean>> fetchOtherMessages(int pageNum, int pageSize, int messageType);

    z<BaseResp<FindFriendsBean>> searchFriendByPhone(String phone);
}
