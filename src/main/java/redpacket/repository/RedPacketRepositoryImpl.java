package redpacket.repository;

import com.daltero.redpacket.bean.GrabRedPacketResult;
import com.daltero.redpacket.bean.RedPacketConfigBean;
import com.daltero.redpacket.bean.RedPacketDetailBean;
import com.daltero.redpacket.bean.RedpacketBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.core.net.http.client.RetrofitClient;
import app.net.rx.BaseRespMapper;
import app.net.rx.RxUtils;

import i.b.z;

import redpacket.api.RedPacketApi;

public class RedPacketRepositoryImpl implements RedPacketRepository {

    @Override
    public z<BaseResp<RedPacketConfigBean>> fetchRedPacketConfig() {
        return RxUtils.applySchedulers(RetrofitClient.getInstance().create(RedPacketApi.class).fetchRedPacketConfig()
                .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<RedPacketDetailBean>> fetchRedPacketDetail(String redPacketId) {
        ParmsMap p = new ParmsMap();
        p.put("redPacketId",redPacketId);
        return RxUtils.applySchedulers(RetrofitClient.getInstance().create(RedPacketApi.class).fetchRedPacketDetail(p)
                .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<GrabRedPacketResult>> grabRedPacket(String redPacketId) {
        ParmsMap p = new ParmsMap();
        p.put("redPacketId",redPacketId);
        return RxUtils.applySchedulers(RetrofitClient.getInstance().create(RedPacketApi.class).grabRedPacket(p)
                .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<RedpacketBean>> fetchGrabRecords(String redPacketId, int pageSize, int pageNum) {
        ParmsMap p = new ParmsMap();
        p.put("redPacketId",redPacketId);
        p.put("pageSize",pageSize);
        p.put("pageNum",pageNum);
        return RxUtils.applySchedulers(RetrofitClient.getInstance().create(RedPacketApi.class).fetchGrabRecords(p)
                .j2(new BaseRespMapper<>()));
    }
}
