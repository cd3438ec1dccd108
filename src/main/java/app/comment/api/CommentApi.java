/*
 * Declares the comment module's network calls: posting comments and replies, paging comments and
 * replies, and adding or removing a praise, each returning an Observable of the server's BaseResp
 * wrapper.
 */
package app.comment.api;

import com.fenvetro.provider.bean.ListDto;
import com.daltero.comment.bean.CommentBean;
import com.daltero.comment.bean.CommentSecondBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

public interface CommentApi{

    Observable<BaseResp<java.lang.Integer>> addReply(ParmsMap map);

    /**
     * Takes the same three ids as addPraise; sourceType is an int here but a String in addComment
     * and getComments.
     */
    Observable<BaseResp<java.lang.String>> cancelPraise(int sourceId, int sourceType, int toUserId);

    Observable<BaseResp<Integer>> addComment(int sourceId, java.lang.String content, String sourceType);

    Observable<BaseResp<ListDto<CommentBean>>> getComments(int sourceId, int pageIndex, int pageSize, String sourceType);

    Observable<BaseResp<String>> addPraise(int sourceId, int sourceType, int toUserId);

    Observable<BaseResp<ListDto<CommentSecondBean>>> getReplies(int commentId, int pageIndex, int pageSize);
}
