/*
 * Opens the membership level screen through its ARouter path for a freshly signed-in user. It
 * checks the texts the page builds from the level data: perk counts, transfer and exchange
 * charges, and glory and invite progress toward the next level. The first test also checks that
 * the recharge button starts the recharge screen. The second swipes the level banner to the next
 * item and checks that its rates are shown as percentages with one decimal.
 */
package com.fenvetro.user.ui.activity;

import static com.fenvetro.user.UserSession.await;
import static com.fenvetro.user.UserSession.nextStarted;
import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The membership level page shows the user's level, its perks and the next level's targets. */
@RunWith(RobolectricTestRunner.class)
public class LevelMemberShipTest {

    @Test
    public void levelPageShowsPerksAndProgress() {
        UserSession.signIn("13800000131", "Gao");
        // ARouter only starts the activity; nextStarted then picks up that intent so Robolectric
        // can build the screen with the routed extras.
        ARouter.getInstance().build("/user_module/activity_level_member_ship").navigation(RuntimeEnvironment.getApplication());
        LevelMemberShipActivity screen = Robolectric.buildActivity(LevelMemberShipActivity.class,
                nextStarted(LevelMemberShipActivity.class)).setup().get();
        // Level data arrives asynchronously, so the test waits for the current-level line before
        // reading any other text.
        await("level", () -> "当前等级：L0".contentEquals(screen.binding.tvCurrentLevel.getText()));
        // At L0 the exchange line shows a plain label instead of a percentage.
        assertEquals("不可兑换", screen.binding.tvExchangeCharge.getText().toString());
        assertEquals("抢红包次数\n终身3次", screen.binding.tvRedPacketTimes.getText().toString());
        assertEquals("转账手续费\n1.0%", screen.binding.tvTransferCharge.getText().toString());
        // Progress values are shown as current/target, for example 30 of 100 for glory and 2 of 5
        // for valid invites.
        assertEquals("30/100", screen.binding.tvGloryNum.getText().toString());
        assertEquals("有效邀请需达到5人", screen.binding.tvInviteRequire.getText().toString());
        assertEquals("2/5", screen.binding.tvInviteNum.getText().toString());

        screen.binding.btnRecharge.performClick();
        // nextStarted is used here only as the check that the recharge click started
        // RechargeActivity.
        nextStarted(RechargeActivity.class);
    }

    @Test
    public void swipingToL1ShowsItsChargesAsCleanPercentages() {
        UserSession.signIn("13800000132", "Hu");
        ARouter.getInstance().build("/user_module/activity_level_member_ship").navigation(RuntimeEnvironment.getApplication());
        LevelMemberShipActivity screen = Robolectric.buildActivity(LevelMemberShipActivity.class,
                nextStarted(LevelMemberShipActivity.class)).setup().get();
        await("level", () -> "当前等级：L0".contentEquals(screen.binding.tvCurrentLevel.getText()));

        // L1 charges 0.009 for transfers and 0.05 for exchanges
        screen.binding.banner.setCurrentItem(1);
        // Perks for the swiped-to level are filled in after the page change, so the test waits on
        // one of them first.
        await("L1 perks", () -> "抢红包次数\n每月10次".contentEquals(screen.binding.tvRedPacketTimes.getText()));
        // The rate is multiplied by 100 and shown with one decimal: 0.009 gives 0.9% and 0.05
        // gives 5.0%.
        assertEquals("转账手续费\n0.9%", screen.binding.tvTransferCharge.getText().toString());
        assertEquals("兑换手续费\n5.0%", screen.binding.tvExchangeCharge.getText().toString());
    }
}
