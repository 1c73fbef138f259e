/*
 * Static navigation helpers for the app. Most methods build an ARouter Postcard for a route path,
 * attach extras and navigate. Several choose between two screen variants by reading the first
 * TemplateStyle row from the greenDAO session through queryTemplateStyle, and fall back to
 * MODE_ONE when there is no row. The question-bank entry points work differently: they first check
 * the network, then build a URL from getUrl, Setting values and the question-bank token, and start
 * YdTk2TopicActivity with an explicit Intent. The class has no fields, so its state comes from the
 * Setting singleton and the database.
 */
package com.dravadex.yunduoketang.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.JsonObject;
import com.lzy.okgo.cache.CacheMode;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.NetworkUtils;
import com.dravadex.yunduoketang.database.bean.TemplateStyle;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.Tk2UnLoginSubject;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.MeetTeacherBean;
import com.dravadex.yunduoketang.net.subsciber.ApiSubscriber;
import com.dravadex.yunduoketang.util.SqlUtilsTk2;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2TopicActivity;
import com.dravadex.yunduoketang.view.bean.PasswordUpdateBean;
import com.dravadex.yunduoketang.view.fragment.base.TimeTableBaseFragment;
import com.dravadex.yunduoketang.view.fragment.timeTable.TimeTableOneFragment;
import com.dravadex.yunduoketang.view.fragment.timeTable.TimeTableTwoFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;

import java.util.List;

/**
 * @Description 首页风格控制
 */
public class ModeController {
    // 首次登录或密码过期时跳转修改密码页
    public static void checkPasswordValide(PasswordUpdateBean mBean, Context mContext) {
        // An empty bean, as judged by CheckUtil, means no navigation at all.
        if (CheckUtil.isEmpty(mBean)) {
            return;
        }
        // Four server flags are read: a trigger flag and an update flag for first login, then the
        // same pair for password expiry.
        int isFisrtPassword = mBean.getFirstLoginFlag();
        int firstPassword = mBean.getFirstLoginUpdateFlag();
        int isPastPassword = mBean.getPwdExpiredFlag();
        int passwordOld = mBean.getPwdExpiredUpdateFlag();
        // initPWD becomes the "type" extra. It is 0 when no trigger flag is 1, which means no
        // jump. It is 1 when a trigger fired and its update flag is also 1, and 2 when a trigger
        // fired without one.
        int initPWD = 0;
        //初始密码不修改
        if (isFisrtPassword == 0) {
            // Each update flag only counts while its own trigger flag is 1. For example, with
            // first-login 0 and update 1, expired 1 and update 0, zeroing gives initPWD 2. Without
            // it, the stale first-login update flag would give 1.
            firstPassword = 0;
        }
        if (isPastPassword == 0) {
            passwordOld = 0;
        }
        if (isFisrtPassword == 1 || isPastPassword == 1) {
            if (firstPassword == 1 || passwordOld == 1) {
                initPWD = 1;
            } else {
                initPWD = 2;
            }
        }
        // 跳转至修改密码界面
        if (initPWD == 0) {
            return;
        }
        // The page title comes from a string resource, so mContext must be non-null here even
        // though the other navigation does not use it.
        ARouterUtils
                .getARouterPostcardInstance("/yd/ModifyPWdActivity")
                .withString("title", mContext.getResources().getString(R.string.title_passWord))
                .withInt("type", initPWD)
                .navigation();
    }

    /**
     * 考试战
     */
    public static void startTiKuActivity() {
        // The default of true means any failure leaves the postcard without the extra. Failures
        // include an empty config table, where get(0) throws, and a null DAO.
        boolean isQuitLogin = true;
        try {
            List<TikuTopicConfig> topicConfigList = YunApplation.getYunApplation().getMDaoSession().getTikuTopicConfigDao().loadAll();
            TikuTopicConfig mTikuTopicConfigData = topicConfigList.get(0);
            // The result is false only when free trial is 1 and the no-login flag is 0; every
            // other combination keeps it true.
            isQuitLogin = (mTikuTopicConfigData.getFreeStuTry() == 1 && mTikuTopicConfigData.getNologinTopicFlag() == 0) ? false : true;

        } catch (Exception e) {
        }
        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/SubjectListBaseActivity");
        if (!isQuitLogin) {
            // The extra is set only in the false case; otherwise the list screen opens with no
            // extra.
            postcard.setExtra(65537);
        }
        postcard.navigation();
    }

