package com.dravadex.yunduoketang.net;

import android.text.TextUtils;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

/**
 * Every member is static except getAppOrderStatus, which is an instance method and therefore needs
 * an object of this class even though the class keeps no per-instance state.
 */
public class UrlList {

    /**
     * Base for getApiUrl and getYDUpdateAppUrl through getRootUrl; it is public and not final, so
     * it can be replaced at runtime and later calls see the new value. Keep the trailing slash:
     * getApiUrl appends appApi/ or the path with no separator of its own, so a root ending in
     * .example followed by user/login would fuse into one host-and-path token.
     */
    public static String ROOT_URL = "http://app.school.example/";
    /**
     * Read by getSocketConfigUrl through getRootNode; unlike ROOT_URL it has no trailing slash,
     * because that method supplies the leading slash of /api/getdomain itself, so a replacement
     * value must follow the same convention.
     */
    public static String ROOT_NODE ="http://node.school.example:3000";
    /**
     * Returned by getRootImgUrl; IMAGE_URL on the next line starts with the same text but is a
     * separate mutable field, so assigning one leaves the other unchanged.
     */
    public static String ROOT_IMG_URL = "http://img.school.example";
    public static String IMAGE_URL = "http://img.school.example";

    /**
     * Most paths from here on are relative with no leading slash, since getApiUrl places them
     * directly after the root's trailing slash or after appApi/. Example: COMPANY_CURRT_COMPANY
     * through getApiUrl becomes ROOT_URL followed by appApi/company/getCurrtCompany.
     */
    public static final String COMPANY_CURRT_COMPANY = "company/getCurrtCompany";//根据公司域名串，获取公司相关数据
    public static final String COMPANY_CURRT_COMPANYBYID = "company/getCurrtCompanyById";//根据公司id，获取公司相关数据
    public static final String COMPANY_GETUSERTOKEN ="company/getUserToken";//获取用户的token
    public static final String COMPANY_GET_MAP_INFO ="company/getMapInfo";//获取地点标记

    public static final String USER_LOGIN = "user/login";//用户登录
    public static final String USER_LOGIN_INTERNAL = "user/login/internal";//用户内部登录
    public static final String USER_LOGOFFACCOUNT = "user/logOffAccount";//注销账号
    public static final String USER_GETCURRENTUSER = "user/getCurrentUser";//获取当前登录用户
    public static final String USER_GETSTUDENT_MESSAGE = "user/getStudentMessage";//查询个人的消息
    public static final String USER_READMESSAGE = "user/readMessage";//查看个人消息
    public static final String USER_READ_ALLMSG = "user/readMessageAll";//全部已读
    public static final String USER_DELMESSAGE = "user/delMessage";//删除消息
    public static final String USER_STUDENTREADSUM = "user/getStudentReadSum";//获取未读消息数量
    public static final String USER_QUERYMYCOLLECTION = "user/queryMyCollection";//查询我的收藏
    public static final String USER_QUERYMYCOURSE = "user/queryMyCourse";//查询我的课程
    public static final String USER_MODIFYUSER = "user/modifyUser";//修改用户信息
    public static final String USER_MODIFYUSERHEADPIC = "user/modifyUserHeadPic";//修改用户头像
    public static final String USER_CHECKPWDUPDATE = "user/checkPwdUpdate";//是否需要修改密码
    public static final String USER_CHANGE_PWD = "user/changePwd";//修改密码
    public static final String USER_REGISTER = "user/register";//注册会员
    public static final String USER_REGISTER_CONFIG = "user/registerConfig";//注册自定义配置
    public static final String USER_AGREEMENT_REGISTER = "user/registerAgreement";//注册协议
    public static final String USER_AGREEMENTNEW_REGISTER = "user/registerAgreementNew";//新注册协议
    public static final String USER_VALIDATE_PREFECT_USER_INFO = "user/validatePerfectUserInfoByProtocol";//验证是否填写个人信息

    public static final String USER_SEND_SMS = "user/sendSms";//发送短信
    /**
     * USER_SEND_SMS, USER_V3_SEND_SMS and USER_INFO_SMS are three distinct server paths; getApiUrl
     * never maps one onto another, so the constant a caller picks alone decides which endpoint is
     * hit.
     */
    public static final String USER_V3_SEND_SMS = "user/v3/sendSms";//发送短信
    public static final String USER_BIND_MOBILE = "user/bindMobile";//绑定手机号
    public static final String USER_CAN_UP_MOBILE = "user/isCanUpMobile";//验证能够更换手机号

    public static final String USER_CAPTCHA = "user/captcha";//图形验证码
    public static final String USER_CHECKUSERNAMEANDMOBILE = "user/checkUserNameAndMobile";//检验用户手机号
    public static final String USER_GET_WEI_XIN_INFO = "user/getWeiXinInfo";//获得微信登录数据
    /**
     * Sits under user/login like USER_LOGIN_INTERNAL but is its own path, so the one-argument
     * getApiUrl turns it into ROOT_URL plus appApi/user/login/verify.
     */
    public static final String USER_SMS_LOGIN = "user/login/verify";
    public static final String USER_INFO_SMS = "user/v2/sendSms";//信息完善
    public static final String USER_CHECK_MOBILE_BIND = "user/check/mobile/bind";//检查手机绑定
    //更换绑定页面微信的解绑和绑定功能-----
    public static final String USER_WX_CONFIG = "user/wechat/config";//获取微信配置
    public static final String USER_WX_BIND = "user/wechat/binding";//绑定
    public static final String USER_WX_UNBIND = "user/wechat/unbinding";//解绑
    //------------------
    public static final String USER_INFO_OTHER = "student/info/other";//补充信息

