/*
 * Drives publishing a dynamic post: it checks the form, takes payment on paid tabs, uploads the
 * chosen media, then sends one publish request built from view state and shared fields.
 * checkAndPublish and onNextStep start the flow; on paid paths the media upload only begins once
 * verifyPaymentAndPublish gets a "true" reply. Uploads run on the io scheduler and return to the
 * main thread, which hands the resulting keys to publishDynamic. Upload token, cover data, coin
 * config and total price are fields that earlier steps set and the request later reads. attachView
 * must run first, because it creates the uploader and starts the location updates that fill
 * location.
 */
package app.dynamic.presenter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.fenvetro.dynamic.bean.DynamicCoinConfigBean;
import com.fenvetro.dynamic.ui.dialog.DynamicPayDialog;
import com.daltero.publishaccurate.enums.PublishAccurateArea;
import com.daltero.publishaccurate.event.PublishAccurateEvent;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.daltero.redpacket.event.PublishRedpacketEvent;
import com.luck.picture.lib.entity.LocalMedia;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;
import com.velradex.core.rx.ApiException;

import app.user.api.ApiServiceFactory;
import app.api4.UserApi;
import app.data.db.UserManager;
import app.helper.LocationHelper;
import app.helper.LocationListener;
import app.common2.ErrorHandler;
import app.util.FileUploader;
import app.util.FileUtils;
import app.util.RandomUtils;
import dynamic.DynamicEnv;
import app.dynamic.view.PublishView;
import dynamic.repo.DynamicRepository;
import dynamic.repo.DynamicServiceFactory;
import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;

import java.util.List;

public class PublishDynamicPresenter extends BasePresenter<PublishView> {
    /**
     * Latest fix from the location client, set in the listener created by attachView;
     * checkAndPublish stops while it is null, and publishDynamic reads its adCode for the CURRENT
     * targeting area.
     */
    public AMapLocation location;

    private UserApi api = ApiServiceFactory.create();
    private DynamicRepository dynamicApi = DynamicServiceFactory.create();
    /**
     * Stays empty until fetchUploadToken succeeds; checkAndPublish uses this emptiness to fetch
     * the token instead of publishing, so that call publishes nothing.
     */
    private String uploadToken = "";
    /**
     * Cover for a video post; publishDynamic adds the video fields only when both this value and
     * the resource are non-empty.
     */
    private String coverUrl;
    private int coverWidth;
    private int coverHeight;
    /**
     * coinConfig and totalPrice stay null until a payment is verified, so a free publish sends
     * neither coinType nor totalPrice.
     */
    private DynamicCoinConfigBean coinConfig;
    private String totalPrice;
    /**
     * Created in attachView and shared by every upload method, so uploads need attachView to have
     * run first.
     */
    private FileUploader locationHelper;
    private LocationHelper locationClient;

    /**
     * Registers a progress listener on the shared uploader, then uploads with the current token
     * inside this call and returns the "key" field of the response.
     */
    private String uploadFile(String file) throws Exception {
        locationHelper.setProgressListener((String currentUrl, double progressValue) -> {
            showUploadProgress(currentUrl, progressValue);
        });
        return locationHelper.upload(file, uploadToken).response.getString("key");
    }

    private void publishWithResource(String resource) throws Exception {
        publishDynamic(resource, "");
    }

    /**
     * The first item's MIME type picks the path for the whole list. The "video_pond" check must
     * come before the plain "video" check, since "video_pond" also starts with "video". A type
     * that matches none of the prefixes does nothing.
     */
    private void uploadSelectedMedia() {
        List<LocalMedia> selectList = getView().getSelectedMedia();
        String pictureType = selectList.get(0).getMimeType();
        if (pictureType.startsWith("image")) {
            uploadImages(selectList);
        } else if (pictureType.startsWith("video_pond")) {
            uploadVideo(selectList.get(0));
        } else if (pictureType.startsWith("video")) {
            // A random 10-character prefix plus the current milliseconds gives each saved frame
            // its own cache file name.
            String imgName = RandomUtils.randomString(10)
                    + System.currentTimeMillis() + "img_cache.jpg";
            FileUtils.saveBitmap(imgName, extractVideoFrame(selectList.get(0).getRealPath()), DynamicEnv.getInstance().getApplication());
            String imgpath = FileUtils.getSaveDir(DynamicEnv.getInstance().getApplication()) + imgName;
            // The cover size comes from the saved frame file: index 0 is the width and index 1 is
            // the height.
            coverWidth = FileUtils.getImageSize(imgpath)[0];
            coverHeight = FileUtils.getImageSize(imgpath)[1];
            uploadVideoCover(selectList.get(0), imgpath);
        }
    }

