/*
 * Maps Tk2UnLoginSubject objects to rows of the TK2_UN_LOGIN_SUBJECT table for greenDAO's
 * AbstractDao, which calls these overrides to insert, update, load and refresh rows. The same
 * 11-column order appears in Properties, createTable, both bindValues overloads and both
 * readEntity methods, with the ID key first, so a column change has to be made in all of them. The
 * entity supplies ID, and it is bound at index 1 on every write.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.Tk2UnLoginSubject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TK2_UN_LOGIN_SUBJECT".
*/
public class Tk2UnLoginSubjectDao extends AbstractDao<Tk2UnLoginSubject, Long> {

    public static final String TABLENAME = "TK2_UN_LOGIN_SUBJECT";

    /**
     * Properties of entity Tk2UnLoginSubject.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property with ordinal 0, so readKey reads column offset + 0 and bindValues binds it
         * at index 1. It maps to a column named ID rather than _id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "ID");
        public final static Property SubjectId = new Property(1, long.class, "subjectId", false, "SUBJECT_ID");
        public final static Property ChapterId = new Property(2, long.class, "chapterId", false, "CHAPTER_ID");
        public final static Property SectionId = new Property(3, long.class, "sectionId", false, "SECTION_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property PaperId = new Property(5, long.class, "paperId", false, "PAPER_ID");
        /**
         * score is the one double field: it is stored in a REAL column, written with bindDouble
         * and read with getDouble.
         */
        public final static Property Score = new Property(6, double.class, "score", false, "SCORE");
        public final static Property CostTime = new Property(7, long.class, "costTime", false, "COST_TIME");
        public final static Property FinishCount = new Property(8, long.class, "finishCount", false, "FINISH_COUNT");
        public final static Property ExerciseType = new Property(9, int.class, "exerciseType", false, "EXERCISE_TYPE");
        public final static Property ExerciseSatus = new Property(10, int.class, "exerciseSatus", false, "EXERCISE_SATUS");
    }


    public Tk2UnLoginSubjectDao(DaoConfig config) {
        super(config);
    }
    
    public Tk2UnLoginSubjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid itself, so the row
        // id an insert reports is the ID that was bound. NAME is the only column that may hold
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TK2_UN_LOGIN_SUBJECT\" (" + //
                "\"ID\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: id
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 1: subjectId
                "\"CHAPTER_ID\" INTEGER NOT NULL ," + // 2: chapterId
                "\"SECTION_ID\" INTEGER NOT NULL ," + // 3: sectionId
                "\"NAME\" TEXT," + // 4: name
                "\"PAPER_ID\" INTEGER NOT NULL ," + // 5: paperId
                "\"SCORE\" REAL NOT NULL ," + // 6: score
                "\"COST_TIME\" INTEGER NOT NULL ," + // 7: costTime
                "\"FINISH_COUNT\" INTEGER NOT NULL ," + // 8: finishCount
                "\"EXERCISE_TYPE\" INTEGER NOT NULL ," + // 9: exerciseType
                "\"EXERCISE_SATUS\" INTEGER NOT NULL );"); // 10: exerciseSatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table does not raise an SQLite error. All rows are lost
        // either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TK2_UN_LOGIN_SUBJECT\"";
        db.execSQL(sql);
    }

    /**
     * Binds all 11 fields to a reused statement through greenDAO's Database abstraction. Bind
     * index n holds the column whose Property ordinal is n - 1, for example paperId (ordinal 5) at
     * index 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Tk2UnLoginSubject entity) {
        // A null name is left unbound, so clearing first makes it NULL instead of the previous
        // entity's name.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getSubjectId());
        stmt.bindLong(3, entity.getChapterId());
        stmt.bindLong(4, entity.getSectionId());
 
        // name is the only nullable field, so it is the only one bound conditionally.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getPaperId());
        stmt.bindDouble(7, entity.getScore());
        stmt.bindLong(8, entity.getCostTime());
        stmt.bindLong(9, entity.getFinishCount());
        stmt.bindLong(10, entity.getExerciseType());
        stmt.bindLong(11, entity.getExerciseSatus());
    }

    /**
     * Android SQLiteStatement variant of the binding above; the indexes and the null check on name
     * must stay identical in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Tk2UnLoginSubject entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getSubjectId());
        stmt.bindLong(3, entity.getChapterId());
        stmt.bindLong(4, entity.getSectionId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getPaperId());
        stmt.bindDouble(7, entity.getScore());
        stmt.bindLong(8, entity.getCostTime());
        stmt.bindLong(9, entity.getFinishCount());
        stmt.bindLong(10, entity.getExerciseType());
        stmt.bindLong(11, entity.getExerciseSatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this table's block, so it is read at the offset itself,
        // for example column 2 when offset is 2.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Tk2UnLoginSubject readEntity(Cursor cursor, int offset) {
        // Builds a new entity in constructor order. Only name is checked with isNull, because the
        // other columns are NOT NULL and are read directly as long, int or double.
        Tk2UnLoginSubject entity = new Tk2UnLoginSubject( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // subjectId
            cursor.getLong(offset + 2), // chapterId
            cursor.getLong(offset + 3), // sectionId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.getLong(offset + 5), // paperId
            cursor.getDouble(offset + 6), // score
            cursor.getLong(offset + 7), // costTime
            cursor.getLong(offset + 8), // finishCount
            cursor.getInt(offset + 9), // exerciseType
            cursor.getInt(offset + 10) // exerciseSatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Tk2UnLoginSubject entity, int offset) {
        // Overwrites every field of an existing entity, the id included, from the same columns the
        // constructor form reads.
        entity.setId(cursor.getLong(offset + 0));
        entity.setSubjectId(cursor.getLong(offset + 1));
        entity.setChapterId(cursor.getLong(offset + 2));
        entity.setSectionId(cursor.getLong(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPaperId(cursor.getLong(offset + 5));
        entity.setScore(cursor.getDouble(offset + 6));
        entity.setCostTime(cursor.getLong(offset + 7));
        entity.setFinishCount(cursor.getLong(offset + 8));
        entity.setExerciseType(cursor.getInt(offset + 9));
        entity.setExerciseSatus(cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Tk2UnLoginSubject entity, long rowId) {
        // Stores the reported row id in the entity. Because ID is the rowid, this equals the id
        // that bindValues wrote at index 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Tk2UnLoginSubject entity) {
        // Returns null only for a null entity; otherwise the entity's id is returned as a Long.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Tk2UnLoginSubject entity) {
        // Throws UnsupportedOperationException on every call, for any entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type may be changed in place, as the
        // three-argument readEntity and updateKeyAfterInsert do.
        return true;
    }
    
}
