/*
 * Fetches pages of course packages for CoursePackageFragment, drops every package that is not on
 * sale, and hands the rest to the fragment together with the view pager position. Before each
 * request, getNetParams calls genAddParams on CoursePackageTypeFragment and then stamps page and a
 * pageSize of 12 onto the shared public mParams. refresh resets the page to 1 and shows a progress
 * dialog that is closed on completion; loadMore advances the page before building its request. The
 * fragment decides whether to replace or append; server errors appear as a short toast.
 */
package com.dravadex.yunduoketang.view.fragment.presenter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.view.fragment.coursePackage.CoursePackageFragment;
import com.dravadex.yunduoketang.view.fragment.coursePackage.CoursePackageTypeFragment;
import com.dravadex.yunduoketang.view.typeEnum.PublishStatusEnum;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageViewPagerPrenster {

    private CoursePackageFragment fragment;
    /**
     * Read when each response arrives, not when the request is sent, so changing it while a
     * request is in flight tags that page with the new position.
     */
    public int vpPosition = 0;

    /**
     * Public page size sent with every request.
     */
    public static final int PAGE_SIZE = 12;
    /**
     * 1-based page counter: refresh sets it to 1, and loadMore adds one before each request.
     */
    private int mNextRequestPage = 1;
    public JsonObject mParams;
    private NetManager mNetManager;
    private CoursePackageTypeFragment courseTypeFragment;

    public CoursePackageViewPagerPrenster(NetManager mNetManager, CoursePackageFragment fragment, CoursePackageTypeFragment courseTypeFragment) {
        this.mNetManager = mNetManager;
        this.fragment = fragment;
        this.courseTypeFragment = courseTypeFragment;
    }

    public void setVpPosition(int vpPosition) {
        this.vpPosition = vpPosition;
    }

    public void refresh() {
        // Shown here and dismissed in onComplete.
        fragment.getIProgressDialog().show();
        mNextRequestPage = 1;
        NetManager.getApiDataFirstNet("coursePackage/queryClassPackageNew",
                getNetParams())

                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiListResult<CoursePackageNewBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiListResult<CoursePackageNewBean>>() {
                                });
                        // An unparseable body ends the callback without reporting anything to the
                        // fragment.
                        if (result == null) {
                            return;
                        }
                        if (result.getFlag() == 0) {
                            List<CoursePackageNewBean> data = result.getData();
                            // Only the filtered list reaches the fragment, so it never learns how
                            // many packages the server actually returned.
                            final ArrayList<CoursePackageNewBean> coursePackageBeans = removeUnValidData(data);
                            setData(true, coursePackageBeans);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        fragment.getIProgressDialog().dismiss();
                    }
                });
    }

    public void loadMore() {
        // Incremented before getNetParams so that the request carries the new page. After a
        // refresh, the first loadMore asks for page 2.
        mNextRequestPage++;
        NetManager.getApiDataFirstNet("coursePackage/queryClassPackageNew",
                getNetParams())

                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiListResult<CoursePackageNewBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiListResult<CoursePackageNewBean>>() {
                                });
                        if (result == null) {
                            return;
                        }
                        if (result.getFlag() == 0) {
                            List<CoursePackageNewBean> data = result.getData();
                            final ArrayList<CoursePackageNewBean> coursePackageBeans = removeUnValidData(data);
                            setData(false, coursePackageBeans);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Replace-or-append handling and load-more state belong to the fragment; this method only
     * forwards the list, vpPosition and the refresh flag.
     */
    private void setData(boolean isRefresh, List data) {
        fragment.getCoursePackageData(data, vpPosition, isRefresh);
    }

    @NonNull
    private JsonObject getNetParams() {
        // genAddParams is called on every request before the page fields are written, so this
        // method needs courseTypeFragment to be set.
        courseTypeFragment.genAddParams();
        if (mParams != null) {
            mParams.addProperty("page", mNextRequestPage);
            mParams.addProperty("pageSize", PAGE_SIZE);
        }
        return mParams;
    }

    /**
     * Keeps only packages whose publish status maps to CLASS_ON_SALE, in server order. Empty or
     * null input gives an empty list.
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
}
