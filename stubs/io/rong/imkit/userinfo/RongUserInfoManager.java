// Stand-in for RongCloud IMKit (io.rong.imkit): user info cache; a cache miss asks the app's
// UserInfoProvider (keeping the answer when the provider was set with isCacheUserInfo); observers
// hear of each user info put in the cache.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new HashMap<>();
    private UserDataProvider.UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private final List<UserDataObserver> observers = new CopyOnWriteArrayList<>();

    /** Told when a user's info arrives in the cache. */
    public interface UserDataObserver {
        void onUserUpdate(UserInfo info);
    }

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public synchronized UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo info = users.get(userId);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                users.put(userId, info);
            }
        }
        return info;
    }

    public void refreshUserInfoCache(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            synchronized (this) {
                users.put(info.getUserId(), info);
            }
            for (UserDataObserver observer : observers) {
                observer.onUserUpdate(info);
            }
        }
    }

    public void addUserDataObserver(UserDataObserver observer) {
        observers.add(observer);
    }

    public void removeUserDataObserver(UserDataObserver observer) {
        observers.remove(observer);
    }

    /** There are no groups in the stand-in IM. */
    public Group getGroupInfo(String groupId) {
        return null;
    }

}
