/*
 * Exercises the custom-amount page of the recharge screen and the payment dialog, whose method
 * list is chosen by row position. open navigates to the screen and switches to the page with the
 * amount field. payWith types an amount, presses recharge, waits for the method list and clicks
 * one row. Balance and card tests first seed the backend through UserRoutes, store an MD5 pay
 * password and save the user record. They then type the password and check the success text and
 * the wallet balances.
 */
package com.fenvetro.user.ui.activity;

import static com.fenvetro.user.UserSession.await;
import static com.fenvetro.user.UserSession.lastById;
import static com.fenvetro.user.UserSession.laidOut;
import static com.fenvetro.user.UserSession.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import backend.UserRoutes;

/** Recharge a custom amount with the balance, or through the Alipay page. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private RechargeActivity open(Map<String, Object> user) {
        ARouter.getInstance().build("/user_module/activity_recharge").navigation(RuntimeEnvironment.getApplication());
        // The screen is built from the intent that the route recorded, so any route extras reach
        // it.
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class, nextStarted(RechargeActivity.class)).setup().get();
        // Page index 1 holds the custom amount field et_lkt, and idling the looper lets that page
        // attach its views before they are looked up by id.
        screen.binding.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * way is the row index in the payment list; the tests here use 0 for the Alipay page, 1 for
     * the balance and 3 for the bound card.
     */
    private void payWith(RechargeActivity screen, String lkt, int way) {
        TextView amount = lastById(screen, R.id.et_lkt);
        amount.setText(lkt);
        screen.binding.btnRecharge.performClick();
        // The wait demands the PaymentMethodAdapter with at least two rows, so a list with the
        // same id from another view, or one still loading, is never clicked.
        await("pay ways", () -> {
            RecyclerView ways = lastById(screen, R.id.recycler_view);
            return ways.getAdapter() instanceof com.fenvetro.user.ui.dialog.PaymentDialog.PaymentMethodAdapter
                    && ways.getAdapter().getItemCount() >= 2;
        });
        // laidOut gives the list child views before getChildAt is called, because an unlaid list
        // has none.
        RecyclerView ways = laidOut(lastById(screen, R.id.recycler_view));
        ways.getChildAt(way).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void customAmountPaidFromTheBalance() {
        Map<String, Object> user = UserSession.signIn("13800000201", "Zhou");
        // Seeds 50 LKB available and 0 frozen, which pays for the LKT below.
        UserRoutes.setBalance(user, "LKB", "50", "0");
        UserRoutes.PAY_PASSWORDS.put((String) user.get("userCode"), Md5Util.getMd5Pwd("778899"));
        user.put("isSetPayPassword", 1);
        UserSession.saveRecord(user);
        RechargeActivity screen = open(user);
        // The amount is retyped on every poll, so a price worked out before the rate arrived gets
        // replaced. The regex drops a trailing .0, so both 10 and 10.0 pass.
        await("rate", () -> {
            ((TextView) lastById(screen, R.id.et_lkt)).setText("100");
            return "10".equals(((TextView) lastById(screen, R.id.tv_rmb)).getText().toString().replaceAll("\\.0$", ""));
        });

        payWith(screen, "100", 1);
        ((TextView) lastById(screen, R.id.et_password)).setText("778899");
        // No confirm button is pressed: setting the password text alone leads to the payment, and
        // the wait ends once the success view tv_amount exists.
        await("success", () -> lastById(screen, R.id.tv_amount) != null);
        assertEquals("恭喜您,成功充值100LKT", ((TextView) lastById(screen, R.id.tv_amount)).getText().toString());
        assertEquals("100", UserRoutes.wallet(user, "LKT").get("balance"));
        // 100 LKT at the rate shown as 10 costs 10, so LKB falls from 50 to 40, shown with two
        // decimals, while LKT rises from 0 to 100.
        assertEquals("40.00", UserRoutes.wallet(user, "LKB").get("balance"));
    }

    @Test
    public void customAmountShowsItsRmbPrice() {
        Map<String, Object> user = UserSession.signIn("13800000204", "Feng");
        RechargeActivity screen = open(user);
        // The price view is fetched once, so the wait and the assert below read the same view.
        TextView rmb = lastById(screen, R.id.tv_rmb);
        await("rate", () -> {
            ((TextView) lastById(screen, R.id.et_lkt)).setText("100");
            return "10".equals(rmb.getText().toString().replaceAll("\\.0$", ""));
        });

        // 7 LKT at the rate of 10 cost 0.7 yuan, shown as a plain decimal
        ((TextView) lastById(screen, R.id.et_lkt)).setText("7");
        assertEquals("0.7", rmb.getText().toString());
    }

    @Test
    public void boundCardPaysAndTheOrderIsConfirmed() {
        Map<String, Object> user = UserSession.signIn("13800000203", "Qian");
        // Seeds one bound card, which the test then picks as payment row 3.
        UserRoutes.addBankCard(user, "招商银行", "6225880012345678", "50000", "200000");
        UserRoutes.PAY_PASSWORDS.put((String) user.get("userCode"), Md5Util.getMd5Pwd("778899"));
        user.put("isSetPayPassword", 1);
        UserSession.saveRecord(user);
        RechargeActivity screen = open(user);
        payWith(screen, "100", 3);
        ((TextView) lastById(screen, R.id.et_password)).setText("778899");
        await("success", () -> lastById(screen, R.id.tv_amount) != null);
        assertEquals("恭喜您,成功充值100LKT", ((TextView) lastById(screen, R.id.tv_amount)).getText().toString());
        assertEquals("100", UserRoutes.wallet(user, "LKT").get("balance"));
    }

    @Test
    public void alipayOpensThePaymentPage() {
        Map<String, Object> user = UserSession.signIn("13800000202", "Wu");
        RechargeActivity screen = open(user);
        payWith(screen, "60", 0);
        Intent page = nextStarted(WebAlipayActivity.class);
        // 60 LKT at the rate of 10 is 6 yuan, and the page URL must end with that amount written
        // with two decimals.
        assertTrue(page.getStringExtra("key_data_url").contains("/pay/alipay/"));
        assertTrue(page.getStringExtra("key_data_url").endsWith("yuan=6.00"));
    }
}
