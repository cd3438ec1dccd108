/*
 * Checks the visitor list for the signed-in user's page and the publish menu opened from it. A
 * second user is added straight to the backend and recorded as visiting the host. VisitorActivity
 * is then built with the host's userCode as its id extra. The test waits for exactly one recent
 * visitor, checks its nickname and code, and then taps publish. The menu must hold four items, and
 * the button in the second item must start ReleaseDynamicActivity.
 */
package com.fenvetro.user.ui.activity;

import static com.fenvetro.user.UserSession.await;
import static com.fenvetro.user.UserSession.laidOut;
import static com.fenvetro.user.UserSession.lastById;
import static com.fenvetro.user.UserSession.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.dynamic.ui.activity.ReleaseDynamicActivity;
import com.fenvetro.user.R;
import com.fenvetro.user.UserSession;
import com.fenvetro.user.bean.VisitorBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import backend.UserRoutes;

/** The visitors of my page, and the publish menu opened from there. */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {

    @Test
    public void visitorsAreListedAndThePublishMenuOpensItsScreens() {
        Map<String, Object> guest = UserRoutes.addUser("13800000112", "union-112", "Guest");
        Map<String, Object> me = UserSession.signIn("13800000111", "Host");
        // The visit runs from the guest's userCode to the host's, so only the host's page should
        // list it.
        UserRoutes.visit((String) guest.get("userCode"), (String) me.get("userCode"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VisitorActivity.class).putExtra("id", (String) me.get("userCode"));
        VisitorActivity screen = Robolectric.buildActivity(VisitorActivity.class, open).setup().get();
        // The wait asks for exactly one row, so a duplicate visitor entry would keep it waiting
        // until it times out.
        await("recent visitors", () -> screen.binding.recentRecycler.getAdapter().getItemCount() == 1);
        // getData on the BaseQuickAdapter gives the bound bean, so its fields are checked without
        // reading row views.
        VisitorBean.ListBean visitor = (VisitorBean.ListBean) ((BaseQuickAdapter<?, ?>) screen.binding.recentRecycler.getAdapter()).getData().get(0);
        assertEquals("Guest", visitor.getNickname());
        assertEquals(guest.get("userCode"), visitor.getUserCode());

        screen.binding.publishButton.performClick();
        ShadowLooper.idleMainLooper();
        // The menu is looked up by id among the screen's views and laid out so its rows exist
        // before row 1 is clicked.
        RecyclerView menu = laidOut(lastById(screen, R.id.rv_view));
        assertEquals(4, menu.getAdapter().getItemCount());
        menu.getChildAt(1).findViewById(R.id.btn_publish).performClick();
        nextStarted(ReleaseDynamicActivity.class);
    }
}
