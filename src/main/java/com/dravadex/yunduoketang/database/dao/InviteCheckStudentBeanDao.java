/*
 * Maps a table with one non-null integer column, PERMISSION, to InviteCheckStudentBean objects
 * through greenDAO's AbstractDao base class. Writes go through bindValues, which puts the entity's
 * permission into the first statement parameter. Reads go through the readEntity overloads, which
 * take it from the cursor column at the given offset. The table has no primary key, so the key
 * type is Void and every key method answers null or false; the base class has no key by which to
 * tell one stored row from another.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.InviteCheckStudentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INVITE_CHECK_STUDENT_BEAN".
*/
public class InviteCheckStudentBeanDao extends AbstractDao<InviteCheckStudentBean, Void> {

    public static final String TABLENAME = "INVITE_CHECK_STUDENT_BEAN";

    /**
     * Properties of entity InviteCheckStudentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor position readEntity adds to offset, and one below bind index 1
         * in bindValues; keep all three in step if a column is added.
         */
        public final static Property Permission = new Property(0, int.class, "permission", false, "PERMISSION");
    }


    public InviteCheckStudentBeanDao(DaoConfig config) {
        super(config);
    }

    public InviteCheckStudentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, calling this on an existing table does nothing instead of making
        // execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INVITE_CHECK_STUDENT_BEAN\" (" + //
                "\"PERMISSION\" INTEGER NOT NULL );"); // 0: permission
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INVITE_CHECK_STUDENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InviteCheckStudentBean entity) {
        // Clearing first keeps a reused statement from holding parameters left by a previous
        // entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPermission());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InviteCheckStudentBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPermission());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public InviteCheckStudentBean readEntity(Cursor cursor, int offset) {
        // getInt is called without an isNull test because PERMISSION is declared NOT NULL.
        InviteCheckStudentBean entity = new InviteCheckStudentBean( //
            cursor.getInt(offset + 0) // permission
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InviteCheckStudentBean entity, int offset) {
        entity.setPermission(cursor.getInt(offset + 0));
    }
    
    @Override
     protected final Void updateKeyAfterInsert(InviteCheckStudentBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(InviteCheckStudentBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(InviteCheckStudentBean entity) {
        // No entity ever reports a key, since the table has no key column for it to hold.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
