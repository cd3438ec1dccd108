package com.fenvetro.city.ui.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvetro.city.R;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.main.city.binding.LuckyPacketBinding;
import app.main.common.view.ViewClickHelper;
import app.helper.ApplicationNavigator;
import g.f0.a.c_2;
import g.f0.a.e_2;
import g.f0.a.f_2;
import g.f0.a.g_2;
import g.f0.a.i_2;
import g.z.b.b;

/**
 * Plays two SVGA stages. lucky1.svga plays on binding.b. When binding.b's callback c fires,
 * lucky2.svga plays on binding.c, and taps on its image keys decide the outcome.
 */
public class LuckyPacketDialog extends BaseCenterPopup<LuckyPacketBinding> {

    //每次点击事件间隔 毫秒
    private static final int CLICK_INTERVAL_MS = 500;
    /**
     * This is static, so the 500 ms gap applies across every instance of this popup, not each one
     * separately.
     */
    private static long lastClickTime = 0; // 上次点击时间

    private LuckyClickListener onLuckyClickListener;

    private Activity activity;

    public LuckyPacketDialog(@NonNull @o.c.a.d_2 Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void V4() {
        super.V4();
        g_2 loader = new g_2(getContext());
        // A load error is ignored and binding.b stays without a drawable.
        loader.t("lucky1.svga", new g_2.d_2() {

            @Override
            public void a(@o.c.a.d_2 i_2 videoItem) {
                e_2 drawable = new e_2(videoItem);
                binding.b.setImageDrawable(drawable);
                binding.b.y();
            }

            @Override
            public void onError() {

            }
        });

        // A plain click on binding.c opens the hongbao page, apart from the image-key taps handled
        // below.
        ViewClickHelper.setOnClickListener(binding.c,view-> ApplicationNavigator.openHongbaoPage());
        binding.c.setOnAnimKeyClickListener(new g.f0.a.d_2() {

            @Override
            public void a(@o.c.a.d_2 String imageKey) {
                // Only these two keys act; a tap on any other key does nothing.
                if (imageKey.equals("img_21")) {
                    H4();
                } else if (imageKey.equals("img_19")){
                    // Taps on img_19 less than 500 ms after the last accepted one are dropped; a
                    // tap 300 ms later does nothing. onLuckyClickListener must be set by then.
                    if ((System.currentTimeMillis() - lastClickTime) >= CLICK_INTERVAL_MS){
                        lastClickTime = System.currentTimeMillis();
                        onLuckyClickListener.onClick();
                        H4();
                    }
                }
            }

        });
        binding.b.setCallback(new c_2() {
            @Override
            public void c() {
                loader.t("lucky2.svga", new g_2.d_2() {
                    @Override
                    public void a(@o.c.a.d_2 i_2 videoItem) {
                        binding.b.m();
                        f_2 dynamicEntity = new f_2();
                        // These are the same two keys the click listener above checks.
                        dynamicEntity.m("img_19");
                        dynamicEntity.m("img_21");
                        e_2 drawable = new e_2(videoItem, dynamicEntity);
                        binding.c.setImageDrawable(drawable);
                        binding.c.y();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            @Override
            public void a(int i, double v) {

            }

            @Override
            public void b() {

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
        // A value of 0 counts as unset and falls back to w(getContext()); any other value is used
        // as is.
        if (a_4.l == 0) return g.z.b.g.g_2.w(getContext());

        return a_4.l;
    }

    public void show() {
        new b.b_2(getContext()).e0(false).X(true).t(this).b5();
    }

    public void setOnLuckyClickListener(LuckyClickListener onLuckyClickListener) {
        this.onLuckyClickListener = onLuckyClickListener;
    }

    public interface LuckyClickListener {

        void onClick();

    }

    @Override
    public LuckyPacketBinding getViewBinding() {
        return LuckyPacketBinding.a(getContentView());
    }

}
