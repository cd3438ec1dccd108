/*
 * Ends and starts the user's session across the RongIM client, the cached account data and
 * navigation. logout disconnects RongIM, clears the login and account data in AccountCache and
 * UserManager, then opens the splash video screen. login first drops any existing RongIM session,
 * then connects with imUserId. Only on success does it store both tokens and open the main or
 * audit screen, depending on ClickGuard. On failure nothing is stored and a toast asks the user to
 * retry.
 */
package app.helper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.data.db.UserManager;
import core.util.AccountCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class LoginHelper {
    public static void logout() {
        RongIM.getInstance().logout();
        AccountCache.clearLoginInfo();
        AccountCache.clearAccountInfo();
        UserManager.getInstance().clearAll();
        // Navigation comes last, so the splash screen starts after all login data is cleared.
        ARouter.getInstance().build("/lchat_module/activity_splash_video").navigation();
    }

    public static void login(final String token, final String imUserId) {
        LogUtils.dTag("LoginHelper","loginSuccess: token ***");
        LogUtils.dTag("LoginHelper","loginSuccess: imUserId" + imUserId);
        // Ends any earlier IM session so the connect below starts fresh.
        RongIM.getInstance().logout();

        // imUserId is the value passed to connect, and on success it is stored as the Rong token.
        RongIM.connect(imUserId, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                // Tokens are saved only here, after the IM connection succeeds, so a failed
                // connect leaves AccountCache unchanged.
                AccountCache.setToken(token);
                AccountCache.setRongToken(imUserId);

                // ClickGuard's flag picks the destination: set sends the user to the audit screen,
                // clear to the main screen.
                if (ClickGuard.getInstance().isClickBlocked()) {
                    ARouter.getInstance().build("/lchat_module/activity_audit").navigation();
                } else {
                    ARouter.getInstance().build("/lchat_module/activity_main").navigation();
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                // Nothing retries here; the user has to start the login again.
                ToastUtils.showShort("-登陆失败 请重试-");
                LogUtils.dTag("LoginHelper","onError: connectionErrorCode" + connectionErrorCode.name());
            }
        });
    }
}
