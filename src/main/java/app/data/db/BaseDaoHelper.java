/*
 * Wraps a greenDAO session and one entity's DAO into a generic helper for a single entity type,
 * offering load, query, insert, update and delete. deleteAll, insertAll, delete and update go
 * through the shared session and return false instead of throwing: they catch the exception and
 * print it. insert goes through the entity DAO and maps its row id result to a boolean.
 */
package app.data.db;

import java.util.List;

import app.dao.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * @description : 封装增删改查
 */
public class BaseDaoHelper<T> {
    private Class<T> entityClass;
    private AbstractDao<T, Long> dao;
    /**
     * Read once when the helper is built, so the helper stays bound to whatever session
     * DatabaseManager held at that moment.
     */
    private DaoSession session = DatabaseManager.getInstance().getSession();


    public BaseDaoHelper(Class<T> clazz, AbstractDao<T, Long> dao) {
        this.entityClass = clazz;
        this.dao = dao;
    }


    public boolean deleteAll() {
        try {
            session.deleteAll(entityClass);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean insertAll(final List<T> list) {
        try {
            // All inserts run in one transaction, so an exception on any element propagates out of
            // runInTx without committing the batch, and the method returns false.
            session.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (T user : list) {
                        session.insert(user);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public List<T> loadAll() {
        return session.loadAll(entityClass);
    }

    public boolean delete(T user) {
        try {
            session.delete(user);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public T loadByKey(long key) {
        return session.load(entityClass, key);
    }

    public List<T> queryRaw(String where, String[] params) {
        return session.queryRaw(entityClass, where, params);
    }

    public List<T> queryList(WhereCondition where, WhereCondition... whereConditions) {
        // The first condition is required, and any further conditions are combined with it using
        // AND.
        return session.queryBuilder(entityClass).where(where, whereConditions).list();
    }

    public T queryUnique(WhereCondition where, WhereCondition... whereConditions) {
        return session.queryBuilder(entityClass).where(where, whereConditions).unique();
    }

    public boolean insert(T user) {
        // Compares the returned row id with -1 to decide success.
        return dao.insert(user) != -1;
    }

    public boolean update(T user) {
        try {
            session.update(user);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
