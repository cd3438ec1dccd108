/*
 * Gives each session its own access to the two DAOs. The constructor copies each DaoConfig out of
 * the map supplied by DaoMaster and gives the copy an identity scope of the requested type. It
 * then builds the DAO on that copy, so every session gets its own entity cache. registerDao links
 * each entity class to its DAO in the base session. clear empties both caches without touching the
 * database.
 */
package app.dao;

import com.fenvetro.provider.db.entity.AppDisclaimeBean;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.gen.AppDisclaimeBeanDao;
import com.fenvetro.provider.gen.UserBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig appDisclaimeBeanDaoConfig;
    private final DaoConfig userBeanDaoConfig;

    private final AppDisclaimeBeanDao appDisclaimeBeanDao;
    private final UserBeanDao userBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
        super(db);

        // Cloning keeps initIdentityScope from changing the config held in DaoMaster's map, which
        // other sessions share.
        appDisclaimeBeanDaoConfig = map.get(AppDisclaimeBeanDao.class).clone();
        appDisclaimeBeanDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = map.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        appDisclaimeBeanDao = new AppDisclaimeBeanDao(appDisclaimeBeanDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);

        // Registration lets the base session's generic methods find the right DAO from an entity's
        // class.
        registerDao(AppDisclaimeBean.class, appDisclaimeBeanDao);
        registerDao(UserBean.class, userBeanDao);
    }

    /**
     * After this, the next load of any key reads from the database instead of returning a
     * previously cached object.
     */
    public void clear() {
        appDisclaimeBeanDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
    }

    public AppDisclaimeBeanDao getAppDisclaimeBeanDao() {
        return appDisclaimeBeanDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

}
