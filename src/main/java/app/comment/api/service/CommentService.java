/*
 * Retrofit declarations of the comment endpoints: the saves and the praise delete send the
 * ParmsMap as a JSON-style request body, while the two list calls expand it into query parameters.
 */
package app.comment.api.service;

import com.fenvetro.provider.bean.ListDto;
import com.daltero.comment.bean.CommentBean;
import com.daltero.comment.bean.CommentSecondBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CommentService {

    @POST("api/service/social-reply/save")
    Observable<BaseResp<Integer>> saveReply(@Body ParmsMap map);

    @POST("api/service/social-comment/save")
    Observable<BaseResp<Integer>> saveComment(@Body ParmsMap map);

    @GET("api/service/social-comment/list")
    Observable<BaseResp<ListDto<CommentBean>>> listComments(@QueryMap ParmsMap map);

    @POST("api/service/social-praise/save")
    Observable<BaseResp<String>> savePraise(@Body ParmsMap map);

    @GET("api/service/social-reply/list")
    Observable<BaseResp<ListDto<CommentSecondBean>>> listReplies(@QueryMap ParmsMap map);

    /**
     * Retrofit's own DELETE annotation does not allow a Body parameter, so the generic HTTP
     * annotation with hasBody set is needed to send the map.
     */
    @HTTP(method = "DELETE", path = "api/service/social-praise/deleted", hasBody = true)
    Observable<BaseResp<String>> deletePraise(@Body ParmsMap map);

}
