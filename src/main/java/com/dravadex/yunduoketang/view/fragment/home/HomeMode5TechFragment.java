/*
 * Shows the course list of one home-page module and handles taps on it. newsInstance packs the
 * module id and the second-level category into the arguments. initView inflates the layout, binds
 * the views and calls init, which reads those arguments back, attaches an empty adapter and
 * requests the courses; a successful reply replaces the adapter data. setListener opens a course
 * detail on an item tap, and the header's more button opens the course list either as a
 * MainActivity tab or as its own activity. setListener dereferences mAdapter, so init must have
 * run first.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseModuleListBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.adapter.HomeMode5TechAdapter;
import com.dravadex.yunduoketang.view.event.CourseListChangedEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.fragment.course.CourseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class HomeMode5TechFragment extends BaseFragment {


    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;

    private HomeMode5TechAdapter mAdapter;


    private DaoSession mDaoSession;

    /**
     * The host activity, cast in init, so this fragment can only be hosted by MainActivity; it
     * supplies the NetManager and the tab switching used by jumpCourseListPart.
     */
    private MainActivity mainActivity;

    /**
     * Second-level category taken from the arguments; an id of -1 means the request carries no
     * itemSecondId.
     */
    private CourseModuleListBean.ItemsBean itemListBean;

    int moduleId;

    NetManager mNetManager;

    /**
     * Stores the values in the arguments Bundle under the keys that init reads back, so they
     * survive fragment recreation; the category bean travels as Serializable and the course list
     * as Parcelables.
     */
    public static HomeMode5TechFragment newsInstance(int moduleId, CourseModuleListBean.ItemsBean itemListBean, ArrayList<CourseBean> dataList) {
        HomeMode5TechFragment homeFragment = new HomeMode5TechFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("moduleId", moduleId);
        bundle.putSerializable("CourseItemListBean", itemListBean);
        bundle.putParcelableArrayList("coursesBeans", dataList);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up swipe_target in
        // mContentView and throws if it is absent.
        setContentView(R.layout.home_mode1_fragment_tech);
        ButterKnife.bind(this, mContentView);
        init();
    }

    private void init() {

        mainActivity = (MainActivity) getActivity();
        mNetManager = mainActivity.getMNetManager();
        mDaoSession = YunApplation.getYunApplation().getMDaoSession();
        Bundle bundle = getArguments();
        // Arguments are read without a null check, so creating the fragment without newsInstance
        // fails here with a NullPointerException.
        moduleId = bundle.getInt("moduleId");
        itemListBean = (CourseModuleListBean.ItemsBean) bundle.getSerializable("CourseItemListBean");
        // The adapter starts with no data; the list stays blank until loadMore's response calls
        // setData.
        mAdapter = new HomeMode5TechAdapter(getContext(), null);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);
        loadMore(itemListBean);
    }


    /**
     * 请求模块下的课程列表
     */
    private void loadMore(CourseModuleListBean.ItemsBean itemsBean) {
        JsonObject jsonObject = getNetParams(itemsBean);

        mNetManager.getApiData("company/queryCourseItem", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {

                        GartaroApiListResult<CourseBean> gartaroListResult = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiListResult<CourseBean>>() {
                        });

                        // A null parse result is dropped with no toast and no change to the list.
                        if (gartaroListResult == null) {
                            return;
                        }

                        // Flag 0 marks success and the returned list replaces the adapter contents
                        // through setNewData, so a repeated request does not append duplicates;
                        // any other flag shows the server message as a toast and leaves the list
                        // as it is.
                        if (gartaroListResult.getFlag() == 0) {
                            List<CourseBean> courseBeans = gartaroListResult.getData();
                            HomeMode5TechFragment.this.setData(courseBeans);
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, gartaroListResult.getMsg());
                        }

                    }


                });
    }

    /**
     * 组装网络请求参数
     */
    private JsonObject getNetParams(CourseModuleListBean.ItemsBean itemsBean) {
        // Starts from the common base parameters and adds session and module fields. Example: with
        // moduleId 5 and category id 12 the request carries moduleId 5 and itemSecondId 12; with
        // category id -1 it carries only moduleId 5, so the whole module is queried.
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("moduleId", moduleId);
        // -1 代表全部课程,不传二级分类
        if (CheckUtil.isNotEmpty(itemsBean) && (-1 != itemsBean.getId())) {
            jsonObject.addProperty("itemSecondId", itemsBean.getId());
        }
        return jsonObject;
    }


    public void setData(List<CourseBean> coursesBeans) {
        mAdapter.setNewData(coursesBeans);
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean course = (CourseBean) adapter.getItem(position);
                ModeController.startCourseDetailActivity(getActivity(), 0, course.getClassTypeId().longValue());
            }

        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the more button inside an item is handled; taps on other child views
                    // fall through and do nothing.
                    case R.id.item_home_title_more:
                        // 点击更多缺少查询条件,用于首页更多。
                        CourseFragment.mCourseTypeBean = null;

                        // mCourseTypeBean is static, so clearing it above changes the filter seen
                        // by every CourseFragment before the course list opens.
                        jumpCourseListPart();

                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 课程更多
     */
    public void jumpCourseListPart() {
        // 顶底tab是否存在
        if (hasCourseTab()) {
            // 如果存在则进行页面跳转
            EventBus.getDefault().post(new CourseListChangedEvent());
            mainActivity.selectTab(mainActivity.getTabPosition(R.string.course));
        } else {
            // Without a course footer tab, the course list opens as its own activity, given the
            // course title as its tab title.
            Postcard course = ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/CourseActivity");
            course.withString("homeTabTitle", getResources().getString(R.string.course));
            course.navigation();
        }
    }

    /**
     * 顶底导航-是否有课程显示
     */
    public boolean hasCourseTab() {
        // Returns true if any locally stored footer entry (PageType "appFoot") has pageCode 2, and
        // false for an empty table. The query runs synchronously on the calling thread, and the
        // loop scans every row without stopping early.
        boolean flag = false;

        QueryBuilder<MenuBarBean> builder = mDaoSession.getMenuBarBeanDao().queryBuilder();
        builder.where(MenuBarBeanDao.Properties.PageType.eq("appFoot"))
                .orderAsc(MenuBarBeanDao.Properties.Sequence);
        List<MenuBarBean> menuBarBeanList = builder.list();
        for (MenuBarBean menuBarBean : menuBarBeanList) {
            if (menuBarBean.getPageCode() == 2) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * The visibility callbacks do nothing, so the list is fetched once in init and is not
     * refreshed when the fragment becomes visible again.
     */
    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }
}
