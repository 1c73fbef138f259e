/*
 * Maps TikuPaperTopic entities to rows of the TIKU_PAPER_TOPIC SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable run the table DDL. The two bindValues overloads copy
 * entity fields into insert and update statements by 1-based position. The two readEntity methods
 * rebuild entities from cursor columns by 0-based offset. Every one of these paths follows the
 * Properties ordinal order, so adding or moving a column means changing all of them together.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuPaperTopic;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_PAPER_TOPIC".
*/
public class TikuPaperTopicDao extends AbstractDao<TikuPaperTopic, Long> {

    public static final String TABLENAME = "TIKU_PAPER_TOPIC";

    /**
     * Properties of entity TikuPaperTopic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to cursor offset+0 and to bind index 1. Every later property follows the
         * same rule: Topic_score, with ordinal 5, is bound at index 6 and read at offset+5. The
         * key column is spelled in lower case as "id", matching the DDL.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property Paper_id = new Property(1, int.class, "paper_id", false, "PAPER_ID");
        public final static Property Topic_id = new Property(2, int.class, "topic_id", false, "TOPIC_ID");
        public final static Property Parent_id = new Property(3, int.class, "parent_id", false, "PARENT_ID");
        public final static Property Topic_type = new Property(4, String.class, "topic_type", false, "TOPIC_TYPE");
        public final static Property Topic_score = new Property(5, Double.class, "topic_score", false, "TOPIC_SCORE");
    }


    public TikuPaperTopicDao(DaoConfig config) {
        super(config);
    }
    
    public TikuPaperTopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it against an existing table leaves that table as it is instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_PAPER_TOPIC\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"PAPER_ID\" INTEGER NOT NULL ," + // 1: paper_id
                "\"TOPIC_ID\" INTEGER NOT NULL ," + // 2: topic_id
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 3: parent_id
                "\"TOPIC_TYPE\" TEXT," + // 4: topic_type
                "\"TOPIC_SCORE\" REAL);"); // 5: topic_score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_PAPER_TOPIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuPaperTopic entity) {
        // Statements are reused from one entity to the next, so old values are cleared first. A
        // null topic_type or topic_score is then left unbound and written as SQL NULL rather than
        // keeping the previous entity's value.
        stmt.clearBindings();
        // The id is a primitive long, so it is bound unconditionally and the entity's current id
        // always goes into the statement.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getPaper_id());
        stmt.bindLong(3, entity.getTopic_id());
        stmt.bindLong(4, entity.getParent_id());
 
        String topic_type = entity.getTopic_type();
        if (topic_type != null) {
            stmt.bindString(5, topic_type);
        }
 
        Double topic_score = entity.getTopic_score();
        if (topic_score != null) {
            stmt.bindDouble(6, topic_score);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuPaperTopic entity) {
        // Makes the same bindings as the DatabaseStatement overload, but for Android's native
        // statement type; the two must stay in the same index order.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getPaper_id());
        stmt.bindLong(3, entity.getTopic_id());
        stmt.bindLong(4, entity.getParent_id());
 
        String topic_type = entity.getTopic_type();
        if (topic_type != null) {
            stmt.bindString(5, topic_type);
        }
 
        Double topic_score = entity.getTopic_score();
        if (topic_score != null) {
            stmt.bindDouble(6, topic_score);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key without a null check, which matches the NOT NULL key column.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TikuPaperTopic readEntity(Cursor cursor, int offset) {
        // Primitive int columns are read directly because the schema marks them NOT NULL. The
        // nullable columns are checked with isNull first, because getString or getDouble on a NULL
        // cell would not give back null. The offset lets the row start partway into a wider
        // cursor: with offset 3, topic_score is read from column 8.
        TikuPaperTopic entity = new TikuPaperTopic( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // paper_id
            cursor.getInt(offset + 2), // topic_id
            cursor.getInt(offset + 3), // parent_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // topic_type
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5) // topic_score
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuPaperTopic entity, int offset) {
        // Refills an existing entity in place, using the same column order and null handling as
        // the constructor path above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setPaper_id(cursor.getInt(offset + 1));
        entity.setTopic_id(cursor.getInt(offset + 2));
        entity.setParent_id(cursor.getInt(offset + 3));
        entity.setTopic_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTopic_score(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuPaperTopic entity, long rowId) {
        // Copies the row id that SQLite assigned on insert back into the entity, so later updates
        // and deletes address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuPaperTopic entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuPaperTopic entity) {
        // Throws for every entity, so any greenDAO call that first asks whether the entity has a
        // key, such as save, throws as well.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update methods run on this entity type.
        return true;
    }
    
}
