/*
 * Builds and posts exercise-generation requests to the question-bank API for three cases:
 * in-course practice for a lecture, after-class practice for a lecture, and after-class practice
 * for a live session. Each method reads the user, school and company ids from the shared Setting
 * singleton and fills a JsonObject body. It posts that body through NetTikuManager without cache
 * and parses the response into a TkApiResult. A result code of 1 passes the generated record id to
 * the caller's callback; other outcomes end in a toast or a log line. A separate helper maps the
 * stored playback-speed string to a number.
 */
package com.dravadex.yunduoketang.view.fragment.tkTwo.help;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseExerciseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.bean.BasicLiveTkData;
import com.dravadex.yunduoketang.view.bean.Tk2CoursePractiseBean;

public class YdTk2VideoOrLiveToTkHttpHelp {
    //练习生成成功后回传记录id
    public interface GartaRoVideoHttpHelpCoursePractiseSuccess {
        /**
         * Receives the record id of the newly generated exercise; called only after the server
         * answers with code 1.
         */
        void successData(long recordId);
    }


    //题库资源类型
    public static String CHAPTER = "CHAPTER";//章
    private static String PAPER = "PAPER";//随堂卷

    private static String TAG = "YdTk2VideoOrLiveTo题库";


    //生成课程练习
    public static void getCoursePractise(final GartaroLecture catalogBean, final GartaRoVideoHttpHelpCoursePractiseSuccess success) {

        // schoolId travels twice, in the query string and again in the JSON body.
        String url = "question/v1/exercise/coursePractise/generate?"
                + "schoolId=" + Setting.getInstance().getSchoolId();

        JsonObject jsonObject = new JsonObject();

        //userId	用户id
        //schoolId	分校id
        //companyId	公司id
        jsonObject.addProperty("userId", String.valueOf(Setting.getInstance().getUserId()));
        jsonObject.addProperty("schoolId", "" + Setting.getInstance().getSchoolId());

        // A supplier company on the lecture takes precedence over the logged-in company; here a
        // zero id still counts as present, unlike the after-class methods.
        if (CheckUtil.isNotEmpty(catalogBean.getSupplyCompanyId())) {
            jsonObject.addProperty("companyId", String.valueOf(catalogBean.getSupplyCompanyId()));
        } else {
            jsonObject.addProperty("companyId", String.valueOf(Setting.getInstance().getCompanyId()));
        }


        //categoryId	题库目录id
        //chapterId	题库章节目录
        //subjectId	题库章节id
        jsonObject.addProperty("categoryId", catalogBean.getCategoryId());
        jsonObject.addProperty("chapterId", catalogBean.getChapterId());
        jsonObject.addProperty("subjectId", catalogBean.getSubjectId());


        //setQuestionNum		题目数量
        //nodeId			课节id
        jsonObject.addProperty("setQuestionNum", catalogBean.getTopicNumPer());
        jsonObject.addProperty("nodeId", catalogBean.getId());

        NetTikuManager.postApiDataNoCache(url, jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(null,false) {

                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        // The anonymous TypeToken subclass keeps the generic type so Gson can
                        // build TkApiResult<Tk2CoursePractiseBean> rather than a raw map.
                        TkApiResult<Tk2CoursePractiseBean> tkApiResult = JsonUtil.json2Bean(t.body(), new TypeToken<TkApiResult<Tk2CoursePractiseBean>>() {
                        });
                        if (tkApiResult.getCode() == 1) {
                            Logger.t(TAG).d(tkApiResult);
                            // Code 1 with no data body is still a failure; the server's message is
                            // shown and the callback is not called.
                            if (CheckUtil.isNotEmpty(tkApiResult.getData())) {
                                long recordId = tkApiResult.getData().getRecordId();
                                success.successData(recordId);
                            } else {
                                YDToastUtil.show(tkApiResult.getMessage());
                            }
                        } else {
                            // Any non-1 code shows a fixed network-error toast instead of the
                            // server's message.
                            YDToastUtil.show("网络错误");
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        // The base subscriber handles the error first; the message is then only
                        // logged, so the caller gets no callback on failure.
                        super.onHandleError(e);
                        Logger.t(TAG).d(e.getMessage());
                    }
                });

    }


