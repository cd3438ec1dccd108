/*
 * Drives publishing of a recorded video. publish checks the view's state, then either starts the
 * uploads directly or first shows coin configs so that checkPayPassword can start them. The
 * uploads run as a chain, cover first and then the transcoded video, each on the io scheduler with
 * view updates back on the main thread. The video's key is then sent with the form fields in one
 * publish request. Every upload is given coinConfigId, so publish does not proceed until
 * loadCoinConfigId has filled it. attachView starts location tracking that fills location.
 */
package app.video.presenter;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.fenvetro.video.bean.ReleaseVideoResult;
import com.fenvetro.video.bean.VideoCoinConfigBean;
import com.fenvetro.video.ui.dialog.VideoPayDialog;
import com.daltero.publishaccurate.enums.PublishAccurateArea;
import com.daltero.publishaccurate.event.PublishAccurateEvent;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.daltero.redpacket.event.PublishRedpacketEvent;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;
import com.qiniu.android.http.ResponseInfo;

import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;

import app.user.api.ApiServiceFactory;
import app.api4.UserApi;
import app.helper.LocationHelper;
import app.helper.LocationListener;
import app.common2.ErrorHandler;
import app.data.db.UserManager;
import app.video.AppContext;
import app.video.api.ApiFactory;
import app.video.api.VideoApi;
import app.video.contract.ExposureFeedView;
import app.util.FileUploader;
import app.util.FileUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;

import java.util.List;

public class PublishVideoPresenter extends BasePresenter<ExposureFeedView> {

    /**
     * Set by the listener created in attachView and null until the first fix. publish returns
     * early while it is null, so publishVideo can read it.
     */
    public AMapLocation location;
    private UserApi userService = ApiServiceFactory.create();
    public VideoApi videoService = ApiFactory.createApi();
    /**
     * Created in attachView, so the upload methods assume the view was attached first.
     */
    private FileUploader uploadManager;
    private LocationHelper locationHelper;
    /**
     * Starts empty. publish treats an empty value as not yet loaded and calls loadCoinConfigId
     * instead of publishing.
     */
    private String coinConfigId = "";
    /**
     * coinConfig and totalPrice are set only by checkPayPassword after a passing check. On the
     * direct path they stay unset, and publishVideo then sends neither coinType nor totalPrice.
     */
    private VideoCoinConfigBean coinConfig;
    private String totalPrice;
    /**
     * Kept by uploadVideo so that publishVideo can send the cover key next to the video key.
     */
    private String coverUrl;