    //报名表
    public static final String USER_SIGNUP_DATA = "signup/data";
    public static final String USER_SIGNUP_PAGE = "signup/page";
    public static final String USER_SIGNUP_SAVE = "signup/save";
    public static final String USER_UPLOAD_SIGNUP = "file/upload/signup";

    //代报名
    public static final String USER_INSTEAD_BATCH = "s/api/saas-business/v1/student/instead/assign/examine/place/batch";
    public static final String USER_INSTEAD_CODE = "s/api/saas-business/v1/front/instead/getItemTimeByProvinceCode";
    public static final String USER_INSTEAD_DETAIL = "s/api/saas-business/v1/student/instead/get/sign/detail";
    public static final String USER_INSTEAD_ITEMINFO = "s/api/saas-business/v1/front/instead/getItemInfoByItemUserId";
    public static final String USER_INSTEAD_OPTIONS = "s/api/saas-business/v1/student/instead/get/cascade/options";
    public static final String USER_INSTEAD_PROVINCE = "s/api/saas-business/v1/student/instead/get/sign/province";
    public static final String USER_INSTEAD_SAVE_FIELD_FORM_DATA = "s/api/saas-business/v1/front/instead/saveItemFieldFormData";
    public static final String USER_INSTEAD_SIGN_LIST = "s/api/saas-business/v1/front/instead/myInsteadSignList";

    //自定义信息完善
    public static final String Perfect_Get_Info = "s/api/saas-business/student/customize/info";
    public static final String Perfect_Get_Option = "s/api/saas-business/v1/student/customize/option";
    public static final String Perfect_Mine_Custom_Info = "s/api/saas-business/student/getCustomizeFields";
    public static final String Perfect_Save_Info = "s/api/saas-business/student/improve/custom/info";
    public static final String Perfect_Save_StudentGroup = "s/api/saas-business/student/improve/studentGroupAndProxyOrg/info";

    //人脸验证
    public static final String FACE_VERIFY_ADD_RECORD = "faceverify/addrecord";
    public static final String FACE_VERIFY_CHECK = "faceverify/check";
    public static final String FACE_VERIFY_GET_CONFIG = "faceverify/getConfig";

    /**
     * Starts with api/v1 like TIKU2_VALIDATE, but getApiUrl only special-cases that exact validate
     * string, so this path is still prefixed with appApi/ under the default call.
     */
    public static final String V1_DOMAINS = "api/v1/domains";

    //内容配置相关
    public static final String SYSTEM_QUERY_CONFIG_ITEM = "system/queryConfigItem";//查询配置信息


    //新闻中心
    public static final String NEWS_LIST = "news/queryNewsList";//获取列表
    public static final String NEWS_TYPE = "news/queryNewsType";//获取新闻类型
    public static final String NEWS_DETAIL = "news/queryNewsDetail ";//新闻详情

    //购买课程调价新增
    public static final String PAYORDER_CHECK_MIX = "course/protocol/check/mix";//检查课程协议

    public static final String PAY_LBF_STAGE = "studentStage/lbfStage";
    public static final String PAY_LBF_STATUS = "studentStage/stageStatus";

    public static final String COURSE_CGETZSKEYWORDS = "course/getZskeywords";//获取所有知识点，用于搜索提示
    public static final String COURSE_LESSON_DATA = "course/getLessonDataById";//得到课程
    public static final String COURSE_GETCLASSMODULESBYCLASSID = "course/getClassModulesByClassId";//得到课程
    public static final String COURSE_GETNOWLIVEING = "course/getNowLiveing";//当前正在直播的课程
    public static final String COURSE_GET_LIVE_PLAY_BACK_RECORDS = "course/getLivePlayBackRecords";//获取直播回放记录
    public static final String COURSE_GETCOURSEVIDEOPATH = "course/getCourseVideoPath";//获取课程视频地址
    public static final String COURSE_GETCLASSMODULELESSONSBYMID = "course/getClassModuleLessonsBymid";//得到课程
    public static final String COURSE_UPDATE_STATUS = "course/updateStatus";//修改状态
    public static final String COURSE_QUERYCOURSEDETAIL = "course/queryCourseDetail";//查询课程详情
    public static final String COURSE_COLLECTION_COURSE = "course/collectionCourse";//收藏课程
    public static final String COURSE_UNCOLLECTION_COURSE = "course/unCollectionCourse";//取消收藏
    public static final String COURSE_QUERYCOURSEVIDEOLISTNEW= "course/queryCourseVideoListNew";//课程视频列表
    public static final String COURSE_QUERYCOURSELIVEANDFACELIST = "course/liveAndFace/list";//直播和面授列表
    public static final String COURSE_QUERY_COURSE_NEW = "course/queryCourseNew";//课程搜索
    public static final String COURSE_PLAYVIDEO = "course/playVideo";//播放视频 -------
    public static final String COURSE_SUBMITSTUDYPROGRESS = "course/submitStudyProgress";//提交学习进度
    public static final String COURSE_SCHEDULE = "course/schedule";//获取直播日历
    public static final String COURSE_SCHEDULE_DAY = "course/schedule/day";//根据日期获取直播日历
    public static final String COURSE_SCHEDULE_CLASS = "course/schedule/class";//根据课程id获取直播日历
    public static final String COURSE_CHECKVIDEOPERMISSION = "course/checkVideoPermission";//检查视频权限
    public static final String COURSE_CHECKVIDEOPLAYANDCOURSETEST = "course/checkVideoPlayAndCourseTest";//判检测练习
    public static final String COURSE_SET_TEST_TO_PASS = "course/settesttopass";//设置课堂互动测试为通过
    public static final String COURSE_CLASS_RESOURCE = "course/getClassResource";//课程课件列表
    public static final String COURSE_COMMENT_DIMENSION = "course/getCourseCommentDimension";//课程评论维度
    public static final String COURSE_COMMENTS = "course/getCourseComments";//课程评论列表
    public static final String PUSH_SCOURSE_COMMENTS = "course/addOrUpadteCourseComment";//提交课程评论

