package com.fenvetro.app.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvetro.app.R;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.modules.main.databinding.LuckyDialogBinding;
import g.f0.a.c_2;
import g.f0.a.e_2;
import g.f0.a.f_2;
import g.f0.a.g_2;
import g.f0.a.i_2;

/**
 * Centered popup that plays lucky1.svga in the background, then lucky2.svga with the tappable keys
 * img_19 and img_21.
 */
public class AppLuckyDialog extends BaseCenterPopup<LuckyDialogBinding> {


    public AppLuckyDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Static, so the throttle window is shared by every instance and is not reset when a new
     * dialog opens.
     */
    private static long lastClickTime = 0;
    private static final int CLICK_INTERVAL_MS = 500;

    private OnLuckyClickListener clickListener;

    /**
     * img_21 calls H4, and img_19 calls the listener at most once per 500 ms. Other keys are
     * ignored. setOnLuckyClickListener must be called before an img_19 tap is accepted.
     */
    private void onAnimKeyClick(String key) {
        if (key.equals("img_21")) {
            H4();
        } else if (key.equals("img_19")) {
            // Ignore taps that follow the last accepted one too closely
            long currentTimeMillis = System.currentTimeMillis();
            // Example: with a tap accepted at 1000 ms, one at 1400 is dropped and one at 1500
            // passes and becomes the new reference.
            if (currentTimeMillis - lastClickTime >= CLICK_INTERVAL_MS) {
                lastClickTime = currentTimeMillis;
                clickListener.onClick();
            }
        }
    }

    @Override
    public void V4() {
        super.V4();
        g_2 parser = new g_2(getContext());
        parser.t("lucky1.svga", new g_2.d_2() {

            @Override
            public void a(@NonNull i_2 videoItem) {
                e_2 drawable = new e_2(videoItem);
                binding.backgroundSvga.setImageDrawable(drawable);
                binding.backgroundSvga.y();
            }

            @Override
            public void onError() {

            }
        });
        binding.animationSvga.setOnAnimKeyClickListener(this::onAnimKeyClick);
        // Only c() acts: the second file is parsed when the background view invokes it.
        binding.backgroundSvga.setCallback(new c_2() {
            @Override
            public void a(int i, double v) {

            }

            @Override
            public void b() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void c() {
                parser.t("lucky2.svga", new g_2.d_2() {
                    @Override
                    public void a(@NonNull i_2 videoItem1) {
                        // m() is called on the background view before the second animation is
                        // attached to animationSvga.
                        binding.backgroundSvga.m();
                        f_2 dynamicEntity = new f_2();
                        // These key names must match the strings compared in onAnimKeyClick.
                        dynamicEntity.m("img_19");
                        dynamicEntity.m("img_21");
                        e_2 drawable = new e_2(videoItem1, dynamicEntity);
                        binding.animationSvga.setImageDrawable(drawable);
                        binding.animationSvga.y();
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
        // A value of zero for a_4.l falls back to g_2.w(getContext()).
        return a_4.l == 0 ? g.z.b.g.g_2.w(getContext()) : a_4.l;
    }

    public void show() {
        new g.z.b.b.b_2(getContext())
                .e0(false)
                .X(true)
                .t(this)
                .b5();
    }

    public interface OnLuckyClickListener {
        void onClick();
    }

    public void setOnLuckyClickListener(OnLuckyClickListener listener) {
        this.clickListener = listener;
    }
}
