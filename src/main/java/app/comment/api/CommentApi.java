package app.comment.api;

import com.fenvetro.provider.bean.ListDto;
import com.daltero.comment.bean.CommentBean;
import com.daltero.comment.bean.CommentSecondBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import i.b.z;

/**
 * Comment, reply and praise requests. Every result carries the server's BaseResp.
 */
public interface CommentApi{

    z<BaseResp<java.lang.Integer>> addReply(ParmsMap map);

    /**
     * Takes the same three values as addPraise.
     */
    z<BaseResp<java.lang.String>> cancelPraise(int sourceId, int sourceType, int toUserId);

    /**
     * sourceType is a String here and in getComments, but an int in the praise calls.
     */
    z<BaseResp<Integer>> addComment(int sourceId, java.lang.String content, String sourceType);

    z<BaseResp<ListDto<CommentBean>>> getComments(int sourceId, int pageIndex, int pageSize, String sourceType);

    z<BaseResp<String>> addPraise(int sourceId, int sourceType, int toUserId);

    z<BaseResp<ListDto<CommentSecondBean>>> getReplies(int commentId, int pageIndex, int pageSize);
}