    public static final String COURSE_CHECKLIVEPERMISSION = "course/checkLivePermission";// 检查是否有权限看 直播

    public static final String COURSE_VALIDATECOURSEVALIDITY = "course/validateCourseValidity";//判断有效期是否显示购买课程

    public static final String COURSE_DETAIL_GET_TEACHERS = "teacher/getTeachers";//教师信息

    //会议
    public static final String COURSE_CANCLEMEETHOUR = "course/cancleMeetHour"; //道场选时时取消报名接口
    public static final String COURSE_FIND_MEET_HOUR_BY_OPERATE_TIME = "course/findMeetHourByOperatTime"; //道场选时时间详情接口 通过日期 和 老师id 和 联考排序
    public static final String COURSE_FIND_MEET_HOUR_BY_TEACHER_ID = "course/findMeetHourByTacherId"; //道场选时日期接口 通过老师id
    public static final String COURSE_FIND_TEACHER_CAN_MEET = "course/findTeacherCanMeet"; //道场选时老师接口  通过课程id 和 联考序号
    public static final String COURSE_HAS_MEET_HOUR = "course/findStuHasMeetHour"; //是否报名接口 通过课程id 和 联考排序
    public static final String COURSE_SAVE_MEET_HOUR = "course/saveMeetHour"; //报名道场选时接口 通过课程id 和 联考序号
    public static final String COURSE_MEET_CHECK_SPACE= "course/checkspace";//检测名额接口
    public static final String COURSE_MEET_CONFIG= "course/queryMeetConfig"; //课程道场 相关配置接口
    public static final String COURSE_OPEN_COURSE = "course/getOpenClass";        //课程对外开课列表接口
    public static final String COURSE_OPEN_COURSE_CHECK_PERMISSION = "course/checkOpenCoursePermission";        //报名检测权限接口
    public static final String COURSE_INSERT_PROTOCOL = "course/insertProtocol"; //课程协议处理
    public static final String COURSE_MEET_DETAIL_GET_TEACHERS = "teacher/getMeetClassTeacher"; //老师列表和老师详情
    public static final String COURSE_GET_CONFIG = "/course/getconfig"; //协议处理机制配置文件

    //直播回放相关
    public static final String LIVE_GET_HIDDEL_FLAG = "live/gethiddleflag";//获取直播课件是否需要隐藏的标志

    public static final String COMPANY_COURSE_OPEN_STATUS = "company/getStatusByFunctionCode";
    public static final String HT_STUDY_LENGTH = "course/study/length";//获取学习时长信息
    public static final String HT_SAVE_STUDY_LENGTH = "course/save/study/length";//保存学习时长

    //新课件类型协议
    public static final String COURSE_PROTOCOL_CONTENT_COMPLETE="course/protocol/complete/info";//已填课件
    public static final String COURSE_PROTOCOL_CONTENT_SIGNED="course/protocol/content/signed";//已签署接口
    public static final String COURSE_PROTOCOL_CONTENT_UNSIGN="course/protocol/content/unsign";//未签署接口


    //直播相关
    public static final String MY_WORK_LIVE_PREVIEW = "live/getpview";//直播试听

    /**
     * The two marketingAdConfig paths are plain relative paths with no placeholder; any ad id or
     * parameter has to travel in the request, not in the path.
     */
    public static final String MARKETINGADCONFIG_CHOOSEPIC="marketingAdConfig/choosePic";
    public static final String MARKETINGADCONFIG_CLICKHISTORY="marketingAdConfig/clickHistory";

    //活动相关
    public static final String HOME_DRAWCOUPON = "coupon/drawCoupon";

    //订单相关
    public static final String ORDER_ABOLISHORDER="order/abolishOrder";
    public static final String ORDER_FINDGROUPNUM="order/findGroupNum";
    public static final String ORDER_QUERYMYORDER="order/queryMyOrder";
    public static final String ORDER_NEW_DETAIL="order/detail";
    public static final String ORDER_STATUS="order/status";

