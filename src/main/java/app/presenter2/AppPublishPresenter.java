/*
 * Drives an app-publishing form. It loads category lists, checks the form, asks the server what
 * publishing costs, uploads the logo and any verification images, then posts the listing. The
 * usual chain is validateAndPublish, then checkPublishCharge, then either uploadAndPublish at once
 * or, after the view shows prices, confirmPaymentAndPublish, which leads to uploadAndPublish and
 * finally publishApp. Fields carry state between these steps: uploadToken must be fetched before
 * any upload, uploadImages fills the image keys that publishApp reads, and the helper started in
 * attachView supplies the location behind adcode and areaId.
 */
package app.presenter2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.fenvetro.app.bean.AppCoinConfigBean;
import com.fenvetro.app.bean.CategoryBean;
import com.fenvetro.app.bean.PublishAppResultBean;
import com.fenvetro.app.event.AppDataEvent;
import com.daltero.publishaccurate.enums.PublishAccurateArea;
import com.daltero.publishaccurate.event.PublishAccurateEvent;
import com.daltero.redpacket.event.PublishRedpacketEvent;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.api2.AppApi;
import app.common2.ErrorHandler;
import app.video.AppContext;
import app.util.FileUploader;
import app.data.db.UserManager;
import app.helper.LocationHelper;
import app.helper.LocationListener;
import app.promote.PublishView;
import app.api4.UserApi;
import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.Observable;

import java.util.List;

public class AppPublishPresenter extends BasePresenter<PublishView> {
    private UserApi commonService = app.user.api.ApiServiceFactory.create();
    private AppApi mallService = app.api2.ApiFactory.create();

    /**
     * Starts empty, so the first validateAndPublish call only fetches a token; fetchUploadToken
     * replaces it with the server's response string.
     */
    private String uploadToken = "";
    /**
     * Set together with totalPrice only by confirmPaymentAndPublish; while it is null, publishApp
     * sends no coinType, applicationPrice or price.
     */
    private AppCoinConfigBean coinConfig;
    private String totalPrice;
    private LocationHelper locationHelper;
    /**
     * Latest fix from the helper started in attachView. It is null until the first callback, and
     * while it is null publishApp omits adcode and the current-location areaId.
     */
    public AMapLocation location;

    /**
     * Storage keys returned by uploadImages for each uploaded picture and read by publishApp;
     * nothing resets them, so they keep the values from the last successful upload.
     */
    private String logoKey;
    private String businessImagesKey;
    private String identityFrontKey;
    private String identityBackKey;

