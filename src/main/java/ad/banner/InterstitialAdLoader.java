/*
 * Starts one interstitial ad load per loadAd call. It builds an InterstitialListener holding the
 * request context, creates the SDK interstitial object with it, asks for a full-screen or normal
 * load, and wraps the object in a QbData added to AdManager.adDataList. The listener later reads
 * interstitialAd, fallbackCalled and reportedFlags back from this loader, so both classes share
 * that state.
 */
package ad.banner;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.mirinor.mob.bean.QbData;

import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader.NextCallback;
import ad.sdk.loader.manager.AdChannelLoader;
import ad.manager.AdManager;

import java.util.Date;

/**
 * 插屏广告加载类
 **/
public class InterstitialAdLoader implements AdChannelLoader {

    /**
     * 是否已调用<code>proceed</code>
     */
    public boolean fallbackCalled = false;
    /**
     * 报表是否填报
     */
    public boolean[] reportedFlags = new boolean[]{false, false, false};
    /**
     * 广告位置的sdk下标
     */
    public int slotIndex;
    /**
     * Replaced on every loadAd; the listener's render callback shows whichever object is stored
     * here at that moment.
     */
    public UnifiedInterstitialAD interstitialAd = null;

    public InterstitialAdLoader(int slotIndex) {
        this.slotIndex = slotIndex;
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
        // Only fallbackCalled is reset per load; reportedFlags keeps its values across loads of
        // the same loader instance.
        fallbackCalled = false;
        final InterstitialListener listener = new InterstitialListener(this, adPos, requestParams,
                activity, myCodeId, orderNo, time, startDate, callback, adPos.getRenderMethod() == 2);
        // 创建插屏对象
        interstitialAd = new UnifiedInterstitialAD(activity, adPos.getPositionId(), listener);

        // 加载广告
        if (listener.fullScreen) {
            interstitialAd.loadFullScreenAD();
        } else {
            interstitialAd.loadAD();
        }

        //记录数据
        QbData adData = new QbData();
        adData.data = interstitialAd;
        AdManager.adDataList.add(adData);
    }

}