    //新题库相关
    public static final String TIKU2_PREFIX = "question";
    /**
     * Relative like the rest; the builders add nothing specific to it, so its host depends
     * entirely on whether a caller passes it to getApiUrl or getTikuApiUrl.
     */
    public static final String TIKU2_TOKEN = "sso/onlischool/sign/token";
    /**
     * The one path getApiUrl checks by exact equals: a match skips the appApi/ segment even when
     * hasAppApi is true, giving ROOT_URL followed by api/v1/service/upgrade/validate. Editing this
     * string changes both the endpoint and that comparison, because the check reads the same
     * constant.
     */
    public static final String TIKU2_VALIDATE ="api/v1/service/upgrade/validate";
    /**
     * Format template with three %d slots, filled in order by String.format. An Integer or Long is
     * needed for each; passing a String makes String.format throw
     * IllegalFormatConversionException, and passing fewer than three arguments throws
     * MissingFormatArgumentException.
     */
    public static final String TIKU2_CHAPTER_DETAIL ="question/v1/question/front/chapterpoint/chapterDetail/%d/%d/%d";//获取章节信息 /question/v1/question/front/chapterpoint/chapterDetail
    public static final String TIKU2_FIND_CHAPTER_DO_QS_COUNT ="question/v1/question/front/chapterpoint/findChapterDoQsCount/%d/%d/%d";// 获取章节做题数目
    /**
     * Example: String.format(TIKU2_COLLECT, 5) yields question/v1/question/collect/5, which can
     * then go to a URL builder; the builders never expand placeholders themselves.
     */
    public static final String TIKU2_COLLECT ="question/v1/question/collect/%d";//收藏
    public static final String TIKU2_WRONG ="question/v1/question/wrong/%d";//错题
    public static final String TIKU2_GENERATE ="question/v1/exercise/chapter/exercise/generate/%d/%d";//做题
    /**
     * %s accepts any object through its toString, so ids may be passed as numbers or strings,
     * unlike the %d templates above which reject strings.
     */
    public static final String TIKU2_GENERATE_ORDER ="question/v1/exercise/order/paper/generate/%s/%s";//顺序试卷、智能试卷和章节同步化
    public static final String TIKU2_GENERATE_PAPER ="question/v1/exercise/paper/generate/%s";//根据试卷id
    public static final String TIKU2_CONFIG ="question/v1/config/bytype/%s";//按类型获取配置
    /**
     * The group segment is fixed in the path, whereas TIKU2_CONFIG takes its type through a %s
     * slot, so changing the group means editing this constant.
     */
    public static final String TIKU2_BYGROUP ="question/v1/config/byGroup/8";//配置分组
    public static final String TIKU2_EXERCISE_REPORT="question/v1/exercise/report/%s";//获取答案解析
    public static final String TIKU2_LASTEXERCISERECORD="question/v1/exercise/lastExerciseRecord/%s/%s";//获取用户上次练习记录
    /**
     * Carries a query string inside the template: String.format(TIKU2_QUESTION_PAY_ORDER, 12, d)
     * gives question/api/v1/front/question/makePayOrder/12?domain=d. The domain value is inserted
     * as given, with no URL encoding done here.
     */
    public static final String TIKU2_QUESTION_PAY_ORDER="question/api/v1/front/question/makePayOrder/%d?domain=%s";//试题解析购买记录接口
    public static final String TIKU2_ALLCATEGORIES="question/v1/question/front/user/all/categories";//获取用户试卷分类
    public static final String TIKU2_USERCATEGORIES="question/v1/question/front/user/studied/categories";//获取用户已做试卷分类
    public static final String TIKU2_PAPERLIST="question/v1/question/front/paper/findppq";//获取试卷列表
    public static final String TIKU2_MYTKCOUNT="question/v1/question/front/user";//我的题库数目
    public static final String TIKU2_LOGIN_CODE="external/api/v1/service/upgrade/front/sso/login";//登录信息
    public static final String TIKU2_FINDSECTIONPAGE="question/v1/question/front/chapterpoint/findSectionPage";//获取小节
    public static final String TIKU2_FINDCHAPTERPAGE="question/v1/question/front/chapterpoint/findChapterPage";//获取第一级章节名
    public static final String TIKU2_CATEGORIES="question/v1/question/front/categories";//请求章节列表

    public static final String TIKU2_FINDPAPERBYID="question/v1/question/front/paper/findPaperById/%s";//获取试卷详情接口
    public static final String TIKU2_HANDINPAPER="question/api/v1/front/exam/handInPaper/%s";//非考试交卷
    public static final String TIKU2_GENERATE_DAILYPRACTICE="question/v1/exercise/dailypractice/generate/%s";//生成每日一练
    public static final String TIKU2_GENERATE_QUICK="question/v1/exercise/quick/paper/generate/%s/%s";//快速组卷、估分等
    public static final String TIKU2_PROBLEMRECORD="question/v1/exercise/record/%s";//练习记录
    /**
     * Ends with a slash instead of a placeholder, so the id is appended by plain concatenation,
     * for example TIKU2_QUERYPAYINFO + 7 gives question/api/v1/examUser/queryPayInfo/7.
     */
    public static final String TIKU2_QUERYPAYINFO ="question/api/v1/examUser/queryPayInfo/";
    public static final String TIKU2_QUERYUSEREXAMCOUNT ="question/api/v1/front/exam/queryUserExamCount/%s/%s";//用户考试次数

