/*
 * Centered full-width popup that plays two asset animations in sequence and exposes two tap zones
 * in the second. onCreate decodes lucky1.svga into backgroundSvga and starts it. When that
 * animation finishes, the callback decodes lucky2.svga, stops the background and plays the new
 * animation in animationSvga with click areas for the keys img_19 and img_21. Taps on those areas
 * reach onAnimKeyClick: img_21 closes the popup, and img_19 is forwarded to the
 * OnLuckyClickListener with a 500 ms debounce. Decode errors are ignored, so an asset that fails
 * to decode leaves its view empty.
 */
package com.fenvetro.app.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvetro.app.R;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.modules.main.databinding.LuckyDialogBinding;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class AppLuckyDialog extends BaseCenterPopup<LuckyDialogBinding> {


    public AppLuckyDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * This field is static, so the debounce window is shared by every instance of this dialog
     * rather than reset for each popup.
     */
    private static long lastClickTime = 0;
    private static final int CLICK_INTERVAL_MS = 500;

    private OnLuckyClickListener clickListener;

    /**
     * Keys other than the two registered click areas fall through with no effect.
     */
    private void onAnimKeyClick(String key) {
        if (key.equals("img_21")) {
            dismiss();
        } else if (key.equals("img_19")) {
            // Ignore taps that follow the last accepted one too closely
            long currentTimeMillis = System.currentTimeMillis();
            // Example: taps at 1000 ms and 1300 ms forward only the first. A tap at 1500 ms
            // passes, because 1500 − 1000 ≥ 500 and the rejected tap did not move lastClickTime.
            if (currentTimeMillis - lastClickTime >= CLICK_INTERVAL_MS) {
                lastClickTime = currentTimeMillis;
                clickListener.onClick();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("lucky1.svga", new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                binding.backgroundSvga.setImageDrawable(drawable);
                binding.backgroundSvga.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
        binding.animationSvga.setOnAnimKeyClickListener(this::onAnimKeyClick);
        binding.backgroundSvga.setCallback(new SVGACallback() {
            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }

            // onFinished chains the second animation, so the tap zones exist only after the first
            // one has played through. The same parser decodes both assets.
            @Override
            public void onFinished() {
                parser.decodeFromAssets("lucky2.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem1) {
                        binding.backgroundSvga.stopAnimation();
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        // Registering these keys is what makes animationSvga report taps on those
                        // elements to onAnimKeyClick.
                        dynamicEntity.setClickArea("img_19");
                        dynamicEntity.setClickArea("img_21");
                        SVGADrawable drawable = new SVGADrawable(videoItem1, dynamicEntity);
                        binding.animationSvga.setImageDrawable(drawable);
                        binding.animationSvga.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_app_lucky;
    }

    @Override
    public LuckyDialogBinding getViewBinding() {
        return LuckyDialogBinding.bind(getContentView());
    }

    @Override
    public int getMaxWidth() {
        // A maxWidth of 0 means none was set, so the popup falls back to the full app width.
        return popupInfo.maxWidth == 0 ? com.lxj.xpopup.util.XPopupUtils.getAppWidth(getContext()) : popupInfo.maxWidth;
    }

    public void showPopup() {
        new com.lxj.xpopup.XPopup.Builder(getContext())
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .asCustom(this)
                .show();
    }

    public interface OnLuckyClickListener {
        void onClick();
    }

    public void setOnLuckyClickListener(OnLuckyClickListener listener) {
        this.clickListener = listener;
    }
}
