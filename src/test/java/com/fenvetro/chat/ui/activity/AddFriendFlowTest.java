/*
 * Tests the add-friend flow from the hub through scanning to sending a request. Routes are opened
 * by path through ARouter, and the Intent that results is used to build the activity under test.
 * Follow-up navigation is checked through nextStarted. setUp signs in as u1 and adds Bob (u2) with
 * province, city, area and description, which the profile test reads back. QR images are encoded
 * from LChat and TransferBalance texts and passed to decodeQRCode on the scan activity's binding.
 */
package com.fenvetro.chat.ui.activity;

import static com.fenvetro.chat.ChatTestSupport.ME;
import static com.fenvetro.chat.ChatTestSupport.nextStarted;
import static com.fenvetro.chat.ChatTestSupport.signIn;
import static com.fenvetro.chat.ChatTestSupport.toast;
import static com.fenvetro.chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.user.ui.activity.OtherPersonHomeActivity;
import com.fenvetro.user.ui.activity.TransferActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import app.common2.CommonKeys;
import backend.ChatRoutes;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

@RunWith(RobolectricTestRunner.class)
public class AddFriendFlowTest {

    @Before
    public void setUp() {
        signIn();
        // addUser returns Bob's record as a map, and the profile fields put into it here are the
        // values the profile screen is expected to show.
        Map<String, Object> bob = ChatRoutes.addUser("u2", "Bob", "13800000002", null);
        bob.put("province", "浙江");
        bob.put("city", "杭州");
        bob.put("area", "西湖");
        bob.put("description", "hi");
    }

    /**
     * Navigates with the Application as context, so ARouter starts the activity itself; the
     * started Intent is returned so the test can build that activity.
     */
    private static Intent route(String path) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(path).navigation(app);
        return nextStarted();
    }

    @Test
    public void theAddFriendHubOpensTheScannerOnceCameraIsAllowed() {
        Intent hub = route("/chat_module/activity_add_friends");
        assertEquals(AddFriendsActivity.class.getName(), hub.getComponent().getClassName());
        AddFriendsActivity activity = Robolectric.buildActivity(AddFriendsActivity.class, hub).setup().get();
        activity.binding.llSearch.performClick();
        // The search entry only shows this toast and starts nothing.
        assertEquals("敬请期待", toast());
        // Camera and storage are granted before the scan click so that the permission check passes
        // and ScanActivity is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CommonKeys.PermissionKeys.CAMERA_AND_STORAGE_PERMISSIONS);
        activity.binding.llScan.performClick();
        assertEquals(ScanActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void scanningAUserCodeOpensTheProfileATransferCodeOpensTransferAndMyOwnIsRefused() {
        Intent scan = route("/chat_module/activity_scan");
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        // A code that carries my own user code is refused: a toast is shown and no activity
        // starts.
        activity.binding.e.decodeQRCode(QRCodeEncoder.syncEncodeQRCode("LChat:userCode=" + ME, 400));
        ShadowLooper.idleMainLooper();
        assertEquals("不允许扫描自己的二维码", toast());
        assertNull(nextStarted());

        // The same activity then takes a TransferBalance code, which opens TransferActivity with
        // the scanned user code as the id extra.
        activity.binding.e.decodeQRCode(QRCodeEncoder.syncEncodeQRCode("TransferBalance:userCode=u2", 400));
        Intent transfer = nextStarted();
        assertEquals(TransferActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("u2", transfer.getStringExtra("id"));

        // A new ScanActivity is built from the same Intent; for another user's LChat code it opens
        // ApplyAddFriendActivity with that code as id and finishes itself.
        activity = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        activity.binding.e.decodeQRCode(QRCodeEncoder.syncEncodeQRCode("LChat:userCode=u2", 400));
        Intent profile = nextStarted();
        assertEquals(ApplyAddFriendActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("u2", profile.getStringExtra("id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStrangersProfileSendsTheFriendRequest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyAddFriendActivity.class).putExtra("id", "u2");
        ApplyAddFriendActivity activity = Robolectric.buildActivity(ApplyAddFriendActivity.class, intent).setup().get();
        // The profile loads asynchronously, so the test waits for Bob's name before checking the
        // account line, the region (province, city and area joined by spaces) and the intro.
        waitFor(() -> "Bob".contentEquals(activity.binding.tvName.getText()));
        assertEquals("账号：13800000002", activity.binding.tvAccount.getText().toString());
        assertEquals("地区：浙江 杭州 西湖", activity.binding.tvAddress.getText().toString());
        assertEquals("简介：hi", activity.binding.tvIntro.getText().toString());
        // For a user who is not yet a friend, the add button is shown.
        assertEquals(View.VISIBLE, activity.binding.btnAdd.getVisibility());

        // Sending the request hides the button, and u2 receives exactly one message whose content
        // names the sender by nickname, Alice.
        activity.binding.btnAdd.performClick();
        waitFor(() -> activity.binding.btnAdd.getVisibility() == View.GONE);
        assertEquals(1, ChatRoutes.messagesOf("u2").size());
        assertEquals("Alice 请求添加你为好友", ChatRoutes.messagesOf("u2").get(0).get("content"));
        // Opening the profile again and clicking add again must not send a second message, so the
        // count for u2 stays at 1.
        ApplyAddFriendActivity again = Robolectric.buildActivity(ApplyAddFriendActivity.class, intent).setup().get();
        waitFor(() -> "Bob".contentEquals(again.binding.tvName.getText()));
        again.binding.btnAdd.performClick();
        waitFor(() -> again.binding.btnAdd.getVisibility() == View.GONE);
        assertEquals(1, ChatRoutes.messagesOf("u2").size());

        // Tapping the avatar on the first activity opens OtherPersonHomeActivity for u2.
        activity.binding.ivHead.performClick();
        Intent home = nextStarted();
        assertEquals(OtherPersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("u2", home.getStringExtra("id"));
    }
}
