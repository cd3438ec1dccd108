/*
 * Checks that the web route of the provider module starts ComWebActivity, and that the activity
 * shows the title and loads the URL passed as route extras. The test navigates by route path,
 * reads the started intent from the application's shadow, and builds the activity from that same
 * intent so the extras reach it. findWebView then finds the WebView inside the control container
 * so its last loaded URL can be compared.
 */
package com.fenvetro.provider.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.provider.R;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ComWebActivityTest {

    @Test
    public void routeOpensThePageWithItsTitleAndUrl() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/provider_module/activity_web")
                .withString("KEY_WEB_TITLE_NAME", "Rules")
                .withString("KEY_WEB_URL", "http://127.0.0.1:9/rules.html")
                .navigation(app);
        // Idles the main looper so any start the navigation queued is recorded before the started
        // intent is read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ComWebActivity.class.getName(), started.getComponent().getClassName());

        ComWebActivity activity = Robolectric.buildActivity(ComWebActivity.class, started).setup().get();
        assertEquals("Rules", ((TextView) activity.findViewById(R.id.tv_title_name)).getText().toString());
        WebView web = findWebView(activity.findViewById(R.id.layout_web_control));
        assertEquals("http://127.0.0.1:9/rules.html", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the subtree
     * holds none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
