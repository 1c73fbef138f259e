/*
 * Loads paged course lists and course package lists for HomeMode5CourseOrCoursePkActivity, and
 * writes the results straight into that activity's adapter, its refresh and load-more layout, and
 * its empty or content views. Each list kind has a refresh call, which resets the page counter to
 * 1, and a load-more call, which requests whatever page the counter holds. Only setData and
 * setPkData advance the counter, and only after a page parses with flag 0, so a failed load-more
 * asks for the same page again. All four calls read the shared mParams, which the activity fills
 * and getNetParams stamps with page fields. Package pages are filtered down to on-sale entries
 * before they are shown.
 */
package com.dravadex.yunduoketang.view.fragment.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseNewBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.view.activity.course.HomeMode5CourseOrCoursePkActivity;
import com.dravadex.yunduoketang.view.typeEnum.PublishStatusEnum;

import java.util.ArrayList;
import java.util.List;

public class CourseOrCoursePkPrenster {

    /**
     * Owning screen; every UI update in this class goes through its public fields and methods.
     */
    private HomeMode5CourseOrCoursePkActivity mActivity;

    /**
     * Sent as pageSize and also used as the last-page test: any page shorter than 20 turns
     * load-more off.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Next 1-based page to request. A successful refresh of page 1 moves it to 2, so the following
     * load-more asks for page 2.
     */
    private int mNextRequestPage = 1;
    /**
     * Request body shared by all four calls. The activity sets it, and its page fields are
     * overwritten in place on every request.
     */
    public JsonObject mParams;
    private NetManager mNetManager;

    public CourseOrCoursePkPrenster(HomeMode5CourseOrCoursePkActivity activity, NetManager manager) {
        mActivity = activity;
        mNetManager = manager;
    }

