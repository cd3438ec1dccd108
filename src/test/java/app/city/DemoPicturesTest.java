/*
 * Drives the qualification upload screen under Robolectric. It signs a user in, starts the upload
 * activity and builds it from the intent that start produced. Then it checks that each demo button
 * starts its matching demo activity and that the demo's close button finishes it.
 */
package app.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenvetro.app.R;
import com.fenvetro.app.ui.AppDataUploadActivity;
import com.fenvetro.app.ui.DemoBusinessLicenceActivity;
import com.fenvetro.app.ui.DemoIDCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DemoPicturesTest {

    /** From the qualification upload, "example" opens the ID card and the licence demo; tapping closes each. */
    @Test
    public void demoPicturesOpenFromTheUploadPagesAndClose() {
        CityTestSupport.signIn("Mia");
        // start() launches from the application rather than from an activity, so nextStarted(null)
        // skips the activity queue and reads the application's queue of started activities.
        AppDataUploadActivity.start();
        AppDataUploadActivity upload = Robolectric.buildActivity(AppDataUploadActivity.class,
                CityTestSupport.nextStarted(null)).setup().get();
        // Runs the work that setup posted to the main looper before any click is made.
        ShadowLooper.idleMainLooper();

        upload.findViewById(R.id.view_demo).performClick();
        // The upload activity's own queue is read first. The application queue is the fallback if
        // that one is empty.
        Intent idCard = CityTestSupport.nextStarted(upload);
        assertEquals(DemoIDCardActivity.class.getName(), idCard.getComponent().getClassName());
        DemoIDCardActivity idDemo = Robolectric.buildActivity(DemoIDCardActivity.class, idCard).setup().get();
        idDemo.findViewById(R.id.btn_close).performClick();
        assertTrue(idDemo.isFinishing());

        // btn_demo is clicked only after the licence entry was clicked and the looper idled, so
        // the licence part of the page is in place before its demo button is used.
        upload.findViewById(R.id.app_data_licence).performClick();
        ShadowLooper.idleMainLooper();
        upload.findViewById(R.id.btn_demo).performClick();
        Intent licence = CityTestSupport.nextStarted(upload);
        assertEquals(DemoBusinessLicenceActivity.class.getName(), licence.getComponent().getClassName());
        DemoBusinessLicenceActivity licenceDemo = Robolectric.buildActivity(DemoBusinessLicenceActivity.class, licence).setup().get();
        licenceDemo.findViewById(R.id.btn_close).performClick();
        assertTrue(licenceDemo.isFinishing());
    }
}