    //课程风格控制
    public static void startCourseTabActivity() {
        ARouterUtils.toNavigationByPath("/yd/MyTimeTableActivity");
    }

    /**
     * 跳转公开课列表页
     */
    public static void startOpenCourseActivity() {

        ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/OpenCourseListActivity")
                .navigation();
    }

    /**
     * 资讯
     */
    public static void startNewsActivity() {
        ARouterUtils.toNavigationByGreenChannelPath("/yd/NewsActivity");
    }

    /**
     * 课程包
     */
    public static void startCoursePGActivity() {
        Postcard postcard = ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/CoursePackageActivity");
        postcard.withString("homeTabTitle", "课程包");
        postcard.navigation();
    }

    /**
     * 课程
     */
    public static void startCourseListActivity() {
        Postcard postcard = ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/CourseActivity");
        postcard.withString("homeTabTitle", "课程");
        postcard.navigation();
    }

    /**
     * 课程包详情
     *
     * @param classPackageId
     */
    public static void startCoursePackageActivity(int classPackageId) {
        // The context is passed as null because the two-argument version never reads it.
        startCoursePackageActivity(null, classPackageId);
    }

    /**
     * 课程包详情
     *
     * @param mContext
     * @param classPackageId
     */
    public static void startCoursePackageActivity(Context mContext, int classPackageId) {
        // Only MODE_TWO picks the ModeTwo route. MODE_ONE, which is also returned when no style
        // row exists, opens the original detail page.
        ThemeModeEnum mode = queryCoursePkgDetailMode();
        if (mode.getModeCode() == ThemeModeEnum.MODE_TWO.getModeCode()) {
            ARouterUtils.getARouterPostcardInstance("/yd/CoursePackageDetailActivityModeTwo")
                    .withInt("classPackageId", classPackageId)
                    .navigation();
        } else {
            ARouterUtils.getARouterPostcardInstance("/yd/CoursePackageDetailActivity")
                    .withInt("classPackageId", classPackageId)
                    .navigation();
        }
    }

    public static void startCourseDetailActivity(long id) {
        // A package id of 0 is passed when the course is not opened from a package.
        startCourseDetailActivity(null, 0, id);
    }

    public static void startCourseDetailActivity(Context mContext, long id) {
        startCourseDetailActivity(mContext, 0, id);
    }

    /**
     * 跳转课程详情页
     *
     * @param mContext
     * @param coursePkgId 课程包id
     * @param courseId    课程id
     */
    public static void startCourseDetailActivity(Context mContext, int coursePkgId, long courseId) {
        // Both routes receive the same COURSE_ID and COURSE_PKG_ID extras. greenChannel() makes
        // ARouter skip its interceptors for this jump.
        ThemeModeEnum mode = queryCourseDetailMode();
        if (mode.getModeCode() == ThemeModeEnum.MODE_TWO.getModeCode()) {
            ARouterUtils.getARouterPostcardInstance("/yd/MeetCourseDetail2Activity")
                    .withLong("COURSE_ID", courseId)
                    .withInt("COURSE_PKG_ID", coursePkgId)
                    .greenChannel()
                    .navigation();
        } else {
            ARouterUtils.getARouterPostcardInstance("/yd/MeetCourseDetailActivity")
                    .withLong("COURSE_ID", courseId)
                    .withInt("COURSE_PKG_ID", coursePkgId)
                    .greenChannel()
                    .navigation();
        }
    }

    /**
     * 打开作业详情
     *
     * @param type         0 默认作业 1 电子考试
     * @param homeworkId   作业id
     * @param classTypeId  课程id
     */
    public static void startMyHomeWorkPage(int type, String homeworkId, String classTypeId) {
        // Type 1 opens the exam detail page with only homeworkId. Any other value, not just 0,
        // opens the homework detail page and also passes classTypeId.
        if (type == 1) {
            ARouterUtils.getARouterPostcardInstance("/yd/MyWorkToExaminationDetailActivity")
                    .withString("homeworkId", homeworkId)
                    .navigation();
        } else {
            ARouterUtils.getARouterPostcardInstance("/yd/MyHomeWorkDetailActivity")
                    .withString("homeworkId", homeworkId)
                    .withString("classTypeId", classTypeId)
                    .navigation();
        }

    }

