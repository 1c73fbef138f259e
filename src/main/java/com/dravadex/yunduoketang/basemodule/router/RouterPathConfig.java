/*
 * Holds every route path as a compile-time String constant; fields of an annotation type are
 * implicitly public static final, and SOURCE retention keeps the annotation out of class files.
 * Because the values are constants, javac inlines them at use sites, so a changed path takes
 * effect in other modules only after they are recompiled. Each path must equal, character for
 * character, the path a page registers with ARouter, which takes the group from the first segment.
 */
package com.dravadex.yunduoketang.basemodule.router;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
 * 路由路径表
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RouterPathConfig {
    //组件规则项
    String GROUP_CC = "/cc/";
    /**
     * Each group prefix starts and ends with a slash, so prefix plus page name yields
     * "/group/Name"; for example, GROUP_HT + "X" gives "/ht/X" in group "ht".
     */
    String GROUP_HT = "/ht/";
    String GROUP_BLVS = "/blvs/";
    String GROUP_YS = "/ys/";

    /**
     * Every page constant below is built on this prefix, so all of them share the "yd" group; for
     * example, YD_MAINACTIVITY is "/yd/MainActivity".
     */
    String GROUP_YD = "/yd/";

    /**
     * Ends without a slash, so appending a name extends the last segment: "/yd/ft" + "X" gives
     * "/yd/ftX", which is still in group "yd".
     */
    String GROUP_YD_FT = "/yd/ft";

    String GROUP_BJY = "/bjy/";

    String GROUP_ZS = "/zs/";

    //登录
    String YD_LOGIN_ACTIVITY = GROUP_YD + "LoginActivity";
    //FT
    String YD_FAMOUS_TEACHER_LIST_ACTIVITY = GROUP_YD + "ftYDFamousTeacherListActivity";
    /**
     * The FT pages put "ft" into the page segment on GROUP_YD, giving
     * "/yd/ftYDFamousTeacherDetailActivity" in group "yd".
     */
    String YD_FAMOUS_TEACHER_DETAIL_ACTIVITY = GROUP_YD + "ftYDFamousTeacherDetailActivity";
    String YD_MEETMAINACTIVITY = GROUP_YD + "MeetMainActivity";
    String YD_MEETMAINTEACHERTIMEACTIVITY = GROUP_YD + "MeetMainTeacherTimeActivity";
    String YD_MEETMAINTIMETEACHERACTIVITY = GROUP_YD + "MeetMainTimeTeacherActivity";
    String YD_MEET_COURSE_DETAIL_ACTIVITY = GROUP_YD + "MeetCourseDetailActivity";
    /**
     * Differs from YD_MEET_COURSE_DETAIL_ACTIVITY only by the "2" in the page segment, and each
     * must match its own registered route.
     */
    String YD_MEET_COURSE_DETAIL_2_ACTIVITY = GROUP_YD + "MeetCourseDetail2Activity";
    String YD_MAINACTIVITY = GROUP_YD + "MainActivity"; //首页的主页面
    String YD_NEWSACTIVITY = GROUP_YD + "NewsActivity"; //新闻公告
    String YD_NEWSDETAILACTIVITY = GROUP_YD + "NewsDetailActivity"; //新闻公告详情
    String YD_OPENCOURSELISTACTIVITY = GROUP_YD + "OpenCourseListActivity"; //公开课
    String YD_COURSECOMMENTSActivity = GROUP_YD + "CourseCommentsActivity"; //课程评论
    /**
     * Despite the COURSEPUSH in its name, this resolves to "/yd/PushCommentsActivity".
     */
    String YD_COURSEPUSHCOMMENTSActivity = GROUP_YD + "PushCommentsActivity"; //课程评论

    String YD_SUBJECTLISTBASEACTIVITY = GROUP_YD + "SubjectListBaseActivity"; // 学科列表
    String YD_COURSESEARCHACTIVITY = GROUP_YD + "CourseSearchActivity"; // 课程搜索
    String YD_COURSEACTIVITY = GROUP_YD + "CourseActivity"; // 购买课程列表
    String YD_COURSE_PACKAGE_DETAIL_ACTIVITY = GROUP_YD + "CoursePackageDetailActivity"; // 课程包详情
    /**
     * The path ends in "CoursePackageDetailActivityModeTwo", not in the "2" that the constant name
     * carries.
     */
    String YD_COURSE_PACKAGE_DETAIL_2_ACTIVITY = GROUP_YD + "CoursePackageDetailActivityModeTwo"; // 课程包详情
    String YD_COURSEPACKAGEACTIVITY = GROUP_YD + "CoursePackageActivity"; // 套餐课程
    String YD_COURSEPACKAGESEARCHACTIVITY = GROUP_YD + "CoursePackageSearchActivity"; // 套餐课程搜索
    /**
     * Resolves to the same "/yd/LoginSchoolActivity" as YD_LoginSchoolActivity, so both constants
     * reach one route.
     */
    String YD_LOGINSCHOOLACTIVITY = GROUP_YD + "LoginSchoolActivity"; // 登录学校
    String YD_CAPTUREACTIVITY = GROUP_YD + "CaptureActivity"; // 二维码扫描

    String YD_ORDERDETAILACTIVITY = GROUP_YD + "OrderDetailActivity"; // 订单详情
    String YD_SETTING_ACTIVITY = GROUP_YD + "SettingActivity"; // 设置
    String YD_MODIFYP_WD_ACTIVITY = GROUP_YD + "ModifyPWdActivity"; // 修改密码
    String YD_MODIFYUSERINFOACTIVITY = GROUP_YD + "ModifyUserInfoActivity"; // 修改用户信息
    String YD_POINTSRECHARGEACTIVITY = GROUP_YD + "PointsRechargeActivity"; // 云豆充值
    String YD_OTHERINFOACTIVITY = GROUP_YD + "OtherInfoActivity"; // 其他信息
    String YD_PHONECHANGEACTIVITY = GROUP_YD + "PhoneChangeActivity"; // 更换手机号
    String YD_MYTIMETABLEACTIVITY = GROUP_YD + "MyTimeTableActivity"; // 我的课表

    String YD_REPLAYCACHEMANAGEACTIVITY = GROUP_YD + "ReplayCacheManageActivity"; // 回放缓存管理
    String YD_MY_MSG_ACTIVITY = GROUP_YD + "MyMsgActivity"; // 我的消息
    String YD_FAVORITE_ACTIVITY = GROUP_YD + "FavoriteActivity"; // 我的收藏

    //直播
    String YD_SHOWACTIVITY = GROUP_YD + "ShowActivity"; // 直播

    String YD_MODIFYSINGLEACTIVITY = GROUP_YD + "ModifySingleActivity"; // 修改个人信息单项
    String YD_MY_INVITECODEACTIVITY = GROUP_YD + "MyInviteCodeActivity"; // 我的邀请码
    String YD_QALISTACTIVITY = GROUP_YD + "QaListActivity"; // 问答列表
    String YD_POINTSEXPLANATIONACTIVITY = GROUP_YD + "PointsExplanationActivity"; // 换豆说明
    String YD_LEANINGCODEACTIVITY = GROUP_YD + "LeaningCodeActivity"; // 学习码
    String YD_MY_COURSEACTIVITY = GROUP_YD + "MyCourseActivity"; // 我的课程
    String YD_MY_COURSEPACKAGEACTIVITY = GROUP_YD + "MyCoursePackageActivity"; // 我的套餐
    String YD_QADETAILACTIVITY = GROUP_YD + "QaDetailActivity"; // 问答详情
    String YD_MY_VIPACTIVITY = GROUP_YD + "MyVipActivity"; // 我是VIP
    String YD_MY_COUPONACTIVITY = GROUP_YD + "MyCouponActivity"; // 我的优惠卷
    /**
     * The page segment has no "My": the path is "/yd/CouponGoodsActivity".
     */
    String YD_MY_COUPONGOODSACTIVITY = GROUP_YD + "CouponGoodsActivity"; // 我的优惠卷相关的商品
    String YD_MY_MONEYACTIVITY = GROUP_YD + "MyMoneyActivity"; // 我的余额
    String YD_MY_INVITELISTACTIVITY = GROUP_YD + "MyInviteListActivity"; // 我的邀请列表
    String YD_MY_QAACTIVITY = GROUP_YD + "MyQaActivity"; // 我的问答
    String YD_MY_WORKACTIVITY = GROUP_YD + "MyWorkActivity"; // 我的作业
    String YD_MY_DOWNLOADACTIVITY = GROUP_YD + "MyDownloadActivity"; // 我的下载
    String YD_MY_POINTSACTIVITY = GROUP_YD + "MyPointsActivity"; // 我的积分
    /**
     * The path is "/yd/ExaminationActivity", without the "My" of the constant name.
     */
    String YD_MY_EXAMINATIONACTIVITY = GROUP_YD + "ExaminationActivity"; // 我认证
    String YD_MY_EXAMINATIONSELECTREGIONACTIVITY = GROUP_YD + "ExaminationSelectRegionActivity"; // 我认证选择地区
    /**
     * The path is "/yd/PhotoDetailActivity", with no "EXAMINATION" part.
     */
    String YD_MY_EXAMINATIONPHDETAILACTIVITY = GROUP_YD + "PhotoDetailActivity"; // 我认证驳回状态详情查看图片
    String YD_MY_EXAMINATIONRORPASSACTIVITY = GROUP_YD + "ExaminationRejectedOrPassActivity"; // 我认证驳回状态或者已经认证通过显示页面
    String YD_MY_HOME_WORK_DETAIL_ACTIVITY = GROUP_YD + "MyHomeWorkDetailActivity"; // 作业详情
    String YD_MY_WORK_TO_EXAMINATION_DETAIL_ACTIVITY = GROUP_YD + "MyWorkToExaminationDetailActivity"; // 作业交卷详情

    String YD_EXAMINFOACTIVITY = GROUP_YD + "ExaminationInfoActivity"; // 优师认证信息
    String YD_EXAMINFODETAILACTIVITY = GROUP_YD + "ExaminationInfoDetailActivity"; // 优师认证信息详情
    String YD_EXAMINATIONINFOLISTACTIVITY = GROUP_YD + "ExaminationInfoListActivity"; // 优师认证列表
    String YD_EXAMINATIONLISTACTIVITY = GROUP_YD + "ExaminationListActivity"; // 认证列表
    String YD_MY_NEW_ORDER_ACTIVITY = GROUP_YD + "MyNewOrderActivity"; // 新版订单页面
    String YD_DEVELOPSETTINGACTIVITY = GROUP_YD + "DevelopSettingActivity";//开发者调试页面
    String YD_PerfectInfoActivity = GROUP_YD + "PerfectInfoActivity";//完善信息页面
    String YD_MineOtherInfoActivity = GROUP_YD + "MineOtherInfoActivity";//个人信息页面
    String YD_CachePlayActivity = GROUP_YD + "CachePlayActivity";//本地离线视频播放界面
    String YD_CONTACTUSACTIVITY = GROUP_YD + "ContactUsActivity";//联系我们
    String YD_FACE_IMPROVE_INFO = GROUP_YD + "FaceAuthenticationIDActivity";//人脸识别完善信息
    /**
     * The page segment "YdTk2MyExamActivity" keeps its mixed case; ARouter looks paths up exactly,
     * so the case must agree with the registered route.
     */
    String YD_MY_MYEXAMACTIVITY = GROUP_YD + "YdTk2MyExamActivity";//我的考试
    String YD_BASICINFOACTIVITY = GROUP_YD + "BasicInfoActivity";//基本信息
    String YD_CONTACTINFOACTIVITY = GROUP_YD + "ContactInfoActivity";//家庭常用联系信息
    String YD_GUIDEACTIVITY = GROUP_YD + "GuideActivity";//引导界面
    /**
     * The page segment is "GartaroBrowerActivity".
     */
    String YD_YUNDUOBROWERACTIVITY = GROUP_YD + "GartaroBrowerActivity";//云朵浏览器
    String YD_CHOSELOGINACTIVITY = GROUP_YD + "ChoseLoginActivity";//选择登录方式
    /**
     * LoginInterceptor sends blocked navigations here, adding KEY_ROUTER_BUNDLE_NEWPAGEPATH; this
     * route is separate from YD_LOGIN_ACTIVITY, which is "/yd/LoginActivity".
     */
    String YD_LOGIN_NEW_ACTIVITY = GROUP_YD + "LoginNewActivity";//登录
    String YD_VIPAREAACTIVITY = GROUP_YD + "VipAreaActivity";//会员专区
    String YD_VIPAREAMOREACTIVITY = GROUP_YD + "VipAreaMoreActivity";//会员专区更多
    String YD_LoginSchoolActivity = GROUP_YD + "LoginSchoolActivity";//选择学校
    String YD_REGISTERPROTOCOLACTIVITY = GROUP_YD + "RegisterProtocolActivity";//注册协议
    /**
     * Equal to YD_SHOWACTIVITY ("/yd/ShowActivity"), so the two constants differ only in name.
     */
    String YD_SHOW_ACTIVITY = GROUP_YD + "ShowActivity";//导播页面
}
