package com.fenvetro.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.core.BasePopupView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Consumer;

import app.city.CityTestSupport;

/** Steps the promotion tests share: open a route, find a popup, tap a list row. */
public final class PromoteSteps {

    private PromoteSteps() {
    }

    /** Navigates to path the way the app does and builds the screen it started. */
    public static <T extends Activity> T route(String path, Class<T> type, Consumer<com.alibaba.android.arouter.facade.Postcard> extras) {
        com.alibaba.android.arouter.facade.Postcard card = ARouter.getInstance().build(path);
        if (extras != null) {
            extras.accept(card);
        }
        card.navigation(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
        Intent started = CityTestSupport.nextStarted(null);
        org.junit.Assert.assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    public static <T extends BasePopupView> T popup(Activity activity, Class<T> type) {
        return com.DalteRo.citybei.ui.LaunchSteps.popup(activity, type);
    }

    /** Lays the list out and returns its row at position (null when there is none). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The text of the latest toast (ToastUtils puts it in the toast's own view). */
    public static String toast() {
        ShadowLooper.idleMainLooper();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        android.widget.TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Pulls the list down (refresh) or up (load more): runs the listener the screen gave the
     * SmartRefreshLayout, as its gesture does once the spinner settles (its animation does not
     * finish under Robolectric).
     */
    public static void pull(com.scwang.smart.refresh.layout.SmartRefreshLayout layout, boolean down) {
        try {
            java.lang.reflect.Field field = com.scwang.smart.refresh.layout.SmartRefreshLayout.class
                    .getDeclaredField(down ? "mRefreshListener" : "mLoadMoreListener");
            field.setAccessible(true);
            if (down) {
                ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) field.get(layout)).onRefresh(layout);
            } else {
                ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) field.get(layout)).onLoadMore(layout);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