    /**
     * 普通登录
     *
     * @param mContext
     */
    public static void startLogin(Context mContext) {
        // login_type is fixed at 1000; the context parameter is not used.
        ARouterUtils.getARouterPostcardInstance("/yd/LoginNewActivity")
                .withInt("login_type", 1000)
                .navigation();
    }


    /**
     * 打开题库
     *
     * @param mContext
     * @param typeEnum
     * @param subjectPaperId
     */
    public static void startInClassToYdTk2TopicActivity(Context mContext, YdTk2ExerciseTypeEnum
            typeEnum, long subjectPaperId) {
        // The exercise type's own mode is used, and -1 means no orderStatus parameter is added.
        startYdTk2TopicActivityActivity(mContext, typeEnum, subjectPaperId, typeEnum.getMode(), -1);
    }

    /**
     * 根据传的路径进入相应的activity,没有参数
     *
     * @param path
     */
    public static void startActivityNoBundle(String path) {
        // Opens the route with no extras, so the target must not require any.
        Postcard postcard = ARouterUtils.getARouterPostcardInstance(path);
        postcard.navigation();

    }


    /**
     * * 根据传的路径进入相应的activity
     *
     * @param bundle
     */
    public static void startActivityByBundle(String path, Bundle bundle) {
        Postcard postcard = ARouterUtils.getARouterPostcardInstance(path);
        // The bundle is stored under the key "Bundle", and the target activity has to read that
        // exact key.
        postcard.withBundle("Bundle", bundle);
        postcard.navigation();
    }

    /**
     * 开始作答
     *
     * @param mContext
     * @param enumNum    答题
     * @param recordId   id
     */
    public static void startYdTk2TopicActivityActivity(Context
                                                               mContext, YdTk2ExerciseTypeEnum enumNum, long recordId) {
        // Fills in the enum's default mode and -1 for orderStatus, then delegates to the
        // five-argument version.
        startYdTk2TopicActivityActivity(mContext, enumNum, recordId, enumNum.getMode(), -1);
    }

    /**
     * 开始作答
     *
     * @param mContext
     * @param enumNum    答题
     * @param recordId   id
     * @param model      mode
     */
    public static void startYdTk2TopicActivityActivity(Context mContext, YdTk2ExerciseTypeEnum enumNum, long recordId, String
            model) {
        // Keeps the caller's mode but passes -1, so no orderStatus is appended.
        startYdTk2TopicActivityActivity(mContext, enumNum, recordId, model, -1);
    }

    /**
     * 开始作答
     *
     * @param mContext
     * @param enumNum     答题
     * @param recordId    id
     * @param orderStatus 顺序练习状态
     */
    public static void startYdTk2TopicActivityActivity(Context mContext, YdTk2ExerciseTypeEnum enumNum, long recordId,
                                                       int orderStatus) {
        // Uses the enum's mode; orderStatus only takes effect for ORDER_EXERCISE.
        startYdTk2TopicActivityActivity(mContext, enumNum, recordId, enumNum.getMode(), orderStatus);
    }

