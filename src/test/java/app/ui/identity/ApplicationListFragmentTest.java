/*
 * Seeds an app owner and a separate signed-in viewer, plus three apps. Two of the apps carry the
 * viewer's district code and one carries another district, and the owner has viewed one app once.
 * The test then attaches the 应用 tab and expects that viewed app as the only hot app and two apps
 * in the district list. Tapping the hot row must start AppWebActivity with that app's id and the
 * non-system flag.
 */
package app.ui.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.app.ui.AppWebActivity;
import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import app.city.ShadowAMapLocationClient;
import backend.PromoteRoutes;
import backend.UserRoutes;

/** The 应用 tab: the released apps of the user's district, the opened ones as hot apps; a tap opens a user's app as that user's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class)
public class ApplicationListFragmentTest {

    @Test
    public void theDistrictsAppsShowAndATapOpensTheOwnersApp() {
        Map<String, Object> owner = UserRoutes.addUser("13800000401", "union-401", "Leo");
        UserSession.signIn("13800000402", "Mia");
        // The district code 330106 matches the areaId put on two of the three apps below, so those
        // two are the ones expected in the planet list.
        ShadowAMapLocationClient.set(30.25, 120.16, "330106");
        Map<String, Object> ledger = PromoteRoutes.app(owner, "记账小助手", 1);
        ledger.put("areaId", "330106");
        PromoteRoutes.app(owner, "天气通", 1).put("areaId", "330106");
        PromoteRoutes.app(owner, "外地通", 1).put("areaId", "110101");
        // This single view of the ledger app is what the hot list is expected to reflect.
        UserRoutes.viewApp(owner, ledger);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ApplicationListFragment tab = ApplicationListFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView hot = tab.binding.rvHotApps;
        // The hot list fills asynchronously, so its count is polled before its item and the planet
        // list are checked.
        UserSession.await("hot apps", () -> hot.getAdapter().getItemCount() == 1);
        assertEquals("记账小助手", ((ApplicationBean) ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getItem(0)).getName());
        assertEquals(2, tab.binding.rvPlanetApps.getChildCount());

        // The list is laid out first so row 0 exists as a child view to click.
        UserSession.laidOut(hot).getChildAt(0).performClick();
        Intent open = UserSession.nextStarted(AppWebActivity.class);
        assertEquals(ledger.get("applicationId"), open.getStringExtra("KEY_WEB_APPLICATION_ID"));
        // The default of true makes a missing extra fail the check, so passing means the extra was
        // explicitly set to false.
        assertFalse(open.getBooleanExtra("KEY_WEB_IS_SYSTEM_APP", true));
    }
}
