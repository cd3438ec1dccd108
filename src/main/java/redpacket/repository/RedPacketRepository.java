package redpacket.repository;

import com.daltero.redpacket.bean.GrabRedPacketResult;
import com.daltero.redpacket.bean.RedPacketConfigBean;
import com.daltero.redpacket.bean.RedPacketDetailBean;
import com.daltero.redpacket.bean.RedpacketBean;
import com.velradex.core.data.protocol.BaseResp;

import i.b.z;

public interface RedPacketRepository {
    // 获取发红包配置
    z<BaseResp<RedPacketConfigBean>> fetchRedPacketConfig();
    // 获取红包详情
    z<BaseResp<RedPacketDetailBean>> fetchRedPacketDetail(String redPacketId);
    // 抢红包
    z<BaseResp<GrabRedPacketResult>> grabRedPacket(String redPacketId);
    // 获取红包领取记录
    z<BaseResp<RedpacketBean>> fetchGrabRecords(String redPacketId, int pageSize, int pageNum);
}