    /**
     * First step of the upload chain: the path from getCoverImagePath is uploaded as the cover. Its
     * result feeds uploadVideo, so the video upload always starts after the cover upload ends. A
     * failed cover upload yields "", and the chain still continues.
     */
    private void uploadCover() {
        getView().showProgress("上传封面中...");
        // Observable.just reads the path on the calling thread. observeOn(io) moves the blocking
        // upload in map off the main thread, and the second observeOn brings the result back for
        // the view calls.
        Observable.just(getView().getCoverImagePath())
                .compose(bindLifecycle())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(this::uploadCoverFile)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCoverUploaded, this::onUploadFailed);
    }

    /**
     * Shared error sink for both upload steps. Any exception thrown from an upload ends the chain
     * here, so publishVideo is not reached.
     */
    private void onUploadFailed(Throwable throwable) {
        getView().dismissLoading();
        getView().showToast("上传失败，请稍后重试");
    }

    private void uploadVideo(String cover) {
        coverUrl = cover;
        getView().showProgress("上传视频中...");
        // publish has already returned early when this path was empty.
        Observable.just(getView().getTranscodedPath())
                .compose(bindLifecycle())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(this::uploadVideoFile)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onVideoUploaded, this::onUploadFailed);
    }

    private String uploadCoverFile(String path) throws Exception {
        FileUploader.UploadResult result = uploadManager.upload(path, coinConfigId);
        // The uploader's response yields the stored key. An empty response gives "", which the
        // next step still stores and sends as coverUrl.
        if (ObjectUtils.isNotEmpty(result.response)) {
            String url = result.response.getString("key");
            return url;
        }
        return "";
    }

    private void onCoverUploaded(String cover) throws Exception {
        uploadVideo(cover);
    }

    /**
     * The percentage is rounded to a whole number. For example, a percent of 0.456 gives
     * Math.round(45.6) = 46, shown as 上传中46%.
     */
    private void onUploadProgress(String key, double percent) {
        getView().showProgress("上传中" + Math.round(percent * 100) + "%");
    }

    private String uploadVideoFile(String path) throws Exception {
        // The progress listener is set only before the video upload, so the cover step shows its
        // fixed text with no percentage.
        uploadManager.setProgressListener(this::onUploadProgress);
        FileUploader.UploadResult result = uploadManager.upload(path, coinConfigId);
        if (ObjectUtils.isNotEmpty(result.response)) {
            String url = result.response.getString("key");
            return url;
        }
        return "";
    }

    private void onVideoUploaded(String url) throws Exception {
        // Loading is dismissed here, and publishVideo shows it again before its own request.
        getView().dismissLoading();
        publishVideo(url);
    }

    public void loadCoinConfigId() {
        userService.getShareLink()
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> stringBaseResp) {
                        // Stores the response data of getShareLink. A null or empty result keeps
                        // publish stopped at its first check on the next call.
                        coinConfigId = stringBaseResp.getData();
                    }
                });
    }

    private void loadCoinConfigs() {
        getView().showLoading();
        // The view's page index selects the configs. It is the same value that publishVideo later
        // sends as bizPondType.
        videoService.getPondCoinConfig(getView().getPageIndex())
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<List<VideoCoinConfigBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<List<VideoCoinConfigBean>> listBaseResp) {
                        if (ObjectUtils.isNotEmpty(listBaseResp.getData())) {
                            for (VideoCoinConfigBean bean : listBaseResp.getData()) {
                                // Coin types equal to rmb in any letter case, for example RMB, are
                                // relabelled before display. Other types are shown as sent.
                                if (bean.getCoinType().toLowerCase().equals("rmb")) {
                                    bean.setCoinType("零钱");
                                }
                            }
                            getView().showCoinConfig(listBaseResp.getData());
                        }
                    }
                });
    }

    public void checkPayPassword(String password, VideoPayDialog dialog, VideoCoinConfigBean coinConfig, String totalPrice) {
        userService.setPayPassword(password).compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> listBaseResp) {
                        // Only the exact data "true" counts as a pass. On any other value nothing
                        // is stored and no upload starts. The config and price are saved before
                        // uploadCover so publishVideo can add them after both uploads finish.
                        if (listBaseResp.getData().equals("true")) {
                            PublishVideoPresenter.this.coinConfig = coinConfig;
                            PublishVideoPresenter.this.totalPrice = totalPrice;
                            // The dialog argument may be null, in which case only the upload
                            // starts.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            PublishVideoPresenter.this.uploadCover();
                        }
                    }
                });
    }

    /**
     * Builds the publish request. The title comes from getTitleText, and the cover size is read
     * from the same path that was uploaded as the cover.
     */
    private void publishVideo(String url) {
        ParmsMap map = new ParmsMap();
        map.put("bizPondType", getView().getPageIndex());
        map.put("title", getView().getTitleText());
        map.put("href", url);
        map.put("coverUrl", coverUrl);
        // getImageSize is read on the same path that was uploaded as the cover. Index 0 is sent as
        // the width and index 1 as the height.
        map.put("coverWidth", FileUtils.getImageSize(getView().getCoverImagePath())[0]);
        map.put("coverHeight", FileUtils.getImageSize(getView().getCoverImagePath())[1]);

        //绑定定位信息
        if (getView().getSelectedPoi() != null) {
            PoiItem bean = getView().getSelectedPoi();
            // The POI latitude is sent under the key dimension.
            map.put("longitude", bean.getLatLonPoint().getLongitude());
            map.put("dimension", bean.getLatLonPoint().getLatitude());
            map.put("location", bean.getTitle());
            map.put("adcode", bean.getAdCode());
        }

//        绑定应用URL
        PublishAppEvent appEvent = getView().getAppEvent();
        if (appEvent != null) {
            // Only the URL and APPLICATION types add fields. Any other type leaves the map
            // unchanged.
            switch (appEvent.getPublishAppType()) {
                case URL:
                    map.put("extensionHref", appEvent.getUrl());
                    break;
                case APPLICATION:
                    map.put("extensionHref", appEvent.getApplicationBean().getUrl());
                    map.put("applicationId", appEvent.getApplicationBean().getApplicationId());
                    break;
            }
        }

//        绑定定向红包
        PublishRedpacketEvent redpacketEvent = getView().getRedpacketEvent();
        if (redpacketEvent != null) {
            map.put("redPacketTotalPrice", redpacketEvent.getRedbagMoney());
            map.put("redPacketCount", redpacketEvent.getRedbagNum());
        }

//        绑定兑换价值
        if (coinConfig != null) {
            map.put("coinType", coinConfig.getCoinType());
        }
        if (!TextUtils.isEmpty(totalPrice)) {
            map.put("totalPrice", totalPrice);
        }

//        绑定 需求目的 精准推广
        if (getView().getPageIndex() == 1 || getView().getPageIndex() == 2) {
            // This block runs only for page indexes 1 and 2. For these, publish has already
            // required getFbctNum to be non-null, so the exposureCount read below always has a
            // value.
            PublishAccurateEvent accurateEvent = getView().getAccurateEvent();
            if (accurateEvent != null) {
                switch (accurateEvent.getAccurateType()) {
                    case CUSTOM:
                        if (accurateEvent.getAccurateArea() == PublishAccurateArea.AREA) {
                            map.put("areaId", accurateEvent.getAreaBean().getDistrictId());
                        } else if (accurateEvent.getAccurateArea() == PublishAccurateArea.CURRENT) {
                            // location is non-null here because publish returns before uploading
                            // when there is no fix.
                            map.put("areaId", location.getAdCode());
                        }
                        break;
                }
            }

//            绑定曝光数量
            map.put("exposureCount", getView().getFbctNum().getNum());
        }

        //loading
        getView().showLoading();

        // The outcome arrives as a code inside the response data, not as a request error.
        videoService.publishVideo(map)
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<ReleaseVideoResult>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ReleaseVideoResult> basePublishVideoEntityBaseResp) {
                        // Null data, or a code outside the listed cases, leaves the view with no
                        // further update after dismissLoading.
                        getView().dismissLoading();
                        if (basePublishVideoEntityBaseResp.getData() == null) {
                            return;
                        }
                        int status = basePublishVideoEntityBaseResp.getData().getCode();
                        // Codes 5001 and 5002 share the recharge prompt. Code 200 both notifies
                        // the view of success and shows a toast.
                        switch (status) {
                            case 200:
                                getView().onPublishSuccess();
                                getView().showToast("发布池塘成功");
                                break;
                            case 5003:
                                getView().showCityNoNumberDialog();
                                break;
                            case 5004:
                                getView().showAppPopularizeNoNumberDialog();
                                break;
                            case 5001:
                            case 5002:
                                getView().showRechargePrompt();
                                break;
                        }
                    }

                });
    }

    public void publish() {
        // Checks run in a fixed order, and each failure shows one message and stops. The first
        // call with no coinConfigId only starts loading it and returns, so the user has to publish
        // again after it arrives.
        if (TextUtils.isEmpty(coinConfigId)) {
            loadCoinConfigId();
            return;
        }

        //视频未处理完，不能发表
        if (ObjectUtils.isEmpty(getView().getTranscodedPath())) {
            getView().showToast("视频处理中，请稍后重试");
            return;
        }

        //未定位成功，不能发表
        if (location == null) {
            getView().showToast("定位失败，请稍后重试");
            return;
        }

        //标题不能为空
        if (TextUtils.isEmpty(getView().getTitleText())) {
            getView().showToast("请输入标题");
            return;
        }

        //如果是精准推广，就需要判断曝光数量
        if (getView().getPageIndex() != 0 && getView().getFbctNum() == null) {
            // Page index 0 skips this requirement. For other indexes the view is also asked to
            // refresh its publish data.
            getView().showToast("请选择曝光数量");
            getView().refreshPublishData();
            return;
        }
        //没有设置支付密码
        if (UserManager.getInstance().getCurrentUser().getIsSetPayPassword() != 1) {
            getView().showSetPayPasswordPrompt();
            return;
        }
        // Example: page index 0 with no red packet uploads straight away with no coin config. Page
        // 0 with a red packet, or any other page, loads coin configs first, and the uploads begin
        // only after checkPayPassword passes.
        if (getView().getPageIndex() == 0 && getView().getRedpacketEvent() == null) {
            uploadCover();
        } else {
            loadCoinConfigs();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location updates started in attachView.
        if (locationHelper != null) {
            locationHelper.stop();
        }
    }

    @Override
    public void attachView(ExposureFeedView view) {
        super.attachView(view);
        // The uploader and the location helper are created on each attach from the application
        // context, and the helper starts at once.
        uploadManager = new FileUploader(AppContext.getInstance().getApplication());
        locationHelper = new LocationHelper(AppContext.getInstance().getApplication(), new LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The view is notified before the field changes, and every update overwrites
                // location.
                getView().onLocationUpdated(aMapLocation);
                location = aMapLocation;
            }
        });
        locationHelper.start();
    }
}
