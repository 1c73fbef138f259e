/*
 * Maps UserInfo objects to a fourteen-column SQLite table with greenDAO's AbstractDao: an
 * autoincrement _id key, eleven TEXT columns, an INTEGER column and a REAL column. Each column's
 * position is fixed by the ordinal in Properties, and the CREATE TABLE statement, both bindValues
 * overloads and both readEntity methods all follow that same order. Writing goes entity →
 * bindValues → prepared statement, reading goes cursor → readEntity → entity, and after an insert
 * updateKeyAfterInsert stores the generated id. Every non-key column is nullable, so nulls are
 * carried both ways: unbound on write, tested with isNull on read.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make _id the primary key; for every property, the bind index
         * is ordinal + 1 and the cursor column is offset + ordinal, so Email (ordinal 6) binds at
         * 7 and reads at offset + 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The string in the last argument is the SQL column name and must match createTable; the
         * third is the Java property name.
         */
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
        public final static Property Email = new Property(6, String.class, "email", false, "EMAIL");
        public final static Property HeadPicMax = new Property(7, String.class, "headPicMax", false, "HEAD_PIC_MAX");
        public final static Property UserSign = new Property(8, String.class, "userSign", false, "USER_SIGN");
        public final static Property IdentityTypeCode = new Property(9, String.class, "identityTypeCode", false, "IDENTITY_TYPE_CODE");
        public final static Property IdentityId = new Property(10, String.class, "identityId", false, "IDENTITY_ID");
        public final static Property HkAddress = new Property(11, String.class, "hkAddress", false, "HK_ADDRESS");
        /**
         * An Integer property kept in an INTEGER column; it is written with bindLong and read back
         * with getInt.
         */
        public final static Property IntegralRemaining = new Property(12, Integer.class, "integralRemaining", false, "INTEGRAL_REMAINING");
        /**
         * A Double property kept in a REAL column; it is written with bindDouble and read with
         * getDouble.
         */
        public final static Property Recharge = new Property(13, Double.class, "recharge", false, "RECHARGE");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals; inserting a column in the
        // middle shifts every later bind index and cursor offset.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERNAME\" TEXT," + // 1: username
                "\"PASSWORD\" TEXT," + // 2: password
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"NAME\" TEXT," + // 4: name
                "\"MOBILE\" TEXT," + // 5: mobile
                "\"EMAIL\" TEXT," + // 6: email
                "\"HEAD_PIC_MAX\" TEXT," + // 7: headPicMax
                "\"USER_SIGN\" TEXT," + // 8: userSign
                "\"IDENTITY_TYPE_CODE\" TEXT," + // 9: identityTypeCode
                "\"IDENTITY_ID\" TEXT," + // 10: identityId
                "\"HK_ADDRESS\" TEXT," + // 11: hkAddress
                "\"INTEGRAL_REMAINING\" INTEGER," + // 12: integralRemaining
                "\"RECHARGE\" REAL);"); // 13: recharge
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // The statement may serve many entities, so clearing first makes every field that is null
        // below bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id as NULL, so an insert gets the next AUTOINCREMENT value; a set
            // id writes that exact key.
            stmt.bindLong(1, id);
        }
 
        // Each nullable field is bound only when non-null, at its ordinal + 1; for example
        // username (ordinal 1) goes to index 2.
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String headPicMax = entity.getHeadPicMax();
        if (headPicMax != null) {
            stmt.bindString(8, headPicMax);
        }
 
        String userSign = entity.getUserSign();
        if (userSign != null) {
            stmt.bindString(9, userSign);
        }
 
        String identityTypeCode = entity.getIdentityTypeCode();
        if (identityTypeCode != null) {
            stmt.bindString(10, identityTypeCode);
        }
 
        String identityId = entity.getIdentityId();
        if (identityId != null) {
            stmt.bindString(11, identityId);
        }
 
        String hkAddress = entity.getHkAddress();
        if (hkAddress != null) {
            stmt.bindString(12, hkAddress);
        }
 
        Integer integralRemaining = entity.getIntegralRemaining();
        if (integralRemaining != null) {
            // The Integer unboxes and widens to long, so any int value fits.
            stmt.bindLong(13, integralRemaining);
        }
 
        Double recharge = entity.getRecharge();
        if (recharge != null) {
            // recharge is last at ordinal 13, so it binds at index 14, the final parameter.
            stmt.bindDouble(14, recharge);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any change to
        // indexes or null handling must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String headPicMax = entity.getHeadPicMax();
        if (headPicMax != null) {
            stmt.bindString(8, headPicMax);
        }
 
        String userSign = entity.getUserSign();
        if (userSign != null) {
            stmt.bindString(9, userSign);
        }
 
        String identityTypeCode = entity.getIdentityTypeCode();
        if (identityTypeCode != null) {
            stmt.bindString(10, identityTypeCode);
        }
 
        String identityId = entity.getIdentityId();
        if (identityId != null) {
            stmt.bindString(11, identityId);
        }
 
        String hkAddress = entity.getHkAddress();
        if (hkAddress != null) {
            stmt.bindString(12, hkAddress);
        }
 
        Integer integralRemaining = entity.getIntegralRemaining();
        if (integralRemaining != null) {
            stmt.bindLong(13, integralRemaining);
        }
 
        Double recharge = entity.getRecharge();
        if (recharge != null) {
            stmt.bindDouble(14, recharge);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so callers can get the id without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order, so the constructor's parameter order
        // must match the ordinals. With offset 0, a row whose MOBILE column is NULL passes null as
        // the sixth argument instead of an empty string.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // email
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // headPicMax
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userSign
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // identityTypeCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // identityId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // hkAddress
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // integralRemaining
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13) // recharge
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field of an existing entity, so columns that are NULL in the row also
        // clear that field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHeadPicMax(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserSign(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIdentityTypeCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIdentityId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHkAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A NULL column gives null rather than 0, so the entity keeps the difference between no
        // value and zero.
        entity.setIntegralRemaining(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setRecharge(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The _id column is an INTEGER PRIMARY KEY and so equals SQLite's row id, which makes the
        // insert's row id the entity's new key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfo entity) {
        // Returns null for a null entity; hasKey below has no such check.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // True once an id has been set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write generated keys and refreshed values into existing
        // UserInfo objects.
        return true;
    }
    
}