    public static void startYdTk2TopicActivityActivity(Context mContext, YdTk2ExerciseTypeEnum enumNum, long recordId,
                                                       String model, int orderStatus) {
        // Without a connection an error notice is shown and nothing is started.
        if (!NetworkUtils.isConnected(mContext)) {
            BaseActivity.noticeError(mContext, mContext.getString(R.string.un_net));
            return;
        }
        Setting mSetting = Setting.getInstance();
        // The URL has the form prefix +
        // userId/companyId/schoolId/recordId/code/mode?appToken=token. For example, prefix
        // ".../appdoing/", user 5, company 2, school 3 and record 100 give
        // ".../appdoing/5/2/3/100/<code>/<mode>?appToken=<token>".
        String paramUrl = getUrl(enumNum) +
                mSetting.getUserId() +
                "/" +
                mSetting.getCompanyId() +
                "/" +
                mSetting.getSchoolId() +
                "/" +
                recordId +
                "/" +
                enumNum.getCode() +
                "/" +
                model +
                "?appToken=" +
                Setting.getInstance().getTiKu2Token();
        // Since the URL already has "?appToken=", the status is appended with "&". It is added
        // only for ORDER_EXERCISE with a status other than -1.
        if (enumNum == YdTk2ExerciseTypeEnum.ORDER_EXERCISE && orderStatus != -1) {
            paramUrl = paramUrl + "&orderStatus=" + orderStatus;
        }
        // The token is masked before logging; the Intent still carries the full URL.
        Logger.t("题库跳转ModeController---").d("已登录做题--" + hideToken(paramUrl));
        Intent mIntent = new Intent(mContext, YdTk2TopicActivity.class);
        // The enum is put as a Serializable extra; the record id, the full URL and the mode travel
        // alongside it.
        mIntent.putExtra("key_typeenum_code", enumNum);
        mIntent.putExtra("key_recordId", recordId);
        mIntent.putExtra("url", paramUrl);
        mIntent.putExtra("mode", model);
        mContext.startActivity(mIntent);
    }

    /**
     * 未登录开始答题
     *
     * @param mContext
     * @param recordId 试卷id
     * @param subject  未登录时本地记录的subject
     */
    public static void startYdTk2TopicActivityActivity(Context mContext, long recordId, Tk2UnLoginSubject subject) {
        // Same network guard as the logged-in path.
        if (!NetworkUtils.isConnected(mContext)) {
            BaseActivity.noticeError(mContext, mContext.getString(R.string.un_net));
            return;
        }
        // The exercise type stored on the local subject decides both the enum and the URL prefix.
        YdTk2ExerciseTypeEnum enumType = YdTk2ExerciseTypeEnum.getTypeEnumByCode(subject.getExerciseType());
        String paramUrl = getUrl(YdTk2ExerciseTypeEnum.getTypeEnumByCode(subject.getExerciseType()));
        Setting mSetting = Setting.getInstance();
        // "0/" takes the place of the user id because no user is logged in. The mode always comes
        // from the enum here, not from the caller.
        paramUrl += "0/" +
                mSetting.getCompanyId() +
                "/" +
                mSetting.getSchoolId() +
                "/" +
                recordId +
                "/" +
                enumType.getCode() +
                "/" +
                enumType.getMode() +
                "?appToken=" +
                Setting.getInstance().getTiKu2Token();
        // The total finish count is read from local storage and is separate from this subject's
        // own finishCount.
        int finishAllCount = SqlUtilsTk2.getFinishCount();
        // These parameters travel to the activity as a JSON string under key_unlogin_params,
        // together with the device UUID as clientId.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("clientId", DeviceInfoManager.getInstance(mContext).getUUID());
        jsonObject.addProperty("name", subject.getName());
        jsonObject.addProperty("allFinishCount", finishAllCount);
        jsonObject.addProperty("finishCount", subject.getFinishCount());
        jsonObject.addProperty("subjectId", subject.getSubjectId());
        // Chapter exercises add chapterId, and add sectionId only when it is positive. Simulated
        // exams add paperId. Other types add neither.
        if (enumType == YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE_EXAM) {
            jsonObject.addProperty("chapterId", subject.getChapterId());
            if (subject.getSectionId() > 0) {
                jsonObject.addProperty("sectionId", subject.getSectionId());
            }
        } else if (enumType == YdTk2ExerciseTypeEnum.SIMULATE_EXERCISE) {
            jsonObject.addProperty("paperId", subject.getPaperId());
        }

        Logger.t("题库跳转ModeController---").d("未登录做题--" + hideToken(paramUrl)
                    + "  总做题数 = " + finishAllCount);
        // The subject object itself is also passed, under key_unlogin_subject.
        Intent mIntent = new Intent(mContext, YdTk2TopicActivity.class);
        mIntent.putExtra("key_typeenum_code", enumType);
        mIntent.putExtra("key_recordId", recordId);
        mIntent.putExtra("url", paramUrl);
        mIntent.putExtra("key_unlogin_subject", subject);
        mIntent.putExtra("key_unlogin_params", jsonObject.toString());
        mContext.startActivity(mIntent);
    }

