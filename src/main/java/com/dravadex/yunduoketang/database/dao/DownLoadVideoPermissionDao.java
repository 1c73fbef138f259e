/*
 * Maps DownLoadVideoPermission objects to rows of the DOWN_LOAD_VIDEO_PERMISSION SQLite table for
 * greenDAO's AbstractDao, using the same scheme as DownLoadVideoDao. createTable and dropTable
 * shape the table, bindValues writes an entity's ten fields as statement parameters, and readKey
 * and readEntity rebuild a key or an object from a cursor row. The key column _id is not first but
 * at ordinal 4, after COLUMN1 to COLUMN3 and PLAY_UUID. Every method that touches the key
 * therefore uses cursor position offset + 4 or bind index 5.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWN_LOAD_VIDEO_PERMISSION".
 */
public class DownLoadVideoPermissionDao extends AbstractDao<DownLoadVideoPermission, Long> {

    /**
     * Not read by createTable or dropTable, which spell the table name out; keep all three equal.
     */
    public static final String TABLENAME = "DOWN_LOAD_VIDEO_PERMISSION";

    /**
     * Properties of entity DownLoadVideoPermission.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals here also fix the column order in createTable, the bind indices and the cursor
         * offsets, so reordering one means changing all of them.
         */
        public final static Property Column1 = new Property(0, String.class, "column1", false, "COLUMN1");
        public final static Property Column2 = new Property(1, String.class, "column2", false, "COLUMN2");
        public final static Property Column3 = new Property(2, String.class, "column3", false, "COLUMN3");
        public final static Property PlayUUID = new Property(3, long.class, "playUUID", false, "PLAY_UUID");
        /**
         * The primary key sits at ordinal 4, not 0, so readKey reads offset + 4 and bindValues
         * binds the id at index 5.
         */
        public final static Property Id = new Property(4, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(5, long.class, "userId", false, "USER_ID");
        public final static Property CourseId = new Property(6, long.class, "courseId", false, "COURSE_ID");
        public final static Property LessonId = new Property(7, long.class, "lessonId", false, "LESSON_ID");
        /**
         * Apart from Id, ResidueDegree is the only Long-typed value, so it is the one numeric
         * column besides the key that may be NULL.
         */
        public final static Property ResidueDegree = new Property(8, Long.class, "residueDegree", false, "RESIDUE_DEGREE");
        public final static Property CourseStatus = new Property(9, int.class, "courseStatus", false, "COURSE_STATUS");
    }


    /**
     * Passes the config to AbstractDao with no DaoSession.
     */
    public DownLoadVideoPermissionDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes both the config and the owning DaoSession on to AbstractDao.
     */
    public DownLoadVideoPermissionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call a no-op on an existing table; without it, SQLite rejects a
        // second create and execSQL throws.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the three TEXT columns, _id and RESIDUE_DEGREE accept NULL; the primitive-typed
        // fields map to NOT NULL columns.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_LOAD_VIDEO_PERMISSION\" (" +
                "\"COLUMN1\" TEXT," + // 0: column1
                "\"COLUMN2\" TEXT," + // 1: column2
                "\"COLUMN3\" TEXT," + // 2: column3
                "\"PLAY_UUID\" INTEGER NOT NULL ," + // 3: playUUID
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 4: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 5: userId
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 6: courseId
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 7: lessonId
                "\"RESIDUE_DEGREE\" INTEGER," + // 8: residueDegree
                "\"COURSE_STATUS\" INTEGER NOT NULL );"); // 9: courseStatus
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_LOAD_VIDEO_PERMISSION\"";
        db.execSQL(sql);
    }

    /**
     * Must stay identical to the SQLiteStatement overload below. This one serves greenDAO's
     * Database wrapper, the other plain Android statements.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DownLoadVideoPermission entity) {
        // Clearing first keeps a skipped nullable field NULL instead of leaving the previous
        // entity's value bound on a reused statement.
        stmt.clearBindings();

        String column1 = entity.getColumn1();
        if (column1 != null) {
            stmt.bindString(1, column1);
        }

        String column2 = entity.getColumn2();
        if (column2 != null) {
            stmt.bindString(2, column2);
        }

        String column3 = entity.getColumn3();
        if (column3 != null) {
            stmt.bindString(3, column3);
        }
        // playUUID is primitive, so it is always bound, between the nullable text columns and the
        // id.
        stmt.bindLong(4, entity.getPlayUUID());

        // A null id leaves parameter 5 NULL, so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(5, id);
        }
        stmt.bindLong(6, entity.getUserId());
        stmt.bindLong(7, entity.getCourseId());
        stmt.bindLong(8, entity.getLessonId());

        Long residueDegree = entity.getResidueDegree();
        if (residueDegree != null) {
            stmt.bindLong(9, residueDegree);
        }
        stmt.bindLong(10, entity.getCourseStatus());
    }

    /**
     * Same binding as above, for a plain Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownLoadVideoPermission entity) {
        stmt.clearBindings();

        String column1 = entity.getColumn1();
        if (column1 != null) {
            stmt.bindString(1, column1);
        }

        String column2 = entity.getColumn2();
        if (column2 != null) {
            stmt.bindString(2, column2);
        }

        String column3 = entity.getColumn3();
        if (column3 != null) {
            stmt.bindString(3, column3);
        }
        stmt.bindLong(4, entity.getPlayUUID());

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(5, id);
        }
        stmt.bindLong(6, entity.getUserId());
        stmt.bindLong(7, entity.getCourseId());
        stmt.bindLong(8, entity.getLessonId());

        Long residueDegree = entity.getResidueDegree();
        if (residueDegree != null) {
            stmt.bindLong(9, residueDegree);
        }
        stmt.bindLong(10, entity.getCourseStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 the key is cursor column 4; with offset 10 it would be column 14.
        return cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DownLoadVideoPermission readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, so the id is the fifth argument. Nullable
        // columns map NULL to null, and the NOT NULL columns are read directly.
        DownLoadVideoPermission entity = new DownLoadVideoPermission(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // column1
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // column2
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // column3
                cursor.getLong(offset + 3), // playUUID
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // id
                cursor.getLong(offset + 5), // userId
                cursor.getLong(offset + 6), // courseId
                cursor.getLong(offset + 7), // lessonId
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // residueDegree
                cursor.getInt(offset + 9) // courseStatus
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DownLoadVideoPermission entity, int offset) {
        // Refreshes an existing entity in place, in the same order and with the same null handling
        // as the constructor form.
        entity.setColumn1(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setColumn2(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColumn3(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlayUUID(cursor.getLong(offset + 3));
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setUserId(cursor.getLong(offset + 5));
        entity.setCourseId(cursor.getLong(offset + 6));
        entity.setLessonId(cursor.getLong(offset + 7));
        entity.setResidueDegree(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCourseStatus(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownLoadVideoPermission entity, long rowId) {
        // Stores the row id SQLite assigned on insert, so hasKey becomes true and later updates
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownLoadVideoPermission entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownLoadVideoPermission entity) {
        // Dereferences entity, so unlike getKey it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao this entity type can be updated by its Long key.
        return true;
    }

}