    /**
     * Uploads nothing at this point: the compressed path becomes the cover, and the real path goes
     * straight to publishDynamic as the resource.
     */
    private void uploadVideo(LocalMedia media) {
        getView().showProgress("上传封面中...");
        coverUrl = media.getCompressPath();
        coverWidth = media.getWidth();
        coverHeight = media.getHeight();
        getView().showProgress("上传视频中...");
        publishDynamic(media.getRealPath(), "");
    }

    //发送视频......
    private void uploadVideoCover(LocalMedia media, String localVideoPath) {
        // First of two chained uploads. The frame at the given path is uploaded on the io
        // scheduler, then publishVideoCover starts the video upload with the returned key on the
        // main thread. Any error dismisses loading and shows a retry toast.
        getView().showProgress("上传封面中...");
        Observable.just(localVideoPath)
                .compose(bindLifecycle())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map((String s) -> uploadCoverFile(s))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((String s) -> publishVideoCover(media, s),
                        (Throwable e) -> { getView().dismissLoading(); getView().showToast("上传失败，请稍后重试"); });
    }

    /**
     * All images are uploaded in one io step, and their comma-joined keys are published on the
     * main thread.
     */
    private void uploadImages(List<LocalMedia> originImageList) {
        getView().showProgress("上传图片中...");
        Observable.just(originImageList)
                .compose(bindLifecycle())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map((List<LocalMedia> finalImageList) -> uploadImageList(finalImageList))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((StringBuilder imagesUrl) -> publishImages(imagesUrl),
                        (Throwable e) -> { getView().dismissLoading(); getView().showToast("上传失败，请稍后重试"); });
    }

    private void uploadVideoWithCover(String coverUrl, String localVideoUrl) {
        // Stores the uploaded cover key before the video upload, because publishDynamic drops the
        // video fields while coverUrl is empty.
        this.coverUrl = coverUrl;
        getView().showProgress("上传视频中...");
        Observable.just(localVideoUrl)
                .compose(bindLifecycle())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map((String s) -> uploadFile(s))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((String s) -> publishWithResource(s),
                        (Throwable e) -> { getView().dismissLoading(); getView().showToast("上传失败，请稍后重试"); });
    }

