// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: one self-rendered native ad.
// Its creative is an image ad with stand-in texts; binding it to views reports exposure, and taps
// on the clickable views report clicks.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.AdPatternType;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdScreens;

public class NativeUnifiedADData {
    public static final int APP_STATUS_NOT_INSTALLED = 0;
    private NativeADEventListener eventListener;
    private DownloadConfirmListener downloadConfirmListener;

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams adLogoParams,
                             List<View> clickViews) {
        bindAdToView(context, container, adLogoParams, clickViews, null);
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams adLogoParams,
                             List<View> clickViews, List<View> customClickViews) {
        List<View> all = new ArrayList<>();
        if (clickViews != null) {
            all.addAll(clickViews);
        }
        if (customClickViews != null) {
            all.addAll(customClickViews);
        }
        for (View v : all) {
            if (v != null) {
                v.setOnClickListener(x -> {
                    if (eventListener != null) {
                        eventListener.onADClicked();
                    }
                });
            }
        }
        // Exposure is posted as soon as the ad is bound, whether or not the views ever appear,
        // unlike the real SDK, which reports it when the ad is actually seen.
        AdScreens.post(() -> {
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        });
    }

    /**
     * The mediaView and option are ignored and no video plays; only onVideoInit is posted, unlike
     * the real SDK.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        if (listener != null) {
            AdScreens.post(listener::onVideoInit);
        }
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    public int getAdPatternType() {
        return AdPatternType.NATIVE_2IMAGE_2TEXT;
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return APP_STATUS_NOT_INSTALLED;
    }

    public int getProgress() {
        return 0;
    }

    public String getTitle() {
        return "广告";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    public void destroy() {
        eventListener = null;
    }
}
