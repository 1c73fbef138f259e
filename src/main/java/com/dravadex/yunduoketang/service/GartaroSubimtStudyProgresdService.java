/*
 * Uploads locally stored, unsynced study-progress records one at a time as a chain of asynchronous
 * requests. Step 1 picks the newest unsynced record for the logged-in user. Step 2 fetches the
 * course detail. Step 3 obtains history ids from "course/playVideo" when the record has none, and
 * stores them. Step 4 submits the progress, marks the record synced and returns to step 1. The
 * static isStudyProgresSyning flag marks a running chain: step 1 sets it, and every stopping path
 * clears it. The flag, not onHandleWork, tracks the chain's lifetime, since onHandleWork returns
 * while the requests are still pending.
 */
package com.dravadex.yunduoketang.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.DaoInstance;
import com.dravadex.yunduoketang.database.bean.SubmitStudyProgressBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.SubmitStudyProgressBeanDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.PlayVideoHistoryBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.SqlUtil;

import java.util.List;

/**
 * 提交课程学习进度
 */

public class GartaroSubimtStudyProgresdService extends JobIntentService {
    //这个值代表Service实例的唯一标识，保证多次启动服务，多次运行的还是一个任务。
    private static final int JOB_ID = 1000;

    /**
     * Convenience method for enqueuing work in to this service.
     * 使用此方法将此context、ComponentName、JOB_ID依此传入enqueueWork方法中就可以将任务加到其执行队列中
     * enqueueWork方法中会检查执行的系统版本，若版本不小于Android 8.0，将分发一个Job以执行该任务，否则将进行反射，加入到普通的Service中。
     */
    public static void startSubimtStudyService(Context context) {
        Intent intent = new Intent(context, GartaroSubimtStudyProgresdService.class);
        intent.putExtra("key", "value");
        // Every enqueue uses the same JOB_ID, so repeated calls queue more work for this one
        // service.
        enqueueWork(context, GartaroSubimtStudyProgresdService.class, JOB_ID, intent);
    }

    @Override
    public boolean onStopCurrentWork() {
        return super.onStopCurrentWork();
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // The session must be set before step 1, which queries through it.
        mDaoSession = DaoInstance.getInstance().getDaoSession();
        // If a chain is still running, this work item does nothing. The running chain goes back to
        // step 1 after each upload, so it still picks up records added since it began.
        if (isStudyProgresSyning) {
            return;
        } else {
            synStudyProgressStep1();
        }
    }




    private DaoSession mDaoSession;
    /**
     * Static, so it is shared by every instance of the service and readable from outside.
     */
    public static boolean isStudyProgresSyning = false;

    private void toEndSyc() {
        isStudyProgresSyning = false;
    }

    private void toBeginSyc() {
        isStudyProgresSyning = true;

    }

    /**
     * Read once at the start of each step 1 and reused by all later requests in that pass.
     */
    long userId;
    String token;

    /**
     * 第一步
     * 开始提交进度第一步，先检查是否存在要提交的进度
     * 存在进度-》去找课程详情
     * 不存在-》结束进度提交
     *
     *
     */
    private void synStudyProgressStep1() {
        // Set before the login check, so every early return below must call toEndSyc or later work
        // would always be skipped.
        toBeginSyc();
        userId = Setting.getInstance().getUserId();
        token = Setting.getInstance().getToken();
        if (userId <= 0 || CheckUtil.isEmpty(token)) {
            toEndSyc();
            return;
        }
        // Selects at most one row: the highest-Id record of this user whose IsSync is 0.
        List<SubmitStudyProgressBean> list = mDaoSession.getSubmitStudyProgressBeanDao().queryBuilder().where(SubmitStudyProgressBeanDao.Properties.UserId.eq(userId), SubmitStudyProgressBeanDao.Properties.IsSync.eq(0)).limit(1).orderDesc(SubmitStudyProgressBeanDao.Properties.Id).list();
        if (CheckUtil.isNotEmpty(list)) {
            SubmitStudyProgressBean submitStudyProgressBean = list.get(0);
            // A record without historyAllId takes both history ids from the record SqlUtil returns
            // for the same play UUID. The copy is only in memory until step 3 or step 4 calls
            // update on the DAO.
            if (submitStudyProgressBean.getHistoryAllId() <= 0) {
                SubmitStudyProgressBean oldSubmitStudyProgressBean = SqlUtil.getSubmitStudyProgressBeanByPalyUUIDForHistoryId(mDaoSession, submitStudyProgressBean.getPalyUUID());
                if (CheckUtil.isNotEmpty(oldSubmitStudyProgressBean)) {
                    submitStudyProgressBean.setHistoryAllId(oldSubmitStudyProgressBean.getHistoryAllId());
                    submitStudyProgressBean.setHistoryId(oldSubmitStudyProgressBean.getHistoryId());
                }
            }
            queryCourseDetail(submitStudyProgressBean);//查询课程详情
        } else {
            toEndSyc();
        }

    }