    /**
     * 从收藏夹和错题本进入做题
     *
     * @param mContext
     * @param typeEnum
     * @param questionPosition 收藏 0全部 1缓存 0 全部 1 模拟 2 全真  错题 0 全部 1 未解决 2 已解决
     * @param questionType     收藏 题型 错题 题型
     * @param exerciseId       收藏 ---- 最后做题 位置 错题本---练习
     * @param recordId         题库id
     */
    public static void startYdTk2TopicActivityActivity(Context mContext, YdTk2ExerciseTypeEnum
            typeEnum, long exerciseId, long questionPosition, long questionType, int recordId) {
        // Same network guard as the other question-bank entry points.
        if (!NetworkUtils.isConnected(mContext)) {
            BaseActivity.noticeError(mContext, mContext.getString(R.string.un_net));
            return;
        }
        // This URL has a different shape: prefix +
        // position/type/exerciseId/recordId?appToken=token, with no user, company or school
        // segments. For example, position 0, type 2, exercise 7 and record 9 give
        // "...0/2/7/9?appToken=<token>".
        String paramUrl = getUrl(typeEnum) + questionPosition + "/" + questionType + "/" + exerciseId + "/"
                + recordId + "?appToken=" + Setting.getInstance().getTiKu2Token();
        Logger.t("题库跳转ModeController---").d("收藏夹和错题本--" + hideToken(paramUrl));
        Intent mIntent = new Intent(mContext, YdTk2TopicActivity.class);
        // Only the URL is passed; no type enum, record id or mode extras are set for this entry.
        mIntent.putExtra("url", paramUrl);
        mContext.startActivity(mIntent);
    }

    /**
     * 从工作中心进入考试
     *
     * @param mContext
     * @param recordId 试卷id
     * @param model    作答/考试页面
     */
    public static void startYdTk2TopicActivityActivity(Context mContext, String recordId, String model) {
        if (!NetworkUtils.isConnected(mContext)) {
            BaseActivity.noticeError(mContext, mContext.getString(R.string.un_net));
            return;
        }
        // The record id is appended directly after the school URL with no separator added here,
        // and no token is attached.
        String paramUrl = getWorkToExamUrl() + recordId;
        Logger.t("题库跳转ModeController---").d("url--" + paramUrl);
        Intent mIntent = new Intent(mContext, YdTk2TopicActivity.class);
        // The type is fixed to AFTER_HOMEWORK_PAPER_EXERCISE, and the caller's mode string goes in
        // the "mode" extra.
        mIntent.putExtra("key_typeenum_code", YdTk2ExerciseTypeEnum.AFTER_HOMEWORK_PAPER_EXERCISE);
        mIntent.putExtra("mode", model);
        mIntent.putExtra("url", paramUrl);
        mContext.startActivity(mIntent);
    }

    // 日志中不输出题库token
    private static String hideToken(String url) {
        // Everything from the first "?appToken=" onward is replaced by "?appToken=***", so later
        // parameters are dropped from the log as well. For example,
        // "a/b?appToken=xyz&orderStatus=1" becomes "a/b?appToken=***". A URL without the marker is
        // returned unchanged.
        int index = url.indexOf("?appToken=");
        return index < 0 ? url : url.substring(0, index) + "?appToken=***";
    }


    public static String getWorkToExamUrl() {
        return "http://" + Setting.getInstance().getSchoolUrl();

    }

    /**
     * @param typeEnum
     * @return
     */

    public static String getUrl(YdTk2ExerciseTypeEnum typeEnum) {
        // The base comes from UrlList for the "#/lib/subject/" route. Three types get their own
        // wrong or collect suffix. Every other type, including null, falls through to "appdoing/".
        String typeIndex = "";
        typeIndex = UrlList.getTikuApiWapUrl("#/lib/subject/");
        if (typeEnum == YdTk2ExerciseTypeEnum.WRONG_QUESTION_AGAIN) {
            typeIndex = typeIndex + "wrong/again/";
        } else if (typeEnum == YdTk2ExerciseTypeEnum.WRONG_QUESTION_ANALYSIS) {
            typeIndex = typeIndex + "wrong/look/";
        } else if (typeEnum == YdTk2ExerciseTypeEnum.COLLECT_QUESTION_ANALYSIS) {
            typeIndex = typeIndex + "collect/look/";
        } else {
            typeIndex = typeIndex + "appdoing/";
        }
        return typeIndex;


    }

