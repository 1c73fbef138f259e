/*
 * Presenter behind the home fragment: it fetches the home page payload and hands it to the
 * fragment, turns menu navigator records plus the service configuration into top tab items, and
 * routes banner and tab taps either to a bottom tab of MainActivity or to a standalone screen
 * opened through ARouter. Every jump decision reads MainActivity's tab map, so the host activity
 * must be a MainActivity with its tabs already built. Switching school reloads the menu bar,
 * replaces the stored menu and template rows, reapplies skin and status bar styling, then
 * relaunches MainActivity. The islive flag, cleared by destroy, keeps late network callbacks away
 * from a torn-down fragment.
 */
package com.dravadex.yunduoketang.view.fragment.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.data.HomePageManager;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.Course;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.TemplateStyle;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.dao.CourseDao;
import com.dravadex.yunduoketang.database.dao.CourseListDao;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.helper.icon.IconManager;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.MainPageResponse;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CycleBean;
import com.dravadex.yunduoketang.net.response.bean.MainPageBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.bean.HomeTopTabBean;
import com.dravadex.yunduoketang.view.event.CourseListChangedEvent;
import com.dravadex.yunduoketang.view.event.CoursePkListChangedEvent;
import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;
import com.dravadex.yunduoketang.view.fragment.course.CourseFragment;
import com.dravadex.yunduoketang.view.fragment.coursePackage.CoursePackageFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatUserThemeManager;

public class HomePresenter {
    private final String TAG = this.getClass().getSimpleName();
    private HomeBaseFragment mHomeFragment;
    private CourseManager mCourseManager;
    private DaoSession mDaoSession;
    private HomePageManager mHomePageManager;
    /**
     * Set to false by destroy; the getOnlineData callbacks check it before touching the fragment
     * or showing toasts.
     */
    private boolean islive=true;
    private Context context;
    private MainActivity mainActivity;

    /**
     * Caches the host activity and context at construction time, so the fragment must already be
     * attached; the cast throws ClassCastException if the fragment is hosted by anything other
     * than MainActivity.
     */
    @Inject
    public HomePresenter(HomeBaseFragment homeFragment, CourseManager courseManager, DaoSession
            daoSession, HomePageManager homePageManager) {
        mHomeFragment = homeFragment;
        mCourseManager = courseManager;
        mDaoSession = daoSession;
        mHomePageManager = homePageManager;
        mainActivity = (MainActivity) mHomeFragment.getActivity();
        context = mHomeFragment.getContext();
    }

    /**
     * Login is required unless the first stored question bank config row has freeStuTry 1 and
     * nologinTopicFlag 0. An empty table makes get(0) throw, and that exception, like any other,
     * is only logged, so every failure falls back to the default of requiring login.
     */
    public static boolean isTikuRequireLogin(DaoSession daoSession){
        List<TikuTopicConfig> configList = null;
        boolean requireLogin = true;
        try {
             configList = daoSession.getTikuTopicConfigDao().loadAll();
             TikuTopicConfig topicConfig = configList.get(0);
             if (topicConfig.getFreeStuTry() == 1 && topicConfig.getNologinTopicFlag() == 0){
                 requireLogin = false;
             }
        }catch (Exception e){
            Logger.d(e.getMessage());
        }
        return requireLogin;
    }

