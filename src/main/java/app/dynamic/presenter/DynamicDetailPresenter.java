/*
 * Serves the dynamic detail screen from four services. CommentApi likes and unlikes the dynamic,
 * DynamicRepository loads its detail, UserApi makes a user call, and GiveRepository fetches the
 * top of its reward ranking. Each request is bound to the presenter lifecycle, and failures go
 * through ErrorHandler. On success, only the response data is forwarded to a view method.
 */
package app.dynamic.presenter;

import com.fenvetro.dynamic.bean.DynamicDetailBean;
import com.fenvetro.provider.bean.ListDto;
import com.daltero.dalvidex.bean.RewardRankingBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import app.comment.api.CommentApi;
import app.comment.api.CommentApiFactory;
import dalvidex.repository.GiveRepository;
import dalvidex.repository.RepositoryProvider;
import dynamic.repo.DynamicRepository;
import dynamic.repo.DynamicServiceFactory;
import app.dynamic.view.DynamicDetailView;
import app.user.api.ApiServiceFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

public class DynamicDetailPresenter extends BasePresenter<DynamicDetailView> {
    private DynamicRepository dynamicApi = DynamicServiceFactory.create();
    private UserApi friendApi = ApiServiceFactory.create();
    private GiveRepository rewardApi = RepositoryProvider.getRepository();
    private CommentApi commentApi = CommentApiFactory.create();

    //取消点赞
    public void cancelDynamicAction(int id,int userId) {
        // The value 1 is the like type sent for a dynamic. The returned string is shown through
        // showDetailMessage.
        commentApi.cancelPraise(id,1,userId).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<String> stringBaseResp) {
                DynamicDetailPresenter.this.getView().showDetailMessage(stringBaseResp.getData());
            }
        });
    }

    //点赞动态
    public void sendDynamicAction(int id,int userId) {
        commentApi.addPraise(id,1,userId).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<String> stringBaseResp) {
                // The string returned after adding a like is passed to showDetailError.
                DynamicDetailPresenter.this.getView().showDetailError(stringBaseResp.getData());
            }
        });
    }

    public void loadDynamicDetail(String id) {
        dynamicApi.getDetail(id).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<DynamicDetailBean>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<DynamicDetailBean> dynamicDetailBeanBaseResp) {
                // When the detail data is missing, the view is not called at all.
                if (ObjectUtils.isEmpty(dynamicDetailBeanBaseResp.getData())) {
                    return;
                }
                DynamicDetailPresenter.this.getView().showDynamicDetail(dynamicDetailBeanBaseResp.getData());
            }
        });
    }

    public void loadFriendInfo(String uid) {
        // Calls getQrCode with the given uid and passes the returned string to showDetailToast.
        friendApi.getQrCode(uid).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {

            @Override
            public void onNext(@NonNull BaseResp<String> stringBaseResp) {
                DynamicDetailPresenter.this.getView().showDetailToast(stringBaseResp.getData());
            }
        });
    }

    public void loadRewardList(int sourceId) {
        // Requests the first page of 20 ranking entries for the source, with the same argument
        // order as RewardRankingPresenter: page size, page, 0, source id.
        rewardApi.getRewardRanking(20, 1, 0, sourceId).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<ListDto<RewardRankingBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<ListDto<RewardRankingBean>> listDtoBaseResp) {
                // Only a null reward list is skipped here, unlike the ObjectUtils.isEmpty test in
                // RewardRankingPresenter.
                if (ObjectUtils.isEmpty(listDtoBaseResp.getData()) || null == listDtoBaseResp.getData().getRewardList()) {
                    return;
                }
                DynamicDetailPresenter.this.getView().showRewardList(listDtoBaseResp.getData().getRewardList(), listDtoBaseResp.getData().getTotal());
            }
        });
    }
}
