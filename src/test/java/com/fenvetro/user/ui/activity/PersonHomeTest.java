/*
 * Checks that the signed-in user's own home page, opened through its ARouter path, shows the name,
 * random ID and description line. It also checks the counts after one other user both follows and
 * visits this user: one fan, no follows and one visitor.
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

import java.util.Map;

import backend.ChatRoutes;
import backend.UserRoutes;

/** My home page shows my header and the follow / fans / visitor counts. */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeTest {

    @Test
    public void homePageShowsHeaderAndCounts() {
        Map<String, Object> fan = UserRoutes.addUser("13800000082", "union-82", "Fan");
        Map<String, Object> me = UserSession.signIn("13800000081", "Owner");
        // The other user follows this user, giving 1 fan; this user follows nobody, giving 0
        // follows.
        ChatRoutes.follow((String) fan.get("userCode"), (String) me.get("userCode"));
        // One visit from the other user gives a visitor count of 1.
        UserRoutes.visit((String) fan.get("userCode"), (String) me.get("userCode"));
        ARouter.getInstance().build("/user_module/activity_person_home").withString("id", (String) me.get("userCode"))
                .navigation(RuntimeEnvironment.getApplication());
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, nextStarted(PersonHomeActivity.class)).setup().get();
        // The header and the counts load separately, so each has its own wait.
        await("header", () -> "Owner".contentEquals(home.binding.nameText.getText()));
        assertEquals("ID:" + me.get("randomId"), home.binding.idText.getText().toString());
        // The description line shows this fixed text for the freshly signed-in user.
        assertEquals("本宝宝暂时没有想好签名是啥…", home.binding.descriptionText.getText().toString());
        await("counts", () -> "1".contentEquals(home.binding.fansCountText.getText()));
        assertEquals("0", home.binding.attentionCountText.getText().toString());
        assertEquals("1", home.binding.visitorCountText.getText().toString());
    }
}
