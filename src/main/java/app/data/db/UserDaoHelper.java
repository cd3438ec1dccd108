/*
 * Exposes one shared store for user rows, built when the class loads, so the database session must
 * already exist at that point.
 */
package app.data.db;

import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.gen.UserBeanDao;

public class UserDaoHelper {
    private static volatile UserDaoHelper instance = new UserDaoHelper();

    public static UserDaoHelper getInstance() {
        return instance;
    }

    private BaseDaoHelper<UserBean> store;

    private UserDaoHelper() {
        Class clazz = UserBean.class;
        UserBeanDao dao = DatabaseManager.getInstance().getSession().getUserBeanDao();
        store = new BaseDaoHelper<>(clazz, dao);
    }

    public BaseDaoHelper<UserBean> getStore(){
        return store;
    }
}
