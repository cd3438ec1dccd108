/*
 * Covers two tabs of the signed-in user's own home page. On the apps tab, the manage icon of an
 * owned app opens a popup whose edit entry starts the edit screen with the app id. Its delete
 * entry removes the app and leaves an empty view whose publish button starts the publish screen.
 * On the dynamics tab, one posted dynamic is listed and tapping it opens the photo detail with the
 * post id. openHome, tab and data are shared helpers for building the page, finding a tab fragment
 * and counting adapter items.
 */
package com.fenvetro.user.ui.activity;

import static com.fenvetro.user.UserSession.await;
import static com.fenvetro.user.UserSession.laidOut;
import static com.fenvetro.user.UserSession.lastById;
import static com.fenvetro.user.UserSession.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.app.ui.EditAppActivity;
import com.fenvetro.app.ui.PublishAppActivity;
import com.fenvetro.dynamic.ui.activity.DynamicPhotoDetailActivity;
import com.fenvetro.user.R;
import com.fenvetro.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Map;

import app.relation.ui.AppManagerFragment;
import app.relation.ui.DynamicListFragment;
import backend.UserRoutes;
import backend.VideoRoutes;

/** The apps tab of my home page (edit, delete, publish) and the dynamics tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeTabsTest {

    /**
     * Builds the page from an explicit intent carrying the id extra, without going through the
     * router.
     */
    private static PersonHomeActivity openHome(Object userCode) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("id", (String) userCode);
        return Robolectric.buildActivity(PersonHomeActivity.class, open).setup().get();
    }

    /**
     * Returns the first fragment of the requested type that the activity's fragment manager holds,
     * and fails the test if there is none.
     */
    private static <T extends Fragment> T tab(PersonHomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Counts the adapter's data list only, so header, footer or empty views do not change the
     * number.
     */
    private static int data(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void myAppsTabEditsDeletesThenOffersToPublish() {
        Map<String, Object> me = UserSession.signIn("13800000311", "Builder");
        Map<String, Object> app = UserRoutes.addApp(me, "记账本", 1);
        PersonHomeActivity home = openHome(me.get("userCode"));
        RecyclerView rows = tab(home, AppManagerFragment.class).binding.recyclerView;
        // Waits both for the data and for a laid-out row with a title, so the manage icon exists
        // before it is looked up.
        await("my apps tab", () -> data(rows) == 1 && laidOut(rows).getChildAt(0).findViewById(R.id.tv_title) != null);
        View manage = rows.getChildAt(0).findViewById(R.id.img_manager);
        // The manage icon shows because the page belongs to the app's owner.
        assertEquals(View.VISIBLE, manage.getVisibility());

        // The manage icon opens a popup; idling shows it so lastById can find tv_edit.
        manage.performClick();
        ShadowLooper.idleMainLooper();
        lastById(home, R.id.tv_edit).performClick();
        // The extra key must match the string exactly as written here, or the lookup returns null.
        assertEquals(app.get("applicationId"), nextStarted(EditAppActivity.class).getStringExtra("key_applicaiton_id"));

        // The same manage view is clicked again; the list is not rebuilt between the two popups.
        manage.performClick();
        ShadowLooper.idleMainLooper();
        lastById(home, R.id.tv_delete).performClick();
        // Waits for the backend to lose the app and for the list's empty view, which holds
        // btn_publish_app, to appear.
        await("deleted", () -> !UserRoutes.APPS.containsKey(app.get("applicationId")) && laidOut(rows).findViewById(R.id.btn_publish_app) != null);
        // In this empty view the generic action button stays hidden and the publish button is used
        // instead.
        assertEquals(View.GONE, rows.findViewById(R.id.btn_empty_action).getVisibility());
        rows.findViewById(R.id.btn_publish_app).performClick();
        nextStarted(PublishAppActivity.class);
    }

    @Test
    public void dynamicsTabListsTheUsersPostsAndOpensOne() {
        Map<String, Object> me = UserSession.signIn("13800000321", "Poster");
        Map<String, Object> posted = VideoRoutes.addDynamic((String) me.get("userCode"), "周末", "去爬山", Collections.singletonList("http://127.0.0.1:9/hill.jpg"));
        PersonHomeActivity home = openHome(me.get("userCode"));
        // Page 2 of the pager holds the dynamics tab; idling lets its fragment be created before
        // tab looks it up.
        home.binding.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        RecyclerView grid = tab(home, DynamicListFragment.class).binding.recyclerView;
        // Waits for one data item and one laid-out child, so getChildAt(0) below is the posted
        // dynamic.
        await("dynamics", () -> data(grid) == 1 && laidOut(grid).getChildCount() == 1);
        grid.getChildAt(0).performClick();
        Intent detail = nextStarted(DynamicPhotoDetailActivity.class);
        assertEquals(String.valueOf(posted.get("id")), detail.getStringExtra("id"));
        // key_is_show defaults to true here, so only an explicit false passes.
        assertFalse(detail.getBooleanExtra("key_is_show", true));
    }
}
