/*
 * Shared constant table: keys for bundles, intents and stored values; numeric codes for sorting,
 * exercise, course, contact and edit types; MIME types for file picking; and an OkHttp JSON media
 * type for request bodies. Static final primitives and strings are compile-time constants inlined
 * into the classes that read them, so a changed value only takes effect once those classes are
 * recompiled. Fields without final can be reassigned at runtime by any code. Several names share a
 * value, and codes are unique only within their own group, so a code must be read together with
 * the group it belongs to.
 */
package com.dravadex.yunduoketang.basemodule.base.config;

import okhttp3.MediaType;

public class BaseCommon {

    public static final long REFRESH_INTER = 600000;
    public static final String CONFIG = "config";
    public static final String DATA = "data";
    public static final String UUID = "uuid";
    public static final String SIGN = "sign";

    /**
     * These short strings differ from the longer WORK_RES_* strings below, so code that compares
     * against one form never matches the other.
     */
    public static final String WORK_BLVS = "blvs";
    public static final String WORK_CC = "cc";
    public static final String WORK_BJY = "bjy";
    public static final String LOGIN_TYPE = "login_type";
    public static final String INTEGRAL = "INTEGRAL";
    public static final String POINTS_RATION = "ration";
    public static final String MEMBER = "MEMBER";
    public static final String COM_ID = "comId";
    public static final String NET_TAG_DOWN = "NET_TAG_DOWN";
    public static final int MAX_USERS_ONE = 1;//只能一个人在同一设备登录
    public static final String WORK_RES_BLVS = "VIDEO_STORAGE_TYPE_BLVS";
    public static final String WORK_RES_CC = "VIDEO_STORAGE_TYPE_CC";
    public static final String WORK_RES_BJY = "VIDEO_STORAGE_TYPE_BJY";
    public static final String WEB_LOAD_URL = "web_load_url";
    public static final String CourseBuyType = "CourseBuyType";
    public static final String CoursePkgBuyType = "CoursePkgBuyType";

    /**
     * 1600 and 1601 lie outside the 1001–1005 and 1101–1105 sort-code ranges, so none of these
     * ints collide.
     */
    public static final int IS_COURSE = 1600; // 课程
    public static final int IS_COURSE_PKG = 1601; // 课程包

    //排序类型
    public static final int COURSE_ORDER_ALL = 1001;//全部
    /**
     * Course codes run 1001–1005 and package codes 1101–1105. ALL, ASC, DSC and HOT differ by
     * exactly 100, but the fifth slot does not (PRICE for courses, NEW for packages), so the
     * offset alone does not map one set onto the other.
     */
    public static final int COURSE_ORDER_ASC = 1002;//升序
    public static final int COURSE_ORDER_DSC = 1003;//降序
    public static final int COURSE_ORDER_HOT = 1004;//热度
    public static final int COURSE_ORDER_PRICE = 1005;//价格

    public static final int COURSE_PKG_ORDER_ALL = 1101;//全部
    public static final int COURSE_PKG_ORDER_ASC = 1102;//升序
    public static final int COURSE_PKG_ORDER_DSC = 1103;//降序
    public static final int COURSE_PKG_ORDER_HOT = 1104;//热度
    public static final int COURSE_PKG_ORDER_NEW = 1105;//最新


