/*
 * Relays the SDK's exposure, click, error and status events for one loaded native ad to the app's
 * draw-feed listener and the reporting API. Request context comes from the UnifiedAdLoadListener
 * that created it, and the one-shot flags live on the shared NativeAdLoader, so each report is
 * sent at most once per loader instance.
 */
package ad.banner;

import android.widget.Button;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import mirinor.net.api.ApiRequest;
import ad.sdk.loader.util.ActivityUiHelper;

import java.util.Date;

public class AdEventListener implements NativeADEventListener {
    public final UnifiedAdLoadListener unifiedListener;
    public final Button button;
    public final NativeUnifiedADData adData;

    public AdEventListener(UnifiedAdLoadListener unifiedAdLoadListener, Button btnDownload, NativeUnifiedADData mAdData) {
        unifiedListener = unifiedAdLoadListener;
        button = btnDownload;
        adData = mAdData;
    }

    @Override
    public void onADExposed() {
        // Draw-feed render and click callbacks are sent only when the position's callback switch
        // is on; the upload below happens either way.
        if (unifiedListener.adPosition.getCallbackSwitch()) {
            unifiedListener.requestParams.getDrawFeedListener().onRenderSuccess();
        }
        // Flag 0 is shared with the failure paths, so after an exposure a later error is uploaded
        // only with the single code and without onFail. The last argument is appId, position and
        // elapsed milliseconds, e.g. "a,2_350".
        if(!unifiedListener.loader.reportFlags[0]){
            unifiedListener.loader.reportFlags[0]=true;

            //上报动作
            ApiRequest.uploadActions(unifiedListener.activity,unifiedListener.slotId,unifiedListener.loader.position,"1,3","",unifiedListener.placementId,unifiedListener.appId+","+unifiedListener.loader.position+"_"+(new Date().getTime()-unifiedListener.requestDate.getTime()));
        }
    }

    @Override
    public void onADClicked() {
        if (unifiedListener.adPosition.getCallbackSwitch()) {
            unifiedListener.requestParams.getDrawFeedListener().onClicked();
        }
        // Flag 2 keeps the click upload to one per loader even if the user clicks repeatedly.
        if(!unifiedListener.loader.reportFlags[2]){
            unifiedListener.loader.reportFlags[2]=true;

            //上报动作
            ApiRequest.uploadActions(unifiedListener.activity,unifiedListener.slotId,unifiedListener.loader.position,"5","",unifiedListener.placementId,unifiedListener.appId+","+unifiedListener.loader.position+"_"+(new Date().getTime()-unifiedListener.requestDate.getTime()));
        }
    }

    @Override
    public void onADError(AdError error) {
        String log="loadExpressDrawFeed_2_onError_"+error.getErrorCode()+":"+error.getErrorMsg();

        unifiedListener.requestParams.getDrawFeedListener().onRenderFail();

        // With a fallback chain the error hands over to the next channel once, guarded by
        // callbackSent, and then falls through to the plain error upload.
        if(unifiedListener.nextCallback!=null){
            if(!unifiedListener.loader.callbackSent){
                unifiedListener.loader.callbackSent=true;
                unifiedListener.nextCallback.proceed();
            }
        }else{
            if(!unifiedListener.loader.reportFlags[0]){
                unifiedListener.loader.reportFlags[0]=true;
                unifiedListener.requestParams.getDrawFeedListener().onFail(error.getErrorCode()+":"+error.getErrorMsg());

                //上报动作
                ApiRequest.uploadActions(unifiedListener.activity,unifiedListener.slotId,unifiedListener.loader.position,"1,7",error.getErrorCode()+":"+error.getErrorMsg(),unifiedListener.placementId,unifiedListener.appId+","+unifiedListener.loader.position+"_"+(new Date().getTime()-unifiedListener.requestDate.getTime()));
                // Returning keeps the single-code upload below from being sent on top of the
                // combined one.
                return;
            }
        }

        //上报动作
        ApiRequest.uploadActions(unifiedListener.activity,unifiedListener.slotId,unifiedListener.loader.position,"7",error.getErrorCode()+":"+error.getErrorMsg(),unifiedListener.placementId,unifiedListener.appId+","+unifiedListener.loader.position+"_"+(new Date().getTime()-unifiedListener.requestDate.getTime()));

        ActivityUiHelper.setLoading(unifiedListener.activity, false);
    }

    @Override
    public void onADStatusChanged() {
        // Runs whenever app status or download progress changes, so the button can show the
        // current percentage.
        NativeAdLoader.updateButton(unifiedListener.loader, button, adData);
    }
}
