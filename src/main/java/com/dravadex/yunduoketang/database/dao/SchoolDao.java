/*
 * Maps School objects to the SCHOOL table through greenDAO's AbstractDao, keyed by a Long stored
 * in "_id". Unlike most tables here, the key is not the first column: realId sits at ordinal 3 and
 * is the primary key, while a separate nullable Integer id lives in the plain "ID" column.
 * createTable and dropTable handle the schema, bindValues writes all ten fields to numbered
 * parameters, and the readEntity overloads and readKey read them back by cursor offset.
 * updateKeyAfterInsert, getKey and hasKey all work on realId, never on id, so code that looks a
 * school up by key must use realId.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.School;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SCHOOL".
*/
public class SchoolDao extends AbstractDao<School, Long> {

    public static final String TABLENAME = "SCHOOL";

    /**
     * Properties of entity School.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give the column position used both for binding (ordinal + 1) and for cursor
         * reads (offset + ordinal).
         */
        public final static Property IndexDomain = new Property(0, String.class, "indexDomain", false, "INDEX_DOMAIN");
        public final static Property CompanyIdentification = new Property(1, String.class, "companyIdentification", false, "COMPANY_IDENTIFICATION");
        /**
         * Every non-key field is a boxed or String type, so each column may hold NULL.
         */
        public final static Property IdType = new Property(2, Integer.class, "idType", false, "ID_TYPE");
        /**
         * The primary-key flag is on this ordinal-3 property, not on Id below; its column is
         * "_id".
         */
        public final static Property RealId = new Property(3, Long.class, "realId", true, "_id");
        /**
         * Plain column "ID", unrelated to the table key; it may be null or repeat across rows.
         */
        public final static Property Id = new Property(4, Integer.class, "id", false, "ID");
        public final static Property SchoolName = new Property(5, String.class, "schoolName", false, "SCHOOL_NAME");
        public final static Property SchoolDesc = new Property(6, String.class, "schoolDesc", false, "SCHOOL_DESC");
        public final static Property DefaultFlag = new Property(7, Integer.class, "defaultFlag", false, "DEFAULT_FLAG");
        public final static Property XzqhCode = new Property(8, String.class, "xzqhCode", false, "XZQH_CODE");
        public final static Property ProvinceName = new Property(9, String.class, "provinceName", false, "PROVINCE_NAME");
    }


    public SchoolDao(DaoConfig config) {
        super(config);
    }
    
    public SchoolDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the order greenDAO uses for its statements and result rows, so
        // it must match the Property ordinals; "_id" is fourth, matching realId's ordinal 3.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHOOL\" (" + //
                "\"INDEX_DOMAIN\" TEXT," + // 0: indexDomain
                "\"COMPANY_IDENTIFICATION\" TEXT," + // 1: companyIdentification
                "\"ID_TYPE\" INTEGER," + // 2: idType
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 3: realId
                "\"ID\" INTEGER," + // 4: id
                "\"SCHOOL_NAME\" TEXT," + // 5: schoolName
                "\"SCHOOL_DESC\" TEXT," + // 6: schoolDesc
                "\"DEFAULT_FLAG\" INTEGER," + // 7: defaultFlag
                "\"XZQH_CODE\" TEXT," + // 8: xzqhCode
                "\"PROVINCE_NAME\" TEXT);"); // 9: provinceName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Omitting IF EXISTS makes SQLite fail when SCHOOL is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHOOL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, School entity) {
        // Removes values bound for an earlier entity so that any null field below ends up NULL
        // rather than stale.
        stmt.clearBindings();
 
        String indexDomain = entity.getIndexDomain();
        if (indexDomain != null) {
            // Each field binds only when non-null; an unbound parameter stays NULL in the row.
            stmt.bindString(1, indexDomain);
        }
 
        String companyIdentification = entity.getCompanyIdentification();
        if (companyIdentification != null) {
            stmt.bindString(2, companyIdentification);
        }
 
        Integer idType = entity.getIdType();
        if (idType != null) {
            stmt.bindLong(3, idType);
        }
 
        // realId binds at parameter 4 (ordinal 3 + 1); when it is null SQLite assigns the key
        // through AUTOINCREMENT.
        Long realId = entity.getRealId();
        if (realId != null) {
            stmt.bindLong(4, realId);
        }
 
        // The secondary id binds at 5 and is stored as an ordinary integer.
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(5, id);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(6, schoolName);
        }
 
        String schoolDesc = entity.getSchoolDesc();
        if (schoolDesc != null) {
            stmt.bindString(7, schoolDesc);
        }
 
        Integer defaultFlag = entity.getDefaultFlag();
        if (defaultFlag != null) {
            stmt.bindLong(8, defaultFlag);
        }
 
        String xzqhCode = entity.getXzqhCode();
        if (xzqhCode != null) {
            stmt.bindString(9, xzqhCode);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(10, provinceName);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the platform SQLiteStatement; the parameter
     * numbers must match exactly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, School entity) {
        stmt.clearBindings();
 
        String indexDomain = entity.getIndexDomain();
        if (indexDomain != null) {
            stmt.bindString(1, indexDomain);
        }
 
        String companyIdentification = entity.getCompanyIdentification();
        if (companyIdentification != null) {
            stmt.bindString(2, companyIdentification);
        }
 
        Integer idType = entity.getIdType();
        if (idType != null) {
            stmt.bindLong(3, idType);
        }
 
        Long realId = entity.getRealId();
        if (realId != null) {
            stmt.bindLong(4, realId);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(5, id);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(6, schoolName);
        }
 
        String schoolDesc = entity.getSchoolDesc();
        if (schoolDesc != null) {
            stmt.bindString(7, schoolDesc);
        }
 
        Integer defaultFlag = entity.getDefaultFlag();
        if (defaultFlag != null) {
            stmt.bindLong(8, defaultFlag);
        }
 
        String xzqhCode = entity.getXzqhCode();
        if (xzqhCode != null) {
            stmt.bindString(9, xzqhCode);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(10, provinceName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 3, e.g. with offset 0 it is read from the fourth column,
        // "_id", not from "ID".
        return cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
    }    

    @Override
    public School readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 9; each nullable column maps SQL NULL to null, and
        // integer columns are boxed through getInt or getLong.
        School entity = new School( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // indexDomain
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // companyIdentification
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idType
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // realId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // schoolName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // schoolDesc
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // defaultFlag
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // xzqhCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // provinceName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, School entity, int offset) {
        // Refills an existing School from the row, overwriting every field including realId.
        entity.setIndexDomain(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompanyIdentification(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setRealId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSchoolName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSchoolDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDefaultFlag(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setXzqhCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProvinceName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(School entity, long rowId) {
        // The row id from the insert goes into realId, the key field, leaving the separate id
        // untouched.
        entity.setRealId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(School entity) {
        if(entity != null) {
            // Returns realId, the table key, for a non-null entity and null otherwise.
            return entity.getRealId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(School entity) {
        // Needs a non-null entity; a null realId means the school has not been stored yet.
        return entity.getRealId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
