/*
 * Runs the publish or edit flow for an application. validateAndSave checks three text fields and
 * then calls loadCoinConfigs. That method goes straight to the upload when the status is 2 or 3,
 * and otherwise fetches coin configs for the user to choose from. confirmPayment checks the pay
 * password, and on a reply of "true" it stores the chosen coin config and price and starts the
 * upload. startUpload runs uploadImages on an io thread, which stores the uploaded file keys in
 * fields. It then runs saveApplication on the main thread, which sends those keys and the form
 * values to editApp. Uploads use uploadDir, which stays empty until loadUploadDir has returned.
 */
package app.presenter2;

import android.annotation.SuppressLint;

import com.fenvetro.app.bean.AppCoinConfigBean;
import com.fenvetro.app.bean.CategoryBean;
import com.fenvetro.app.bean.EditAppResultBean;
import com.fenvetro.app.event.AppDataEvent;
import com.fenvetro.provider.bean.ApplicationBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;
import app.api2.AppApi;
import app.api2.ApiFactory;
import app.common2.ErrorHandler;
import app.video.AppContext;
import app.data.db.UserManager;
import app.promote.AppCategoryView;
import app.user.api.ApiServiceFactory;
import app.api4.UserApi;
import app.util.FileUploader;

import io.reactivex.Observable;

import java.util.List;

public class PublishAppPresenter extends BasePresenter<AppCategoryView> {
    private UserApi uploadApi = ApiServiceFactory.create();
    private AppApi api = ApiFactory.create();
    /**
     * Remains "" until loadUploadDir returns, so an upload started earlier uses the empty
     * directory.
     */
    private String uploadDir = "";
    /**
     * The key fields are written by uploadImages on an io thread and read by saveApplication on
     * the main thread. They are never cleared, so a key from an earlier upload stays in place for
     * later saves.
     */
    private String identityFrontKey;
    private String identityBackKey;
    private String businessImagesKey;
    private String logoKey;
    /**
     * Set only by confirmPayment. While the config is null or totalPrice is empty, saveApplication
     * leaves out coinType and totalPrice.
     */
    private AppCoinConfigBean coinConfig;
    private String totalPrice;

