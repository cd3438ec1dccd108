/*
 * Tests the red-packet release form in two ways. One refills the form from an earlier packet
 * through the history screen. The other builds a packet from an album photo, a description and a
 * link, and checks what reaches the pay screen. Each step taps a view, idles the main looper so
 * the click's work finishes, and takes the next started intent to build the following activity, so
 * the steps must run in this order.
 */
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

    /** "history" lists the packets I published; picking one refills the form. */
    @Test
    public void anEarlierPacketRefillsTheForm() {
        String userId = CityTestSupport.signIn("Mia");
        // An earlier packet owned by the signed-in user, with none left; the history screen must
        // list it as its only item.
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
        // The history link starts HistoryReleaseRedPacketActivity, and its intent is taken from
        // the form.
        form.findViewById(R.id.tv_history).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = CityTestSupport.nextStarted(form);
        assertEquals(HistoryReleaseRedPacketActivity.class.getName(), started.getComponent().getClassName());
        HistoryReleaseRedPacketActivity history = Robolectric.buildActivity(HistoryReleaseRedPacketActivity.class, started).setup().get();
        androidx.recyclerview.widget.RecyclerView list = history.findViewById(R.id.rv_view);
        CityTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        // Measures and lays out the list at phone size, so child 0 exists to be clicked.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(CityTestSupport.hasText(list.getChildAt(0), "上周的开业红包"));
        list.getChildAt(0).performClick();
        // Advances the looper by 600 ms, so any delayed work queued by the row click runs before
        // confirm is pressed.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        history.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming on the history screen changes the same form instance, whose description field
        // must now hold the old content.
        assertEquals("上周的开业红包", ((EditText) form.findViewById(R.id.et_desc)).getText().toString());
    }

    /** An album picture, a description and a link go to the pay screen as the "object" event. */
    @Test
    public void mediaTextAndLinkGoToThePayScreen() {
        CityTestSupport.signIn("Mia");
        Application app = RuntimeEnvironment.getApplication();
        // Opens the form through its ARouter path, so the test uses the intent the app fires.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/city_module/activity_release_red_packet").navigation(app);
        ShadowLooper.idleMainLooper();
        ReleaseRedPacketActivity form = Robolectric.buildActivity(ReleaseRedPacketActivity.class,
                CityTestSupport.nextStarted(null)).setup().get();
        // The parent of the add-image area is the clickable view; laying out before and after the
        // tap lets the sheet's option text be found.
        CityTestSupport.layout(form.getWindow().getDecorView());
        ((android.view.View) form.findViewById(R.id.ll_add_img).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        // Once the sheet is open, its 从相册选择 row, the parent of that text, is tapped to start the
        // picture selector for a result.
        CityTestSupport.layout(form.getWindow().getDecorView());
        ((android.view.View) CityTestSupport.withText(form.getWindow().getDecorView(), "从相册选择").getParent()).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        // Skips other activities started for a result until it reaches request code 188, the
        // picker's.
        while (picker.requestCode != 188) {
            picker = shadowOf(form).getNextStartedActivityForResult();
        }
        assertEquals("com.luck.picture.lib.PictureSelectorWeChatStyleActivity", picker.intent.getComponent().getClassName());
        // Only the compressed path is set on the picked image, and the bean is expected to list
        // exactly that path.
        com.luck.picture.lib.entity.LocalMedia photo = new com.luck.picture.lib.entity.LocalMedia();
        photo.setMimeType("image/jpeg");
        photo.setCompressPath("/sdcard/DCIM/shop.jpg");
        // Feeds the picker result back to the form, packed the way the selector library packs it.
        shadowOf(form).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(photo))));
        ((EditText) form.findViewById(R.id.et_desc)).setText("新店开业，进店有礼");

        // The link row opens InputUrlActivity; committing there returns the link to the form.
        form.findViewById(R.id.url_input).performClick();
        ShadowLooper.idleMainLooper();
        Intent input = CityTestSupport.nextStarted(form);
        com.daltero.publishapplication.ui.InputUrlActivity urlPage = Robolectric.buildActivity(
                com.daltero.publishapplication.ui.InputUrlActivity.class, input).setup().get();
        ((EditText) urlPage.findViewById(com.daltero.publishapplication.R.id.et_url)).setText("https://shop.example/open");
        urlPage.findViewById(com.daltero.publishapplication.R.id.btn_commit).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) form.findViewById(R.id.title_input)).setText("小店");

        // Publishing starts the pay screen; its object extra carries a ReleaseRedPacketEvent that
        // holds the built RedPacketBean.
        form.findViewById(R.id.btn_publish).performClick();
        ShadowLooper.idleMainLooper();
        Intent pay = CityTestSupport.nextStarted(form);
        assertEquals(ReleaseRedPacketPayActivity.class.getName(), pay.getComponent().getClassName());
        com.fenvetro.city.bean.RedPacketBean bean = ((com.fenvetro.city.event.ReleaseRedPacketEvent)
                pay.getSerializableExtra("object")).getRedPacketBean();
        assertEquals(java.util.Collections.singletonList("/sdcard/DCIM/shop.jpg"), bean.getUrl());
        assertEquals("新店开业，进店有礼", bean.getDesc());
        assertEquals(1, bean.getAppType());
        assertEquals("https://shop.example/open", bean.getLink());
        assertEquals("小店", bean.getLinkTitle());
    }
}
