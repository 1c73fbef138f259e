/*
 * Shows the signed-in user's purchased course packages as a paged list. On create it reads a
 * display name from the first locally stored system config row, sets up the toolbar and list
 * adapter, and requests page one. Refresh and load-more post the same query built from user,
 * student, token and school values in Setting, differing only in the page number. Both hand the
 * parsed rows to setData, which advances mNextRequestPage and decides whether more pages may be
 * loaded. Tapping a row opens the package detail, tapping a row's child view opens its protocol
 * screen, and an empty first page shows a hint linking to the course package listing.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.home.ProtocolActivity;
import com.dravadex.yunduoketang.view.adapter.HomeCourseFooterAdapter;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 课程包
 */
@Route(path = "/yd/MyCoursePackageActivity")
public class MyCoursePackageActivity extends BaseActivity {

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    //空数据视图
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    /**
     * Pull-to-refresh container whose refresh and load-more callbacks drive refresh() and
     * loadMore(); setData switches its load-more on or off after each page.
     */
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    /**
     * Set through createComponent's inject call; initView reads the stored system config through
     * it, so it must be set before initView runs.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    /**
     * Holds CoursePackageBeanSection rows; replaced as a whole on refresh and appended to on
     * load-more.
     */
    HomeCourseFooterAdapter mAdapter;
    //下一次需要请求的页数
    private int mNextRequestPage = 1;
    //每页加载数量
    public static final int PAGE_SIZE = 12;

    /**
     * title is the bare package name used in the empty hint; pkgTitle is the toolbar text, the
     * same name prefixed with 我的 when a config row exists, otherwise a separate string resource.
     */
    private String title, pkgTitle;

