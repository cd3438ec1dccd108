/*
 * Checks that UserManager treats as the current user the stored row whose token equals the token
 * in AccountCache. It also checks that AppDisclaimerManager answers for whoever is current at that
 * moment. Each change of account is made by setting the token first and then inserting that user's
 * row.
 */
package app.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvetro.provider.db.entity.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core.util.AccountCache;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    /**
     * Builds a bean without an id. Rows are looked up by token here.
     */
    private static UserBean user(String token, String code, String name) {
        UserBean bean = new UserBean();
        bean.setToken(token);
        bean.setUserCode(code);
        bean.setNickname(name);
        return bean;
    }

    @Test
    public void theSignedInAccountIsStoredUpdatedAndItsDisclaimersKeptPerUser() {
        AccountCache.setToken("tok-a");
        UserManager.getInstance().insert(user("tok-a", "a1", "Amy"));
        assertEquals("Amy", UserManager.getInstance().getCurrentUser().getNickname());
        assertTrue(UserManager.getInstance().isCurrentUserCode("a1"));
        assertFalse(UserManager.getInstance().isCurrentUserCode("b1"));

        // a second login with the same token updates the row rather than adding one
        UserBean again = UserManager.getInstance().findByToken("tok-a");
        again.setNickname("Amy Lee");
        UserManager.getInstance().insert(again);
        assertEquals("Amy Lee", UserManager.getInstance().getCurrentUser().getNickname());

        // The package is inserted twice. The test checks only that the entry exists afterwards,
        // not how many rows the second insert left.
        AppDisclaimerManager.getInstance().insert("com.example.game");
        AppDisclaimerManager.getInstance().insert("com.example.game");
        assertTrue(AppDisclaimerManager.getInstance().hasDisclaimer("com.example.game"));
        assertFalse(AppDisclaimerManager.getInstance().hasDisclaimer("com.example.other"));

        // another account on this device has not seen that disclaimer
        AccountCache.setToken("tok-b");
        UserManager.getInstance().insert(user("tok-b", "b1", "Ben"));
        assertEquals("Ben", UserManager.getInstance().getCurrentUser().getNickname());
        assertFalse(AppDisclaimerManager.getInstance().hasDisclaimer("com.example.game"));
    }

    @Test
    public void anUnknownTokenHasNoCurrentUser() {
        // No row has this token, so there is no current user. isCurrentUserCode() gives false
        // instead of matching any code.
        AccountCache.setToken("tok-gone");
        assertNull(UserManager.getInstance().getCurrentUser());
        assertFalse(UserManager.getInstance().isCurrentUserCode("a1"));
    }
}
