/*
 * Carries every option for one ad request from an AdLoader load method through runWaterfall to the
 * channel loader. Each load method sets every field, with exactly one listener non-null;
 * notifyAllFail relies on this to report a failure once. The fields are public as well as
 * reachable through setters and getters.
 */
package ad.loader;

import android.view.View;
import android.view.ViewGroup;

import com.mirinor.mob.QbManager;

import java.util.List;

public class AdRequestParams {
    public ViewGroup adContainer;
    /**
     * Taken from the splash call, and 1 for loadSplashNoCache; the other loads never set it, so it
     * stays 0.
     */
    public int requestLimit;
    /**
     * Only splash loads set the ad view and display mode; the other loads pass null and 0.
     */
    public View adView;
    public int displayMode;
    public boolean skipEnabled;
    /**
     * When the caller passes zero or less, this is 450 for interaction and 350 for banner and
     * feed; other formats set 0.
     */
    public int expressWidth;
    /**
     * Only feed and draw feed set a height; every other format sets 0.
     */
    public int expressHeight;
    public boolean preload;//true: the reward video shows itself once loaded (loadPlayRewardVideo)
    public String extraData;
    public QbManager.Orientation orientation;
    public String rewardName;
    public int rewardAmount;
    /**
     * Carries the mediaId of a reward video request; null for every other format.
     */
    public String mediaExtra;
    /**
     * Only native loads pass the caller's value; every other format sets 0.
     */
    public int renderType;
    public QbManager.ISplashLoadListener splashListener;
    public QbManager.IInteractionLoadListener interactionListener;
    public QbManager.IBannerLoadListener bannerListener;
    public QbManager.IFeedLoadListener feedListener;
    public QbManager.IRewardVideoLoadListener rewardListener;
    public QbManager.IDrawFeedLoadListener drawFeedListener;
    public QbManager.INativeLoadListener nativeListener;
    /**
     * Set only for splash, where the list is shared with the splash watchdog, which treats any
     * true entry as an answer; null for the other formats.
     */
    public List<Boolean> timeoutFlags;

    public void setRequestLimit(int requestLimit){
        this.requestLimit = requestLimit;
    }

    public void setAdView(View adView){
        this.adView = adView;
    }

    public int getRequestLimit(){
        return this.requestLimit;
    }

    public void setAdContainer(ViewGroup container) {
        this.adContainer = container;
    }

    public void setExpressHeight(int expressHeight) {
        this.expressHeight = expressHeight;
    }

    //设置 广告的渲染方式
    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    //设置 banner
    public void setBannerListener(QbManager.IBannerLoadListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    //设置 draw feed
    public void setDrawFeedListener(QbManager.IDrawFeedLoadListener drawFeedListener) {
        this.drawFeedListener = drawFeedListener;
    }

    //设置 feed
    public void setFeedListener(QbManager.IFeedLoadListener feedListener) {
        this.feedListener = feedListener;
    }

    //设置 interaction
    public void setInteractionListener(QbManager.IInteractionLoadListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    //设置 native 自渲染
    public void setNativeListener(QbManager.INativeLoadListener nativeListener) {
        this.nativeListener = nativeListener;
    }

    //设置 激励
    public void setRewardListener(QbManager.IRewardVideoLoadListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    //开屏
    public void setSplashListener(QbManager.ISplashLoadListener splashListener) {
        this.splashListener = splashListener;
    }

    //设置 激励固定参数
    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    //设置 激励固定参数
    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setSkipEnabled(boolean skipEnabled) {
        this.skipEnabled = skipEnabled;
    }

    public void setExpressWidth(int expressWidth) {
        this.expressWidth = expressWidth;
    }



    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setMediaExtra(String mediaExtra) {
        this.mediaExtra = mediaExtra;
    }

    public void setPlaceholder(String placeholder) {
    }

    public void setOrientation(QbManager.Orientation orientation) {
        this.orientation = orientation;
    }

    public void setTimeoutFlags(List<Boolean> timeoutFlags) {
        this.timeoutFlags = timeoutFlags;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public View getAdView() {
        return adView;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public boolean isSkipEnabled() {
        return skipEnabled;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public int getExpressWidth() {
        return expressWidth;
    }

    public int getExpressHeight() {
        return expressHeight;
    }

    public boolean isAutoShow() {
        return preload;
    }

    public String getExtraData() {
        return extraData;
    }

    public QbManager.Orientation getOrientation() {
        return orientation;
    }

    public List<Boolean> getTimeoutFlags() {
        return timeoutFlags;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public int getRenderType() {
        return renderType;
    }


    public QbManager.ISplashLoadListener getSplashListener() {
        return splashListener;
    }

    public QbManager.IInteractionLoadListener getInteractionListener() {
        return interactionListener;
    }

    public QbManager.IBannerLoadListener getBannerListener() {
        return bannerListener;
    }

    public QbManager.IFeedLoadListener getFeedListener() {
        return feedListener;
    }

    public QbManager.IRewardVideoLoadListener getRewardListener() {
        return rewardListener;
    }

    public QbManager.IDrawFeedLoadListener getDrawFeedListener() {
        return drawFeedListener;
    }

    public QbManager.INativeLoadListener getNativeListener() {
        return nativeListener;
    }
}
