/*
 * Abstract base for the home-page fragments. newInstance picks one of five concrete layouts from a
 * ThemeModeEnum, and subclasses supply the section renderers declared abstract near the end.
 * initView registers with the default EventBus, loads branch schools from the local DaoSession and
 * prepares the branch/search header. setData then takes a MainPageBean and walks its sequences
 * map, dispatching each module code through showViewBySort to the matching show method. Shared
 * helpers navigate from section items to course, package, question-bank, news, Q&A and open-class
 * screens; login, logout and school-change events trigger refreshes and push-alias updates.
 */
package com.dravadex.yunduoketang.view.fragment.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.LiveCompanyTypeEnum;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.basemodule.util.logger.YDLog;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.data.live.CourseLiveManager;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CheckLivePermissionBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CourseItemListBean;
import com.dravadex.yunduoketang.net.response.bean.CourseModuleListBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CycleBean;
import com.dravadex.yunduoketang.net.response.bean.MainPageBean;
import com.dravadex.yunduoketang.net.response.bean.MsgCountBean;
import com.dravadex.yunduoketang.net.response.bean.NewsListBean;
import com.dravadex.yunduoketang.net.response.bean.OpenCourseBean;
import com.dravadex.yunduoketang.net.response.bean.QuestionsBean;
import com.dravadex.yunduoketang.net.response.bean.TikuListBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.teacher.home.HomeTeacherBean;
import com.dravadex.yunduoketang.teacher.home.HomeTeacherModeAbsView;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.home.CityListSelectActivity;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.activity.home.NewsDetailActivity;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectDetailPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.TokenPresenter;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2SubjectDetailActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2SubjectItemActivity;
import com.dravadex.yunduoketang.view.adapter.BranchSchoolAdapter;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.bean.HomeCouponsListBean;
import com.dravadex.yunduoketang.view.bean.HomeTopTabBean;
import com.dravadex.yunduoketang.view.event.ChangeBranchSchoolEvent;
import com.dravadex.yunduoketang.view.event.EventGoneDotEvent;
import com.dravadex.yunduoketang.view.event.EventShowDotEvent;
import com.dravadex.yunduoketang.view.event.HomeSchoolChangEvent;
import com.dravadex.yunduoketang.view.event.LoginOutEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.fragment.component.HomeComponent;
import com.dravadex.yunduoketang.view.fragment.course.CourseFragment;
import com.dravadex.yunduoketang.view.fragment.home.HomeModeFiveFragment;
import com.dravadex.yunduoketang.view.fragment.home.HomeModeFourFragment;
import com.dravadex.yunduoketang.view.fragment.home.HomeModeOneFragment;
import com.dravadex.yunduoketang.view.fragment.home.HomeModeThreeFragment;
import com.dravadex.yunduoketang.view.fragment.home.HomeModeTwoFragment;
import com.dravadex.yunduoketang.view.fragment.module.HomeModule;
import com.dravadex.yunduoketang.view.fragment.presenter.HomePresenter;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.HomeBranchAndSearchView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class HomeBaseFragment extends BaseFragment{


    public int ITEM_COUNT = 3;

    //顶部轮播图指示器
    public int[] indicators = new int[]{R.drawable.yd_indicator_normal, R.drawable.yd_indicator_selected};

    /**
     * Created by subclasses. onResume redraws it only when it is set, so a layout without bottom
     * tabs can leave it null.
     */
    protected BaseQuickAdapter<HomeTopTabBean, BaseViewHolder> footTableAdapter;

    /**
     * Set by layouts that show a teacher section. showTeachersSection attaches its "more" listener
     * only when this is non-null.
     */
    protected HomeTeacherModeAbsView teacherView;

    /**
     * Holds the ButterKnife binding made in initView so that onDestroy can release it.
     */
    private Unbinder unBinder;

    /**
     * The injected fields are filled by mHomeComponent.inject in onCreateComponent and stay null
     * until then, so network, presenter and database use must come after that call.
     */
    @Inject
    public NetManager mNetManager;
    @Inject
    public HomePresenter mHomePresenter;
    @Inject
    public DaoSession mDaoSession;
    /**
     * The default bus captured in initView. The registration made through it is undone in
     * onDestroy.
     */
    private EventBus mEventBus;

    /**
     * The branch school whose id matches the stored school id, or a placeholder with an empty
     * name. After initBranchSchool has run it is never null.
     */
    protected School defaultSchool;
    /**
     * Every School row in the local database, reloaded by each initBranchSchool call. Its size,
     * together with the independence flag, decides whether the branch selector shows.
     */
    protected List<School> branchSchoolList;
    /**
     * Created on first use and then reused. initBranchSchoolDialog closes it when it is already
     * showing, and it is passed to the presenter on every school switch.
     */
    protected Dialog branchSchoolDialog;
    /**
     * Built in initView only when absent. Its measured height places the branch dialog directly
     * beneath it.
     */
    protected HomeBranchAndSearchView homeBranchAndSearchView;

    /**
     * Stores the title under "course" and the mode's wrap flag under "isWrap", then picks the
     * concrete subclass by mode. For example, MODE_THREE yields a HomeModeThreeFragment that
     * carries both arguments.
     */
    public static HomeBaseFragment newInstance(String title,ThemeModeEnum mode) {
        Bundle bundle = new Bundle();
        bundle.putString("course", title);
        bundle.putBoolean("isWrap", mode.isWrap());

        HomeBaseFragment homeBaseFragment = null;
        switch (mode) {
            case MODE_ONE:
                homeBaseFragment = new HomeModeOneFragment();
                break;
            case MODE_TWO:
                homeBaseFragment = new HomeModeTwoFragment();
                break;
            case MODE_THREE:
                homeBaseFragment = new HomeModeThreeFragment();
                break;
            case MODE_FOUR:
                homeBaseFragment = new HomeModeFourFragment();
                break;
            case MODE_FIVE:
                homeBaseFragment = new HomeModeFiveFragment();
                break;
        }

        homeBaseFragment.setArguments(bundle);
        return homeBaseFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views must be bound before anything reads them, and the binding is released in
        // onDestroy.
        unBinder = ButterKnife.bind(this, mContentView);
        mEventBus = EventBus.getDefault();
        // Registering here lets the @Subscribe handlers below receive school-change, login and
        // logout events on the main thread.
        mEventBus.register(this);
        //获取用户未读消息数量
        getMessageCount();
        // Must run before setData, because setBranchSchoolAndSearchLayout and the branch dialog
        // read branchSchoolList and defaultSchool.
        initBranchSchool();
        if(homeBranchAndSearchView==null){
            homeBranchAndSearchView=new HomeBranchAndSearchView(getContext());
        }
    }
    protected void initBranchSchool(){
        branchSchoolList = mDaoSession.getSchoolDao().loadAll();
        for (int i = 0; i < branchSchoolList.size(); i++) {
            // The stored school id is turned into a string and parsed back to an int before the
            // comparison, and the first matching row wins. For example, a stored id of 12 selects
            // the first row whose getId() is 12.
            if (branchSchoolList.get(i).getId() == Integer.parseInt(Setting.getInstance().getSchoolId() + "")) {
                defaultSchool = branchSchoolList.get(i);
                break;
            }
        }
        //未找到当前分校时使用空分校
        if (CheckUtil.isEmpty(defaultSchool)) {
            // A blank-named School lets later getSchoolName calls, such as the dialog adapter and
            // the header label, work when no row matches the stored id.
            defaultSchool = new School();
            defaultSchool.setSchoolName("");
        }
    };
    /**
     * Hook run at the start of every setData, before any section is built. It is empty here, so
     * subclasses can use it to clear earlier content.
     */
    protected void prepare(){}

    @Override
    protected void setListener() {
    }


    /**
     * 首次用户不可见
     */
    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        // Sends the first invisibility through onUserInvisible so that a pending refresh is
        // completed in that case as well.
        onUserInvisible();
    }

    /**
     * 用户可见
     */
    @Override
    public void onUserVisible() {

    }

    /**
     * 用户不可见时执行一些操作
     */
    @Override
    public void onUserInvisible() {
        refreshComplete();
    }

    /**
     * 完成刷新
     */
    public void refreshComplete() {
    }


    @Override
    public void onFirstUserVisible(boolean isDataError) {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Redraws the bottom tabs each time the fragment resumes.
        if(footTableAdapter!=null){
            footTableAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter, then the view binding, then the bus registration. Each is
        // null-checked because injection or initView may not have run.
        if (mHomePresenter != null) {
            mHomePresenter.destroy();
        }
        if (unBinder != null) {
            unBinder.unbind();
        }
        if (mEventBus != null) {
            mEventBus.unregister(this);
        }
    }

    @Override
    protected void onCreateComponent() {
        super.onCreateComponent();
        // Requires the host activity to be a MainActivity. The home subcomponent is derived from
        // its component with a HomeModule bound to this fragment, and inject fills the @Inject
        // fields.
        mHomeComponent = ((MainActivity)getActivity()).getComponent().plus(new HomeModule(this));
        mHomeComponent.inject(this);
    }

    /**
     * Kept as a field so the injected graph lives as long as the fragment does.
     */
    HomeComponent mHomeComponent;

    protected void jumpToPkgDetail(CoursePackageBeanSection section){
        // Header rows of a sectioned list carry no package, so only item rows navigate.
        if(!section.isHeader){
            CoursePackageBean bean = section.t;
            ModeController.startCoursePackageActivity(getActivity(),bean.getId());
        }
    }
    protected void jumpToPkgDetail(CoursePackageBean bean){
        ModeController.startCoursePackageActivity(getActivity(),bean.getId());
    }

    protected void jumpToSubject(CourseItemListBean bean) {
        // Hands the chosen category to CourseFragment through its static field, which the course
        // list reads after the presenter switches to it.
        CourseFragment.mCourseTypeBean = new CourseTypeBean( bean.getId(),bean.getItemName(),bean.getParentId());
        mHomePresenter.jumpCourseListPart();
    }

    //根据课程分类跳转到课程列表
    protected void jumpToSubjectMore(CourseTypeBean mCourseTypeBean) {
        // Same static hand-off as jumpToSubject, but with a prebuilt bean such as one returned by
        // genCourseTypeBean.
        CourseFragment.mCourseTypeBean = mCourseTypeBean;
        mHomePresenter.jumpCourseListPart();
    }

    public CourseTypeBean genCourseTypeBean(int id){
        // Looks up the local CourseList row by id. It returns null when no row exists, so callers
        // must check the result before passing it on.
        CourseList load =mDaoSession.getCourseListDao().load((long)id);
        if(load!=null){
            CourseTypeBean bean= new CourseTypeBean(load.getId(),load.getItemName(),load.getParentId());
            return bean;
        }
        return null;
    }

    protected void jumpToTikuListMore(){
        // The flag starts at 1 and becomes 0 only when the first stored config has free trial set
        // to 1 and the no-login topic flag set to 0. An empty table, or any exception while
        // reading it, leaves the flag at 1.
        int flag = 1;
        try {
            TikuTopicConfig tikuTopicConfig = mDaoSession.getTikuTopicConfigDao().loadAll().get(0);
            if (tikuTopicConfig.getFreeStuTry() == 1&&tikuTopicConfig.getNologinTopicFlag()==0){
                flag = 0;
            }
        }catch (Exception e){
        }
        Postcard aRouterPostcardInstance = ARouterUtils.getARouterPostcardInstance("/yd/SubjectListBaseActivity");
        if (flag==0){
            // The extra is set only in the flag-0 case; otherwise the route is opened without it.
            aRouterPostcardInstance.setExtra(65537);
        }
        aRouterPostcardInstance.navigation();
    }

    protected void jumpToTikuList(TikuListBean bean) {
        checkPermission(bean);
    }

    /**
     * 点击后检测权限
     *
     */
    public void checkPermission(final TikuListBean tikuBean) {
        // TokenPresenter resolves the token and reports a boolean. True leads through an optional
        // config check to turnToTopic2, and false falls back to the login and allowUse checks
        // before turnToTopic.
        new TokenPresenter(this, new TokenPresenter.GetTokenSuccess() {
            @Override
            public void tokenSuccess(boolean checkPermissions) {
                if (checkPermissions) {
                    // An unvalidated user triggers a config check first. Config flag 102 sends
                    // them to login, and any other flag opens the topic.
                    if (Setting.getInstance().isUnValidUser()) {
                        SubjectDetailPresenter.checkTkConfig((BaseActivity) context, new SubjectDetailPresenter.SubjectConfigInterface() {
                            @Override
                            public void config(int flag) {
                                if (flag == 102) {
                                    ModeController.startLogin(getContext());
                                } else {
                                    turnToTopic2(tikuBean);
                                }
                            }
                        });
                    } else {
                        turnToTopic2(tikuBean);
                    }

                } else {
                    boolean tikuLogin = HomePresenter.isTikuRequireLogin(mDaoSession);
                    // A guest (user id -1) is sent to login only when the question bank requires
                    // it. Otherwise an allowUse value of 0 blocks the user with a toast, and any
                    // other value opens the topic.
                    if (Setting.getInstance().getUserId() == -1 && tikuLogin) {
                        ModeController.startLogin(context);
                    } else if (tikuBean.getAllowUse() == 0) {
                        YDToastUtil.showStringToast(context, "您没有做题权限");
                    } else {
                        turnToTopic(tikuBean);
                    }

                }
            }
        });
    }

    /**
     * 新接口进入
     */
    private void turnToTopic2(TikuListBean bean) {
        // Only the first subject is used. For example, a bank with subjects [7, 9] opens the
        // subject detail for 7, while a bank without subjects keeps subjectId at 0 and opens the
        // item page by bank name.
        long tikuId = bean.getId();
        String tikuName = bean.getTikuName();
        long subjectId = 0;
        if (CheckUtil.isNotEmpty(bean.getSubject())) {
            Subject subject = bean.getSubject().get(0);
            if (CheckUtil.isNotEmpty(subject)) {
                subjectId = subject.getSubjectId();
                subject.getSubjectName();
            }
        }

        if (subjectId != 0) {
            YdTk2SubjectDetailActivity.start((BaseActivity) context, tikuId, subjectId);
        } else {
            YdTk2SubjectItemActivity.toTikuItemPage((BaseActivity) context, tikuId, tikuName);
        }

    }

    /**
     * 旧接口进入
     */
    private void turnToTopic(TikuListBean bean) {

        // The bundle always carries tikuId, narrowed to an int. subjectId and subjectName are
        // added only when a first subject exists.
        Bundle bundle = new Bundle();
        if (CheckUtil.isNotEmpty(bean.getSubject())) {
            Subject subject = bean.getSubject().get(0);
            if (CheckUtil.isNotEmpty(subject)) {
                bundle.putInt("subjectId", subject.getSubjectId());
                bundle.putString("subjectName", subject.getSubjectName());
            }
        }
        bundle.putInt("tikuId", (int) bean.getId());
        SubjectPaperTypeBaseActivity.toTikuTypePage(mDaoSession, context, bundle);

    }

    protected void jumpToQaDetail(int mId,QuestionsBean bean){
        // The boolean tells the detail screen whether the question belongs to the current user,
        // found by comparing user ids. The reply privilege is passed as a string.
        ModeController.qa2QaDetailActivity(mId, bean.getUserId() == Setting.getInstance().getUserId(),bean.getId(),"",String.valueOf(bean.getReplyPrivilege()));
    }

    protected void jumpToNewsDetail(NewsListBean bean){
        // A null bean is ignored. Request code 2001 identifies the return from the news detail
        // screen in onActivityResult.
        if(bean!=null){
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra("newsId", bean.getId());
            intent.putExtra("title", "新闻详情");
            startActivityForResult(intent, 2001);
        }
    }
    protected void jumpToCourseDetail(CourseBeanSection section){
        if(!section.isHeader){
            CourseBean bean = section.t;
            // VIP rows open by course id and all other rows open by class type id.
            if (section.isVip()) {
                ModeController.startCourseDetailActivity(getActivity(), 0, bean.getId());
            } else {
                ModeController.startCourseDetailActivity(getActivity(), 0, bean.getClassTypeId());
            }
        }
    }
    protected void jumpToCourseDetail(CourseBean bean,String type){
        // Makes the same id choice as the section overload, keyed on the "vipCourse" tag that
        // showViewBySort passes to showTypeCourseView.
        if (type.equals("vipCourse")) {
            ModeController.startCourseDetailActivity(getActivity(), 0, bean.getId());
        } else {
            ModeController.startCourseDetailActivity(getActivity(), 0, bean.getClassTypeId());
        }
    }
    protected void jumpToCourseMore(CourseBeanSection section){
        // Detects the VIP section by its header text containing the member label. Otherwise it
        // clears the shared category so the course list opens unfiltered.
        if (section.header.contains("会员")){
            ARouterUtils.toNavigationByGreenChannelPath("/yd/VipAreaMoreActivity");
        }else{
            CourseFragment.mCourseTypeBean = null;
            mHomePresenter.jumpCourseListPart();
        }
    }
    protected void jumpToCourseMore(String type){
        if (type.equals("vipCourse")) {
            ARouterUtils.toNavigationByGreenChannelPath("/yd/VipAreaMoreActivity");
        }else{
            CourseFragment.mCourseTypeBean = null;
            mHomePresenter.jumpCourseListPart();
        }
    }

    /**
     * Reloads the home data in a way each layout defines; the boolean chooses whether a progress
     * dialog is shown.
     */
    protected abstract void refresh(boolean showPregressDialog);


    public void setData(final MainPageBean data) {
        // Null or empty data is ignored. After that the order is fixed: prepare, then the header,
        // then the banners, then the module sections.
        if(CheckUtil.isEmpty(data))return;
        prepare();
        setBranchSchoolAndSearchLayout(data,homeBranchAndSearchView);
        setTopDatas(data.getCycle());
        setFooterDatas(data);
    }

    /**
     * Receives the banner list. It is empty here, so layouts without a carousel need not override
     * it.
     */
    protected void setTopDatas(ArrayList<CycleBean> banners) {
    };

    protected void setBranchSchoolAndSearchLayout(final MainPageBean data,HomeBranchAndSearchView branchAndSearchView) {
        // Reads the first service config row. Its independence flag and the number of branch
        // schools decide the header layout.
        SysConfigService sysConfigService= mDaoSession.getSysConfigServiceDao().loadAll().get(0);
        // With header labels, search shows either for a single school without independence or when
        // showSearchType parses to 1. The branch picker shows for several schools with
        // independence. For example, 3 schools, independence 1, companyMark "1" and a non-empty
        // app name put the app name on the picker.
        if (CheckUtil.isNotEmpty(data.getHeaderLabelMap())) {
            MainPageBean.HeaderLabelMap headerLabelMap = data.getHeaderLabelMap();
            if (branchSchoolList.size()==1&&sysConfigService.getServiceSchoolIndependence()!=1){
                branchAndSearchView.setSearchCourseVisible(View.VISIBLE);
            }else if (CheckUtil.isNotEmpty(headerLabelMap.getShowSearchType())&&Integer.parseInt(headerLabelMap.getShowSearchType())==1){
                branchAndSearchView.setSearchCourseVisible(View.VISIBLE);
            }else{
                branchAndSearchView.setSearchCourseVisible(View.GONE);
            }
        //多个分校
        if (branchSchoolList.size() > 1 && sysConfigService.getServiceSchoolIndependence()==1) {
            branchAndSearchView.setBranchSchoolVisible(View.VISIBLE);
            //companyMark 为 1 且有应用名时显示应用名，否则显示当前分校名
            if (Integer.parseInt(headerLabelMap.getCompanyMark())==1&&!TextUtils.isEmpty(headerLabelMap.getCompanyAppName())) {
                branchAndSearchView.setBranchSchoolName(headerLabelMap.getCompanyAppName());
            } else {
                branchAndSearchView.setBranchSchoolName(defaultSchool.getSchoolName());
            }

        } else {
            branchAndSearchView.setBranchSchoolVisible(View.GONE);
        }
            addBranchSchoolAndSearchLayout(true,branchAndSearchView);
        }else{
            // Without header labels there are exactly three outcomes: picker only, search only, or
            // neither, and in the last case the header is added as not visible.
            if (branchSchoolList.size() > 1 && sysConfigService.getServiceSchoolIndependence()==1) {
                branchAndSearchView.initLayout(View.VISIBLE,View.GONE);
                branchAndSearchView.setBranchSchoolName(defaultSchool.getSchoolName());
                addBranchSchoolAndSearchLayout(true,branchAndSearchView);
            } else if (branchSchoolList.size() == 1 && sysConfigService.getServiceSchoolIndependence()!=1) {
                branchAndSearchView.initLayout(View.GONE,View.VISIBLE);
                addBranchSchoolAndSearchLayout(true,branchAndSearchView);
            }else {
                branchAndSearchView.initLayout(View.GONE,View.GONE);
                addBranchSchoolAndSearchLayout(false,branchAndSearchView);
            }
        }
        // Listeners are reset on every call, so the dialog always receives the latest data.
        branchAndSearchView.setBranchSchoolListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initBranchSchoolDialog(data);
            }
        });
        branchAndSearchView.setSearchListener(v -> ModeController.jump2CourseSearch("课程搜索"));
    }

    /**
     * 分校选择对话框
     * @param data
     */
    protected void initBranchSchoolDialog(MainPageBean data){
        // A second tap while the dialog is open closes it instead of rebuilding it.
        if (branchSchoolDialog == null) {
            branchSchoolDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }else if(branchSchoolDialog.isShowing()){
            branchSchoolDialog.dismiss();
            return;
        }

        // The content is rebuilt each time the dialog opens, so the adapter marks the current
        // defaultSchool name.
        View mBottomDialogView = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_recyclerview, null);

        RecyclerView dialog_recyclerview = (RecyclerView) mBottomDialogView.findViewById(R.id.dialog_recyclerview);
        LinearLayout dialog_recyclerview_layout = (LinearLayout) mBottomDialogView.findViewById(R.id.dialog_recyclerview_layout);
        dialog_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        BranchSchoolAdapter mSchoolAdapter=new BranchSchoolAdapter(defaultSchool.getSchoolName());
        dialog_recyclerview.setAdapter(mSchoolAdapter);
        mSchoolAdapter.setNewData(branchSchoolList);
        branchSchoolDialog.setContentView(mBottomDialogView);
        branchSchoolDialog.setCanceledOnTouchOutside(false);
        if (!branchSchoolDialog.isShowing()) {
            branchSchoolDialog.show();
        }
        WindowManager.LayoutParams layoutParams = branchSchoolDialog.getWindow().getAttributes();
        // Assigning flags replaces any earlier ones with FLAG_NOT_FOCUSABLE alone, so the dialog
        // window does not take input focus.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = CommonUtil.getDisplayWidth(getActivity());
        // The height fills the screen below the header: screen height, plus the status bar height
        // on notched screens, minus the header height. For example, 2000 + 80 − 150 gives 1930.
        int height=ScreenUtils.getScreenHeight(getActivity())+ (ScreenUtils.hasNotch(getActivity())?ScreenUtils.getStatusBarHeight(getContext()):0)-homeBranchAndSearchView.getHeight();
        layoutParams.height = height;
        layoutParams.x = 0;
        // Together with TOP gravity, a y offset equal to the header height starts the dialog just
        // below the header, and a dimAmount of 0 leaves the content behind undimmed.
        layoutParams.y = homeBranchAndSearchView.getHeight();
        layoutParams.dimAmount = 0;
        branchSchoolDialog.getWindow().setGravity(Gravity.TOP);
        branchSchoolDialog.getWindow().setAttributes(layoutParams);
        // Cancelling by touching outside is off, so tapping the layout around the list is what
        // closes the dialog.
        dialog_recyclerview_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                branchSchoolDialog.dismiss();
            }
        });
        mSchoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row index 6 opens city selection, in the mode chosen by whether showType is "2".
                // Every other row passes that school and the dialog to the presenter to switch
                // school.
                if(position==6){
                    if (CheckUtil.isNotEmpty(data.getHeaderLabelMap())&&data.getHeaderLabelMap().getShowType().equals("2")){
                        CityListSelectActivity.startCityListSelectActivity(getContext(), true, defaultSchool.getSchoolName(), defaultSchool.getProvinceName(), defaultSchool.getXzqhCode());
                    }else{
                        CityListSelectActivity.startCityListSelectActivity(getContext(), false, defaultSchool.getSchoolName(), defaultSchool.getProvinceName(), defaultSchool.getXzqhCode());
                    }
                }else{
                    mHomePresenter.getFootNew(branchSchoolList.get(position),branchSchoolDialog);
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSchoolEvent(HomeSchoolChangEvent event) {
        // Only the SCHOOL_CHANGED flag triggers a refresh with a progress dialog; other flags are
        // ignored.
        if (event.getFlag() == Common.SCHOOL_CHANGED) {
            refresh(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void changeBranchSchool(ChangeBranchSchoolEvent event){
        // Takes the same switch path as a pick in the dialog, for a school chosen elsewhere. The
        // dialog is still null here if it was never opened.
        mHomePresenter.getFootNew(event.school,branchSchoolDialog);
    }


    /**
     * 底部数据刷新
     */
    private void setFooterDatas(MainPageBean data) {
        if(CheckUtil.isEmpty(data))return;
        // sysConfigService stays null when the table is empty and is passed on unchanged to every
        // section builder.
        List<SysConfigService> sysConfigServiceList = mDaoSession.getSysConfigServiceDao().loadAll();
        SysConfigService sysConfigService = null;
        if (CheckUtil.isNotEmpty(sysConfigServiceList))
            sysConfigService = sysConfigServiceList.get(0);
        Map<String, String> sequences = data.getSequences();
        Map<String, String> aliasMap = data.getAlias();
        // Sections are emitted in the map's iteration order, with the key as the sequence number
        // and the value as the module code. For example, the entry "2" → "NEWS" with alias "News"
        // calls showNewsSection("News", newsList).
        Iterator<Map.Entry<String, String>> entrys = sequences.entrySet().iterator();
        while (entrys.hasNext()) {
            Map.Entry<String, String> entry = entrys.next();
            String moduleCode = entry.getValue();
            // When the alias map is absent, every title falls back to the course label. When it is
            // present but lacks the code, the title is null.
            String moduleTitle = aliasMap != null ? aliasMap.get(moduleCode) : "课程";
            //按照排序号显示
            showViewBySort(entry.getKey(), moduleCode, moduleTitle,data,sysConfigService );
        }
    }


    public void showViewBySort(String sequence, String keyValueData, String name,MainPageBean data,SysConfigService sysConfigService) {
        // Unknown module codes are skipped silently. Each known code leads either to one abstract
        // renderer or to a shared handler.
        if (keyValueData.equals("RECOMM_COURSE")) {
            //推荐课程
            showTypeCourseView(name,data, sysConfigService, "recommod");
        } else if (keyValueData.equals("TOP_NAV")) {
            //分类导航
            showTable(sysConfigService);
        } else if (keyValueData.equals("COURSE")) {
            //课程--技术前沿
            ArrayList<CourseModuleListBean> courseModuleList = data.getCourseModuleList();
            // Several modules can share the COURSE code, so the sequence key, parsed as an int,
            // selects which CourseModuleListBean to render. If none matches, nothing is rendered.
            if (CheckUtil.isNotEmpty(courseModuleList)) {
                CourseModuleListBean aBean = null;
                for (CourseModuleListBean bean : courseModuleList) {
                    if (bean.getSequence() == Integer.parseInt(sequence)) {
                        aBean = bean;
                        break;
                    }
                }
                if (CheckUtil.isNotEmpty(aBean))
                    showTechnologyFrontierSection(aBean.getModuleName(), aBean);
            }
        } else if (keyValueData.equals("NEWS")) {
            //新闻
            showNewsSection(name, data.getNewsList());
        } else if (keyValueData.equals("VIP_COURSE")) {
            //VIP 模块
            showTypeCourseView(name,data, sysConfigService, "vipCourse");
        } else if (keyValueData.equals("QUESTION_ANSWER")) {
            //问答模块
            showQaSection(name, data.getQuestions());
        }else if (keyValueData.equals("QUESTION_BANK")) {
            //题库模块
            ArrayList<TikuListBean> tikuList = data.getTikuList();
            // Before rendering, each bank's subjects are tagged with the bank id and stored in the
            // local database, where the later topic screens can read them.
            for (TikuListBean bean:tikuList){
                ArrayList<Subject> subject = bean.getSubject();
                if (CheckUtil.isNotEmpty(subject)){
                    for (Subject subject1:subject){
                        subject1.setTikuId(bean.getId());
                    }
                    SqlUtil.insertSubjectData(mDaoSession,bean.getId(),subject);
                }
            }
            showTiKuSection(name, tikuList);
        }else if (keyValueData.equals("OPEN_CLASS")) {
            //公开课模块
            showOpenCourseSection(name, data.getOpenCourse());
        }else if (keyValueData.equals("CLASS_TYPE")) {
            //项目列表
            showSubjectSection(name, data.getItemList());
        }else if (keyValueData.equals("RECOMM_CLASSPACKAGE")) {
            //套餐
            showCoursePackageSection(name,data.getRecomClassPackage());
        }else if (keyValueData.equals("COUPONS_MODULE")){
            //代金券模块
            if (CheckUtil.isNotEmpty(data.getCouponList())){
                // An empty coupon list skips the section entirely.
                addCouponsView(name,data.getCouponList());
            }
        }else if (keyValueData.equals("FAMOUS_TEACHER")){
            //名师
            if (CheckUtil.isNotEmpty(data.getTeachers())){

                // An empty teacher list skips the section entirely.
                showTeachersSection(data.getTeachers(),name);
            }

        }
    }

    protected void showTeachersSection(ArrayList<HomeTeacherBean> teachers,final String moduleName){
        // Here the base class only wires the "more" action to the famous-teacher list titled with
        // moduleName; the teachers list itself is not read.
        if (teacherView!=null){
            teacherView.setOnMoreListener(()->{
                ModeController.startFamousTeachListActivity(context,moduleName);
            });
        }
    }
    /**
     * The renderers declared from here on are called from showViewBySort or
     * setBranchSchoolAndSearchLayout, and each receives the module title taken from the alias map.
     */
    protected abstract void showTechnologyFrontierSection(String name, CourseModuleListBean bean2);
    protected abstract void showTable(SysConfigService sysConfigService);
    /**
     * Called once per setBranchSchoolAndSearchLayout. A setVisible value of false means neither
     * the picker nor search applies.
     */
    protected abstract void addBranchSchoolAndSearchLayout(boolean setVisible,HomeBranchAndSearchView view);
    protected abstract void showTypeCourseView(String name,MainPageBean data, SysConfigService sysConfigService, String typeTag);
    protected abstract void showNewsSection(String name, ArrayList<NewsListBean> newsList);
    protected abstract void showQaSection(String name, ArrayList<QuestionsBean> questions);
    protected abstract void showTiKuSection(String name, ArrayList<TikuListBean> tikuList);
    protected abstract void showOpenCourseSection(String name, ArrayList<OpenCourseBean> openCourses);
    protected abstract void showSubjectSection(String name, ArrayList<CourseItemListBean> items);
    protected abstract void showCoursePackageSection(String name,ArrayList<CoursePackageBean> packageList);
    protected abstract void addCouponsView(String moduleName,ArrayList<HomeCouponsListBean> couponsList);

    private void initJiGuang() {

        // Initialises push, then builds the alias from the server root. For example, user 42 with
        // a root containing ".com" gets "ps_42". The ".cn" check comes first, and a root that
        // matches none of the checks keeps "ts42".
        long userId = Setting.getInstance().getUserId();
        //注册极光
        JPushInterface.init(getActivity());
        String alias = "ts" + userId;
        String rootUrl = UrlList.ROOT_URL;
        //根据服务器地址选择推送别名前缀
        if (CheckUtil.isNotEmpty(rootUrl)){
            if (rootUrl.contains(".cn")){//测试
                JPushInterface.setDebugMode(true);
                alias = "ts_" + userId;
            }else if (rootUrl.contains(".org")){
                JPushInterface.setDebugMode(false);
                alias = "qs_" + userId;
            }else if (rootUrl.contains(".com")){//生产
                JPushInterface.setDebugMode(false);
                alias = "ps_" + userId;
            }
        }

        // The alias is bound only for user ids above 1, and the registration id is logged in every
        // case.
        if (userId > 1) {
            JPushInterface.setAlias(getActivity(), 0, alias);
        }

        String uniquePsuedoID = JPushInterface.getRegistrationID(getActivity());
        YDLog.d("registrationId----" + uniquePsuedoID);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(RegisterLoginEvent event) {
        // After login the page reloads, the push alias is bound for the new user, and the unread
        // count is fetched.
        this.refresh(true);
        initJiGuang();
        getMessageCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        // Logout reloads the page and removes the push alias using sequence 0.
        this.refresh(true);
        //注销极光
        JPushInterface.deleteAlias(context, 0);
    }

    private void getMessageCount() {
        // Ids of 0 or below, which include the guest id -1, skip the request entirely.
        if (Setting.getInstance().getUserId() <= 0) {
            return;
        }
        JsonObject jsonObject = BasicBean.newInstance(context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        // A result flag of 0 passes the data to setMsgCount; any other flag shows the server
        // message.
        mNetManager.getApiData("user/getStudentReadSum", jsonObject).subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                GartaroApiResult<MsgCountBean> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<MsgCountBean>>() {
                });
                if (result.getFlag() == 0) {
                    setMsgCount(result.getData());
                } else {
                    noticeError(result.getMsg());
                }
            }
        });

    }

    private void setMsgCount(MsgCountBean msgCountBean) {
        // A positive count posts a show-dot event for the message route carrying that count. Zero
        // or a negative count posts a hide-dot event.
        int count = msgCountBean.getUnRead();
        if (count > 0) {
            EventBus.getDefault().post(new EventShowDotEvent("/yd/MyMsgActivity", count));
        } else {
            EventBus.getDefault().post(new EventGoneDotEvent("/yd/MyMsgActivity"));
        }
    }





    /**
     * 处理公开课直播和回放
     *
     * @param liveFace
     */
    public void jumpToOpenCourse(final OpenCourseBean liveFace) {
        // Shows progress, then asks the server, network first, whether open classes need login.
        // Flag 1 with a guest opens login; anything else continues to toLiveOrReplay.
        getIProgressDialog().show();

        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("code", "OPENCLASS_SETTING_NEEDLOGIN");

        mNetManager.getApiDataFirstNet("company/getStatusByFunctionCode", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {

                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        JsonObject result = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                        });
                        int flag = result.get("flag").getAsInt();

                        if (flag == 1 && Setting.getInstance().getUserId() == -1) {
                            ModeController.startLogin(context);
                        } else {
                            toLiveOrReplay(liveFace);
                        }
                    }
                });
    }

    public void toLiveOrReplay(OpenCourseBean liveFace) {
        boolean live = false;
        // Status 1 is reported as not started. Status 0 needs a provider with replay support and
        // an available replay. Any other status goes straight on with the flag left false.
        int status = liveFace.getStatus();
        if (status == 1) {
            noticeError(getString(R.string.class_no_begin));
            return;
        } else if (status == 0) {
            if (LiveCompanyTypeEnum.hasBackType(LiveCompanyTypeEnum.getTypeEnumByName(liveFace.getLiveServiceProvider()))) {
                if (liveFace.isHasReplay() == 1) {
                    // The flag becomes true only on this replay path and reaches liveCanPlay as
                    // hasPermission.
                    live = true;
                } else {
                    noticeError(getString(R.string.no_playback));
                    return;
                }
            } else {
                noticeError("暂不支持该直播平台回放");
                return;
            }
        }
        liveCanPlay(liveFace, live);
    }

    private void liveCanPlay(final OpenCourseBean live, final boolean hasPermission) {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        // The room identifier depends on the provider code: "gh" uses its own room id, while "zs",
        // "ht" and "bjy" use the room number. Any other code sends no url.
        if (live.getLiveCompanyType().equals("zs")) {
            jsonObject.addProperty("url", live.getLiveroomNo());
        } else if (live.getLiveCompanyType().equals("gh")) {
            jsonObject.addProperty("url", live.getLiveroomIdGh());
        } else if (live.getLiveCompanyType().equals("ht")) {
            jsonObject.addProperty("url", live.getLiveroomNo());
        } else if (live.getLiveCompanyType().equals("bjy")) {
            jsonObject.addProperty("url", live.getLiveroomNo());
        }
        jsonObject.addProperty("lessonId", live.getId());
        jsonObject.addProperty("status", live.getPlayStatus());
        long userId = Setting.getInstance().getUserId();
        // The user id is sent only for signed-in users, since guests hold -1.
        if (userId != -1) {
            jsonObject.addProperty("userId", userId);
        }
        mNetManager.getApiData("course/checkOpenCoursePermission", jsonObject, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(this) {

            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult<CheckLivePermissionBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<CheckLivePermissionBean>>() {
                });
                // There are two levels of flag: an outer 0 means the call succeeded, and an inner
                // 0 means the user may watch. CourseLiveManager then opens the room with the
                // permission result and the flag from toLiveOrReplay.
                if (result.getFlag() == 0) {
                    CheckLivePermissionBean checkLivePermissionBean = result.getData();
                    if (checkLivePermissionBean.getFlag() == 0) {
                        CourseLiveManager courseLiveManager = CourseLiveManager.newInstance(getActivity(), mDaoSession, 0);
                        courseLiveManager.live(live, hasPermission, checkLivePermissionBean);
                    } else {
                        noticeError(checkLivePermissionBean.getReason());
                    }
                } else {
                    noticeError(result.getMsg());
                }
            }
        });
    }

    public void resetIndicator(int position, int germNumber, ViewGroup viewGroup) {
        // Rebuilds the dots from scratch on each call. With one item or none, the group is hidden
        // but keeps its space. Otherwise each item gets a dot; for example, position 1 of 3 marks
        // dot 1 as selected and dots 0 and 2 as normal.
        viewGroup.removeAllViews();
        if (germNumber <= 1) {
            viewGroup.setVisibility(View.INVISIBLE);
        } else {
            viewGroup.setVisibility(View.VISIBLE);

            ImageView imageView;
            for (int i = 0; i < germNumber; i++) {
                imageView = new ImageView(context);
                if (position == i) {
                    imageView.setBackgroundResource(indicators[1]);
                    CommonUtil.setGradientDrawable(imageView, R.color.money_grey);
                } else {
                    imageView.setBackgroundResource(indicators[0]);
                    CommonUtil.setGradientDrawable(imageView, R.color.home_coupons_indicator);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins of 6 raw pixels, with no density scaling, separate the dots.
                layoutParams.setMargins(6, 0, 6, 0);
                imageView.setLayoutParams(layoutParams);
                viewGroup.addView(imageView);
            }
        }
    }
}