    /**
     * Requests the "index" template for the current token, user and school. With OkGo's
     * REQUEST_FAILED_READ_CACHE the network is tried first and the cached response is delivered
     * only when the request fails.
     */
    public void getOnlineData(){
        JsonObject object =  BasicBean.newInstanceIncludeMore(mHomeFragment.getContext());
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId",Setting.getInstance().getUserId());
        object.addProperty("schoolId", Setting.getInstance().getSchoolId());
        object.addProperty("templateType","index");
        NetManager.getApiData("company/indexNew",object, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mHomeFragment, false) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                // The body is parsed before the islive check, so parsing still runs after destroy;
                // only the UI work is skipped.
                MainPageResponse response1 = JsonUtil.json2Bean(response.body(), new TypeToken<MainPageResponse>() {});
                if(islive) {
                    // Flag 0 means success and the payload goes to the fragment; any other flag
                    // shows the server's own message.
                    if (response1.getFlag() == 0) {
                        mHomeFragment.setData(response1.getData());
                    } else
                        Toast.makeText(mHomeFragment.getContext(), response1.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // On failure the pull-to-refresh indicator is stopped here as well, so it does not
                // keep spinning when completion is not reached.
                if(islive) {
                    mHomeFragment.refreshComplete();
                    Toast.makeText(mHomeFragment.getContext(), "数据错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onHandleComplete() {
                if(islive)
                    mHomeFragment.refreshComplete();
            }
        });
    }

    /**
     * Cancels no request; it only marks the presenter dead so pending callbacks become no-ops.
     */
    public void destroy(){
        islive = false;
    }


    /**
     * Dispatches on the banner's cycleType string; a null or empty type, or any value other than
     * "1" to "6", does nothing.
     */
    public void selectBannerJump(CycleBean item){
        if (CheckUtil.isNotEmpty(item.getCycleType())) {
            Intent intent;
            switch (item.getCycleType()) {
                // A category banner opens the course list only if the local database has
                // subcategories under that id. The filter is passed through the static
                // CourseFragment.mCourseTypeBean, which must be set before jumpCourseListPart; id
                // -1 with the "全部" label means every subcategory under parent item.getId().
                case "1":
                    //分类 cycleId = categoryId
                    List<CourseList> courseLists = mDaoSession.getCourseListDao().queryBuilder().where(
                            CourseListDao.Properties.ParentId.eq(item.getId())).list();
                    if(courseLists!=null && courseLists.size()!=0) {
                        CourseFragment.mCourseTypeBean= new CourseTypeBean(-1L,"全部",item.getId());
                        jumpCourseListPart();
                    }
                    break;

                case "2":
                    //分类子类 cycleId = classTypeId
                    CourseList courseList = mDaoSession.getCourseListDao().load((long) item.getId());
                    if (courseList != null){
                        CourseFragment.mCourseTypeBean= new CourseTypeBean(courseList.getId(),courseList.getItemName(),courseList.getParentId());
                        jumpCourseListPart();
                    }
                    break;

                case "3":
                    //课程 cycleId = courseId
                    ModeController.startCourseDetailActivity(mHomeFragment.getActivity(), 0, item.getId());
                    break;

                case "4":
                    //课程包 cycleId = couserPackId
                    ModeController.startCoursePackageActivity(context, item.getId());
                    break;

                case "5":
                    //课程包列表 按分类打开
                    Postcard postcard = ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/CoursePackageActivity");
                    postcard.withString("homeTabTitle", mainActivity.getResources().getString(R.string.coursepackage));
                    postcard.withString("categoryCode", item.getCategoryCode());
                    postcard.navigation();
                    break;

                case "6":
                    //http链接 cycleId = 0

                    intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = !item.getClickUrl().startsWith("http://") && !item.getClickUrl().startsWith("https://") ?
                            Uri.parse("http://" + item.getClickUrl()) : Uri.parse(item.getClickUrl());
                    intent.setData(content_url);
                    //注意此处的判断intent.resolveActivity()可以返回显示该Intent的Activity对应的组件名
                    //官方解释 : Name of the component implementing an activity that can display the intent
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    } else {
                        YDToastUtil.showStringToast(context, "没有匹配的程序");
                    }
                    break;
            }

        }
    }

    /**
     * Builds a sectioned list: one header section carrying the title, then one entry per course
     * numbered from 1. For example a "hot" list of 3 courses gives 4 entries: header, 1, 2, 3. An
     * unknown type or an empty source list yields an empty list, never null. VIP entries use the
     * three-argument constructor with the flag set to true.
     */
    public List<CourseBeanSection> getSectionListByType(MainPageBean data, SysConfigService sysConfigService,
                                                        String courseType, String title ){

        ArrayList<CourseBean> recomList = data.getRecomCourse();
        ArrayList<CourseBean> hotList = data.getHotCourse();
        ArrayList<CourseBean> vipList = data.getVipCourse();
        ArrayList<CourseBean> courseList = data.getCourse();
        //查看服务版本会员服务，会员专享服务是否开启
        if (CheckUtil.isNotEmpty(sysConfigService) && sysConfigService.getServiceMember() != null
                && sysConfigService.getServiceMember() == 0){
            vipList = new ArrayList<>();
        }

        List<CourseBeanSection> list = new ArrayList<>();
        if (courseType.equals("recommod")) {
            if (!CheckUtil.isEmpty(recomList)) {
                list.add(new CourseBeanSection(true, title));
                int i = 1;
                for (CourseBean bean : recomList) {
                    list.add(new CourseBeanSection(bean, i));
                    i++;
                }
            }
        }
        else if (courseType.equals("hot")) {
            if (!CheckUtil.isEmpty(hotList)) {
                list.add(new CourseBeanSection(true, title));
                int i = 1;
              for (CourseBean bean : hotList) {
                    list.add(new CourseBeanSection(bean, i));
                    i++;
                }
            }
        }
        else if (courseType.equals("vipCourse")) {  //Vip课程显示
            if (!CheckUtil.isEmpty(vipList)) {
                list.add(new CourseBeanSection(true, title));
                int i = 1;
                for (CourseBean bean : vipList) {
                    list.add(new CourseBeanSection(bean, i, true));
                    i++;
                }
            }
        }
        else if (courseType.equals("course")) {
            if (!CheckUtil.isEmpty(courseList)) {
                list.add(new CourseBeanSection(true, title));
                int i = 1;
                for (CourseBean bean : courseList) {
                    list.add(new CourseBeanSection(bean, i));
                    i++;
                }
            }
        }
        return list;
    }

