/*
 * A Robolectric test that pays the city partner fee from the H5 page through the JS bridge. The
 * test seeds in-memory routes with a pay password, a 100 LKQ wallet, fee amounts and a single LKQ
 * pay way. It then opens the web activity through ARouter and calls cityPay with district 330106,
 * picks the LKQ entry and types the password. Finally it waits for the partner request and checks
 * the price sent, the wallet left and the new partner entry.
 */
package app.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.app.R;
import com.fenvetro.app.ui.AppWebActivity;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.utlis.Md5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

import app.data.db.UserManager;
import backend.CityRoutes;
import backend.UserRoutes;
import com.velradex.core.ui.web.InnerJavascriptInterface;

@RunWith(RobolectricTestRunner.class)
public class CityH5PayTest {

    /** The partner page's H5 asks to pay the fee; LKQ pay with the pay password makes the user a partner. */
    @Test
    public void partnerFeePaidWithLkqAndThePassword() {
        // signIn returns the user id, which keys both the stored pay password and the wallet
        // below.
        String userId = CityTestSupport.signIn("Mia");
        UserBean me = UserManager.getInstance().getCurrentUser();
        // Marks the signed-in user as having a pay password and saves that through UserManager.
        me.setIsSetPayPassword(1);
        UserManager.getInstance().updateUser(me);
        // Stored as the Md5Util hash of "246810", keyed "u" plus the user id, and matching the
        // digits typed later.
        UserRoutes.PAY_PASSWORDS.put("u" + userId, Md5Util.getMd5Pwd("246810"));
        CityRoutes.wallet(userId).put("LKQ", 100d);
        // Of the two amounts, the test expects lkPayAmount, 60, to be the price used for LKQ pay;
        // payAmount 399 should not show up in the request.
        CityRoutes.PARTNER_FEE.put("payAmount", "399");
        CityRoutes.PARTNER_FEE.put("lkPayAmount", "60");
        // Clearing first leaves exactly one pay way, so the dialog can only offer the LKQ entry.
        CityRoutes.PAY_WAYS.clear();
        Map<String, Object> lk = new LinkedHashMap<>();
        lk.put("name", "LKQ支付");
        lk.put("type", 5);
        lk.put("url", "");
        lk.put("bankCardId", 0);
        CityRoutes.PAY_WAYS.add(lk);

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withString("KEY_WEB_URL", "https://pages.example/chatelain/#/pages/partnership/partnerCity/partnerCity")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP", true)
                .navigation(RuntimeEnvironment.getApplication());
        // Running the main looper lets the navigation post its activity start before nextStarted
        // reads it.
        ShadowLooper.idleMainLooper();
        Intent started = CityTestSupport.nextStarted(null);
        AppWebActivity web = Robolectric.buildActivity(AppWebActivity.class, started).setup().get();
        android.webkit.WebView view = find(web.getWindow().getDecorView());
        // The page registers its bridge on the WebView under _dsbridge; calling it directly stands
        // in for the H5 script's call.
        InnerJavascriptInterface bridge = (InnerJavascriptInterface) shadowOf(view).getJavascriptInterface("_dsbridge");
        // The argument is JSON whose data field carries the district code that should end up as
        // the partner's key.
        bridge.call("cityPay", "{\"data\":\"330106\"}");
        View root = web.getWindow().getDecorView();
        // Layout is forced on each poll because the lookup by text needs the dialog's views
        // measured and attached.
        CityTestSupport.await(() -> {
            CityTestSupport.layout(root);
            return CityTestSupport.withText(root, "LKQ支付") != null;
        });
        ((View) CityTestSupport.withText(root, "LKQ支付").getParent()).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) web.findViewById(R.id.password_input)).setText("246810");
        CityTestSupport.await(() -> CityRoutes.RECEIVED.containsKey("api/chatelain/city-partner"));
        CityTestSupport.await(() -> CityRoutes.PARTNERS.containsKey("330106"));
        // 60 equals lkPayAmount, not payAmount, which confirms that LKQ pay sends the LKQ price.
        assertEquals("60", CityRoutes.RECEIVED.get("api/chatelain/city-partner").param("price"));
        // 100 LKQ minus the 60 paid leaves 40; the 1e-9 delta absorbs floating-point error.
        assertEquals(40d, CityRoutes.wallet(userId).get("LKQ"), 1e-9);
        // The first partner for 330106 must be this user, stored with the same "u" prefix as the
        // password key.
        assertTrue(CityRoutes.PARTNERS.get("330106").get(0).get("userCode").equals("u" + userId));
    }

    /**
     * Searches depth-first in child order and returns the first WebView found, or null if the tree
     * has none.
     */
    private static android.webkit.WebView find(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = find(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