    /**
     * 获取课程表模式
     *
     * @param session
     * @param netManager
     * @param schoolPhone
     * @return
     */
    public static TimeTableBaseFragment getTimeTableFragment(DaoSession session, NetManager netManager, String schoolPhone) {
        TimeTableBaseFragment timeTableBaseFragment;
        // Only MODE_ONE gives TimeTableOneFragment; any other mode gives TimeTableTwoFragment.
        // Both receive the same session, network manager and phone.
        ThemeModeEnum mode = queryTimeTableMode();
        if (mode == ThemeModeEnum.MODE_ONE) {
            timeTableBaseFragment = TimeTableOneFragment.newInstance(session, netManager, schoolPhone);
        } else {
            timeTableBaseFragment = TimeTableTwoFragment.newInstance(session, netManager, schoolPhone);
        }
        return timeTableBaseFragment;
    }


    /**
     * 首页风格
     *
     * @return
     */
    public static int queryMainMode() {
        // Unlike the enum-returning queries, this returns the raw stored code. A code the enum
        // does not know passes through unchanged, and MODE_ONE's code is returned only when there
        // is no style row.
        int mode = ThemeModeEnum.MODE_ONE.getModeCode();
        TemplateStyle style = queryTemplateStyle();
        if (style != null) {
            mode = style.getIndexTemplateStyle();
        }
        return mode;
    }

    /**
     * 获取题库__---考试战
     *
     * @return
     */
    public static ThemeModeEnum queryTikuMode() {
        // The stored question-bank detail code is mapped to the enum, with MODE_ONE given as the
        // default for codes that do not match.
        ThemeModeEnum mode = ThemeModeEnum.MODE_ONE;
        TemplateStyle styles = queryTemplateStyle();
        if (styles != null) {
            mode = ThemeModeEnum.getTypeEnumByCodeWithDeafultType(styles.getTikuDetailTemplate(), ThemeModeEnum.MODE_ONE);
        }
        return mode;
    }

    /**
     * 课程详情
     *
     * @return
     */
    public static ThemeModeEnum queryCourseDetailMode() {
        // Same pattern as the others, reading the course detail template; the result drives
        // startCourseDetailActivity.
        ThemeModeEnum mode = ThemeModeEnum.MODE_ONE;
        TemplateStyle styles = queryTemplateStyle();
        if (styles != null) {
            mode = ThemeModeEnum.getTypeEnumByCodeWithDeafultType(styles.getCourseDetailTemplate(), ThemeModeEnum.MODE_ONE);
        }
        return mode;
    }

    /**
     * 课程包详情
     *
     * @return
     */
    public static ThemeModeEnum queryCoursePkgDetailMode() {
        // Reads the package detail template; the result drives startCoursePackageActivity.
        ThemeModeEnum mode = ThemeModeEnum.MODE_ONE;
        TemplateStyle styles = queryTemplateStyle();
        if (styles != null) {
            mode = ThemeModeEnum.getTypeEnumByCodeWithDeafultType(styles.getPackageDetailTemplate(), ThemeModeEnum.MODE_ONE);
        }
        return mode;
    }

    /**
     * 课表
     *
     * @return
     */
    public static ThemeModeEnum queryTimeTableMode() {
        // Reads the class schedule template; the result drives getTimeTableFragment.
        ThemeModeEnum mode = ThemeModeEnum.MODE_ONE;
        TemplateStyle styles = queryTemplateStyle();
        if (styles != null) {
            mode = ThemeModeEnum.getTypeEnumByCodeWithDeafultType(styles.getClassScheduleTemplate(), ThemeModeEnum.MODE_ONE);
        }
        return mode;
    }