    /**
     * Uses the same selection rules as getSectionListByType but returns the bean's own list object
     * unwrapped, and returns null instead of an empty list when the type is unknown or the list is
     * empty, so callers must check for null.
     */
    public List<CourseBean> getCourseListByType(MainPageBean data, SysConfigService sysConfigService, String courseType, String title ){
        ArrayList<CourseBean> recomList = data.getRecomCourse();
        ArrayList<CourseBean> hotList = data.getHotCourse();
        ArrayList<CourseBean> vipList = data.getVipCourse();
        ArrayList<CourseBean> courseList = data.getCourse();
        if (CheckUtil.isNotEmpty(sysConfigService) && sysConfigService.getServiceMember() != null
                && sysConfigService.getServiceMember() == 0){
            vipList = new ArrayList<>();
        }
        if (courseType.equals("recommod")){
            if (!CheckUtil.isEmpty(recomList)) {
                return recomList;
            }
        }
        else if (courseType.equals("hot")) {
            if (!CheckUtil.isEmpty(hotList)) {
                return hotList;
            }
        }
        else if (courseType.equals("vipCourse")) {  //Vip课程显示
            if (!CheckUtil.isEmpty(vipList)) {
                return vipList;
            }
        }
        else if (courseType.equals("course")){
            if (!CheckUtil.isEmpty(courseList)) {
                return courseList;
            }
        }
        return null;
    }

    /**
     * Returns the first locally stored course with the given class type id, or null when there is
     * none.
     */
    private CourseBean hasCourse(int classTypeId){
        QueryBuilder<Course> courseQueryBuilder = mDaoSession.getCourseDao().queryBuilder();
        courseQueryBuilder.where(CourseDao.Properties.ClassTypeId.eq(classTypeId));
        List<Course> list = courseQueryBuilder.list();
        if (list != null && list.size() > 0){
            return (CourseBean) list.get(0);
        }
        return null;
    }

    /**
     * Converts each navigator into a tab in server order. setLocalRes gives it an icon, and tabs
     * left with icon -1 are dropped; for example a question bank navigator is removed when
     * serviceTiKu is not 1. A null or empty config marks every tab -1, so the result is then
     * empty.
     */
    public List<HomeTopTabBean> convertTabList(List<MenuBarBean> menuNavigators, SysConfigService sysConfig, ThemeModeEnum mThemeModeEnum){
        List<HomeTopTabBean> tabs = new ArrayList<>();
        if (CheckUtil.isNotEmpty(menuNavigators)){
            for (MenuBarBean bean : menuNavigators){

                //导航类型 1:底部菜单栏 2:分类复用 3:课程包复用 4:H5复用
                int navBarType = bean.getNavBarType();
                HomeTopTabBean tab = HomeTopTabBean.newInstance(bean);
                //设置本地资源图片页面跳转
                setLocalRes(tab, sysConfig,mThemeModeEnum);
                if(tab.getImgResId()!=-1) {
                    tabs.add(tab);
                }
            }
        }
        return tabs;
    }

