/*
 * Checks that navigating the ARouter preview path with a URL and a title starts
 * AppPreviewWebActivity. It also checks that the screen shows the title in a visible top bar,
 * loads the URL into the WebView held as the first child of layoutWebControl, and finishes when
 * the back button is clicked. The started intent is captured from the shadow application and used
 * to build the activity, so the screen receives the same extras the route put in.
 */
package com.velradex.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.app.ui.AppPreviewWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/** The URL preview (/application_module/activityweb__app_preview) on BaseWebViewActivity. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebViewActivityTest {

    @Test
    public void previewRouteShowsTheTitleAndLoadsTheUrl() {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Navigating with the application context only records the start on the shadow
        // application; the screen itself is built below from that intent.
        ARouter.getInstance().build("/application_module/activityweb__app_preview")
                .withString("KEY_WEB_URL", "http://127.0.0.1:9/preview/item.html")
                .withString("KEY_WEB_TITLE_NAME", "Item preview")
                .navigation(app);
        // Runs pending main-looper tasks, so a start posted to the main thread has happened before
        // the intent is read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppPreviewWebActivity.class.getName(), started.getComponent().getClassName());

        AppPreviewWebActivity activity = Robolectric.buildActivity(AppPreviewWebActivity.class, started).setup().get();
        assertEquals("Item preview", String.valueOf(activity.binding.topBarLayout.getTitle()));
        assertEquals(View.VISIBLE, activity.binding.topBarLayout.getVisibility());
        WebView web = (WebView) activity.binding.layoutWebControl.getChildAt(0);
        // Robolectric's shadow WebView records the loaded URL without fetching it, so the local
        // port-9 address needs nothing listening.
        assertEquals("http://127.0.0.1:9/preview/item.html", shadowOf(web).getLastLoadedUrl());

        activity.binding.btnBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