    public static final String IMAGE = "image/*";
    public static final String VIDEO = "video/*";
    public static final String DOC = "application/msword";
    public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    public static final String PPT = "application/vnd.ms-powerpoint";
    public static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    public static final String PDF = "application/pdf";
    public static final String XLS = "application/vnd.ms-excel";
    public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String ZIP = "application/x-zip-compressed";
    /**
     * application/octet-stream is the generic binary type, so a filter using RAR is not limited to
     * RAR archives.
     */
    public static final String RAR = "application/octet-stream";
    //验证码 计时器
    public static final int VERIFICATIONTIME = 60;
    /**
     * OkHttp's MediaType.parse returns null for a malformed string; this literal is well formed,
     * so JSON is non-null and marks bodies as UTF-8 JSON.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final String CODE = "code";
    public static final String USER_NAME = "userName";
    /**
     * Boxed Integer codes 0–5. They fall within Integer's cached range −128..127, so autoboxed
     * copies also compare equal with ==, but equals works for any value. SCHOOL_CHANGED and
     * SCHOOLS_CHANGED carry the same comment yet hold 1 and 2.
     */
    public static final Integer FOOT_CHANGED = 0x00;//底部菜单改变
    public static final Integer SCHOOL_CHANGED = 0x01;//公司改变
    public static final Integer SCHOOLS_CHANGED = 0x02;//公司改变
    public static final Integer COLLECT_STATUS = 0x03;//收藏状态
    public static final Integer FILTER_COURSE = 0x04;//过滤课程
    public static final Integer COURESE_CHANGED = 0x05;//课程改变了
    public static final String COMMODITY_CLASS = "COMMODITY_CLASS";
    /**
     * COMMODITY_KB_PAY, COMMODITY_LESSON and YUER all hold "COMMODITY_LESSON", so a string match
     * cannot tell them apart. A switch can list only one of them, because duplicate case labels do
     * not compile.
     */
    public static final String COMMODITY_KB_PAY = "COMMODITY_LESSON";
    public static final String COMMODITY_LESSON = "COMMODITY_LESSON";
    public static final String COMMODITY_EXAM_PAY = "COMMODITY_EXAM_PAY";
    /**
     * Same value as LIVE_SMALL_CLASS_ROOM below, so the two are interchangeable in comparisons.
     */
    public static final String YD_SMALL = "LIVE_SMALL_CLASS_ROOM";
    public static final String YUER = "COMMODITY_LESSON";
    public static final String MORE_ORDER = "MORE_ORDER";
    public static final String GOTO_LBF_PAY = "GOTO_LBF_PAY";
    public static final String COMMODITY_FAQ = "COMMODITY_FAQ";
    public static final String COMMODITY_CLASS_REBUY = "COMMODITY_CLASS_REBUY";
    public static final String COMMODITY_PACKAGE = "COMMODITY_PACKAGE";
    /**
     * Not final, so these key names are not inlined and can be changed at runtime; readers see
     * whatever value was set last.
     */
    public static String PAY_KEY_PACKAGEID = "packageId";
    public static String PAY_KEY_STAGEID = "stageId";
    public static String PAY_KEY_MEMBERID = "memberId";
    public static String PAY_KEY_MEMBERTYPE = "membertype";


    public static final String COMMCLASS_BUYFLAG = "buyFlag";
    public static final String COMMCLASS_TYPEID = "classid";
    public static final String COMMCLASS_TEACHID = "teachid";
    public static final String MEET_FLAG = "meetflag";
    public static final String KEY_BUNDLE = "KEY_BUNDLE";
    public static final String ORDER_ID = "orderId";
    public static final String USER_EXAM_ID = "userExamId"; //作答id
    public static final String USER_EXAM_PHOTO_URL = "photoUrl";

    public static final String VIDEO_SET_SPEED_STR = "SPEED_STR";
    public static final String VIDEO_SET_SPEED = "SPEED";
    public static final String VIDEO_SET_BEISU = "BEI_SU";
    public static final String VIDEO_SET_CYCLE = "CYCLE";
    public static final String VIDEO_SET_AUTO = "AUTO";
    public static final String VIDEO_SET_BACKGROUND = "BACKGROUND";
    public static final String VIDEO_TYPE = "VIDEO_TYPE";
    public static final String VIDEO_PLAY = "VIDEO_PLAY";
    public static final String PAY_ALL = "";
    public static final String PAY_SUCCESS = "PAY_SUCCESS";
    public static final String PAY_CANCLE = "PAY_CANCLE";
    public static final String PAY_NON = "PAY_NON";
    /**
     * ORDERID_ID repeats ORDER_ID ("orderId") and ORDERID_COMID repeats COM_ID ("comId"), so
     * either name of a pair reads or writes the same bundle entry.
     */
    public static final String ORDERID_ID = "orderId";
    public static final String ORDERID_COMID = "comId";
    public static final String NEW_DOWNLOAD_CLASSID = "classId";
    public static final String NEW_DOWNLOAD_CLASS_IMG_URL = "classImageUrl";
    public static final String NEW_DOWNLOAD_CLASS_NAME = "className";
    public static final String NEW_DOWNLOAD_BEAN_STR = "listStr";
    public static final String NEW_DOWNLOAD_COURSED = "course";
    public static final String NEW_DOWNLOAD_COURSED_ID = "courseID";
    public static final String NEW_DOWNLOAD_COURSED_ORDERID = "courseOrderId";
    // 机构id
    public static final String COURSE_COM_ID = "COURSE_COM_ID";
    // 课程Id
    public static final String COURSE_ID = "COURSE_ID";
    // 课程组ID
    public static final String COURSE_PKG_ID = "COURSE_PKG_ID";
    // 课程状态
    public static final String COURSE_STATE = "COURSE_STATE";

