/*
 * Maps a table of two non-null integer columns, OPEN_FLAG and TWO_INVITE_FLAG, to InviteConfigBean
 * objects through greenDAO's AbstractDao. bindValues writes openFlag to parameter 1 and
 * twoInviteFlag to parameter 2. The readEntity overloads read them back from cursor positions
 * offset and offset plus one, so Properties ordinals, bind indexes and cursor positions must keep
 * the same order. With no primary key the key type is Void and the key methods return null or
 * false.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.InviteConfigBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INVITE_CONFIG_BEAN".
*/
public class InviteConfigBeanDao extends AbstractDao<InviteConfigBean, Void> {

    public static final String TABLENAME = "INVITE_CONFIG_BEAN";

    /**
     * Properties of entity InviteConfigBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 becomes cursor position offset + 0 and bind index 1; ordinal 1 becomes offset
         * + 1 and bind index 2.
         */
        public final static Property OpenFlag = new Property(0, int.class, "openFlag", false, "OPEN_FLAG");
        public final static Property TwoInviteFlag = new Property(1, int.class, "twoInviteFlag", false, "TWO_INVITE_FLAG");
    }


    public InviteConfigBeanDao(DaoConfig config) {
        super(config);
    }

    public InviteConfigBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Keep the column order in this statement the same as the Properties ordinals, adding any
        // new column at the end with the next ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"INVITE_CONFIG_BEAN\" (" + //
                "\"OPEN_FLAG\" INTEGER NOT NULL ," + // 0: openFlag
                "\"TWO_INVITE_FLAG\" INTEGER NOT NULL );"); // 1: twoInviteFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INVITE_CONFIG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InviteConfigBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOpenFlag());
        stmt.bindLong(2, entity.getTwoInviteFlag());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InviteConfigBean entity) {
        // Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
        // two must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOpenFlag());
        stmt.bindLong(2, entity.getTwoInviteFlag());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public InviteConfigBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional, so their order must match the entity's
        // constructor; no isNull check is made because both columns are declared NOT NULL.
        InviteConfigBean entity = new InviteConfigBean( //
            cursor.getInt(offset + 0), // openFlag
            cursor.getInt(offset + 1) // twoInviteFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InviteConfigBean entity, int offset) {
        entity.setOpenFlag(cursor.getInt(offset + 0));
        entity.setTwoInviteFlag(cursor.getInt(offset + 1));
    }
    
    @Override
     protected final Void updateKeyAfterInsert(InviteConfigBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(InviteConfigBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(InviteConfigBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
