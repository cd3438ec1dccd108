/*
 * Maps UserBean to a 22-column SQLite table and back. bindValues writes each field into the bind
 * slot one above its Properties index, and readEntity reads each back from the cursor at offset
 * plus that index. createTable lays the columns out in the same order, so all three must change
 * together. Text fields are bound only when non-null and primitive fields are always bound. The
 * nested UserGradeBean is turned into JSON text by one shared Gson on write and parsed back on
 * read, and updateKeyAfterInsert copies the new row id into the entity.
 */
package com.fenvetro.provider.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvetro.provider.bean.UserGradeBean;
import com.fenvetro.provider.db.entity.UserBean;
import com.google.gson.Gson;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;

/**
 * DAO for table "USER_BEAN" (greenDAO form). The user grade is kept as JSON text.
 */
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    public static final String TABLENAME = "USER_BEAN";
    /**
     * One shared instance both writes and parses the USER_GRADE column; a Gson instance may be
     * used from several threads at once.
     */
    private static final Gson GSON = new Gson();

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column index. That index is the cursor offset in
         * readEntity and one less than the bind slot in bindValues; for example, Token is index 1
         * and slot 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property UserCode = new Property(2, String.class, "userCode", false, "USER_CODE");
        public final static Property Username = new Property(3, String.class, "username", false, "USERNAME");
        public final static Property Nickname = new Property(4, String.class, "nickname", false, "NICKNAME");
        public final static Property DisplayName = new Property(5, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        /**
         * Primitive int properties map to NOT NULL columns, since the entity can never hold null
         * for them.
         */
        public final static Property Sex = new Property(8, int.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(9, String.class, "birthday", false, "BIRTHDAY");
        public final static Property BirthdayStr = new Property(10, String.class, "birthdayStr", false, "BIRTHDAY_STR");
        public final static Property Province = new Property(11, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(12, String.class, "city", false, "CITY");
        public final static Property Area = new Property(13, String.class, "area", false, "AREA");
        public final static Property Description = new Property(14, String.class, "description", false, "DESCRIPTION");
        public final static Property RandomId = new Property(15, String.class, "randomId", false, "RANDOM_ID");
        public final static Property IsAuth = new Property(16, int.class, "isAuth", false, "IS_AUTH");
        public final static Property IsSetPayPassword = new Property(17, int.class, "isSetPayPassword", false, "IS_SET_PAY_PASSWORD");
        /**
         * Declared as String because the column holds the JSON form of UserGradeBean. A query
         * condition on it compares JSON text, not vip or level.
         */
        public final static Property UserGrade = new Property(18, String.class, "userGrade", false, "USER_GRADE");
        public final static Property CoinLogo = new Property(19, String.class, "coinLogo", false, "COIN_LOGO");
        public final static Property RewardAmount = new Property(20, String.class, "rewardAmount", false, "REWARD_AMOUNT");
        /**
         * Stored as INTEGER 1 or 0.
         */
        public final static Property FirstLogin = new Property(21, boolean.class, "firstLogin", false, "FIRST_LOGIN");
    }

    public UserBeanDao(DaoConfig config) {
        super(config);
    }

    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns appear in Properties order. Only the key is autoincrement and TOKEN has no
        // UNIQUE constraint, so keeping one row per token depends on the code that inserts or
        // replaces rows.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + //
                "\"TOKEN\" TEXT," + //
                "\"USER_CODE\" TEXT," + //
                "\"USERNAME\" TEXT," + //
                "\"NICKNAME\" TEXT," + //
                "\"DISPLAY_NAME\" TEXT," + //
                "\"AVATAR\" TEXT," + //
                "\"PHONE\" TEXT," + //
                "\"SEX\" INTEGER NOT NULL," + //
                "\"BIRTHDAY\" TEXT," + //
                "\"BIRTHDAY_STR\" TEXT," + //
                "\"PROVINCE\" TEXT," + //
                "\"CITY\" TEXT," + //
                "\"AREA\" TEXT," + //
                "\"DESCRIPTION\" TEXT," + //
                "\"RANDOM_ID\" TEXT," + //
                "\"IS_AUTH\" INTEGER NOT NULL," + //
                "\"IS_SET_PAY_PASSWORD\" INTEGER NOT NULL," + //
                "\"USER_GRADE\" TEXT," + //
                "\"COIN_LOGO\" TEXT," + //
                "\"REWARD_AMOUNT\" TEXT," + //
                "\"FIRST_LOGIN\" INTEGER NOT NULL" + ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored user row; nothing here copies rows out first.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Statements are reused, so clearing first stops a null field from keeping the previous
        // entity's value in its slot. Unbound slots are written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(3, userCode);
        }
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(6, displayName);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
        // Primitive fields are bound unconditionally, so an unset sex is stored as 0.
        stmt.bindLong(9, entity.getSex());
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(10, birthday);
        }
        String birthdayStr = entity.getBirthdayStr();
        if (birthdayStr != null) {
            stmt.bindString(11, birthdayStr);
        }
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(12, province);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(13, city);
        }
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(14, area);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(15, description);
        }
        String randomId = entity.getRandomId();
        if (randomId != null) {
            stmt.bindString(16, randomId);
        }
        // Both flags are 0 when never set and are stored that way.
        stmt.bindLong(17, entity.getIsAuth());
        stmt.bindLong(18, entity.getIsSetPayPassword());
        // A null grade leaves slot 19 NULL. Otherwise Gson writes the object under its field
        // names, so vip 2 and level 5 become {"vip":2,"level":5}. Renaming those fields would make
        // older rows read back with 0.
        UserGradeBean userGrade = entity.getUserGrade();
        if (userGrade != null) {
            stmt.bindString(19, GSON.toJson(userGrade));
        }
        String coinLogo = entity.getCoinLogo();
        if (coinLogo != null) {
            stmt.bindString(20, coinLogo);
        }
        String rewardAmount = entity.getRewardAmount();
        if (rewardAmount != null) {
            stmt.bindString(21, rewardAmount);
        }
        // The boolean becomes 1 for true and 0 for false, matching the NOT NULL INTEGER column.
        stmt.bindLong(22, entity.isFirstLogin() ? 1L : 0L);
    }

    /**
     * Same bindings for the platform SQLiteStatement, so any column change must be made in both
     * overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(3, userCode);
        }
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(6, displayName);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
        stmt.bindLong(9, entity.getSex());
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(10, birthday);
        }
        String birthdayStr = entity.getBirthdayStr();
        if (birthdayStr != null) {
            stmt.bindString(11, birthdayStr);
        }
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(12, province);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(13, city);
        }
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(14, area);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(15, description);
        }
        String randomId = entity.getRandomId();
        if (randomId != null) {
            stmt.bindString(16, randomId);
        }
        stmt.bindLong(17, entity.getIsAuth());
        stmt.bindLong(18, entity.getIsSetPayPassword());
        // Must produce the same JSON text as the other overload, so rows read back alike whichever
        // path wrote them.
        UserGradeBean userGrade = entity.getUserGrade();
        if (userGrade != null) {
            stmt.bindString(19, GSON.toJson(userGrade));
        }
        String coinLogo = entity.getCoinLogo();
        if (coinLogo != null) {
            stmt.bindString(20, coinLogo);
        }
        String rewardAmount = entity.getRewardAmount();
        if (rewardAmount != null) {
            stmt.bindString(21, rewardAmount);
        }
        stmt.bindLong(22, entity.isFirstLogin() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset plus 0; a NULL key reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument readEntity, so the column
        // mapping lives in one place.
        UserBean entity = new UserBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // The offset is where this entity's columns begin in the cursor row, so column i is read
        // at offset + i. Nullable columns are checked first, so a NULL reads as null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDisplayName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Read with no null check because the column is NOT NULL.
        entity.setSex(cursor.getInt(offset + 8));
        entity.setBirthday(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBirthdayStr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProvince(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCity(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setArea(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDescription(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRandomId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsAuth(cursor.getInt(offset + 16));
        entity.setIsSetPayPassword(cursor.getInt(offset + 17));
        // Parses the JSON back into a new UserGradeBean. Keys missing from the text leave vip or
        // level at 0, and text that is not valid JSON makes Gson throw JsonSyntaxException, which
        // fails the whole read.
        entity.setUserGrade(cursor.isNull(offset + 18) ? null : GSON.fromJson(cursor.getString(offset + 18), UserGradeBean.class));
        entity.setCoinLogo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRewardAmount(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Any nonzero stored value reads as true; the column holds 1 or 0, as bound above.
        entity.setFirstLogin(cursor.getShort(offset + 21) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // Copies the new row id into the entity so a later update or delete of the same object
        // targets this row; the returned id is the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserBean entity) {
        // There is no null check here, so a null entity throws NullPointerException. A non-null id
        // means the entity has been stored or given a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write values back into existing entity objects, as in
        // update and refresh.
        return true;
    }

}
