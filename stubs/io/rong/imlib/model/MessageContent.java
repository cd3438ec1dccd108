// Stand-in for RongCloud IMLib (io.rong.imlib): base of every message body. Subclasses encode
// themselves to JSON bytes and are Parcelable; the sender's UserInfo and burn-after-read settings
// travel in the JSON under "user" / "isBurnAfterRead" / "burnDuration".
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private boolean destruct;
    private long destructTime;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            if (!TextUtils.isEmpty(userInfo.getName())) {
                json.put("name", userInfo.getName());
            }
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
            if (!TextUtils.isEmpty(userInfo.getExtra())) {
                json.put("extra", userInfo.getExtra());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        String id = json.optString("id");
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String portrait = json.optString("portrait");
        UserInfo info = new UserInfo(id, json.optString("name"),
                TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
        info.setExtra(json.optString("extra", null));
        return info;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }
}