    public static final String CHANGE_PHONE_CODE = "phone_code";
    public static final String KEY_CLASSTYPEID = "classTypeId";//习题模块跳转课程未 （类型ID）KEY
    public static final String KEY_CLASSPACKAGEID = "classPackageId";//习题模块跳转课程未 （课可ID）KEY
    public static final String KEY_HOMEWORKID = "homeworkId";//习题模块跳转课程位置 （作业ID）KEY
    /**
     * PAPER and QUICK reuse 2 and 1, as do the TYPE_* codes below, so these ints carry meaning
     * only within their own group.
     */
    public static final int PAPER = 2;
    public static final int QUICK = 1;
    public static final int TYPE_REPLY = 1;
    public static final int TYPE_QA_DETAIL = 2;
    public static final int TYPE_BBS_DETAIL = 3;
    public static final String TYPE_QA_TYPE = "TYPE"; //判断回复还是提问
    public static final String TYPE_QA_ID = "ID"; //提问ID
    public static final String TYPE_QA_ISCORP = "IsCorP"; //是否机构
    public static final String TYPE_QA_ANSAUTH = "AnsAuth"; //回答权限
    public static final String TYPE_QA_CANDEL = "CanDel"; //删除权限
    public static final String TYPE_QA_REPLYPRIVILEGE = "ReplyPrivilege"; //回复权限
    public static final String HOME_TAB_TITLES = "homeTabTitle";//首页Tap的标签标题
    public static final String COURSE_TYPE = "course_type";//公开课

    //练习类型
    public static final int DATA_RESULT = 2020;
    /**
     * Exercise types 0–6 are distinct within this group, and DATA_RESULT (2020) lies outside that
     * range.
     */
    public static final int CHAPTER = 0;//章节
    public static final int WRONG = 2;//历史做题错题
    public static final int EXAM = 3;//收藏的试卷
    public static final int ANALYSIS = 1;//章节解析
    public static final int CHAPTER_TEST = 4;//章节测试
    public static final int EXERCISE_TYPE_COURSECHAPTER = 5;//课程练习(选章节）
    public static final int EXERCISE_TYPE_COURSEPAPER = 6;//课程练习（选试卷）

    //联系方式
    public static final int CONTACT_LANDLINE = 0;//座机
    /**
     * Contact types are the consecutive values 0–4.
     */
    public static final int CONTACT_OFFICEPHONEOE= 1 ;//电话号码
    public static final int CONTACT_EMERGENCY_CONTACTS = 2;//紧急联系人
    public static final int CONTACT_EMERGENCY_PHONE =3 ;//紧急联系人电话
    public static final int CONTACT_QQ =  4;//qq账号

    /**
     * Course types run 1–7, and COURSE_ALL is 10, outside that range, so it never equals a single
     * type.
     */
    public static final int COURSE_FACE = 7 ;//面授
    public static final int COURSE_VIP =6 ;//vip
    public static final int COURSE_MEET = 5 ;
    public static final int COURSE_MIX = 4 ;//混排
    public static final int COURSE_OHTER =3 ;//其他
    public static final int COURSE_VIDEO = 2;//录播
    public static final int COURSE_LIVE = 1 ;//直播
    public static final int COURSE_ALL = 10;//全部

    /**
     * TOPIC_COLLECT shares 3 with EXAM, MODEL_TYPE_THREE and CheckTypeThree; only the surrounding
     * group decides the meaning.
     */
    public static final int TOPIC = 0;//题库
    public static final int TOPIC_COLLECT = 3;//收藏

    public static final int MODEL_TYPE_SIX = 6;
    public static final int MODEL_TYPE_THREE = 3;

    /**
     * The check types skip 4: the defined values are 0, 1, 2, 3 and 5.
     */
    public static final int CheckTypeZero = 0;
    public static final int CheckTypeOne = 1;
    public static final int CheckTypeTow = 2;
    public static final int CheckTypeThree = 3;
    public static final int CheckTypeFive = 5;

    /**
     * These codes are Strings, so they must be compared with equals; "1" never equals the int 1 or
     * the boxed Integer 1.
     */
    public static final String cusTypeOne = "1";
    public static final String cusTypeTow = "2";
    public static final String cusTypeThree = "3";
    public static final String cusTypeZero = "0";
    public static final String cusTypeNull = "";
    /**
     * A constant false, so branches guarded by it never run, and changing it requires recompiling
     * every class that reads it.
     */
    public static final boolean isInternalLogin = false;
    /**
     * Like the other non-final keys, MODULE, the JP_* names, COURSE_DETAIL, COURSE_PACKAGE_DETAIL
     * and URL can be reassigned at runtime.
     */
    public static String MODULE = "MODULE";
    public static String JP_COURSE = "COURSE";
    public static String JP_TIKU = "TIKU";
    public static String JP_WODE = "WODE";
    public static String JP_QUESTION = "QUESTION";
    public static String JP_OPEN_COURSE = "OPEN_COURSE";
    public static String JP_COURSE_PACKAGE = "COURSE_PACKAGE";
    public static String JP_TEACHER = "TEACHER";
    public static String JP_MEMBER = "MEMBER";
    public static String JP_JOB = "JOB";
    public static String JP_NEWS = "NEWS";
    public static String COURSE_DETAIL = "COURSE_DETAIL";
    public static String JP_COURSE_TABLE = "COURSE_TABLE";
    public static String COURSE_PACKAGE_DETAIL = "COURSE_PACKAGE_DETAIL";
    public static String URL = "URL";
    /**
     * A mutable flag that starts false; any class can set it, and later readers see the new value.
     * TYPE_FIXPHONE and TYPE_OVERPHONE below are likewise non-final.
     */
    public static boolean IS_URL_STARTAPP = false;
    public static int TYPE_FIXPHONE = 0;
    public static int TYPE_OVERPHONE = 1;

