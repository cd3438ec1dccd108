/*
 * Covers the wallet screen, the coin detail, pay-password setup and transfers, with balances and
 * passwords seeded through UserRoutes before each screen is built. Each coin is seeded with an
 * available and a frozen amount, and the assertions follow the sums: 100.5 and 12 available give
 * 112.5, and 20 and 3 frozen give 23. The coin total adds both sums. Transfer tests start from
 * signInWith100Lkt, so the sender holds 100 LKT and a known pay password. They then type into the
 * popup's password field, which submits without a confirm button. Texts that appear after a delay
 * are read after idling 1600 ms of looper time.
 */
package com.fenvetro.user.ui.activity;

import static com.fenvetro.user.UserSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.provider.utlis.Md5Util;
import com.fenvetro.user.R;
import com.fenvetro.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.UserRoutes;

/** The wallet overview, the coin detail, a transfer to a friend, and setting the pay password. */
@RunWith(RobolectricTestRunner.class)
public class WalletFlowTest {

    @Test
    public void walletShowsTotalsAndMasksThem() {
        Map<String, Object> user = UserSession.signIn("13800000161", "Wang");
        UserRoutes.setBalance(user, "LKT", "100.5", "20");
        UserRoutes.setBalance(user, "DIAMOND", "12", "3");
        ARouter.getInstance().build("/user_module/activity_my_wallet").navigation(RuntimeEnvironment.getApplication());
        Intent started = UserSession.nextStarted(MyWalletActivity.class);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, started).setup().get();

        // The total balance waits for 100.5 + 12 = 112.5, and the frozen figure is 20 + 3 = 23.
        await("totals", () -> "112.5".contentEquals(wallet.binding.tvTotalBalance.getText()));
        assertEquals("23", wallet.binding.tvFrozenBalance.getText().toString());
        // The coin total is read only after 1600 ms of looper time, when it must be 112.5 + 23 =
        // 135.5.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertEquals("135.5", wallet.binding.tvTotalCoin.getText().toString());

        // One tap masks the total as five asterisks, and a second tap restores the same figure.
        wallet.binding.btnToggleBalance.performClick();
        assertEquals("*****", wallet.binding.tvTotalCoin.getText().toString());
        wallet.binding.btnToggleBalance.performClick();
        assertEquals("135.5", wallet.binding.tvTotalCoin.getText().toString());
        // Two tabs are expected, and the fragments looked up below belong to them.
        assertEquals(2, wallet.binding.viewPager.getAdapter().getCount());

