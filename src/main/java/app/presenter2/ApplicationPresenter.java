/*
 * Backs an application dialog. loadApplication fetches the application for the view's id and shows
 * it. addApplication sends a request keyed by the same id, and once a reply arrives it toasts a
 * success message and closes the dialog. Both requests are composed with bindLifecycle() and send
 * failures to an ErrorHandler built on the view.
 */
package app.presenter2;

import com.fenvetro.provider.bean.ApplicationBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;
import app.api2.AppApi;
import app.api2.ApiFactory;
import app.common2.ErrorHandler;
import app.promote.AppDialogView;

public class ApplicationPresenter extends BasePresenter<AppDialogView> {
    private AppApi api = ApiFactory.create();

    public void addApplication() {
        api.getStringByKey(getView().getApplicationId())
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<String> resp) {
                        // The returned string is not inspected: any emitted reply counts as
                        // success, and only an error path skips the toast and dismissal.
                        getView().showToast("添加成功");
                        getView().dismissDialog();
                    }
                });
    }

    public void loadApplication() {
        api.getApplicationById(getView().getApplicationId())
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<ApplicationBean>>(getView()){
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseResp<ApplicationBean> resp) {
                ApplicationBean bean = resp.getData();
                if(ObjectUtils.isEmpty(bean)) {
                    return;
                }
                // The view is updated only when the ObjectUtils.isEmpty check above is false for
                // the loaded data.
                getView().showApplication(bean);
            }
        });
    }


}