    /**
     * The three statistics templates use %d for the subject and, in TIKU2_STATICS_YEARS_DATA, also
     * for the year slot, while TIKU2_WEEKS_STATISTICS and TIKU2_SUBJECTSDETAIL take %s, so the
     * argument type depends on which constant is formatted.
     */
    public static final String TIKU2_STATICS_YEARS ="question/v1/question/front/subjects/%d/statistics/years";//每日一练统计
    public static final String TIKU2_STATICS_YEARS_DATA ="question/v1/question/front/subjects/%d/statistics/years/%d";//每日一练统计图形
    public static final String TIKU2_STATICS_GRAPH ="question/v1/question/front/subjects/%d/statistics";//每日一练统计表格
    public static final String TIKU2_WEEKS_STATISTICS ="question/v1/question/front/subjects/%s/statistics/weeks";//每日一练统计本周数据
    public static final String TIKU2_SUBJECTSDETAIL ="question/v1/question/front/subjects/%s";//每日一练日期接口
    public static final String TIKU2_SUBJECTS ="question/v1/question/front/subjects";//日期接口
    public static final String TIKU2_FINDTODAYPRACTICE ="question/v1/question/front/dalipractice/findTodayPractice";//今日练习
    public static final String EXAM_QUESTION_DALIPRACTICE_FINDTPRANK ="question/v1/question/front/dalipractice/findDPRank";
    public static final String TIKU2_GENERATE_AFTERCLASSTEST ="question/v1/exercise/afterClassTest/generate";//课后测试
    public static final String TIKU2_CLASSTYPE_STUDY ="external/api/v1/classType/study/over";//分类学习已完成
    public static final String TIKU2_AFTER_CLASS_PRACTISE ="question/v1/exercise/afterClassPractise/generate";//课后练习
    public static final String TIKU2_COURSE_PRACTISE ="question/v1/exercise/coursePractise/generate";//课程组卷

    /**
     * These two share the unlogin/ segment; they carry no placeholder, so the request itself must
     * identify the data being cached or synced.
     */
    public static final String TIKU2_UNLOGIN_CACHE ="question/v1/exercise/unlogin/data/cache";//安卓试听提交试题
    public static final String TIKU2_UNLOGIN_SYNC ="question/v1/exercise/unlogin/sync";//安卓试听缓存同步
    public static final String TIKU2_MYCATEGORIES="question/v1/question/front/user/statistics";// 已做题 章节
    //题库相关
    public static final String TIKU_QUERYTIKUCOUNT = "tiku/queryTikuCount";
    public static final String TIKU_QUERYLASTEXERCISE = "tiku/queryLastExercise";
    public static final String TIKU_QUERYCANTIKULIST = "tiku/queryCanTikuListPage";
    public static final String TIKU_CHECKTIKUVERSION = "tiku/checkTikuVersion";
    public static final String TIKU_GETTIKUCONFIG = "tiku/getTikuConfig";
    public static final String TIKU_QUERYDOTOPICPERMISSION = "tiku/queryDoTopicPermission";
    public static final String TIKU_SUBMITPAPER = "tiku/submitPaper";
    public static final String TIKU_QUERYLASTANSWER = "tiku/queryLastAnswer";
    public static final String TIKU_QUERYTIKULIST= "tiku/queryTikuList";
    public static final String TIKU_SYNCUSERCOLLECT = "tiku/syncUserCollect";
    public static final String TIKU_QUERYUSERCOLLECT = "tiku/queryUserCollect";
    public static final String TIKU_QUERYUSERWRONG = "tiku/queryUserWrong";
    public static final String TIKU_SYNCUSERWRONG = "tiku/syncUserWrong";

    //问答社区
    public static final String QA_ADDANSWER = "qa/addAnswer";
    public static final String QA_ADDQUESTION = "qa/addQuestion";
    public static final String QA_DELETE_QUESTION_BYID = "qa/deleteQuestionById";
    public static final String QA_GETLABEL_STATUS = "qa/getLabelStatus";
    public static final String QA_LOADQUESTIONLIST = "qa/loadQuestionList";
    public static final String QA_LOAD_FIRSTLEVEANSWER = "qa/loadFirstLevelAnswer";
    public static final String QA_LOAD_SECONDLEVEANSWER = "qa/loadSecondLevelAnswer";
    public static final String QA_QUERY_MYANSWERS = "qa/findMyAnswers";
    public static final String QA_QUERY_MYQA = "qa/queryMyQA";
    public static final String QA_QUERY_MYQA_COUNT = "qa/queryMyQuestionAnswerCount";
    public static final String QA_QUERY_QACATEGORY = "qa/queryQACategory";
    public static final String QA_QUERY_QASEARCHTAG = "qa/searchBiaoqian";
    public static final String QA_QUERY_QUESTANSWERDETAIL = "qa/queryQuestAnswerDetail";
    public static final String QA_QUEST_STATUS = "qa/queryQuestStatus";
    public static final String QA_UPLOAD_QUESTION_IMAGS = "qa/uploadQuestionImgs";

    public static final String APPPUSH_UNBIND = "appPush/unbind";
    public static final String APPPUSH_REG = "appPush/reg";//注册
    public static final String APPPUSH_GET_MSG ="appPush/getMsg";

    public static final String APP_VERSION_INFO = "app/version/info";

    //TKS成绩
    public static final String USER_TKSCOR = "user/getscore";//TKS成绩


