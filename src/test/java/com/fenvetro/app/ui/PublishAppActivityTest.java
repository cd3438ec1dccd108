/*
 * Drives the whole publish form. fillForm signs in and seeds exposure options, one coin config and
 * a two-level category tree, then routes to the form. It fills in the logo, name, intro, link
 * (through InputUrlActivity and its result) and category. The cases then publish without a pay
 * step, or pay through AppPayDialog for extra exposure or for a red packet, and check the app
 * record found by name and the LKB balance. payingWith100Lkb reads the current user from
 * UserManager, so the cases call it after fillForm has signed in.
 */
package com.fenvetro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.daltero.publishapplication.ui.InputUrlActivity;
import com.fenvetro.app.R;
import com.fenvetro.app.ui.dialog.AppCategoryDialog;
import com.fenvetro.app.ui.dialog.AppPayDialog;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.utlis.Md5Util;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.city.CityTestSupport;
import app.data.db.UserManager;
import app.ui.identity.PopularizeFragment;
import backend.PromoteRoutes;
import backend.UserRoutes;

@RunWith(RobolectricTestRunner.class)
public class PublishAppActivityTest {

    /** Signs in, offers exposures 100 and 500 and the coin, and fills the form the way a user does. */
    private static PublishAppActivity fillForm(String appName, Map<String, Object> coin) throws Exception {
        com.fenvetro.user.UserSession.signIn("13800000291", "Mia");
        // Exposure options 100 and 500. A case that picks nothing publishes 100, and the paid case
        // picks row 1, which is 500.
        PromoteRoutes.EXPOSURE.put(1, List.of(100, 500));
        // Cleared first so the coin passed in is the only config.
        PromoteRoutes.COIN_CONFIGS.clear();
        PromoteRoutes.COIN_CONFIGS.add(coin);
        PromoteRoutes.CATEGORIES.clear();
        // Root category "7" has the child "71". Picking row 0 at each level gives 7 and then 71,
        // so the form shows the child's name and publishes "71".
        PromoteRoutes.category("", "7", "工具");
        PromoteRoutes.category("7", "71", "记账");
        PublishAppActivity form = PromoteSteps.route("/application_module/activity_publish_app", PublishAppActivity.class, null);

        // PictureSelector drops a pick that comes within 800 ms (wall clock) of the last one, which
        // the previous case's pick may be.
        Thread.sleep(800);
        form.findViewById(R.id.iv_logo).performClick();
        LocalMedia logo = new LocalMedia();
        // createTempFile supplies a real path for the logo pick.
        logo.setCompressPath(File.createTempFile("logo", ".png").getPath());
        // Calls PictureSelector's static result listener directly, in place of a real picker.
        PictureSelectionConfig.listener.onResult(List.of(logo));

        form.findViewById(R.id.tv_app_name).performClick();
        ((EditText) form.findViewById(R.id.input_app_name_edit)).setText(appName);
        form.findViewById(R.id.input_app_name_confirm).performClick();
        TextView name = form.findViewById(R.id.tv_app_name);
        // Waits until the confirmed name shows on the form.
        CityTestSupport.await(() -> appName.contentEquals(name.getText()));

        form.findViewById(R.id.tv_app_introduce).performClick();
        ((EditText) form.findViewById(R.id.input_app_introduce_edit)).setText("每天记一笔");
        form.findViewById(R.id.btn_commit).performClick();

        form.findViewById(R.id.tv_app_url).performClick();
        // The link field is started for a result. The test builds InputUrlActivity from that
        // intent and hands its result intent back with receiveResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult forUrl = shadowOf(form).getNextStartedActivityForResult();
        InputUrlActivity urlScreen = Robolectric.buildActivity(InputUrlActivity.class, forUrl.intent).setup().get();
        ((EditText) urlScreen.findViewById(com.daltero.publishapplication.R.id.et_url)).setText("https://ledger.example/");
        urlScreen.findViewById(com.daltero.publishapplication.R.id.btn_commit).performClick();
        shadowOf(form).receiveResult(forUrl.intent, Activity.RESULT_OK, shadowOf(urlScreen).getResultIntent());

        form.findViewById(R.id.tv_category).performClick();
        // The category dialog shows asynchronously. The first tap picks the top-level row.
        CityTestSupport.await(() -> PromoteSteps.popup(form, AppCategoryDialog.class) != null);
        PromoteSteps.row(PromoteSteps.popup(form, AppCategoryDialog.class).findViewById(R.id.recycler_view), 0).performClick();
        // Waits again so that the second tap lands on the child level that is listed after the
        // first pick.
        CityTestSupport.await(() -> PromoteSteps.popup(form, AppCategoryDialog.class) != null);
        PromoteSteps.row(PromoteSteps.popup(form, AppCategoryDialog.class).findViewById(R.id.recycler_view), 0).performClick();
        assertEquals("记账", ((TextView) form.findViewById(R.id.tv_category)).getText().toString());
        return form;
    }

