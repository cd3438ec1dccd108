/*
 * Sends one request per deleteDynamic call for the given id and reports to the view: true when a
 * response reaches onNext, false on error.
 */
package app.shared.provider.presenter;

import androidx.annotation.NonNull;

import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.net.http.client.RetrofitClient;
import app.net.rx.BaseRespMapper;
import app.net.rx.RxUtils;
import app.network.api.ApiService;
import app.shared.provider.presenter.view.DynamicDetailView;

/**
 * Deletes a dynamic for the "more" menu of its detail screen.
 */
public class DynamicDetailPresenter extends BasePresenter<DynamicDetailView> {

    public void deleteDynamic(String dynamicId) {
        // Loading is shown before subscribing; this method does not hide it itself.
        getView().showLoading();
        RxUtils.wrap(RetrofitClient.getInstance().create(ApiService.class)
                .getNewsById(dynamicId)
                .flatMap(new BaseRespMapper<>()))
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<Boolean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<Boolean> resp) {
                        // Any response that passes the mapper counts as success; the Boolean body
                        // is not read.
                        getView().onDeleteResult(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler's error handling runs first, and only then does the
                        // view get the false result.
                        super.onError(e);
                        getView().onDeleteResult(false);
                    }
                });
    }
}
