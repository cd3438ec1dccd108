/*
 * Pays mall orders raised by an H5 page through the JS bridge registered as _dsbridge on
 * AppWebActivity's WebView. Each test signs in, seeds balances (and for the two paying tests a pay
 * password) in UserRoutes, and calls showPayAlertView with an order and the callback stub cb_pay.
 * It then drives the pay sheet: either the single-coin list in MallRedeemFragment or the two-coin
 * page in MallExchangeFragment. Payment is checked on the UserRoutes side (paid order set, wallet
 * balances) and on the page side, whose last evaluated JavaScript must call cb_pay with a result
 * holding 200. Dialogs are popups with no direct reference, so their views are fetched with
 * lastById.
 */
package com.fenvetro.user.identity;

import static com.fenvetro.user.UserSession.await;
import static com.fenvetro.user.UserSession.laidOut;
import static com.fenvetro.user.UserSession.lastById;
import static com.fenvetro.user.UserSession.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.app.ui.AppWebActivity;
import com.fenvetro.provider.utlis.Md5Util;
import com.fenvetro.user.R;
import com.fenvetro.user.UserSession;
import com.velradex.core.ui.web.InnerJavascriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import app.ui.identity.MallExchangeFragment;
import app.ui.identity.MallRedeemFragment;
import backend.UserRoutes;

/** A mall order from an H5 page is paid with one coin after the pay password. */
@RunWith(RobolectricTestRunner.class)
public class MallRedeemTest {