    /** LKB at 0.02 yuan and 10 coins a yuan, the publish charge not gathered. */
    private static Map<String, Object> lkbAtRate10() {
        // Coin price 0.02 and rate 10. In the red packet case, 15 at rate 10 comes to 15 / 10 =
        // 1.50.
        Map<String, Object> coin = new LinkedHashMap<>();
        coin.put("coinType", "LKB");
        coin.put("coinPrice", "0.02");
        coin.put("rate", "10");
        coin.put("gatherPublishCharge", false);
        return coin;
    }

    /** The signed-in user, with pay password 246810 and 100 LKB. */
    private static UserBean payingWith100Lkb() {
        UserBean me = UserManager.getInstance().getCurrentUser();
        // Marks the pay password as set and saves the user back, so the pay dialog treats the user
        // as having one.
        me.setIsSetPayPassword(1);
        UserManager.getInstance().insert(me);
        // The backend keeps the pay password in the form Md5Util produces for it.
        UserRoutes.PAY_PASSWORDS.put(me.getUserCode(), Md5Util.getMd5Pwd("246810"));
        // Gives the user a balance of 100 LKB, which the payments below are taken from.
        UserRoutes.setBalance(backend.Store.USERS.get(me.getUserCode()), "LKB", "100", "0");
        return me;
    }

    private static Map<String, Object> published(String name) {
        // Returns the first app with this name, or null. Each case publishes under a name of its
        // own.
        for (Map<String, Object> a : UserRoutes.APPS.values()) {
            if (name.equals(a.get("name"))) {
                return a;
            }
        }
        return null;
    }

    /** Logo, name, intro, link and category filled in → published with each field in its place. */
    @Test
    public void aFilledFormIsPublished() throws Exception {
        // Coin config without prices. With the default 100 exposures and no red packet, the
        // publish finishes here without a pay step.
        Map<String, Object> coin = new LinkedHashMap<>();
        coin.put("coinType", "LKB");
        coin.put("gatherPublishCharge", false);
        PublishAppActivity form = fillForm("记账小助手", coin);

        form.findViewById(R.id.tv_publish).performClick();
        CityTestSupport.await(form::isFinishing);
        assertEquals("发布成功", PromoteSteps.toast());
        Map<String, Object> app = published("记账小助手");
        assertEquals("每天记一笔", app.get("desc"));
        assertEquals("https://ledger.example/", app.get("url"));
        assertEquals("71", app.get("categoryId"));
        // 100 is the default first exposure option, because this case picks none.
        assertEquals("100", app.get("exposureCount"));
        assertTrue(!String.valueOf(app.get("logo")).isEmpty());
    }