    /**
     * Fetches coin options for the current tab and renames any coin type equal to "rmb", in any
     * letter case, to 零钱 for display. The view gets the list only when it is non-empty.
     */
    private void fetchCoinConfigs() {
        getView().showLoading();
        dynamicApi.getCoinConfigs(getView().getCurrentTab()).compose(this.bindLifecycle()).subscribe(new ErrorHandler<BaseResp<List<DynamicCoinConfigBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<List<DynamicCoinConfigBean>> response) {
                if (ObjectUtils.isNotEmpty(response.getData())) {
                    for (DynamicCoinConfigBean coinConfigBean : response.getData()) {
                        if (coinConfigBean.getCoinType().toLowerCase().equals("rmb")) {
                            coinConfigBean.setCoinType("零钱");
                        }
                    }
                    getView().showCoinConfig(response.getData());
                }
            }
        });
    }

    /**
     * getFrameAtTime with no argument lets the platform pick a representative frame. The finally
     * block releases the retriever on success and on failure, and ignores errors from release.
     */
    private Bitmap extractVideoFrame(String videoUrl) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoUrl);
            Bitmap bitmap = media.getFrameAtTime();
            return bitmap;
        } finally {
            try {
                media.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same upload as uploadFile, but it registers no listener of its own.
     */
    private String uploadCoverFile(String file) throws Exception {
        return locationHelper.upload(file, uploadToken).response.getString("key");
    }

    /**
     * Runs on the main thread after the cover upload and chains into the video upload with the
     * cover key.
     */
    private void publishVideoCover(LocalMedia media, String coverUrl) throws Exception {
        uploadVideoWithCover(coverUrl, media.getRealPath());
    }

    /**
     * A failed upload is logged and ends the publish with the upload failure. Keys are
     * comma-joined with no leading comma, e.g. "k1,k2".
     */
    private StringBuilder uploadImageList(List<LocalMedia> finalImageList) throws Exception {
        StringBuilder imagesKeyList = new StringBuilder();
        for (LocalMedia media : finalImageList) {
            try {
                // Uploads each image's compressed path. An empty key is skipped with no separator,
                // so three images whose middle key is empty give "k1,k3".
                String key = locationHelper.upload(media.getCompressPath(), uploadToken).response.getString("key");
                if (ObjectUtils.isNotEmpty(key)) {
                    if (imagesKeyList.length() > 0) {
                        imagesKeyList.append(",");
                    }
                    imagesKeyList.append(key);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                throw ex;
            }
        }
        return imagesKeyList;
    }

    private void publishImages(StringBuilder imagesUrl) throws Exception {
        // Passes an empty video resource, so only the image branch of publishDynamic applies.
        publishDynamic("", imagesUrl.toString());
    }

    private void showUploadProgress(String name, double progressValue) {
        // The fraction is scaled to a whole percent, e.g. 0.456 shows 上传中46%.
        getView().showProgress("上传中" + Math.round(progressValue * 100) + "%");
    }

    @Override
    public void attachView(PublishView view) {
        // The base attach runs before the callbacks are created so getView works inside them.
        // Location updates start at once and continue until onDestroy stops them.
        super.attachView(view);
        locationHelper = new FileUploader(DynamicEnv.getInstance().getApplication());
        locationClient = new LocationHelper(DynamicEnv.getInstance().getApplication(), new LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                getView().setLocation(aMapLocation);
                location = aMapLocation;
            }
        });
        locationClient.startLocation();
    }

    public void fetchUploadToken() {
        // Stores the response data as the upload token; checkAndPublish returns right after
        // calling this, so publishing has to be started again once the token has arrived.
        api.getShareLink().compose(this.bindLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<String> response) {
                uploadToken = response.getData();
            }
        });
    }

    public void publishDynamic(String videoUrl, String imagesKeyList) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("title", getView().getContentText());
        parmsMap.put("content", getView().getTitleText());
        parmsMap.put("publishType", getView().getCurrentTab());
        // Video fields need both a resource and a cover; resourceType 0 marks a video.
        if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(coverUrl)) {
            parmsMap.put("coverUrl", coverUrl);
            parmsMap.put("coverWidth", coverWidth);
            parmsMap.put("coverHeight", coverHeight);
            parmsMap.put("resourceUrl", videoUrl);
            parmsMap.put("resourceType", 0);
        }
        // A non-empty key list sets resourceUrl with resourceType 1 for images; the image path
        // always passes an empty video resource.
        if (!TextUtils.isEmpty(imagesKeyList)) {
            parmsMap.put("resourceUrl", imagesKeyList);
            parmsMap.put("resourceType", 1);
        }
        // Place data comes from the chosen POI, with the latitude sent under the key "dimension".
        if (getView().getPoiItem() != null) {
            PoiItem poiItem = getView().getPoiItem();
            parmsMap.put("longitude", poiItem.getLatLonPoint().getLongitude());
            parmsMap.put("dimension", poiItem.getLatLonPoint().getLatitude());
            parmsMap.put("location", poiItem.getTitle());
            parmsMap.put("adCode", poiItem.getAdCode());
        }
        parmsMap.put("categoryId", getView().getCategoryId());
        PublishAppEvent appEvent = getView().getAppEvent();
        if (appEvent != null) {
            // Only the URL and APPLICATION types add fields; any other type adds nothing.
            switch (appEvent.getPublishAppType()) {
                case URL:
                    parmsMap.put("url", appEvent.getUrl());
                    break;
                case APPLICATION:
                    parmsMap.put("url", appEvent.getApplicationBean().getUrl());
                    parmsMap.put("applicationId", appEvent.getApplicationBean().getApplicationId());
                    break;
            }
        }
        PublishRedpacketEvent redPacketEvent = getView().getRedPacketEvent();
        if (redPacketEvent != null) {
            parmsMap.put("redPacketPrice", redPacketEvent.getRedbagMoney());
            parmsMap.put("redPacketCount", redPacketEvent.getRedbagNum());
            parmsMap.put("redPacketType", redPacketEvent.getRedPacketType().getCode());
        }
        if (coinConfig != null) {
            parmsMap.put("coinType", coinConfig.getCoinType());
        }
        if (!TextUtils.isEmpty(totalPrice)) {
            parmsMap.put("totalPrice", totalPrice);
        }
        // Targeting and exposure count are sent only for tab 1. checkAndPublish ensures
        // getFbctNum is non-null for any non-zero tab.
        if (getView().getCurrentTab() == 1) {
            PublishAccurateEvent accurateEvent = getView().getAccurateEvent();
            if (accurateEvent != null) {
                switch (accurateEvent.getAccurateType()) {
                    case CUSTOM:
                        // AREA sends the picked province, city and district; CURRENT sends only an
                        // areaId.
                        if (accurateEvent.getAccurateArea() == PublishAccurateArea.AREA) {
                            parmsMap.put("provinceId", accurateEvent.getAreaBean().getProvinceId());
                            parmsMap.put("cityId", accurateEvent.getAreaBean().getCityId());
                            parmsMap.put("areaId", accurateEvent.getAreaBean().getDistrictId());
                        } else if (accurateEvent.getAccurateArea() == PublishAccurateArea.CURRENT) {
                            // Uses the adCode of the device fix held in location, not that of the
                            // chosen POI.
                            parmsMap.put("areaId", location.getAdCode());
                        }
                        break;
                    default:
                        break;
                }
                parmsMap.put("type", accurateEvent.getAccurateType().getCode());
            } else {
                // With no targeting event, type 0 is sent.
                parmsMap.put("type", 0);
            }
            parmsMap.put("exposureCount", getView().getFbctNum().getNum());
        }
        // The country id is always the fixed value "86".
        parmsMap.put("countryId", "86");
        dynamicApi.publish(parmsMap).compose(bindLifecycle()).subscribe(new ErrorHandler<BaseResp<Boolean>>(getView()) {
            @Override
            public void onApiError(ApiException ex) {
                super.onApiError(ex);
                // The loading popup is dismissed after both failure and success.
                getView().dismissLoading();
                // Each listed error code opens its own prompt; any other code gets only the base
                // error handling.
                switch (ex.getErrorCode()) {
                    case 6502:
                        getView().showAppPromotionNoNumberDialog();
                        break;
                    case 6501:
                        getView().showCityNoNumberDialog();
                        break;
                    case 6503:
                    case 5002:
                        getView().showRechargePrompt();
                        break;
                    case 6504:
                        getView().showToast("您的动态内容含有敏感词");
                        break;
                }
            }

            @Override
            public void onNext(@NonNull BaseResp<Boolean> response) {
                getView().dismissLoading();
                // Null data ends the callback after the loading popup is dismissed, with no
                // message.
                if (response.getData() == null)
                    return;

                // A false result keeps the screen open, and no message is shown.
                if (response.getData()) {
                    getView().onPublishSuccess();
                    getView().showToast("发布动态成功");
                }
            }
        });
    }

    /**
     * Runs the checks in order and stops at the first one that fails, with a prompt. Token,
     * location, media count, title, category and exposure count are checked before the tab decides
     * whether payment follows.
     */
    public void checkAndPublish() {
        if (TextUtils.isEmpty(uploadToken)) {
            fetchUploadToken();
            return;
        }
        if (location == null) {
            getView().showToast("定位失败，请稍后重试");
            return;
        }
        List<LocalMedia> selectList = getView().getSelectedMedia();
        if (ObjectUtils.isEmpty(selectList)) {
            getView().showTooFewMediaTip();
            return;
        }
        // Image posts need at least two images; a single video passes this check.
        if (selectList.get(0).getMimeType().startsWith("image") && selectList.size() < 2) {
            getView().showToast("至少添加两张照片哦");
            return;
        }

        if (TextUtils.isEmpty(getView().getContentText())) {
            getView().showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(getView().getCategoryId())) {
            getView().showToast("请选择分类");
            return;
        }
        // Paid tabs need an exposure count; the options are reloaded so the user can pick one.
        if (getView().getCurrentTab() != 0 && getView().getFbctNum() == null) {
            getView().showToast("请选择曝光数量");
            getView().reloadAccurateOptions();
            return;
        }
        // Tab 0 stops here and only shows the switch dialog; paid tabs continue to the
        // pay-password and coin-config steps.
        if (getView().getCurrentTab() == 0) {
            getView().showSwitchUsualDynamicDialog();
            return;
        }

        //提示设置支付密码
        if (UserManager.getInstance().getCurrentUser().getIsSetPayPassword() != 1) {
            getView().showSetPayPasswordPrompt();
            return;
        }
        // The coin configs fetched here lead to payment; no media is uploaded until
        // verifyPaymentAndPublish succeeds.
        fetchCoinConfigs();
    }

    /**
     * Checks the password through the API. Only the reply "true" stores the chosen coin config and
     * amount, closes the dialog and starts the upload. Any other reply changes nothing and shows
     * no message.
     */
    public void verifyPaymentAndPublish(String passWord,DynamicPayDialog payDialog, DynamicCoinConfigBean coinConfig, String numStr) {
        api.setPayPassword(passWord).compose(bindLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<String> response) {
                if (response.getData().equals("true")) {
                    PublishDynamicPresenter.this.coinConfig = coinConfig;
                    totalPrice = numStr;
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                    uploadSelectedMedia();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // locationClient is null if attachView never ran, so the early return skips stopping a
        // client that was never created.
        if (locationClient==null){
            return;
        }
        locationClient.stopLocation();
    }

    public void onNextStep() {
        // Tab 0 without a red packet uploads directly, with no payment. Tab 0 with a red packet,
        // or any other tab, goes through the coin configs first.
        if (getView().getCurrentTab() == 0 &&
                getView().getRedPacketEvent() == null) {
            uploadSelectedMedia();
        } else {
            fetchCoinConfigs();
        }
    }
}
