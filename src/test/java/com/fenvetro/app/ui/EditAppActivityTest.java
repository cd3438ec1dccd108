/*
 * Tests the edit screen of an app that is already published. open routes to the screen with the
 * app ID and waits until the name is filled. The cases check the loaded fields, the saving of an
 * edited intro and deletion through the confirm dialog. They also check the business licence
 * upload, whose result must replace earlier identity card data when the data screen is reopened.
 */
package com.fenvetro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.app.R;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import app.city.CityTestSupport;
import backend.PromoteRoutes;
import backend.Store;
import backend.UserRoutes;

@RunWith(RobolectricTestRunner.class)
public class EditAppActivityTest {

    /**
     * Details load asynchronously, so open returns only once tv_app_name has text. Every case
     * using the screen therefore sees loaded data.
     */
    private static EditAppActivity open(String appId) {
        EditAppActivity screen = PromoteSteps.route("/application_module/activity_edit_app", EditAppActivity.class,
                card -> card.withString("key_applicaiton_id", appId));
        CityTestSupport.await(() -> ((TextView) screen.findViewById(R.id.tv_app_name)).length() > 0);
        return screen;
    }

    /** My app's fields land in their places; an edited intro is saved; delete removes the app. */
    @Test
    public void editThenDelete() {
        String me = CityTestSupport.signIn("Mia");
        Map<String, Object> app = PromoteRoutes.app(Store.USERS.get(me), "记账小助手", 2);
        // Extra fields are set straight on the backend map, so the screen's load returns them.
        app.put("desc", "每天记一笔");
        app.put("categoryName", "记账");
        String id = (String) app.get("applicationId");

        EditAppActivity screen = open(id);
        assertEquals("记账小助手", ((TextView) screen.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("每天记一笔", ((TextView) screen.findViewById(R.id.tv_app_introduce)).getText().toString());
        assertEquals(app.get("url"), ((TextView) screen.findViewById(R.id.tv_app_url)).getText().toString());
        assertEquals("记账", ((TextView) screen.findViewById(R.id.tv_category)).getText().toString());
        // Tapping the intro opens an inline editor. btn_commit applies the typed text to the form,
        // and tv_save then sends the form.
        screen.findViewById(R.id.tv_app_introduce).performClick();
        ((EditText) screen.findViewById(R.id.input_app_introduce_edit)).setText("一笔一笔记清楚");
        screen.findViewById(R.id.btn_commit).performClick();
        screen.findViewById(R.id.tv_save).performClick();
        CityTestSupport.await(screen::isFinishing);
        // The backend map itself changed, which shows the save reached the server data.
        assertEquals("一笔一笔记清楚", app.get("desc"));
        assertEquals("修改成功，等待审核", PromoteSteps.toast());

        // The edit screen is opened again because the first one has finished.
        EditAppActivity again = open(id);
        again.findViewById(R.id.tv_delete).performClick();
        // This is the confirm button of the provider module's dialog that the delete tap opens.
        again.findViewById(com.fenvetro.provider.R.id.btn_confirm).performClick();
        CityTestSupport.await(again::isFinishing);
        assertFalse(UserRoutes.APPS.containsKey(id));
    }

    /** A licence just uploaded reopens as the app's data: one upload screen, not a second one with the old ID card. */
    @Test
    public void theNewLicenceReopensAlone() {
        String me = CityTestSupport.signIn("Mia");
        Map<String, Object> app = PromoteRoutes.app(Store.USERS.get(me), "记账小助手", 2);
        // Identity card images already on the app record are the old data that the licence must
        // replace.
        app.put("identityFront", "front.png");
        app.put("identityBack", "back.png");
        EditAppActivity screen = open((String) app.get("applicationId"));
        // The data row starts AppDataUploadActivity. Its intent is taken from the edit screen.
        screen.findViewById(R.id.tv_app_data).performClick();
        org.robolectric.android.controller.ActivityController<AppDataUploadActivity> uploading =
                Robolectric.buildActivity(AppDataUploadActivity.class, CityTestSupport.nextStarted(screen)).setup();
        AppDataUploadActivity upload = uploading.get();
        // Selects the licence option, and idling the looper applies the switch before the image is
        // tapped.
        upload.findViewById(R.id.app_data_licence).performClick();
        ShadowLooper.idleMainLooper();
        upload.findViewById(R.id.iv_business_licence).performClick();
        LocalMedia licence = new LocalMedia();
        licence.setCompressPath("/sdcard/licence.png");
        // Feeds the pick straight to PictureSelector's static result listener, in place of a real
        // picker.
        PictureSelectionConfig.listener.onResult(List.of(licence));
        upload.findViewById(R.id.btn_submit).performClick();
        // Tears down the upload screen before the edit screen's label is read back.
        uploading.pause().stop().destroy();
        assertEquals("营业执照", ((TextView) screen.findViewById(R.id.tv_app_data)).getText().toString());

        // Drains every intent the edit screen has started so far, so the next nextStarted returns
        // only what the next tap starts.
        while (CityTestSupport.nextStarted(screen) != null) {
            continue;
        }
        screen.findViewById(R.id.tv_app_data).performClick();
        // The reopened upload screen receives the licence path under the "business" extra.
        assertEquals("/sdcard/licence.png", CityTestSupport.nextStarted(screen).getStringExtra("business"));
        // Exactly one screen is started, not a second one carrying the identity card data.
        assertNull(CityTestSupport.nextStarted(screen));
    }
}
