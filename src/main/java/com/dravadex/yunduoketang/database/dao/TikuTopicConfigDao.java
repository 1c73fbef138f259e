/*
 * Maps TikuTopicConfig objects to rows of the TIKU_TOPIC_CONFIG SQLite table for greenDAO's
 * AbstractDao, which calls these overrides when it inserts, updates, loads or refreshes rows.
 * Every method depends on one shared column order. The Properties ordinals, the column list in
 * createTable, the 1-based bind indexes in both bindValues overloads and the 0-based cursor
 * offsets in both readEntity methods all describe the same 17 columns, with the _id key last.
 * createTable must have run on a database before any read or write through this DAO. Adding,
 * renaming or reordering a column means editing all of these places together.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_TOPIC_CONFIG".
*/
public class TikuTopicConfigDao extends AbstractDao<TikuTopicConfig, Long> {

    /**
     * Table name given to greenDAO; it matches the quoted name hard-coded in the createTable and
     * dropTable SQL, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "TIKU_TOPIC_CONFIG";

    /**
     * Properties of entity TikuTopicConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal (the column position), Java type, field name, whether it
         * is the primary key, and the column name. The ordinal equals the cursor offset used in
         * readEntity and is one less than the bind index in bindValues.
         */
        public final static Property NologinTopicFlag = new Property(0, int.class, "nologinTopicFlag", false, "NOLOGIN_TOPIC_FLAG");
        public final static Property NologinTopicNum = new Property(1, int.class, "nologinTopicNum", false, "NOLOGIN_TOPIC_NUM");
        public final static Property SectionTopicFlag = new Property(2, int.class, "sectionTopicFlag", false, "SECTION_TOPIC_FLAG");
        public final static Property SectionTopicNum = new Property(3, String.class, "sectionTopicNum", false, "SECTION_TOPIC_NUM");
        /**
         * The field name TOPIC_OF_ALL maps to the column TOPIC__OF__ALL with doubled underscores,
         * and the other TOPIC_OF_ fields below follow the same pattern. Raw SQL must use the
         * doubled form, while QueryBuilder code can use these constants. The Integer type means a
         * null field is stored as SQL NULL.
         */
        public final static Property TOPIC_OF_ALL = new Property(4, Integer.class, "TOPIC_OF_ALL", false, "TOPIC__OF__ALL");
        public final static Property TOPIC_OF_PAST = new Property(5, Integer.class, "TOPIC_OF_PAST", false, "TOPIC__OF__PAST");
        public final static Property TOPIC_OF_MODEL = new Property(6, Integer.class, "TOPIC_OF_MODEL", false, "TOPIC__OF__MODEL");
        public final static Property TOPIC_OF_ALL_NOT_PAPER = new Property(7, Integer.class, "TOPIC_OF_ALL_NOT_PAPER", false, "TOPIC__OF__ALL__NOT__PAPER");
        public final static Property TOPIC_OF_AFTER_CLASS = new Property(8, Integer.class, "TOPIC_OF_AFTER_CLASS", false, "TOPIC__OF__AFTER__CLASS");
        public final static Property TOPIC_OF_EXAM = new Property(9, Integer.class, "TOPIC_OF_EXAM", false, "TOPIC__OF__EXAM");
        public final static Property FreeStuTry = new Property(10, Integer.class, "freeStuTry", false, "FREE_STU_TRY");
        public final static Property GetTopicNum = new Property(11, int.class, "getTopicNum", false, "GET_TOPIC_NUM");
        public final static Property ChapterTestName = new Property(12, String.class, "chapterTestName", false, "CHAPTER_TEST_NAME");
        public final static Property QuickTestName = new Property(13, String.class, "quickTestName", false, "QUICK_TEST_NAME");
        public final static Property SimulatedTestName = new Property(14, String.class, "simulatedTestName", false, "SIMULATED_TEST_NAME");
        public final static Property IntelligentTestPaperName = new Property(15, String.class, "intelligentTestPaperName", false, "INTELLIGENT_TEST_PAPER_NAME");
        /**
         * This is the only key property. Because its ordinal is 16 it is the last column, so
         * readKey reads offset + 16 and bindValues binds it at index 17.
         */
        public final static Property Id = new Property(16, long.class, "id", true, "_id");
    }


    public TikuTopicConfigDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor used when the DAO is created together with a DaoSession rather than from a bare
     * DaoConfig.
     */
    public TikuTopicConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // for an existing table. With false, SQLite rejects the statement when the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL is set on the columns backed by primitive int fields and on _id. The Integer
        // and String columns accept NULL, which matches the null checks in bindValues and the
        // isNull checks in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_TOPIC_CONFIG\" (" + //
                "\"NOLOGIN_TOPIC_FLAG\" INTEGER NOT NULL ," + // 0: nologinTopicFlag
                "\"NOLOGIN_TOPIC_NUM\" INTEGER NOT NULL ," + // 1: nologinTopicNum
                "\"SECTION_TOPIC_FLAG\" INTEGER NOT NULL ," + // 2: sectionTopicFlag
                "\"SECTION_TOPIC_NUM\" TEXT," + // 3: sectionTopicNum
                "\"TOPIC__OF__ALL\" INTEGER," + // 4: TOPIC_OF_ALL
                "\"TOPIC__OF__PAST\" INTEGER," + // 5: TOPIC_OF_PAST
                "\"TOPIC__OF__MODEL\" INTEGER," + // 6: TOPIC_OF_MODEL
                "\"TOPIC__OF__ALL__NOT__PAPER\" INTEGER," + // 7: TOPIC_OF_ALL_NOT_PAPER
                "\"TOPIC__OF__AFTER__CLASS\" INTEGER," + // 8: TOPIC_OF_AFTER_CLASS
                "\"TOPIC__OF__EXAM\" INTEGER," + // 9: TOPIC_OF_EXAM
                "\"FREE_STU_TRY\" INTEGER," + // 10: freeStuTry
                "\"GET_TOPIC_NUM\" INTEGER NOT NULL ," + // 11: getTopicNum
                "\"CHAPTER_TEST_NAME\" TEXT," + // 12: chapterTestName
                "\"QUICK_TEST_NAME\" TEXT," + // 13: quickTestName
                "\"SIMULATED_TEST_NAME\" TEXT," + // 14: simulatedTestName
                "\"INTELLIGENT_TEST_PAPER_NAME\" TEXT," + // 15: intelligentTestPaperName
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL );"); // 16: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails in SQLite; with true it is skipped.
        // In either case all stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_TOPIC_CONFIG\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity's fields to an insert or update statement through greenDAO's Database
     * abstraction. Bind index n holds the column whose Property ordinal is n - 1, for example
     * getTopicNum (ordinal 11) at index 12.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuTopicConfig entity) {
        // Statements are reused across entities and a null field is simply not bound. Clearing
        // first makes such a parameter NULL rather than the previous entity's value.
        stmt.clearBindings();
        // Primitive int fields are always bound, so these NOT NULL columns never receive NULL.
        stmt.bindLong(1, entity.getNologinTopicFlag());
        stmt.bindLong(2, entity.getNologinTopicNum());
        stmt.bindLong(3, entity.getSectionTopicFlag());
 
        // Nullable fields are bound only when non-null, and an unbound parameter stays NULL after
        // clearBindings. For example, a null sectionTopicNum is stored as NULL in column 4.
        String sectionTopicNum = entity.getSectionTopicNum();
        if (sectionTopicNum != null) {
            stmt.bindString(4, sectionTopicNum);
        }
 
        // The Integer is unboxed for bindLong only after the null check, so a null value never
        // reaches the unboxing step, which would throw NullPointerException.
        Integer TOPIC_OF_ALL = entity.getTOPIC_OF_ALL();
        if (TOPIC_OF_ALL != null) {
            stmt.bindLong(5, TOPIC_OF_ALL);
        }
 
        Integer TOPIC_OF_PAST = entity.getTOPIC_OF_PAST();
        if (TOPIC_OF_PAST != null) {
            stmt.bindLong(6, TOPIC_OF_PAST);
        }
 
        Integer TOPIC_OF_MODEL = entity.getTOPIC_OF_MODEL();
        if (TOPIC_OF_MODEL != null) {
            stmt.bindLong(7, TOPIC_OF_MODEL);
        }
 
        Integer TOPIC_OF_ALL_NOT_PAPER = entity.getTOPIC_OF_ALL_NOT_PAPER();
        if (TOPIC_OF_ALL_NOT_PAPER != null) {
            stmt.bindLong(8, TOPIC_OF_ALL_NOT_PAPER);
        }
 
        Integer TOPIC_OF_AFTER_CLASS = entity.getTOPIC_OF_AFTER_CLASS();
        if (TOPIC_OF_AFTER_CLASS != null) {
            stmt.bindLong(9, TOPIC_OF_AFTER_CLASS);
        }
 
        Integer TOPIC_OF_EXAM = entity.getTOPIC_OF_EXAM();
        if (TOPIC_OF_EXAM != null) {
            stmt.bindLong(10, TOPIC_OF_EXAM);
        }
 
        Integer freeStuTry = entity.getFreeStuTry();
        if (freeStuTry != null) {
            stmt.bindLong(11, freeStuTry);
        }
        // getTopicNum is a primitive int with a NOT NULL column, so unlike its neighbours it is
        // bound unconditionally at index 12.
        stmt.bindLong(12, entity.getGetTopicNum());
 
        String chapterTestName = entity.getChapterTestName();
        if (chapterTestName != null) {
            stmt.bindString(13, chapterTestName);
        }
 
        String quickTestName = entity.getQuickTestName();
        if (quickTestName != null) {
            stmt.bindString(14, quickTestName);
        }
 
        String simulatedTestName = entity.getSimulatedTestName();
        if (simulatedTestName != null) {
            stmt.bindString(15, simulatedTestName);
        }
 
        String intelligentTestPaperName = entity.getIntelligentTestPaperName();
        if (intelligentTestPaperName != null) {
            stmt.bindString(16, intelligentTestPaperName);
        }
        // The key is bound last, at index 17, because _id is the seventeenth column in
        // createTable.
        stmt.bindLong(17, entity.getId());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. The two
     * overloads must stay identical in index order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuTopicConfig entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getNologinTopicFlag());
        stmt.bindLong(2, entity.getNologinTopicNum());
        stmt.bindLong(3, entity.getSectionTopicFlag());
 
        String sectionTopicNum = entity.getSectionTopicNum();
        if (sectionTopicNum != null) {
            stmt.bindString(4, sectionTopicNum);
        }
 
        Integer TOPIC_OF_ALL = entity.getTOPIC_OF_ALL();
        if (TOPIC_OF_ALL != null) {
            stmt.bindLong(5, TOPIC_OF_ALL);
        }
 
        Integer TOPIC_OF_PAST = entity.getTOPIC_OF_PAST();
        if (TOPIC_OF_PAST != null) {
            stmt.bindLong(6, TOPIC_OF_PAST);
        }
 
        Integer TOPIC_OF_MODEL = entity.getTOPIC_OF_MODEL();
        if (TOPIC_OF_MODEL != null) {
            stmt.bindLong(7, TOPIC_OF_MODEL);
        }
 
        Integer TOPIC_OF_ALL_NOT_PAPER = entity.getTOPIC_OF_ALL_NOT_PAPER();
        if (TOPIC_OF_ALL_NOT_PAPER != null) {
            stmt.bindLong(8, TOPIC_OF_ALL_NOT_PAPER);
        }
 
        Integer TOPIC_OF_AFTER_CLASS = entity.getTOPIC_OF_AFTER_CLASS();
        if (TOPIC_OF_AFTER_CLASS != null) {
            stmt.bindLong(9, TOPIC_OF_AFTER_CLASS);
        }
 
        Integer TOPIC_OF_EXAM = entity.getTOPIC_OF_EXAM();
        if (TOPIC_OF_EXAM != null) {
            stmt.bindLong(10, TOPIC_OF_EXAM);
        }
 
        Integer freeStuTry = entity.getFreeStuTry();
        if (freeStuTry != null) {
            stmt.bindLong(11, freeStuTry);
        }
        stmt.bindLong(12, entity.getGetTopicNum());
 
        String chapterTestName = entity.getChapterTestName();
        if (chapterTestName != null) {
            stmt.bindString(13, chapterTestName);
        }
 
        String quickTestName = entity.getQuickTestName();
        if (quickTestName != null) {
            stmt.bindString(14, quickTestName);
        }
 
        String simulatedTestName = entity.getSimulatedTestName();
        if (simulatedTestName != null) {
            stmt.bindString(15, simulatedTestName);
        }
 
        String intelligentTestPaperName = entity.getIntelligentTestPaperName();
        if (intelligentTestPaperName != null) {
            stmt.bindString(16, intelligentTestPaperName);
        }
        stmt.bindLong(17, entity.getId());
    }

    /**
     * Reads only the primary key from a row, without building the entity. Offset is where this
     * table's columns start in the cursor, so the key is column 16 at offset 0 and column 21 at
     * offset 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 16);
    }    

    /** @inheritdoc */
    @Override
    public TikuTopicConfig readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the cursor columns starting at offset, in constructor-parameter
        // order. getInt and getString are not used alone on nullable columns: checking isNull
        // first is what lets an unset value come back as null instead of a number.
        TikuTopicConfig entity = new TikuTopicConfig( //
            cursor.getInt(offset + 0), // nologinTopicFlag
            cursor.getInt(offset + 1), // nologinTopicNum
            cursor.getInt(offset + 2), // sectionTopicFlag
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sectionTopicNum
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // TOPIC_OF_ALL
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // TOPIC_OF_PAST
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // TOPIC_OF_MODEL
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // TOPIC_OF_ALL_NOT_PAPER
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // TOPIC_OF_AFTER_CLASS
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // TOPIC_OF_EXAM
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // freeStuTry
            cursor.getInt(offset + 11), // getTopicNum
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // chapterTestName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // quickTestName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // simulatedTestName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // intelligentTestPaperName
            cursor.getLong(offset + 16) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TikuTopicConfig entity, int offset) {
        // Overwrites every field of an existing entity in place, the id included, reading the same
        // columns as the constructor form. greenDAO uses this form to refresh an object already
        // held in memory.
        entity.setNologinTopicFlag(cursor.getInt(offset + 0));
        entity.setNologinTopicNum(cursor.getInt(offset + 1));
        entity.setSectionTopicFlag(cursor.getInt(offset + 2));
        entity.setSectionTopicNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTOPIC_OF_ALL(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTOPIC_OF_PAST(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTOPIC_OF_MODEL(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTOPIC_OF_ALL_NOT_PAPER(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTOPIC_OF_AFTER_CLASS(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setTOPIC_OF_EXAM(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setFreeStuTry(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setGetTopicNum(cursor.getInt(offset + 11));
        entity.setChapterTestName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setQuickTestName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSimulatedTestName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIntelligentTestPaperName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setId(cursor.getLong(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TikuTopicConfig entity, long rowId) {
        // After an insert, copies the row id SQLite reports into the entity, so that later updates
        // and deletes find the row through getKey. The same number is returned boxed as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TikuTopicConfig entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TikuTopicConfig entity) {
        // Every call throws UnsupportedOperationException, whatever entity is passed, so callers
        // cannot use this check for this type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can be changed in place,
        // which both the three-argument readEntity and updateKeyAfterInsert do.
        return true;
    }
    
}
