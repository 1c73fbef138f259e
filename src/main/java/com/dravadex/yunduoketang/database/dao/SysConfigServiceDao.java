/*
 * Stores SysConfigService objects in one SQLite table of 36 columns through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads copy
 * entity fields into a prepared statement, and the readEntity overloads and readKey copy a cursor
 * row back into an entity. Four places share one column order: the Properties ordinals, the CREATE
 * TABLE column list, the bind indexes (ordinal + 1) and the cursor reads (offset + ordinal).
 * Adding, removing or moving a column means changing all four together, or values land in the
 * wrong fields. Boxed Integer and String fields map to nullable columns, while primitive int
 * fields map to NOT NULL columns.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.SysConfigService;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument, Long, is the key type; it comes from the _id column, which is read by
 * readKey and getKey and written back by updateKeyAfterInsert.
 */
public class SysConfigServiceDao extends AbstractDao<SysConfigService, Long> {

    /**
     * The same table name is also written literally inside createTable and dropTable, so renaming
     * the table means editing all three strings.
     */
    public static final String TABLENAME = "SYS_CONFIG_SERVICE";

    /**
     * Properties of entity SysConfigService.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks this as the primary key. Ordinal 0 is the cursor offset + 0 in
         * readKey and readEntity and bind index 1 in bindValues. The column name "_id" is the one
         * used in the CREATE TABLE statement.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServiceOpenClass = new Property(1, Integer.class, "serviceOpenClass", false, "SERVICE_OPEN_CLASS");
        public final static Property ServiceTiKu = new Property(2, Integer.class, "serviceTiKu", false, "SERVICE_TI_KU");
        public final static Property ServiceClassPackage = new Property(3, Integer.class, "serviceClassPackage", false, "SERVICE_CLASS_PACKAGE");
        public final static Property ServiceTeacher = new Property(4, Integer.class, "serviceTeacher", false, "SERVICE_TEACHER");
        public final static Property ServiceQA = new Property(5, Integer.class, "serviceQA", false, "SERVICE_QA");
        public final static Property ServiceMember = new Property(6, Integer.class, "serviceMember", false, "SERVICE_MEMBER");
        public final static Property ServiceMemberPage = new Property(7, Integer.class, "serviceMemberPage", false, "SERVICE_MEMBER_PAGE");
        public final static Property ServiceVideoDownLoad = new Property(8, Integer.class, "serviceVideoDownLoad", false, "SERVICE_VIDEO_DOWN_LOAD");
        public final static Property CacheDownload = new Property(9, Integer.class, "cacheDownload", false, "CACHE_DOWNLOAD");
        public final static Property AllowThirdPartyOpen = new Property(10, Integer.class, "allowThirdPartyOpen", false, "ALLOW_THIRD_PARTY_OPEN");
        public final static Property ServiceCustomExcel = new Property(11, Integer.class, "serviceCustomExcel", false, "SERVICE_CUSTOM_EXCEL");
        public final static Property ServiceSchoolIndependence = new Property(12, Integer.class, "serviceSchoolIndependence", false, "SERVICE_SCHOOL_INDEPENDENCE");
        /**
         * This is the first String property; its column is declared TEXT and written with
         * bindString at index 14, one above its ordinal 13.
         */
        public final static Property ServiceClassPackageName = new Property(13, String.class, "serviceClassPackageName", false, "SERVICE_CLASS_PACKAGE_NAME");
        public final static Property ServiceIntegral = new Property(14, Integer.class, "serviceIntegral", false, "SERVICE_INTEGRAL");
        public final static Property ServiceIntegralName = new Property(15, String.class, "serviceIntegralName", false, "SERVICE_INTEGRAL_NAME");
        public final static Property ServicePromotion = new Property(16, Integer.class, "servicePromotion", false, "SERVICE_PROMOTION");
        public final static Property CouponsOpenflag = new Property(17, Integer.class, "couponsOpenflag", false, "COUPONS_OPENFLAG");
        public final static Property RechargecardOpenflag = new Property(18, Integer.class, "rechargecardOpenflag", false, "RECHARGECARD_OPENFLAG");
        public final static Property ServiceStudycard = new Property(19, Integer.class, "serviceStudycard", false, "SERVICE_STUDYCARD");
        public final static Property CourseComment = new Property(20, Integer.class, "courseComment", false, "COURSE_COMMENT");
        public final static Property ServiceHomework = new Property(21, Integer.class, "serviceHomework", false, "SERVICE_HOMEWORK");
        /**
         * Ordinals 22 to 32 and 34 to 35 use int.class instead of Integer.class. Their columns are
         * declared NOT NULL, they are always bound, and readEntity reads them without an isNull
         * check.
         */
        public final static Property ViewVideoFlag = new Property(22, int.class, "viewVideoFlag", false, "VIEW_VIDEO_FLAG");
        public final static Property ViewFileFlag = new Property(23, int.class, "viewFileFlag", false, "VIEW_FILE_FLAG");
        public final static Property ViewVideoNum = new Property(24, int.class, "viewVideoNum", false, "VIEW_VIDEO_NUM");
        public final static Property ViewFileNum = new Property(25, int.class, "viewFileNum", false, "VIEW_FILE_NUM");
        public final static Property VideoMinuteNum = new Property(26, int.class, "videoMinuteNum", false, "VIDEO_MINUTE_NUM");
        public final static Property FileMinuteNum = new Property(27, int.class, "fileMinuteNum", false, "FILE_MINUTE_NUM");
        public final static Property VideoNoDrag = new Property(28, int.class, "videoNoDrag", false, "VIDEO_NO_DRAG");
        public final static Property VideoNoDragType = new Property(29, int.class, "videoNoDragType", false, "VIDEO_NO_DRAG_TYPE");
        public final static Property GetVideoScoreType = new Property(30, int.class, "getVideoScoreType", false, "GET_VIDEO_SCORE_TYPE");
        public final static Property VideoAutoPlay = new Property(31, int.class, "videoAutoPlay", false, "VIDEO_AUTO_PLAY");
        public final static Property SignUpFlag = new Property(32, int.class, "signUpFlag", false, "SIGN_UP_FLAG");
        /**
         * Ordinal 33 is a nullable String placed between primitive int properties. Its null check
         * in bindValues and readEntity must stay even though the columns around it have none.
         */
        public final static Property ShareWxAppId = new Property(33, String.class, "shareWxAppId", false, "SHARE_WX_APP_ID");
        public final static Property Allowcreencap = new Property(34, int.class, "allowcreencap", false, "ALLOWCREENCAP");//是否允许使用录屏功能
        public final static Property AppVerifyCodeLoginFlag = new Property(35, int.class, "appVerifyCodeLoginFlag", false, "APP_VERIFY_CODE_LOGIN_FLAG");
    }

    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession.
     */
    public SysConfigServiceDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO with both its DaoConfig and the DaoSession that owns it, passing both to
     * AbstractDao.
     */
    public SysConfigServiceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true gives "CREATE TABLE IF NOT EXISTS", so running this again on a database
        // that already has the table does nothing instead of failing. Passing false gives an empty
        // prefix and a plain CREATE TABLE.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in ordinal order, and the trailing comments give each ordinal for
        // cross-checking. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an
        // insert leaves it NULL. Exactly the primitive-backed properties are NOT NULL, which
        // matches bindValues always binding them. The final column has no trailing comma before
        // ");".
        db.execSQL("CREATE TABLE " + constraint + "\"SYS_CONFIG_SERVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVICE_OPEN_CLASS\" INTEGER," + // 1: serviceOpenClass
                "\"SERVICE_TI_KU\" INTEGER," + // 2: serviceTiKu
                "\"SERVICE_CLASS_PACKAGE\" INTEGER," + // 3: serviceClassPackage
                "\"SERVICE_TEACHER\" INTEGER," + // 4: serviceTeacher
                "\"SERVICE_QA\" INTEGER," + // 5: serviceQA
                "\"SERVICE_MEMBER\" INTEGER," + // 6: serviceMember
                "\"SERVICE_MEMBER_PAGE\" INTEGER," + // 7: serviceMemberPage
                "\"SERVICE_VIDEO_DOWN_LOAD\" INTEGER," + // 8: serviceVideoDownLoad
                "\"CACHE_DOWNLOAD\" INTEGER," + // 9: cacheDownload
                "\"ALLOW_THIRD_PARTY_OPEN\" INTEGER," + // 10: allowThirdPartyOpen
                "\"SERVICE_CUSTOM_EXCEL\" INTEGER," + // 11: serviceCustomExcel
                "\"SERVICE_SCHOOL_INDEPENDENCE\" INTEGER," + // 12: serviceSchoolIndependence
                "\"SERVICE_CLASS_PACKAGE_NAME\" TEXT," + // 13: serviceClassPackageName
                "\"SERVICE_INTEGRAL\" INTEGER," + // 14: serviceIntegral
                "\"SERVICE_INTEGRAL_NAME\" TEXT," + // 15: serviceIntegralName
                "\"SERVICE_PROMOTION\" INTEGER," + // 16: servicePromotion
                "\"COUPONS_OPENFLAG\" INTEGER," + // 17: couponsOpenflag
                "\"RECHARGECARD_OPENFLAG\" INTEGER," + // 18: rechargecardOpenflag
                "\"SERVICE_STUDYCARD\" INTEGER," + // 19: serviceStudycard
                "\"COURSE_COMMENT\" INTEGER," + // 20: courseComment
                "\"SERVICE_HOMEWORK\" INTEGER," + // 21: serviceHomework
                "\"VIEW_VIDEO_FLAG\" INTEGER NOT NULL ," + // 22: viewVideoFlag
                "\"VIEW_FILE_FLAG\" INTEGER NOT NULL ," + // 23: viewFileFlag
                "\"VIEW_VIDEO_NUM\" INTEGER NOT NULL ," + // 24: viewVideoNum
                "\"VIEW_FILE_NUM\" INTEGER NOT NULL ," + // 25: viewFileNum
                "\"VIDEO_MINUTE_NUM\" INTEGER NOT NULL ," + // 26: videoMinuteNum
                "\"FILE_MINUTE_NUM\" INTEGER NOT NULL ," + // 27: fileMinuteNum
                "\"VIDEO_NO_DRAG\" INTEGER NOT NULL ," + // 28: videoNoDrag
                "\"VIDEO_NO_DRAG_TYPE\" INTEGER NOT NULL ," + // 29: videoNoDragType
                "\"GET_VIDEO_SCORE_TYPE\" INTEGER NOT NULL ," + // 30: getVideoScoreType
                "\"VIDEO_AUTO_PLAY\" INTEGER NOT NULL ," + // 31: videoAutoPlay
                "\"SIGN_UP_FLAG\" INTEGER NOT NULL ," + // 32: signUpFlag
                "\"SHARE_WX_APP_ID\" TEXT," + // 33: shareWxAppId
                "\"ALLOWCREENCAP\" INTEGER NOT NULL ," + // 34: allowcreencap
                "\"APP_VERIFY_CODE_LOGIN_FLAG\" INTEGER NOT NULL " + // 35: appVerifyCodeLoginFlag
                ");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no such table, SQLite rejects the DROP TABLE statement. With
        // true, the call is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYS_CONFIG_SERVICE\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement for insert or update. Parameter index = Property ordinal
     * + 1, so index 1 is _id and index 36 is APP_VERIFY_CODE_LOGIN_FLAG.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SysConfigService entity) {
        // Resetting the bindings first makes every parameter NULL. A reused statement therefore
        // carries no value from the previous entity into a column whose field is null now, and
        // each skipped bind below stores SQL NULL.
        stmt.clearBindings();

        // If id is null, parameter 1 stays NULL and SQLite generates a new key for the row;
        // updateKeyAfterInsert then copies that key into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each Integer is unboxed and widened to long for bindLong; for example, a
        // serviceOpenClass of 1 binds 1L at index 2. A null field skips the bind and leaves NULL.
        Integer serviceOpenClass = entity.getServiceOpenClass();
        if (serviceOpenClass != null) {
            stmt.bindLong(2, serviceOpenClass);
        }

        Integer serviceTiKu = entity.getServiceTiKu();
        if (serviceTiKu != null) {
            stmt.bindLong(3, serviceTiKu);
        }

        Integer serviceClassPackage = entity.getServiceClassPackage();
        if (serviceClassPackage != null) {
            stmt.bindLong(4, serviceClassPackage);
        }

        Integer serviceTeacher = entity.getServiceTeacher();
        if (serviceTeacher != null) {
            stmt.bindLong(5, serviceTeacher);
        }

        Integer serviceQA = entity.getServiceQA();
        if (serviceQA != null) {
            stmt.bindLong(6, serviceQA);
        }

        Integer serviceMember = entity.getServiceMember();
        if (serviceMember != null) {
            stmt.bindLong(7, serviceMember);
        }

        Integer serviceMemberPage = entity.getServiceMemberPage();
        if (serviceMemberPage != null) {
            stmt.bindLong(8, serviceMemberPage);
        }

        Integer serviceVideoDownLoad = entity.getServiceVideoDownLoad();
        if (serviceVideoDownLoad != null) {
            stmt.bindLong(9, serviceVideoDownLoad);
        }

        Integer cacheDownload = entity.getCacheDownload();
        if (cacheDownload != null) {
            stmt.bindLong(10, cacheDownload);
        }

        Integer allowThirdPartyOpen = entity.getAllowThirdPartyOpen();
        if (allowThirdPartyOpen != null) {
            stmt.bindLong(11, allowThirdPartyOpen);
        }

        Integer serviceCustomExcel = entity.getServiceCustomExcel();
        if (serviceCustomExcel != null) {
            stmt.bindLong(12, serviceCustomExcel);
        }

        Integer serviceSchoolIndependence = entity.getServiceSchoolIndependence();
        if (serviceSchoolIndependence != null) {
            stmt.bindLong(13, serviceSchoolIndependence);
        }

        // String fields use bindString. Here ordinal 13 binds at index 14, and a null name leaves
        // the TEXT column NULL.
        String serviceClassPackageName = entity.getServiceClassPackageName();
        if (serviceClassPackageName != null) {
            stmt.bindString(14, serviceClassPackageName);
        }

        // serviceIntegral is an Integer between two Strings. Index 15 here and index 16 for
        // serviceIntegralName keep the ordinal + 1 rule across the type change.
        Integer serviceIntegral = entity.getServiceIntegral();
        if (serviceIntegral != null) {
            stmt.bindLong(15, serviceIntegral);
        }

        String serviceIntegralName = entity.getServiceIntegralName();
        if (serviceIntegralName != null) {
            stmt.bindString(16, serviceIntegralName);
        }

        Integer servicePromotion = entity.getServicePromotion();
        if (servicePromotion != null) {
            stmt.bindLong(17, servicePromotion);
        }

        Integer couponsOpenflag = entity.getCouponsOpenflag();
        if (couponsOpenflag != null) {
            stmt.bindLong(18, couponsOpenflag);
        }

        Integer rechargecardOpenflag = entity.getRechargecardOpenflag();
        if (rechargecardOpenflag != null) {
            stmt.bindLong(19, rechargecardOpenflag);
        }

        Integer serviceStudycard = entity.getServiceStudycard();
        if (serviceStudycard != null) {
            stmt.bindLong(20, serviceStudycard);
        }

        Integer courseComment = entity.getCourseComment();
        if (courseComment != null) {
            stmt.bindLong(21, courseComment);
        }

        Integer serviceHomework = entity.getServiceHomework();
        if (serviceHomework != null) {
            stmt.bindLong(22, serviceHomework);
        }
        // These getters return primitive int, so they cannot be null and need no guard. Indexes 23
        // to 33 match ordinals 22 to 32, which satisfies the NOT NULL constraint on each of those
        // columns.
        stmt.bindLong(23, entity.getViewVideoFlag());
        stmt.bindLong(24, entity.getViewFileFlag());
        stmt.bindLong(25, entity.getViewVideoNum());
        stmt.bindLong(26, entity.getViewFileNum());
        stmt.bindLong(27, entity.getVideoMinuteNum());
        stmt.bindLong(28, entity.getFileMinuteNum());
        stmt.bindLong(29, entity.getVideoNoDrag());
        stmt.bindLong(30, entity.getVideoNoDragType());
        stmt.bindLong(31, entity.getGetVideoScoreType());
        stmt.bindLong(32, entity.getVideoAutoPlay());
        stmt.bindLong(33, entity.getSignUpFlag());

        // This is the only nullable field after index 22. If it is null, index 34 keeps the NULL
        // left by clearBindings.
        String shareWxAppId = entity.getShareWxAppId();
        if (shareWxAppId != null) {
            stmt.bindString(34, shareWxAppId);
        }
        // The last two primitive fields go to indexes 35 and 36. Index 36 is the highest parameter
        // the statement is expected to have, one per column.
        stmt.bindLong(35, entity.getAllowcreencap());
        stmt.bindLong(36, entity.getAppVerifyCodeLoginFlag());
    }

    /**
     * Same mapping as the DatabaseStatement overload above, but for a raw Android SQLiteStatement.
     * Both overloads repeat every index, so a column change must be applied to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SysConfigService entity) {
        // Cleared for the same reason as in the other overload: fields skipped below must end up
        // NULL rather than keep a value from an earlier bind.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer serviceOpenClass = entity.getServiceOpenClass();
        if (serviceOpenClass != null) {
            stmt.bindLong(2, serviceOpenClass);
        }

        Integer serviceTiKu = entity.getServiceTiKu();
        if (serviceTiKu != null) {
            stmt.bindLong(3, serviceTiKu);
        }

        Integer serviceClassPackage = entity.getServiceClassPackage();
        if (serviceClassPackage != null) {
            stmt.bindLong(4, serviceClassPackage);
        }

        Integer serviceTeacher = entity.getServiceTeacher();
        if (serviceTeacher != null) {
            stmt.bindLong(5, serviceTeacher);
        }

        Integer serviceQA = entity.getServiceQA();
        if (serviceQA != null) {
            stmt.bindLong(6, serviceQA);
        }

        Integer serviceMember = entity.getServiceMember();
        if (serviceMember != null) {
            stmt.bindLong(7, serviceMember);
        }

        Integer serviceMemberPage = entity.getServiceMemberPage();
        if (serviceMemberPage != null) {
            stmt.bindLong(8, serviceMemberPage);
        }

        Integer serviceVideoDownLoad = entity.getServiceVideoDownLoad();
        if (serviceVideoDownLoad != null) {
            stmt.bindLong(9, serviceVideoDownLoad);
        }

        Integer cacheDownload = entity.getCacheDownload();
        if (cacheDownload != null) {
            stmt.bindLong(10, cacheDownload);
        }

        Integer allowThirdPartyOpen = entity.getAllowThirdPartyOpen();
        if (allowThirdPartyOpen != null) {
            stmt.bindLong(11, allowThirdPartyOpen);
        }

        Integer serviceCustomExcel = entity.getServiceCustomExcel();
        if (serviceCustomExcel != null) {
            stmt.bindLong(12, serviceCustomExcel);
        }

        Integer serviceSchoolIndependence = entity.getServiceSchoolIndependence();
        if (serviceSchoolIndependence != null) {
            stmt.bindLong(13, serviceSchoolIndependence);
        }

        // TEXT column bound with bindString at index 14 when non-null.
        String serviceClassPackageName = entity.getServiceClassPackageName();
        if (serviceClassPackageName != null) {
            stmt.bindString(14, serviceClassPackageName);
        }

        Integer serviceIntegral = entity.getServiceIntegral();
        if (serviceIntegral != null) {
            stmt.bindLong(15, serviceIntegral);
        }

        String serviceIntegralName = entity.getServiceIntegralName();
        if (serviceIntegralName != null) {
            stmt.bindString(16, serviceIntegralName);
        }

        Integer servicePromotion = entity.getServicePromotion();
        if (servicePromotion != null) {
            stmt.bindLong(17, servicePromotion);
        }

        Integer couponsOpenflag = entity.getCouponsOpenflag();
        if (couponsOpenflag != null) {
            stmt.bindLong(18, couponsOpenflag);
        }

        Integer rechargecardOpenflag = entity.getRechargecardOpenflag();
        if (rechargecardOpenflag != null) {
            stmt.bindLong(19, rechargecardOpenflag);
        }

        Integer serviceStudycard = entity.getServiceStudycard();
        if (serviceStudycard != null) {
            stmt.bindLong(20, serviceStudycard);
        }

        Integer courseComment = entity.getCourseComment();
        if (courseComment != null) {
            stmt.bindLong(21, courseComment);
        }

        Integer serviceHomework = entity.getServiceHomework();
        if (serviceHomework != null) {
            stmt.bindLong(22, serviceHomework);
        }
        // Primitive fields, indexes 23 to 33, bound unconditionally for the NOT NULL columns.
        stmt.bindLong(23, entity.getViewVideoFlag());
        stmt.bindLong(24, entity.getViewFileFlag());
        stmt.bindLong(25, entity.getViewVideoNum());
        stmt.bindLong(26, entity.getViewFileNum());
        stmt.bindLong(27, entity.getVideoMinuteNum());
        stmt.bindLong(28, entity.getFileMinuteNum());
        stmt.bindLong(29, entity.getVideoNoDrag());
        stmt.bindLong(30, entity.getVideoNoDragType());
        stmt.bindLong(31, entity.getGetVideoScoreType());
        stmt.bindLong(32, entity.getVideoAutoPlay());
        stmt.bindLong(33, entity.getSignUpFlag());

        // Nullable String at index 34; it is skipped when null.
        String shareWxAppId = entity.getShareWxAppId();
        if (shareWxAppId != null) {
            stmt.bindString(34, shareWxAppId);
        }
        // Final two NOT NULL columns at indexes 35 and 36.
        stmt.bindLong(35, entity.getAllowcreencap());
        stmt.bindLong(36, entity.getAppVerifyCodeLoginFlag());
    }

    /**
     * Reads only the primary key, from column offset + 0. A nonzero offset lets the same row
     * layout start later in a wider cursor; for example, offset 5 reads the id from column 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check returns a null key for a NULL _id instead of a number, keeping the Long
        // key type nullable.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SysConfigService readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row. The argument order must match the
        // SysConfigService constructor exactly, because every argument is positional. Nullable
        // columns become null through isNull, and NOT NULL columns are read directly with getInt.
        // With offset 0, shareWxAppId comes from column 33 and appVerifyCodeLoginFlag from column
        // 35.
        SysConfigService entity = new SysConfigService( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // serviceOpenClass
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // serviceTiKu
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // serviceClassPackage
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // serviceTeacher
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // serviceQA
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // serviceMember
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // serviceMemberPage
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // serviceVideoDownLoad
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // cacheDownload
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // allowThirdPartyOpen
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // serviceCustomExcel
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // serviceSchoolIndependence
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // serviceClassPackageName
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // serviceIntegral
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // serviceIntegralName
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // servicePromotion
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // couponsOpenflag
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // rechargecardOpenflag
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // serviceStudycard
                cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // courseComment
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // serviceHomework
                cursor.getInt(offset + 22), // viewVideoFlag
                cursor.getInt(offset + 23), // viewFileFlag
                cursor.getInt(offset + 24), // viewVideoNum
                cursor.getInt(offset + 25), // viewFileNum
                cursor.getInt(offset + 26), // videoMinuteNum
                cursor.getInt(offset + 27), // fileMinuteNum
                cursor.getInt(offset + 28), // videoNoDrag
                cursor.getInt(offset + 29), // videoNoDragType
                cursor.getInt(offset + 30), // getVideoScoreType
                cursor.getInt(offset + 31), // videoAutoPlay
                cursor.getInt(offset + 32), // signUpFlag
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // shareWxAppId
                cursor.getInt(offset + 34), // allowcreencap
                cursor.getInt(offset + 35) // appVerifyCodeLoginFlag
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SysConfigService entity, int offset) {
        // Overwrites every field of an existing entity from the row, with the same offsets and
        // null handling as the constructor-based overload, so a refreshed entity matches a newly
        // built one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServiceOpenClass(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setServiceTiKu(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setServiceClassPackage(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setServiceTeacher(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setServiceQA(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setServiceMember(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setServiceMemberPage(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setServiceVideoDownLoad(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCacheDownload(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setAllowThirdPartyOpen(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setServiceCustomExcel(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setServiceSchoolIndependence(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        // Columns 13 and 15, both relative to offset, are the TEXT columns. They are read with
        // getString, and NULL becomes a null String.
        entity.setServiceClassPackageName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setServiceIntegral(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setServiceIntegralName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setServicePromotion(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setCouponsOpenflag(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setRechargecardOpenflag(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setServiceStudycard(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setCourseComment(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setServiceHomework(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        // From offset + 22 onward the setters take int, so the values are read without an isNull
        // check; column 33 below is the only exception.
        entity.setViewVideoFlag(cursor.getInt(offset + 22));
        entity.setViewFileFlag(cursor.getInt(offset + 23));
        entity.setViewVideoNum(cursor.getInt(offset + 24));
        entity.setViewFileNum(cursor.getInt(offset + 25));
        entity.setVideoMinuteNum(cursor.getInt(offset + 26));
        entity.setFileMinuteNum(cursor.getInt(offset + 27));
        entity.setVideoNoDrag(cursor.getInt(offset + 28));
        entity.setVideoNoDragType(cursor.getInt(offset + 29));
        entity.setGetVideoScoreType(cursor.getInt(offset + 30));
        entity.setVideoAutoPlay(cursor.getInt(offset + 31));
        entity.setSignUpFlag(cursor.getInt(offset + 32));
        // shareWxAppId is the one nullable column in this run, so it keeps its isNull guard while
        // its neighbours do not.
        entity.setShareWxAppId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setAllowcreencap(cursor.getInt(offset + 34));
        entity.setAppVerifyCodeLoginFlag(cursor.getInt(offset + 35));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(SysConfigService entity, long rowId) {
        // After an insert, the row id SQLite generated is stored in the entity, so hasKey becomes
        // true and later updates or deletes can target this row. The same value is returned,
        // boxed, as the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(SysConfigService entity) {
        // A null entity yields a null key instead of dereferencing it.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SysConfigService entity) {
        // An entity counts as having a key only when its id is set, that is, after an insert or a
        // load from the table. Unlike getKey, this dereferences the entity without a null check,
        // so callers must pass a non-null entity.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this entity can be updated in place, using
        // the bindValues mapping above.
        return true;
    }

}