    /**
     * Fetches the top-level categories; an empty or missing list returns before showCategoryList,
     * so the view gets nothing.
     */
    public void loadCategories() {
        getView().showLoading();
        mallService.getCategoryList()
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<List<CategoryBean>>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<List<CategoryBean>> resp) {
                        if (ObjectUtils.isEmpty(resp.getData())) {
                            return;
                        }
                        getView().showCategoryList(resp.getData());
                    }
                });
    }

    /**
     * Works like loadCategories but for the children of parentId, which are handed to
     * showCategories.
     */
    public void loadSubCategories(String parentId) {
        getView().showLoading();
        mallService.getCategories(parentId)
                .compose(getLifecycleProvider())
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

    @Override
    public void attachView(PublishView view) {
        super.attachView(view);

        // 初始化定位服务
        locationHelper = new LocationHelper(AppContext.getInstance().getApplication(), new LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                location = aMapLocation;
            }
        });
        locationHelper.start();
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers detachView being called with no earlier attachView, when no helper
        // exists.
        if (locationHelper != null) {
            locationHelper.stop();
        }
    }

    /**
     * 校验发布信息
     */
    public void validateAndPublish() {
        // 检测网络状态
        if (!isNetworkAvailable()) {
            return;
        }

        // Uploads pass uploadToken, so when none is held this call only requests one and returns.
        // The checks and publishing run only on a later call, after the response has set the
        // token.
        if (TextUtils.isEmpty(uploadToken)) {
            fetchUploadToken();
            return;
        }

        // Each check stops at the first empty field and toasts its message, so the user sees one
        // problem at a time, in this order.
        if (ObjectUtils.isEmpty(getView().getAppLogo())) {
            getView().showToast("请上传应用LOGO");
            return;
        }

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

        if (ObjectUtils.isEmpty(getView().getCategory())) {
            getView().showToast("请选择应用分类");
            return;
        }

        checkPublishCharge();
    }

    /**
     * Asks the server for coin prices. It describes the listing by exposure mode and by
     * applicationType, which is "4" when the app data carries business images and "1" otherwise,
     * so a missing app data event also sends "1". The response decides whether to show prices or
     * to publish at once.
     */
    public void checkPublishCharge() {
        ParmsMap params = new ParmsMap();
        params.put("action", "1");
        params.put("applicationPublishType", getView().getExposureCount()); // 曝光方式
        AppDataEvent appDataEvent = getView().getAppDataEvent();
        if (appDataEvent == null) {
            params.put("applicationType", "1"); // 应用类型
        } else {
            if (ObjectUtils.isNotEmpty(appDataEvent.getBusinessImages())) {
                params.put("applicationType", "4"); // 应用类型
            } else {
                params.put("applicationType", "1"); // 应用类型
            }
        }

        getView().showLoading();
        // 校验价格服务
        mallService.getAppCoinConfigs(params)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<List<AppCoinConfigBean>>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<List<AppCoinConfigBean>> resp) {
                        // Empty data stops here. Otherwise prices must be shown when a red packet
                        // is attached, no exposure count is chosen, the count is not exactly 100,
                        // or the first config's gatherPublishCharge is true. Only a publish with
                        // no red packet, a count of 100 and no charge on the first config goes
                        // straight to uploadAndPublish, with coinConfig and totalPrice left as
                        // they were.
                        if (ObjectUtils.isEmpty(resp.getData())) {
                            return;
                        }

                        // 普通用户有红包，或者不是最小次数的，需要弹框
                        if (getView().getRedPacketEvent() != null || getView().getExposureNum() == null || getView().getExposureNum().getNum() != 100 || resp.getData().get(0).getGatherPublishCharge()) {
                            // 如果没有设置支付密码，那么不弹框展示价格信息
                            if (UserManager.getInstance().getCurrentUser().getIsSetPayPassword() != 1) {
                                // A user whose isSetPayPassword is not 1 gets onDataLoaded instead
                                // of the price list, and nothing is published from this path.
                                getView().onDataLoaded();
                                return;
                            }

                            // Publishing continues from here only when confirmPaymentAndPublish is
                            // called with the chosen config.
                            getView().showCoinConfigs(resp.getData());
                            return;
                        }

                        uploadAndPublish();
                    }
                });
    }

    /**
     * Builds the publish request from view fields, the keys stored by uploadImages, coinConfig,
     * totalPrice and location, then posts it. It has to run after uploadImages so that the key
     * fields hold the current uploads.
     */
    public void publishApp() {
        ParmsMap params = new ParmsMap();
        params.put("logo", logoKey);
        params.put("name", getView().getAppName());
        params.put("desc", getView().getAppType());
        params.put("url", getView().getAppDesc());
        params.put("publishType", getView().getExposureCount()); // 曝光方式
        // Sent only when the view supplies an exposure count.
        if (getView().getExposureNum() != null) {
            params.put("exposureCount", getView().getExposureNum().getNum()); // 曝光次数
        }
        params.put("categoryId", getView().getCategory().getId());

        // Red-packet total and count are sent only when a red packet is attached.
        PublishRedpacketEvent redPacketEvent = getView().getRedPacketEvent();
        if (redPacketEvent != null) {
            params.put("redPacketTotalPrice", redPacketEvent.getRedbagMoney());
            params.put("redPacketCount", redPacketEvent.getRedbagNum());
        }

        AppDataEvent appDataEvent = getView().getAppDataEvent();
        // With app data, business images plus an uploaded key give applicationType 4. Failing
        // that, both identity images plus both keys give 1. If neither set is complete, no
        // applicationType or image key is sent. Without app data the type is 1.
        if (ObjectUtils.isNotEmpty(appDataEvent)) {
            if (ObjectUtils.isNotEmpty(appDataEvent.getBusinessImages()) && ObjectUtils.isNotEmpty(businessImagesKey)) {
                // 营业执照照片
                params.put("businessImages", businessImagesKey);
                params.put("applicationType", 4);
            } else if (ObjectUtils.isNotEmpty(appDataEvent.getIdentityBack()) && ObjectUtils.isNotEmpty(appDataEvent.getIdentityFront())
                    && ObjectUtils.isNotEmpty(identityFrontKey) && ObjectUtils.isNotEmpty(identityBackKey)) {
                // 个人认证照片
                params.put("identityFront", identityFrontKey);
                params.put("identityBack", identityBackKey);
                params.put("applicationType", 1);
            }
        } else {
            params.put("applicationType", 1);
        }

        if (coinConfig != null) {
            params.put("coinType", coinConfig.getCoinType());
            // When gatherPublishCharge is true, applicationPrice carries the publish service
            // charge; otherwise it is "0". The exposure price goes out as price in both cases.
            if (coinConfig.getGatherPublishCharge()) {
                params.put("applicationPrice", coinConfig.getPublishServiceCharge());
            } else {
                params.put("applicationPrice", "0");
            }
            params.put("price", coinConfig.getExposePrice());
        }
        if (ObjectUtils.isNotEmpty(totalPrice)) {
            params.put("totalPrice", totalPrice);
        }
        if (ObjectUtils.isNotEmpty(location)) {
            params.put("adcode", location.getAdCode());
        }

        // 地区化曝光
        if (getView().getExposureCount() == 1) {
            PublishAccurateEvent publishAccurateEvent = getView().getPublishAccurateEvent();
            if (publishAccurateEvent != null) {
                switch (publishAccurateEvent.getAccurateType()) {
                    case CUSTOM:
                        if (publishAccurateEvent.getAccurateArea() == PublishAccurateArea.AREA) {
                            // 指定地区
                            params.put("areaId", publishAccurateEvent.getAreaBean().getDistrictId());
                        } else if (publishAccurateEvent.getAccurateArea() == PublishAccurateArea.CURRENT) {
                            // 当前定位
                            if (location != null) {
                                params.put("areaId", location.getAdCode());
                            }
                        }
                        break;
                }
            }
        }

        getView().showLoading();
        mallService.publishApp(params)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<PublishAppResultBean>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<PublishAppResultBean> resp) {
                        if (ObjectUtils.isEmpty(resp.getData())) {
                            return;
                        }
                        PublishAppResultBean resultBean = resp.getData();
                        // Only code 200 counts as success and calls onLoadFinished; any other code
                        // shows the server's message. Empty data does nothing.
                        if (resultBean.getCode() == 200) {
                            getView().showToast("发布成功");
                            getView().onLoadFinished();
                        } else {
                            getView().showToast(resultBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Requests the string kept as the upload token through commonService.getShareLink and stores
     * the response data; nothing else starts when it arrives.
     */
    public void fetchUploadToken() {
        commonService.getShareLink()
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<String> resp) {
                        uploadToken = resp.getData();
                    }
                });
    }

    /**
     * Upload failures are caught here, shown as a toast and passed on. The returned
     * string carries no data.
     */
    private String uploadImages(String logoStr) throws Exception {
        try {
            FileUploader uploader = new FileUploader(AppContext.getInstance().getApplication());
            // The logo is uploaded first, so a failure here skips every other upload.
            logoKey = uploader.upload(logoStr, uploadToken).response.getString("key");

            AppDataEvent appDataEvent = getView().getAppDataEvent();
            if (appDataEvent != null) {
                // Business images take precedence, and both identity images are uploaded only when
                // they are empty, so each call refreshes one set of keys.
                if (ObjectUtils.isNotEmpty(appDataEvent.getBusinessImages())) {
                    businessImagesKey = uploader.upload(appDataEvent.getBusinessImages(), uploadToken).response.getString("key");
                } else {
                    identityFrontKey = uploader.upload(appDataEvent.getIdentityFront(), uploadToken).response.getString("key");
                    identityBackKey = uploader.upload(appDataEvent.getIdentityBack(), uploadToken).response.getString("key");
                }
            }
        } catch (Exception e) {
            getView().showToast("上传图片失败");
            throw e;
        }

        return "";
    }

    /**
     * Ignores the upload result string and only forwards to publishApp.
     */
    private void publishAfterUpload(String uploadTime) throws Exception {
        publishApp();
    }

    @SuppressLint("CheckResult")
    public void uploadAndPublish() {
        String appLogo = getView().getAppLogo();
        // The map step runs uploadImages on the io scheduler, and the result is observed on the
        // main thread, where publishApp reads the view and starts the request. The error consumer
        // is empty, so a failed upload ends the chain without publishing and with no further
        // handling here.
        Observable.just(appLogo)
                .compose(getLifecycleProvider())
                .observeOn(io.reactivex.schedulers.Schedulers.io()).map(logoStr -> {
            return uploadImages(logoStr);
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(uploadTime -> {
                    publishAfterUpload(uploadTime);
                }, throwable -> {
                });
    }

    /**
     * Sends psd through setPayPassword. Only a response of exactly "true" stores the chosen
     * coinConfig and totalPrice and starts uploadAndPublish; an empty or any other response does
     * nothing more.
     */
    public void confirmPaymentAndPublish(String psd, AppCoinConfigBean coinConfig, String totalPrice) {
        getView().showLoading();
        commonService.setPayPassword(psd)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<String> resp) {
                        if (ObjectUtils.isEmpty(resp.getData())) {
                            return;
                        }
                        if (resp.getData().equals("true")) {
                            // These are stored before uploadAndPublish, so publishApp, which runs
                            // after the uploads, includes the price fields.
                            AppPublishPresenter.this.coinConfig = coinConfig;
                            AppPublishPresenter.this.totalPrice = totalPrice;
                            uploadAndPublish();
                        }
                    }
                });
    }

    /**
     * Wraps NetworkUtils.isConnected; when it returns false, validateAndPublish returns without
     * any message.
     */
    public boolean isNetworkAvailable() {
        return NetworkUtils.isConnected();
    }
}