    /**
     * The "-1" key is the sentinel for a hidden tab and is stored as icon -1 without a lookup; any
     * other key is resolved to a drawable through IconManager.
     */
    private void setItem(HomeTopTabBean item , String unCheckStr,ThemeModeEnum themeModeEnum) {
        int imgResId = unCheckStr.equals("-1") ? -1 : IconManager.getHomeModeResId(unCheckStr );
        item.setImgResId(imgResId);
    }

    /**
     * Maps the navigator's pageCode to an icon, a MainActivity tab position, a router path and a
     * tag. The tag is a string resource id that doubles as the key of MainActivity's tab map,
     * which hasBottomTab and checkTabItemClick rely on.
     */
    private void setLocalRes(HomeTopTabBean item, SysConfigService mSysConfigService,ThemeModeEnum mThemeModeEnum) {
        String unCheckStr = "-1";
        if(CheckUtil.isEmpty(mSysConfigService)) {
            item.setImgResId(-1);
            return;
        }
        int tag = item.getPageCode();
        switch (tag) {
            // The home page entry sets no tag or router path; only its icon and tab position are
            // assigned.
            case 1:      //首页
                item.setImgResId(R.mipmap.my_home);
                item.setTabPosition(mainActivity.getTabPosition(R.string.indexPage));
                break;
            case 2:      //课程
                setItem(item, "home_nav_course",mThemeModeEnum);
                item.setTabPosition(mainActivity.getTabPosition(R.string.course));
                item.setTag(R.string.course);
                break;
            case 3:      //题库
                // Pages tied to a paid service (question bank, Q&A, open class, package, teachers,
                // VIP) keep the "-1" key, and so get dropped, unless their switch is exactly 1; a
                // null switch counts as off.
                unCheckStr = mSysConfigService.getServiceTiKu() != null && mSysConfigService.getServiceTiKu() == 1
                        ? "home_nav_tiku" : unCheckStr;
                setItem(item, unCheckStr,mThemeModeEnum);
                item.setTabPosition(mainActivity.getTabPosition(R.string.my_tiku));
                item.setRouterPath("/yd/SubjectListBaseActivity");
                item.setTag(R.string.my_tiku);
                break;
            case 4:      //我的
                setItem(item, "home_nav_mine",mThemeModeEnum);
                item.setTabPosition(mainActivity.getTabPosition(R.string.my));
                item.setTag(R.string.my);
                break;
            case 5:      //提问
                unCheckStr = mSysConfigService.getServiceQA() != null && mSysConfigService.getServiceQA() == 1
                        ? "home_nav_qa" : unCheckStr;
                setItem(item, unCheckStr,mThemeModeEnum);
                item.setRouterPath("/yd/QaListActivity");
                item.setTabPosition(mainActivity.getTabPosition(R.string.my_qa));
                item.setTag(R.string.my_qa);
                break;
            case 6:      //公开课
                unCheckStr = mSysConfigService.getServiceOpenClass() != null && mSysConfigService.getServiceOpenClass() == 1
                        ? "home_nav_open" : unCheckStr;
                setItem(item, unCheckStr,mThemeModeEnum);
                item.setRouterPath("/yd/OpenCourseListActivity");
                item.setTabPosition(mainActivity.getTabPosition(R.string.openCourse));
                item.setTag(R.string.openCourse);
                break;
            case 7:      //课程包
                unCheckStr = mSysConfigService.getServiceClassPackage() != null && mSysConfigService.getServiceClassPackage() == 1
                        ? "home_nav_pkg" : unCheckStr;
                setItem(item, unCheckStr,mThemeModeEnum);
                item.setRouterPath("/yd/CoursePackageActivity");
                item.setTabPosition(mainActivity.getTabPosition(R.string.coursepackage));
                item.setTag(R.string.coursepackage);
                break;
            case 8:      //名师团
                unCheckStr = mSysConfigService.getServiceTeacher() != null && mSysConfigService.getServiceTeacher() == 1
                        ? "home_nav_teacher" : unCheckStr;
                setItem(item, unCheckStr,mThemeModeEnum);
                item.setRouterPath("/yd/ftYDFamousTeacherListActivity");
                item.setTabPosition(mainActivity.getTabPosition(R.string.teacherarea));
                item.setTag(R.string.teacherarea);
                break;
            case 9:      //Vip会员
                // VIP needs both the member service and the member page switch set to 1.
                unCheckStr = mSysConfigService.getServiceMember() != null && mSysConfigService.getServiceMember() == 1
                        && mSysConfigService.getServiceMemberPage() != null && mSysConfigService.getServiceMemberPage() == 1
                        ? "home_nav_vip" : unCheckStr;
                setItem(item, unCheckStr,mThemeModeEnum);
                item.setRouterPath("/yd/VipAreaActivity");
                item.setTabPosition(mainActivity.getTabPosition(R.string.membersarea));
                item.setTag(R.string.membersarea);
                break;
            case 10:      //招聘

                // The jobs page gets only an icon; with no tag, position or router path set here,
                // checkTabItemClick has no tab target or route to use for it.
                setItem(item, "home_nav_jobs",mThemeModeEnum);
                break;
            case 11:      //资讯

                setItem(item,"home_nav_news",mThemeModeEnum);
                item.setRouterPath("/yd/NewsActivity");
                item.setTabPosition(mainActivity.getTabPosition(R.string.news));
                item.setTag(R.string.news);
                break;
            case 12:      //课程表

                setItem(item,"home_nav_syllabus",mThemeModeEnum);
                item.setTag(R.string.my_timetable);
                item.setRouterPath("/yd/MyTimeTableActivity");
                item.setTabPosition(mainActivity.getTabPosition(R.string.my_timetable));
                break;
            // Unknown page codes are kept and shown with the home icon rather than dropped.
            default:
                item.setImgResId(R.mipmap.my_home);
                break;
        }
    }

