/*
 * Builds ad loaders for each platform and ad type, and keeps static shared state for ads that have
 * been loaded or are on screen. createAd picks a loader class from the platform and ad type, first
 * re-running that platform's channel init when ActivityUiHelper asks for it. Loaded ads sit in the
 * static lists and map. The destroy methods walk those lists, choose entries by the runtime type
 * of their data field, release them and drop them. showRewardVideo and bindNativeAd act on an ad
 * object that is already loaded, forwarding its events to a listener and reporting them through
 * ApiRequest.uploadActions.
 */
package ad.manager;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.comm.util.AdError;
import com.mirinor.mob.QbManager;
import com.mirinor.mob.bean.NativeShowRequest;
import com.mirinor.mob.bean.NativeView;
import com.mirinor.mob.bean.QbData;
import com.mirinor.qb_lib.constant.AdPlatform;
import com.mirinor.qb_lib.constant.AdType;

import ad.loader.AdLoader;
import ad.loader.ChannelConfig;
import ad.splash.BannerAd;
import ad.splash.DrawFeedAd;
import ad.splash.FullScreenVideoAdLoader;
import ad.splash.NativeExpressAdLoader;
import ad.splash.RewardVideoAdLoader;
import ad.splash.SplashAdLoader;
import ad.banner.BannerAdLoader;
import ad.banner.InterstitialAdLoader;
import ad.banner.NativeAdLoader;
import ad.banner.NativeUnifiedAdLoader;
import ad.banner.RewardVideoLoader;
import ad.banner.SplashLoader;
import ad.loader.ks.DrawAdLoader;
import ad.loader.ks.FeedAdLoader;
import ad.sdk.loader.manager.AdChannelLoader;
import ad.sdk.loader.util.ActivityUiHelper;
import mirinor.net.api.ApiRequest;
import mirinor.net.api.HttpClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Static-only holder: all state lives in the fields below, and every method reads or changes it
 * without locking.
 */
public class AdManager {

	/**
	 * Mixed list of loaded ads from any platform. destroyBannerAndExpressAds and
	 * destroyInterstitialAds each remove only the runtime types they handle, so entries of other
	 * types stay in the list.
	 */
	public static final List<QbData> adDataList = new ArrayList<>();
	/**
	 * Express native views, released and emptied by destroyNativeViews.
	 */
	public static final List<NativeView> nativeViewList = new ArrayList<>();
	/**
	 * Native unified views, released and emptied by destroyNativeUnifiedViews.
	 */
	public static final List<NativeView> nativeUnifiedViewList = new ArrayList<>();
	/**
	 * Loaded ad data keyed by string; this class only ever empties it, through clearDataMap.
	 */
	public static final Map<String, QbData> dataMap = new HashMap<>();

	/**
	 * Passed as-is to KsRewardVideoAd.showRewardVideoAd in showRewardVideo; it stays null until
	 * other code assigns it.
	 */
	public static KsVideoPlayConfig ksPlayConfig = null;

