/*
 * Drives the profile editor end to end under Robolectric. The test signs a user in, opens the edit
 * screen through its ARouter path, and builds each started activity from the intent that
 * nextStarted returns. The map returned by signIn is read after each save to check the stored
 * nickname and sex. Order matters: the nickname is saved before the pause and resume that brings
 * the edit screen back. The sex popup's list is laid out by hand before its rows can be clicked.
 */
package com.fenvetro.user.ui.activity;

import static com.fenvetro.user.UserSession.await;
import static com.fenvetro.user.UserSession.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.user.R;
import com.fenvetro.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/** Edit profile (nickname, sex). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void nicknameAndSexAreSavedAndShown() {
        Map<String, Object> user = UserSession.signIn("13800000121", "Li");
        ARouter.getInstance().build("/user_module/activity_edit_info").navigation(RuntimeEnvironment.getApplication());
        // navigation() only records the start request, so the activity is built here from the
        // recorded intent and receives whatever extras the route added.
        ActivityController<EditInfoActivity> controller = Robolectric.buildActivity(EditInfoActivity.class, nextStarted(EditInfoActivity.class)).setup();
        EditInfoActivity edit = controller.get();
        await("profile", () -> "Li".contentEquals(edit.binding.m.getText()));
        assertEquals("男", edit.binding.p.getText().toString());

        edit.binding.f.performClick();
        Intent nameIntent = nextStarted(EditNikeNameActivity.class);
        assertEquals("Li", nameIntent.getStringExtra("key_title"));
        EditNikeNameActivity name = Robolectric.buildActivity(EditNikeNameActivity.class, nameIntent).setup().get();
        // An empty nickname is tried first, and the save must be refused with the empty-nickname
        // toast while the screen stays open.
        name.binding.etNickname.setText("");
        name.binding.btnSave.performClick();
        assertEquals("请输入昵称", UserSession.lastToast());
        name.binding.etNickname.setText("小李飞刀");
        name.binding.btnSave.performClick();
        await("saved", name::isFinishing);
        assertEquals("小李飞刀", user.get("nickname"));

        // Pausing and resuming the edit screen returns it to the foreground after the nickname
        // screen closed, and the wait below expects the new name to appear there.
        controller.pause().resume();
        await("new nickname", () -> "小李飞刀".contentEquals(edit.binding.m.getText()));

        edit.binding.i.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView sexes = edit.findViewById(R.id.recycler_view);
        // The popup's list gets no layout pass on its own in the test, so it is measured and laid
        // out at 1080 by 1920 to create row views; without this, getChildAt(1) is null.
        sexes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sexes.layout(0, 0, 1080, 1920);
        sexes.getChildAt(1).findViewById(R.id.ll_item).performClick();
        // The stored sex is compared with Integer.valueOf(0), so the record must hold an Integer
        // and not a Long for the wait to end.
        await("sex saved", () -> Integer.valueOf(0).equals(user.get("sex")));
        await("sex shown", () -> "女".contentEquals(edit.binding.p.getText()));

        edit.binding.j.performClick();
        ShadowLooper.idleMainLooper();
        UserSession.laidOut(UserSession.lastById(edit, R.id.recycler_view)).getChildAt(1).findViewById(R.id.ll_item).performClick();
        // Only the start of the picture selector is checked, and its intent is consumed without
        // building that screen.
        nextStarted(com.luck.picture.lib.PictureSelectorWeChatStyleActivity.class);
    }
}
