/*
 * Checks that the my-apps screen groups apps into sections with header rows, and covers the
 * long-press actions. rows flattens the adapter data into strings, marking headers with "#". The
 * test publishes one app as the signed-in user and views one app from another user. It opens the
 * screen, taps the viewed app, deletes the published one through its confirm dialog, and then
 * collects the viewed one through its primary action.
 */
package com.fenvetro.user.ui.activity;

import static com.fenvetro.user.UserSession.await;
import static com.fenvetro.user.UserSession.lastById;
import static com.fenvetro.user.UserSession.laidOut;
import static com.fenvetro.user.UserSession.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.user.R;
import com.fenvetro.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.UserRoutes;

/** My apps (published, recently used, collected) and their long-press actions. */
@RunWith(RobolectricTestRunner.class)
public class MyAppsTest {

    /**
     * Items with no name are section headers; the "#" prefix on their titleName keeps them apart
     * from app names in the assertions.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ApplicationBean app = (ApplicationBean) item;
            names.add(app.getName() == null ? "#" + app.getTitleName() : app.getName());
        }
        return names;
    }

    @Test
    public void deletePublishedAppAndCollectARecentOne() {
        Map<String, Object> other = UserRoutes.addUser("13800000301", "union-301", "Maker");
        Map<String, Object> me = UserSession.signIn("13800000302", "Collector");
        Map<String, Object> mine = UserRoutes.addApp(me, "记账本", 1);
        // Viewing another user's app puts it into the recently used section.
        UserRoutes.viewApp(me, UserRoutes.addApp(other, "天气通", 1));
        ARouter.getInstance().build("/user_module/activity_my_apps").navigation(RuntimeEnvironment.getApplication());
        MyAppsActivity screen = Robolectric.buildActivity(MyAppsActivity.class, nextStarted(MyAppsActivity.class)).setup().get();
        RecyclerView list = screen.binding.rvView;
        // Two sections with one app each give four rows: header, app, header, app.
        await("my apps", () -> rows(list).size() == 4);
        assertEquals(List.of("#我发布的应用", "记账本", "#最近使用的应用", "天气通"), rows(list));
        // Row 3 is the other user's app. KEY_WEB_IS_SYSTEM_APP defaults to true here, so a missing
        // extra fails the assertion.
        laidOut(list).getChildAt(3).performClick();
        assertFalse(nextStarted(com.fenvetro.app.ui.AppWebActivity.class).getBooleanExtra("KEY_WEB_IS_SYSTEM_APP", true));

        // Long-pressing row 1, the user's own app, opens a dialog; idling shows it and lastById
        // takes btn_confirm from the newest dialog.
        laidOut(list).getChildAt(1).findViewById(R.id.ll_content).performLongClick();
        ShadowLooper.idleMainLooper();
        lastById(screen, R.id.btn_confirm).performClick();
        // Deleting the only published app removes both it and its header, leaving two rows.
        await("deleted", () -> rows(list).size() == 2);
        assertFalse(UserRoutes.APPS.containsKey(mine.get("applicationId")));

        // After the delete, row 1 is the recently used app, and its dialog's tv_primary collects
        // it.
        laidOut(list).getChildAt(1).findViewById(R.id.ll_content).performLongClick();
        ShadowLooper.idleMainLooper();
        lastById(screen, R.id.tv_primary).performClick();
        await("collected", () -> rows(list).size() == 4);
        // A collected app is listed twice: under recently used and under the new collected
        // section.
        assertEquals(List.of("#最近使用的应用", "天气通", "#我收藏的应用", "天气通"), rows(list));
    }
}