    /**
     * Reloads page 1 of courses and turns off the adapter's load-more before the request goes out;
     * setData later decides whether the layout's load-more comes back on.
     */
    public void courseRefresh() {
        mNextRequestPage = 1;
        mActivity.mCourseOrCoursePkListAdapter.setEnableLoadMore(false);
        // REQUEST_FAILED_READ_CACHE tries the network first and falls back to the cached response
        // if that fails, so a refresh without a connection can still show the last list.
        NetManager.getApiData("course/queryCourseNew",
                getNetParams(), CacheMode.REQUEST_FAILED_READ_CACHE)

                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    public void onHandleSuccess(Response<String> response) {
                        // The refresh indicator is stopped before parsing, so it also stops when
                        // the body cannot be parsed and the method returns early.
                        mActivity.swipeToLoadLayout.finishRefresh();
                        GartaroApiListResult<CourseNewBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiListResult<CourseNewBean>>() {
                        });
                        if (result == null) return;
                        if (result.getFlag() == 0) {
                            List<CourseNewBean> data = result.getData();
                            // The hint is chosen from the server list, and setData still runs with
                            // that same list, so an empty result also replaces the adapter
                            // content.
                            if (CheckUtil.isEmpty(data)) {
                                mActivity.showEmptyHintView();
                            } else {
                                mActivity.showCourseView();
                            }
                            setData(true, data);
                        } else {
                            // A non-zero flag only shows the server message and leaves the current
                            // list as it is.
                            YDToastUtil.showStringToast(YunApplation.context, result.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closes the progress dialog once the request completes.
                        mActivity.getIProgressDialog().dismiss();
                    }
                });
    }

    /**
     * Requests page mNextRequestPage without changing it; the counter moves only when setData
     * accepts the page.
     */
    public void courseLoadMore() {
        NetManager.getApiData("course/queryCourseNew",
                getNetParams(), CacheMode.REQUEST_FAILED_READ_CACHE)

                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // Ends the load-more indicator before parsing, so it also ends on an
                        // unreadable body.
                        mActivity.swipeToLoadLayout.finishLoadMore();
                        GartaroApiListResult<CourseNewBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiListResult<CourseNewBean>>() {
                        });
                        if (result == null) return;
                        if (result.getFlag() == 0) {
                            List<CourseNewBean> data = result.getData();
                            setData(false, data);
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, result.getMsg());
                        }
                    }
                });
    }

    /**
     * Same refresh flow as for courses, except that the server list is filtered to on-sale
     * packages, and both the adapter and the empty hint use the filtered list.
     */
    public void coursePkRefresh() {
        mNextRequestPage = 1;
        mActivity.mCourseOrCoursePkListAdapter.setEnableLoadMore(false);
        NetManager.getApiDataFirstNet("coursePackage/queryClassPackageNew",
                getNetParams())
                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        mActivity.swipeToLoadLayout.finishRefresh();
                        GartaroApiListResult<CoursePackageNewBean> result =
                                JsonUtil.json2Bean(response.body(),
                                        new TypeToken<GartaroApiListResult<CoursePackageNewBean>>() {
                                        });
                        if (result == null) return;
                        if (result.getFlag() == 0) {
                            List<CoursePackageNewBean> data = result.getData();
                            final ArrayList<CoursePackageNewBean> coursePackageBeans = removeUnValidData(data);
                            setPkData(true, coursePackageBeans);
                            // Runs after setPkData so that the unfiltered server count overrides
                            // its choice. For example, 8 returned turns load-more off, and 20
                            // returned keeps it on even when fewer are shown.
                            mActivity.swipeToLoadLayout.setEnableLoadMore(data != null && data.size() >= PAGE_SIZE);
                            // A page where every package is off sale shows the empty hint, even
                            // though the server returned rows.
                            if (CheckUtil.isEmpty(coursePackageBeans)) {
                                mActivity.showEmptyHintView();
                            } else {
                                mActivity.showCourseView();
                            }
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, result.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mActivity.getIProgressDialog().dismiss();
                    }
                });
    }

    public void coursePkLoadMore() {
        NetManager.getApiDataFirstNet("coursePackage/queryClassPackageNew",
                getNetParams())
                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        mActivity.swipeToLoadLayout.finishLoadMore();
                        GartaroApiListResult<CoursePackageNewBean> result =
                                JsonUtil.json2Bean(response.body(),
                                        new TypeToken<GartaroApiListResult<CoursePackageNewBean>>() {
                                        });
                        if (result == null) return;
                        if (result.getFlag() == 0) {
                            List<CoursePackageNewBean> data = result.getData();
                            final ArrayList<CoursePackageNewBean> newBeans = removeUnValidData(data);
                            setPkData(false, newBeans);
                            // Same override as in coursePkRefresh, placed after setPkData for the
                            // same reason.
                            mActivity.swipeToLoadLayout.setEnableLoadMore(data != null && data.size() >= PAGE_SIZE);
                        } else {
                            // Failures here go to the activity's noticeError instead of a toast.
                            mActivity.noticeError(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Size checks use the list after filtering. A full page of 20 from the server with 3 packages
     * off sale gives 17, so the callers then set load-more from the size of the server page.
     */
    private void setPkData(boolean isRefresh, List data) {
        // Advances the counter for every accepted page, including empty ones and refreshes.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mActivity.mCourseOrCoursePkListAdapter.setNewData(data);
        } else {
            // Only a non-empty page is appended, and load-more is turned on with it; the size
            // check below then settles the final state.
            if (size > 0) {
                mActivity.swipeToLoadLayout.setEnableLoadMore(true);
                mActivity.mCourseOrCoursePkListAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            mActivity.swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            mActivity.swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Returns a new list that keeps only packages whose publish status maps to CLASS_ON_SALE. Null
     * or empty input gives an empty list, never null.
     */
    private ArrayList<CoursePackageNewBean> removeUnValidData(List<CoursePackageNewBean> data) {
        final ArrayList<CoursePackageNewBean> coursePackageBeans = new ArrayList<>();
        if (CheckUtil.isNotEmpty(data)) {
            for (CoursePackageNewBean coursePackageBean : data) {
                PublishStatusEnum anEnum = PublishStatusEnum.getTypeEnumByName(coursePackageBean.getPublishStatus());
                if (anEnum == PublishStatusEnum.CLASS_ON_SALE) {
                    coursePackageBeans.add(coursePackageBean);
                }
            }
        }
        return coursePackageBeans;
    }

    /**
     * Applies a course page: a refresh replaces the adapter content, a load-more appends non-empty
     * pages, and load-more stays on only after a full page of 20.
     */
    public void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mActivity.mCourseOrCoursePkListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mActivity.mCourseOrCoursePkListAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            mActivity.swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            mActivity.swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Stamps page and pageSize onto mParams and returns that same object. When
     * CheckUtil.isNotEmpty rejects it, the object is returned unchanged. Gson's addProperty
     * replaces an existing member, so repeated calls do not stack keys.
     */
    private JsonObject getNetParams() {
        if (CheckUtil.isNotEmpty(mParams)) {
            mParams.addProperty("page", mNextRequestPage);
            mParams.addProperty("pageSize", PAGE_SIZE);
        }
        return mParams;
    }
}
