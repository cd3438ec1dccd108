/*
 * Sets up the greenDAO database for the two entity tables and hands out sessions over it. Building
 * a DaoMaster registers a config for each DAO class against schema version 2, and newSession
 * passes that shared config map to a new DaoSession. The nested open helpers create both tables on
 * first open. The two concrete helpers answer any version change by dropping both tables and
 * recreating them empty. newDevSession chains these steps: open a writable database through
 * DevOpenHelper, wrap it in a DaoMaster and return a default session.
 */
package app.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenvetro.provider.gen.AppDisclaimeBeanDao;
import com.fenvetro.provider.gen.UserBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to both the base class and the open helpers. Raising it makes an existing database go
     * through onUpgrade, which with the helpers here wipes both tables.
     */
    public static final int SCHEMA_VERSION = 2;

    
    /**
     * Wraps the raw Android database in greenDAO's StandardDatabase adapter, then delegates to the
     * Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession looks up each config in daoConfigMap by DAO class. A DAO not registered here
        // would make that lookup return null, and the clone call there would fail.
        registerDaoClass(AppDisclaimeBeanDao.class);
        registerDaoClass(UserBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses a session-wide identity scope, so repeated loads of one key
        // return the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    
    /**
     * Fixes the schema version and creates the tables; subclasses must supply onUpgrade.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // With ifNotExists false, the CREATE statements run unguarded on a fresh database.
            createAllTables(db, false);
        }
    }

    
    /**
     * Every version change drops both tables and rebuilds them empty, so stored rows are lost.
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // Dropping with ifExists true means a table absent from the old schema does not abort
            // the upgrade.
            dropAllTables(db, true);
            onCreate(db);
        }

    }

    /**
     * Like DevOpenHelper: an upgrade drops all tables and creates them again.
     */
    public static class DropAllOpenHelper extends OpenHelper {

        public DropAllOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Creates the AppDisclaimeBean table, then the UserBean table, passing ifNotExists to each
     * DAO.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AppDisclaimeBeanDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AppDisclaimeBeanDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the file, running onCreate or onUpgrade if needed, before the
        // DaoMaster wraps it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

}
