package app.comment.api.service;

import com.fenvetro.provider.bean.ListDto;
import com.daltero.comment.bean.CommentBean;
import com.daltero.comment.bean.CommentSecondBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import i.b.z;

import r.x.a;
import r.x.f_2;
import r.x.h_2;
import r.x.o_2;
import r.x.u;

public interface CommentService {

    @o_2("api/service/social-reply/save")
    z<BaseResp<Integer>> saveReply(@a ParmsMap map);

    @o_2("api/service/social-comment/save")
    z<BaseResp<Integer>> saveComment(@a ParmsMap map);

    @f_2("api/service/social-comment/list")
    z<BaseResp<ListDto<CommentBean>>> listComments(@u ParmsMap map);

    @o_2("api/service/social-praise/save")
    z<BaseResp<String>> savePraise(@a ParmsMap map);

    @f_2("api/service/social-reply/list")
    z<BaseResp<ListDto<CommentSecondBean>>> listReplies(@u ParmsMap map);

    /**
     * Praise removal sends its fields in the request body. The request declares its method
     * explicitly with hasBody = true so that this DELETE can carry a body.
     */
    @h_2(method = "DELETE", path = "api/service/social-praise/deleted", hasBody = true)
    z<BaseResp<String>> deletePraise(@a ParmsMap map);

}
