/*
 * Tests the pay step of releasing a red packet against CityRoutes, CoreRoutes and UserRoutes.
 * setUp signs in, fixes the location, funds the wallet with 500 CNY and clears the request log
 * RECEIVED. settings writes a send configuration and a single wallet pay way. open builds the pay
 * screen from a RedPacketBean and waits for the amount hint. confirmAndPickWallet and
 * setPayPassword lead through the pay dialog. Tests then read the create request, the uploads and
 * the wallet balance; several expected figures follow from the 500 balance and the configured
 * rates.
 */
package com.fenvetro.city.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenvetro.city.R;
import com.fenvetro.city.bean.RedPacketBean;
import com.fenvetro.city.event.ReleaseRedPacketEvent;
import com.fenvetro.city.ui.enums.ReleaseRedPacketStatus;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.utlis.Md5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.city.CityTestSupport;
import app.city.ShadowAMapLocationClient;
import app.data.db.UserManager;
import backend.BackendServer;
import backend.CityRoutes;
import backend.CoreRoutes;
import backend.UserRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class)
public class ReleaseRedPacketPayActivityTest {

    private String userId;

    @Before
    public void setUp() {
        userId = CityTestSupport.signIn("Mia");
        // RECEIVED is cleared, so any create request seen later comes from this test only.
        CityRoutes.RECEIVED.clear();
        // The shadowed location client reports a fixed position and area code to the pay screen.
        ShadowAMapLocationClient.set(30.25, 120.16, "330106");
        // 500 CNY is the balance that the pay row's label and the later balance checks are based
        // on.
        CityRoutes.wallet(userId).put("CNY", 500d);
        // an earlier packet: this user is not new any more
        Map<String, Object> old = new LinkedHashMap<>();
        old.put("redPacketId", 900);
        old.put("ownerId", userId);
        old.put("left", 0);
        CityRoutes.PACKETS.put(900, old);
    }

    /** The send setting and pay way of the two tests below. */
    private static void settings() {
        // The 50 to 1000 surprise range matches the amount hint that open waits for. The single
        // rebate, rate 0.2 with type 3, drives the 120% reward and the rebateType of 3 sent on
        // create.
        CityRoutes.SEND_CONFIG.put("newAmount", "10");
        CityRoutes.SEND_CONFIG.put("continueNew", false);
        CityRoutes.SEND_CONFIG.put("surpriseMinAmount", "50");
        CityRoutes.SEND_CONFIG.put("surpriseMaxAmount", "1000");
        CityRoutes.SEND_CONFIG.put("surpriseMinNum", 5);
        CityRoutes.SEND_CONFIG.put("newMinNum", 2);
        CityRoutes.SEND_CONFIG.put("multipleRate", "0.5");
        CityRoutes.SEND_CONFIG.put("singlePrice", "0.05");
        Map<String, Object> rebate = new LinkedHashMap<>();
        rebate.put("coinType", "LKQ");
        rebate.put("rate", "0.2");
        rebate.put("redPacketType", 1);
        rebate.put("type", 3);
        CityRoutes.SEND_CONFIG.put("rewardRebates", Collections.singletonList(rebate));
        // Only the wallet pay way is offered, with type 4 and an empty url, so the pay sheet shows
        // one row.
        CityRoutes.PAY_WAYS.clear();
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("name", "钱包余额");
        wallet.put("type", 4);
        wallet.put("url", "");
        CityRoutes.PAY_WAYS.add(wallet);
    }

    private ReleaseRedPacketPayActivity open() throws IOException {
        // Writes a small three-byte file to upload as the packet's photo.
        File photo = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        return open(Collections.singletonList(photo.getPath()));
    }