	/**
	 * Returns a loader for the platform and ad type, or null for any pair not listed here (for
	 * example a KS banner or a TYPE_CJS native). With init-again set, each call re-runs the channel
	 * init for the chosen platform before the loader is built.
	 */
	public static AdChannelLoader createAd(final Activity activity, AdPlatform platform, AdType adType) {
		// Pangle channel, re-initialised with the first app id before a loader is returned.
		if (AdPlatform.TYPE_CJS == platform) {
			if (ActivityUiHelper.isInitAgain(activity.getApplicationContext())) {
				ChannelConfig channelConfig = new ChannelConfig();
				channelConfig.setAppId(ActivityUiHelper.getFirstAppId(activity.getApplicationContext()));
				AdLoader.initPangle(activity.getApplicationContext(), channelConfig);
			}
			if (AdType.TYPE_splash == adType) {
				return new SplashAdLoader();
			} else if (AdType.TYPE_interaction == adType) {
				return new FullScreenVideoAdLoader();
			} else if (AdType.TYPE_banner == adType) {
				return new BannerAd();
			} else if (AdType.TYPE_Feed == adType) {
				return new NativeExpressAdLoader();
			} else if (AdType.TYPE_rewardVideo == adType) {
				return new RewardVideoAdLoader();
			} else if (AdType.TYPE_drawFeed == adType) {
				return new DrawFeedAd();
			}
		}
		// Privacy consent is set before any init or loader creation, and it is set even when the
		// ad type matches no branch and the method ends up returning null.
		if (AdPlatform.TYPE_GDT == platform) {
			ActivityUiHelper.setPrivacyConsent(activity, true);
			if (ActivityUiHelper.isInitAgain(activity.getApplicationContext())) {
				ChannelConfig channelConfig = new ChannelConfig();
				channelConfig.setAppId(ActivityUiHelper.getSecondAppId(activity.getApplicationContext()));
				AdLoader.initGdtPrimary(activity.getApplicationContext(), channelConfig);
			}
			if (AdType.TYPE_splash == adType) {
				// The GDT and GDT2 branches build the same loader classes and differ only in the
				// int passed to each constructor (2 here, 6 there), plus the app id and the init
				// method used.
				return new SplashLoader(2);
			} else if (AdType.TYPE_interaction == adType) {
				return new InterstitialAdLoader(2);
			} else if (AdType.TYPE_banner == adType) {
				return new BannerAdLoader(2);
			} else if (AdType.TYPE_Feed == adType) {
				return new ad.banner.NativeExpressAdLoader(2);
			} else if (AdType.TYPE_rewardVideo == adType) {
				return new RewardVideoLoader(2);
			} else if (AdType.TYPE_drawFeed == adType) {
				return new NativeAdLoader(2);
			} else if (AdType.TYPE_native == adType) {
				return new NativeUnifiedAdLoader(2);
			}
		}
		// The KS init runs 1000 ms later on a pooled thread rather than inline, so the loader
		// returned here can exist before that init has run. The init is scheduled even for types
		// that return null; for example, a KS banner returns null yet still queues the init.
		if (AdPlatform.TYPE_KS == platform) {
			// Creates the shared 18-thread scheduler lazily if no other code has created it yet.
			if (HttpClient.executor == null) {
				HttpClient.executor = Executors.newScheduledThreadPool(18);
			}
			// The Runnable keeps a reference to the activity until it runs one second later.
			HttpClient.executor.schedule(new Runnable() {
				@Override
				public void run() {
					if (ActivityUiHelper.isInitAgain(activity.getApplicationContext())) {
						ChannelConfig channelConfig = new ChannelConfig();
						channelConfig.setAppId(ActivityUiHelper.getThirdAppId(activity.getApplicationContext()));
						AdLoader.initKuaishou(activity.getApplicationContext(), channelConfig);
					}
				}
			}, 1000, TimeUnit.MILLISECONDS);
			if (AdType.TYPE_splash == adType) {
				return new ad.loader.ks.SplashLoader();
			} else if (AdType.TYPE_interaction == adType) {
				return new ad.loader.ks.InterstitialAdLoader();
			} else if (AdType.TYPE_Feed == adType) {
				return new FeedAdLoader();
			} else if (AdType.TYPE_rewardVideo == adType) {
				return new ad.loader.ks.RewardVideoLoader();
			} else if (AdType.TYPE_drawFeed == adType) {
				return new DrawAdLoader();
			}
		}
		// Backup GDT channel, set up with the fourth app id and initGdtBackup.
		if (AdPlatform.TYPE_GDT2 == platform) {
			ActivityUiHelper.setPrivacyConsent(activity, true);
			if (ActivityUiHelper.isInitAgain(activity.getApplicationContext())) {
				ChannelConfig channelConfig = new ChannelConfig();
				channelConfig.setAppId(ActivityUiHelper.getFourthAppId(activity.getApplicationContext()));
				AdLoader.initGdtBackup(activity.getApplicationContext(), channelConfig);
			}
			if (AdType.TYPE_splash == adType) {
				return new SplashLoader(6);
			} else if (AdType.TYPE_interaction == adType) {
				return new InterstitialAdLoader(6);
			} else if (AdType.TYPE_banner == adType) {
				return new BannerAdLoader(6);
			} else if (AdType.TYPE_Feed == adType) {
				return new ad.banner.NativeExpressAdLoader(6);
			} else if (AdType.TYPE_rewardVideo == adType) {
				return new RewardVideoLoader(6);
			} else if (AdType.TYPE_drawFeed == adType) {
				return new NativeAdLoader(6);
			} else if (AdType.TYPE_native == adType) {
				return new NativeUnifiedAdLoader(6);
			}
		}
		// Reached for an unknown platform, and also when the platform matched but the ad type did
		// not, because the later platform checks then all fail.
		return null;
	}

	/**
	 * Removes the banner and express entries from the shared adDataList; entries of other types
	 * stay for their own destroy.
	 */
	public static void destroyBannerAndExpressAds() {
		// First pass destroys matching SDK objects. Each type check has its own try, so an
		// exception from one destroy does not stop the loop for the remaining entries.
		for (QbData data : adDataList) {
			try {
				if (data.data instanceof TTNativeExpressAd) {
					TTNativeExpressAd ad = (TTNativeExpressAd) data.data;
					ad.destroy();
				}
			} catch (Exception e) {
				e.getMessage();
			}
			try {
				if (data.data instanceof UnifiedBannerView) {
					UnifiedBannerView ad = (UnifiedBannerView) data.data;
					ad.destroy();
				}
			} catch (Exception e) {
				e.getMessage();
			}
		}
		// Second pass removes through the Iterator, because removing while inside the for-each
		// loop above would throw ConcurrentModificationException.
		for (Iterator<QbData> it = adDataList.iterator(); it.hasNext(); ) {
			Object ad = it.next().data;
			if (ad instanceof TTNativeExpressAd || ad instanceof UnifiedBannerView) {
				it.remove();
			}
		}
	}