    /**
     * 我的風格
     *
     * @return
     */
    public static ThemeModeEnum queryUserCenterMode() {
        // Reads the personal center template, using the same default of MODE_ONE.
        ThemeModeEnum mode = ThemeModeEnum.MODE_ONE;
        TemplateStyle styles = queryTemplateStyle();
        if (styles != null) {
            mode = ThemeModeEnum.getTypeEnumByCodeWithDeafultType(styles.getPersonalCenterTemplateStyle(), ThemeModeEnum.MODE_ONE);
        }
        return mode;
    }


    /**
     * 查询主题风格表
     *
     * @return
     */
    public static TemplateStyle queryTemplateStyle() {
        // Only the first row of the style table is used. The result is null when the table is
        // empty or loading throws; the exception is printed and swallowed, so callers fall back to
        // MODE_ONE.
        TemplateStyle styles = null;
        try {
            List<TemplateStyle> templateStyleList = YunApplation.getYunApplation().getMDaoSession().getTemplateStyleDao().loadAll();
            if (CheckUtil.isNotEmpty(templateStyleList) && templateStyleList.size() > 0) {
                styles = templateStyleList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return styles;
    }

    /****************************************云朵名师**********************************************/
    public static void startFamousTeachListActivity(String homeTabTitle) {
        // The context is passed as null because the two-argument version ignores it.
        startFamousTeachListActivity(null, homeTabTitle);
    }

    /**
     * 跳转名师堂老师列表
     */
    public static void startFamousTeachListActivity(Context mContext, String homeTabTitle) {
        // The tab title is forwarded so the list screen can show the same heading as the home tab.
        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/ftYDFamousTeacherListActivity");
        postcard.withString("homeTabTitle", homeTabTitle);
        postcard.navigation();
    }

    /**
     * 跳转名师堂老师详情
     */
    public static void startFamousTeacherDetailActivity(Context mContext, long teacherId) {
        ARouterUtils.getARouterPostcardInstance(
                "/yd/ftYDFamousTeacherDetailActivity")
                .withLong("id", teacherId)
                .navigation();
    }

    /******************************************答疑相关***************************************************************************/
    public static void startQaListActivity(CourseBean courseBean) {
        // An empty bean means no navigation. Otherwise the course id, both category ids and the
        // name are passed with TYPE 2.
        if (CheckUtil.isEmpty(courseBean)) {
            return;
        }
        ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/QaListActivity")
                .withInt("TYPE", 2)
                .withLong("courseId", courseBean.getId())
                .withInt("itemOneId", courseBean.getItemOneId())
                .withInt("itemSecondId", courseBean.getItemSecondId())
                .withString("courseName", courseBean.getName())
                .navigation();
    }

    /**
     * 跳转 答疑列表
     */
    public static void startQaListActivity() {
        // This version passes no extras at all.
        ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/QaListActivity").navigation();
    }


    /****************************************其他**********************************************/
    public static void startVipAreaActivity() {
        ARouterUtils.toNavigationByGreenChannelPath("/yd/VipAreaActivity");
    }


    public static void toMeetNext(BaseActivity mActivity, long classId) {
        // The space check is requested with the user token and no cache. The page opens only from
        // onHandleSuccess; on failure, what happens is left to ApiSubscriber.
        JsonObject jsonObject = BasicBean.newInstance();
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        NetManager.getApiData("course/checkspace", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new ApiSubscriber<String>(mActivity) {
                    @Override
                    protected void onHandleSuccess(String data) {
                        ARouterUtils.getARouterPostcardInstance("/yd/MeetMainActivity")
                                .withLong("COURSE_ID", classId)
                                .navigation();
                    }
                });
    }

    public static void toMeetNext(BaseActivity mActivity, long classId, MeetTeacherBean bean, int type) {
        JsonObject jsonObject = BasicBean.newInstance();
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        NetManager.getApiData("course/checkspace", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new ApiSubscriber<String>(mActivity) {
                    @Override
                    protected void onHandleSuccess(String data) {
                        // The teacher bean is always passed as a Serializable. Type 1001
                        // additionally reads the head picture and name from it, so the bean must
                        // be non-null on that path.
                        Postcard postcard = ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/MeetMainTeacherTimeActivity");
                        postcard.withInt("key_type", type);
                        postcard.withSerializable("KEY_MEETTEACHER", bean);

                        // For type 1001, classId is also passed as KEY_CLASSTYPEID; other types do
                        // not receive the class id.
                        if (type == 1001) {
                            postcard.withString("KEY_HEADPICURL", bean.getHeadpicUrl());
                            postcard.withString("KEY_TEACHER_NAME", bean.getName());
                            postcard.withLong("KEY_CLASSTYPEID", classId);
                        }
                        postcard.navigation();
                    }
                });
    }

    /*************************************课程详情webvie混合 ************************************************/
    public static void toGartaroBrowerActivity(String webloadUrl, boolean isShowTitle) {
        // Passes the page URL and whether the title bar is shown.
        ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/GartaroBrowerActivity")
                .withString("web_load_url", webloadUrl)
                .withBoolean("is_show_title", isShowTitle)
                .navigation();
    }


    //去评论相关页面
    public static void course2CommentsActivity(boolean isMeet, long classTypeId, int courseId, int buyFlag) {
        // The courseId parameter is passed under the key "teachid", and classTypeId under
        // "classid".
        ARouterUtils.getARouterPostcardInstance("/yd/CourseCommentsActivity")
                .withBoolean("meetflag", isMeet)
                .withLong("classid", classTypeId)
                .withInt("teachid", courseId)
                .withInt("buyFlag", buyFlag)
                .navigation();
    }

    public static void course2PushCommentsActivity(boolean isMeet, long classTypeId) {
        // Carries only the meeting flag and the class id, under the same keys the comments list
        // uses.
        ARouterUtils.getARouterPostcardInstance("/yd/PushCommentsActivity")
                .withBoolean("meetflag", isMeet)
                .withLong("classid", classTypeId)
                .navigation();

    }

    public static void download2ReplayManage(long classTypeId, int orderId) {
        // The class type id is passed under COURSE_ID, together with the order id.
        ARouterUtils.getARouterPostcardInstance("/yd/ReplayCacheManageActivity")
                .withLong("COURSE_ID", classTypeId)
                .withInt("courseOrderId", orderId)
                .navigation();
    }

    public static void qa2QaDetailActivity(int type, boolean canDel, int qaId, String isCorP, String ansAuth) {
        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/QaDetailActivity")
                .withInt("TYPE", type)
                .withBoolean("CanDel", canDel)
                .withInt("ID", qaId)
                .withString("IsCorP", isCorP);
        // For type 3, ansAuth is parsed to an int under ReplyPrivilege and skipped when empty; a
        // non-numeric value throws NumberFormatException. Other types pass the raw string under
        // AnsAuth.
        if (type == 3) {
            if (CheckUtil.isNotEmpty(ansAuth)) {
                postcard.withInt("ReplyPrivilege", Integer.parseInt(ansAuth));
            }
        } else {
            postcard.withString("AnsAuth", ansAuth);
        }
        postcard.navigation();
    }

    public static void jump2CourseSearch(String title) {
        // Passes the title shown on the course search page.
        ARouterUtils.getARouterPostcardInstance("/yd/CourseSearchActivity")
                .withString("title", title)
                .navigation();
    }

    public static void jump2CoursePkSearch(String title) {
        // Same as course search, but for course packages.
        ARouterUtils.getARouterPostcardInstance("/yd/CoursePackageSearchActivity")
                .withString("title", title)
                .navigation();
    }

    public static void jump2PointsExplanation() {
        ARouterUtils.getARouterPostcardInstance("/yd/PointsExplanationActivity")
                .navigation();
    }

    public static void jump2PointsRecharge(double ration) {
        // The ratio is passed as a double under "ration".
        ARouterUtils.getARouterPostcardInstance("/yd/PointsRechargeActivity")
                .withDouble("ration", ration)
                .navigation();
    }

    public static void jump2OrderDetail(int oid, String returns) {
        // The returns argument is passed under the key "comId".
        ARouterUtils.getARouterPostcardInstance("/yd/OrderDetailActivity")
                .withInt("orderId", oid)
                .withString("comId", returns)
                .navigation();
    }


}
