package redpacket.api;

import com.daltero.redpacket.bean.GrabRedPacketResult;
import com.daltero.redpacket.bean.RedPacketConfigBean;
import com.daltero.redpacket.bean.RedPacketDetailBean;
import com.daltero.redpacket.bean.RedpacketBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import i.b.z;

import r.x.f_2;
import r.x.o_2;
import r.x.u;

public interface RedPacketApi {

    // 获取红包配置
    @f_2("api/setting/config/publish_pond_config/POND_RED_PACKET_CONFIG")
    z<BaseResp<RedPacketConfigBean>> fetchRedPacketConfig();

    // 拉取指定红包详情
    @f_2("api/service/red-packet/get-red-packet-detail")
    z<BaseResp<RedPacketDetailBean>> fetchRedPacketDetail(@u ParmsMap p);

    // 抢红包
    @f_2("api/service/red-packet/grab-red-packet")
    z<BaseResp<GrabRedPacketResult>> grabRedPacket(@u ParmsMap p);

    // 拉取红包纪录
    @o_2("api/service/red-packet/list-grab-red-packet-records")
    z<BaseResp<RedpacketBean>> fetchGrabRecords(@r.x.a ParmsMap p);
}
