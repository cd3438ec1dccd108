/*
 * Bridges calls from a web page inside a BaseWebViewActivity to native screens, payments, image
 * upload, sharing and reward-video ads. Each call gets its argument in web, and many also get a
 * LoadCallback; results go back to the page as strings through the callback's onFailure. The
 * activity is held only weakly, and several calls post their work to the main looper through
 * mainHandler. Payment flows lead from a dialog or server response to submitPayment, with
 * PasswordCheckObserver gating password-protected types. PayResultCallback,
 * RewardVideoLuckListener and RewardVideoWatchListener carry dialog and ad results back into this
 * class or the page.
 */
package app.web.jsbridge;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observable;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvetro.app.bean.ApplypartnerBean;
import com.fenvetro.app.bean.CityLuckBean;
import com.fenvetro.app.bean.MallOrderInfoBean;
import com.fenvetro.app.bean.WebCastellanPayReqBean;
import com.fenvetro.app.event.CityRefresh;
import com.fenvetro.app.ui.dialog.CityPayTypeDialog;
import com.fenvetro.app.ui.dialog.CityRechargePwdDialog;
import com.fenvetro.app.ui.dialog.MallOrderPayDialog;
import com.fenvetro.app.ui.dialog.PaySuccessDialog;
import com.fenvetro.provider.bean.WXPayInfoBean;
import com.fenvetro.provider.event.VideoPageEvent;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.velradex.core.data.protocol.BaseResp;
import com.velradex.core.ui.activity.BaseWebViewActivity;
import com.mirinor.mob.QbManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.api2.ApiFactory;
import app.common2.ErrorHandler;
import app.data.db.UserManager;
import app.helper.ApplicationNavigator;
import app.user.api.ApiServiceFactory;
import core.util.AccountCache;
import app.util.FileUploader;
import shared.module.common.engine.GlideImageEngine;
import app.utils.progress.ProgressHelper;
import app.utils.share.ShareHelper;
import app.utils.share.ShareParams;
import app.web.LoadCallback;
import lib.display.DisplayUtils;
import lib.util.JsonUtils;
import app.utils.common.core.StringUtils;