    //生成课后
    public static void getCourseAfterClassPractise(GartaroLecture catalogBean, final GartaRoVideoHttpHelpCoursePractiseSuccess success) {
        // An empty lecture returns silently, with no toast and no callback.
        if (CheckUtil.isEmpty(catalogBean)) return;

        CourseExerciseBean tikuBean = catalogBean.getCourseExercise();

        String url = "question/v1/exercise/afterClassPractise/generate?"
                + "schoolId=" + Setting.getInstance().getSchoolId();

        JsonObject jsonObject = new JsonObject();

        //userId	用户id
        //schoolId	分校id
        //companyId	公司id
        jsonObject.addProperty("userId", String.valueOf(Setting.getInstance().getUserId()));
        jsonObject.addProperty("schoolId", "" + Setting.getInstance().getSchoolId());
        // The supplier id must be present and positive; for example a supplier id of 0 falls back
        // to the company id from Setting.
        if (CheckUtil.isNotEmpty(catalogBean.getSupplyCompanyId()) && catalogBean.getSupplyCompanyId() > 0) {
            jsonObject.addProperty("companyId", String.valueOf(catalogBean.getSupplyCompanyId()));
        } else {
            jsonObject.addProperty("companyId", String.valueOf(Setting.getInstance().getCompanyId()));
        }

        // For CHAPTER resources the body names the category, chapter, subject, class node and
        // question count; subjectId here comes from the lecture, not the exercise bean.
        if (tikuBean.getTikuResourceType().equals(CHAPTER)) {
            //categoryId	题库目录id
            //chapterId	题库章节目录
            //subjectId	题库章节id
            //classNodeId		课节节点id
            //qsNum		题目数量
            jsonObject.addProperty("categoryId", tikuBean.getTikuCategoryId());
            jsonObject.addProperty("chapterId", tikuBean.getTikuChapterId());
            jsonObject.addProperty("subjectId", catalogBean.getSubjectId());
            jsonObject.addProperty("classNodeId", catalogBean.getId());
            jsonObject.addProperty("qsNum", tikuBean.getTopicNum());

        } else {
            //paperId	试卷id
            jsonObject.addProperty("paperId", tikuBean.getPaperId());
        }

        NetTikuManager.postApiDataNoCache(url, jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(null,false) {

                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        // This endpoint returns the record id as a string in data rather than as
                        // an object.
                        TkApiResult<String> tkApiResult = JsonUtil.json2Bean(t.body(), new TypeToken<TkApiResult<String>>() {
                        });
                        if (tkApiResult.getCode() == 1) {
                            // Long.parseLong turns "12345" into 12345L; a non-numeric string
                            // throws NumberFormatException inside the success handler.
                            long recordId = Long.parseLong(tkApiResult.getData());
                            success.successData(recordId);
                        } else {
                            // Unlike in-course practice, a failed code shows the server's own
                            // message.
                            YDToastUtil.show(tkApiResult.getMessage());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);

                        Logger.t(TAG).d(e.getMessage());
                    }
                });
    }


    //生成课后--直播生成课后
    public static void getLiveAfterClassPractise(BasicLiveTkData liveTkData, final GartaRoVideoHttpHelpCoursePractiseSuccess success) {
        // Empty live data shows a data-error toast before returning, whereas the lecture variant
        // returns without feedback.
        if (CheckUtil.isEmpty(liveTkData)) {
            YDToastUtil.show("数据错误");
            return;
        }
        CourseExerciseBean courseExerciseBean = liveTkData.getCourseExerciseBean();
        // Shares the after-class endpoint with the lecture variant; only the source of the ids
        // differs.
        String url = "question/v1/exercise/afterClassPractise/generate?"
                + "schoolId=" + Setting.getInstance().getSchoolId();
        JsonObject jsonObject = new JsonObject();
        //userId	用户id
        //schoolId	分校id
        //companyId	公司id
        jsonObject.addProperty("userId", String.valueOf(Setting.getInstance().getUserId()));
        jsonObject.addProperty("schoolId", "" + Setting.getInstance().getSchoolId());
        // Same supplier rule as the lecture variant: present and greater than zero, otherwise the
        // company from Setting.
        if (CheckUtil.isNotEmpty(liveTkData.getSupplyCompanyId()) && liveTkData.getSupplyCompanyId() > 0) {
            jsonObject.addProperty("companyId", String.valueOf(liveTkData.getSupplyCompanyId()));
        } else {
            jsonObject.addProperty("companyId", String.valueOf(Setting.getInstance().getCompanyId()));
        }
        if (courseExerciseBean.getTikuResourceType().equals(CHAPTER)) {
            //categoryId	题库目录id
            //chapterId	题库章节目录
            //subjectId	题库章节id
            //classNodeId		课节节点id
            //qsNum		题目数量
            jsonObject.addProperty("categoryId", courseExerciseBean.getTikuCategoryId());
            jsonObject.addProperty("chapterId", courseExerciseBean.getTikuChapterId());
            // The subject id is taken from the exercise bean here, while the class node id comes
            // from the live data itself.
            jsonObject.addProperty("subjectId", courseExerciseBean.getTikuSubjectId());
            jsonObject.addProperty("classNodeId", liveTkData.getclassNodeId());
            jsonObject.addProperty("qsNum", courseExerciseBean.getTopicNum());

        } else {
            //paperId	试卷id
            jsonObject.addProperty("paperId", courseExerciseBean.getPaperId());
        }
        NetTikuManager.postApiDataNoCache(url, jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(null,false) {

                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        TkApiResult<String> tkApiResult = JsonUtil.json2Bean(t.body(), new TypeToken<TkApiResult<String>>() {
                        });
                        if (tkApiResult.getCode() == 1) {
                            long recordId = Long.parseLong(tkApiResult.getData());
                            success.successData(recordId);
                        } else {
                            YDToastUtil.show(tkApiResult.getMessage());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);

                        Logger.t(TAG).d(e.getMessage());
                    }
                });
    }

    /**
     * Reads the playback speed saved under SPEED_STR and returns it as a multiplier.
     */
    public static double getSpeedValue() {
        // Normal speed is the default, kept for any string the switch does not list.
        double speedValue = 1;
        String speed_str = Setting.getInstance().getStringSp("SPEED_STR");
        switch (speed_str) {
            case "0.5":
                speedValue = 0.5;
                break;
            case "0.75":
                speedValue = 0.75;
                break;
            case "1.25":
                speedValue = 1.25;
                break;
            case "1.5":
                speedValue = 1.5;
                break;
            // Only the exact text "2.0" gives double speed; a stored "2" or "1.0" falls through to
            // 1.
            case "2.0":
                speedValue = 2;
                break;
        }
        return speedValue;
    }
}
