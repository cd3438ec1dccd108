/*
 * Loads a splash-screen ad through the kwad SDK and puts its view into the app's ad container on
 * the main thread. loadAd clears the container, builds a scene from the position's id and passes a
 * load listener to the SDK. On load, the ad's view is created with an interaction listener that
 * reports exposure, clicks and dismissal to the splash listener. A failure either moves the chain
 * on through NextCallback or, without one, reaches the splash listener once. Terminal events
 * append true to the timeout flag list held by requestParams.
 */
package ad.loader.ks;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.mirinor.mob.utils.ValueUtils;

import ad.manager.AdManager;
import ad.loader.AdLoader;
import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.ChannelConfig;
import ad.loader.AdLoader.NextCallback;
import ad.sdk.loader.manager.AdChannelLoader;
import mirinor.net.api.ApiRequest;
import ad.sdk.loader.util.ActivityUiHelper;

import java.util.Date;
import java.util.List;

/**
 * Flags live on the instance: isDone is reset per loadAd and isUp is not reset in this file.
 * isUp[0] is shared by the show-start path and every failure path.
 */
public class SplashLoader implements AdChannelLoader
{
    //0是加载展示，2是点击
    public boolean[] isUp = new boolean[]{false, false, false};
    public boolean isDone = false;


    @Override
    public void loadAd(final String adChannelId, final String positionId, final String pageName, final Activity activity,
                       final AdPosition adPosition, final AdRequestParams requestParams, final NextCallback callback)
    {
        if (adPosition.getPositionId().isEmpty())
        {
            if (callback != null)
            {
                callback.proceed();
            }
            return;
        }
        final Date adStartTime = new Date();
        // Each terminal outcome appends true: a first failure with no callback, a first show
        // start, a show end or a skip. Nothing here removes entries, and a shown ad that later
        // ends adds two.
        final List<Boolean> ss = requestParams.getTimeoutFlags();
        isDone = false;
        // The container is cleared on the main thread before the request so an old view is not
        // left while the new ad loads.
        AdLoader.mainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                requestParams.getAdContainer().removeAllViews();
            }
        });
        // Unlike the rewarded path, no orientation is set on the scene. The SDK id again comes
        // from adPosition rather than from the positionId parameter used for reporting.
        KsScene scene = new KsScene.Builder(ValueUtils.getLong(adPosition.getPositionId())).build();
        KsLoadManager mLoadManager = KsAdSDK.getLoadManager();
        // As in the rewarded loader, the SDK is initialised from the application context and the
        // chain moves on without retrying this request.
        if (mLoadManager == null)
        {
            ChannelConfig config = new ChannelConfig();
            config.setAppId(ActivityUiHelper.getThirdAppId(activity.getApplicationContext()));
            AdLoader.initKuaishou(activity.getApplicationContext(), config);
            if (callback != null)
            {
                callback.proceed();
            }
            return;
        }
        mLoadManager.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener()
        {
            @Override
            public void onError(int i, String s)
            {
                String logMessage = "loadSplash" + "_" + 5 + "_onError_" + i + ":" + s;
                // With a callback the failure only advances the chain and uploads "7", without
                // adding to ss. Otherwise the first failure notifies the listener, adds to ss and
                // uploads "1,7".
                if (callback != null)
                {
                    if (!isDone)
                    {
                        isDone = true;
                        callback.proceed();
                    }
                }
                else if (!isUp[0])
                {
                    isUp[0] = true;
                    requestParams.getSplashListener().onFail(i + ":" + s);
                    ss.add(true);
                    ApiRequest.uploadActions(activity, pageName, 5, "1,7", i + ":" + s, positionId,
                            adChannelId + "," + 5 + "_" + (new Date().getTime() - adStartTime.getTime()));
                    return;
                }
                ApiRequest.uploadActions(activity, pageName, 5, "7", i + ":" + s, positionId,
                        adChannelId + "," + 5 + "_" + (new Date().getTime() - adStartTime.getTime()));
            }

            @Override
            public void onRequestResult(int i)
            {
                String logMessage = "loadSplash" + "_" + 5 + "_onRequestResult_" + i;
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd mSplashScreenAd)
            {
                View view = mSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener()
                {
                    @Override
                    public void onAdClicked()
                    {
                        if (adPosition.getCallbackSwitch())
                        {
                            requestParams.getSplashListener().onClicked();
                        }
                        // The click upload is sent once per instance, independent of
                        // callbackSwitch.
                        if (!isUp[2])
                        {
                            isUp[2] = true;
                            ApiRequest.uploadActions(activity, pageName, 5, "5", "", positionId,
                                    adChannelId + "," + 5 + "_" + (new Date().getTime() - adStartTime.getTime()));
                        }
                    }

                    @Override
                    public void onAdShowError(int i, String s)
                    {
                        String logMessage = "loadSplash" + "_" + 5 + "_onShowError_" + i + ":" + s;
                        // A show error after onAdShowStart finds isUp[0] already set, so with no
                        // callback the listener gets no onFail and only "7" is uploaded.
                        if (callback != null)
                        {
                            if (!isDone)
                            {
                                isDone = true;
                                callback.proceed();
                            }
                        }
                        else if (!isUp[0])
                        {
                            isUp[0] = true;
                            requestParams.getSplashListener().onFail(i + ":" + s);
                            ss.add(true);
                            ApiRequest.uploadActions(activity, pageName, 5, "1,7", i + ":" + s, positionId,
                                    adChannelId + "," + 5 + "_" + (new Date().getTime() - adStartTime.getTime()));
                            return;
                        }
                        ApiRequest.uploadActions(activity, pageName, 5, "7", i + ":" + s, positionId,
                                adChannelId + "," + 5 + "_" + (new Date().getTime() - adStartTime.getTime()));
                    }

                    @Override
                    public void onAdShowStart()
                    {
                        if (adPosition.getCallbackSwitch())
                        {
                            requestParams.getSplashListener().onExposure();
                        }
                        // Exposure reaches the app on every show start while the switch is on, but
                        // the "1,3" upload and the ss entry come only with the first event that
                        // sets isUp[0].
                        if (!isUp[0])
                        {
                            isUp[0] = true;
                            ss.add(true);
                            ApiRequest.uploadActions(activity, pageName, 5, "1,3", "", positionId,
                                    adChannelId + "," + 5 + "_" + (new Date().getTime() - adStartTime.getTime()));
                        }
                    }

                    @Override
                    public void onAdShowEnd()
                    {
                        // Dismissal is not gated by callbackSwitch. Both the end and the skip
                        // paths add true to ss after any entry from show start.
                        requestParams.getSplashListener().onDismiss();
                        ss.add(true);
                    }

                    @Override
                    public void onSkippedAd()
                    {
                        requestParams.getSplashListener().onDismiss();
                        ss.add(true);
                    }

                    @Override
                    public void onDownloadTipsDialogShow()
                    {
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss()
                    {
                    }

                    @Override
                    public void onDownloadTipsDialogCancel()
                    {
                    }
                });
                // The view is attached only while the activity is not finishing; a finishing
                // activity takes the failure path with a fixed message.
                if (!activity.isFinishing())
                {
                    AdLoader.mainHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                                // The container is cleared again just before adding, so only the
                                // newest splash view is left in it.
                                requestParams.getAdContainer().removeAllViews();
                                requestParams.getAdContainer().addView(view);
                        }
                    });
                }
                else
                {
                    if (callback != null)
                    {
                        if (!isDone)
                        {
                            isDone = true;
                            callback.proceed();
                        }
                    }
                    else if (!isUp[0])
                    {
                        isUp[0] = true;
                        requestParams.getSplashListener().onFail("加载失败:容器页面不存在");
                        ss.add(true);
                        ApiRequest.uploadActions(activity, pageName, 5, "1,7", "加载失败:容器页面不存在", positionId,
                                adChannelId + "," + 5 + "_" + (new Date().getTime() - adStartTime.getTime()));
                        return;
                    }
                    ApiRequest.uploadActions(activity, pageName, 5, "7", "加载失败:容器页面不存在", positionId,
                            adChannelId + "," + 5 + "_" + (new Date().getTime() - adStartTime.getTime()));
                }
            }
        });
    }
}
