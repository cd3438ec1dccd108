/*
 * Keeps logged-in user records, keyed by the token held in the account cache. getCurrentUser looks
 * up the row for the cached token. When no row exists, it shows a short message, logs out, and
 * still returns the empty result to its caller. isCurrentUserCode builds on getCurrentUser, so it
 * can trigger the same logout. insert works as an upsert for the cached token.
 */
package app.data.db;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.gen.UserBeanDao;

import core.util.AccountCache;
import app.helper.LoginHelper;
import com.blankj.utilcode.util.ObjectUtils;

public class UserManager {
    private static final String TAG = "UserDaoUtils";
    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    private BaseDaoHelper<UserBean> store;

    public UserManager() {
        Class clazz = UserBean.class;
        UserBeanDao dao = DatabaseManager.getInstance().getSession().getUserBeanDao();
        store = new BaseDaoHelper<>(clazz, dao);
    }


    public void clearAll() {
        store.deleteAll();
    }

    /**
     * 获取缓存的登录用户
     * @return 登录用户
     */
    public UserBean getCurrentUser(){
        UserBean userBean = findByToken(AccountCache.getToken());
        if (ObjectUtils.isEmpty(userBean)) {
            ToastUtils.showShort("用户数据过期");
            LoginHelper.logout();
        }
        return userBean;
    }

    /**
     * 判断操作者是否是当前的操作者
     * @param userCode 操作者
     */
    public boolean isCurrentUserCode(String userCode) {
        UserBean userBean = getCurrentUser();
        if(userBean != null){
            // When no current user is found, the method returns false rather than comparing.
            return userCode.equals(userBean.getUserCode());
        }
        return false;
    }

    public void delete(UserBean user) {
        store.delete(user);
    }

    public UserBean findByToken(String token) {
        // Returns null when no row has this token.
        return store.queryUnique(UserBeanDao.Properties.Token.eq(token));
    }

    public void updateUser(UserBean userBean){
        store.update(userBean);
    }

    /**
     * 插入当前登录账号信息
     */
    public void insert(UserBean userBean){
        // Matches on the cached token, not on the bean's own token. When a row exists, its id is
        // copied onto the new bean, so update overwrites that row instead of adding a second one.
        UserBean saved = findByToken(AccountCache.getToken());
        if(saved != null){
            userBean.setId(saved.getId());
            updateUser(userBean);
        } else {
            store.insert(userBean);
        }
    }

}
