/*
 * Edits the user's profile: avatar, birthday and sex go through updateUser on api, while the
 * profile itself and the upload key come from userApi. Uploading an avatar needs imageKey, which
 * loadUploadToken fills from the reply of getShareLink, so that call has to finish before
 * uploadAvatar can succeed. The avatar path runs the file upload on an I/O thread, takes the key
 * field of the upload response and then saves it as the avatar. Each save that reaches onNext
 * shows a toast and refreshes the view with the user data the server returns.
 */
package app.user.presenter;

import android.text.TextUtils;

import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import app.user.api.ApiServiceFactory;
import app.common2.ErrorHandler;
import app.util.FileUploader;
import app.video.AppContext;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.UserProfileView;
import io.reactivex.annotations.NonNull;

public class ProfileEditPresenter extends BasePresenter<UserProfileView> {

    private UserApi api = ApiFactory.create();
    private UserApi userApi = ApiServiceFactory.create();

    /**
     * Empty until loadUploadToken replies; uploadAvatar checks it before every upload.
     */
    private String imageKey = "";

    private String uploadImage(String imagePath) throws Exception {
        FileUploader uploader = new FileUploader(AppContext.getInstance().getApplication());

        // Returns the key field of the upload response, not the local path; uploadAvatar calls
        // this on an I/O thread and saves that key as the avatar.
        return uploader.upload(imagePath, imageKey).response.getString("key");
    }

    private void saveAvatarUrl(String avatarUrl) throws Exception {
        saveAvatar(avatarUrl);
    }

    private void saveAvatar(String avatarUrl) {
        ParmsMap parmsMap = new ParmsMap();
        // An empty avatar leaves the map empty, yet updateUser is still called with no fields.
        if (!TextUtils.isEmpty(avatarUrl)) {
            parmsMap.put("avatar", avatarUrl);
        }
        api.updateUser(parmsMap)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<UserBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<UserBean> userBeanBaseResp) {
                        getView().showToast("保存成功");
                        getView().showUserInfo(userBeanBaseResp.getData());
                    }
                });
    }

    public void loadUploadToken() {
        userApi.getShareLink().compose(getLifecycleProvider()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<String> stringBaseResp) {
                imageKey = stringBaseResp.getData();
            }
        });
    }

    public void uploadAvatar() {
        // Without an upload token, request a new one and ask the user to retry
        if (com.blankj.utilcode.util.ObjectUtils.isEmpty(imageKey)) {
            loadUploadToken();
            getView().showToast("上传图片失败，请稍后重试");
            return;
        }
        String imagePath = getView().getImagePath();
        if (TextUtils.isEmpty(imagePath)) {
            getView().showToast("请上传图片");
            return;
        }
        // Loading starts only after both checks pass, so an early return never leaves a loading
        // state behind.
        getView().showLoading();
        // compose comes before the thread switches, and the first observeOn moves the map, which
        // runs uploadImage, to an I/O thread; the second brings the result back to the main thread
        // for saveAvatar. An exception thrown by the upload ends the stream in ErrorHandler
        // instead of onNext.
        io.reactivex.Observable.just(imagePath)
                .compose(getLifecycleProvider())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(it -> {
                            return uploadImage(it);
                        }
                )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandler<String>(getView()) {
                    @Override
                    public void onNext(@NonNull String avatarUrl) {
                        saveAvatar(avatarUrl);
                    }
                });
    }

    public void saveBirthday() {
        ParmsMap parmsMap = new ParmsMap();
        String birthday = getView().getBirthday();
        // birthday is sent only when non-empty; otherwise updateUser still runs with an empty map
        // and the reply is shown as saved.
        if (!TextUtils.isEmpty(birthday)) {
            parmsMap.put("birthday", birthday);
        }
        api.updateUser(parmsMap)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<UserBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<UserBean> userBeanBaseResp) {
                        getView().showToast("保存成功");
                        getView().showUserInfo(userBeanBaseResp.getData());
                    }
                });
    }

    public void saveSex() {
        ParmsMap parmsMap = new ParmsMap();
        // Same shape as saveBirthday: an empty sex value sends no field.
        String sex = getView().getSex();
        if (!TextUtils.isEmpty(sex)) {
            parmsMap.put("sex", sex);
        }
        api.updateUser(parmsMap)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<UserBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<UserBean> userBeanBaseResp) {
                        getView().showToast("保存成功");
                        getView().showUserInfo(userBeanBaseResp.getData());
                    }
                });
    }

    public void loadProfile() {
        // Reads the profile through userApi, not api, and shows it without a toast.
        userApi.getUserInfo()
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<UserBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<UserBean> userBeanBaseResp) {
                        getView().showUserInfo(userBeanBaseResp.getData());
                    }
                });
    }

}