    /**
     * Returns the course filter for a category tab, or null when itemOneId is 0, meaning no
     * filter. For example (5, 0) gives (-1, "全部", 5), all subcategories of 5; (5, 12) gives row
     * 12's own id, name and parent; a row 12 missing from the database gives null.
     */
    public CourseTypeBean genCourseTypeBean(int itemOneId, int itemSecondId){
        if(itemOneId!=0) {
            if (itemSecondId == 0) {
                //itemOneId = classTypeId
                return new CourseTypeBean(-1L, "全部", itemOneId);
            } else {
                //itemSecondId = typeId
                CourseList usedCourseList = mDaoSession.getCourseListDao().load((long) itemSecondId);
                if (usedCourseList != null) {
                    return new CourseTypeBean(usedCourseList.getId(), usedCourseList.getItemName(), usedCourseList.getParentId());
                }
            }
        }
        return null;
    }

    /**
     * Dispatches on navBarType: 1 is a bottom-menu page, 2 a category, 3 a course package
     * category, 4 an H5 link; any other value is ignored.
     */
    public void checkTabItemClick(HomeTopTabBean tabItem){
        int jumpType = tabItem.getNavBarType();
        switch (jumpType){
            case 1://底部菜单
                int mTag = tabItem.getTag();
                // Clearing the static filter before jumping makes the course list show every
                // category.
                if(mTag==R.string.course) {//课程
                    CourseFragment.mCourseTypeBean = null;
                    jumpCourseListPart(); //调整到课程页面
                }else if(mTag== R.string.coursepackage){//课程包
                    jumpCoursePackagePart(tabItem.getCategoryCode());
                } else if (mTag == R.string.my){
                    if (hasBottomTab(mTag)) mainActivity.selectTab(tabItem.getTabPosition());
                    else YDToastUtil.showToast(context,R.string.bar_no_open);
                }else if(mTag==0){
                    YDToastUtil.showToast(context,R.string.bar_no_open);
                }else { //其他关于底部的如：名师团，Vip会员(不存在底部跳转)
                    // Other pages prefer an existing bottom tab; otherwise they route by path, and
                    // with an empty path nothing happens. ARouter's greenChannel skips
                    // interceptors, so it is only used when the tab does not require login.
                    if (hasBottomTab(mTag)) mainActivity.selectTab(tabItem.getTabPosition());
                    else if (CheckUtil.isNotEmpty(tabItem.getRouterPath())){
                        Postcard postcard;
                        postcard = ARouterUtils.getARouterPostcardInstance(tabItem.getRouterPath());
                        if (!tabItem.isRequireLogin()) postcard.greenChannel();
                        postcard.withString("homeTabTitle",tabItem.getName());
                        postcard.navigation();
                    }
                }
                break;
            case 2://分类导航
                // A null result from genCourseTypeBean leaves the course list unfiltered.
                CourseFragment.mCourseTypeBean = genCourseTypeBean(tabItem.getItemOneId(),tabItem.getItemSecondId());
                jumpCourseListPart();
                break;
            case 3://课程包
                jumpCoursePackagePart(tabItem.getCategoryCode());
                break;
            case 4://H5外部链接
                String url = tabItem.getUrl();
                if (CheckUtil.isNotEmpty(url)) {
                    // Same scheme rule as banner links; the URL then opens in the app's own
                    // browser activity instead of an external one.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) url = "http://" + url;
                    ModeController.toGartaroBrowerActivity(url,true);
                }
                break;
        }
    }