        // the coin rows of the first tab open the coin's detail
        app.relation.ui.WalletRecordFragment page = (app.relation.ui.WalletRecordFragment) wallet.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof app.relation.ui.WalletRecordFragment).findFirst().get();
        androidx.recyclerview.widget.RecyclerView coins = page.binding.recyclerView;
        await("coin rows", () -> coins.getAdapter() != null && coins.getAdapter().getItemCount() > 0);
        // The coin list is laid out by hand so its first two rows exist; row 0 must show LKT's
        // 100.5 and row 1 must show DIAMOND's 12.
        coins.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        coins.layout(0, 0, 1080, 1920);
        assertTrue(app.city.CityTestSupport.hasText(coins.getChildAt(0), "100.5"));
        assertTrue(app.city.CityTestSupport.hasText(coins.getChildAt(1), "12"));
        app.relation.ui.WalletListFragment ads = (app.relation.ui.WalletListFragment) wallet.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof app.relation.ui.WalletListFragment).findFirst().get();
        // The second tab must list exactly one row, and that row shows 12.
        await("ad balance", () -> ads.binding.recyclerView.getAdapter().getItemCount() == 1);
        assertTrue(app.city.CityTestSupport.hasText(UserSession.laidOut(ads.binding.recyclerView).getChildAt(0), "12"));
        coins.getChildAt(0).performClick();
        Intent coin = UserSession.nextStarted(CoinDetailActivity.class);
        // Tapping the first coin row passes LKT under COIN_TYPE_KEY.
        assertEquals("LKT", coin.getStringExtra(CoinDetailActivity.COIN_TYPE_KEY));
        CoinDetailActivity detail = Robolectric.buildActivity(CoinDetailActivity.class, coin).setup().get();
        // The detail waits for 120.5, which is LKT's available 100.5 plus its frozen 20. The
        // checks after it expect the coin name, the frozen 20 and the rate text.
        await("coin detail", () -> "120.5".contentEquals(detail.binding.g.getText()));
        assertEquals("LKT", detail.binding.j.getText().toString());
        assertEquals("20", detail.binding.h.getText().toString());
        assertEquals("7:1元", detail.binding.i.getText().toString());
    }

    @Test
    public void hiddenTotalStaysMaskedAfterARefresh() {
        Map<String, Object> user = UserSession.signIn("13800000162", "Li");
        UserRoutes.setBalance(user, "LKT", "100.5", "20");
        ARouter.getInstance().build("/user_module/activity_my_wallet").navigation(RuntimeEnvironment.getApplication());
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class,
                UserSession.nextStarted(MyWalletActivity.class)).setup().get();
        await("totals", () -> "100.5".contentEquals(wallet.binding.tvTotalBalance.getText()));
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        wallet.binding.btnToggleBalance.performClick();
        assertEquals("*****", wallet.binding.tvTotalCoin.getText().toString());

        // the balance changes and the user pulls the page down: the new total stays hidden
        UserRoutes.setBalance(user, "LKT", "200.5", "20");
        // Simulates a pull-down with raw touch events that share one down time t. There is a press
        // at y 10, then moves every 50 px down to y 400 with event times offset by the same
        // amount, then a release at y 400.
        long t = android.os.SystemClock.uptimeMillis();
        wallet.binding.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 10, 0));
        for (int y = 50; y <= 400; y += 50) {
            wallet.binding.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        wallet.binding.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 450, MotionEvent.ACTION_UP, 160, 400, 0));
        // One second of looper time lets the refresh start before the new balance of 200.5 is
        // awaited.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await("refreshed", () -> "200.5".contentEquals(wallet.binding.tvTotalBalance.getText()));
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        // The mask set before the refresh must still cover the total after the new figure arrives.
        assertEquals("*****", wallet.binding.tvTotalCoin.getText().toString());
    }

    @Test
    public void payPasswordIsSetWithTheSmsCode() {
        Map<String, Object> user = UserSession.signIn("13800000261", "Zhao");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPayPwdActivity.class).putExtra("is_edit", false);
        EditPayPwdActivity screen = Robolectric.buildActivity(EditPayPwdActivity.class, intent).setup().get();
        // Opened with is_edit false, the screen must show the set-password title.
        assertEquals("设置交易密码", screen.binding.tvTitle.getText().toString());

        screen.binding.tvSendCode.performClick();
        // Idling 1600 ms runs the delayed work of the send-code tap before the issued code is
        // polled.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        await("SMS code", () -> UserRoutes.SMS_CODES.containsKey("13800000261"));
        screen.binding.etPwd.setText("246810");
        // The confirmation differs only in its last digit, and it must be refused with the
        // mismatch toast while the screen stays open.
        screen.binding.etConfirmPwd.setText("246811");
        screen.binding.etCode.setText(UserRoutes.SMS_CODES.get("13800000261"));
        screen.binding.btnSubmit.performClick();
        assertEquals("两次密码输入不一致", UserSession.lastToast());

        screen.binding.etConfirmPwd.setText("246810");
        screen.binding.btnSubmit.performClick();
        // On success the screen finishes, and the backend holds the MD5 of 246810 under the
        // userCode. The local current user must also be marked as having a pay password.
        await("saved", screen::isFinishing);
        assertEquals("交易密码设置成功", UserSession.lastToast());
        assertEquals(Md5Util.getMd5Pwd("246810"), UserRoutes.PAY_PASSWORDS.get(user.get("userCode")));
        assertEquals(1, app.data.db.UserManager.getInstance().getCurrentUser().getIsSetPayPassword());
    }

    /** Signs in a user with 100 LKT and pay password 135790. */
    private static Map<String, Object> signInWith100Lkt(String phone, String nickname) {
        Map<String, Object> user = UserSession.signIn(phone, nickname);
        UserRoutes.setBalance(user, "LKT", "100", "0");
        UserRoutes.PAY_PASSWORDS.put((String) user.get("userCode"), Md5Util.getMd5Pwd("135790"));
        // isSetPayPassword is set and the record saved after the hash is stored, so the signed-in
        // record says that a pay password exists.
        user.put("isSetPayPassword", 1);
        UserSession.saveRecord(user);
        return user;
    }

    @Test
    public void transferSendsTheTypedAmountAfterThePayPassword() {
        Map<String, Object> friend = UserRoutes.addUser("13800000192", "union-192", "Friend");
        Map<String, Object> user = signInWith100Lkt("13800000191", "Sun");
        backend.ChatRoutes.befriend((String) user.get("userCode"), (String) friend.get("userCode"));
        // A second friend makes the search checkable: the list holds two friends, and only one of
        // them matches Fri.
        backend.ChatRoutes.befriend((String) user.get("userCode"), (String) UserRoutes.addUser("13800000193", "union-193", "Leo").get("userCode"));
        AllFriendActivity friends = Robolectric.buildActivity(AllFriendActivity.class).setup().get();
        await("friends", () -> friends.binding.rvFriend.getAdapter().getItemCount() == 2);
        friends.binding.etSearch.setText("Fri");
        await("friend searched", () -> friends.binding.rvFriend.getAdapter().getItemCount() == 1);
        ARouter.getInstance().build("/user_module/activity_transfer").withString("id", (String) friend.get("userCode"))
                .navigation(RuntimeEnvironment.getApplication());
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class, UserSession.nextStarted(TransferActivity.class)).setup().get();
        // The message includes the text read before waiting, which helps explain a timeout.
        await("friend, shown: " + screen.binding.nicknameText.getText(), () -> "Friend".contentEquals(screen.binding.nicknameText.getText()));
        await("balance, shown: " + screen.binding.balanceText.getText(), () -> "可用：100".contentEquals(screen.binding.balanceText.getText()));
        // The fee rate is shown, yet the balances checked below move by exactly the typed 30 on
        // both sides.
        await("miner fee", () -> "旷工费：1.0%".contentEquals(screen.binding.minerFeeText.getText()));
        screen.binding.coinSelectLayout.performClick();
        ShadowLooper.idleMainLooper();
        // The first row of the coin picker popup selects LKT.
        UserSession.laidOut(UserSession.lastById(screen, R.id.rv_view)).getChildAt(0).findViewById(R.id.ll_item).performClick();
        assertEquals("LKT", screen.binding.coinNameText.getText().toString());

        screen.binding.searchEdit.setText("30");
        screen.binding.inputEdit.setText("午饭");
        screen.binding.transferButton.performClick();
        // Idling lets the password popup attach before its field is found on the activity, and
        // typing six digits submits it.
        ShadowLooper.idleMainLooper();
        ((TextView) screen.findViewById(R.id.password_input)).setText("111111");
        await("refusal", () -> "交易密码错误".equals(UserSession.lastToast()));
        // After a wrong password the sender still holds all 100 LKT.
        assertEquals("100", UserRoutes.wallet(user, "LKT").get("balance"));

        // Pressing transfer again reopens the popup for the correct password.
        screen.binding.transferButton.performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) screen.findViewById(R.id.password_input)).setText("135790");
        await("transfer", screen::isFinishing);
        assertEquals("转账成功", UserSession.lastToast());
        // The sender's balance is 100 - 30 = 70, and the friend, who started with nothing, holds
        // 30.
        assertEquals("70", UserRoutes.wallet(user, "LKT").get("balance"));
        assertEquals("30", UserRoutes.wallet(friend, "LKT").get("balance"));
    }

    @Test
    public void aBareDecimalPointIsRefusedAndNothingIsSent() {
        Map<String, Object> friend = UserRoutes.addUser("13800000195", "union-195", "Pal");
        Map<String, Object> user = signInWith100Lkt("13800000194", "Ma");
        ARouter.getInstance().build("/user_module/activity_transfer").withString("id", (String) friend.get("userCode"))
                .navigation(RuntimeEnvironment.getApplication());
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class, UserSession.nextStarted(TransferActivity.class)).setup().get();
        await("balance", () -> "可用：100".contentEquals(screen.binding.balanceText.getText()));

        // A lone decimal point is no amount, so even with the right password the transfer must be
        // refused with the enter-amount toast and the balance must stay at 100.
        screen.binding.searchEdit.setText(".");
        screen.binding.transferButton.performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) screen.findViewById(R.id.password_input)).setText("135790");
        await("refusal", () -> "请输入转账数量".equals(UserSession.lastToast()));
        assertEquals("100", UserRoutes.wallet(user, "LKT").get("balance"));
    }
}
