package com.fenvetro.city.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.fenvetro.city.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import app.city.CityTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ReleaseRedPacketActivityTest {

    /** Job 6: "history" lists the packets I published; picking one refills the form. */
    @Test
    public void anEarlierPacketRefillsTheForm() {
        String userId = CityTestSupport.signIn("Mia");
        java.util.Map<String, Object> old = new java.util.LinkedHashMap<>();
        old.put("redPacketId", 701);
        old.put("ownerId", userId);
        old.put("left", 0);
        old.put("content", "上周的开业红包");
        old.put("resourceUrl", java.util.Collections.singletonList("http://127.0.0.1:9/a.jpg"));
        old.put("url", "https://shop.example/");
        old.put("urlTitle", "小店");
        old.put("time", "2026-12-09");
        backend.CityRoutes.PACKETS.put(701, old);
        Application app = RuntimeEnvironment.getApplication();
        ReleaseRedPacketActivity form = Robolectric.buildActivity(ReleaseRedPacketActivity.class).setup().get();
        form.findViewById(R.id.tv_history).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = CityTestSupport.nextStarted(form);
        assertEquals(HistoryReleaseRedPacketActivity.class.getName(), started.getComponent().getClassName());
        HistoryReleaseRedPacketActivity history = Robolectric.buildActivity(HistoryReleaseRedPacketActivity.class, started).setup().get();
        androidx.recyclerview.widget.RecyclerView list = history.findViewById(R.id.rv_view);
        CityTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(CityTestSupport.hasText(list.getChildAt(0), "上周的开业红包"));
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        history.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("上周的开业红包", ((EditText) form.findViewById(R.id.et_desc)).getText().toString());
    }
}
