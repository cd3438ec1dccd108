package app.helper;

import com.blankj.utilcode.util.ToastUtils;

import g.g.a.c.i0;
import app.data.db.UserManager;
import app.cache.AccountCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class LoginHelper {
    public static void logout2() {
        RongIM.getInstance().logout();
        AccountCache.clearLoginInfo();
        AccountCache.clearAccountInfo();
        UserManager.getInstance().clearAll();
        g.c.a.a.c.a.i().c("/lchat_module/activity_splash_video").navigation();
    }

    public static void login(final String token, final String imUserId) {
        i0.o("LoginHelper","loginSuccess: token ***");
        i0.o("LoginHelper","loginSuccess: imUserId" + imUserId);
        RongIM.getInstance().logout();

        RongIM.connect(imUserId, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                AccountCache.setToken(token);
                AccountCache.setImUserId(imUserId);

                if (ClickGuard.getInstance().isClickBlocked()) {
                    g.c.a.a.c.a.i().c("/lchat_module/activity_audit").navigation();
                } else {
                    g.c.a.a.c.a.i().c("/lchat_module/activity_main").navigation();
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                ToastUtils.V("-登陆失败 请重试-");
                i0.o("LoginHelper","onError: connectionErrorCode" + connectionErrorCode.name());
            }
        });
    }
}