    private ReleaseRedPacketPayActivity open(java.util.List<String> photos) {
        RedPacketBean bean = new RedPacketBean();
        bean.setUrl(photos);
        bean.setMimeType(0);
        bean.setDesc("新店开业");
        bean.setAppType(1);
        bean.setLink("https://shop.example/");
        bean.setLinkTitle("小店");
        // The bean is wrapped in a NEW-status ReleaseRedPacketEvent under the object extra, the
        // same key the release form test reads.
        ReleaseRedPacketEvent event = new ReleaseRedPacketEvent(ReleaseRedPacketStatus.NEW);
        event.setRedPacketBean(bean);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReleaseRedPacketPayActivity.class)
                .putExtra("object", event);
        ReleaseRedPacketPayActivity pay = Robolectric.buildActivity(ReleaseRedPacketPayActivity.class, intent).setup().get();
        EditText amount = pay.findViewById(R.id.amount_edit);
        // Returns only once the hint reads 金额50~1000. Tests that skip settings therefore need the
        // server's own configuration to answer with the same range.
        CityTestSupport.await(() -> "金额50~1000".equals(String.valueOf(amount.getHint())));
        return pay;
    }

    /** The page with the shop photo, an amount of 100 and a count of 20. */
    private ReleaseRedPacketPayActivity openAHundredInTwenty() throws IOException {
        // Amount 100 in 20 shares is the basis of the 120.00, 400 and create-parameter checks.
        ReleaseRedPacketPayActivity pay = open();
        ((EditText) pay.findViewById(R.id.amount_edit)).setText("100");
        ((EditText) pay.findViewById(R.id.count_edit)).setText("20");
        return pay;
    }

    /** Taps confirm until the pay ways show (the first tap may only fetch the upload token), then picks the wallet. */
    private void confirmAndPickWallet(ReleaseRedPacketPayActivity pay) {
        View root = pay.getWindow().getDecorView();
        // Each poll that finds no wallet row taps confirm, idles 600 ms, lays out again and
        // returns false to poll on. Once the row showing the 500.00 balance appears, polling stops
        // and its parent row is tapped.
        CityTestSupport.await(() -> {
            if (CityTestSupport.withText(root, "钱包余额（余额：500.00）") == null) {
                pay.findViewById(R.id.confirm_button).performClick();
                ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
                CityTestSupport.layout(root);
                return false;
            }
            return true;
        });
        ((View) CityTestSupport.withText(root, "钱包余额（余额：500.00）").getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void setPayPassword(String password) {
        // Marks the current user as having a pay password, so the dialog asks for it instead of
        // asking to set one. Stores the MD5 of the password under the user code u plus userId, for
        // the password check.
        UserBean me = UserManager.getInstance().getCurrentUser();
        me.setIsSetPayPassword(1);
        UserManager.getInstance().updateUser(me);
        UserRoutes.PAY_PASSWORDS.put("u" + userId, Md5Util.getMd5Pwd(password));
    }

    /** Amount, count and the default rebate, wallet pay with the password: the media are uploaded and the packet is created. */
    @Test
    public void walletPayWithThePasswordCreatesThePacket() throws IOException {
        settings();
        setPayPassword("123456");
        ReleaseRedPacketPayActivity pay = openAHundredInTwenty();
        // With rate 0.2, an amount of 100 gives 100 × 1.2 = 120, shown as a 120% reward and 120.00
        // arriving.
        assertEquals("(奖励120%)", ((android.widget.TextView) pay.findViewById(R.id.reward_rate_text)).getText().toString());
        assertEquals("120.00", ((android.widget.TextView) pay.findViewById(R.id.arrival_amount_text)).getText().toString());
        confirmAndPickWallet(pay);
        ((EditText) pay.findViewById(R.id.pwd_input)).setText("123456");
        // Typing the six digits is enough to submit; the test waits for both the create request
        // and the next screen start.
        CityTestSupport.await(() -> CityRoutes.RECEIVED.containsKey("api/redpacket/redPacket/create")
                && CityTestSupport.nextStarted(pay) != null);
        BackendServer.Request create = CityRoutes.RECEIVED.get("api/redpacket/redPacket/create");
        assertEquals("100", create.param("amount"));
        assertEquals("20", create.param("num"));
        // rebateType 3 is the type of the single configured rebate.
        assertEquals("3", create.param("rebateType"));
        assertEquals("https://shop.example/", create.param("link"));
        // The url sent on create must be a key that CoreRoutes recorded as an upload, so the photo
        // went up before the create.
        assertTrue(CoreRoutes.UPLOADS.containsKey(create.param("url")));
        // 500 − 100 = 400 left in the wallet.
        assertEquals(400d, CityRoutes.wallet(userId).get("CNY"), 1e-9);
    }

    /** A photo the server refuses (its upload token has expired) stops the send before anything is paid, and the user is told. */
    @Test
    public void aFailedPhotoUploadPaysNothing() throws IOException {
        settings();
        setPayPassword("123456");
        ReleaseRedPacketPayActivity pay = openAHundredInTwenty();
        confirmAndPickWallet(pay);
        // Clears the upload tokens after the wallet is picked, so the token the screen already
        // fetched is unknown to the server and the photo upload is refused.
        CoreRoutes.UPLOAD_TOKENS.clear();
        ((EditText) pay.findViewById(R.id.pwd_input)).setText("123456");
        CityTestSupport.await(() -> "上传失败，请稍后重试".equals(com.fenvetro.user.UserSession.lastToast()));
        assertFalse(CityRoutes.RECEIVED.containsKey("api/redpacket/redPacket/create"));
        // The balance stays at 500, so nothing was charged.
        assertEquals(500d, CityRoutes.wallet(userId).get("CNY"), 1e-9);
    }

    /** A regular sender (no continueNew) typing the new-user amount keeps the surprise rebate, not the new-user one. */
    @Test
    public void theNewUserAmountKeepsTheSurpriseRebateForARegularSender() throws IOException {
        settings();
        // Two rebates: the surprise one at rate 0.2 for red packet type 1, and a new-user one at
        // rate 0.5 for red packet type 5 with rebate type 4.
        Map<String, Object> surprise = new LinkedHashMap<>();
        surprise.put("coinType", "LKQ");
        surprise.put("rate", "0.2");
        surprise.put("redPacketType", 1);
        surprise.put("type", 3);
        Map<String, Object> newcomer = new LinkedHashMap<>(surprise);
        newcomer.put("rate", "0.5");
        newcomer.put("redPacketType", 5);
        newcomer.put("type", 4);
        CityRoutes.SEND_CONFIG.put("rewardRebates", java.util.Arrays.asList(surprise, newcomer));
        ReleaseRedPacketPayActivity pay = open();
        android.widget.TextView rate = pay.findViewById(R.id.reward_rate_text);
        // Waits for the 120% reward to show before anything is typed.
        CityTestSupport.await(() -> "(奖励120%)".contentEquals(rate.getText()));
        ((EditText) pay.findViewById(R.id.amount_edit)).setText("10");
        // Typing 10, the configured newAmount, keeps the 0.2 surprise rate: 10 × 1.2 = 12.00
        // arriving.
        assertEquals("(奖励120%)", rate.getText().toString());
        assertEquals("12.00", ((android.widget.TextView) pay.findViewById(R.id.arrival_amount_text)).getText().toString());
    }

    /** A wrong password creates nothing; with no password set, the user is sent to set one. */
    @Test
    public void payPasswordIsCheckedAndMustBeSet() throws IOException {
        settings();
        ReleaseRedPacketPayActivity pay = openAHundredInTwenty();
        // Without setPayPassword, the pay dialog asks for a password to be set and has no password
        // field.
        confirmAndPickWallet(pay);
        assertTrue(CityTestSupport.hasText(pay.getWindow().getDecorView(), "您还没有设置交易密码，请先设置交易密码"));
        assertNull(pay.findViewById(R.id.pwd_input));

        setPayPassword("123456");
        // A second screen, opened after the password is set, checks the wrong-password path.
        ReleaseRedPacketPayActivity again = openAHundredInTwenty();
        confirmAndPickWallet(again);
        ((EditText) again.findViewById(R.id.pwd_input)).setText("654321");
        // Idles a full second so the password check and its toast are processed before polling
        // starts.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The toast's text is searched inside its view.
        CityTestSupport.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && CityTestSupport.hasText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "交易密码错误"));
        assertFalse(CityRoutes.RECEIVED.containsKey("api/redpacket/redPacket/create"));
    }

    /** With the server's own settings (none made here), a 商圈 packet of the first offered count is paid from the wallet. */
    @Test
    public void aTradingAreaPacketIsSentWithTheServersOwnSettings() throws IOException {
        // No settings call here: the count, price and range used below come from the server's own
        // configuration.
        setPayPassword("123456");
        ReleaseRedPacketPayActivity pay = open();
        // The type button opens a chooser; its 商圈红包 row, the parent of that text, is tapped.
        pay.findViewById(R.id.type_button).performClick();
        ShadowLooper.idleMainLooper();
        CityTestSupport.layout(pay.getWindow().getDecorView());
        ((View) CityTestSupport.withText(pay.getWindow().getDecorView(), "商圈红包").getParent()).performClick();
        confirmAndPickWallet(pay);
        ((EditText) pay.findViewById(R.id.pwd_input)).setText("123456");
        CityTestSupport.await(() -> CityRoutes.RECEIVED.containsKey("api/redpacket/redPacket/create")
                && CityTestSupport.nextStarted(pay) != null);
        BackendServer.Request create = CityRoutes.RECEIVED.get("api/redpacket/redPacket/create");
        assertEquals("100", create.param("num"));
        // Type 2 is what the 商圈 choice sends.
        assertEquals("2", create.param("type"));
        // 100 at the single price 0.05
        assertEquals(495d, CityRoutes.wallet(userId).get("CNY"), 1e-9);
    }

    /** A packet sent with two photos has the first as its cover, which loads: the city map shows its marker. */
    @Test
    public void aSentPacketGetsItsMarkerOnTheMap() throws IOException {
        setPayPassword("123456");
        java.util.List<String> photos = new java.util.ArrayList<>();
        // Two real 60 by 60 PNGs, so the first, used as the cover, decodes as an image.
        for (String name : new String[]{"front.png", "inside.png"}) {
            File photo = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(photo.getPath());
        }
        ReleaseRedPacketPayActivity pay = open(photos);
        ((EditText) pay.findViewById(R.id.amount_edit)).setText("100");
        ((EditText) pay.findViewById(R.id.count_edit)).setText("20");
        confirmAndPickWallet(pay);
        ((EditText) pay.findViewById(R.id.pwd_input)).setText("123456");
        // Waits only for the next screen to start; the check that follows is on the map.
        CityTestSupport.await(() -> CityTestSupport.nextStarted(pay) != null);

        // Builds the red-packet home fragment through its ARouter path and hosts it in a bare
        // FragmentActivity so its presenter runs.
        androidx.fragment.app.Fragment home = (androidx.fragment.app.Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/city_module/fragment_red_packet_home").navigation();
        androidx.fragment.app.FragmentActivity map = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        map.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // A non-empty marker list from the fragment's presenter is the pass condition.
        CityTestSupport.await(() -> !app.city.redpacket.RedPacketMapPresenter.getMarkers(((app.redpacket.ui.RedPacketHomeFragment) home).presenter).isEmpty());
    }
}
