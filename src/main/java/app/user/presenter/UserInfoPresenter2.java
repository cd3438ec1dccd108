package app.user.presenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.data.protocol.BaseResp;

import app.base.presenter.BasePresenter;
import app.user.api.ApiServiceFactory;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.user.api.UserApi;
import app.account.view.UserPhotoView;
import i.b.r0.e_2;

public class UserInfoPresenter2 extends BasePresenter<UserPhotoView> {

    private app.common.api.UserApi api = ApiServiceFactory.create();
    private UserApi apiService = ApiFactory.create();

    private void showQrCode(Bitmap bitmap) throws Exception {
        getView().showPhoto(bitmap);
    }

    public void loadUser() {
        getView().showLoading();
        // The payload goes to showUserInfo unchecked.
        api.getUserInfo()
                .q0(getLifecycleProvider())
                .a(new ErrorHandler<BaseResp<UserBean>>(getView()) {
                    @Override
                    public void onNext(@e_2 BaseResp<UserBean> userBeanBaseResp) {
                        getView().showUserInfo(userBeanBaseResp.getData());
                    }
                });
    }

    // Encodes the transfer QR code off the main thread, then shows it
    @SuppressLint("CheckResult")
    public void createQrCode(String userCode) {
        // The encoded text is "TransferBalance:userCode=" followed by the code, e.g.
        // "TransferBalance:userCode=A12", and 300 is passed along with it. The returned
        // subscription is discarded, which is what the CheckResult suppression covers.
        i.b.z.k3(userCode)
                .Z3(i.b.c1.b.c())
                .y3(it -> {
                    Bitmap bitmap = f.a.a.b.c_2.d("TransferBalance:userCode=" + userCode, 300);
                    return bitmap;
                })
                .Z3(i.b.q0.d.a.c())
                .C5(bitmap -> {
                    showQrCode(bitmap);
                });

    }

}
