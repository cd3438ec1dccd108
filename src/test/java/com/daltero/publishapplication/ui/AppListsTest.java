/*
 * Drives the "my published apps" screens under Robolectric against an in-process backend. Each
 * case seeds apps for a signed-in user through PromoteRoutes, captures the intent the screen
 * launcher started, and builds that activity itself. It then fires list loads through PromoteSteps
 * and polls with CityTestSupport.await until the adapter reaches the expected count. Deleting,
 * unfavouriting, search filtering and paged search are checked on screen and, where it matters,
 * against the backend maps.
 */
package com.daltero.publishapplication.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daltero.publishapplication.R;
import com.fenvetro.app.ui.PromoteSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import app.city.CityTestSupport;
import backend.PromoteRoutes;
import backend.Store;
import backend.UserRoutes;

@RunWith(RobolectricTestRunner.class)
public class AppListsTest {

    /** "my published apps" → tap an app → delete → it leaves the server and the list. */
    @Test
    public void aDeletedAppLeavesMyList() {
        // signIn returns the key of the user's Store.USERS record, which PromoteRoutes.app
        // attaches each seeded app to.
        String me = CityTestSupport.signIn("Mia");
        // The returned map is kept so its applicationId can be looked up in UserRoutes.APPS after
        // the delete.
        Map<String, Object> ledger = PromoteRoutes.app(Store.USERS.get(me), "记账小助手", 1);
        PromoteRoutes.app(Store.USERS.get(me), "天气早知道", 1);
        // launchWithType only starts an intent; nextStarted(null) pulls that intent so the test
        // can build the screen with it.
        MyMoreAppActivity.launchWithType(1);
        Intent started = CityTestSupport.nextStarted(null);
        MyMoreAppActivity screen = Robolectric.buildActivity(MyMoreAppActivity.class, started).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_view);
        // The refresh listener is invoked directly because the SmartRefreshLayout gesture never
        // settles under Robolectric; true selects refresh rather than load more.
        PromoteSteps.pull(screen.findViewById(R.id.refresh), true);
        // Loading is asynchronous, so this polls until both seeded apps are in the adapter.
        CityTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 must be the first seeded app, so the delete below is known to target it.
        assertTrue(CityTestSupport.hasText(PromoteSteps.row(list, 0), "记账小助手"));
        // Tapping the item area opens DeleteAppDialog, and confirming it sends the delete.
        PromoteSteps.row(list, 0).findViewById(R.id.ll_item).performClick();
        PromoteSteps.popup(screen, DeleteAppDialog.class).findViewById(R.id.btn_confirm).performClick();
        // The count going from 2 to 1 shows that the row was removed once the delete returned.
        CityTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", PromoteSteps.toast());
        // Checks that the backend dropped the app, not only the list.
        assertFalse(UserRoutes.APPS.containsKey(ledger.get("applicationId")));
        // The remaining row must be the other app, which proves the right one was removed.
        assertTrue(CityTestSupport.hasText(PromoteSteps.row(list, 0), "天气早知道"));
    }

    /** The search bar of "my published apps" finds an app by the typed name. */
    @Test
    public void searchingFromMyAppsFindsTheTypedName() {
        String me = CityTestSupport.signIn("Mia");
        PromoteRoutes.app(Store.USERS.get(me), "记账小助手", 1);
        PromoteRoutes.app(Store.USERS.get(me), "雨燕快递", 1);
        MyMoreAppActivity.launchWithType(1);
        MyMoreAppActivity screen = Robolectric.buildActivity(MyMoreAppActivity.class, CityTestSupport.nextStarted(null)).setup().get();
        // The search bar starts SearchMyAppActivity, and nextStarted(screen) takes that intent
        // from the list screen.
        screen.findViewById(R.id.ll_search).performClick();
        SearchMyAppActivity search = Robolectric.buildActivity(SearchMyAppActivity.class, CityTestSupport.nextStarted(screen)).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_view);
        // Waits for the unfiltered results before typing, so that the later count of 1 can only
        // come from the filter.
        CityTestSupport.await(() -> list.getAdapter().getItemCount() >= 2);
        ((EditText) search.findViewById(R.id.et_content)).setText("雨燕");
        // Typing triggers the filter. The row check also waits for a bound view holder, because
        // the count can change before a row is laid out.
        CityTestSupport.await(() -> list.getAdapter().getItemCount() == 1 && PromoteSteps.row(list, 0) != null);
        assertTrue(CityTestSupport.hasText(PromoteSteps.row(list, 0), "雨燕快递"));
    }

    /** Removing my last favourite empties the list instead of leaving it on screen. */
    @Test
    public void theLastFavouriteRemovedEmptiesTheList() {
        // Another user publishes this app, so the signed-in user holds it only as a favourite and
        // not as its owner.
        Map<String, Object> other = PromoteRoutes.app(Store.USERS.get(CityTestSupport.signIn("Leo")), "旅行清单", 1);
        String me = CityTestSupport.signIn("Mia");
        // List.of is immutable. Wrapping it in a mutable list lets the unfavourite call remove the
        // id from the user's record.
        Store.USERS.get(me).put("appCollection", new java.util.concurrent.CopyOnWriteArrayList<>(java.util.List.of(other.get("applicationId"))));
        // Type 3 opens the favourites list, where the other cases use type 1.
        MyMoreAppActivity.launchWithType(3);
        MyMoreAppActivity screen = Robolectric.buildActivity(MyMoreAppActivity.class, CityTestSupport.nextStarted(null)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_view);
        PromoteSteps.pull(screen.findViewById(R.id.refresh), true);
        CityTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        PromoteSteps.row(list, 0).findViewById(R.id.ll_item).performClick();
        PromoteSteps.popup(screen, DeleteAppDialog.class).findViewById(R.id.btn_confirm).performClick();
        // Waiting for zero rows is the point of the case: the last row has to vanish rather than
        // stay on screen.
        CityTestSupport.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("已取消收藏", PromoteSteps.toast());
    }

    /** Search from the app picker: ten results a page, the next page on loading more. */
    @Test
    public void searchResultsComeInPages() {
        String me = CityTestSupport.signIn("Mia");
        // One app outside the prefix plus twelve that share it makes 13. The unfiltered first page
        // is capped at 10, and the filtered search spans 10 + 2.
        PromoteRoutes.app(Store.USERS.get(me), "记账本", 1);
        for (int i = 1; i <= 12; i++) {
            PromoteRoutes.app(Store.USERS.get(me), "晴雨" + i, 1);
        }
        PublishAppMainActivity main = Robolectric.buildActivity(PublishAppMainActivity.class).setup().get();
        main.findViewById(R.id.ll_search).performClick();
        // Runs the posted click handling so the search screen's intent is recorded before it is
        // read.
        ShadowLooper.idleMainLooper();
        SearchAppActivity search = Robolectric.buildActivity(SearchAppActivity.class, CityTestSupport.nextStarted(main)).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_app);
        CityTestSupport.await(() -> list.getAdapter().getItemCount() == 10 && PromoteSteps.row(list, 0) != null);
        // The one app outside the prefix appears on the first unfiltered page.
        assertTrue(CityTestSupport.hasText(list, "记账本"));
        ((EditText) search.findViewById(R.id.et_app_anme)).setText("晴雨");
        // After typing the prefix the page again holds 10 rows, but it must no longer contain the
        // other app. That tells the filtered page apart from the earlier one.
        CityTestSupport.await(() -> list.getAdapter().getItemCount() == 10 && PromoteSteps.row(list, 0) != null && !CityTestSupport.hasText(list, "记账本"));
        // false invokes the load-more listener, which fetches page 2.
        PromoteSteps.pull(search.findViewById(R.id.refresh_layout), false);
        // Page 2 appends the remaining 2 of the 12 matches, for 12 rows in all.
        CityTestSupport.await(() -> list.getAdapter().getItemCount() == 12);
    }
}
