/*
 * Maps TikuPaper objects to the TIKU_PAPER table for greenDAO's AbstractDao. The key id and the
 * integers remote_id, tku_subject_id and exam_time are primitives on NOT NULL columns, bound and
 * read without null checks. The three text fields and the Double total_score may be null and are
 * checked both ways. total_score is the only floating-point value and is kept in a REAL column
 * through bindDouble and getDouble. updateKeyAfterInsert writes the row id back into id, and
 * hasKey throws because the key is primitive.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuPaper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_PAPER".
*/
public class TikuPaperDao extends AbstractDao<TikuPaper, Long> {

    public static final String TABLENAME = "TIKU_PAPER";

    /**
     * Properties of entity TikuPaper.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primitive long key on a lower-case id column, so it is never null.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property Remote_id = new Property(1, int.class, "remote_id", false, "REMOTE_ID");
        public final static Property Paper_name = new Property(2, String.class, "paper_name", false, "PAPER_NAME");
        public final static Property Paper_type = new Property(3, String.class, "paper_type", false, "PAPER_TYPE");
        public final static Property Paper_status = new Property(4, String.class, "paper_status", false, "PAPER_STATUS");
        public final static Property Tku_subject_id = new Property(5, int.class, "tku_subject_id", false, "TKU_SUBJECT_ID");
        public final static Property Exam_time = new Property(6, int.class, "exam_time", false, "EXAM_TIME");
        /**
         * Total_score uses the boxed Double, so a missing score stays null instead of becoming
         * 0.0.
         */
        public final static Property Total_score = new Property(7, Double.class, "total_score", false, "TOTAL_SCORE");
    }


    public TikuPaperDao(DaoConfig config) {
        super(config);
    }
    
    public TikuPaperDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TOTAL_SCORE is REAL with no NOT NULL; the other numeric columns are INTEGER NOT NULL,
        // matching their primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_PAPER\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"REMOTE_ID\" INTEGER NOT NULL ," + // 1: remote_id
                "\"PAPER_NAME\" TEXT," + // 2: paper_name
                "\"PAPER_TYPE\" TEXT," + // 3: paper_type
                "\"PAPER_STATUS\" TEXT," + // 4: paper_status
                "\"TKU_SUBJECT_ID\" INTEGER NOT NULL ," + // 5: tku_subject_id
                "\"EXAM_TIME\" INTEGER NOT NULL ," + // 6: exam_time
                "\"TOTAL_SCORE\" REAL);"); // 7: total_score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_PAPER\"";
        db.execSQL(sql);
    }

    /**
     * Each bind index is the ordinal plus one, so total_score (ordinal 7) binds at 8.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuPaper entity) {
        stmt.clearBindings();
        // The id is always bound, so the stored key is whatever value the entity holds rather than
        // one SQLite assigns.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getRemote_id());
 
        String paper_name = entity.getPaper_name();
        if (paper_name != null) {
            stmt.bindString(3, paper_name);
        }
 
        String paper_type = entity.getPaper_type();
        if (paper_type != null) {
            stmt.bindString(4, paper_type);
        }
 
        String paper_status = entity.getPaper_status();
        if (paper_status != null) {
            stmt.bindString(5, paper_status);
        }
        stmt.bindLong(6, entity.getTku_subject_id());
        stmt.bindLong(7, entity.getExam_time());
 
        // A null score leaves index 8 NULL after clearBindings, and readEntity turns that NULL
        // back into null.
        Double total_score = entity.getTotal_score();
        if (total_score != null) {
            stmt.bindDouble(8, total_score);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for a raw SQLiteStatement; the two must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuPaper entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getRemote_id());
 
        String paper_name = entity.getPaper_name();
        if (paper_name != null) {
            stmt.bindString(3, paper_name);
        }
 
        String paper_type = entity.getPaper_type();
        if (paper_type != null) {
            stmt.bindString(4, paper_type);
        }
 
        String paper_status = entity.getPaper_status();
        if (paper_status != null) {
            stmt.bindString(5, paper_status);
        }
        stmt.bindLong(6, entity.getTku_subject_id());
        stmt.bindLong(7, entity.getExam_time());
 
        Double total_score = entity.getTotal_score();
        if (total_score != null) {
            stmt.bindDouble(8, total_score);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The column is NOT NULL, so the key is read with no isNull check.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TikuPaper readEntity(Cursor cursor, int offset) {
        // With offset 0 this reads columns 0 to 7. NULL checks guard only offsets 2, 3, 4 and 7,
        // which are the nullable columns.
        TikuPaper entity = new TikuPaper( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // remote_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // paper_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // paper_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // paper_status
            cursor.getInt(offset + 5), // tku_subject_id
            cursor.getInt(offset + 6), // exam_time
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7) // total_score
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuPaper entity, int offset) {
        // Refreshes an existing instance in place, overwriting every field including id.
        entity.setId(cursor.getLong(offset + 0));
        entity.setRemote_id(cursor.getInt(offset + 1));
        entity.setPaper_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPaper_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPaper_status(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTku_subject_id(cursor.getInt(offset + 5));
        entity.setExam_time(cursor.getInt(offset + 6));
        entity.setTotal_score(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuPaper entity, long rowId) {
        // Stores the row id from the insert in the primitive id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuPaper entity) {
        // Returns the boxed primitive id, which is never null for a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuPaper entity) {
        // A primitive id cannot be null, so it cannot show whether a key is present; callers that
        // reach hasKey get this exception.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
