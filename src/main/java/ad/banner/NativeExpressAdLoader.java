/*
 * Starts a native express template ad request. With no position id it proceeds straight to the
 * chain; otherwise it builds a NativeExpressAD sized from the request and bound to a
 * NativeExpressListener, sets download-confirm and video options, and requests one ad. Display and
 * reporting then happen in that listener, which reads this loader's public flags.
 */
package ad.banner;

import android.app.Activity;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader.NextCallback;
import ad.sdk.loader.manager.AdChannelLoader;

import java.util.Date;

/**
 * 类名称：NativeExpressAdLoader
 * 原生模板广告加载类
 **/
public class NativeExpressAdLoader implements AdChannelLoader {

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

    public NativeExpressAdLoader(int slotIndex) {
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
        // Only fallbackCalled is reset per load; reportedFlags keeps earlier values.
        fallbackCalled = false;
        // Width is passed as given; a height of zero or less falls back to ADSize.AUTO_HEIGHT, so
        // 300 by 0 requests 300 wide with automatic height.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(
                requestParams.getExpressWidth(),
                requestParams.getExpressHeight() > 0 ? requestParams.getExpressHeight() : ADSize.AUTO_HEIGHT),
                adPos.getPositionId(), new NativeExpressListener(this, adPos, requestParams, activity, myCodeId, orderNo, time, startDate, callback));
        nativeExpressAD.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.Default);
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.setVideoPlayPolicy(1);
        // Requests a single ad; NativeExpressListener.onADLoaded uses only the first view in the
        // list.
        nativeExpressAD.loadAD(1);

    }
}