import io.rong.message.utils.BitmapUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    /**
     * Bound to the main looper, so runnables posted from bridge calls run on the UI thread, where
     * finishing the activity, showing dialogs and playing ads take place.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak, so this bridge does not keep a finished activity alive; get() returns null once the
     * activity is collected, which is why several paths check it before use.
     */
    private WeakReference<BaseWebViewActivity> activityRef;
    private ProgressHelper payHelper;


    /**
     * Bundle keys for the lucky-detail route opened by openLuckyDetail, which fills each one from
     * the CityLuckBean response.
     */
    public static final String SKIP_TYPE_KEY = "SKIP_TYPE";
    public static final String SKIP_AMOUNT_KEY = "SKIP_AMOUNT";
    public static final String SKIP_AVATAR_KEY = "SKIP_AVATAR";
    public static final String SKIP_NAME_KEY = "SKIP_NAME";
    public static final String SKIP_TIME_KEY = "SKIP_TIME";
    public static final String SKIP_COIN_TYPE_KEY = "SKIP_COIN_TYPE";
    public static final String SKIP_COIN_LOGO_KEY = "SKIP_COIN_LOGO";

    public JsBridge(BaseWebViewActivity activity) {
        this.activityRef = new WeakReference<BaseWebViewActivity>(activity);
    }

    /**
     * Closes the page and asks the city pages to refresh.
     * @param web
     */
    @JavascriptInterface
    public  void  Skip2CityPartner(Object web){
        // Runs on the main thread, and closeAndRefresh does nothing if the activity is already
        // gone; the web argument is ignored.
        mainHandler.post(()->{
            closeAndRefresh();
        });
    }

    /**
     * Replies with getNavHeight as a decimal string, so 74 becomes "74"; with no activity the page
     * gets no reply at all.
     */
    @JavascriptInterface
    public void addNavHeight(Object web, LoadCallback<String> callback) {
        if(activityRef.get()==null) return;
        int heightdp =getNavHeight(activityRef.get());
        callback.onFailure(heightdp + "");
    }

    /**
     * Fetches the server upload directory first, then lets the user pick or shoot one compressed
     * image, uploads it and replies {"key": ...} to the page. No reply is sent if the directory
     * call fails or the picker is cancelled.
     */
    @JavascriptInterface
    public void chooseImage(Object web, LoadCallback<String> callback) {
        ApiServiceFactory.create().getUploadDirectory().subscribe(new ErrorHandler<BaseResp<String>>(activityRef.get()) {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseResp<String> resp) {
                // The directory is captured by the result listener and becomes the target folder
                // for every FileUploader.upload it starts.
                String directory = resp.getData();
                PictureSelector.create(activityRef.get())
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxVideoSelectNum(0)
                        .maxSelectNum(1)
                        .isWeChatStyle(true)
                        .isCamera(true)
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {

                            // Uploads only the first selected item's compressed path and returns
                            // the "key" field of the upload response. An empty list makes get(0)
                            // throw; any exception is logged and rethrown so the Rx chain reports
                            // it.
                            private String uploadImage(String directory,List<LocalMedia> list) throws Exception {
                                String key="";
                                try {
                                    key= new FileUploader(activityRef.get()).upload(list.get(0).getCompressPath(), directory).response.getString("key");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    throw e;
                                }
                                return key;
                            }
                            private void sendKey(LoadCallback callback,String key) throws Exception {
                                replyKeyJson(key, callback);
                            }


                            // A failure anywhere in the upload shows the throwable's message as a
                            // toast, or the text "null" when it has none, and the page receives no
                            // key.
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // upload off the main thread, reply on the main thread
                                Observable.just(result).observeOn(io.reactivex.schedulers.Schedulers.io()).map(list ->uploadImage(directory,list)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe((io.reactivex.functions.Consumer<String>) key -> sendKey(callback,key),
                                                throwable -> ToastUtils.showShort(String.valueOf(throwable.getMessage())));
                            }

                            // Cancelling leaves the page without any reply.
                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
    }

    /**
     * Handles a city payment for the order number passed as web, which must be a String or the
     * cast throws. The chosen pay type decides the path: 1 and 2 submit at once, and every other
     * type first requires a set pay password and its verification.
     */
    @JavascriptInterface
    public void cityPay(Object web) {
        String number = (String) web;
        CityPayTypeDialog dialog = new CityPayTypeDialog(activityRef.get());
        dialog.setOnSelectPayTypeListener((position, payWayBean) -> {
            int type = payWayBean.getList().get(position).getType();
            long bankId=payWayBean.getList().get(position).getBankCardId();
            // Type 5 pays the LK amount and all other types the plain pay amount; bankId comes
            // from the same selected row.
            String amount=type==5?payWayBean.getLkPayAmount():payWayBean.getPayAmount();
            if (type == 1) {
                submitPayment(type, amount, number,bankId);
            } else if (type == 2) {
                submitPayment(type, amount, number,bankId);
            } else {
                // A user whose password flag is not exactly 1 is sent to the set-password prompt,
                // and nothing is submitted.
                if(UserManager.getInstance().getCurrentUser().getIsSetPayPassword() != 1){
                    showSetPayPasswordDialog();
                }else{
                    CityRechargePwdDialog cityRechargePwdDialog =new CityRechargePwdDialog(activityRef.get());
                    cityRechargePwdDialog.setPayWayInfo(payWayBean.getList().get(position),amount);
                    // The entered password goes to checkPayPassword, which submits only after the
                    // server confirms it.
                    cityRechargePwdDialog.setOnCompletedListener(password -> {
                        checkPayPassword(type,amount,number,bankId,password);
                    });
                    cityRechargePwdDialog.show();
                }
            }
        });
        dialog.show();
    }
    /**
     * Hides the keyboard, trims the entered password and verifies it on the server.
     * PasswordCheckObserver then calls submitPayment with the same type, amount, order number and
     * bank card id.
     */
    private void checkPayPassword(int payType,String payAmount, String orderNo,long bankId,CharSequence pwd) {
        KeyboardUtils.hideSoftInput(activityRef.get());
        String pwdString = pwd.toString().trim();
        ApiServiceFactory.create().verifyPayPassword(pwdString)
                .subscribe(new PasswordCheckObserver(this,activityRef.get(),payType,payAmount,orderNo,bankId));
    }

    /**
     * Asks the server to apply the partner order, then acts on the response by type. Type 1 opens
     * the ali-pay web route with the returned URL, 2 launches the WeChat payment mini program, and
     * 5 shows success when payResult is 1. Any other type, or type 5 with another payResult, gets
     * no follow-up here.
     */
    public void submitPayment(int payType, String payAmount, String orderNo,long bankId) {
        ApiFactory.create().applyPartner(orderNo, payType, payAmount, bankId)
                .subscribe(new ErrorHandler<BaseResp<ApplypartnerBean>>(activityRef.get()) {
                    // Posts a sticky CityRefresh before finishing, so a subscriber that registers
                    // afterwards still receives it.
                    private void finishAfterPay() {
                        EventBus.getDefault().postSticky(new CityRefresh());

                        if(activityRef!=null) activityRef.get().finish();
                    }
                    @Override
                    public void onNext(@org.jetbrains.annotations.NotNull BaseResp<ApplypartnerBean> resp) {
                        if (payType == 1) {
                            Bundle bundle=new Bundle();
                            bundle.putString("key_data_url",resp.getData().getUrl());
                            ARouter
                                    .getInstance()
                                    .build("/user_module/activity_web_ali_pay")
                                    .with(bundle).navigation();
                        } else if (payType == 2) {
                            try {
                                // The order info string is parsed for the mini program's original
                                // id and is also appended unchanged to the launch path as
                                // rc_result; a parse or launch exception is logged and shown as a
                                // toast.
                                WXPayInfoBean bean = JsonUtils.fromJson(resp.getData().getOrderInfo(), WXPayInfoBean.class);
                                IWXAPI iwxapi = WXAPIFactory.createWXAPI(activityRef.get(), "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
                                launchMiniProgramReq.userName = bean.getOriginal_id(); //原始id
                                launchMiniProgramReq.path = "pages/payIndex/payIndex" + "?rc_result=" + resp.getData().getOrderInfo();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                launchMiniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                iwxapi.sendReq(launchMiniProgramReq);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort("\u652f\u4ed8\u5931\u8d25");
                            }
                        } else if (payType == 5) {
                            // Only payResult 1 shows the success popup, and closing it through its
                            // listener finishes this page via finishAfterPay.
                            if (resp.getData().getPayResult() == 1) {
                                PaySuccessDialog paySuccessDialog = new PaySuccessDialog(activityRef.get());
                                paySuccessDialog.showPopup();
                                paySuccessDialog.setListener(()->{
                                    finishAfterPay();
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Replies synchronously with the token cached by AccountCache.
     */
    @JavascriptInterface
    public void getToken(Object web, LoadCallback<String> callback) {
        callback.onFailure(AccountCache.getToken());
    }

    /**
     * onBackPressed must run on the main thread, so it is posted; navigateBack skips it if the
     * activity is gone.
     */
    @JavascriptInterface
    public void goBack(Object web, LoadCallback<String> callback) {
        mainHandler.post(() -> navigateBack());
    }

    /**
     * Treats web.toString() as a user code and passes it as the id extra to a profile route.
     */
    @JavascriptInterface
    public void openConversation(Object web, LoadCallback<String> callback) {
        Bundle bundle = new Bundle();
        bundle.putString("id", web.toString());
        // The current user's own code opens the personal home route, and any other code opens the
        // other-person home route.
        if (UserManager.getInstance().isCurrentUserCode(web.toString())) {
            ARouter
                    .getInstance()
                    .build("/user_module/activity_person_home")
                    .with(bundle).navigation();
        } else {

            ARouter
                    .getInstance()
                    .build("/user_module/activity_other_person_home")
                    .with(bundle).navigation();
        }
    }

    /**
     * Only shows a short toast; no ad is opened and the page gets no reply.
     */
    @JavascriptInterface
    public void openCpaAd(Object web, LoadCallback<String> callback) {
        ToastUtils.showShort("\u656c\u8bf7\u671f\u5f85");
    }


    @JavascriptInterface
    public void openEditPersonalInfo(Object web, LoadCallback<String> callback) {
        ARouter
                .getInstance()
                .build("/user_module/activity_edit_info")
                .navigation();
    }

    /**
     * Same toast-only behaviour as openCpaAd.
     */
    @JavascriptInterface
    public void openNewsAd(Object web, LoadCallback<String> callback) {
        ToastUtils.showShort("\u656c\u8bf7\u671f\u5f85");
    }

    @JavascriptInterface
    public void openRecharge(Object web, LoadCallback<String> callback) {
        ARouter
                .getInstance()
                .build("/user_module/activity_recharge")
                .navigation();
    }

    @JavascriptInterface
    public void openRewardVideoAd(Object web, LoadCallback<String> callback) {
        ARouter
                .getInstance()
                .build("/application_module/activity_ad_video")
                .navigation();
    }

    /**
     * Maps an Integer code from the page to a native destination. Codes 0 to 3 end at the shared
     * main-activity navigation below with an adjusted key. Codes 4 to 18 each go to their own
     * screen or ad flow and return, and unknown codes or non-Integer arguments do nothing.
     */
    @JavascriptInterface
    public void openView(Object web, LoadCallback<String> callback) {
        int code = 0;
        if(web instanceof Integer){
            code = (int) web;
            switch (code) {
                // 0 and 1 are passed through unchanged as key_system_web_skip.
                case 0:
                case 1:
                    break;
                // Code 2 first posts VideoPageEvent 2 and then falls into case 3, so both codes
                // are incremented: 2 opens the main activity with key 3, and 3 opens it with key
                // 4.
                case 2:
                    VideoPageEvent.post(2);
                    // falls through
                case 3:
                    code++;
                    break;
                case 4:

                    Bundle bundle = new Bundle();
                    bundle.putInt("preview_size_ratio",0);
                    bundle.putInt("preview_size_level",3);
                    bundle.putInt("encoding_mode",0);
                    bundle.putInt("encoding_size_level",7);
                    bundle.putInt("encoding_bitrate_level",2);
                    bundle.putInt("audio_channel_num",0);
                    ARouter
                            .getInstance()
                            .build("/video_module/activity_video_record")
                            .with(bundle)
                            .navigation();
                    return;
                case 5:
                    ARouter
                            .getInstance()
                            .build("/dynamic_module/activity_release_dynamic")
                            .navigation();
                    return;
                case 6:
                    ARouter
                            .getInstance()
                            .build("/dynamic_module/activity_dynamic")
                            .navigation();
                    return;
                case 7:
                    ARouter
                            .getInstance()
                            .build("/user_module/activity_my_wallet")
                            .navigation();
                    return;
                case 8:
                    ARouter
                            .getInstance()
                            .build("/application_module/activity_publish_app")
                            .navigation();
                    return;
                case 9:
                    ApplicationNavigator.openInviteFriend();
                    return;
                case 10:
                    ARouter
                            .getInstance()
                            .build("/user_module/ACTIVITY_BIND_ALI_PAY_ACCOUNT")
                            .navigation();
                    return;
                case 11:
                    ARouter
                            .getInstance()
                            .build("/user_module/activity_edit_pay_pwd")
                            .navigation();
                    return;
                case 12:
                    ARouter
                            .getInstance()
                            .build("/city_module/activity_release_red_packet")
                            .navigation();
                    return;
                case 13:
                    // Goes to the same main activity as the shared path with key 3, but also posts
                    // VideoPageEvent 0 after navigating.
                    ARouter
                            .getInstance()
                            .build("/lchat_module/activity_main")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withInt("key_system_web_skip", 3)
                            .navigation();
                    VideoPageEvent.post(0);
                    return;
                case 14:
                    ARouter
                            .getInstance()
                            .build("/user_module/activity_level_member_ship")
                            .navigation();
                    return;
                // Codes 15 and 16 both play a reward video and then open the luck detail for id 0
                // or 5 respectively.
                case 15:
                    postRewardVideoForLuck(0);
                    return;
                case 16:
                    postRewardVideoForLuck(5);
                    return;
                // Code 17 plays a reward video and replies {"isWatch":"1"} to the page when the ad
                // closes.
                case 17:
                    postRewardVideoForResult(callback);
                    return;
                case 18:
                    ApplicationNavigator.openInviteFriendPage();
                    return;
                default:
                    return;
            }

            // Reached only from codes 0 to 3, with FLAG_ACTIVITY_NEW_TASK set on the navigation.
            ARouter
                    .getInstance()
                    .build("/lchat_module/activity_main")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withInt("key_system_web_skip", code)
                    .navigation();
        }

    }

    /**
     * Parses web as a WebCastellanPayReqBean and, for pay way 1 with a non-empty URL, opens the
     * ali-pay web route and finishes this page. Other pay ways are ignored, and the method returns
     * early when the activity is gone.
     */
    @JavascriptInterface
    public void payApplyChengzhu(Object web, LoadCallback<String> callback) {
        if(this.activityRef.get()==null) return;

        try {
            WebCastellanPayReqBean webCastellanPayReqBean = JsonUtils
                    .fromJson(web.toString(), WebCastellanPayReqBean.class);
            // A bean that StringUtils reports as empty is rejected with a toast before any field
            // is read.
            if (StringUtils.isEmpty(webCastellanPayReqBean)) {
                ToastUtils.showShort("\u8ba2\u5355\u4fe1\u606f\u9519\u8bef");
                return;
            }
            if (webCastellanPayReqBean.getPayWay() == 1) {
                String url = webCastellanPayReqBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_data_url",url);
                    ARouter
                            .getInstance()
                            .build("/user_module/activity_web_ali_pay")
                            .with(bundle).navigation();
                    if(this.activityRef!=null) this.activityRef.get().finish();
                }
            }
        } catch (Exception e) {
            // Any parse or navigation exception ends in a toast instead of propagating to the
            // page.
            ToastUtils.showShort("\u652f\u4ed8\u5931\u8d25");
        }
    }

    /**
     * Checks the reference once, then finishes the activity and posts a sticky CityRefresh.
     */
    private void closeAndRefresh() {
        if(activityRef.get() != null){
            activityRef.get().finish();
            EventBus.getDefault().postSticky(new CityRefresh());
        }
    }
    private void navigateBack(){
        if(activityRef.get() != null)  activityRef.get().onBackPressed();
    }

    /**
     * Reads type, shareImage and url from a JSON string, where shareImage is base64, optionally
     * prefixed with an image data URI. Type 1 shares to WEIXIN, 2 to WEIXIN_CIRCLE and 3 saves to
     * the album as JPEG; other types do nothing. A non-String argument is ignored.
     */
    @JavascriptInterface
    public void shareAppImage(Object web) {
        if (web instanceof String) {
            try {
                // getInt and getString throw JSONException when a key is missing, url included;
                // the exception is only logged, so the page sees nothing.
                JSONObject jsonObject = new JSONObject(web.toString());
                int type = jsonObject.getInt("type");
                String shareImage = jsonObject.getString("shareImage");
                String url = jsonObject.getString("url");

                // strip the data-URI prefix so only the base64 payload is left
                shareImage = shareImage.replaceAll(" ","");
                // Each prefix is removed wherever it appears, so "data:image/png;base64,XYZ"
                // leaves "XYZ". Spaces are removed first, so a prefix broken by spaces still
                // matches.
                shareImage = shareImage.replaceAll("data:image/jpeg;base64,","");
                shareImage = shareImage.replaceAll("data:image/png;base64,","");
                shareImage = shareImage.replaceAll("data:image/jpg;base64,","");
                shareImage = shareImage.replaceAll("data:image/jpge;base64,","");

                // A payload that is empty after stripping shows a toast instead of sharing.
                String finalShareImage = shareImage;
                if (!TextUtils.isEmpty(finalShareImage)) {
                    // Decoding runs on the calling thread; only the share or save step is posted
                    // to the main thread, where the activity is checked again.
                    Bitmap bitmap = BitmapUtil.getBitmapFromBase64(finalShareImage);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(activityRef.get()==null) return;

                            ShareHelper shareHelper = new ShareHelper();
                            ShareParams params = new ShareParams();
                            params.bitmap = bitmap;
                            switch (type) {
                                case 1:
                                    shareHelper.shareImage(activityRef.get(), bitmap, SHARE_MEDIA.WEIXIN);
                                    break;
                                case 2:
                                    shareHelper.shareImage(activityRef.get(), bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                                    break;
                                case 3:
                                    String albumName = "lchat_share"; // save2Album names the file itself; this is the album folder

                                    // Saves the bitmap as JPEG into the album folder before the
                                    // toast is shown.
                                    ImageUtils.save2Album(bitmap,albumName,Bitmap.CompressFormat.JPEG);
                                    ToastUtils.showShort("\u4fdd\u5b58\u6210\u529f");
                                    break;
                            }
                        }
                    });
                } else {
                    ToastUtils.showShort("\u5206\u4eab\u5931\u8d25");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posted to the main thread because showMallPayDialog builds and shows a dialog.
     */
    @JavascriptInterface
    public void showPayAlertView(Object web, LoadCallback<String> callback) {
        mainHandler.post(() -> showMallPayDialog(web, callback));
    }

    /**
     * Shows the mall order pay dialog and reports the pay result to the page.
     * @param web
     * @param callback
     */
    private void showMallPayDialog(Object web, LoadCallback callback) {
        if(activityRef.get() == null) return;

        // The order JSON supplies the preferred amount, order id and order number that the dialog
        // pays with.
        MallOrderInfoBean bean = MallOrderInfoBean.fromJson(web.toString());
        MallOrderPayDialog dialog = new MallOrderPayDialog(activityRef.get(), bean.getPreferredAmount(), bean.getOrderId(), bean.getLchatOrderNo());
        // PayResultCallback dismisses the dialog and replies the selected result to the page as a
        // decimal string.
        dialog.setOnMallPayResultListener(new PayResultCallback(this,dialog,callback));
        dialog.show();
    }

    /**
     * Prompts the user to set a transaction password; here the cancel listener, not the confirm
     * one, opens the pay-password edit route.
     */
    public void showSetPayPasswordDialog(){
        new AgilityDialog.Builder()
                .setTitle("\u63d0\u793a")
                .setMessage("\u60a8\u8fd8\u6ca1\u6709\u8bbe\u7f6e\u4ea4\u6613\u5bc6\u7801")
                .setConfirmText("\u53d6\u6d88")
                .setCancelText("\u8bbe\u7f6e")
                .setCancelListener(view -> {

                    ARouter
                            .getInstance()
                            .build("/user_module/activity_edit_pay_pwd")
                            .navigation();

                })
                .build(this.activityRef.get()).showDialog();
    }

    /**
     * @param code
     */
    private void postRewardVideoForLuck(int code) {
        // Playing the ad is posted to the main thread. code is the luck id later passed to
        // openLuckyDetail: 0 for openView code 15 and 5 for code 16.
        mainHandler.post(() -> showRewardVideoForLuck(code));
    }


    private void showRewardVideoForLuck(int code){
        int luckId = code;
        // Loads and plays a vertical reward video; RewardVideoLuckListener opens the luck detail
        // once the ad is closed.
        QbManager.loadPlayRewardVideo("YOUR_REWARD_VIDEO_AD_ID", "", "", "\u670d\u52a1\u5668\u56de\u8c03userId",
                "\u670d\u52a1\u5668\u56de\u8c03\u989d\u5916\u4fe1\u606f", QbManager.Orientation.VIDEO_VERTICAL,
                activityRef.get(), new RewardVideoLuckListener(this,luckId));
    }
    /**
     * @param callback
     */
    private void postRewardVideoForResult(LoadCallback<String> callback) {
        // Posted to the main thread like postRewardVideoForLuck; used by openView code 17.
        mainHandler.post(() -> showRewardVideoForResult(callback));
    }

    /**
     * @param callback
     */
    private void showRewardVideoForResult(LoadCallback callback) {
        // Makes the same ad request as showRewardVideoForLuck, but its close handler replies to
        // the page instead of opening a screen.
        QbManager.loadPlayRewardVideo("YOUR_REWARD_VIDEO_AD_ID", "", "", "\u670d\u52a1\u5668\u56de\u8c03userId",
                "\u670d\u52a1\u5668\u56de\u8c03\u989d\u5916\u4fe1\u606f", QbManager.Orientation.VIDEO_VERTICAL,
                activityRef.get(), new RewardVideoWatchListener(this,callback));
    }
    /**
     * @param luckId
     */
    void openLuckyDetail(int luckId) {
        // Fetches the luck record for luckId. When data is present, it opens the lucky-detail
        // route with type QDD plus the amount, avatar, nickname, time, coin type and logo, then
        // finishes this page; null data leaves the page open.
        ApiFactory.create().getCityLuck(luckId)
                .subscribe(new ErrorHandler<BaseResp<CityLuckBean>>(activityRef.get()){

                    @Override
                    public void onNext(@org.jetbrains.annotations.NotNull BaseResp<CityLuckBean> resp) {
                        if (resp.getData() != null) {
                            String amount = resp.getData().getAmount();
                            String avatar = resp.getData().getAvatar();
                            String nickName = resp.getData().getNickName();
                            String time = resp.getData().getTime();
                            String coinType = resp.getData().getCoinType();
                            String coinTypeLogo = resp.getData().getLogo();
                            Bundle bundle = new Bundle();
                            bundle.putString(SKIP_TYPE_KEY, "QDD");
                            bundle.putString(SKIP_AMOUNT_KEY, amount);
                            bundle.putString(SKIP_AVATAR_KEY, avatar);
                            bundle.putString(SKIP_NAME_KEY, nickName);
                            bundle.putString(SKIP_TIME_KEY, time);
                            bundle.putString(SKIP_COIN_TYPE_KEY, coinType);
                            bundle.putString(SKIP_COIN_LOGO_KEY, coinTypeLogo);
                            ARouter.getInstance()
                                    .build("/city_module/activity_lucky_detail")
                                    .with(bundle)
                                    .navigation();
                            activityRef.get().finish();
                        }
                    }
                });
    }

    /**
     * Does nothing for a null callback; otherwise it serialises a one-entry map, so key abc
     * becomes {"key":"abc"}.
     */
    private void replyKeyJson(String key, LoadCallback<String> callback) {
        if (callback != null) {
            Map<String, String> map = new HashMap<>();
            map.put("key", key);
            callback.onFailure(JSON.toJSONString(map));
        }
    }

    /**
     * Returns a page offset in dp: a fixed 50 plus the status bar height converted from pixels.
     * For example, if px2dp turns a 72 px status bar into 24, the result is 74.
     */
    public static int getNavHeight(Activity activity) {
        int heightPx = 50;
        // Below KITKAT the status bar is not added, and the result stays 50.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                heightPx += DisplayUtils.px2dp(activity, activity.getResources().getDimensionPixelSize(resourceId));
            } else {
                // When the status_bar_height dimension is not found, px2dp of 0 is added.
                heightPx += DisplayUtils.px2dp(activity, 0);
            }
        }
        return heightPx;
    }


}