    /**
     * Views are bound before initView runs because initView uses every bound field; the progress
     * dialog shown here is dismissed when the first refresh completes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_package);
        butterKnifeUnBinder = ButterKnife.bind(this);
        getIProgressDialog().show();
        initView();
    }

    /**
     * Injects mDaoSession and mNetManager through the application's component.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {
        // Only the first stored config row is used; with no rows both names fall back to string
        // resources.
        List<SysConfigService> sysConfigServices = mDaoSession.getSysConfigServiceDao().loadAll();
        if(CheckUtil.isNotEmpty(sysConfigServices)){
            SysConfigService item = sysConfigServices.get(0);
            title= item.getServiceClassPackageName();
            pkgTitle = "我的"+item.getServiceClassPackageName();
        }else{
            title=getResources().getString(R.string.coursepackage);
            pkgTitle = getResources().getString(R.string.my_coursepackage);
        }
        mTitle.setText(pkgTitle);
        //向左的箭头
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
        // tinted arrow would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);

        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and uses separate layouts for course items and title rows.
        mAdapter = new HomeCourseFooterAdapter(this, R.layout.item_home_footer_course, R.layout.item_home_title, new ArrayList<>());
        mAdapter.setVisAgreement(true);//显示协议
        mAdapter.setType(1002);
        recyclerview.setAdapter(mAdapter);

        // A row tap takes the bean from the section's t field and opens that package by its id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoursePackageBeanSection item= (CoursePackageBeanSection) adapter.getItem(position);
                CoursePackageBean coursePackageBean=item.t;
                ModeController.startCoursePackageActivity(mCtx,coursePackageBean.getId());
            }
        });
        // A child-view tap opens the protocol screen with this package's protocol id, product id
        // and order id, the fixed product type classPackage and show type 1000.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CoursePackageBeanSection item= (CoursePackageBeanSection) adapter.getItem(position);
                CoursePackageBean coursePackageBean=item.t;
                Intent intent = new Intent(mCtx, ProtocolActivity.class);
                intent.putExtra("key_protocolId", coursePackageBean.getProtocolId());
                intent.putExtra("key_productid", coursePackageBean.getId());
                intent.putExtra("key_producttype", "classPackage");
                intent.putExtra("key_showtype", 1000);
                intent.putExtra("orderId", Long.valueOf(coursePackageBean.getOrderId()));
                mCtx.startActivity(intent);
            }
        });

        // Load-more and pull-to-refresh both use the same request methods as the first load.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // First load; its completion dismisses the progress dialog shown in onCreate.
        refresh();
    }

    /**
     * 页面刷新
     */
    private void refresh() {
        // Resetting to 1 makes this request ask for page 1, and setData then replaces the whole
        // list.
        mNextRequestPage = 1;//重置页数
        // The adapter's own load-more is turned off; paging here goes through the refresh layout's
        // load-more, which setData toggles.
        mAdapter.setEnableLoadMore(false);

        final JsonObject pamrams = BasicBean.newInstance(mCtx);
        pamrams.addProperty("userId", Setting.getInstance().getUserId());
        pamrams.addProperty("stuId", Setting.getInstance().getStuId());
        pamrams.addProperty("token", Setting.getInstance().getToken());
        pamrams.addProperty("schoolId", Setting.getInstance().getSchoolId());
        pamrams.addProperty("pageSize", PAGE_SIZE);
        pamrams.addProperty("page", mNextRequestPage);

        NetManager.getApiDataFirstNet("coursePackage/queryMyClassPackage", pamrams)
                .subscribe(new BaseSubscriber<Response<String>>(){
                    @Override
                    protected void onHandleSuccess(Response<String> stuCoursesBeanResponse) {
                        // The refresh animation is stopped before parsing, so it ends whether the
                        // flag reports success or not.
                        swipeToLoadLayout.finishRefresh();
                        GartaroApiListResult<CoursePackageBean> response = JsonUtil.json2Bean(stuCoursesBeanResponse.body(), new TypeToken<GartaroApiListResult<CoursePackageBean>>() {});
                        // Flag 0 marks success; any other flag shows the server message and leaves
                        // the list unchanged.
                        if(response.getFlag() == 0) {
                            List<CoursePackageBean> coursePackageBeans = response.getData();
                            List<CoursePackageBeanSection> sections=new ArrayList<>();
                            for (CoursePackageBean stuCoursesBean:coursePackageBeans){
                                sections.add(new CoursePackageBeanSection(stuCoursesBean));
                            }
                            // A non-empty page shows the list and hides the hint; an empty one
                            // does the reverse.
                            if(CheckUtil.isNotEmpty(sections)){
                                emptyView.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            }else{
                                showEmptyHintView();
                                recyclerview.setVisibility(View.GONE);
                            }
                            // Called even with an empty list, so an empty first page clears rows
                            // left from an earlier load.
                            setData(true, sections);
                        } else {
                            noticeError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stops the refresh animation when the request fails, since
                        // onHandleSuccess will not run.
                        swipeToLoadLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closes the progress dialog once the request stream completes.
                        getIProgressDialog().dismiss();
                    }
                });
    }
    /**
     * Requests the page held in mNextRequestPage with the same parameters as refresh; for example,
     * once page 1 has arrived the counter is 2, so this asks for page 2 with pageSize 12.
     */
    private void loadMore() {
        //获取网络数据
        final JsonObject pamrams = BasicBean.newInstance(mCtx);
        pamrams.addProperty("userId", Setting.getInstance().getUserId());
        pamrams.addProperty("stuId", Setting.getInstance().getStuId());
        pamrams.addProperty("token", Setting.getInstance().getToken());
        pamrams.addProperty("schoolId", Setting.getInstance().getSchoolId());
        pamrams.addProperty("pageSize", PAGE_SIZE);
        pamrams.addProperty("page", mNextRequestPage);
        NetManager.getApiDataFirstNet("coursePackage/queryMyClassPackage", pamrams)
                .subscribe(new BaseSubscriber<Response<String>>() {
                @Override
                protected void onHandleSuccess(Response<String> stuCoursesBeanResponse) {
                    // Ends the load-more indicator before parsing, whatever the flag turns out to
                    // be.
                    swipeToLoadLayout.finishLoadMore();
                    GartaroApiListResult<CoursePackageBean> response = JsonUtil.json2Bean(stuCoursesBeanResponse.body(), new TypeToken<GartaroApiListResult<CoursePackageBean>>() {});
                    if(response.getFlag() == 0) {
                        List<CoursePackageBean> coursePackageBeans = response.getData();
                        List<CoursePackageBeanSection> sections=new ArrayList<>();
                        for (CoursePackageBean stuCoursesBean:coursePackageBeans){
                            sections.add(new CoursePackageBeanSection(stuCoursesBean));
                        }
                        // Appends the page; the empty hint is not toggled here, only in refresh.
                        setData(false, sections);
                    } else {
                        noticeError(response.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Ends the load-more indicator when the request fails.
                    swipeToLoadLayout.finishLoadMore();
                }
            });
    }

    /**
     * Builds a hint in which the package name appears twice, the second time in blue. Clicking the
     * hint routes to the course package listing with the resource package name as the tab title.
     */
    private void showEmptyHintView(){
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("亲，您还没有购买"+ title+"，不如去"))
                .append(new SpecialTextUnit(title).setTextColor(getResources().getColor(R.color.blue)))
                .append("看看吧.");
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
        emptyView.addClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Postcard postcard = ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/CoursePackageActivity");
                postcard.withString("homeTabTitle",getResources().getString(R.string.coursepackage));
                postcard.navigation();

            }
        });
    }
    /**
     * Bound to the toolbar back button; closes the screen.
     */
    @OnClick(R.id.toolbar_left)
    void back(){
       finish();
    }

    /**
     * 设置数据
     * @param isRefresh 是否刷新模式
     * @param data 数据
     */
    private void setData(boolean isRefresh, List<CoursePackageBeanSection> data) {
        // Advanced on every successful response, even an empty one, so the next load-more asks for
        // the page after the one just received.
        mNextRequestPage++;

        // A null list counts as zero rows.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            // An empty load-more page adds nothing to the list.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // A page shorter than PAGE_SIZE is taken as the last: 12 rows keep load-more on, while 7
        // rows turn it off until a later full page turns it back on.
        if (size < PAGE_SIZE) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }
}
