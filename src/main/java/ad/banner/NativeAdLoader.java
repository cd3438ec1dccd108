/*
 * Requests one native ad for a channel position and renders it into an inflated layout. loadAd
 * creates the SDK loader with a UnifiedAdLoadListener that carries all request context; that
 * listener and AdEventListener call back through the static bindAdViews and updateButton helpers
 * and read or set position, reportFlags and callbackSent on this instance, which therefore holds
 * state across a load and its later events.
 */
package ad.banner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.constants.AdPatternType;
import com.mirinor.mob.R;

import ad.loader.AdLoader.NextCallback;
import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.sdk.loader.manager.AdChannelLoader;

import java.util.Date;

public class NativeAdLoader implements AdChannelLoader {
    public int position;
    /**
     * One-shot report markers set by the listeners: index 0 for exposure or final failure, index 2
     * for the click. loadAd does not reset them, so they hold for the life of the instance.
     */
    public boolean[] reportFlags = new boolean[]{false, false, false};

    /**
     * Makes nextCallback.proceed() run only once per load; reset at the start of each loadAd.
     */
    public boolean callbackSent = false;

    public NativeAdLoader(int p){
        position=p;
    }

    @Override
    public void loadAd(final String appId, final String placementId, final String slotId, final Activity activity, final AdPosition adPosition, final AdRequestParams requestParams,final NextCallback nextCallback) {
        String positionId=adPosition.getPositionId();
        // No SDK position configured: move on to the next channel if there is one, otherwise
        // return without loading.
        if(positionId.isEmpty()){
            if(nextCallback!=null){
                nextCallback.proceed();
            }
            return;
        }

        // Start time for the elapsed-millisecond figure the listeners append to each upload.
        Date startDate=new Date();

        callbackSent = false;
        final NativeUnifiedAD mNativeUnifiedAD = new NativeUnifiedAD(activity, positionId, new UnifiedAdLoadListener(this, activity,adPosition, requestParams, slotId, placementId, appId, startDate, nextCallback));
        mNativeUnifiedAD.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.Default);

        final int adCount = 1;
        // Only one ad is requested; onADLoaded uses just the first entry.
        mNativeUnifiedAD.loadData(adCount);
    }

    private void updateButtonText(Button button, NativeUnifiedADData mAdData) {
        if (!mAdData.isAppAd()) {
            button.setText("浏览");
            return;
        }
        // App ads are labelled by download or install state; status 4 shows progress, e.g. 37
        // gives "37%". Any unlisted status gets the same label as non-app ads.
        switch (mAdData.getAppStatus()) {
            case 0:
                button.setText("下载");
                break;
            case 1:
                button.setText("启动");
                break;
            case 2:
                button.setText("更新");
                break;
            case 4:
                button.setText(mAdData.getProgress() + "%");
                break;
            case 8:
                button.setText("安装");
                break;
            case 16:
                button.setText("下载失败，重新下载");
                break;
            default:
                button.setText("浏览");
                break;
        }
    }

    private void renderAdViews(NativeUnifiedADData mAdData, View view) {
        AQuery aq = new AQuery(view.findViewById(R.id.native_container));

        int adPatternType = mAdData.getAdPatternType();
        if (adPatternType == AdPatternType.NATIVE_2IMAGE_2TEXT || //
                adPatternType == AdPatternType.NATIVE_VIDEO //
                ) {
            aq.id(R.id.img_logo).image(mAdData.getIconUrl(), false, true);
            aq.id(R.id.img_poster).image(mAdData.getImgUrl(), false, true, 0, 0, new BitmapAjaxCallback() {
                @Override
                public void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                    // The image load is asynchronous and the video branch hides the poster after
                    // binding, so a bitmap arriving later is dropped instead of covering the media
                    // view.
                    if (iv.getVisibility() == View.VISIBLE) {
                        iv.setImageBitmap(bm);
                    }
                }
            });
            aq.id(R.id.text_title).text(mAdData.getTitle());
            aq.id(R.id.text_desc).text(mAdData.getDesc());
        } else if (adPatternType == AdPatternType.NATIVE_3IMAGE) {
            // Expects at least three image URLs for this pattern.
            aq.id(R.id.img_1).image(mAdData.getImgList().get(0), false, true);
            aq.id(R.id.img_2).image(mAdData.getImgList().get(1), false, true);
            aq.id(R.id.img_3).image(mAdData.getImgList().get(2), false, true);
            aq.id(R.id.native_3img_title).text(mAdData.getTitle());
            aq.id(R.id.native_3img_desc).text(mAdData.getDesc());
        } else if (adPatternType == AdPatternType.NATIVE_1IMAGE_2TEXT) {
            // Single-image ads put their image in the logo slot and clear the poster; patterns not
            // matched here leave the layout unfilled.
            aq.id(R.id.img_logo).image(mAdData.getImgUrl(), false, true);
            aq.id(R.id.img_poster).clear();
            aq.id(R.id.text_title).text(mAdData.getTitle());
            aq.id(R.id.text_desc).text(mAdData.getDesc());
        }
    }

    /**
     * Static entry points let the listener classes reach the private rendering methods of a given
     * loader.
     */
    public static void updateButton(NativeAdLoader loader,Button btnDownload, NativeUnifiedADData mAdData) {
        loader.updateButtonText(btnDownload, mAdData);
    }

    public static void bindAdViews(NativeAdLoader loader,NativeUnifiedADData mAdData, View view) {
        loader.renderAdViews(mAdData, view);
    }
}