    /**
     * Depth-first search for the first WebView under the given view, or null when there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void mallOrderIsPaidWithTheChosenCoin() {
        Map<String, Object> me = UserSession.signIn("13800000342", "Shopper");
        // The pay password is stored as its MD5 under the user's code, the form the payment check
        // compares against.
        UserRoutes.PAY_PASSWORDS.put((String) me.get("userCode"), Md5Util.getMd5Pwd("112233"));
        me.put("isSetPayPassword", 1);
        UserRoutes.setBalance(me, "LKB", "100", "0");
        // Saved again so the local user record also carries isSetPayPassword, which was set only
        // on the map after sign-in.
        UserSession.saveRecord(me);
        ARouter.getInstance().build("/application_module/activity_web_app")
                .withString("KEY_WEB_URL", "http://127.0.0.1:9/mall/index.html")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP", true)
                .navigation(RuntimeEnvironment.getApplication());
        AppWebActivity page = Robolectric.buildActivity(AppWebActivity.class, nextStarted(AppWebActivity.class)).setup().get();
        WebView web = findWebView(page.getWindow().getDecorView());
        // The object the WebView registered under the bridge name; calling it directly stands in
        // for the page's JavaScript call.
        InnerJavascriptInterface bridge = (InnerJavascriptInterface) shadowOf(web).getJavascriptInterface("_dsbridge");
        // The JSON carries the order data under data and the callback name under _dscbstub, which
        // is why the result later arrives as a cb_pay( call.
        bridge.call("showPayAlertView", "{\"data\":{\"preferredAmount\":\"30\",\"orderId\":\"o-77\",\"lchatOrderNo\":\"LC-77\"},"
                + "\"_dscbstub\":\"cb_pay\"}");
        ShadowLooper.idleMainLooper();

        MallRedeemFragment[] redeem = new MallRedeemFragment[1];
        await("pay sheet", () -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                redeem[0] = f instanceof MallRedeemFragment ? (MallRedeemFragment) f : redeem[0];
            }
            // Waits for the last MallRedeemFragment to exist and for its coin list to hold three
            // rows, so the rows below can be laid out and indexed.
            return redeem[0] != null && redeem[0].binding.rvCoins.getAdapter().getItemCount() == 3;
        });
        RecyclerView coins = laidOut(redeem[0].binding.rvCoins);
        // Row 1 must be the LKB wallet with its seeded balance of 100.
        assertEquals("LKB(可用余额: 100)", ((TextView) coins.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        coins.getChildAt(1).performClick();
        redeem[0].binding.btnRedeem.performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) lastById(page, R.id.mall_input_pwd_edit)).setText("112233");

        await("paid", () -> UserRoutes.PAID_MALL_ORDERS.contains("LC-77"));
        // 100 - 30 = 70.00: the whole 30 of the order is taken from LKB.
        assertEquals("70.00", UserRoutes.wallet(me, "LKB").get("balance"));
        // the sheet closes and the page's callback gets the result code
        await("page told", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("cb_pay("));
        assertTrue(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("200"));
    }

    /** The same H5 pay call, paid on the sheet's other page with two coins at the gateway's pay rates. */
    @Test
    public void mallOrderIsPaidWithTwoCoinsAtThePayRate() {
        Map<String, Object> me = UserSession.signIn("13800000343", "Buyer");
        UserRoutes.PAY_PASSWORDS.put((String) me.get("userCode"), Md5Util.getMd5Pwd("445566"));
        me.put("isSetPayPassword", 1);
        UserRoutes.setBalance(me, "LKB", "100", "0");
        UserRoutes.setBalance(me, "LKT", "200", "0");
        UserSession.saveRecord(me);
        AppWebActivity page = openMallPage();
        WebView web = findWebView(page.getWindow().getDecorView());
        MallExchangeFragment exchange = openTwoCoinPage(page, "78");
        assertEquals("LKB", exchange.binding.tvBasePayName.getText().toString());
        exchange.binding.etBasePayAmount.performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) lastById(page, R.id.mall_input_amount_edit)).setText("10");
        lastById(page, R.id.mall_input_amount_confirm).performClick();
        // 10 LKB cover 10 yuan; the other 20 yuan take 20 / (1/7 rounded down to 0.1428) LKT, rounded up
        assertEquals("10.00", exchange.binding.etBasePayAmount.getText().toString());
        assertEquals("140.06", exchange.binding.etOtherPayAmount.getText().toString());
        exchange.binding.btnExchange.performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) lastById(page, R.id.mall_input_pwd_edit)).setText("445566");

        await("paid", () -> UserRoutes.PAID_MALL_ORDERS.contains("LC-78"));
        // 100 - 10 typed = 90.00 LKB.
        assertEquals("90.00", UserRoutes.wallet(me, "LKB").get("balance"));
        // 200 - 140.06 = 59.94 LKT, matching the other amount shown on the form.
        assertEquals("59.94", UserRoutes.wallet(me, "LKT").get("balance"));
        await("page told", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("cb_pay("));
        assertTrue(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("200"));
        // Besides the page callback, a toast is expected once the two-coin payment succeeds.
        assertEquals("兑换成功", UserSession.lastToast());
    }

    /** An amount that is not a number is refused on the amount dialog, which stays open. */
    @Test
    public void aNonNumericAmountIsRefused() {
        Map<String, Object> me = UserSession.signIn("13800000344", "Client");
        UserRoutes.setBalance(me, "LKB", "100", "0");
        UserRoutes.setBalance(me, "LKT", "200", "0");
        AppWebActivity page = openMallPage();
        MallExchangeFragment exchange = openTwoCoinPage(page, "79");
        exchange.binding.etBasePayAmount.performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) lastById(page, R.id.mall_input_amount_edit)).setText("abc");
        lastById(page, R.id.mall_input_amount_confirm).performClick();
        assertEquals("兑换数量格式不正确", UserSession.lastToast());
        // isShown on the dialog's edit field proves the dialog was not dismissed by the refused
        // confirm.
        assertTrue(lastById(page, R.id.mall_input_amount_edit).isShown());
    }

    /** The mall's H5 page, opened as a system app. */
    private static AppWebActivity openMallPage() {
        ARouter.getInstance().build("/application_module/activity_web_app")
                .withString("KEY_WEB_URL", "http://127.0.0.1:9/mall/index.html")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP", true)
                .navigation(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(AppWebActivity.class, nextStarted(AppWebActivity.class)).setup().get();
    }

    /** The page asks to pay order o-N of 30 yuan; the sheet is switched to its two-coin page, once its pay rates are in. */
    private static MallExchangeFragment openTwoCoinPage(AppWebActivity page, String n) {
        // Registers order o-N with a price of 30 in the backend maps before the page asks to pay
        // it.
        UserRoutes.MALL_ORDERS.put("o-" + n, "30");
        InnerJavascriptInterface bridge = (InnerJavascriptInterface) shadowOf(findWebView(page.getWindow().getDecorView()))
                .getJavascriptInterface("_dsbridge");
        bridge.call("showPayAlertView", "{\"data\":{\"preferredAmount\":\"30\",\"orderId\":\"o-" + n + "\",\"lchatOrderNo\":\"LC-" + n + "\"},"
                + "\"_dscbstub\":\"cb_pay\"}");
        ShadowLooper.idleMainLooper();
        // The switch view exists only once the pay sheet is showing, so its presence gates the
        // tap.
        await("pay sheet", () -> lastById(page, R.id.mall_order_pay_switch) != null);
        lastById(page, R.id.mall_order_pay_switch).performClick();

        MallExchangeFragment[] exchange = new MallExchangeFragment[1];
        await("pay rates", () -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                exchange[0] = f instanceof MallExchangeFragment ? (MallExchangeFragment) f : exchange[0];
            }
            // The binding null check covers a fragment whose view is not yet created. LKT in the
            // other-coin name marks that the pay rates have been loaded and bound.
            return exchange[0] != null && exchange[0].binding != null
                    && "LKT".contentEquals(exchange[0].binding.tvOtherPayName.getText());
        });
        return exchange[0];
    }
}
