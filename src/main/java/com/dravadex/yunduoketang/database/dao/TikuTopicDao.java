/*
 * Maps TikuTopic entities to rows of the TIKU_TOPIC table through greenDAO's AbstractDao, with
 * eleven columns in a fixed order. createTable and dropTable manage the schema. The two bindValues
 * overloads write fields into insert and update statements by 1-based position. The readEntity
 * pair reads them back from a cursor by 0-based offset. Text fields and parent_id may be null; the
 * key, remote_id and the last three integer columns are declared NOT NULL and are handled as
 * primitives throughout.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuTopic;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_TOPIC".
*/
public class TikuTopicDao extends AbstractDao<TikuTopic, Long> {

    public static final String TABLENAME = "TIKU_TOPIC";

    /**
     * Properties of entity TikuTopic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset and is one less than the bind index:
         * Tiku_subject_id, with ordinal 10, is read at offset+10 and bound at index 11.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property Remote_id = new Property(1, int.class, "remote_id", false, "REMOTE_ID");
        /**
         * Parent_id is a boxed Integer and its column has no NOT NULL, unlike the other int
         * properties here. That makes it the only numeric field in this table that can be stored
         * and read back as null.
         */
        public final static Property Parent_id = new Property(2, Integer.class, "parent_id", false, "PARENT_ID");
        public final static Property Topic_type = new Property(3, String.class, "topic_type", false, "TOPIC_TYPE");
        public final static Property Topic_name = new Property(4, String.class, "topic_name", false, "TOPIC_NAME");
        public final static Property Answer = new Property(5, String.class, "answer", false, "ANSWER");
        public final static Property Analyse_word = new Property(6, String.class, "analyse_word", false, "ANALYSE_WORD");
        public final static Property Status = new Property(7, String.class, "status", false, "STATUS");
        public final static Property Paper_flag = new Property(8, int.class, "paper_flag", false, "PAPER_FLAG");
        public final static Property Company_id = new Property(9, int.class, "company_id", false, "COMPANY_ID");
        public final static Property Tiku_subject_id = new Property(10, int.class, "tiku_subject_id", false, "TIKU_SUBJECT_ID");
    }


    public TikuTopicDao(DaoConfig config) {
        super(config);
    }
    
    public TikuTopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it again on an existing table is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_TOPIC\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"REMOTE_ID\" INTEGER NOT NULL ," + // 1: remote_id
                "\"PARENT_ID\" INTEGER," + // 2: parent_id
                "\"TOPIC_TYPE\" TEXT," + // 3: topic_type
                "\"TOPIC_NAME\" TEXT," + // 4: topic_name
                "\"ANSWER\" TEXT," + // 5: answer
                "\"ANALYSE_WORD\" TEXT," + // 6: analyse_word
                "\"STATUS\" TEXT," + // 7: status
                "\"PAPER_FLAG\" INTEGER NOT NULL ," + // 8: paper_flag
                "\"COMPANY_ID\" INTEGER NOT NULL ," + // 9: company_id
                "\"TIKU_SUBJECT_ID\" INTEGER NOT NULL );"); // 10: tiku_subject_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, IF EXISTS is added, so dropping a table that is not there
        // completes without error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_TOPIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuTopic entity) {
        // Statements are reused, so earlier values are cleared first. Any nullable field skipped
        // below is then written as SQL NULL instead of carrying over the previous entity's value.
        stmt.clearBindings();
        // The key and remote_id are primitives and are always bound, so the entity's current id
        // value goes into index 1 on every insert or update.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getRemote_id());
 
        // A null parent_id leaves index 3 unbound, so SQLite stores NULL. A non-null value is
        // unboxed and widened to long for bindLong.
        Integer parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(3, parent_id);
        }
 
        String topic_type = entity.getTopic_type();
        if (topic_type != null) {
            stmt.bindString(4, topic_type);
        }
 
        String topic_name = entity.getTopic_name();
        if (topic_name != null) {
            stmt.bindString(5, topic_name);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(6, answer);
        }
 
        String analyse_word = entity.getAnalyse_word();
        if (analyse_word != null) {
            stmt.bindString(7, analyse_word);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
        // The last three primitives are bound after the nullable text block. Their indices, 9 to
        // 11, must match the column order in createTable and the offsets used in readEntity.
        stmt.bindLong(9, entity.getPaper_flag());
        stmt.bindLong(10, entity.getCompany_id());
        stmt.bindLong(11, entity.getTiku_subject_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuTopic entity) {
        // Makes the same bindings as the DatabaseStatement overload, but for Android's native
        // statement type; any change to one must be copied to the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getRemote_id());
 
        Integer parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(3, parent_id);
        }
 
        String topic_type = entity.getTopic_type();
        if (topic_type != null) {
            stmt.bindString(4, topic_type);
        }
 
        String topic_name = entity.getTopic_name();
        if (topic_name != null) {
            stmt.bindString(5, topic_name);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(6, answer);
        }
 
        String analyse_word = entity.getAnalyse_word();
        if (analyse_word != null) {
            stmt.bindString(7, analyse_word);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
        stmt.bindLong(9, entity.getPaper_flag());
        stmt.bindLong(10, entity.getCompany_id());
        stmt.bindLong(11, entity.getTiku_subject_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is NOT NULL, so it is read without an isNull check.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TikuTopic readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull before reading, so a NULL cell becomes null
        // rather than a default primitive value. The NOT NULL integer columns are read directly.
        // With offset 0, parent_id comes from column 2 and tiku_subject_id from column 10.
        TikuTopic entity = new TikuTopic( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // remote_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // parent_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // topic_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // topic_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // answer
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // analyse_word
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // status
            cursor.getInt(offset + 8), // paper_flag
            cursor.getInt(offset + 9), // company_id
            cursor.getInt(offset + 10) // tiku_subject_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuTopic entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, using the same offsets and
        // null rules as the constructor path.
        entity.setId(cursor.getLong(offset + 0));
        entity.setRemote_id(cursor.getInt(offset + 1));
        entity.setParent_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTopic_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTopic_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAnalyse_word(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPaper_flag(cursor.getInt(offset + 8));
        entity.setCompany_id(cursor.getInt(offset + 9));
        entity.setTiku_subject_id(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuTopic entity, long rowId) {
        // Stores the SQLite row id produced by the insert in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuTopic entity) {
        // A null entity has no key, so this returns null rather than calling a method on it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuTopic entity) {
        // Throws for any entity, so greenDAO operations that depend on hasKey, such as save, throw
        // as well.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on TikuTopic entities.
        return true;
    }
    
}
