/*
 * Implements each comment call by packing its arguments into a ParmsMap, passing that map to the
 * matching CommentService method obtained from the shared RetrofitClient, running the response
 * through BaseRespMapper with flatMap, and then wrapping the result with RxUtils.applySchedulers.
 * No state is kept between calls; a CommentService is requested from the client on every call.
 */
package app.comment.api;

import com.fenvetro.provider.bean.ListDto;
import com.daltero.comment.bean.CommentBean;
import com.daltero.comment.bean.CommentSecondBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.comment.api.service.CommentService;
import app.net.rx.BaseRespMapper;
import app.net.rx.RxUtils;
import app.net.http.client.RetrofitClient;

import io.reactivex.Observable;

public class CommentApiImpl implements CommentApi {
    @Override
    public Observable<BaseResp<Integer>> addReply(ParmsMap map) {
        // The caller builds the reply map, so its keys reach the server unchanged and none are
        // added here.
        return RxUtils.applySchedulers(
                RetrofitClient.getInstance().create(CommentService.class).saveReply(map)
                        .flatMap(new BaseRespMapper<>())
        );
    }

    @Override
    public Observable<BaseResp<java.lang.String>> cancelPraise(int sourceId, int sourceType, int toUserId) {
        // Key names must match the server's field names; addPraise sends these same three keys to
        // the save endpoint.
        ParmsMap map = new ParmsMap();
        map.put("sourceId", sourceId);
        map.put("sourceType", sourceType);
        map.put("toUserId", toUserId);
        return RxUtils.applySchedulers(
                RetrofitClient.getInstance().create(CommentService.class)
                        .deletePraise(map)
                        .flatMap(new BaseRespMapper<>())
        );
    }

    @Override
    public Observable<BaseResp<java.lang.Integer>> addComment(int sourceId, java.lang.String content, String sourceType) {
        ParmsMap map = new ParmsMap();
        map.put("sourceId", sourceId);
        // Content is sent as given; no trimming or empty check happens here.
        map.put("content", content);
        map.put("sourceType", sourceType);
        return RxUtils.applySchedulers(
                RetrofitClient.getInstance().create(CommentService.class).saveComment(map)
                        .flatMap(new BaseRespMapper<>())
        );
    }

    @Override
    public Observable<BaseResp<ListDto<CommentBean>>> getComments(int sourceId, int pageIndex, int pageSize, String sourceType) {
        ParmsMap map = new ParmsMap();
        map.put("sourceId", sourceId);
        // The pageIndex argument is sent under the key pageNum, together with pageSize.
        map.put("pageNum", pageIndex);
        map.put("pageSize", pageSize);
        map.put("sourceType", sourceType);
        return RxUtils.applySchedulers(
                RetrofitClient.getInstance().create(CommentService.class).listComments(map)
                        .flatMap(new BaseRespMapper<>())
        );

    }

    @Override
    public Observable<BaseResp<java.lang.String>> addPraise(int sourceId, int sourceType, int toUserId) {
        ParmsMap map = new ParmsMap();
        map.put("sourceId", sourceId);
        map.put("sourceType", sourceType);
        map.put("toUserId", toUserId);
        return RxUtils.applySchedulers(
                RetrofitClient.getInstance().create(CommentService.class).savePraise(map)
                        .flatMap(new BaseRespMapper<>())
        );
    }

    @Override
    public Observable<BaseResp<ListDto<CommentSecondBean>>> getReplies(int commentId, int pageIndex, int pageSize) {
        ParmsMap map = new ParmsMap();
        // Replies are paged by the parent comment's id, not by source id and type as comments are.
        map.put("commentId", commentId);
        map.put("pageNum", pageIndex);
        map.put("pageSize", pageSize);
        return RxUtils.applySchedulers(
                RetrofitClient.getInstance().create(CommentService.class).listReplies(map)
                        .flatMap(new BaseRespMapper<>())
        );
    }




}
