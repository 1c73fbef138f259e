/*
 * Maps LESSONS_BEAN rows to LessonsBean objects through greenDAO's AbstractDao, with an
 * autoincrementing Long _id as primary key. Writes go through the two bindValues overloads. They
 * put each field into the statement parameter one above its Properties ordinal, binding nullable
 * fields only when set and primitives always. Reads go through readKey and the two readEntity
 * overloads, which take each column from cursor position offset plus ordinal and turn SQL NULL
 * back into Java null. After an insert, updateKeyAfterInsert copies the row ID SQLite assigned
 * into the entity, and getKey and hasKey then report it.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.LessonsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LESSONS_BEAN".
*/
public class LessonsBeanDao extends AbstractDao<LessonsBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "LESSONS_BEAN";

    /**
     * Properties of entity LessonsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property passes true as the primary-key flag, and it maps to the column _id
         * rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LessonId = new Property(1, Long.class, "lessonId", false, "LESSON_ID");
        public final static Property ModuleId = new Property(2, Long.class, "moduleId", false, "MODULE_ID");
        /**
         * String properties map to TEXT columns and Long properties to INTEGER columns, all of
         * them nullable.
         */
        public final static Property LiveType = new Property(3, String.class, "liveType", false, "LIVE_TYPE");
        public final static Property ModuleName = new Property(4, String.class, "moduleName", false, "MODULE_NAME");
        public final static Property LessonName = new Property(5, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property ClassType = new Property(6, String.class, "classType", false, "CLASS_TYPE");
        public final static Property AssessToken = new Property(7, String.class, "assessToken", false, "ASSESS_TOKEN");
        /**
         * Selected, OrderID and IsToDown use primitive types, matching the three NOT NULL columns;
         * every other property has a boxed or String type that may hold null.
         */
        public final static Property Selected = new Property(8, boolean.class, "selected", false, "SELECTED");
        public final static Property State = new Property(9, String.class, "state", false, "STATE");
        public final static Property LiveRoomNo = new Property(10, String.class, "liveRoomNo", false, "LIVE_ROOM_NO");
        public final static Property OfflinePackageUrl = new Property(11, String.class, "offlinePackageUrl", false, "OFFLINE_PACKAGE_URL");
        public final static Property CourseImage = new Property(12, String.class, "courseImage", false, "COURSE_IMAGE");
        public final static Property UserAvatar = new Property(13, String.class, "userAvatar", false, "USER_AVATAR");
        public final static Property Sign = new Property(14, String.class, "sign", false, "SIGN");
        public final static Property UserName = new Property(15, String.class, "userName", false, "USER_NAME");
        public final static Property UserRole = new Property(16, String.class, "userRole", false, "USER_ROLE");
        public final static Property UserNumber = new Property(17, String.class, "userNumber", false, "USER_NUMBER");
        public final static Property PrivateDomain = new Property(18, String.class, "privateDomain", false, "PRIVATE_DOMAIN");
        public final static Property Token = new Property(19, String.class, "token", false, "TOKEN");
        public final static Property UserId = new Property(20, String.class, "UserId", false, "USER_ID");
        public final static Property CompanyId = new Property(21, String.class, "CompanyId", false, "COMPANY_ID");
        public final static Property CourseId = new Property(22, String.class, "CourseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(23, String.class, "CourseName", false, "COURSE_NAME");
        /**
         * Ordinal 24 is read at cursor offset + 24 and bound at parameter 25, the pattern every
         * property here follows.
         */
        public final static Property OrderID = new Property(24, int.class, "orderID", false, "ORDER_ID");
        public final static Property IsToDown = new Property(25, boolean.class, "isToDown", false, "IS_TO_DOWN");
    }


    public LessonsBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * This form hands the DaoSession to the base class along with the config.
     */
    public LessonsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeat call on an existing table do nothing instead of failing in
        // execSQL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes _id the SQLite rowid, so inserting NULL there
        // yields a new ID larger than any used before in the table; booleans are stored as INTEGER
        // 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"LESSONS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LESSON_ID\" INTEGER," + // 1: lessonId
                "\"MODULE_ID\" INTEGER," + // 2: moduleId
                "\"LIVE_TYPE\" TEXT," + // 3: liveType
                "\"MODULE_NAME\" TEXT," + // 4: moduleName
                "\"LESSON_NAME\" TEXT," + // 5: lessonName
                "\"CLASS_TYPE\" TEXT," + // 6: classType
                "\"ASSESS_TOKEN\" TEXT," + // 7: assessToken
                "\"SELECTED\" INTEGER NOT NULL ," + // 8: selected
                "\"STATE\" TEXT," + // 9: state
                "\"LIVE_ROOM_NO\" TEXT," + // 10: liveRoomNo
                "\"OFFLINE_PACKAGE_URL\" TEXT," + // 11: offlinePackageUrl
                "\"COURSE_IMAGE\" TEXT," + // 12: courseImage
                "\"USER_AVATAR\" TEXT," + // 13: userAvatar
                "\"SIGN\" TEXT," + // 14: sign
                "\"USER_NAME\" TEXT," + // 15: userName
                "\"USER_ROLE\" TEXT," + // 16: userRole
                "\"USER_NUMBER\" TEXT," + // 17: userNumber
                "\"PRIVATE_DOMAIN\" TEXT," + // 18: privateDomain
                "\"TOKEN\" TEXT," + // 19: token
                "\"USER_ID\" TEXT," + // 20: UserId
                "\"COMPANY_ID\" TEXT," + // 21: CompanyId
                "\"COURSE_ID\" TEXT," + // 22: CourseId
                "\"COURSE_NAME\" TEXT," + // 23: CourseName
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 24: orderID
                "\"IS_TO_DOWN\" INTEGER NOT NULL );"); // 25: isToDown
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps the drop from failing when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LESSONS_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from entity; each parameter position is fixed by
     * the statement's column list, which follows the Properties order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LessonsBean entity) {
        // Clearing is required because null fields below are skipped rather than bound; without
        // it, a reused statement would keep the previous entity's value in that slot instead of
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which lets SQLite assign the key; a first insert into
        // a never-used table gets 1.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // lessonId and moduleId are boxed Longs, so null leaves their slots NULL rather than
        // binding 0.
        Long lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(2, lessonId);
        }
 
        Long moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindLong(3, moduleId);
        }
 
        // Each String field follows the same rule: it is bound only when non-null and otherwise
        // left NULL by clearBindings.
        String liveType = entity.getLiveType();
        if (liveType != null) {
            stmt.bindString(4, liveType);
        }
 
        String moduleName = entity.getModuleName();
        if (moduleName != null) {
            stmt.bindString(5, moduleName);
        }
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(6, lessonName);
        }
 
        String classType = entity.getClassType();
        if (classType != null) {
            stmt.bindString(7, classType);
        }
 
        String assessToken = entity.getAssessToken();
        if (assessToken != null) {
            stmt.bindString(8, assessToken);
        }
        // Booleans bind as 1 or 0; this column is NOT NULL, so it is bound for every entity.
        stmt.bindLong(9, entity.getSelected() ? 1L: 0L);
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(10, state);
        }
 
        String liveRoomNo = entity.getLiveRoomNo();
        if (liveRoomNo != null) {
            stmt.bindString(11, liveRoomNo);
        }
 
        String offlinePackageUrl = entity.getOfflinePackageUrl();
        if (offlinePackageUrl != null) {
            stmt.bindString(12, offlinePackageUrl);
        }
 
        String courseImage = entity.getCourseImage();
        if (courseImage != null) {
            stmt.bindString(13, courseImage);
        }
 
        String userAvatar = entity.getUserAvatar();
        if (userAvatar != null) {
            stmt.bindString(14, userAvatar);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(15, sign);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(16, userName);
        }
 
        String userRole = entity.getUserRole();
        if (userRole != null) {
            stmt.bindString(17, userRole);
        }
 
        String userNumber = entity.getUserNumber();
        if (userNumber != null) {
            stmt.bindString(18, userNumber);
        }
 
        String privateDomain = entity.getPrivateDomain();
        if (privateDomain != null) {
            stmt.bindString(19, privateDomain);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(20, token);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(21, UserId);
        }
 
        String CompanyId = entity.getCompanyId();
        if (CompanyId != null) {
            stmt.bindString(22, CompanyId);
        }
 
        String CourseId = entity.getCourseId();
        if (CourseId != null) {
            stmt.bindString(23, CourseId);
        }
 
        // CourseName at 24 is the last nullable field; the two after it are primitives.
        String CourseName = entity.getCourseName();
        if (CourseName != null) {
            stmt.bindString(24, CourseName);
        }
        // orderID and isToDown are primitives in NOT NULL columns, so they are bound
        // unconditionally at 25 and 26.
        stmt.bindLong(25, entity.getOrderID());
        stmt.bindLong(26, entity.getIsToDown() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LessonsBean entity) {
        // Same binding sequence as the DatabaseStatement overload, for a raw Android
        // SQLiteStatement; any change to one must be repeated in the other, including the
        // clearBindings call that turns skipped fields into NULL.
        stmt.clearBindings();
 
        // The parameter index is ordinal plus one because SQLite parameters count from 1 while
        // Properties ordinals count from 0.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(2, lessonId);
        }
 
        Long moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindLong(3, moduleId);
        }
 
        String liveType = entity.getLiveType();
        if (liveType != null) {
            stmt.bindString(4, liveType);
        }
 
        String moduleName = entity.getModuleName();
        if (moduleName != null) {
            stmt.bindString(5, moduleName);
        }
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(6, lessonName);
        }
 
        String classType = entity.getClassType();
        if (classType != null) {
            stmt.bindString(7, classType);
        }
 
        String assessToken = entity.getAssessToken();
        if (assessToken != null) {
            stmt.bindString(8, assessToken);
        }
        stmt.bindLong(9, entity.getSelected() ? 1L: 0L);
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(10, state);
        }
 
        String liveRoomNo = entity.getLiveRoomNo();
        if (liveRoomNo != null) {
            stmt.bindString(11, liveRoomNo);
        }
 
        String offlinePackageUrl = entity.getOfflinePackageUrl();
        if (offlinePackageUrl != null) {
            stmt.bindString(12, offlinePackageUrl);
        }
 
        String courseImage = entity.getCourseImage();
        if (courseImage != null) {
            stmt.bindString(13, courseImage);
        }
 
        String userAvatar = entity.getUserAvatar();
        if (userAvatar != null) {
            stmt.bindString(14, userAvatar);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(15, sign);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(16, userName);
        }
 
        String userRole = entity.getUserRole();
        if (userRole != null) {
            stmt.bindString(17, userRole);
        }
 
        String userNumber = entity.getUserNumber();
        if (userNumber != null) {
            stmt.bindString(18, userNumber);
        }
 
        String privateDomain = entity.getPrivateDomain();
        if (privateDomain != null) {
            stmt.bindString(19, privateDomain);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(20, token);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(21, UserId);
        }
 
        String CompanyId = entity.getCompanyId();
        if (CompanyId != null) {
            stmt.bindString(22, CompanyId);
        }
 
        String CourseId = entity.getCourseId();
        if (CourseId != null) {
            stmt.bindString(23, CourseId);
        }
 
        String CourseName = entity.getCourseName();
        if (CourseName != null) {
            stmt.bindString(24, CourseName);
        }
        // For example, orderID 7 binds as the long 7 at index 25, and isToDown true binds 1 at
        // index 26.
        stmt.bindLong(25, entity.getOrderID());
        stmt.bindLong(26, entity.getIsToDown() ? 1L: 0L);
    }

    /**
     * offset is where this entity's columns begin in the cursor, so the key is the first of them.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LessonsBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-arguments constructor, whose argument order must
        // equal the column order. Each nullable column is tested with isNull first so that SQL
        // NULL becomes null rather than whatever the getter returns for NULL. Booleans use
        // getShort(...) != 0, so any nonzero stored value, such as 2, reads as true.
        LessonsBean entity = new LessonsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // lessonId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // moduleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // liveType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // moduleName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lessonName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // classType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // assessToken
            cursor.getShort(offset + 8) != 0, // selected
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // state
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // liveRoomNo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // offlinePackageUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // courseImage
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // userAvatar
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sign
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // userName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // userRole
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // userNumber
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // privateDomain
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // token
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // UserId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // CompanyId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // CourseId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // CourseName
            cursor.getInt(offset + 24), // orderID
            cursor.getShort(offset + 25) != 0 // isToDown
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place instead of allocating one, setting every field from
     * the same positions as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, LessonsBean entity, int offset) {
        // id is set too, so reading a row into an entity replaces any id it held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setModuleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLiveType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModuleName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLessonName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClassType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAssessToken(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // As in the constructor form, a stored 0 gives false and any other value true.
        entity.setSelected(cursor.getShort(offset + 8) != 0);
        entity.setState(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLiveRoomNo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOfflinePackageUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCourseImage(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserAvatar(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSign(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUserName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUserRole(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUserNumber(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPrivateDomain(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setToken(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUserId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCompanyId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCourseId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCourseName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // ORDER_ID is NOT NULL, so it is read without an isNull test.
        entity.setOrderID(cursor.getInt(offset + 24));
        entity.setIsToDown(cursor.getShort(offset + 25) != 0);
     }
    
    /**
     * Receives the row ID SQLite returned for the insert; because _id is the rowid alias, that is
     * the new primary key. Example: inserting with a null id into a table whose largest ID ever
     * used is 41 gives rowId 42, which is set on the entity and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(LessonsBean entity, long rowId) {
        // Writing the key back lets a later update or delete of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Reports the primary key the base class uses to identify this entity, for example in
     * key-based update and delete.
     */
    @Override
    public Long getKey(LessonsBean entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LessonsBean entity) {
        // Unlike getKey, this reads from entity without a null check, so callers must pass a
        // non-null entity; a new entity with no id yet reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class it may write into the entity, which
        // updateKeyAfterInsert needs for setting the id.
        return true;
    }
    
}
