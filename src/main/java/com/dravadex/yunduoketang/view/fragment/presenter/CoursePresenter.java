/*
 * Loads paged course lists and the list of course types for CourseFragment. refresh and loadMore
 * post the shared mParams, stamped with page and a page size of 20, to the course query, and
 * forward each parsed page to CourseFragment.getData along with the current posion. loadMore
 * advances the page counter before the request and takes it back when parsing fails, when the
 * server flag is non-zero, or when the request errors. getCourseTypeData is a separate request
 * with its own body, and it passes the returned types to setTypeDatas.
 */
package com.dravadex.yunduoketang.view.fragment.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseNewBean;
import com.dravadex.yunduoketang.net.response.bean.SubjectResponse;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.fragment.course.CourseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CoursePresenter {

    /**
     * Set by the constructor and public; no method in this class reads it.
     */
    public DaoSession mDaoSession;
    /**
     * Set by the constructor and public; no method in this class reads it.
     */
    public CourseManager mCourseManager;
    private CourseFragment mCourseFragment;
    /**
     * Passed to the fragment with every page and read when the response arrives.
     */
    public int posion = 0;

    /**
     * Sent as pageSize on each course request.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 1-based page. refresh resets it, and loadMore adds one before building the request and takes
     * it back when that page fails.
     */
    private int mNextRequestPage = 1;
    public JsonObject mParams;
    @Inject
    public CoursePresenter(CourseFragment courseFragment, CourseManager courseManager, DaoSession daoSession) {
        this.mCourseFragment = courseFragment;
        this.mCourseManager = courseManager;
        this.mDaoSession = daoSession;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void refresh() {
        // Unlike loadMore, refresh does not advance the counter after success, so it stays 1 and
        // the next loadMore requests page 2.
        mNextRequestPage = 1;
        NetManager.getApiData("course/queryCourseNew",
                getNetParams(),
                CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mCourseFragment) {

                    @Override
                    public void onHandleSuccess(Response<String> response) {
                        GartaroApiListResult<CourseNewBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiListResult<CourseNewBean>>() {
                        });
                        if (result == null) return;
                        if (result.getFlag() == 0) {
                            List<CourseNewBean> data = result.getData();
                            setData(true, data);
                        } else {
                            // On a non-zero flag the counter needs no rollback, because refresh
                            // left it at 1.
                            YDToastUtil.showStringToast(YunApplation.context, result.getMsg());
                        }
                    }
                });
    }

    public void loadMore() {
        // Moved up before the request so that getNetParams sends the new page, for example 1 to 2
        // after a refresh.
        mNextRequestPage++;
        NetManager.getApiData("course/queryCourseNew",
                getNetParams(),
                CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiListResult<CourseNewBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiListResult<CourseNewBean>>() {
                        });
                        if (result == null) {
                            // Takes the page back so that the next loadMore asks for the same page
                            // again.
                            mNextRequestPage--;
                            return;
                        }
                        if (result.getFlag() == 0) {
                            List<CourseNewBean> data = result.getData();
                            setData(false, data);
                            if (CheckUtil.isNotEmpty(data)) {

                            } else {
                            }
                        } else {
                            // Takes the page back on a server-reported failure before showing its
                            // message.
                            mNextRequestPage--;
                            YDToastUtil.showStringToast(YunApplation.context, result.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        // Takes the page back before the base error handling runs, which keeps the
                        // counter in step with the last page that loaded.
                        mNextRequestPage--;
                        super.onHandleError(e);
                    }
                });
    }

    /**
     * Public entry that forwards a page to the fragment; isRefresh tells it whether to replace or
     * append.
     */
    public void setData(boolean isRefresh, List data) {
        mCourseFragment.getData(data, posion, isRefresh);
    }

    /**
     * Same stamping as in the other presenters: page and pageSize overwrite earlier values in the
     * shared mParams, and the object is returned unchanged when CheckUtil.isNotEmpty rejects it.
     */
    private JsonObject getNetParams() {
        if (CheckUtil.isNotEmpty(mParams)) {
            mParams.addProperty("page", mNextRequestPage);
            mParams.addProperty("pageSize", PAGE_SIZE);
        }
        return mParams;
    }

    public void getCourseTypeData(){
        // Builds a fresh body instead of using mParams, so course-list paging fields never reach
        // the config query.
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token",Setting.getInstance().getToken());
        object.addProperty("schoolId",Setting.getInstance().getSchoolId());
        // NO_CACHE keeps the response out of OkGo's cache.
        NetManager.getApiData("system/queryConfigItem", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mCourseFragment) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        SubjectResponse response1 = JsonUtil.json2Bean(response.body(), new TypeToken<SubjectResponse>() {
                        });
                        // An unparseable body or a non-zero flag is ignored silently, and
                        // setTypeDatas is not called.
                        if (response1 == null) return;
                        if (response1.getFlag() == 0) {
                            ArrayList<CourseList> data = response1.getData();
                            mCourseFragment.setTypeDatas(data);
                        }
                    }
                });
    }
}
