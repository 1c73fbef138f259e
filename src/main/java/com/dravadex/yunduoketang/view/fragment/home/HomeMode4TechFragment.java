/*
 * Shows a home-page block of courses for one module in a fixed two-column grid. The module id and
 * optional sub-item come from the arguments and shape a single server request, and a successful
 * result replaces the adapter's list. Tapping a course opens its detail page. The 'more' link
 * clears the shared course type and then either selects MainActivity's course tab or opens a
 * separate course screen, depending on the stored bottom menu.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.dravadex.yunduoketang.view.adapter.HomeMode4TechAdapter;
import com.dravadex.yunduoketang.view.event.CourseListChangedEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.fragment.course.CourseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 技术frgment--首页
 */
public class HomeMode4TechFragment extends BaseFragment {

    /**
     * Created in init; setListener attaches listeners to it, so init must run first.
     */
    private HomeMode4TechAdapter mAdapter;

    /**
     * Filled by the generated binding; null until ButterKnife.bind has run.
     */
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;

    NetManager mNetManager;
    /**
     * Host activity, cast in init, so any other host throws ClassCastException; jumpCourseListPart
     * uses it to switch tabs.
     */
    private MainActivity mainActivity;
    /**
     * Database session that hasCourseTab uses to read the stored menu bar.
     */
    private DaoSession     mDaoSession;

    int moduleId;
    /**
     * Optional sub-item; unless its id is -1, that id is sent as itemSecondId.
     */
    private CourseModuleListBean.ItemsBean itemListBean;

    /**
     * Stores the module id, sub-item and course list in the arguments under the keys that init
     * reads back.
     */
    public static HomeMode4TechFragment newsInstance(
            int moduleId, CourseModuleListBean.ItemsBean itemListBean, ArrayList<CourseBean> coursesBeans) {
        HomeMode4TechFragment newFragment = new HomeMode4TechFragment();
        Bundle arg = new Bundle();
        arg.putInt("moduleId", moduleId);
        arg.putSerializable("CourseItemListBean", itemListBean);
        arg.putParcelableArrayList("coursesBeans", coursesBeans);
        newFragment.setArguments(arg);
        return newFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.home_mode4_fragment_tech);
        // Keeps the unbinder in the inherited butterKnifeUnBinder field; binding must come before
        // init, which uses recyclerview.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        init();
    }

    private void init() {
        mainActivity = (MainActivity) getActivity();
        mNetManager = mainActivity.getMNetManager();
        mDaoSession = YunApplation.getYunApplation().getMDaoSession();
        Bundle arguments = getArguments();
        moduleId = arguments.getInt("moduleId");
        itemListBean = (CourseModuleListBean.ItemsBean) arguments.getSerializable("CourseItemListBean");
        // The layout is fixed: the adapter gets no layout id here, and the list is always a
        // two-column grid.
        mAdapter = new HomeMode4TechAdapter(getContext(), null);
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerview.setAdapter(mAdapter);
        loadMore(itemListBean);
    }


    /**
     * Requests this module's courses with no caching. An unparseable body is ignored; flag 0
     * replaces the list, and any other flag shows the server's msg as a toast while keeping the
     * current list.
     */
    private void loadMore(CourseModuleListBean.ItemsBean itemListBean) {
        JsonObject netParams = getNetParams(itemListBean);
        NetManager.getApiData("company/queryCourseItem", netParams, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(HomeMode4TechFragment.this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiListResult<CourseBean> baseBean = JsonUtil
                                .json2Bean(response.body(), new TypeToken<GartaroApiListResult<CourseBean>>() {
                                });
                        if (baseBean == null) {
                            return;
                        }
                        int falg = baseBean.getFlag();
                        if (falg == 0) {
                            List<CourseBean> records = baseBean.getData();
                            setData(records);
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, baseBean.getMsg());
                        }
                    }
                });
    }


    /**
     * Base fields from BasicBean plus the stored token, school id, user id and moduleId.
     * itemSecondId is added only when the sub-item is non-empty and its id is not -1: id 3 sends
     * itemSecondId 3, and id -1 sends nothing.
     */
    private JsonObject getNetParams(CourseModuleListBean.ItemsBean itemListBean) {
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("moduleId", moduleId);
        if (CheckUtil.isNotEmpty(itemListBean) && -1 != itemListBean.getId()) {
            jsonObject.addProperty("itemSecondId", itemListBean.getId());
        }
        return jsonObject;
    }


    /**
     * Replaces the whole list shown by the adapter.
     */
    public void setData(List<CourseBean> coursesBeans) {
        mAdapter.setNewData(coursesBeans);
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean item = (CourseBean) adapter.getItem(position);
                // Opens the detail page for the tapped course by its class type id.
                ModeController.startCourseDetailActivity(getActivity(), 0, item.getClassTypeId());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the title's 'more' link is handled; other child clicks do nothing.
                if (view.getId() == R.id.item_home_title_more) {
                    // Resets CourseFragment's static course type before going to the list.
                    CourseFragment.mCourseTypeBean = null;
                    jumpCourseListPart();
                }
            }
        });
    }


    /**
     * 跳转到课程列表
     */
    public void jumpCourseListPart() {
        // With a course tab, the change event is posted and that tab is selected; without one, a
        // separate course screen opens, titled with the course string.
        boolean hasCourseTab = hasCourseTab();
        if (hasCourseTab) {
            EventBus.getDefault().post(new CourseListChangedEvent());
            int position = mainActivity.getTabPosition(R.string.course);
            mainActivity.selectTab(position);
        } else {
            Postcard postcard = ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/CourseActivity");
            postcard.withString("homeTabTitle", getResources().getString(R.string.course));
            postcard.navigation();
        }
    }


    /**
     * Left empty; loading happens once, in init.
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

    /**
     * True if any stored appFoot menu entry has pageCode 2; the sort order does not affect the
     * result, and an empty table gives false.
     */
    public boolean hasCourseTab() {
        QueryBuilder<MenuBarBean> builder = mDaoSession.getMenuBarBeanDao().queryBuilder();
        builder.where(MenuBarBeanDao.Properties.PageType.eq("appFoot"));
        List<MenuBarBean> menuBarBeans = builder.orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        boolean hasCourse = false;
        for (MenuBarBean menuBarBean : menuBarBeans) {
            int pageCode = menuBarBean.getPageCode();
            if (pageCode == 2) {
                hasCourse = true;
            }
        }
        return hasCourse;
    }
}