    /**
     * Checks MainActivity's tab map, whose keys are the string resource ids also used as tab tags.
     */
    private boolean hasBottomTab(int tabType){
        return mainActivity.getTabMap().containsKey(tabType);
    }

    /**
     * With a package bottom tab, the category is stored statically on CoursePackageFragment and an
     * event is posted so an already-created fragment reloads before the tab is selected. Without
     * one, a standalone package activity gets the category as an extra.
     */
    public void jumpCoursePackagePart(String categoryCode){
        if(hasBottomTab(R.string.coursepackage)){
            CoursePackageFragment.setCategoryCode(categoryCode);
            EventBus.getDefault().post(new CoursePkListChangedEvent(categoryCode));//通知刷新
            mainActivity.selectTab(mainActivity.getTabPosition(R.string.coursepackage));
        }else{
                Postcard postcard = ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/CoursePackageActivity");
                postcard.withString("homeTabTitle", mainActivity.getResources().getString(R.string.coursepackage));
                postcard.withString("categoryCode",categoryCode);
                postcard.navigation();
            }
    }

    /**
     * Callers set CourseFragment.mCourseTypeBean before calling. The posted event lets an existing
     * course fragment reload with that filter; the standalone activity receives only the title
     * extra, so the filter reaches it only through the static field.
     */
    public void jumpCourseListPart(){
        if(hasBottomTab(R.string.course)){
            EventBus.getDefault().post(new CourseListChangedEvent());//通知刷新
            mainActivity.selectTab(mainActivity.getTabPosition(R.string.course));
            return;
        }
        Postcard postcard = ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/CourseActivity");
        postcard.withString("homeTabTitle", mainActivity.getResources().getString(R.string.course));
        postcard.navigation();
    }

