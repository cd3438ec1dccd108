/*
 * Builds each request by packing its arguments into a ParmsMap and asking the shared
 * RetrofitClient for a RedPacketApi. It then chains the response through BaseRespMapper with
 * flatMap and wraps the result with RxUtils.applySchedulers. The class has no fields, so calls
 * share no state here.
 */
package redpacket.repository;

import com.daltero.redpacket.bean.GrabRedPacketResult;
import com.daltero.redpacket.bean.RedPacketConfigBean;
import com.daltero.redpacket.bean.RedPacketDetailBean;
import com.daltero.redpacket.bean.RedpacketBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.net.http.client.RetrofitClient;
import app.net.rx.BaseRespMapper;
import app.net.rx.RxUtils;

import io.reactivex.Observable;

import redpacket.api.RedPacketApi;

public class RedPacketRepositoryImpl implements RedPacketRepository {

    @Override
    public Observable<BaseResp<RedPacketConfigBean>> fetchRedPacketConfig() {
        // flatMap lets BaseRespMapper swap in a whole Observable for each response, not just a new
        // value.
        return RxUtils.applySchedulers(RetrofitClient.getInstance().create(RedPacketApi.class).fetchRedPacketConfig()
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<RedPacketDetailBean>> fetchRedPacketDetail(String redPacketId) {
        ParmsMap p = new ParmsMap();
        p.put("redPacketId",redPacketId);
        return RxUtils.applySchedulers(RetrofitClient.getInstance().create(RedPacketApi.class).fetchRedPacketDetail(p)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<GrabRedPacketResult>> grabRedPacket(String redPacketId) {
        ParmsMap p = new ParmsMap();
        p.put("redPacketId",redPacketId);
        return RxUtils.applySchedulers(RetrofitClient.getInstance().create(RedPacketApi.class).grabRedPacket(p)
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<RedpacketBean>> fetchGrabRecords(String redPacketId, int pageSize, int pageNum) {
        // These keys must match the names the server reads. For records they travel in the POST
        // body, while detail and grab send the same redPacketId key as query parameters.
        ParmsMap p = new ParmsMap();
        p.put("redPacketId",redPacketId);
        p.put("pageSize",pageSize);
        p.put("pageNum",pageNum);
        return RxUtils.applySchedulers(RetrofitClient.getInstance().create(RedPacketApi.class).fetchGrabRecords(p)
                .flatMap(new BaseRespMapper<>()));
    }
}
