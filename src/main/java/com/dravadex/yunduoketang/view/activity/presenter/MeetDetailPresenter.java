/*
 * Loads one course's detail page and drives its tabs, playback and access checks. getOnlineData
 * fetches the course, then, depending on whether it is a meet course and whether it is bought,
 * starts follow-up requests for the meet config, student hours, video list and contact info. Each
 * flagged request sets its own completion flag, and initActivity pushes data into the fragments
 * only once every flag for that course kind is true. initTab builds the fragment pager from the
 * same course fields, and later calls such as getCurrentTabTag and getCourseLiveFaceHintBean rely
 * on the fragment fields it assigns. Video and live clicks pass login and purchase checks, then a
 * protocol step whose masterId toNextStep dispatches on, then server permission or test checks
 * before playing.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.data.ExaminationManager;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.data.live.NormalCourseLive;
import com.dravadex.yunduoketang.database.bean.MarqueeBean;
import com.dravadex.yunduoketang.database.bean.TeacherHourBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.VideoListResult;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.MeetSetBean;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroBlvs;
import com.dravadex.yunduoketang.net.response.bean.GartaroCC;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.net.subsciber.ApiSubscriber;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.common.IjkHelper;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.bean.CheckVideoPlayAndCourseTestBean;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;
import com.dravadex.yunduoketang.view.bean.ContactUsItemBean;
import com.dravadex.yunduoketang.view.bean.CourseLiveFaceHintBean;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.fragment.course.MaterailFragment;
import com.dravadex.yunduoketang.view.fragment.course.MeetDetailFragment;
import com.dravadex.yunduoketang.view.fragment.course.MeetDirectoryFragment;
import com.dravadex.yunduoketang.view.fragment.course.MeetLiveFragment;
import com.dravadex.yunduoketang.view.fragment.meet.MeetTeachersFragment;
import com.dravadex.yunduoketang.view.typeEnum.VideoFileTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class MeetDetailPresenter extends  MeetDetailBasePresenter {

    public int DIALOG_FLAG_PAY = 1;
    public int DIALOG_FLAG_AGO = 2;
    List<LiveFace> live = new ArrayList<>();

    List<LiveFace> face = new ArrayList<>();
    /**
     * Full video-list response, kept after queryVideo succeeds. initDownloadConfigVideoListResult
     * reads its player keys, and initActivity reads its tip message and chapter-hide flag. It
     * stays null for meet courses, which never call queryVideo.
     */
    VideoListResult<VideoCourseBean> videoListResult;

    /**
     * Meet configuration from queryMeetConfig, exposed through getSetBean; null until that request
     * succeeds.
     */
    MeetSetBean setBean = null;

    String liveFaceMsg = "";



    /**
     * Created once in the constructor; toNextStep uses it for masterId 1 to open a live session or
     * replay.
     */
    private NormalCourseLive mCourseLive;


    /**
     * Only initTab sets the fragment fields, and it replaces them each time it runs.
     * mDirectoryFragment is created only for non-meet courses with a face, live or video flag of
     * 1, so methods that call it directly expect such a course.
     */
    private MeetDirectoryFragment mDirectoryFragment;

    private MeetDetailFragment mDetailFragment;

    private MeetLiveFragment mLiveFragment;

    private MeetTeachersFragment mTearchersFragment;

    public MeetSetBean getSetBean() {
        return setBean;
    }

    /**
     * Each completion flag starts true. The matching request sets it false when it starts and true
     * on a response, and initActivity returns early while any flag for the course kind is false.
     * Error paths finish the activity, so a flag left false keeps the final data push from ever
     * running.
     */
    boolean queryMeetConfiged = true;//检验设置数据是否获取执行成功
    boolean courseDetailed = true;//课程详情数据是否获取执行成功
    boolean queryLiveAndFaced = true;//直播回放列表是否获取执行成功
    boolean queryVideoed = true;//录播列表是否获取执行成功
    boolean findStuHasMeetHoured = true;//查询学员课时是否查询成功

    public void setCurrentTabTag(int currentTabTag) {
        this.currentTabTag = currentTabTag;
    }

    /**
     * Tag of the selected pager tab, one of the string resource ids that initTab puts in tabTags;
     * 0 until setCurrentTabTag is called.
     */
    int currentTabTag = 0;

    MeetCourseDetailBaseActivity activity;

    Resources res;

    ConfirmDialog mConfirmDialog ;

    public ProgressDialog mDialog;

    /**
     * The confirm dialog, progress dialog and live helper are all built on the given activity, and
     * res is read from it once here.
     */
    public MeetDetailPresenter(NetManager netManager, DaoSession daoSession, MeetCourseDetailBaseActivity mActivity) {
        super(netManager,daoSession,mActivity);
        activity =  mActivity;
        res = activity.getResources();
        mConfirmDialog = new ConfirmDialog(activity);
        mDialog = new ProgressDialog(activity);
        mCourseLive = new NormalCourseLive(activity, daoSession, netManager);
    }

    public VideoListResult<VideoCourseBean> getVideoListResult() {
        return videoListResult;
    }

    public MeetDirectoryFragment getMDirectoryFragment() {
        return mDirectoryFragment;
    }

    /**
     * Despite the parameter name, true shows the progress dialog and false hides it. The isShowing
     * checks make repeated calls harmless, and the isFinishing check keeps a late response from
     * showing a dialog over an activity that is closing.
     */
    public void loading(boolean isGone) {
        if(isGone){
            if(!mDialog.isShowing() && !activity.isFinishing())
                mDialog.show();
        }else{
            if(mDialog.isShowing())
                mDialog.dismiss();
        }
    }

    /**
     * Configures the two player SDKs from the stored video list and returns at once when no list
     * was loaded. For each provider the private_ credentials are taken as a whole set when their
     * key field is non-empty, otherwise the plain set is used. For example, a blvs object whose
     * private secret key is empty falls back to all three plain values.
     */
    @Override
    public void initDownloadConfigVideoListResult() {
        if(CheckUtil.isEmpty(videoListResult)) return;
        GartaroBlvs gartaroBlvs = videoListResult.getBlvs();
        if(CheckUtil.isNotEmpty(gartaroBlvs)){
            String sdkSecretKey;
            String sdkPramsKey;
            String sdkScretStr;
            if(CheckUtil.isNotEmpty(gartaroBlvs.getPrivate_sdkSecretKey())){
                sdkSecretKey = gartaroBlvs.getPrivate_sdkSecretKey();
                sdkPramsKey = gartaroBlvs.getPrivate_sdkPramsKey();
                sdkScretStr = gartaroBlvs.getPrivate_sdkScretStr();
            }else{
                sdkSecretKey = gartaroBlvs.getSdkSecretKey();
                sdkPramsKey = gartaroBlvs.getSdkPramsKey();
                sdkScretStr = gartaroBlvs.getSdkScretStr();
            }
            CommonUtil.initBlVSConfig(YunApplation.context,sdkSecretKey,sdkPramsKey,sdkScretStr,true);
        }

        GartaroCC gartaroCC =  videoListResult.getCc();
        if(CheckUtil.isNotEmpty(gartaroCC)){
            String ccUserId;
            String cApiKey;
            if(CheckUtil.isNotEmpty(gartaroCC.getPrivate_ccApiKey())){
                ccUserId = gartaroCC.getPrivate_ccUserId();
                cApiKey = gartaroCC.getPrivate_ccApiKey();
            }else{
                ccUserId = gartaroCC.getCcUserId();
                cApiKey = gartaroCC.getCcApiKey();
            }
            CommonUtil.initCCConfig(YunApplation.getYunApplation(),ccUserId,cApiKey,true);
        }
    }

    /**
     * Detail and record-list tags are returned as they are. For the directory tab it asks the
     * directory fragment for its own inner tab tag, so the caller may get a live, on_face or video
     * tag instead. Any other tag, including the 0 default, comes back unchanged.
     */
    public int getCurrentTabTag() {
        int tag = currentTabTag;
        if(tag == R.string.meet_tab_detail || tag == R.string.meet_tab_recordlist){
            return currentTabTag;
        }else if(tag == R.string.meet_tab_directoy){
            return mDirectoryFragment.getCurrentTabTag();
        }
        return tag;
    }

    /**
     * Starts from a new hint bean and replaces it with the bean the owning fragment reports for
     * the live, face and record-list tabs. Detail and video tabs turn the hint off, and any other
     * tag gets the bean as constructed. The live/face case needs mDirectoryFragment and the
     * record-list case needs mLiveFragment, which initTab sets only for the matching course kind.
     */
    public CourseLiveFaceHintBean getCourseLiveFaceHintBean(){
        int tabTag = getCurrentTabTag();
        CourseLiveFaceHintBean hintBean = new CourseLiveFaceHintBean();
        switch (tabTag){
            case R.string.meet_tab_detail:
            case R.string.video:
                hintBean.setShowHint(false);
                break;
            case R.string.live:
            case R.string.on_face:
                hintBean = mDirectoryFragment.getCurrentLiveFaceByTabTag(tabTag);
                break;
            case R.string.meet_tab_recordlist:
                hintBean = mLiveFragment.getCurrentLiveFace();
                break;
        }
        return hintBean;
    }

    /**
     * Both download-view checks delegate to the directory fragment, so they need a non-meet course
     * that has a directory tab.
     */
    public boolean isShowDownLoadView() {
        return mDirectoryFragment.isShowDownLoadView();
    }


    public boolean isShowReDownLoadView() {
        return mDirectoryFragment.isShowReDownLoadView();
    }

    /**
     * Entry point for loading the page. It shows the progress dialog and clears courseDetailed
     * before the request, so initActivity cannot run on old state while the detail loads. userId
     * is sent only when signed in; -1 is the signed-out value throughout this class.
     */
    public void getOnlineData() {
        loading(true);
        courseDetailed = false;
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("classTypeId", activity.getClassTypeId());
        jsonObject.addProperty("classPackageId", activity.getCoursePkgId());
        if(Setting.getInstance().getUserId()!=-1){
            jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        }
        // NO_CACHE makes each call read the current detail from the server, including the buy flag
        // that decides the tab layout.
        NetManager.getApiData("course/queryCourseDetail", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // mCourseDetail is stored before the flag check, so even a rejected
                        // response replaces the previous detail.
                        GartaroApiResult<CourseBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<CourseBean>>() {});
                        courseDetailed = true;
                        mCourseDetail = result.getData();
                        if(result.getFlag() == 0){
                            // An allowVisit value of "0" shows a notice and closes the page before
                            // any tab is built.
                            if (mCourseDetail.getAllowVisit().equals("0")) {
                                YDToastUtil.showStringToast(activity , activity.getString(R.string.vip_is_out));
                                activity.finish();
                                return;
                            }
                            // Sell type 1 also loads contact info for the bottom bar. That request
                            // has no completion flag, so it never holds back initActivity.
                            if(mCourseDetail.getSellType() ==1 ){
                                getContactConfig();
                            }
                            // Meet courses always load the meet config and load student hours only
                            // when bought; non-meet courses load the video list. initTab runs
                            // next, before initActivity, which writes into the fragments initTab
                            // creates. initActivity is tried here too, for the case where no
                            // flagged request was started, such as a non-meet course whose video
                            // flag is not 1.
                            if(mCourseDetail.isMeet()){
                                queryMeetConfig();
                                if(CheckUtil.isNotEmpty(mCourseDetail) &&
                                        mCourseDetail.getBuyFlag() == 1){
                                    queryLiveAndFace();
                                    findStuHasMeetHour();
                                }

                            }else {
                                queryLiveAndFace();
                                queryVideo();
                            }
                            initTab();
                            initActivity();
                        }else{
                            // A non-zero flag or a network error means the page cannot be shown,
                            // so it hides the dialog, shows the message and closes the activity.
                            loading(false);
                            notice(result.getMsg());
                            activity.finish();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable throwable) {
                        loading(false);
                        notice();
                        activity.finish();
                    }
                });
    }

    /**
     * 获取在线联系我们信息
     */
    public void getContactConfig() {
        // Builds the request on the application context and the stored school id. On success the
        // contact bean goes to the bottom bar and initActivity is tried again; it does nothing
        // until the flagged requests are done.
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());

        NetManager.getApiData("company/contact/config", jsonObject, CacheMode.NO_CACHE).subscribe(new ApiSubscriber<List<ContactUsItemBean>>(activity) {

            @Override
            protected void onHandleSuccess(List<ContactUsItemBean> contactUsItemBeans) {
                ContactUsBean mContactUs = convert2ContactUsBean(contactUsItemBeans);
                activity.setMeetBottomViewPhone(mContactUs);
                initActivity();
            }
        });
    }

    /**
     * Folds the enabled contact items into one bean, created lazily through getContactUsBean, so
     * the result is null when the list is empty or no item is switched on. Each type keeps the
     * last enabled value seen. For example, items [phone on "A", QQ off "B", phone on "C"] give a
     * bean with phone "C" and no QQ. Items whose type matches none of the four are ignored.
     */
    private ContactUsBean convert2ContactUsBean(List<ContactUsItemBean> contactUsItemBeans){
        ContactUsBean mContactUs = null;
        if(CheckUtil.isNotEmpty(contactUsItemBeans)) {
            for (ContactUsItemBean itemBean:contactUsItemBeans){
                if(itemBean.isOpenSwitch()&&itemBean.getContactType().equals("CONTACT_SERVICE_PHONE")){
                    mContactUs =getContactUsBean(mContactUs);
                    mContactUs.setPhone(itemBean.getValue());
                }
                if(itemBean.isOpenSwitch()&&itemBean.getContactType().equals("CONTACT_QQ")){
                    mContactUs =getContactUsBean(mContactUs);
                    mContactUs.setQQ(itemBean.getValue());
                }
                if(itemBean.isOpenSwitch()&&itemBean.getContactType().equals("CONTACT_WECHAT")){
                    mContactUs =getContactUsBean(mContactUs);
                    mContactUs.setWX(itemBean.getValue());
                }
                if(itemBean.isOpenSwitch()&&itemBean.getContactType().equals("CONTACT_WEIBO")){
                    mContactUs =getContactUsBean(mContactUs);
                    mContactUs.setWeiBo(itemBean.getValue());
                }
            }
        }
        return mContactUs;
    }

    /**
     * Returns the given bean, or a new one when it is null, so the first matching item creates the
     * bean and later items fill it.
     */
    private ContactUsBean getContactUsBean(ContactUsBean contactUsBean){
        if(contactUsBean == null)
            return new ContactUsBean();
        else
            return contactUsBean;
    }

    /**
     * queryMeetConfiged goes back to true as soon as any response body arrives, before its flag is
     * checked; a non-zero flag then closes the page anyway.
     */
    private void queryMeetConfig() {
        queryMeetConfiged = false;
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        NetManager.getApiDataFirstNet("course/queryMeetConfig", jsonObject)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        queryMeetConfiged = true;
                        GartaroApiResult<MeetSetBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<MeetSetBean>>() {});
                        setBean = result.getData();
                        if(result.getFlag() == 0){
                            // Inside one transaction it clears the stored function-set rows and
                            // inserts the new set, so the table holds only this response's set.
                            // When the response has no set, the old rows are kept.
                            if(CheckUtil.isNotEmpty(setBean) && CheckUtil.isNotEmpty(setBean.getCompany_function_set())){
                                DaoSession session = activity.getMDaoSession();
                                session.runInTx(new Runnable() {
                                    @Override
                                    public void run() {
                                        session.getMeetFunctionSetBeanDao().deleteAll();
                                        session.getMeetFunctionSetBeanDao().insert(setBean.getCompany_function_set());
                                    }
                                });
                            }
                            initActivity();
                        }  else {
                            loading(false);
                            notice(result.getMsg());
                            activity.finish();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable throwable) {
                        loading(false);
                        notice();
                        activity.finish();
                    }
                });
    }

    /**
     * Only courses with video flag 1 fetch the list. A real price of exactly 0.0 adds priceFlag 1
     * to the request. On success the data goes into the inherited video field that
     * getGartaroLectureByLeid searches.
     */
    private void queryVideo() {
        if(mCourseDetail.getVideoFlag() != 1){
            return;
        }
        if(mCourseDetail.getVideoFlag()==1){
            queryVideoed = false;
            JsonObject jsonObject = BasicBean.newInstance(activity);
            jsonObject.addProperty("token", Setting.getInstance().getToken());
            jsonObject.addProperty("classTypeId", activity.getClassTypeId());
            if(mCourseDetail.getRealPrice() == 0.0){
                jsonObject.addProperty("priceFlag",1);
            }
            if(Setting.getInstance().getUserId()!=-1){
                jsonObject.addProperty("userId", Setting.getInstance().getUserId());
            }
            NetManager.getApiData("course/queryCourseVideoListNew", jsonObject,CacheMode.NO_CACHE)
                    .subscribe(new BaseSubscriber<Response<String>>() {
                        @Override
                        protected void onHandleSuccess(Response<String> response) {
                            queryVideoed = true;
                            videoListResult = JsonUtil.json2Bean(response.body(), new TypeToken<VideoListResult<VideoCourseBean>>() {});
                            if(videoListResult.getFlag() == 0){
                                video = videoListResult.getData();
                                initActivity();
                            }else{
                                loading(false);
                                notice(videoListResult.getMsg());
                                activity.finish();
                            }
                        }

                        @Override
                        protected void onHandleError(Throwable throwable) {
                            loading(false);
                            notice();
                            activity.finish();
                        }
                    });


        }
    }

    /**
     * Returns early unless the course has a face or live flag of 1. Otherwise it only sets
     * queryLiveAndFaced to true and starts no request.
     */
    private void queryLiveAndFace() {
        if(!mCourseDetail.getFaceFlag().equals(1)&&!mCourseDetail.getLiveFlag().equals(1)){
            return;
        }
        queryLiveAndFaced = true;

    }

    /**
     * Asks for the hours the student already has in the course's meet module. Each returned
     * teacher-hour row is marked with isHasMeetHour 1 before SqlUtil saves the list. An empty
     * array saves nothing but still lets initActivity go ahead.
     */
    private void findStuHasMeetHour(){
        findStuHasMeetHoured = false;
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("classTypeId", activity.getClassTypeId());
        jsonObject.addProperty("classModuleNoId", mCourseDetail.getMeet_moduleNoId());
        jsonObject.addProperty("stuId", Setting.getInstance().getStuId());
        NetManager.getApiDataFirstNet("course/findStuHasMeetHour",jsonObject)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        findStuHasMeetHoured = true;
                        GartaroApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<JsonObject>>() {});
                        if(result.getFlag() == 0){
                            JsonArray array = result.getData().getAsJsonArray("hasMeetHour");
                            if(CheckUtil.isNotEmpty(array)){
                                List<TeacherHourBean> teacherHourBeanList =
                                        JsonUtil.json2List(array.toString(),new TypeToken<List<TeacherHourBean>>(){});
                                if(CheckUtil.isNotEmpty(teacherHourBeanList)){
                                    for(TeacherHourBean teacherHourBean : teacherHourBeanList){
                                        teacherHourBean.setIsHasMeetHour(1);
                                    }
                                    SqlUtil.saveHasMeetHour(activity.getMDaoSession(),teacherHourBeanList);
                                }
                            }
                            initActivity();
                        }else{
                            loading(false);
                            notice(result.getMsg());
                            activity.finish();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable throwable) {
                        loading(false);
                        notice();
                        activity.finish();
                    }
                });

    }

    /**
     * Joins a free course by asking the server for a zero-price order for comId. On flag 0 it
     * marks the course bought and reloads through getOnlineData, which rebuilds the tabs in their
     * bought layout. Otherwise it shows the server's msg text.
     */
    @Override
    public void buyZero(int comId) {
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("comId", comId);
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        NetManager.getApiData("payOrder/makeOrderZero", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity){
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        JsonObject result = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {});
                        if(result.get("flag").getAsInt() == 0){
                            notice("加入成功");
                            mCourseDetail.setBuyFlag(1);
                            getOnlineData();
                        }else{
                            notice(result.get("msg").getAsString());
                        }
                    }
                });
    }

    /**
     * Final step of the loading chain, called after each follow-up response and at the end of
     * getOnlineData. Meet courses need the config, detail, live-face and hour flags; non-meet
     * courses need the detail, live-face and video flags. Data is therefore pushed once the last
     * flagged request has answered, and later calls such as the contact callback push it again.
     */
    private void initActivity() {
        if(CheckUtil.isEmpty(mCourseDetail)){
            return;
        }
        if(mCourseDetail.isMeet()){
            if( !queryMeetConfiged || !courseDetailed || !queryLiveAndFaced || !findStuHasMeetHoured){
                return;
            }
            loading(false);
            if(CheckUtil.isNotEmpty(mLiveFragment)){
            }
            mDetailFragment.setData(mCourseDetail);
            activity.setCourseDetail(mCourseDetail);
        } else {
            if( !courseDetailed || !queryLiveAndFaced || !queryVideoed){
                return;
            }
            loading(false);
            if(CheckUtil.isNotEmpty(mDirectoryFragment)){
                // Tip text and the chapter-hide flag default to "" and "0" when no video list was
                // loaded, so the directory still gets values for a course without video.
                String tipMsg = "";
                if(CheckUtil.isNotEmpty(videoListResult)){
                    tipMsg = videoListResult.getTipMsg();
                }
                String needHideChapterName = "0";
                if(CheckUtil.isNotEmpty(videoListResult)){
                    needHideChapterName = videoListResult.getNeedHideChapterName();
                }
                mDirectoryFragment.setData(mCourseDetail,live,face,video,liveFaceMsg,tipMsg,needHideChapterName);
            }
            mDetailFragment.setData(mCourseDetail);
            activity.setCourseDetail(mCourseDetail);
            if(CheckUtil.isNotEmpty(mDirectoryFragment)){
                mDirectoryFragment.refreshVideoStatus();
            }
        }
    }

    /**
     * 初始化tab
     */
    public void initTab() {
        // The three lists stay index-aligned: each tab adds its fragment, title and
        // string-resource tag together, and that tag is what setCurrentTabTag and getCurrentTabTag
        // later compare. Every call creates new fragments and replaces the fields.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        ArrayList<String> titles = new ArrayList<String>();
        List<Object> tabTags = new ArrayList<>();
        if(CheckUtil.isEmpty(mCourseDetail)){
            return;
        }
        // Meet layout: a bought course gets record list, detail and material; an unbought one gets
        // detail and teachers.
        if(mCourseDetail.isMeet()){
            if(mCourseDetail.getBuyFlag() == 1){
                mLiveFragment = MeetLiveFragment.newInstance(MeetLiveFragment.TAB_RECORDLIST, mCourseDetail);
                fragments.add(mLiveFragment);
                titles.add(res.getString(R.string.meet_tab_recordlist));
                tabTags.add(R.string.meet_tab_recordlist);
                mDetailFragment = MeetDetailFragment.newInstance(activity);
                fragments.add(mDetailFragment);
                titles.add(res.getString(R.string.meet_tab_detail));
                tabTags.add(R.string.meet_tab_detail);
                MaterailFragment materailFragment = MaterailFragment
                        .newInstance(activity.getClassTypeId());
                fragments.add(materailFragment);
                titles.add(res.getString(R.string.meet_tab_material));
                tabTags.add(R.string.meet_tab_material);

            }else{
                mDetailFragment = MeetDetailFragment.newInstance(activity);
                fragments.add(mDetailFragment);
                titles.add(res.getString(R.string.meet_tab_detail));
                tabTags.add(R.string.meet_tab_detail);

                mTearchersFragment = MeetTeachersFragment.newInstance(activity);
                fragments.add(mTearchersFragment);
                titles.add(res.getString(R.string.meet_tab_tearchers));
                tabTags.add(R.string.meet_tab_tearchers);
            }
        }else{
            // Non-meet layout. A face, live or video flag of 1 adds the directory tab. A bought
            // course then appends detail and material. An unbought course inserts detail at index
            // 0 in all three lists, so it comes first. For example, an unbought course with video
            // flag 1 ends as [detail, directory]; one with no flags ends as [detail], and this
            // call creates no directory fragment.
            if(mCourseDetail.getFaceFlag().equals(1) ||
                    mCourseDetail.getLiveFlag().equals(1) ||
                    mCourseDetail.getVideoFlag().equals(1)){
                mDirectoryFragment = MeetDirectoryFragment.newInstance(activity);
                fragments.add(mDirectoryFragment);
                titles.add(res.getString(R.string.meet_tab_directoy));
                tabTags.add(R.string.meet_tab_directoy);
            }
            if(mCourseDetail.getBuyFlag() == 1) {
                mDetailFragment = MeetDetailFragment.newInstance(activity);
                fragments.add(mDetailFragment);
                titles.add(res.getString(R.string.meet_tab_detail));
                tabTags.add(R.string.meet_tab_detail);

                MaterailFragment materailFragment = MaterailFragment
                        .newInstance(activity.getClassTypeId());
                fragments.add(materailFragment);
                titles.add(res.getString(R.string.meet_tab_material));
                tabTags.add(R.string.meet_tab_material);

            }else{
                mDetailFragment = MeetDetailFragment.newInstance(activity);
                fragments.add(0, mDetailFragment);
                titles.add(0, res.getString(R.string.meet_tab_detail));
                tabTags.add(0,R.string.meet_tab_detail);
            }
        }
        // The adapter uses the activity's support fragment manager and is handed to the activity
        // to display.
        BasePagerAdapter mAdapter = new BasePagerAdapter(activity.getSupportFragmentManager(), fragments, titles,tabTags);
        activity.initData(mAdapter);
    }

    /**
     * 点击播放录播
     */
    public void onVideoClick(VideoCourseBean videoCourseBean , GartaroLecture lecture, boolean canPlay) {
        // The marquee is requested first, whatever the checks below decide.
        getHttpMarqueeData();
        // Bought courses skip these checks. For an unbought course, free flag 1 follows
        // user_see_auth and 2 follows test_listen_auth: "LAND_USERS" with user -1 sends the user
        // to login, and other values let the click through. Any other free flag means paid
        // content: a signed-out user goes to login and a signed-in user gets a buy notice.
        if (mCourseDetail.getBuyFlag() != 1) {
            if(lecture.getFreeFlag() == 1){
                if(mCourseDetail.getUser_see_auth().equalsIgnoreCase("LAND_USERS")
                        && Setting.getInstance().getUserId() == -1){
                    //先登录
                    ModeController.startLogin(activity);
                    return;
                }
            }else if(lecture.getFreeFlag() == 2){
                if(mCourseDetail.getTest_listen_auth().equalsIgnoreCase("LAND_USERS")
                        && Setting.getInstance().getUserId() == -1){
                    //先登录
                    ModeController.startLogin(activity);
                    return;
                }
            }else{
                if(Setting.getInstance().getUserId() == -1){
                    ModeController.startLogin(activity);
                }else {
                    notice("请购买后观看") ;
                }
                return;
            }
        }
        // Clicks that pass continue with masterId 0, which toNextStep maps to videoCanPlay.
        getProtocolIsAgree(0, videoCourseBean, lecture, null);
    }

    /**
     * Video clicks that pass the protocol step come here and go straight to the combined play/test
     * check.
     */
    private void videoCanPlay(VideoCourseBean videoCourseBean, GartaroLecture lecture) {
        checkVideoPlayAndCourseTest(videoCourseBean, lecture);
    }

    /**
     * Second server check for plain videos, reached only when checkVideoPlayAndCourseTest allows
     * it. The outer flag is the request result and data.flag is the permission itself. A 0 for
     * both plays the video; a non-zero data.flag shows data.reason.
     */
    private void checkVideoPermission(VideoCourseBean videoCourseBean, GartaroLecture lecture) {
        loading(true);
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("classTypeId", activity.getClassTypeId());
        jsonObject.addProperty("moduleId", videoCourseBean.getModuleId());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("lectureId", lecture.getId());
        NetManager.getApiData("course/checkVideoPermission", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        loading(false);
                        JsonObject js = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {});
                        if (js.get("flag").getAsInt() == 0) {
                            if (js.get("data").getAsJsonObject().get("flag").getAsInt() == 0) {
                                toPlayVideo(videoCourseBean, lecture);
                            } else {
                                notice(js.get("data").getAsJsonObject().get("reason").getAsString());
                            }
                        } else {
                            notice(js.get("msg").getAsString());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable throwable) {
                        loading(false);
                        notice("网络错误");
                    }
                });
    }



    /**
     * First server check after a click. Lectures whose file type maps to FILE_TYPE_TEST are sent
     * as courseType 1 and all others as 0. finalCourseType is a separate copy because courseType
     * is reassigned, and the anonymous subscriber may only capture effectively final locals.
     */
    private void checkVideoPlayAndCourseTest(VideoCourseBean videoCourseBean, GartaroLecture lecture) {
        loading(true);
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        VideoFileTypeEnum typeEnum = VideoFileTypeEnum.getTypeEnumByName(lecture.getFileType());
        int courseType = 0;
        if(VideoFileTypeEnum.FILE_TYPE_TEST == typeEnum){
            courseType = 1;
        }
        jsonObject.addProperty("courseType",courseType);
        jsonObject.addProperty("chapterId", videoCourseBean.getId());
        jsonObject.addProperty("id", lecture.getId());
        int finalCourseType = courseType;
        NetManager.getApiData("course/checkVideoPlayAndCourseTest", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        loading(false);
                        GartaroApiResult<CheckVideoPlayAndCourseTestBean> result = JsonUtil.json2Bean(response.body(),new TypeToken<GartaroApiResult<CheckVideoPlayAndCourseTestBean>>(){});
                        if(result.getFlag() == 0){
                            try{
                                // The lecture's supply company id is copied onto the response
                                // before branching. Video case: when continuing is not allowed,
                                // the test is prepared and a message asks the user to pass the
                                // pending test first; otherwise the permission check follows. Test
                                // case: isExam 1 tells the user to take the exam on PC or H5;
                                // otherwise the test is prepared and opened only when continuing
                                // is allowed.
                                CheckVideoPlayAndCourseTestBean data = result.getData();
                                data.setSupplyCompanyId(lecture.getSupplyCompanyId());
                                if(finalCourseType == 0){
                                    if(!data.isAllowContinue()){
                                        activity.prepareTest(lecture);
                                        noticeError("您有未达标测验，请完成测验并达标后继续学习");
                                        return ;
                                    }
                                    checkVideoPermission(videoCourseBean,lecture);
                                }else{
                                    if(data.getIsExam() == 1 ){
                                        noticeError("请在PC/H5端完成考试");
                                        return ;
                                    }else{
                                        activity.prepareTest(lecture);
                                        if(data.isAllowContinue()){
                                            handleTest(data , lecture);
                                        }else{
                                            noticeError( "不允许本次测验做题");
                                            return ;
                                        }
                                    }
                                }
                            }catch (Exception e){
                                // Any exception here, such as missing data, is logged. A video
                                // then still goes on to the permission check, while a test is
                                // prepared and a network-error message is shown.
                                e.printStackTrace();
                                if(finalCourseType == 0){
                                    checkVideoPermission(videoCourseBean,lecture);
                                }else{
                                    activity.prepareTest(lecture);
                                    noticeError("网络错误");
                                    return ;
                                }
                            }
                        }else{
                            notice(result.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable throwable) {
                        loading(false);
                        notice("网络错误");
                    }
                }) ;
    }

    /**
     * Returns a new manager on each call, built on the activity's DAO session and the inherited
     * net manager.
     */
    public ExaminationManager getExaminationManager() {
        return ExaminationManager.newInstance(activity,activity.getMDaoSession(),mNetManager);
    }

    /**
     * Copies the lecture name and id onto the check result, then asks TokenPresenter for a token.
     * A successful token loads the test with initTiKu2Data, and a failed one with initData.
     */
    private void handleTest( final CheckVideoPlayAndCourseTestBean bean , final GartaroLecture lecture) {
        bean.setLectureName(lecture.getLectureName());
        bean.setLectureId(lecture.getId());
        new TokenPresenter(activity, true, true, null, new TokenPresenter.GetTokenSuccess() {
            @Override
            public void tokenSuccess(boolean tokenSuccess) {
                if(tokenSuccess){
                    getExaminationManager().initTiKu2Data(bean);
                }else{
                    getExaminationManager().initData(bean);
                }
            }
        });
    }

    /**
     * Resets the activity's detail view before the network checks and playback.
     */
    private void toPlayVideo(VideoCourseBean videoCourseBean, GartaroLecture lecture) {
        activity.reSetDetailShowView();
        playVideo(videoCourseBean, lecture);
    }

    /**
     * An isWifi() of -1 is treated as no network. When the user has not allowed playing off Wi-Fi
     * and isWifi() is 1, video and audio lectures go through IjkHelper's traffic check and other
     * file types through a mobile-network confirm dialog; either way playback waits for the user's
     * OK. In every other state it plays at once.
     */
    public void playVideo(VideoCourseBean videoCourseBean, GartaroLecture lecture) {
        if(DeviceInfoManager.getInstance(activity).isWifi() == -1){
            notice("无网络");
            return ;
        }
        if(!Setting.getInstance().isUnWifiPlay() && DeviceInfoManager.getInstance(activity).isWifi() == 1){
            if("video".equals(lecture.getFileType())
                    ||"audio".equals(lecture.getFileType())
            ){
                IjkHelper.INSTANCE.checkVideoTraffic(activity, lecture, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.play(videoCourseBean, lecture);
                    }
                });
            }else{
                mConfirmDialog.setText("提示", "正在使用移动网络，是否继续操作？");
                mConfirmDialog.setOnclick(v -> activity.play(videoCourseBean, lecture));
                mConfirmDialog.show();
            }
        }else{
            activity.play(videoCourseBean, lecture);
        }
    }

    /**
     * Linear search over each chapter's lectures in the inherited video list. It returns the first
     * lecture whose id equals sectionId, or null when the list is empty or nothing matches.
     */
    public GartaroLecture getGartaroLectureByLeid(long sectionId) {
        if(CheckUtil.isEmpty(video)) return null;
        for (VideoCourseBean videoCourseBean : video) {
            List<GartaroLecture> videos = videoCourseBean.getLectures();
            if(CheckUtil.isNotEmpty(videos)){
                for (GartaroLecture gartaroLecture : videos) {
                    if(gartaroLecture.getId() == sectionId){
                        return gartaroLecture;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public int getSeekToPosition(long eventId){
        // Resumes from the lecture's stored study length when that length is positive; a missing
        // lecture or a length of 0 or less gives 0. For example, a study length of 125 returns 125
        // and -1 returns 0.
        int seekto = 0;
        GartaroLecture gartaroLecture = getGartaroLectureByLeid(eventId);
        if(CheckUtil.isNotEmpty(gartaroLecture) &&
                gartaroLecture.getStudyLength() > 0){
            seekto = gartaroLecture.getStudyLength();
        }
        return seekto;
    }

    /**
     * Live and face entries are gated only by user_see_auth. Returns silently if the detail has
     * not loaded. For an unbought course, free flag 1 needs login only when the value is
     * "LAND_USERS", while "ALL_USERS" and any other value let the click through. Any other free
     * flag needs login or purchase. Passing clicks continue with masterId 1 and the live entry.
     */
    public void onLiveClick(LiveFace liveFace) {
        if (mCourseDetail == null) return;
        if (mCourseDetail.getBuyFlag() != 1) {
            if (liveFace.getFreeFlag() == 1) {
                switch (mCourseDetail.getUser_see_auth()) {
                    case "ALL_USERS":
                        break;
                    case "LAND_USERS":
                        if (Setting.getInstance().getUserId() == -1) {
                            //先登录
                            ModeController.startLogin(activity);
                            return;
                        }
                        break;
                }
            } else {
                if (Setting.getInstance().getUserId() == -1) {
                    ModeController.startLogin(activity);
                } else {
                    notice("请购买后观看");
                }
                return;
            }
        }
        getProtocolIsAgree(1 , null,null,liveFace);
    }

    /**
     * Forwards to the inherited protocol check with the course detail. Only the arguments that
     * belong to masterId are set; the rest are null.
     */
    public void getProtocolIsAgree(int masterId, VideoCourseBean videoCourseBean, GartaroLecture lecture, LiveFace liveFace) {
        payOrdercheckHasProtocal(mCourseDetail ,masterId,videoCourseBean,lecture,liveFace);
    }

    @Override
    public void toNextStep(int masterId, VideoCourseBean videoCourseBean, GartaroLecture lecture,
                           LiveFace liveFace){
        // Continuation after the protocol step: 0 runs the video checks, 1 opens the live session
        // or replay for the current class type, and 2 and 3 show the popup windows. Any other code
        // does nothing.
        switch (masterId){
            case 0:
                videoCanPlay(videoCourseBean,lecture);
                break;
            case 1:
                //检查直播
                mCourseLive.toLiveOrReplay(liveFace , activity.getClassTypeId());
                break;
            case 2:
                toShowPopupWindow();
                break;
            case 3:
                toShowReplayPopupWindow();
                break;
        }
    }

    protected void noticeError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true only when playback may start now. With no network it shows a notice. When
     * off-Wi-Fi play is not allowed and isWifi() is 1, it shows a confirm dialog whose OK runs
     * okClickListener. Both cases return false, so the listener must start playback itself.
     */
    public boolean checkNet(View.OnClickListener okClickListener){
        if(DeviceInfoManager.getInstance(activity).isWifi() == -1){
            notice("无网络");
            return false;
        }else if(!Setting.getInstance().isUnWifiPlay() && DeviceInfoManager.getInstance(activity).isWifi() == 1){
            mConfirmDialog.setText("确认在非WIFI网络下播放吗");
            mConfirmDialog.setOnclick(okClickListener);
            mConfirmDialog.show();
            return false;
        }else{
            return true;
        }
    }

    public void refreshVideoStatus() {
        // Needs the directory fragment that initTab creates only for non-meet courses with a
        // directory tab.
        mDirectoryFragment.refreshVideoStatus();
    }

    /**
     * 获取公司的跑马灯
     */
    @Override
    public void getHttpMarqueeData() {
        // Uses the inherited baseActivity and DAO session. userId is sent only when it is greater
        // than 0. A successful non-empty marquee replaces every stored marquee row with this one.
        JsonObject jsonObject = BasicBean.newInstance(baseActivity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        if (Setting.getInstance().getUserId() > 0) {
            jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        }
        NetManager.getApiData("company/marquee", jsonObject).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult<MarqueeBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<MarqueeBean>>() {
                });
                if (CheckUtil.isNotEmpty(result) && result.getFlag() == 0) {
                    if (CheckUtil.isNotEmpty(result.getData())) {
                        MarqueeBean marqueeBean = result.getData();
                        mDaoSession.getMarqueeBeanDao().deleteAll();
                        mDaoSession.getMarqueeBeanDao().insertOrReplace(marqueeBean);
                    }
                }
            }
        });
    }

}