    /**
     * True only when the first stored config row has serviceSchoolIndependence 1; an empty table
     * or a null value gives false.
     */
    private boolean isLoginBranchSchool(){
        List<SysConfigService> services = mDaoSession.getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(services)){
            Integer schoolIndependence = services.get(0).getServiceSchoolIndependence();
            return schoolIndependence != null && schoolIndependence == 1;
        }
        return false;
    }

    /**
     * Switches to another school. Picking the current school returns at once and leaves the dialog
     * showing. Otherwise the dialog is dismissed and MainActivity's views are cleared before the
     * request is sent.
     */
    public void getFootNew(School shoolItem, Dialog loadingDialog) {
        if(shoolItem.getId().intValue() == Setting.getInstance().getSchoolId())
            return;
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();

        mainActivity.clearAllView();
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("schoolId", shoolItem.getId());

        NetManager.getApiData("company/loadMenuBar", jsonObject).subscribe(new GartaroProgressSubscriber
                <Response<String>>(mainActivity, false) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult gartaroApiResult;
                gartaroApiResult = JsonUtil.json2Bean(response.body(),new TypeToken<GartaroApiResult<TemplateStyle>>() {});

                // The new school id is saved only after a successful response with data, so a
                // failed or non-zero-flag reply keeps the previous id. The menu rows are replaced
                // before theming because initBaseThemeMode reads the stored template; then
                // MainActivity is relaunched with no transition animation and the current instance
                // finishes.
                if (gartaroApiResult.getFlag() == 0) {
                    if (CheckUtil.isNotEmpty(gartaroApiResult.getData())) {
                        Setting.getInstance().setSchoolId(shoolItem.getId().intValue());
                        modifyMenuData((TemplateStyle) gartaroApiResult.getData());
                        initBaseThemeMode();
                        ARouterUtils.getARouterPostcardInstance("/yd/MainActivity").greenChannel().navigation();
                        mainActivity.overridePendingTransition(0, 0);
                        mainActivity.finish();
                    }
                } else {
                    YDToastUtil.showStringToast(mainActivity, gartaroApiResult.getMsg());
                }
            }
        });
    }

    /**
     * Deleting before inserting keeps navigators of the old school from mixing with the new ones;
     * each insertInTx runs in its own transaction, separate from the preceding deleteAll.
     */
    private void modifyMenuData(TemplateStyle template) {
        mDaoSession.getMenuBarBeanDao().deleteAll();
        mDaoSession.getMenuBarBeanDao().insertInTx(template.getNavigators());

        mDaoSession.getTemplateStyleDao().deleteAll();
        mDaoSession.getTemplateStyleDao().insertInTx(template);
    }

    /**
     * Reads the template written by modifyMenuData, so it must run after it. The skin changes only
     * when a theme color is stored, while the status bar is always reset.
     */
    protected void initBaseThemeMode(){
        //修改主题皮肤
        TemplateStyle configBean = ModeController.queryTemplateStyle();
        if (configBean != null && CheckUtil.isNotEmpty(configBean.getThemeColor()))
            initTheme(new String[]{configBean.getThemeColor()});
        initThemeMode();
    }

    /**
     * Only the first color string is used, and the work is posted to the UI thread because the
     * response may arrive off it. A color containing "Two" sets a white theme color with a black
     * title, otherwise user colors are cleared; then a built-in skin is picked by color name. For
     * example "themeBlueTwo" gets both the white/black override and the blue skin, while an
     * unmatched name keeps the current skin.
     */
    protected void initTheme(String [] themeColors){
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //黑底白字跟随首页
                if (themeColors[0].contains("Two")){
                    SkinCompatUserThemeManager.get().addColorState(R.color.theme,"#ffffff");
                    SkinCompatUserThemeManager.get().addColorState(R.color.navigation_title_color,"#000000");
                    SkinCompatUserThemeManager.get().apply();
                }else {
                    SkinCompatUserThemeManager.get().clearColors();
                }
                if (themeColors[0].contains("themeRed")){ //皮肤 -- SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN  android default
                    SkinCompatManager.getInstance().loadSkin("red", 1);
                }else if (themeColors[0].contains("themeBlue")){
                    SkinCompatManager.getInstance().loadSkin("blue", 1);
                }else if (themeColors[0].contains("themeGreen")){
                    SkinCompatManager.getInstance().loadSkin("green", 1);
                }else if (themeColors[0].contains("themeOrange")){
                    SkinCompatManager.getInstance().loadSkin("orange", 1);
                }
            }
        });
    }

    /**
     * Without a stored template or theme color, MODE_ONE is used with no wrapping and "themeBlue".
     * Otherwise indexTemplateStyle picks the mode, falling back to MODE_ONE, and wrapFlag 1 turns
     * wrapping on. The setters mutate an enum constant, so these values are visible to every other
     * user of that constant.
     */
    protected void initThemeMode() {
        //修改主题皮肤
        TemplateStyle configBean = ModeController.queryTemplateStyle();
        boolean isDefault  = true;
        ThemeModeEnum themeModeEnum = ThemeModeEnum.MODE_ONE;

        if (configBean != null){
            if (CheckUtil.isNotEmpty(configBean.getThemeColor())){
                isDefault = false;
                themeModeEnum = ThemeModeEnum.getTypeEnumByCodeWithDeafultType(configBean.indexTemplateStyle, themeModeEnum);
                themeModeEnum.setWrap(configBean.wrapFlag == 1);
                themeModeEnum.setThemeColor(configBean.getThemeColor());
            }
        }
        if (isDefault){
            themeModeEnum.setWrap(false);
            themeModeEnum.setThemeColor("themeBlue");
        }

        initStatusBarMode(themeModeEnum);
    }

    /**
     * Resets the immersion bar and sets the navigation bar color, then chooses the status bar
     * font. "Two" colors use the white theme background, so dark status bar text is needed to stay
     * readable; every other color uses light text.
     */
    protected void initStatusBarMode(final ThemeModeEnum themeModeEnum){
        mainActivity.mImmersionBar.reset()
                .navigationBarColorInt(CommonUtil.getColor(R.color.navigation_bottom_color))
                .init();
        if (themeModeEnum.getThemeColor().contains("Two")){
            mainActivity.mImmersionBar.statusBarDarkFont(true).init();
        }else {
            mainActivity.mImmersionBar.statusBarDarkFont(false).init();
        }
    }
}