    public void loadUploadDir() {
        uploadApi.getShareLink()
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<String> stringBaseResp) {
                        uploadDir = stringBaseResp.getData();
                    }
                });
    }

    public void loadCategories () {
        getView().showLoading();
        api.getCategoryList()
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<List<CategoryBean>>>(getView()){
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<List<CategoryBean>> listBaseResp) {
                        if (ObjectUtils.isEmpty(listBaseResp.getData())) {
                            return;
                        }
                        getView().showCategoryList(listBaseResp.getData());
                    }
                });
    }

    public void loadSubCategories(String categoryId) {
        getView().showLoading();
        api.getCategories(categoryId)
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<List<CategoryBean>>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<List<CategoryBean>> resp) {
                        if (ObjectUtils.isEmpty(resp.getData())) {
                            return;
                        }
                        getView().showCategories(resp.getData());
                    }
                });
    }

    public void validateAndSave() {
        // Each empty field stops the flow with a toast. Only when all three are filled does the
        // flow go on to the coin step.
        if (ObjectUtils.isEmpty(getView().getAppName())) {
            getView().showToast("请输入应用名称");
            return;
        }
        if (ObjectUtils.isEmpty(getView().getAppType())) {
            getView().showToast("请输入应用简介");
            return;
        }
        if (ObjectUtils.isEmpty(getView().getAppDesc())) {
            getView().showToast("请输入应用链接");
            return;
        }
        loadCoinConfigs();
    }

    private void loadCoinConfigs() {
        if (getView().getApplicationBean().getStatus() == 3 || getView().getApplicationBean().getStatus() == 2) {
            //状态为2或3时跳过选择代币环节，直接上传保存
            startUpload();
            return;
        }
        ParmsMap parmsMap = new ParmsMap();
        // The action is always "2". applicationType is "4" when the view's event has business
        // images and "1" when it does not. Without an event, the bean's own type is used instead.
        parmsMap.put("action", "2");
        parmsMap.put("applicationPublishType", getView().getApplicationBean().getApplicationPublishType());
        AppDataEvent event = getView().getAppDataEvent();
        if (event != null) {
            if (ObjectUtils.isNotEmpty(event.getBusinessImages())) {
                parmsMap.put("applicationType", "4");
            } else {
                parmsMap.put("applicationType", "1");
            }
        } else {
            parmsMap.put("applicationType", getView().getApplicationBean().getApplicationType());
        }
        getView().showLoading();
        api.getAppCoinConfigs(parmsMap).compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<List<AppCoinConfigBean>>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<List<AppCoinConfigBean>> listBaseResp) {
                        if (ObjectUtils.isEmpty(listBaseResp.getData())) {
                            return;
                        }
                        // If the current user's pay password flag is not 1, the view gets
                        // onDataLoaded instead of the coin list.
                        if (UserManager.getInstance().getCurrentUser().getIsSetPayPassword() != 1) {
                            //未设置支付密码
                            getView().onDataLoaded();
                            return;
                        }
                        getView().showCoinConfigs(listBaseResp.getData());
                    }
                });
    }

    /**
     * Builds the edit request from the view's form fields and the keys left by uploadImages. The
     * logo, category, coin and price entries are added only when present.
     */
    private void saveApplication() {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("applicationId", getView().getAppId());
        if (ObjectUtils.isNotEmpty(logoKey)) {
            parmsMap.put("logo", logoKey);
        }
        parmsMap.put("name", getView().getAppName());
        parmsMap.put("desc", getView().getAppType());
        parmsMap.put("url", getView().getAppDesc());
        CategoryBean category = getView().getCategory();
        if (category != null) {
            parmsMap.put("categoryId", category.getId());
            parmsMap.put("categoryName", category.getName());
        }
        AppDataEvent event = getView().getAppDataEvent();
        if (ObjectUtils.isNotEmpty(event)) {
            // Business images take precedence over identity images. When the event has both, only
            // businessImages is sent and the identity fields are sent empty. The identity branch
            // needs both images and both uploaded keys. Otherwise neither group is added.
            if (ObjectUtils.isNotEmpty(event.getBusinessImages()) && ObjectUtils.isNotEmpty(businessImagesKey)) {
                parmsMap.put("businessImages", businessImagesKey);
                parmsMap.put("applicationType", 4);
                parmsMap.put("identityFront", "");
                parmsMap.put("identityBack", "");
            } else if (ObjectUtils.isNotEmpty(event.getIdentityBack())
                    && ObjectUtils.isNotEmpty(event.getIdentityFront())
                    && ObjectUtils.isNotEmpty(identityFrontKey)
                    && ObjectUtils.isNotEmpty(identityBackKey)) {
                parmsMap.put("identityFront", identityFrontKey);
                parmsMap.put("identityBack", identityBackKey);
                parmsMap.put("applicationType", 1);
                parmsMap.put("businessImages", "");
            }
        }
        if (coinConfig != null) {
            parmsMap.put("coinType", coinConfig.getCoinType());
        }
        if (ObjectUtils.isNotEmpty(totalPrice)) {
            parmsMap.put("totalPrice", totalPrice);
        }
        getView().showLoading();
        api.editApp(parmsMap).compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<EditAppResultBean>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<EditAppResultBean> resp) {
                        EditAppResultBean data = resp.getData();
                        // Only edit status 5008 finishes the screen. The returned message is
                        // toasted in every case.
                        if (data.getEditStatus() == 5008) {
                            getView().onLoadFinished();
                        }
                        getView().showToast(data.getEditMessage());
                    }
                });
    }

    /**
     * Runs on an io thread from startUpload and uploads the logo, then either the business image
     * or both identity images, one after another. The input and the returned "" only carry the Rx
     * chain along. Any exception thrown here reaches the failure toast in startUpload, and
     * saveApplication is not called.
     */
    private String uploadImages(String s) throws Exception {
        FileUploader uploader = new FileUploader(AppContext.getInstance().getApplication());
        String logo = getView().getAppLogo();
        if (ObjectUtils.isNotEmpty(logo)) {
            logoKey = uploader.upload(logo, uploadDir).response.getString("key");
        }
        AppDataEvent event = getView().getAppDataEvent();
        if (ObjectUtils.isNotEmpty(event)) {
            if (ObjectUtils.isNotEmpty(event.getBusinessImages())) {
                businessImagesKey = uploader.upload(event.getBusinessImages(), uploadDir).response.getString("key");
            } else if (ObjectUtils.isNotEmpty(event.getIdentityFront()) && ObjectUtils.isNotEmpty(event.getIdentityBack())) {
                identityFrontKey = uploader.upload(event.getIdentityFront(), uploadDir).response.getString("key");
                identityBackKey = uploader.upload(event.getIdentityBack(), uploadDir).response.getString("key");
            }
        }
        return "";
    }

    /**
     * Exists only to give the Rx subscriber a single-argument call that ignores its input.
     */
    private void saveAfterUpload(String s) throws Exception {
        saveApplication();
    }

    @SuppressLint("CheckResult")
    public void startUpload() {
        // Observable.just("") emits once to start the chain. The uploads run on an io thread, and
        // the result switches back to the main thread before saveApplication, which touches the
        // view. A failure at any step shows one toast.
        Observable.just("")
                .compose(bindLifecycle())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(s -> uploadImages(s))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> saveAfterUpload(s), throwable -> getView().showToast("上传失败，请稍后重试"));
    }

    public void confirmPayment(String pass, AppCoinConfigBean coinConfigBean, String price) {
        getView().showLoading();
        // The password goes through setPayPassword, and a reply of "true" is what lets the save go
        // ahead.
        uploadApi.setPayPassword(pass)
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<String> stringBaseResp) {
                        // An empty reply, or any reply other than "true", leaves the coin choice
                        // unset and does not start the upload.
                        if (ObjectUtils.isEmpty(stringBaseResp.getData())) {
                            return;
                        }
                        if (stringBaseResp.getData().equals("true")) {
                            //支付密码正确
                            coinConfig = coinConfigBean;
                            totalPrice = price;
                            startUpload();
                        }
                    }
                });
    }

    public void loadApplication() {
        getView().showLoading();
        api.getApplicationInfo(getView().getAppId())
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<ApplicationBean>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<ApplicationBean> resp) {
                        // The data is passed on without a null check, so the view receives
                        // whatever the response holds.
                        getView().showApplicationInfo(resp.getData());
                    }
                });
    }

    public void deleteApplication() {
        getView().showLoading();
        api.queryText(getView().getAppId())
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<String> baseResp) {
                        // The server's reply text is shown as the toast, and the screen is
                        // finished whatever that text is.
                        getView().showToast(baseResp.getData());
                        getView().onLoadFinished();
                    }
                });
    }

}