    /**
     * 第二步查询课程详情
     * 结束上一步查询到的进度和课程详情开始播课
     *
     *
     * @param submitStudyProgressBean
     */
    public void queryCourseDetail(SubmitStudyProgressBean submitStudyProgressBean) {
        JsonObject paramMap = BasicBean.newInstance(this);
        paramMap.addProperty("token", token);
        paramMap.addProperty("classTypeId", submitStudyProgressBean.getClassTypeId());
        // classPackageId is always sent as 0 here.
        paramMap.addProperty("classPackageId", 0);
        paramMap.addProperty("userId", userId);
        NetManager
                .getApiData("course/queryCourseDetail",
                        paramMap, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> body) {
                        GartaroApiResult<CourseBean> courseBeanGartaroApiResult = JsonUtil.json2Bean(body.body(), new TypeToken<GartaroApiResult<CourseBean>>() {
                        });
                        // A flag of 0 continues the chain; any other flag, or a request error,
                        // ends it with the record still unsynced.
                        if (courseBeanGartaroApiResult.getFlag() == 0) {
                            CourseBean courseBean = courseBeanGartaroApiResult.getData();
                            playVideo(submitStudyProgressBean, courseBean);
                        } else {
                            toEndSyc();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable t) {
                        toEndSyc();
                    }
                });


    }


    /**
     * 第三步播课
     * playVideo
     * 上一步课程详情，存在进度-》开始播放去找商品id（courseBean.getComId()）
     * -》结束
     *
     * @param submitStudyProgressBean
     */
    public void playVideo(SubmitStudyProgressBean submitStudyProgressBean, CourseBean courseBean) {
        // A record that already has a historyId skips the playVideo request and goes straight to
        // submission.
        if (submitStudyProgressBean.getHistoryId() > 0) {
            toSubmitStudy(submitStudyProgressBean, courseBean);
        } else {
            JsonObject paramMap = BasicBean.newInstance(this);
            paramMap.addProperty("token", token);
            paramMap.addProperty("commodityId", courseBean.getComId());
            paramMap.addProperty("classTypeId", submitStudyProgressBean.getClassTypeId());
            paramMap.addProperty("lectureId", submitStudyProgressBean.getLectureId());
            paramMap.addProperty("userId", userId);
            NetManager
                    .getApiData("course/playVideo",
                            paramMap, CacheMode.NO_CACHE)
                    .subscribe(new BaseSubscriber<Response<String>>() {
                        @Override
                        protected void onHandleSuccess(Response<String> body) {
                            GartaroApiResult<PlayVideoHistoryBean> playVideoHistoryBeanGartaroApiResult = JsonUtil.json2Bean(body.body(), new TypeToken<GartaroApiResult<PlayVideoHistoryBean>>() {
                            });
                            if (playVideoHistoryBeanGartaroApiResult.getFlag() == 0) {
                                PlayVideoHistoryBean data = playVideoHistoryBeanGartaroApiResult.getData();
                                submitStudyProgressBean.setHistoryId(data.getHistoryId());
                                submitStudyProgressBean.setHistoryAllId(data.getHistoryAllId());
                                // Saving the new ids means a later retry of this record finds
                                // historyId > 0 and does not call playVideo again, even if this
                                // submission fails.
                                mDaoSession.getSubmitStudyProgressBeanDao().update(submitStudyProgressBean);
                                toSubmitStudy(submitStudyProgressBean, courseBean);
                            } else {
                                toEndSyc();
                            }
                        }

                        @Override
                        protected void onHandleError(Throwable t) {
                            toEndSyc();
                        }
                    });
        }

    }

    /**
     * 第四步提交学习进度
     *
     * @param submitStudyProgressBean
     * @param courseBean
     */
    private void toSubmitStudy(SubmitStudyProgressBean submitStudyProgressBean, CourseBean courseBean) {
        JsonObject paramMap = BasicBean.newInstance(this);
        paramMap.addProperty("token", token);
        paramMap.addProperty("historyId", submitStudyProgressBean.getHistoryId());
        paramMap.addProperty("historyAllId", submitStudyProgressBean.getHistoryAllId());
        // Stored values are in milliseconds and are sent as whole seconds by integer division, so
        // 90500 becomes 90.
        paramMap.addProperty("studyLength", submitStudyProgressBean.getStudyLength() / 1000);
        paramMap.addProperty("actualTime", submitStudyProgressBean.getActualTime() / 1000);
        long totalTime = submitStudyProgressBean.getTotalMills();
        long studyLength = submitStudyProgressBean.getStudyLength();
        if (studyLength <= 0) {
            studyLength = 0;
        }
        // Progress as a percentage of the total, capped at 100. For example, 45000 ms of 60000 ms
        // gives 75.0. A total of 0 gives Infinity (capped to 100) when the length is positive, and
        // NaN when it is 0; every NaN comparison below is false, so that case is sent as status 2
        // and valid 2.
        double rate = (double) studyLength * 100 / (double) totalTime;
        if (rate > 100) {
            rate = 100;
        }
        int studyValid;
        // With a count threshold of 50 and a finish threshold of 90, a rate of 75 gives studyValid
        // 1 and studyStatus 2.
        if (rate >= courseBean.getStudyCountPercentDouble()) {//达到最小学习时长为有效(1)，否则无效(2)
            studyValid = 1;
        } else {
            studyValid = 2;
        }
        // Reaching the finish threshold sends status 3 and forces studyValid to 1, even if the
        // count threshold is higher than the finish threshold.
        if (rate >= courseBean.getStudyFinishPercentDouble()) {
            paramMap.addProperty("studyStatus", 3);
            studyValid = 1;
        } else {
            paramMap.addProperty("studyStatus", 2);
        }
        paramMap.addProperty("studyValid", studyValid);
        NetManager
                .getApiData("course/submitStudyProgress",
                        paramMap, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> body) {

                        GartaroApiResult submitResult = JsonUtil.json2Bean(body.body(), new TypeToken<GartaroApiResult>() {
                        });
                        if (submitResult.getFlag() == 0) {
                            // A failure while marking the record is only printed, so the chain
                            // still moves on to step 1.
                            try {
                                submitStudyProgressBean.setIsSync(1);
                                mDaoSession.getSubmitStudyProgressBeanDao().update(submitStudyProgressBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Loops back to step 1 with the flag still set, so records keep being
                            // uploaded until none are unsynced or a step fails.
                            synStudyProgressStep1();
                        } else {
                            toEndSyc();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable t) {
                        toEndSyc();
                    }
                });

    }


}
