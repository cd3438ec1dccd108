/*
 * Loads native self-render ads and hands the raw ad data to the request's native listener. Each
 * loaded item gets the download-confirm listener when direct download is off and is recorded in
 * AdManager.nativeUnifiedViewList without a view, and the reporting context travels along in a
 * NativeShowRequest so later reports can carry it. A failure either proceeds down the chain once
 * per load, setting the static load-in-progress flag first, or reports to the native listener once
 * per loader instance.
 */
package ad.banner;

import android.app.Activity;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.mirinor.mob.bean.NativeShowRequest;
import com.mirinor.mob.bean.NativeView;

import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader;
import ad.loader.AdLoader.NextCallback;
import mirinor.net.api.ApiRequest;
import ad.sdk.loader.manager.AdChannelLoader;
import ad.manager.AdManager;
import ad.sdk.loader.util.ActivityUiHelper;
import ad.sdk.loader.util.AdDownloadConfirm;

import java.util.Date;
import java.util.List;

/**
 * 原生自渲染广告加载类
 **/
public class NativeUnifiedAdLoader implements AdChannelLoader {
    /**
     * 报表是否填报
     */
    public boolean[] reportedFlags = new boolean[]{false, false, false};

    /**
     * 广告位置的sdk下标
     */
    public int slotId;


    /**
     * Static, so it is shared by every instance: loadAd clears it at each start and onNoAD sets it
     * just before proceeding to the next loader.
     */
    private static boolean loadInProgress;

    public NativeUnifiedAdLoader(int slotId) {
        this.slotId = slotId;
    }

    public static boolean isLoadInProgress() {
        return loadInProgress;
    }

    /**
     * Returns the value just stored, so callers can set and test in one expression.
     */
    public static boolean setLoadInProgress(boolean loadInProgress) {
        NativeUnifiedAdLoader.loadInProgress = loadInProgress;
        return loadInProgress;
    }

    @Override
    public void loadAd(final String time, final String orderNo, final String myCodeId,
                       final Activity activity, AdPosition adPos, final AdRequestParams requestParams,
                       final NextCallback callback) {
        // if the position id is empty, then pass immediately
        if (adPos.getPositionId().isEmpty()) {
            if (null != callback) {
                callback.proceed();
            }
            return;
        }


        final Date startDate = new Date();
        // Cleared at each start; only a failure that proceeds down the chain sets it back to true.
        setLoadInProgress(false);
        // A one-element array lets the anonymous listener flip this per-load flag; unlike the
        // other loaders, the proceed guard lives in the load call rather than in a loader field.
        final boolean[] proceeded = new boolean[]{false};
        NativeUnifiedAD adManager = new NativeUnifiedAD(activity, adPos.getPositionId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                // Every item in the list is prepared and recorded, not just the first.
                for (final NativeUnifiedADData ad : adList) {
                    // 未开启直接下载时设置下载确认监听
                    if (!AdLoader.isDirectDownload(activity.getApplicationContext())) {
                        ad.setDownloadConfirmListener(AdDownloadConfirm.confirmListener);
                    }
                    int adPatternType = ad.getAdPatternType();
                    String title = ad.getTitle();
                    String desc = ad.getDesc();
                    String iconUrl = null;
                    String coverImageUrl = null;
                    List<String> imageList = null;
                    if (1 == adPatternType) {
                        iconUrl = ad.getIconUrl();           // 获取icon地址
                        coverImageUrl = ad.getImgUrl();     // 获取大图地址
                    } else if (3 == adPatternType) {
                        imageList = ad.getImgList();           // 组图尺寸的图片地址列表
                    } else if (4 == adPatternType) {
                        coverImageUrl = ad.getImgUrl();     // 获取大图地址
                    }

                    //记录数据
                    NativeView nativeUnifiedView = new NativeView();
                    nativeUnifiedView.data = ad;
                    // No view exists for this data yet, so only the data is stored.
                    nativeUnifiedView.view = null;
                    AdManager.nativeUnifiedViewList.add(nativeUnifiedView);
                }
                //记录渠道参数
                NativeShowRequest nativeShowRequest=new NativeShowRequest();
                nativeShowRequest.sdkId=slotId;
                nativeShowRequest.myCodeId=myCodeId;
                nativeShowRequest.orderNo=orderNo;
                nativeShowRequest.time=time;
                nativeShowRequest.date_1=startDate;

                // The whole list goes to onLoad, whatever its length, along with the shared
                // reporting context.
                requestParams.getNativeListener().onLoad(adList, nativeShowRequest);
                ActivityUiHelper.setLoading(activity,false);
            }

            @Override
            public void onNoAD(AdError adError) {
                String message = "loadNative_2_onNo_" + adError.getErrorCode() + ":" + adError.getErrorMsg();
                // With a chain callback, the next loader is tried at most once for this load.
                // Execution then falls through to the plain upload below.
                if (null != callback) {
                    if (!proceeded[0]) {
                        proceeded[0] = true;
                        NativeUnifiedAdLoader.setLoadInProgress(true);
                        callback.proceed();
                    }
                } else {
                    // reportedFlags belongs to this loader, so only its first failure without a chain
                    // reaches onFail. Later ones upload only.
                    if (!reportedFlags[0]) {
                        reportedFlags[0] = true;
                        // Only onFail's message has the fixed substring removed; the upload keeps
                        // the full SDK message.
                        requestParams.getNativeListener().onFail(adError.getErrorCode() + ":" + adError.getErrorMsg().replace("优量汇", ""));

                        ApiRequest.uploadActions(activity, myCodeId, slotId,
                                "1,7", adError.getErrorCode() + ":" + adError.getErrorMsg(), orderNo,
                                time + "," + slotId + "_" + (new Date().getTime() - startDate.getTime()));
                        // Returning skips the "7" upload and the setLoading(false) call below.
                        return;
                    }
                }

                ApiRequest.uploadActions(activity, myCodeId, slotId,
                        "7", adError.getErrorCode() + ":" + adError.getErrorMsg(), orderNo,
                        time + "," + slotId + "_" + (new Date().getTime() - startDate.getTime()));
                ActivityUiHelper.setLoading(activity,false);
            }
        });
        adManager.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.Default);
        // Math.max makes the requested count at least 1: a render type of 0 or below asks for 1
        // ad, a render type of 3 asks for 3.
        adManager.loadData(Math.max(requestParams.getRenderType(), 1));// 加载广告
    }
}