	/**
	 * 绑定原生统一广告视图
	 */
	public static void bindNativeAd(final Activity activity, NativeUnifiedADData nativeUnifiedADData,
			NativeShowRequest nativeShowRequest, NativeAdContainer nativeAdContainer, View adView, MediaView mediaView,
			boolean autoPlayMuted, final QbManager.INativeShowListener showListener) {
		// The request fields are copied into finals so the anonymous listener can read them.
		// date_1 must be non-null, or each callback that computes the elapsed time throws.
		final int sdkId = nativeShowRequest.sdkId;
		final String codeId = nativeShowRequest.myCodeId;
		final String orderNo = nativeShowRequest.orderNo;
		final String time = nativeShowRequest.time;
		final Date date = nativeShowRequest.date_1;
		nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
			@Override
			public void onADClicked() {
				showListener.onClicked();
				// The last argument is time, then a comma, the sdkId, an underscore and the
				// milliseconds since date_1. For example, time "t", sdkId 2 and 1500 ms elapsed
				// give "t,2_1500".
				ApiRequest.uploadActions(activity, codeId, sdkId, "5", "", orderNo, time + "," + sdkId + "_" + (new Date().getTime() - date.getTime()));
			}

			@Override
			public void onADError(AdError error) {
				// Errors go only to uploadActions with code "7" and the SDK error code and
				// message; showListener receives no call for them.
				String ss = "loadNative_2_onError_" + error.getErrorCode() + ":" + error.getErrorMsg();
				ApiRequest.uploadActions(activity, codeId, sdkId, "7", error.getErrorCode() + ":" + error.getErrorMsg(), orderNo, time + "," + sdkId + "_" + (new Date().getTime() - date.getTime()));
			}

			@Override
			public void onADExposed() {
				showListener.onExposure();
				ApiRequest.uploadActions(activity, codeId, sdkId, "1,3", "", orderNo, time + "," + sdkId + "_" + (new Date().getTime() - date.getTime()));
			}

			@Override
			public void onADStatusChanged() {

			}
		});
		// Only adView is registered as clickable, so taps elsewhere in the container do not count
		// as ad clicks.
		List<View> clickViews = new ArrayList<>();
		clickViews.add(adView);
		nativeUnifiedADData.bindAdToView(activity, nativeAdContainer, null, clickViews);
		// pattern type 2 is a video ad
		if (2 == nativeUnifiedADData.getAdPatternType()) {
			// A video ad with no mediaView is bound without media, so none of the video callbacks
			// below ever reach showListener.
			if (mediaView != null) {
				// autoPlayMuted becomes the VideoOption setting. Only the loaded, start, pause,
				// resume and completed events are forwarded to showListener.
				nativeUnifiedADData.bindMediaView(mediaView, new VideoOption.Builder().setAutoPlayMuted(autoPlayMuted).build(), new NativeADMediaListener() {
					@Override
					public void onVideoInit() {
					}

					@Override
					public void onVideoLoading() {
					}

					@Override
					public void onVideoReady() {
					}

					@Override
					public void onVideoLoaded(int i) {
						String ss = "loadNative_2_onVideoLoaded_videoDuration=" + i;
						showListener.onVideoLoaded(i);
					}

					@Override
					public void onVideoStart() {
						showListener.onVideoStart();
					}

					@Override
					public void onVideoPause() {
						showListener.onVideoPause();
					}

					@Override
					public void onVideoResume() {
						showListener.onVideoResume();
					}

					@Override
					public void onVideoCompleted() {
						showListener.onVideoCompleted();
					}

					@Override
					public void onVideoError(AdError adError) {
						String ss = "loadNative_2_onVideoError_" + adError.getErrorCode() + ":" + adError.getErrorMsg();
					}

					@Override
					public void onVideoStop() {
					}

					@Override
					public void onVideoClicked() {
					}
				});
			}
		}
	}

	/**
	 * At most one branch matches, because the data holds a single ad type. Exceptions inside a
	 * branch are passed on to the outer catch, which shows the failure toast.
	 */
	public static void showRewardVideo(Activity activity, QbData qbData) {
		try {
			try {
				if (qbData.data instanceof TTRewardVideoAd) {
					TTRewardVideoAd ad = (TTRewardVideoAd) qbData.data;
					ad.showRewardVideoAd(activity);
				}
			} catch (Exception e) {
				throw e;
			}
			try {
				if (qbData.data instanceof RewardVideoAD) {
					RewardVideoAD ad = (RewardVideoAD) qbData.data;
					// The ad is shown only if it has not been shown yet and the current time is
					// more than 1000 ms before its expiry timestamp. For example, with expiry
					// 50000 and elapsedRealtime 49500, the check 49500 < 49000 fails, so nothing
					// is shown and no toast appears.
					if (!ad.hasShown() && SystemClock.elapsedRealtime() < (ad.getExpireTimestamp() - 1000)) {
						ad.showAD(activity);
					}
				}
			} catch (Exception e) {
				throw e;
			}
			try {
				if (qbData.data instanceof ExpressRewardVideoAD) {
					ExpressRewardVideoAD ad = (ExpressRewardVideoAD) qbData.data;
					if (!ad.hasShown() && SystemClock.elapsedRealtime() < (ad.getExpireTimestamp() - 1000)) {
						ad.showAD(activity);
					}
				}
			} catch (Exception e) {
				throw e;
			}
			try {
				if (qbData.data instanceof KsRewardVideoAd) {
					KsRewardVideoAd ad = (KsRewardVideoAd) qbData.data;
					// ksPlayConfig is the one the KS reward loader built from the requested orientation.
					ad.showRewardVideoAd(activity, ksPlayConfig);
				}
			} catch (Exception e) {
				throw e;
			}
		} catch (Exception e) {
			// The failure toast is skipped when the activity is finishing.
			e.printStackTrace();
			if (!activity.isFinishing())
				Toast.makeText(activity, "播放失败", Toast.LENGTH_SHORT).show();
		}
	}

	public static void destroyNativeViews() {
		// Returns early on an empty list; otherwise the list is cleared after destroying.
		if (nativeViewList.size() == 0) {
			return;
		}
		for (NativeView nativeView : nativeViewList) {
			try {
				if (nativeView.data instanceof TTNativeExpressAd) {
					TTNativeExpressAd ad = (TTNativeExpressAd) nativeView.data;
					ad.destroy();
				}
			} catch (Exception e) {
				e.getMessage();
			}
			try {
				if (nativeView.data instanceof NativeExpressADView) {
					NativeExpressADView ad = (NativeExpressADView) nativeView.data;
					ad.destroy();
				}
			} catch (Exception e) {
				e.getMessage();
			}
		}
		// Entries whose destroy threw are dropped as well, so the list always ends up empty.
		nativeViewList.clear();
	}

	/**
	 * Removes the interstitial entries (GDT, KS and the nulled Pangle ones) from the shared
	 * adDataList; banner and express entries stay.
	 */
	public static void destroyInterstitialAds() {
		for (QbData data : adDataList) {
			try {
				if (data.data instanceof TTFullScreenVideoAd) {
					// Full-screen video ads get no destroy call. Nulling the data is what makes
					// the second pass remove them.
					data.data = null;
				}
			} catch (Exception e) {
				e.getMessage();
			}
			try {
				if (data.data instanceof UnifiedInterstitialAD) {
					UnifiedInterstitialAD ad = (UnifiedInterstitialAD) data.data;
					ad.destroy();
				}
			} catch (Exception e) {
				e.getMessage();
			}
		}
		for (Iterator<QbData> it = adDataList.iterator(); it.hasNext(); ) {
			Object ad = it.next().data;
			// KS interstitials are removed without any destroy call, and so is any entry whose
			// data was already null.
			if (ad == null || ad instanceof UnifiedInterstitialAD || ad instanceof KsInterstitialAd) {
				it.remove();
			}
		}
	}

	public static void destroyNativeUnifiedViews() {
		if (nativeUnifiedViewList.size() == 0) {
			return;
		}
		for (NativeView nativeView : nativeUnifiedViewList) {
			try {
				if (nativeView.data instanceof NativeUnifiedADData) {
					NativeUnifiedADData ad = (NativeUnifiedADData) nativeView.data;
					ad.destroy();
				}
			} catch (Exception e) {
				e.getMessage();
			}
		}
		// Cleared after the loop whether or not each destroy succeeded.
		nativeUnifiedViewList.clear();
	}

	/**
	 * Only empties the map; it calls no destroy on the ads it held.
	 */
	public static void clearDataMap() {
		dataMap.clear();
	}

	/**
	 * Ad events a screen extending QbBaseActivity receives from the ad shown by QbPrActivity.
	 */
	public interface AdListener {
		/**
		 * Tells the listener which kind of ad placement produced each callback.
		 */
		enum PosType {SPLASH, INTERACTION, REWARD_VIDEO}

		void onDismiss(PosType posType);

		void onFail(PosType posType, String msg);

		void onClicked(PosType posType);

		void onExposure(PosType posType, String extra);

		void onVideoComplete(PosType posType);

		void onVideoReady(PosType posType);

		void onRewardVideoCached(PosType posType);

		void onRewardVerify(PosType posType);
	}
}
