/*
 * Shows a full-width centered popup that plays two SVGA animations in sequence. onCreate decodes
 * lucky1.svga into binding.b and plays it. When that finishes, the callback decodes lucky2.svga,
 * stops binding.b and plays the second animation in binding.c with two click areas. A tap on
 * img_21 closes the popup, and a tap on img_19 notifies LuckyClickListener and then closes it,
 * throttled to once per 500 ms. A plain click on binding.c calls
 * ApplicationNavigator.openHongbaoPage.
 */
package com.fenvetro.city.ui.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvetro.city.R;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.main.city.binding.LuckyPacketBinding;
import app.common.util.ViewClickHelper;
import app.helper.ApplicationNavigator;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lxj.xpopup.XPopup;

public class LuckyPacketDialog extends BaseCenterPopup<LuckyPacketBinding> {

    //每次点击事件间隔 毫秒
    private static final int CLICK_INTERVAL_MS = 500;
    /**
     * This field is static, so the throttle is shared by every instance. For example, a tap at
     * 1000 ms sets it, a tap at 1300 ms is ignored because 300 < 500, and a tap at 1500 ms goes
     * through.
     */
    private static long lastClickTime = 0; // 上次点击时间

    private LuckyClickListener onLuckyClickListener;

    private Activity activity;

    public LuckyPacketDialog(@NonNull @org.jetbrains.annotations.NotNull Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One parser serves both decodes, and the second decode runs from the finish callback.
        SVGAParser loader = new SVGAParser(getContext());
        loader.decodeFromAssets("lucky1.svga", new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(@org.jetbrains.annotations.NotNull SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                binding.b.setImageDrawable(drawable);
                binding.b.startAnimation();
            }

            @Override
            public void onError() {

            }
        });

        ViewClickHelper.setOnClickListener(binding.c,view-> ApplicationNavigator.openHongbaoPage());
        binding.c.setOnAnimKeyClickListener(new com.opensource.svgaplayer.SVGAClickAreaListener() {

            @Override
            public void onClick(@org.jetbrains.annotations.NotNull String imageKey) {
                if (imageKey.equals("img_21")) {
                    dismiss();
                } else if (imageKey.equals("img_19")){
                    // The listener must be set before this area is tapped, because it is called
                    // without a null check.
                    if ((System.currentTimeMillis() - lastClickTime) >= CLICK_INTERVAL_MS){
                        lastClickTime = System.currentTimeMillis();
                        onLuckyClickListener.onClick();
                        dismiss();
                    }
                }
            }

        });
        binding.b.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                loader.decodeFromAssets("lucky2.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@org.jetbrains.annotations.NotNull SVGAVideoEntity videoItem) {
                        // binding.b is stopped before binding.c starts, so the two animations do
                        // not run together.
                        binding.b.stopAnimation();
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        // Only the areas registered here report taps to the click-area listener
                        // above.
                        dynamicEntity.setClickArea("img_19");
                        dynamicEntity.setClickArea("img_21");
                        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                        binding.c.setImageDrawable(drawable);
                        binding.c.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }
        });

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_lucky;
    }

    @Override
    public int getMaxWidth() {
        // A max width of 0 means unset, so the popup takes the full app width. Any other value is
        // used as given.
        if (popupInfo.maxWidth == 0) return com.lxj.xpopup.util.XPopupUtils.getAppWidth(getContext());

        return popupInfo.maxWidth;
    }

    public void showDialog() {
        new XPopup.Builder(getContext()).hasShadowBg(false).isDestroyOnDismiss(true).asCustom(this).show();
    }

    public void setOnLuckyClickListener(LuckyClickListener onLuckyClickListener) {
        this.onLuckyClickListener = onLuckyClickListener;
    }

    public interface LuckyClickListener {

        void onClick();

    }

    @Override
    public LuckyPacketBinding getViewBinding() {
        return LuckyPacketBinding.bind(getContentView());
    }

}