    //SAAS-EXAM
    public static final String BASIC_EXAM_NEW = "s/api/saas-business/v1/";
    //试卷列表页(我的考试)
    public static final String EXAM_QUERY_MYEXAMLIST="question/api/v1/front/exam/queryMyExamList";
    //开始考试
    public static final String EXAM_JOIN_EXAM ="question/api/v1/front/exam/joinExam";
    //交卷
    public static final String EXAM_HANDINPAPER_PAY="question/api/v1/front/exam/handInPaper/pay/%s";
    //查询考试记录
    public static final String EXAM_QUERY_EXAMRECORD="question/api/v1/front/exam/queryExamRecord/";
    //考试详情
    public static final String EXAM_QUERY_DETAIL="question/api/v1/front/exam/queryDetail/";


    public static final String MY_POINTS = "usersIntegral/findByPage";
    public static final String MY_POINTS_DESC = "usersIntegral/toItegralDesc";
    public static final String MY_POINTS_SETTING = "usersIntegral/getIntegralConfigure";
    public static final String USERSCOUPONS_EXCHANGECOUPON = "usersCoupons/exchangeCoupon";
    public static final String MY_POINTS_ADD = "usersIntegral/add";

    //----会员中心----
    public static final String MY_COUPON = "usersIntegral/getCouponByPage";        //我的优惠券
    public static final String MY_MONEY = "usersIntegral/getRechargeHistory";   //我的充值历史
    //--------会员中心----

    //作业详情:
    public static final String MY_WORK_DETAIL = "wapHomewrok/queryMyHomeworkDetail"; //详情
    public static final String MY_WORK_SAVE_WORK = "wapHomewrok/saveHomework"; //保存
    public static final String MY_WORK_PREVIEW = "wapHomewrok/preview"; //预览
    public static final String MY_WORK_LIST = "wapHomewrok/getMyHomewordList"; //list作业详情列表
    public static final String MY_WORK_SELSUM_NUM = "wapHomewrok/selSumNum"; //作业数量
    public static final String MY_WORK_STU_DETAIL = "wapHomewrok/getStuHomeworkDetail"; //作业学生查看总批语
    public static final String MY_WORK_DOWNLOAD = "wapHomewrok/homeworkDownload"; //下载
    public static final String MY_WORK_NOTIFY = "wapHomewrok/homeworkNotify"; //作业通知
    public static final String MY_WORK_CHECK_SUBMIT_WORK = "wapHomewrok/checkCanSubmitHomework";//判断是否可提交

    public static final String MY_WORK_LIVE_GETBLVSPARAM = "live/getBlvsParam";//获取blvs参数
    public static final String MY_WORK_UPLOAD_GET_BJY_DOMAIN = "wapHomewrok/bjyDomain"; //bjy domin
    public static final String MY_WORK_UPLOAD_BJY_GET_UPLOAD_URL = "https://%s/openapi/video/getUploadUrl"; //bjy uploadurl
    public static final String MY_WORK_UPLOAD_GET_BJY_SIGN = "uploadVideo/getUpBjySign"; //获取bjy 上传签名
    public static final String MY_WORK_UPLOAD_BJY_UPLOAD_SUCCESS = "uploadVideo/bjyUploadSuccess"; //bjy上传成功调用接口
    public static final String MY_WORK_UPLOAD_CC = "uploadVideo/uploadToCC";//cc上传
    public static final String MY_WORK_UPLOAD_HOMEWORK_IMG = "wapHomewrok/uplaodHomeworkImg"; //上传作业图片
    public static final String MY_WORK_UPLOAD_GET_BJY_RESUM_SIGN = "uploadVideo/getBjyResumSign"; //bjy 断点上传签名


    public static final String MY_WORK_UPLOAD_CC_STATUS = "uploadVideo/udpateCCStatus"; //cc上传状态更新

    public static final String MY_WORK_UPLOAD_VALIDATE_BLVS = "uploadVideo/validateBLVS";//验证blvs上传
    public static final String MY_WORK_UPLOAD_BLVS_UPLOAD_SUCCESS = "uploadVideo/blvsUploadSuccess";//blvs上传成功调用接口

    //老师详情
    public static final String TEACHER_LIST = "teacher/getlist"; //teacher list
    public static final String TEACHER_DETAIL = "teacher/queryDetailById"; //teacher detail
    public static final String TEACHER_COMMENT = "teacher/queryCommentByTeacher";//评论
    public static final String TEACHER_QUALITY = "teacher/queryTeacherQualityCourse";//老师精品课程
    public static final String TEACHER_REPLAY = "teacher/queryReplayBypage";//老师回放
    public static final String TEACHER_COURSE = "teacher/queryTeacherCourse";//老师课程
    public static final String TEACHER_ADD_SUPPORT = "teacher/addsupportOrcomment";//点赞或则评论
    public static final String TEACHER_STATUS_PER = "teacher/status";//老师权限
    public static final String TEACHER_STATUS = "teacher/queryTeacherStatus";//老师权限
    /**
     * The teacher id fills the %s slot; without String.format the literal %s would be sent as part
     * of the path.
     */
    public static final String TEACHER_RICH_TEXT = "teacher/queryDetailRickText/%s";//老师详情富文本

