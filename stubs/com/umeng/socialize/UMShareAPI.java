// Stand-in for Umeng share (com.umeng.socialize), not served here. There is no WeChat here:
// getPlatformInfo answers at once (on the main thread) with a fixed stand-in profile, as if the
// user signed in: openid / unionid / accessToken / refreshToken / expires_in / name / iconurl.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action code getPlatformInfo reports. */
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            Map<String, String> data = new HashMap<>();
            data.put("openid", "standin-openid");
            data.put("unionid", "standin-unionid");
            data.put("uid", "standin-unionid");
            data.put("accessToken", "standin-access-token");
            data.put("refreshToken", "standin-refresh-token");
            data.put("expires_in", "7200");
            data.put("name", "微信用户");
            data.put("iconurl", "");
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
