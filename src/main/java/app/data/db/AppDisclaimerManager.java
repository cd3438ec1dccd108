/*
 * Records which application ids have already shown their disclaimer to each logged-in user,
 * storing one row per pair of application id and user. hasDisclaimer looks for a row matching both
 * the id and the current user's id. insert adds a row only when the id is non-empty and no
 * matching row exists, so repeated calls leave a single record. Both methods resolve the current
 * user through UserManager from the cached token.
 */
package app.data.db;

import com.fenvetro.provider.db.entity.AppDisclaimeBean;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.gen.AppDisclaimeBeanDao;

import com.blankj.utilcode.util.ObjectUtils;

public class AppDisclaimerManager {
    /**
     * Built when the class loads, so DatabaseManager.init must already have run; otherwise
     * getSession() is null and the DAO lookup in the constructor throws.
     */
    private static final AppDisclaimerManager instance = new AppDisclaimerManager();
    private BaseDaoHelper<AppDisclaimeBean> store;

    public AppDisclaimerManager() {
        Class clazz = AppDisclaimeBean.class;
        AppDisclaimeBeanDao dao = DatabaseManager.getInstance().getSession().getAppDisclaimeBeanDao();
        store = new BaseDaoHelper(clazz, dao);
    }

    public static AppDisclaimerManager getInstance() {
        return instance;
    }

    /**
     * 是否提示过免责声明
     *
     * @param applicationId 匹配签名(applicationId)
     * @return true提示过，false没有提示过
     */
    public boolean hasDisclaimer(String applicationId) {
        UserBean userBean = UserManager.getInstance().getCurrentUser();
        AppDisclaimeBean disclaimeBean = store.queryUnique(
                AppDisclaimeBeanDao.Properties.ApplicationId.eq(applicationId),
                AppDisclaimeBeanDao.Properties.UserId.eq(userBean.getId())
        );
        return disclaimeBean != null;
    }

    /**
     * @param applicationId 添加免责声明的applicationId
     */
    public void insert(String applicationId) {
        if (ObjectUtils.isEmpty(applicationId)) {
            return;
        }
        // Checked first, so a second call for the same id and user adds no duplicate row.
        if (hasDisclaimer(applicationId)) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getCurrentUser();
        AppDisclaimeBean disclaimerBean = new AppDisclaimeBean();
        disclaimerBean.setApplicationId(applicationId);
        // The user is linked as an object, not by copying its id here.
        disclaimerBean.setUserBean(userBean);
        store.insert(disclaimerBean);
    }


}
