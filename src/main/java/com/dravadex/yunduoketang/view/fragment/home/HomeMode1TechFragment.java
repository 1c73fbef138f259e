/*
 * Shows a home-page block of courses for one module. The fragment reads its module id and optional
 * sub-item from its arguments, picks a grid or one-column layout, then asks the server for the
 * course list and hands the result to the adapter. Tapping a course opens its detail page. The
 * title's 'more' link clears the shared course type and then either switches MainActivity to its
 * course tab or opens a separate course screen, depending on whether the locally stored bottom
 * menu has a course entry.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.orhanobut.logger.Logger;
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
import com.dravadex.yunduoketang.view.adapter.HomeMode1TechAdapter;
import com.dravadex.yunduoketang.view.event.CourseListChangedEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.fragment.course.CourseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 技术frgment--首页
 */
public class HomeMode1TechFragment extends BaseFragment {

    /**
     * Created in init with a layout chosen from the extral argument; setListener attaches
     * listeners to it, so it must exist before setListener runs.
     */
    private HomeMode1TechAdapter mAdapter;

    /**
     * Filled by the generated binding during ButterKnife.bind and null until then, so init must
     * run after binding.
     */
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;

    NetManager mNetManager;
    /**
     * Host activity, cast in init, so hosting this fragment in any other activity throws
     * ClassCastException there; jumpCourseListPart uses it to find and select the course tab.
     */
    private MainActivity mainActivity;
    /**
     * Application-wide database session that hasCourseTab uses to read the stored menu bar.
     */
    private DaoSession     mDaoSession;

    /**
     * Sent as moduleId in every course request.
     */
    int moduleId;
    /**
     * Optional JSON text from the arguments that controls the item layout; init reads it.
     */
    private String extral;
    /**
     * Optional sub-item; unless its id is -1, that id narrows the request through itemSecondId.
     */
    private CourseModuleListBean.ItemsBean itemListBean;

    /**
     * Packs the module id, sub-item and course list into the arguments bundle under the same keys
     * that init reads back.
     */
    public static HomeMode1TechFragment newsInstance(
            int moduleId, CourseModuleListBean.ItemsBean itemListBean, ArrayList<CourseBean> coursesBeans) {
        HomeMode1TechFragment newFragment = new HomeMode1TechFragment();
        Bundle arg = new Bundle();
        arg.putInt("moduleId", moduleId);
        arg.putSerializable("CourseItemListBean", itemListBean);
        arg.putParcelableArrayList("coursesBeans", coursesBeans);
        newFragment.setArguments(arg);
        return newFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.home_mode1_fragment_tech);
        // Binding must come before init, which uses recyclerview.
        ButterKnife.bind(this, mContentView);
        init();
    }

    private void init() {
        mainActivity = (MainActivity) getActivity();
        mNetManager = mainActivity.getMNetManager();
        mDaoSession = YunApplation.getYunApplation().getMDaoSession();
        Bundle arguments = getArguments();
        moduleId = arguments.getInt("moduleId");
        extral = arguments.getString("extral");
        itemListBean = (CourseModuleListBean.ItemsBean) arguments.getSerializable("CourseItemListBean");
        // With no extral, the default is a two-column grid with the standard item layout.
        if (TextUtils.isEmpty(extral)) {
            recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mAdapter = new HomeMode1TechAdapter(getContext(), R.layout.item_technology, null);
        } else {
            // Only a singlePic value of exactly "1" switches to a one-column list with the
            // single-picture item layout; a value of "0", for example, still gives the grid.
            try {
                JSONObject json = new JSONObject(extral);
                String singlePic = json.getString("singlePic");
                if (singlePic.equals("1")) {
                    recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                    mAdapter = new HomeMode1TechAdapter(getContext(), R.layout.item_technology_one, null);
                } else {
                    recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    mAdapter = new HomeMode1TechAdapter(getContext(), R.layout.item_technology, null);
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing singlePic key ends up here; the error is logged and
                // the grid layout is used, so a bad extral still gives a working list.
                Logger.d("HomeModeOneFragment", e.getMessage());
                mAdapter = new HomeMode1TechAdapter(getContext(), R.layout.item_technology, null);
                recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
            }
        }
        recyclerview.setAdapter(mAdapter);
        // Data arrives asynchronously, so the adapter stays empty until the response is handled.
        loadMore(itemListBean);
    }


    /**
     * Fetches this module's courses with no caching, so every call goes to the network. A body
     * that cannot be parsed is dropped silently. Flag 0 means success and replaces the list; any
     * other flag shows the server's msg as a toast and leaves the current list as it was.
     */
    private void loadMore(CourseModuleListBean.ItemsBean itemListBean) {
        JsonObject netParams = getNetParams(itemListBean);
        NetManager.getApiData("company/queryCourseItem", netParams, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(HomeMode1TechFragment.this, false) {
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
     * Builds the request body from the BasicBean base fields plus the stored token, school id,
     * user id and moduleId. itemSecondId is added only for a non-empty sub-item whose id is not
     * -1: id 7 adds itemSecondId 7, while id -1 leaves the key out.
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
     * Replaces the adapter's contents rather than adding to them.
     */
    public void setData(List<CourseBean> coursesBeans) {
        mAdapter.setNewData(coursesBeans);
    }

    /**
     * Requires mAdapter, which init creates.
     */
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
                // Only the 'more' link in the title reacts here; other child views are ignored.
                if (view.getId() == R.id.item_home_title_more) {
                    // Clears the course type selection that CourseFragment holds in a static
                    // field, before moving to the course list.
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
        // If the bottom menu has a course tab, the change event is posted before that tab is
        // selected; otherwise the course list opens as its own screen, titled with the course
        // string.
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
     * The visibility callbacks are left empty; loading happens once, in init.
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
     * Reads the stored menu entries whose pageType is appFoot and returns true if any has pageCode
     * 2. Order does not matter because the loop only sets a flag: codes 1, 2, 5 give true, and no
     * stored rows give false.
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