    /** More than the free 100 exposures is paid for from the user's wallet: the pay popup's total and coin go out with the app. */
    @Test
    public void moreExposureIsPaidWithCoins() throws Exception {
        Map<String, Object> coin = lkbAtRate10();
        // Adds an exposure price, so picking 500 exposures makes the publish charge.
        coin.put("exposePrice", "0.02");
        PublishAppActivity form = fillForm("天气早知道", coin);
        UserBean me = payingWith100Lkb();
        RecyclerView counts = null;
        // Looks for the CITY PopularizeFragment and its exposure list. If there is none, counts
        // stays null and the wait below fails.
        for (androidx.fragment.app.Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (f instanceof PopularizeFragment && ((PopularizeFragment) f).getPopularizeType() == com.fenvetro.app.emuns.PopularizeEnums.CITY) {
                counts = f.getView().findViewById(R.id.rv_exposure_num);
            }
        }
        // Effectively final copy so the lambda can use it.
        RecyclerView cityCounts = counts;
        CityTestSupport.await(() -> PromoteSteps.row(cityCounts, 1) != null);
        // Row 1 is the 500 option.
        PromoteSteps.row(cityCounts, 1).findViewById(R.id.tv_content).performClick();

        form.findViewById(R.id.tv_publish).performClick();
        CityTestSupport.await(() -> PromoteSteps.popup(form, AppPayDialog.class) != null);
        AppPayDialog pay = PromoteSteps.popup(form, AppPayDialog.class);
        assertEquals("10.00", ((TextView) pay.findViewById(R.id.amount_text)).getText().toString());
        // the user's own balance, which the price is then taken from
        assertEquals("LKB(余额: 100)", ((TextView) pay.findViewById(R.id.coin_type_text)).getText().toString());
        ((EditText) pay.findViewById(R.id.password_input)).setText("246810");
        // Nothing is tapped after the password is typed, so payment has to proceed from the entry
        // itself.
        CityTestSupport.await(form::isFinishing);
        Map<String, Object> app = published("天气早知道");
        assertEquals("500", app.get("exposureCount"));
        assertEquals("LKB", app.get("coinType"));
        assertEquals("10.00", app.get("totalPrice"));
        // 100 − 10.00 leaves 90.00.
        assertEquals("90.00", UserRoutes.wallet(backend.Store.USERS.get(me.getUserCode()), "LKB").get("balance"));
    }

    /** A red packet is paid for at the coin's rate: 15 at rate 10 costs 1.50, charged as shown. */
    @Test
    public void aRedPacketIsPaidAtTheCoinRate() throws Exception {
        PublishAppActivity form = fillForm("菜价速查", lkbAtRate10());
        UserBean me = payingWith100Lkb();
        // Appends a lenient rule, a minimum of 1 for both amount and count, so 15 and 3 pass the
        // packet screen's check.
        backend.CityRoutes.POND_CONFIG.add(new LinkedHashMap<>(Map.of("min_cost", 1, "min_rec", 1)));

        form.findViewById(R.id.btn_add_redbag).performClick();
        com.daltero.redpacket.ui.PublishRedPacketActivity packet = Robolectric.buildActivity(
                com.daltero.redpacket.ui.PublishRedPacketActivity.class, CityTestSupport.nextStarted(form)).setup().get();
        // Sets the fields through the packet screen's binding.
        packet.binding.etRedbagMoney.setText("15");
        packet.binding.etRedbagNum.setText("3");
        packet.binding.btnPublish.performClick();
        // The form holds the event that the packet screen posted.
        CityTestSupport.await(() -> form.getRedPacketEvent() != null);

        form.findViewById(R.id.tv_publish).performClick();
        CityTestSupport.await(() -> PromoteSteps.popup(form, AppPayDialog.class) != null);
        AppPayDialog pay = PromoteSteps.popup(form, AppPayDialog.class);
        // 15 at rate 10 gives 1.50.
        assertEquals("1.50", ((TextView) pay.findViewById(R.id.amount_text)).getText().toString());
        ((EditText) pay.findViewById(R.id.password_input)).setText("246810");
        CityTestSupport.await(form::isFinishing);
        assertEquals("1.50", published("菜价速查").get("totalPrice"));
        // 100 − 1.50 leaves 98.50.
        assertEquals("98.50", UserRoutes.wallet(backend.Store.USERS.get(me.getUserCode()), "LKB").get("balance"));
    }
}
