/*
 * Maps AppDisclaimeBean to a three-column SQLite table: an autoincrement key, the application id
 * and the user's row id. Writes go through bindValues, which binds fields by column position.
 * Reads go through readEntity, which pulls the same positions from a cursor starting at an offset,
 * so both must follow the column order in Properties and createTable. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity so later updates and deletes find the
 * row.
 */
package com.fenvetro.provider.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvetro.provider.db.entity.AppDisclaimeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;

/**
 * DAO for table "APP_DISCLAIME_BEAN" (greenDAO form).
 */
public class AppDisclaimeBeanDao extends AbstractDao<AppDisclaimeBean, Long> {

    public static final String TABLENAME = "APP_DISCLAIME_BEAN";

    /**
     * Properties of entity AppDisclaimeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position. It is the cursor offset in
         * readEntity and one less than the bind slot in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ApplicationId = new Property(1, String.class, "applicationId", false, "APPLICATION_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
    }

    public AppDisclaimeBeanDao(DaoConfig config) {
        super(config);
    }

    public AppDisclaimeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No unique index covers application and user, so keeping one row per pair depends on
        // callers querying before they insert.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_DISCLAIME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + //
                "\"APPLICATION_ID\" TEXT," + //
                "\"USER_ID\" INTEGER" + ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_DISCLAIME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppDisclaimeBean entity) {
        // Statements are reused between entities. Clearing first keeps a null field from carrying
        // over the previous entity's value, and unbound slots are written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so the insert stores NULL and SQLite assigns the next
        // key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String applicationId = entity.getApplicationId();
        if (applicationId != null) {
            stmt.bindString(2, applicationId);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement; the two overloads must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppDisclaimeBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String applicationId = entity.getApplicationId();
        if (applicationId != null) {
            stmt.bindString(2, applicationId);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppDisclaimeBean readEntity(Cursor cursor, int offset) {
        AppDisclaimeBean entity = new AppDisclaimeBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppDisclaimeBean entity, int offset) {
        // Offsets 0, 1 and 2 follow the column order. Each column is checked for NULL first, so a
        // NULL reads back as null rather than 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApplicationId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppDisclaimeBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppDisclaimeBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppDisclaimeBean entity) {
        // Unlike getKey, there is no null check here, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write values back into existing entity objects, as in
        // update and refresh.
        return true;
    }

}
