package com.mirinor.mob.bean;

/**
 * Holds a loaded SDK ad object (UnifiedBannerView, TTRewardVideoAd, KsRewardVideoAd, ...) until it
 * is shown or destroyed.
 */
public class QbData {
    public Object data;
}
