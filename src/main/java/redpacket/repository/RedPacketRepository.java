/*
 * Exposes red packet data access as four calls that return Observables and take plain arguments,
 * so callers need not build parameter maps or know which calls go as GET or POST.
 */
package redpacket.repository;

import com.daltero.redpacket.bean.GrabRedPacketResult;
import com.daltero.redpacket.bean.RedPacketConfigBean;
import com.daltero.redpacket.bean.RedPacketDetailBean;
import com.daltero.redpacket.bean.RedpacketBean;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

public interface RedPacketRepository {
    // 获取发红包配置
    Observable<BaseResp<RedPacketConfigBean>> fetchRedPacketConfig();
    // 获取红包详情
    Observable<BaseResp<RedPacketDetailBean>> fetchRedPacketDetail(String redPacketId);
    // 抢红包
    Observable<BaseResp<GrabRedPacketResult>> grabRedPacket(String redPacketId);
    // 获取红包领取记录
    Observable<BaseResp<RedpacketBean>> fetchGrabRecords(String redPacketId, int pageSize, int pageNum);
}
