/*
 * Receives the SDK's load result for one request and either builds the ad view or routes the
 * failure. On success it takes the first ad, inflates the full-screen native layout, fills it
 * through NativeAdLoader, registers clickable views, attaches AdEventListener and, for video,
 * VideoEventListener, then posts a ViewAttachTask that puts the view into the request's container.
 * The fields hold the request context those helper classes read later, and onNoAD follows the same
 * one-shot fallback and reporting rules as AdEventListener.onADError.
 */
package ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;
import com.mirinor.mob.R;

import ad.loader.AdLoader;
import ad.loader.AdLoader.NextCallback;
import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import mirinor.net.api.ApiRequest;
import ad.sdk.loader.util.ActivityUiHelper;
import ad.sdk.loader.util.AdDownloadConfirm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UnifiedAdLoadListener implements NativeADUnifiedListener {
    public final NativeAdLoader loader;
    public final Activity activity;
    public final AdRequestParams requestParams;
    public final AdPosition adPosition;
    public final String appId;
    public final String placementId;
    public final String slotId;
    /**
     * Moment loadAd started; uploads report the milliseconds elapsed since it.
     */
    public final Date requestDate;

    /**
     * Next channel in the fallback chain; null means this is the last one, so failures go to the
     * app's onFail.
     */
    public final NextCallback nextCallback;

    public UnifiedAdLoadListener(NativeAdLoader loader, Activity activity,AdPosition adPos, AdRequestParams requestParams, String slotId, String placementId, String appId, Date startDate, NextCallback nextCM) {
        this.loader = loader;
        this.activity = activity;
        this.adPosition = adPos;
        this.requestParams = requestParams;

        this.slotId = slotId;
        this.placementId = placementId;
        this.appId=appId;
        this.requestDate=startDate;

        nextCallback = nextCM;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // A null or empty list only clears the loading state, with no fail callback and no
        // fallback.
        if (list != null && list.size() > 0) {
            NativeUnifiedADData mAdData=list.get(0);

            // Unless direct download is allowed, downloads go through the shared confirm listener
            // first.
            if (!AdLoader.isDirectDownload(activity.getApplicationContext())) {
                mAdData.setDownloadConfirmListener(AdDownloadConfirm.confirmListener);
            }

            View view = LayoutInflater.from(activity).inflate(R.layout.activity_native_unified_full_screen, null);
            MediaView gdt_media_view = view.findViewById(R.id.gdt_media_view);
            ImageView img_poster = view.findViewById(R.id.img_poster);
            // Starts in image mode; the video branch below swaps poster and media view.
            img_poster.setVisibility(View.VISIBLE);
            gdt_media_view.setVisibility(View.GONE);
            RelativeLayout info_container = view.findViewById(R.id.info_container);

            Button download_button = view.findViewById(R.id.btn_download);

            NativeAdContainer nativeAdContainer = view.findViewById(R.id.native_container);
            final TextView time_text = view.findViewById(R.id.time_text);
            NativeAdLoader.bindAdViews(loader, mAdData, view);
            List<View> clickableViews = new ArrayList<>();
            List<View> customClickableViews = new ArrayList<>();
            customClickableViews.add(download_button);
            // Image patterns make the poster clickable and the three-image pattern its container;
            // video ads add no extra view here, and the download button is always in the custom
            // list.
            if (mAdData.getAdPatternType() == AdPatternType.NATIVE_2IMAGE_2TEXT || mAdData.getAdPatternType() == AdPatternType.NATIVE_1IMAGE_2TEXT) {
                clickableViews.add(img_poster);
            } else if (mAdData.getAdPatternType() != AdPatternType.NATIVE_VIDEO) {
                clickableViews.add(view.findViewById(R.id.native_3img_container));
            }
            mAdData.bindAdToView(activity, nativeAdContainer, null, clickableViews, customClickableViews);
            mAdData.setNativeAdEventListener(new AdEventListener(this, download_button, mAdData));
            if (mAdData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                info_container.setBackgroundColor(Color.parseColor("#00000000"));
                img_poster.setVisibility(View.GONE);
                gdt_media_view.setVisibility(View.VISIBLE);
                // Video plays automatically with sound on and no cover image; playback events go
                // to VideoEventListener.
                VideoOption option = new VideoOption.Builder()
                        .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                        .setAutoPlayMuted(false).setNeedCoverImage(false).build();
                mAdData.bindMediaView(gdt_media_view, option, new VideoEventListener(this, info_container, time_text));
            } else {
                info_container.setVisibility(View.VISIBLE);
                info_container.setBackgroundColor(Color.parseColor("#999999"));
            }
            // Sets the first label; AdEventListener updates it on later status changes.
            NativeAdLoader.updateButton(loader, download_button, mAdData);


            // Attaching is posted rather than done here, so the container changes only after this
            // callback has returned.
            AdLoader.mainHandler.post(new ViewAttachTask(this, view));
        }

        ActivityUiHelper.setLoading(activity,false);
    }

    @Override
    public void onNoAD(AdError adError) {
        String log="loadExpressDrawFeed_2_onNo_"+adError.getErrorCode()+":"+adError.getErrorMsg();

        // Same routing as AdEventListener.onADError: hand over to the next channel once, or on the
        // last channel, if nothing was reported yet, call onFail, upload the combined code and
        // return; otherwise upload only the single code.
        if(nextCallback!=null){
            if(!loader.callbackSent){
                loader.callbackSent=true;
                nextCallback.proceed();
            }
        }else{
            if(!loader.reportFlags[0]){
                loader.reportFlags[0]=true;
                // The message given to the app has one fixed substring removed; the uploaded
                // message keeps it.
                requestParams.getDrawFeedListener().onFail(adError.getErrorCode()+":"+adError.getErrorMsg().replace("优量汇",""));

                //上报动作
                ApiRequest.uploadActions(activity,slotId,loader.position,"1,7",adError.getErrorCode()+":"+adError.getErrorMsg(),placementId,appId+","+loader.position+"_"+(new Date().getTime()-requestDate.getTime()));
                return;
            }
        }

        //上报动作
        ApiRequest.uploadActions(activity,slotId,loader.position,"7",adError.getErrorCode()+":"+adError.getErrorMsg(),placementId,appId+","+loader.position+"_"+(new Date().getTime()-requestDate.getTime()));

        ActivityUiHelper.setLoading(activity,false);
    }
}
