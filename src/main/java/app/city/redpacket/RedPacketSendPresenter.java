/*
 * Drives the red packet send screen: it keeps a location fix and an upload token, checks amount
 * and count against the server config, loads pay ways, uploads local media and posts the pay
 * request. validateInput ends in loadPayWays. checkBeforePay then calls sendMediaPacket directly
 * for ways 1 and 2, or asks the view for a pay password for ways 3 to 8; verifyAndSend calls
 * sendMediaPacket once the server answers "true". Uploads run on the io scheduler and deliver
 * their keys on the main thread to submitRedPacket. That method reads the shared fields location,
 * redPacket, videoCover and the cover size. Every upload failure ends in onUploadFailed.
 */
package app.city.redpacket;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.fenvetro.city.bean.PayWayBean;
import com.fenvetro.city.bean.RedPacketBean;
import com.fenvetro.city.bean.RedPacketConfigBean;
import com.fenvetro.city.ui.enums.RedPacketTypeBean;
import com.fenvetro.provider.bean.PayBean;
import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.api3.RedPacketApi;
import app.api3.RedPacketApiFactory;
import app.city.redpacket.view.ReleaseRedPacketView;
import app.video.AppContext;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.data.db.UserManager;
import app.helper.LocationHelper;
import app.helper.LocationListener;
import app.user.api.ApiServiceFactory;
import app.api4.UserApi;
import app.util.FileUploader;
import app.util.FileUtils;
import app.util.RandomUtils;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RedPacketSendPresenter extends BasePresenter<ReleaseRedPacketView> {

    private LocationHelper locationHelper;
    private FileUploader uploader;
    private RedPacketApi api = RedPacketApiFactory.create();
    private UserApi userApi = ApiServiceFactory.create();
    /**
     * Empty until fetchUploadToken succeeds. validateInput treats empty as missing, and every
     * upload passes this value to FileUploader.
     */
    private String uploadToken = "";
    /**
     * Latest fix from the listener set up in attachView. It stays null until the first fix;
     * validateInput checks for that before the pay request dereferences it.
     */
    private AMapLocation location;
    /**
     * Set by sendMediaPacket from the view's release event and read by submitRedPacket, so
     * sendMediaPacket must run first.
     */
    private RedPacketBean redPacket;
    /**
     * Sent only for mime type 1. In the link case it comes from the release event; otherwise it is
     * the uploaded cover key and the measured size of the saved frame.
     */
    private String videoCover;
    private int coverWidth, coverHeight;
    /**
     * Only loadRedPacketConfig stores this. While it is null, validateInput skips every amount and
     * count limit.
     */
    private RedPacketConfigBean config;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // locationHelper exists only after attachView, hence the null check.
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
    }

    @Override
    public void attachView(ReleaseRedPacketView view) {
        super.attachView(view);

        uploader = new FileUploader(AppContext.getInstance().getApplication());
        // Each new fix overwrites location, so the pay request sends the most recent one.
        locationHelper = new LocationHelper(AppContext.getInstance().getApplication(), new LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                location = aMapLocation;
            }
        });
        locationHelper.startLocation();
    }

    /**
     * The last step of a passing validateInput. The ways go to the view as returned, with no empty
     * check.
     */
    public void loadPayWays() {
        getView().showLoading();

        api.getPayWays()
                .compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<List<PayWayBean>>>(getView()) {

            @Override
            public void onNext(@NonNull BaseResp<List<PayWayBean>> payWayBeanBaseResponse) {
                getView().showPayWays(payWayBeanBaseResponse.getData());
            }
        });
    }

    public void fetchUploadToken() {
        userApi.getShareLink()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> token) {
                        // Replaces the empty default. validateInput returned after starting this
                        // request, so it has to be called again to continue.
                        uploadToken = token.getData();
                    }
                });
    }


    public void loadRedPacketConfig() {
        getView().showLoading();

        api.getRedPacketConfig()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<RedPacketConfigBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<RedPacketConfigBean> configBean) {
                        if (ObjectUtils.isEmpty(configBean.getData())){
                            return;
                        }

                        // Kept for validateInput's limits. The view receives the same object.
                        config = configBean.getData();

                        getView().showRedPacketConfig(configBean.getData());
                    }
                });
    }

    /**
     * Makes the same config request but does not store it; the data only feeds
     * applyDefaultRewardRebate.
     */
    public void loadConfigSummary() {
        api.getRedPacketConfig()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<RedPacketConfigBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<RedPacketConfigBean> configBean) {
                        if (ObjectUtils.isEmpty(configBean.getData())){
                            return;
                        }

                        getView().applyDefaultRewardRebate(configBean.getData());
                    }
                });
    }

    /**
     * The first url decides the path. If it contains "http", the whole list counts as already
     * uploaded, so it is joined and submitted at once. Otherwise type 0 uploads the images and
     * type 1 uploads a frame as cover and then the video. Local paths of any other type do
     * nothing. An empty url list throws at urls.get(0).
     */
    private void sendMediaPacket() {
        redPacket = getView().getReleaseEvent().getRedPacketBean();
        int type = redPacket.getMimeType();
        List<String> urls = redPacket.getUrl();
        if (urls.get(0).contains("http")) {//链接
            StringBuilder urlBuilder = new StringBuilder();
            for (int i = 0; i < redPacket.getUrl().size(); i++) {
                // Entries failing ObjectUtils.isNotEmpty are dropped. A comma goes only before the
                // second and later kept entries, so there is no leading or trailing comma.
                if (ObjectUtils.isNotEmpty(redPacket.getUrl().get(i))) {
                    if (urlBuilder.length() > 0) {
                        urlBuilder.append(",");
                    }
                    urlBuilder.append(redPacket.getUrl().get(i));
                }
            }

            if (type == 1) {
                videoCover = redPacket.getVideoCover();
                // The cover sizes arrive as strings. Integer.valueOf throws NumberFormatException
                // unless they hold whole numbers.
                coverHeight = Integer.valueOf(redPacket.getCoverHeight());
                coverWidth = Integer.valueOf(redPacket.getCoverWidth());
            }
            submitRedPacket(urlBuilder.toString());
        } else {
            if (type == 0) {
                uploadImages(urls);
            } else if (type == 1) {
                // The name is a random string, the current millis and a fixed suffix. The same
                // name rebuilds the full cache path below.
                String name = RandomUtils.getRandomString(10) +
                        System.currentTimeMillis() +
                        "img_cache.jpg";
                FileUtils.saveBitmap(name, extractVideoCover(urls.get(0)), AppContext.getInstance().getApplication());

                String path = FileUtils.getCachePath(AppContext.getInstance().getApplication()) + name;
                // getImageSize reads the saved file. Index 0 is taken as width and index 1 as
                // height.
                coverWidth = FileUtils.getImageSize(path)[0];
                coverHeight = FileUtils.getImageSize(path)[1];

                uploadCoverAndVideo(urls.get(0), path);
            }
        }
    }

    /**
     * Returns a frame chosen by MediaMetadataRetriever.getFrameAtTime() with no time argument,
     * read from the given path.
     */
    private Bitmap extractVideoCover(String url) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(url);
        Bitmap bitmap = mmr.getFrameAtTime();
        return bitmap;
    }


    /**
     * The two uploads are chained. The cover uploads on the io scheduler and its key is delivered
     * on the main thread; only then does the video upload start. A cover failure therefore never
     * uploads the video.
     */
    private void uploadCoverAndVideo(String videoPath, String coverPath) {
        getView().showProgress("上传封面中...");
        Observable.just(coverPath)
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(this::uploadCover)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(coverUrl -> uploadVideoAfterCover(videoPath, coverUrl), this::onUploadFailed);
    }

    private String uploadCover(String cover) throws Exception {
        // Returns the "key" field of the upload response; this key is later sent as videoCover.
        return uploader.upload(cover, uploadToken).response.getString("key");
    }

    private void uploadVideoAfterCover(String video, String coverUrl) throws Exception {
        uploadVideoWithCover(coverUrl, video);
    }

    /**
     * All images upload in one pass on the io scheduler. The joined keys reach submitRedPacket on
     * the main thread.
     */
    private void uploadImages(List<String> urls) {
        getView().showProgress("上传图片中...");
        Observable.just(urls)
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(this::uploadImageList)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::submitImages, this::onUploadFailed);
    }

    /**
     * A failed image is logged and ends the send with the upload failure, before anything is paid.
     */
    private StringBuilder uploadImageList(List<String> urls) throws Exception {
        StringBuilder sb = new StringBuilder();

        for (String path : urls) {
            try {
                String url = uploader.upload(path, uploadToken).response.getString("key");

                // Empty keys are skipped, so the keys "a", "" and "b" join to "a,b".
                if (ObjectUtils.isNotEmpty(url)) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(url);
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }

        return sb;
    }

    private void submitImages(StringBuilder sb) throws Exception {
        submitRedPacket(sb.toString());
    }

    /**
     * videoCover is set before the video upload because submitRedPacket later receives only the
     * video key.
     */
    private void uploadVideoWithCover(String coverUrl, String url) {
        videoCover = coverUrl;
        getView().showProgress("上传视频中...");

        Observable.just(url)
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(this::uploadVideoFile)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::submitVideoPacket, this::onUploadFailed);
    }

    /**
     * Clears the progress left by the upload steps and shows a toast. No pay request follows.
     */
    private void onUploadFailed(Throwable throwable) {
        getView().dismissProgress();
        getView().showToast("上传失败，请稍后重试");
    }

    private String uploadVideoFile(String url) throws Exception {
        // Progress reports from the video upload go to showUploadProgress, which ignores the id.
        uploader.setProgressListener((String s, double progress) -> {
            showUploadProgress(s, progress);
        });
        String s = uploader.upload(url, uploadToken).response.getString("key");
        return s;
    }

    private void submitVideoPacket(String url) throws Exception {
        submitRedPacket(url);
    }

    private void showUploadProgress(String id, double percent) {
        // percent is scaled by 100 and rounded, so 0.456 gives 46 and the text 上传中46%.
        long value = Math.round(percent * 100);
        getView().showProgress("上传中" + value + "%");
    }

    /**
     * Builds the pay request from the release event, the view's current inputs and the location
     * fix, then posts it. redPacket, location and the view's pay way must be non-null by this
     * point.
     */
    public void submitRedPacket(String urls) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("url", urls);
        if (redPacket.getMimeType() == 1) {
            parmsMap.put("videoCover", videoCover);
            parmsMap.put("coverHeight", coverHeight);
            parmsMap.put("coverWidth", coverWidth);
        }

        parmsMap.put("desc", redPacket.getDesc());

        // appType 0 sends the application id, 1 sends the link and its title, and any other value
        // sends neither.
        if (redPacket.getAppType() == 0) {
            parmsMap.put("applicationId", redPacket.getApplicationId());
        } else if (redPacket.getAppType() == 1) {
            parmsMap.put("link", redPacket.getLink());
            parmsMap.put("linkTitle", redPacket.getLinkTitle());
        }

        RedPacketTypeBean typeBean = getView().getRedPacketType();
        // SURPRISED sends type 1 with the rebate the view chose. TRADING_AREA sends type 2 with
        // rebate type and rate 0. Any other type sends no type or rebate fields.
        if (typeBean == RedPacketTypeBean.SURPRISED){
            RedPacketConfigBean.RewardRebatesDTO dto = getView().getRewardRebate();
            parmsMap.put("type", 1);
            parmsMap.put("rebateType", dto.getType());
            parmsMap.put("rebateRate", dto.getRate());
        }else if (typeBean == RedPacketTypeBean.TRADING_AREA){
            parmsMap.put("type", 2);
            parmsMap.put("rebateType", 0);
            parmsMap.put("rebateRate", 0);
        }
        // Count and amount go as the view's raw text; validateInput is where they were checked.
        parmsMap.put("num", getView().getCountText());
        parmsMap.put("amount", getView().getAmountText());

        // The pay way is read once here, and this same object picks the branch in the response
        // handler below.
        PayWayBean bean = getView().getPayWay();
        parmsMap.put("payWay", bean.getType());
        if (bean.getType() == 8) {
            parmsMap.put("bankId", bean.getBankCardId());
        }
        // This line relies on a non-null fix, which validateInput checks.
        parmsMap.put("latitude", location.getLatitude());
        parmsMap.put("longitude", location.getLongitude());
        parmsMap.put("adCode", location.getAdCode());
        api.pay(parmsMap)
                .compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<PayBean>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<PayBean> payBeanBaseResponse) {
                // Progress is dismissed before the empty check, so an empty response still clears
                // it.
                getView().dismissProgress();
                PayBean payBean = payBeanBaseResponse.getData();
                if (ObjectUtils.isEmpty(payBeanBaseResponse.getData())){
                    return;
                }
                // With pay result 1 the next step depends on the pay way: 1 opens the Alipay web
                // pay, 2 the WeChat mini program pay, 3 to 7 the main video page, and 8 the bank
                // card pay wait dialog. Any other result shows the server message.
                if (payBean.getPayResult() == 1) {
                    switch (bean.getType()) {
                        case 1:
                            getView().openAlipayWebPay(payBean);
                            break;
                        case 2:
                            getView().launchWechatMiniProgramPay(payBean);
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            getView().openMainVideoPage();
                            break;
                        case 8://银行卡
                            getView().showPayWaitDialog(payBean);
                            break;
                    }
                } else {
                    getView().showToast(payBean.getMessage());
                }
            }
        });

    }


    /**
     * Filters rebates by redPacketType. Type 5 is kept when the config marks the user new, or
     * continueNew holds and the entered amount equals newAmount; otherwise type 1 is kept.
     * Example: with continueNew and newAmount "50", an amount of "50" lists type 5, while "100" or
     * an empty amount lists type 1.
     */
    public void loadSurpriseRebates() {
        getView().showLoading();
        api.getRedPacketConfig()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<RedPacketConfigBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<RedPacketConfigBean> configBean) {
                        if (ObjectUtils.isEmpty(configBean.getData())||
                                ObjectUtils.isEmpty(configBean.getData().getRewardRebates())){
                            return;
                        }

                        List<RedPacketConfigBean.RewardRebatesDTO> list = new ArrayList<>();
                        List<RedPacketConfigBean.RewardRebatesDTO> rebates = configBean.getData().getRewardRebates();

                        boolean isNew = configBean.getData().getIsNew();
                        if (isNew){
                            for (int i = 0; i < rebates.size(); i++) {
                                if (rebates.get(i).getRedPacketType() == 5) {
                                    list.add(rebates.get(i));
                                }
                            }
                        } else if(configBean.getData().getContinueNew() && !TextUtils.isEmpty(getView().getAmountText())){
                            // compareTo ignores scale, so an amount of "50.0" matches a newAmount
                            // of "50". An amount that is not a number throws
                            // NumberFormatException.
                            if (new BigDecimal(getView().getAmountText()).compareTo(new BigDecimal(configBean.getData().getNewAmount())) == 0){
                                for (int i = 0; i < rebates.size(); i++) {
                                    if (rebates.get(i).getRedPacketType() == 5) {
                                        list.add(rebates.get(i));
                                    }
                                }
                            }else {
                                for (int i = 0; i < rebates.size(); i++) {
                                    if (rebates.get(i).getRedPacketType() == 1) {
                                        list.add(rebates.get(i));
                                    }
                                }
                            }
                        }else {
                            for (int i = 0; i < rebates.size(); i++) {
                                if (rebates.get(i).getRedPacketType() == 1) {
                                    list.add(rebates.get(i));
                                }
                            }
                        }

                        getView().showRewardRebates(list);
                    }
                });
    }

    /**
     * Ways 1 and 2 send at once. Ways 3 to 8 need the current user's pay password first: a user
     * who has set one gets the password dialog, and others get a prompt to set one. With no
     * current user, or with any other way, nothing happens.
     */
    public void checkBeforePay() {
        UserBean userBean;
        switch (getView().getPayWay().getType()) {
            case 1:
            case 2:
                sendMediaPacket();
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8://银行卡
                userBean = UserManager.getInstance().getCurrentUser();
                if (userBean == null) return;
                if (userBean.getIsSetPayPassword() == 1) {
                    getView().showPayPasswordDialog();
                } else {
                    getView().showSetPayPasswordPrompt();
                }
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure: upload token, location, then, for
     * SURPRISED only, the amount and count limits from the stored config. If all pass, the pay
     * ways are loaded.
     */
    public void validateInput() {
        // Without a token the call only requests one and returns. A later call continues once the
        // token is stored.
        if (TextUtils.isEmpty(uploadToken)) {
            fetchUploadToken();
            return;
        }

        if (location == null) {
            getView().showToast("定位失败，请稍后重试");
            return;
        }

        if (getView().getRedPacketType() == RedPacketTypeBean.SURPRISED){
            if (TextUtils.isEmpty(getView().getAmountText())) {
                getView().showToast("请输入红包总金额");
                return;
            }
            // Amount and count are parsed with Integer.valueOf, so only whole numbers pass; "50.5"
            // throws NumberFormatException.
            String message = getView().getAmountText();
            if (ObjectUtils.isNotEmpty(config)) {
                // A user the config marks as new skips every amount check.
                if (!config.getIsNew()) {
                    boolean isNew = config.getContinueNew();
                    String minAmount = config.getSurpriseMinAmount();
                    String maxAmount = config.getSurpriseMaxAmount();

                    // The range and multiple-of-10 checks apply unless continueNew holds and the
                    // amount equals newAmount. With min 20, max 500, newAmount 50 and continueNew:
                    // 50 passes unchecked, 15 shows 最低金额20或新人红包50, and 45 fails the multiple-of-10
                    // check.
                    if ((isNew && Integer.valueOf(message).intValue() != Integer.valueOf(config.getNewAmount()).intValue())||!isNew) {
                        if (Integer.valueOf(message) < Integer.valueOf(minAmount)) {
                            if (!isNew) {
                                getView().showToast("最低金额" + minAmount);
                            } else {
                                getView().showToast("最低金额" + minAmount + "或新人红包" + config.getNewAmount());
                            }
                            return;
                        } else if (Integer.valueOf(message) > Integer.valueOf(maxAmount)) {
                            if (!isNew) {
                                getView().showToast("最高金额" + maxAmount);
                            } else {
                                getView().showToast("最高金额" + maxAmount + "或新人红包" + config.getNewAmount());
                            }
                            return;
                        } else if (!(Integer.valueOf(message) % 10 == 0)) {
                            getView().showToast("红包金额必须为10的倍数");
                            return;
                        }
                    }
                }
            }

            if (TextUtils.isEmpty(getView().getCountText())) {
                getView().showToast("请输入红包个数");
                return;
            } else {
                String number = getView().getCountText();
                if (ObjectUtils.isNotEmpty(config)) {
                    int surpriseMinNum = config.getSurpriseMinNum();
                    int newMinNum = config.getNewMinNum();
                    // multipleRate caps the count relative to the amount. With rate "0.5", an
                    // amount of 101 gives 50.5, which intValue truncates to a maximum of 50.
                    BigDecimal dnum = new BigDecimal(config.getMultipleRate());
                    if (!config.getIsNew()) {
                        // A continuing new user who enters exactly newAmount is held to newMinNum
                        // instead of surpriseMinNum.
                        if (config.getContinueNew() && Integer.valueOf(message).intValue() == Integer.valueOf(config.getNewAmount()).intValue()) {
                            if (Integer.valueOf(number) < Integer.valueOf(newMinNum)) {
                                getView().showToast("最低个数" + newMinNum);
                                return;
                            }
                        } else {
                            if (Integer.valueOf(number) < Integer.valueOf(surpriseMinNum)) {
                                getView().showToast("最低个数" + surpriseMinNum);
                                return;
                            }
                        }

                        if (!TextUtils.isEmpty(message)) {
                            BigDecimal dmax = new BigDecimal(message).multiply(dnum);
                            if (Integer.valueOf(number) > dmax.intValue()) {
                                getView().showToast("最高个数" + dmax.intValue());
                                return;
                            }
                        }
                    }
                    // A new user is held to newMinNum and to a cap of newAmount times
                    // multipleRate, whatever amount was entered.
                    if (config.getIsNew()) {
                        if (Integer.valueOf(number) < Integer.valueOf(newMinNum)) {
                            getView().showToast("最低个数" + newMinNum);
                            return;
                        }
                        BigDecimal dmax = new BigDecimal(config.getNewAmount()).multiply(dnum);
                        if (Integer.valueOf(number) > dmax.intValue()) {
                            getView().showToast("最高个数" + dmax.intValue());
                            return;
                        }
                    }
                }
            }
        }
        // Types other than SURPRISED also reach this point, having skipped every amount and count
        // check.
        loadPayWays();
    }

    /**
     * Sends value through setPayPassword and goes on to sendMediaPacket only when the data is the
     * string "true". Any other answer, or empty data, stops here without a message.
     */
    public void verifyAndSend(String value) {
        getView().showLoading();
        userApi.setPayPassword(value)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> resp) {
                        if (ObjectUtils.isEmpty(resp.getData())){
                            return;
                        }
                        if (resp.getData().equals("true")){
                            sendMediaPacket();
                        }
                    }
                });
    }

}
