/*
 * Drives the app-data upload screen in two tests, one for the identity card page and one for the
 * licence tab. Each test first submits with a picture missing and expects a refusal toast. It then
 * supplies pictures by calling the picker's static result listener directly. The final submit must
 * post exactly the chosen paths in an AppDataEvent and finish the screen. Catcher receives that
 * event. It is registered on the default EventBus only around the final submit, so earlier submits
 * cannot add to its list.
 */
package com.fenvetro.user.identity;

import static com.fenvetro.user.UserSession.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.fenvetro.app.event.AppDataEvent;
import com.fenvetro.app.ui.AppDataUploadActivity;
import com.fenvetro.user.UserSession;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.binding.edit.FragmentIdCardBinding;
import app.binding.edit.LicenceFragmentBinding;
import app.ui.identity.IdentityCardFragment;
import app.ui.identity.LicenceFragment;

/** The identity card page of the app-data upload takes both sides and hands them to the publish form. */
@RunWith(RobolectricTestRunner.class)
public class AppDataUploadTest {

    /**
     * Subscriber that records every AppDataEvent delivered while it is registered, in arrival
     * order.
     */
    public static class Catcher {
        final List<AppDataEvent> events = new ArrayList<>();

        @Subscribe
        public void on(AppDataEvent event) {
            events.add(event);
        }
    }

    /**
     * The picker ignores an open within 800 ms (wall clock) of the last one, in any test of this JVM;
     * waiting also lets the app's start-up requests answer (and their toasts show) first.
     */
    private static void tapWhenSettled(android.view.View view) throws InterruptedException {
        // 900 ms is longer than the picker's 800 ms guard, so the tap below is not ignored even
        // right after a previous test's open.
        Thread.sleep(900);
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /**
     * Stands in for a pick by feeding one JPEG LocalMedia, carrying only a compress path, to the
     * listener the last image tap installed. It must follow that tap, or the result goes to
     * whatever listener was set before.
     */
    private static void pick(String path) {
        LocalMedia media = new LocalMedia();
        media.setMimeType("image/jpeg");
        media.setCompressPath(path);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    @Test
    public void identityCardNeedsBothSidesThenReachesThePublishForm() throws InterruptedException {
        UserSession.signIn("13800000341", "Publisher");
        AppDataUploadActivity.start();
        AppDataUploadActivity upload = Robolectric.buildActivity(AppDataUploadActivity.class, nextStarted(AppDataUploadActivity.class)).setup().get();
        IdentityCardFragment page = null;
        // Keeps the last IdentityCardFragment in the manager's list; if none is attached, page
        // stays null and the binding read below throws.
        for (Fragment f : upload.getSupportFragmentManager().getFragments()) {
            page = f instanceof IdentityCardFragment ? (IdentityCardFragment) f : page;
        }
        FragmentIdCardBinding binding = page.binding;
        tapWhenSettled(binding.btnSubmit);
        assertEquals("请上传身份证正面", UserSession.lastToast());

        tapWhenSettled(binding.ivFront);
        pick("/sdcard/DCIM/front.jpg");
        // No settle wait here: only the picker needs one, and the expected back-side refusal shows
        // that the front pick was kept.
        binding.btnSubmit.performClick();
        assertEquals("请上传身份证反面", UserSession.lastToast());

        tapWhenSettled(binding.ivBack);
        pick("/sdcard/DCIM/back.jpg");
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        try {
            binding.btnSubmit.performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            // Unregistering in finally keeps the subscriber off the process-wide default bus even
            // if the submit throws.
            EventBus.getDefault().unregister(catcher);
        }
        // Exactly one event: a second post from the same submit would also fail here.
        assertEquals(1, catcher.events.size());
        assertEquals("/sdcard/DCIM/front.jpg", catcher.events.get(0).getIdentityFront());
        assertEquals("/sdcard/DCIM/back.jpg", catcher.events.get(0).getIdentityBack());
        assertTrue(upload.isFinishing());
    }

    @Test
    public void licenceTabNeedsAPictureThenReachesThePublishForm() throws InterruptedException {
        UserSession.signIn("13800000342", "Publisher");
        AppDataUploadActivity.start();
        AppDataUploadActivity upload = Robolectric.buildActivity(AppDataUploadActivity.class, nextStarted(AppDataUploadActivity.class)).setup().get();
        // Switches to the licence tab; the idle lets the fragment change run before the fragments
        // are searched.
        upload.findViewById(com.fenvetro.app.R.id.app_data_licence).performClick();
        ShadowLooper.idleMainLooper();
        LicenceFragment page = null;
        for (Fragment f : upload.getSupportFragmentManager().getFragments()) {
            // Only a visible LicenceFragment is taken, so a detached or hidden instance in the
            // list is skipped.
            page = f instanceof LicenceFragment && f.isVisible() ? (LicenceFragment) f : page;
        }
        LicenceFragmentBinding binding = page.binding;
        tapWhenSettled(binding.btnSubmit);
        assertEquals("请上传企业营业执照", UserSession.lastToast());

        tapWhenSettled(binding.ivBusinessLicence);
        pick("/sdcard/DCIM/licence.jpg");
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        try {
            binding.btnSubmit.performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
        assertEquals("/sdcard/DCIM/licence.jpg", catcher.events.get(0).getBusinessImages());
        assertTrue(upload.isFinishing());
    }
}
