/*
 * Opens the app web page through its route, with URL and application ID extras, against in-memory
 * user, app and packet data. It checks what the page adds around the web content: the owner bar
 * and its follow toggle, and the red packet popup when the app carries a packet ID. It also checks
 * the disclaimer dialog, whose acceptance is stored per app, and the share dialog, whose copy
 * button puts the URL on the clipboard.
 */
package com.fenvetro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daltero.redpacket.ui.dialog.RedPacketDialog;
import com.fenvetro.app.R;
import com.fenvetro.app.ui.dialog.AppShareDialog;
import com.fenvetro.app.ui.dialog.DisclaimeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.city.CityTestSupport;
import app.data.db.AppDisclaimerManager;
import backend.ChatRoutes;
import backend.PromoteRoutes;

@RunWith(RobolectricTestRunner.class)
public class AppWebActivityTest {

    /** An app's page shows its red packet, the owner to follow, the disclaimer once, and sharing. */
    @Test
    public void theAppPageOffersItsOwnerRedPacketDisclaimerAndSharing() {
        // The owner is a separate user, so the signed-in viewer is offered the follow button.
        Map<String, Object> owner = ChatRoutes.addUser("u-leo", "Leo", "13800000001", null);
        CityTestSupport.signIn("Mia");
        Map<String, Object> app = PromoteRoutes.app(owner, "记账小助手", 1);
        // Packet 88 has one share left. The app record links to it by the string "88", while
        // PACKETS is keyed by the integer.
        Map<String, Object> packet = new java.util.LinkedHashMap<>();
        packet.put("redPacketId", 88);
        packet.put("left", 1);
        backend.CityRoutes.PACKETS.put(88, packet);
        app.put("redPacketId", "88");
        String id = (String) app.get("applicationId");
        // The extras lambda puts the URL and the ID on the Postcard before navigation.
        AppWebActivity page = PromoteSteps.route("/application_module/activity_web_app", AppWebActivity.class,
                card -> card.withString("KEY_WEB_URL", (String) app.get("url")).withString("KEY_WEB_APPLICATION_ID", id));

        // The owner's name arrives asynchronously. Once it shows, the app's data has loaded and
        // the packet popup can be checked.
        CityTestSupport.await(() -> "Leo".contentEquals(((TextView) page.findViewById(R.id.tv_user_name)).getText()));
        assertNotNull(PromoteSteps.popup(page, RedPacketDialog.class));
        // Following swaps the buttons: the unfollow button becomes visible and the follow button
        // goes.
        page.findViewById(R.id.btn_follow).performClick();
        CityTestSupport.await(() -> page.findViewById(R.id.btn_delete_follow).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.btn_follow).getVisibility());

        // Runs work posted up to one second ahead, after which the disclaimer popup is expected to
        // be showing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DisclaimeDialog disclaimer = PromoteSteps.popup(page, DisclaimeDialog.class);
        ((CheckBox) disclaimer.findViewById(R.id.disclaime_check)).setChecked(true);
        // Confirming with the box ticked records acceptance for this app ID in
        // AppDisclaimerManager.
        disclaimer.findViewById(R.id.disclaime_confirm).performClick();
        assertTrue(AppDisclaimerManager.getInstance().hasDisclaimer(id));

        page.findViewById(R.id.btn_more_meun).performClick();
        AppShareDialog share = PromoteSteps.popup(page, AppShareDialog.class);
        // The share dialog fills the app name asynchronously, so the copy is tapped only after it
        // appears.
        CityTestSupport.await(() -> "记账小助手".contentEquals(((TextView) share.findViewById(R.id.tv_app_name)).getText()));
        share.findViewById(R.id.btn_copy_url).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the first item of the primary clip.
        assertEquals(app.get("url"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A released user app without a red packet: its page shows the owner bar and no packet popup. */
    @Test
    public void anAppWithoutARedPacketShowsItsOwner() {
        Map<String, Object> owner = ChatRoutes.addUser("u-leo", "Leo", "13800000001", null);
        CityTestSupport.signIn("Mia");
        // No redPacketId is set on this app, unlike the case above.
        String id = (String) PromoteRoutes.app(owner, "天气通", 1).get("applicationId");
        AppWebActivity page = PromoteSteps.route("/application_module/activity_web_app", AppWebActivity.class,
                card -> card.withString("KEY_WEB_URL", "https://example.com/").withString("KEY_WEB_APPLICATION_ID", id));
        CityTestSupport.await(() -> "Leo".contentEquals(((TextView) page.findViewById(R.id.tv_user_name)).getText()));
        // A null popup means that no red packet dialog was shown.
        assertNull(PromoteSteps.popup(page, RedPacketDialog.class));
    }
}