    // page
    public static final String COMPANY_QUERYCOURSEITEM = "company/queryCourseItem";
    public static final String COMPANY_WELCOME = "company/welcome";
    public static final String COMPANY_CONTACT_CONIFIG="company/contact/config";

    public static final String COMPANY_INDEX_NEW="company/indexNew";
    public static final String COMPANY_GETAGREEMENTHEADER="company/getAgreementHeader";
    public static final String COMPANY_LOADMENUBAR = "company/loadMenuBar";
    public static final String COMPANY_MARQUEE = "company/marquee";
    public static final String COMPANY_QUERYSYSCONFIGSERVICE = "company/querySysConfigService";

    //课程包
    public static final String COURSEPACKAGE_QUERYMYCLASSPACKAGE = "coursePackage/queryMyClassPackage";
    public static final String COURSEPACKAGE_QUERYMYCOLLCLASSPACKAGE = "coursePackage/queryMyCollClassPackage";
    public static final String COURSEPACKAGE_QUERYCLASSPACKAGE_NEW = "coursePackage/queryClassPackageNew";
    public static final String COURSEPACKAGE_QUERY_CATEGORY = "coursePackage/queryCategory";
    public static final String COURSEPACKAGE_PACKAGE_DETAIL = "coursePackage/classPackageDetail";
    public static final String COURSEPACKAGE_COLL_PACKAGE = "coursePackage/collClassPackage";
    public static final String COURSEPACKAGE_DEL_COLL_PACKAGE = "coursePackage/delCollClassPackage";

    /**
     * 优惠券红包
     */
    public static final String COUPON_GOODS = "coupon/couponCourseAjax/";

    //====== 新版本信息完善页面
    public static final String USER_STUDENT_INFO = "student/info";
    public static final String USER_STUDENT_EDUCATION = "student/education";
    public static final String USER_STUDENT_SAVE_PERFECT_INFO = "student/saveStuPerfectInfo";
    public static final String USER_STUDENT_PERFECT_INFO = "student/perfectStudentInfo";
    public static final String USER_STUDENT_INFO_SAVE = "student/info/save";

    public static final String VIP_AREA="vip/vipArea";//vip展示
    public static final String VIP_MY="vip/myVip";//my vip card
    public static final String VIP_PRIVILEGE="vip/vipPrivilege";//vip特权
    public static final String CARD_TYPE="user/queryIdentityType";//证件类型

    public static final String INVITE_STUDENT_CONFIG="invite/student/config";//学员
    public static final String INVITE_SHARE_CONFIG="invite/share/config";//分享配置
    public static final String INVITE_MY_RECORD="invite/my/record";//我的记录
    public static final String INVITE_MY_CODE="invite/my/code";//获取我的邀请码
    public static final String INVITE_CHECK_STUDENT="invite/check/student";//查询


    public static final String RECHARGE_CHARGECARD="recharge/chargeCard";
    /**
     * Base path for getAppOrderStatus and getPaymentAppUnionPay, which both append a slash and an
     * id to its getApiUrl form.
     */
    public static final String PAYMENT_APPUNIONPAY="payment/appUnionPay";



    public static final String PAYORDER_VALIDATESIGNPRICE="payOrder/validateSignPrice";

    public static final String PAYORDER_MAKEORDERZERO="payOrder/makeOrderZero";
    public static final String PAYORDER_CREATE_ORDER="payOrder/createAppOrder";
    /**
     * Base path for getPayorderApppaynew, which appends a slash and the order id after building
     * the full URL.
     */
    public static final String PAYORDER_APPPAYNEW="payOrder/appPayNew";
    public static final String PAYORDER_VALIADTESIGNCOUPONS="payOrder/validateSignCoupons";

    //学习相关
    public static final String USER_STUDYCARD_CHECKSTUCODELIST="studyCard/checkStudyCodeReList";

    public static final String COURSE_QUERY_NOT_BUY_MEET_COURESE_TEACHERS="course/queryNotBuyMeetCourseTeachers";//道场搜索老师列表


    /**
     *获取apiurl
     * @param url 在url中去掉appApi/
     * @return apiurl（完整url地址）
     */
    public static String getApiUrl(String url) {
        // Shorthand that always asks for the appApi/ segment; callers needing a path directly
        // under the root must use the two-argument form with false.
        return getApiUrl(url,true);
    }
    /**
     *获取apiurl
     * @param url 在url中去掉appApi/
     * @param hasAppApi 是否加带有appApi/
     * @return apiurl（完整url地址）
     */
    public static String getApiUrl(String url,boolean hasAppApi) {
        // Absolute URLs pass through untouched, which is how formatted templates such as the
        // upload-URL one keep their own host. The check is case-sensitive, and a null url throws
        // NullPointerException here because startsWith is called on it.
        if(url.startsWith("http://")||url.startsWith("https://")){
            return url;
        }
        //校验接口不加appApi/前缀
        if(TIKU2_VALIDATE.equals(url)){
            // Reached only for the exact validate path; hasAppApi is ignored on this branch.
            return getRootUrl() + url;
        }

        // Example: getApiUrl(USER_LOGIN, true) gives ROOT_URL followed by appApi/user/login; the
        // result relies on ROOT_URL ending with a slash.
        if(hasAppApi){
            return getRootUrl() + "appApi/" + url;
        }
        // hasAppApi false: the path goes straight after the root, for example
        // getApiUrl(APP_VERSION_INFO, false) gives ROOT_URL followed by app/version/info.
        return getRootUrl() + url;
    }
    /**
     * Builds question-bank URLs from a different root than getApiUrl and never adds appApi/.
     * Absolute inputs are returned unchanged; otherwise the application-level root wins when set,
     * and the Setting environment is the fallback.
     */
    public static String getTikuApiUrl(String url) {
        if(url.startsWith("http://")||url.startsWith("https://")){
            return url;
        }
        // ROOT_TIKU_URL is read on each call, so setting it later redirects subsequent URLs. No
        // separator is inserted here, so that root has to end with its own slash or the path fuses
        // with it.
        if(CheckUtil.isNotEmpty(YunApplation.getYunApplation().ROOT_TIKU_URL)){
            return YunApplation.getYunApplation().ROOT_TIKU_URL + url;
        }
        // Fallback inserts the slash itself: an environment value E and path p give E/p. If the
        // environment already ends with a slash the result contains a doubled one, since nothing
        // checks for it.
        return  Setting.getInstance().getEnvironment() +"/"+ url;
    }