    /**
     * 状态首页 作业
     */

    public static final String COMPLETE_WORK="1";//批改完成

    /**
     * Work status codes are the strings "1", "3" and "10"; compare them with equals, and note that
     * as text "10" sorts before "3".
     */
    public static final String READ_OVER_WORK="3";//批改中

    public static final String AWAIT_WORK="10";//待批改

    public static final String EXAM_ID = "examId";

    public static final String EXAM_SIGNUP_USER_ID = "signUpUserId" ;

    //单选
    public static final String EXAM_SELECT_TITLE = "title" ;
    public static final String EXAM_SELECT_ICON = "icon" ;

    /**
     * TITLE holds the same "title" key as EXAM_SELECT_TITLE, so both names address one bundle
     * entry.
     */
    public static final String TITLE = "title";
    public static final String NAME = "name";
    public static final String ID = "id";
    public static final String TYPE = "type";

    public static final String KEY_PARAME_BUNDLE_CONTACTUSBEAN = "KEY_PARAME_BUNDLE_CONTACTUSBEAN" ;

    /**
     * Edit-field codes are 0–4, 7 and 8; 5 and 6 are not defined here.
     */
    public static final int MODIFY_PASSWORD = 3 ;

    public static final int MODIFY_SIGN= 1 ;

    public static final int MODIFY_EMAIL= 2 ;

    public static final int MODIFY_NICK = 0 ;

    public static final int MODIFY_NAME= 4 ;

    public static final int MODIFY_CARD= 7 ;

    public static final int MODIFY_MOBILE= 8 ;

    public static final String KEY_PARAME_BUNDLE = "KEY_PARAME_BUNDLE";

    public static final String EMAIL = "email";

    public static final String NICK = "nick";

    public static final String MOBILE = "mobile";

    public static final String PASSWORD = "password";

    public static final String KEY_ROUTER_BUNDLE_NEWPAGEPATH = "KEY_ROUTER_BUNDLE_NEWPAGEPATH" ;

    /**
     * Each scene-type value equals its own constant name.
     */
    public static final String SceneLiveType= "SceneLiveType";//直播

    public static final String SceneExamType =  "SceneExamType";//考试
    public static final String SceneVideoType =  "SceneVideoType";//录播

    public static final String SceneNoType =  "SceneNoType";

    //支付场景类型
    public static final String ScenePayType = "ScenePayType" ;

    public static final String ScenePlayType = "ScenePlayType" ;

    public static final String SceneAgreementType = "SceneAgreementType";




    //直播类型
    public static final String LIVE_SMALL_CLASS_ROOM = "LIVE_SMALL_CLASS_ROOM";//小班
    public static final String LIVE_BIG_CLASS_ROOM = "LIVE_BIG_CLASS_ROOM";//大班

    public static final String IS_SHOW_TITLE = "is_show_title";
    public static final String BJY_VIDO_TOKEN = "bjyVidoToken";//登录token
    public static final String BJY_VIDO_PARTNERID = "bjyVidoPartnerId";//partnerId
    public static final String BJY_VIDO_VID = "bjyVidoVid";

    /**
     * Basic-info field codes are the consecutive values 0–2.
     */
    public static final int BASIC_NAME = 0;
    public static final int BASIC_CARD_NUMBER = 1;
    public static final int BASIC_ADD_DETAIL = 2;

    public static final String MY_COUPON_BEAN = "couponBean";
    public static final String MY_COUPON_ID = "couponId";
    public static final String MY_COUPON_INDEX_PAGE = "indexPage";

    /**
     * These hold the same strings as cusTypeOne and cusTypeTow, so comparisons cannot tell the two
     * groups apart.
     */
    public static final String perfectTypeOne = "1";
    public static final String perfectTypeTow = "2";
}
