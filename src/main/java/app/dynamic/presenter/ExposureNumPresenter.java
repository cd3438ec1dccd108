/*
 * Requests exposure counts from the dynamic repository and passes to the view the exposure item
 * list of the first entry whose dynamic type is 1. The request is bound to the presenter
 * lifecycle, and errors go to ErrorHandler with the attached view.
 */
package app.dynamic.presenter;

import com.fenvetro.dynamic.bean.DynamicExposureNumBean;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.dynamic.view.UserIdListView;
import dynamic.repo.DynamicRepository;
import dynamic.repo.DynamicServiceFactory;
import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 获取曝光动态行为
 */

public class ExposureNumPresenter extends BasePresenter<UserIdListView> {
    private DynamicRepository repository  = DynamicServiceFactory.create();

    public void loadExposureNum(){
        repository.getExposureNum().compose(this.bindLifecycle()).subscribe(new ErrorHandler<BaseResp<DynamicExposureNumBean>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<DynamicExposureNumBean> response) {

                // Empty data ends the callback quietly, so the view gets no call when nothing
                // comes back.
                if (ObjectUtils.isEmpty(response.getData())){
                    return;
                }
                List<DynamicExposureNumBean.ValueDTO> list = response.getData().getValue();
                if(ObjectUtils.isNotEmpty(list)){
                    for(DynamicExposureNumBean.ValueDTO valueDTO:list){
                        // Only the first type-1 entry is shown; the return ends the loop, so any
                        // later type-1 entry is ignored.
                        if(valueDTO.getDynamicType()==1){
                            getView().showUserIds(valueDTO.getExposure_item_list());
                            return;
                        }
                    }
                }
            }
        });
    }
}