    /**
     * Builds web-page URLs from three Setting values read on every call; absolute inputs are left
     * as they are.
     */
    public static String getTikuApiWapUrl(String url) {
        if(!url.startsWith("http://")&&!url.startsWith("https://")){
            url = Setting.getInstance().getAgreementHeader()+"://"+ Setting.getInstance().getSchoolUrl()+"/"+Setting.getInstance().getH5Proxy()+"/"+url;
        }
        return  url;
    }

    /**
     * Like getTikuApiWapUrl but without the proxy segment, and it checks the school value's
     * trailing slash so exactly one separator joins host and path.
     */
    public static String getNewApiWapUrl(String url) {
        if(!url.startsWith("http://")&&!url.startsWith("https://")){
            if (Setting.getInstance().getSchoolUrl().endsWith("/")) {
                url=Setting.getInstance().getAgreementHeader() + "://" + Setting.getInstance().getSchoolUrl() + url;
            }else{
                url=Setting.getInstance().getAgreementHeader() + "://" + Setting.getInstance().getSchoolUrl() + "/" + url;
            }

        }
        return  url;
    }

    /**
     * Instance method: it needs a UrlList object although it reads only static state. The int id
     * is appended after a slash, so orderId 42 gives the union-pay URL followed by /42.
     */
    public String getAppOrderStatus(int orderId) {
        String url = getApiUrl(PAYMENT_APPUNIONPAY);

        return url+"/"+orderId;
    }

    /**
     * Chooses the update source: true delegates to getYDUpdateAppUrl on the app's own server and
     * ignores appToken; false builds a URL on a fixed third-party host that takes the package in
     * the path and the token as a query parameter.
     */
    public static String getUpdateAppUrl(String packname,String appToken,boolean inYunDu) {
        if(inYunDu){
            return getYDUpdateAppUrl(packname);
        }

        // Both values are concatenated as given, with no encoding, so they must already be
        // URL-safe; a null token becomes the literal text null.
        return "http://api.fir.im/apps/latest/"+packname+"?type=android&api_token="+appToken;
    }

    /**
     * The order id goes after a slash on the appApi form of PAYORDER_APPPAYNEW; a null id yields
     * the literal text null.
     */
    public static String getPayorderApppaynew(String orderId){
        return getApiUrl(PAYORDER_APPPAYNEW)+"/"+orderId;
    }
    /**
     * Same shape as getAppOrderStatus but static and taking a String id, so either can produce the
     * same URL for the same id.
     */
    public static String getPaymentAppUnionPay(String id){
        return getApiUrl(PAYMENT_APPUNIONPAY)+"/"+id;
    }

    public static String getYDUpdateAppUrl(String packageName) {
        // Uses hasAppApi false, so the path sits directly under ROOT_URL, and adds the package as
        // a query parameter: package a.b gives ROOT_URL followed by
        // app/version/info?packageName=a.b.
        return getApiUrl(APP_VERSION_INFO,false)+"?packageName="+packageName;
    }
    /**
     * The three root getters return the current static field values, so they reflect any runtime
     * reassignment rather than the initial literals.
     */
    public static String getRootNode(){
        return ROOT_NODE;
    }
    public static String getRootUrl(){
        return ROOT_URL;
    }
    public static String getRootImgUrl(){
        return ROOT_IMG_URL;
    }
    /**
     * The long id is written in decimal, so companyId 15 yields ROOT_NODE followed by
     * /api/getdomain?companyId=15.
     */
    public static String getSocketConfigUrl(long companyId){
        return getRootNode() +"/api/getdomain?companyId="+companyId;
    }

    /**
     * Decides by prefix only and performs no URL parsing. Null, empty, and whitespace-only input
     * give false; whitespace-only input is caught after trimming, because the trimmed empty string
     * starts with neither prefix.
     */
    public static boolean isNetPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Trimming the local copy lets a value with leading spaces still count, while the caller's
        // string is left as it was.
        path = path.trim();
        // Any trimmed path beginning with the letters http returns true, which includes https, and
        // the comparison is case-sensitive, so an uppercase scheme returns false.
        return path.startsWith("http") || path.startsWith("https");
    }

}
