/*
 * Holds the app's single greenDAO session over the SQLite file appdata.db. init must be called
 * with a Context before any caller uses getSession, because the session stays null until then.
 * closeAll closes the open helper first, then clears and drops the session. After that getSession
 * returns null until init runs again.
 */
package app.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.dao.DaoMaster;
import app.dao.DaoSession;

public class DatabaseManager {
    private static final String DB_NAME = "appdata.db";
    /**
     * The holder class defers creating the instance until getInstance first reads it.
     */
    public static final class SingletonHolder {
        private static final DatabaseManager instance = new DatabaseManager();

        private SingletonHolder() {
        }

        public static DatabaseManager getInstance() {
            return instance;
        }
    }


    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private DaoSession daoSession;
    private DaoMaster.DropAllOpenHelper helper;

    public void init(Context context) {
        helper = new DaoMaster.DropAllOpenHelper(context, DB_NAME, null);
        // Asking for a writable database here opens or creates the file at once rather than on the
        // first query.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public void closeAll() {
        closeHelper();
        closeSession();
    }

    public void closeSession() {
        if(daoSession != null){
            daoSession.clear();
            daoSession = null;
        }
    }

    public void closeHelper() {
        SQLiteOpenHelper openHelper = helper;
        if (openHelper != null) {
            openHelper.close();
            helper = null;
        }
    }

    public DaoSession getSession() {
        return daoSession;
    }

}
