/*
 * Declares the four red packet HTTP calls as a Retrofit interface. Detail and grab send their
 * parameter map as query strings, records posts it as a request body, and config takes no
 * parameters. Each call returns an RxJava Observable of the shared BaseResp wrapper.
 */
package redpacket.api;

import com.daltero.redpacket.bean.GrabRedPacketResult;
import com.daltero.redpacket.bean.RedPacketConfigBean;
import com.daltero.redpacket.bean.RedPacketDetailBean;
import com.daltero.redpacket.bean.RedpacketBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RedPacketApi {

    // 获取红包配置
    @GET("api/setting/config/publish_pond_config/POND_RED_PACKET_CONFIG")
    Observable<BaseResp<RedPacketConfigBean>> fetchRedPacketConfig();

    // 拉取指定红包详情
    @GET("api/service/red-packet/get-red-packet-detail")
    Observable<BaseResp<RedPacketDetailBean>> fetchRedPacketDetail(@QueryMap ParmsMap p);

    // 抢红包
    @GET("api/service/red-packet/grab-red-packet")
    Observable<BaseResp<GrabRedPacketResult>> grabRedPacket(@QueryMap ParmsMap p);

    // 拉取红包纪录
    @POST("api/service/red-packet/list-grab-red-packet-records")
    Observable<BaseResp<RedpacketBean>> fetchGrabRecords(@retrofit2.http.Body ParmsMap p);
}
