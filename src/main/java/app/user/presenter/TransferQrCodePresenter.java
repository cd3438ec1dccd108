/*
 * Shows the signed-in user's information and builds a transfer QR code from a user code. loadUser
 * fetches the profile through the ApiServiceFactory client, and createQrCode encodes the given
 * user code into a bitmap off the main thread and passes it to showPhoto.
 */
package app.user.presenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import app.user.api.ApiServiceFactory;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.UserPhotoView;
import io.reactivex.annotations.NonNull;

public class TransferQrCodePresenter extends BasePresenter<UserPhotoView> {

    private UserApi api = ApiServiceFactory.create();
    private UserApi apiService = ApiFactory.create();

    /**
     * Runs on the main thread because the stream switches back before subscribe.
     */
    private void showQrCode(Bitmap bitmap) throws Exception {
        getView().showPhoto(bitmap);
    }

    public void loadUser() {
        getView().showLoading();
        api.getUserInfo()
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<UserBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<UserBean> userBeanBaseResp) {
                        getView().showUserInfo(userBeanBaseResp.getData());
                    }
                });
    }

    // Encodes the transfer QR code off the main thread, then shows it
    @SuppressLint("CheckResult")
    public void createQrCode(String userCode) {
        io.reactivex.Observable.just(userCode)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(it -> {
                    // The payload is the fixed prefix plus the code, e.g. user code 8812 gives
                    // TransferBalance:userCode=8812, encoded with 300 as the size.
                    Bitmap bitmap = cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode("TransferBalance:userCode=" + userCode, 300);
                    return bitmap;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    showQrCode(bitmap);
                });

    }

}
