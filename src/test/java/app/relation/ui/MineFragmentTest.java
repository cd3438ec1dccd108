/*
 * Checks the "Me" tab fragment attached to a plain FragmentActivity through commitNow. The first
 * test seeds a user and a balance through UserSession and UserRoutes and waits for the bound views
 * to show them. It then clicks the account line and two rows, checking the clipboard and which
 * activity each click starts. The second test opens the invite page from the tab and toggles the
 * skin to night and back, then checks that page's top margin. Views are read straight through the
 * fragment's and the page's binding fields.
 */
package app.relation.ui;

import static com.fenvetro.user.UserSession.await;
import static com.fenvetro.user.UserSession.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.BarUtils;
import com.fenvetro.app.ui.AppWebActivity;

import com.fenvetro.user.UserSession;
import com.fenvetro.user.ui.activity.MyWalletActivity;
import com.fenvetro.user.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.skin.SkinHelper;
import backend.UserRoutes;

/** The "Me" tab shows the signed-in user and balance, and its rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void meTabShowsProfileAndBalanceAndOpensItsRows() {
        Map<String, Object> user = UserSession.signIn("13800000071", "Mia");
        // The balance is seeded as two parts, and the tab is expected to show their sum: 12.5 + 2
        // = 14.5, rendered as "¥ 14.5".
        UserRoutes.setBalance(user, "LKT", "12.5", "2");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = MineFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        // Balance and profile load asynchronously, so each is awaited under its own label before
        // the synchronous assertions that follow.
        await("balance", () -> "¥ 14.5".contentEquals(mine.binding.tvMoney.getText()));
        await("profile", () -> "Mia".contentEquals(mine.binding.tvName.getText()));
        assertEquals("ID:" + user.get("randomId"), mine.binding.tvAccount.getText().toString());
        // A newly signed-in user is expected to be unverified, so the button shows the unverified
        // label.
        assertEquals("未认证", mine.binding.btnAuthentication.getText().toString());

        // Clicking the account line copies the bare randomId, without the "ID:" prefix the label
        // shows.
        mine.binding.tvAccount.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(user.get("randomId")), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        mine.binding.llMyWallet.performClick();
        // Each row is checked right after its own click, so every started activity is matched to
        // the row that opened it.
        nextStarted(MyWalletActivity.class);
        mine.binding.llSetting.performClick();
        nextStarted(SettingActivity.class);
    }

    /** 邀请好友 opens the invite page, whose title bar is hidden: after a switch to night and back it keeps below the status bar. */
    @Test
    public void theInvitePageKeepsBelowTheStatusBarAfterASkinSwitch() {
        UserSession.signIn("13800000072", "Leo");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = MineFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        mine.binding.llInvite.performClick();
        Intent invite = nextStarted(AppWebActivity.class);
        AppWebActivity page = Robolectric.buildActivity(AppWebActivity.class, invite).setup().get();
        // Switching to the night skin and back to the default runs the re-skin path twice; the
        // page's top margin must still equal the status bar height afterwards.
        SkinHelper.getInstance().changeSkin(SkinHelper.SKIN_INDEX_FIRST);
        SkinHelper.getInstance().changeSkin(SkinHelper.DEFAULT_SKIN_INDEX);
        assertEquals(BarUtils.getStatusBarHeight(), ((ViewGroup.MarginLayoutParams) page.binding.getRoot().getLayoutParams()).topMargin);
    }
}
