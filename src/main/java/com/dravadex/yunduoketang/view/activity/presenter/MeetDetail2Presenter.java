/*
 * Loads a course's detail screen and hands the result to MeetCourseDetail2Activity, which owns the
 * views. getOnlineData fetches the course record first and then, depending on the course kind and
 * purchase state, starts further requests for meet settings, the student's booked hours, the video
 * list, contact settings and course materials. Each request records completion in a boolean field
 * and then calls initActivity (and, for materials, initTab), which returns early until every
 * request that course needs has finished. Later taps on videos, tests and live sessions pass
 * through login and permission checks, then getProtocolIsAgree, and reach toNextStep with a
 * numeric type that picks the action.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.res.Resources;
import android.widget.Toast;

import com.flyco.tablayout.listener.CustomTabEntity;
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
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.MeetDataTeacherBean;
import com.dravadex.yunduoketang.net.response.bean.MeetSetBean;
import com.dravadex.yunduoketang.net.response.bean.MeetTeacherBean;
import com.dravadex.yunduoketang.net.response.bean.QaListBean;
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
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetail2Activity;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.bean.CheckVideoPlayAndCourseTestBean;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;
import com.dravadex.yunduoketang.view.bean.ContactUsItemBean;
import com.dravadex.yunduoketang.view.bean.CourseCommetnsBean;
import com.dravadex.yunduoketang.view.bean.CourseLiveFaceHintBean;
import com.dravadex.yunduoketang.view.bean.MaterialBean;
import com.dravadex.yunduoketang.view.bean.TabEntity;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.event.TabChangeEvent;
import com.dravadex.yunduoketang.view.typeEnum.VideoFileTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeetDetail2Presenter extends MeetDetailBasePresenter {

    /**
     * Meet settings from the last queryMeetConfig response; it stays null until that request
     * succeeds and is passed to the activity's bottom bar by initActivity.
     */
    MeetSetBean setBean = null;
    /**
     * True means initActivity need not wait for meet settings; it starts true because the request
     * is only made for meet courses, and queryMeetConfig clears it until its response arrives.
     */
    boolean queryMeetConfiged = true;
    /**
     * Same completion pattern as queryMeetConfiged: starts true, is cleared by findStuHasMeetHour,
     * and is set again once the booked-hours response arrives.
     */
    boolean findStuHasMeetHoured = true;
    /**
     * Starts false; initActivity only checks it when the course's video flag is 1, so courses
     * without videos are not held back by it.
     */
    private boolean queryVideoed;//是否查询过视频
    /**
     * Set to true without any request, as soon as the course has its face or live flag equal to 1;
     * initActivity checks it only in that same case.
     */
    private boolean queryLiveAndFaced;//是否查询过直播
    /**
     * Checked by initTab and initActivity only for bought courses; queryMaterialData clears it and
     * sets it again on both success and error, so a failed material request cannot block the
     * screen.
     */
    private boolean queryMaterialFlag;
    /**
     * Copied from the activity at the start of getOnlineData; for courses that are not meet
     * courses, 0 picks queryLiveAndFaceByIndex and any other value picks
     * getClassModulesByClasssId.
     */
    private int showModule;

    /**
     * Holds an R.string resource id of a tab label rather than a position, and is compared against
     * those ids in getCurrentTabTag.
     */
    int currentTabTag = 0;//当前tab的TAG

    /**
     * Start as empty lists rather than null, so callers of getLive and getFace can iterate them at
     * once.
     */
    private List<LiveFace> live = new ArrayList<>();
    private List<LiveFace> face = new ArrayList<>();
    /**
     * Page counters for the two paged teacher lists, kept apart so paging one list does not move
     * the other; both start at page 1.
     */
    private int buyPageNo = 1;
    private int noBuyPageNo = 1;

    /**
     * Null until the material request succeeds; initTab only adds the material tab when this list
     * is non-empty.
     */
    public List<MaterialBean> mMaterialData;
    /**
     * Parsed response of the video list request; besides the chapter data it carries the player
     * credential blocks read by initDownloadConfigVideoListResult.
     */
    public VideoListResult<VideoCourseBean> videoListResult;
    MeetCourseDetail2Activity activity;
    Resources res;

    ConfirmDialog mConfirmDialog;
    public ProgressDialog mDialog;
    private NormalCourseLive mCourseLive;

    /**
     * The activity must be a MeetCourseDetail2Activity, since the constructor casts it and would
     * throw ClassCastException for any other subclass.
     */
    public MeetDetail2Presenter(NetManager mNetManager,
                                DaoSession daoSession, MeetCourseDetailBaseActivity activity) {
        super(mNetManager, daoSession, activity);
        this.activity = (MeetCourseDetail2Activity) activity;
        this.res = this.activity.getResources();

        mConfirmDialog = new ConfirmDialog(this.activity);
        mDialog = new ProgressDialog(this.activity);

        // One NormalCourseLive is kept for the presenter's lifetime and used by toNextStep for
        // live and replay entries.
        mCourseLive = new NormalCourseLive(this.activity, daoSession, mNetManager);
    }

    public MeetSetBean getSetBean() {
        return setBean;
    }

    public void setCurrentTabTag(int currentTabTag) {
        this.currentTabTag = currentTabTag;
    }

    public VideoListResult<VideoCourseBean> getVideoListResult() {
        return videoListResult;
    }

    public List<LiveFace> getFace() {
        return face;
    }

    public List<LiveFace> getLive() {
        return live;
    }

    /**
     * Does nothing until a video list has been loaded. For each of the two credential blocks
     * present, picks the private set of keys when its key field is non-empty, otherwise the public
     * set, and passes them to the matching CommonUtil setup call.
     */
    @Override
    public void initDownloadConfigVideoListResult() {
        if (CheckUtil.isEmpty(videoListResult)) return;

        GartaroBlvs blvs = videoListResult.getBlvs();
        if (CheckUtil.isNotEmpty(blvs)) {
            String sdkSecretKey;
            String sdkPramsKey;
            String sdkScretStr;
            // Only the private secret key decides the choice; the private params key and secret
            // string are then used as they are, even when empty.
            if (CheckUtil.isNotEmpty(blvs.getPrivate_sdkSecretKey())) {
                sdkSecretKey = blvs.getPrivate_sdkSecretKey();
                sdkPramsKey = blvs.getPrivate_sdkPramsKey();
                sdkScretStr = blvs.getPrivate_sdkScretStr();
            } else {
                sdkSecretKey = blvs.getSdkSecretKey();
                sdkPramsKey = blvs.getSdkPramsKey();
                sdkScretStr = blvs.getSdkScretStr();
            }
            CommonUtil.initBlVSConfig(YunApplation.context, sdkSecretKey,
                    sdkPramsKey, sdkScretStr, true);
        }

        // Same choice for the CC block, decided by whether the private API key is non-empty.
        GartaroCC cc = videoListResult.getCc();
        if (CheckUtil.isNotEmpty(cc)) {
            String ccUserId;
            String ccApiKey;
            if (CheckUtil.isNotEmpty(cc.getPrivate_ccApiKey())) {
                ccUserId = cc.getPrivate_ccUserId();
                ccApiKey = cc.getPrivate_ccApiKey();
            } else {
                ccUserId = cc.getCcUserId();
                ccApiKey = cc.getCcApiKey();
            }
            CommonUtil.initCCConfig(YunApplation.getYunApplation(), ccUserId, ccApiKey, true);
        }
    }

    /**
     * Detail and record-list tags are returned as stored; for the directory tab the activity's own
     * current tag is returned instead, so callers see the tag the activity reports for that tab.
     * Any other tag is returned unchanged.
     */
    public int getCurrentTabTag() {
        if (currentTabTag == R.string.meet_tab_detail || currentTabTag == R.string
                .meet_tab_recordlist) {
            return currentTabTag;
        } else if (currentTabTag == R.string.meet_tab_directoy) {
            return activity.getCurrentTabTag();
        }
        return currentTabTag;
    }

    /**
     * Builds the hint for the tab from getCurrentTabTag. Record list, live and face tabs take the
     * activity's hint object, detail and video tabs get a fresh bean with showHint false, and any
     * other tag returns a fresh bean with its default values.
     */
    public CourseLiveFaceHintBean getCourseLiveFaceHintBean() {
        int module = getCurrentTabTag();
        CourseLiveFaceHintBean hintBean = new CourseLiveFaceHintBean();

        switch (module) {
            case R.string.meet_tab_recordlist:
            case R.string.live:
            case R.string.on_face:
                hintBean = activity.getCurrentLiveFaceByTabTag(module);
                break;
            case R.string.meet_tab_detail:
                hintBean.setShowHint(false);
                break;
            case R.string.video:
                hintBean.setShowHint(false);
                break;
        }

        return hintBean;
    }

    /**
     * Entry point of the loading chain. On success it saves the course into mCourseDetail and
     * starts the follow-up requests for that course kind; any non-zero flag or request error shows
     * a notice and closes the activity.
     */
    public void getOnlineData() {
        showModule = activity.getShowModule();
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("classTypeId", activity.getClassTypeId());
        object.addProperty("classPackageId", activity.getCoursePkgId());
        // A user id of -1 is the not-logged-in value used across this class, so userId is only
        // sent for a logged-in user.
        if (Setting.getInstance().getUserId() != -1) {
            object.addProperty("userId", Setting.getInstance().getUserId());
        }
        NetManager.getApiData("course/queryCourseDetail", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        GartaroApiResult<CourseBean> result = JsonUtil.json2Bean(stringResponse
                                .body(), new TypeToken<GartaroApiResult<CourseBean>>() {
                        });
                        // mCourseDetail is assigned before the flag is checked, so even a failing
                        // response replaces the stored course.
                        mCourseDetail = result.getData();
                        if (result.getFlag() == 0) {
                            // An allowVisit of "0" shows a toast and closes the screen before any
                            // follow-up request is made.
                            if (mCourseDetail.getAllowVisit().equals("0")) {
                                YDToastUtil.showStringToast(activity, activity.getString(R.string
                                        .vip_is_out));
                                activity.finish();
                            } else {
                                // A sellType of 1 also loads contact settings, which end with
                                // their own initActivity call.
                                if (mCourseDetail.getSellType() == 1) {
                                    getContactConfig();
                                }
                                // Meet courses always load the meet settings; the live/face flag
                                // and the booked-hours query are added only when the course is
                                // bought (buyFlag 1).
                                if (mCourseDetail.isMeet()) {
                                    queryMeetConfig();
                                    if (CheckUtil.isNotEmpty(mCourseDetail) && mCourseDetail
                                            .getBuyFlag() == 1) {
                                        queryLiveAndFaceByIndex();
                                        findStuHasMeetHour();
                                    }
                                } else {
                                    // Both branches set queryLiveAndFaced in the same way; the
                                    // video list is then requested in either case, and queryVideo
                                    // itself returns when the video flag is not 1.
                                    if (showModule == 0) {
                                        queryLiveAndFaceByIndex();
                                    } else {
                                        getClassModulesByClasssId();
                                    }

                                    queryVideo();
                                }
                                // Bought courses wait for materials before tabs are built, because
                                // the material tab depends on that list; unbought courses build
                                // tabs and try initActivity at once.
                                if (mCourseDetail.getBuyFlag() == 1) {
                                    queryMaterialData(activity.classTypeId);
                                } else {
                                    initTab();
                                    initActivity();
                                }
                            }
                        } else {
                            notice(result.getMsg());
                            activity.finish();
                        }

                    }

                    // A network or parse failure on the course request leaves nothing to show, so
                    // the screen is closed after the notice.
                    @Override
                    protected void onHandleError(Throwable e) {
                        notice();
                        activity.finish();
                    }
                });

    }

    /**
     * Loads the school's contact settings and passes the converted result to the activity's meet
     * bottom view; the result may be null when no contact entry is switched on. initActivity is
     * called afterwards, so it also runs on its own gates.
     */
    public void getContactConfig() {
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("schoolId", Setting.getInstance().getSchoolId());
        NetManager.getApiData("company/contact/config", object, CacheMode.NO_CACHE)
                .subscribe(new ApiSubscriber<List<ContactUsItemBean>>(activity) {
                    @Override
                    protected void onHandleSuccess(List<ContactUsItemBean> contactUsItemBeans) {
                        ContactUsBean contactInfo = convert2ContactUsBean(contactUsItemBeans);
                        activity.setMeetBottomViewPhone(contactInfo);
                        initActivity();
                    }
                });
    }

    /**
     * Merges switched-on entries into one bean, creating it only when the first matching entry is
     * found, so the result is null for a null or empty list or when no known type is switched on.
     * For example, a phone entry that is on and a QQ entry that is off give a bean holding only
     * the phone; a second switched-on entry of the same type overwrites the first value.
     */
    private ContactUsBean convert2ContactUsBean(List<ContactUsItemBean> contactUsItemBeans) {
        ContactUsBean contactUsBean = null;
        if (CheckUtil.isNotEmpty(contactUsItemBeans)) {
            for (ContactUsItemBean contactUsItemBean : contactUsItemBeans) {
                if (contactUsItemBean.isOpenSwitch() && contactUsItemBean.getContactType()
                        .equals("CONTACT_SERVICE_PHONE")) {
                    contactUsBean = getContactUsBean(contactUsBean);
                    contactUsBean.setPhone(contactUsItemBean.getValue());
                }
                if (contactUsItemBean.isOpenSwitch() && contactUsItemBean.getContactType()
                        .equals("CONTACT_QQ")) {
                    contactUsBean = getContactUsBean(contactUsBean);
                    contactUsBean.setQQ(contactUsItemBean.getValue());
                }
                if (contactUsItemBean.isOpenSwitch() && contactUsItemBean.getContactType()
                        .equals("CONTACT_WECHAT")) {
                    contactUsBean = getContactUsBean(contactUsBean);
                    contactUsBean.setWX(contactUsItemBean.getValue());
                }
                if (contactUsItemBean.isOpenSwitch() && contactUsItemBean.getContactType()
                        .equals("CONTACT_WEIBO")) {
                    contactUsBean = getContactUsBean(contactUsBean);
                    contactUsBean.setWeiBo(contactUsItemBean.getValue());
                }
            }
        }
        return contactUsBean;

    }

    /**
     * Returns the bean passed in, or a new one when it is null, so convert2ContactUsBean can
     * create its result lazily.
     */
    private ContactUsBean getContactUsBean(ContactUsBean contactUsBean) {
        if (contactUsBean == null) {
            contactUsBean = new ContactUsBean();
        }
        return contactUsBean;
    }

    /**
     * Makes no request: sets queryLiveAndFaced to true when the face or live flag equals 1 and
     * returns otherwise, the same as queryLiveAndFaceByIndex.
     */
    public void getClassModulesByClasssId() {
        if (mCourseDetail.getFaceFlag().equals(1) || mCourseDetail
                .getLiveFlag().equals(1)) {
            queryLiveAndFaced = true;
        } else {
            return;
        }
    }

    /**
     * Requests the chapter and lecture list only when the course's video flag is 1; on success it
     * fills videoListResult and the inherited video list and tries initActivity, and on a non-zero
     * flag or error it closes the screen.
     */
    private void queryVideo() {
        if (mCourseDetail.getVideoFlag() != 1) return;
        else if (mCourseDetail.getVideoFlag() == 1) {
            // Cleared before the request so initActivity keeps waiting until the response has been
            // parsed.
            queryVideoed = false;

            JsonObject object = BasicBean.newInstance(activity);
            object.addProperty("token", Setting.getInstance().getToken());
            object.addProperty("classTypeId", activity.getClassTypeId());
            // A course with a real price of 0 adds priceFlag 1 to the request.
            if (mCourseDetail.getRealPrice() == 0) {
                object.addProperty("priceFlag", 1);
            }
            if (Setting.getInstance().getUserId() != -1) {
                object.addProperty("userId", Setting.getInstance().getUserId());
            }

            mNetManager.getApiData("course/queryCourseVideoListNew", object, CacheMode.NO_CACHE)
                    .subscribe(new BaseSubscriber<Response<String>>() {

                        @Override
                        protected void onHandleSuccess(Response<String> response) {
                            // Set before the flag check; a non-zero flag closes the activity, so
                            // the early true value is not used to render anything.
                            queryVideoed = true;
                            videoListResult = JsonUtil.json2Bean(response.body(),
                                    new TypeToken<VideoListResult<VideoCourseBean>>() {
                                    });
                            // video is the inherited list that getGartaroLectureByLeid later
                            // searches.
                            if (videoListResult.getFlag() == 0) {
                                video = videoListResult.getData();
                                initActivity();
                            } else {
                                notice(videoListResult.getMsg());
                                activity.finish();
                            }


                        }

                        @Override
                        protected void onHandleError(Throwable e) {
                            notice();
                            activity.finish();
                        }
                    });
        }
    }

    /**
     * Loads meet settings, stores their function set in the local database and then tries
     * initActivity; a non-zero flag or error closes the screen.
     */
    private void queryMeetConfig() {
        // Cleared synchronously, before getOnlineData can reach initTab or initActivity, so those
        // calls cannot proceed without the settings.
        queryMeetConfiged = false;
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        mNetManager.getApiDataFirstNet("course/queryMeetConfig", object)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        queryMeetConfiged = true;
                        GartaroApiResult<MeetSetBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiResult<MeetSetBean>>() {
                                });
                        // setBean is replaced even when the flag is non-zero, but in that case the
                        // screen is closed right after.
                        setBean= result.getData();
                        if (result.getFlag() == 0) {
                            if (CheckUtil.isNotEmpty(setBean) && CheckUtil.isNotEmpty
                                    (setBean.getCompany_function_set())) {
                                final DaoSession mDaoSession = activity.getMDaoSession();
                                // Delete and insert run in one transaction, so the table ends up
                                // holding only the latest function set and never an empty state
                                // halfway through.
                                mDaoSession.runInTx(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDaoSession.getMeetFunctionSetBeanDao().deleteAll();
                                        mDaoSession.getMeetFunctionSetBeanDao().insert
                                                (setBean.getCompany_function_set());
                                    }
                                });
                            }

                            // Called whether or not a function set came back; a missing set only
                            // skips the database write.
                            initActivity();
                        } else {
                            notice(result.getMsg());
                            activity.finish();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        notice();
                        activity.finish();
                    }
                });
    }

    /**
     * Fetches the teachers with whom the student has booked hours for this course's meet module
     * and saves them locally, then tries initActivity; a non-zero flag or error closes the screen.
     */
    private void findStuHasMeetHour() {
        findStuHasMeetHoured = false;
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("classTypeId", activity.getClassTypeId());
        object.addProperty("classModuleNoId", mCourseDetail.getMeet_moduleNoId());
        object.addProperty("stuId", Setting.getInstance().getStuId());
        activity.getMNetManager().getApiDataFirstNet("course/findStuHasMeetHour", object)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        findStuHasMeetHoured = true;
                        GartaroApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiResult<JsonObject>>() {
                                });
                        if (result.getFlag() == 0) {
                            JsonObject data = result.getData();
                            // A missing or empty hasMeetHour array skips the save but still lets
                            // initActivity run.
                            JsonArray array = data.getAsJsonArray("hasMeetHour");
                            if (CheckUtil.isNotEmpty(array)) {
                                List<TeacherHourBean> list = JsonUtil.json2List(array
                                        .toString(), new TypeToken<List<TeacherHourBean>>() {
                                });
                                if (CheckUtil.isNotEmpty(list)) {
                                    // Every row is marked with isHasMeetHour 1 before saving,
                                    // since the list only holds teachers that already have booked
                                    // hours.
                                    for (int i = 0; i < list.size(); i++) {
                                        list.get(i).setIsHasMeetHour(1);
                                    }
                                    SqlUtil.saveHasMeetHour(activity.getMDaoSession(), list);
                                }
                            }
                            // The completion flag was already set at the top of the callback, so
                            // this call can go on to render once the other gates are open.
                            initActivity();
                        } else {
                            notice(result.getMsg());
                            activity.finish();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        notice();
                        activity.finish();
                    }
                });

    }

    /**
     * Loads the question list for one course and the two item ids given, and passes the parsed
     * result straight to the activity; courseFlag is always sent as 1.
     */
    public void queryQaList(long courseId, int itemOneId, int itemSecondId) {
        JsonObject ob = BasicBean.newInstance(context);
        ob.addProperty("token", Setting.getInstance().getToken());
        ob.addProperty("userId", Setting.getInstance().getUserId());
        ob.addProperty("schoolId", Setting.getInstance().getSchoolId());
        ob.addProperty("courseFlag", 1);
        ob.addProperty("courseId", courseId);
        ob.addProperty("itemOneId", itemOneId);
        ob.addProperty("itemSecondId", itemSecondId);

        mNetManager.getApiData("qa/loadQuestionList", ob, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        QaListBean listBean = JsonUtil.json2Bean(response.body(),
                                new TypeToken<QaListBean>() {
                                });
                        activity.addQaData(listBean);
                    }
                });
    }

    /**
     * Requests one page of bookable teachers. isAddData true asks for the next page and appends;
     * false restarts from page 1 so the activity replaces its list.
     */
    public void findTeacherCanMeet(final boolean isAddData) {
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("classTypeId", activity.getClassTypeId());
        object.addProperty("queryType", 2);
        // Example: after pages 1 and 2 were loaded, isAddData true sends pageNo 3, and isAddData
        // false sends pageNo 1 again.
        if (isAddData) {
            buyPageNo++;
        } else {
            buyPageNo = 1;
        }
        object.addProperty("pageNo", buyPageNo);
        object.addProperty("stuId", Setting.getInstance().getStuId());
        mNetManager.getApiDataFirstNet("course/findTeacherCanMeet", object)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<MeetDataTeacherBean> result = JsonUtil.json2Bean(response
                                .body(), new TypeToken<GartaroApiResult<MeetDataTeacherBean>>() {
                        });
                        if (result.getFlag() == 0) {
                            MeetDataTeacherBean meetBean = result.getData();
                            List<MeetTeacherBean> teacherList = meetBean.getTeachers();
                            // The third argument tells the activity whether more pages remain:
                            // page 2 of 3 gives true, page 3 of 3 gives false.
                            activity.addTeachersData(teacherList, isAddData, buyPageNo <
                                    meetBean.getTotalPage());
                        } else {
                            notice(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Unpaged teacher query: the companyId argument is sent as commodityId, and the activity is
     * always told that no more pages remain.
     */
    public void getTeachers(boolean isAddData, int companyId) {
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());
        object.addProperty("classTypeId", activity.getClassTypeId());
        object.addProperty("schoolId", Setting.getInstance().getSchoolId());
        object.addProperty("commodityId", companyId);
        mNetManager.getApiDataFirstNet("teacher/getTeachers", object)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<MeetDataTeacherBean> result = JsonUtil.json2Bean(response
                                .body(), new TypeToken<GartaroApiResult<MeetDataTeacherBean>>() {
                        });
                        if (result.getFlag() == 0) {
                            MeetDataTeacherBean meetBean = result.getData();
                            List<MeetTeacherBean> teacherList = meetBean.getTeachers();
                            activity.addTeachersData(teacherList, isAddData, false);
                        } else {
                            notice(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Same paging as findTeacherCanMeet but with its own counter noBuyPageNo and without the
     * student id.
     */
    public void queryNotBuyMeetCourseTeachers(final boolean isAddData) {
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("classTypeId", activity.getClassTypeId());
        object.addProperty("queryType", 2);
        if (isAddData) {
            noBuyPageNo++;
        } else {
            noBuyPageNo = 1;
        }
        object.addProperty("pageNo", noBuyPageNo);
        activity.getMNetManager().getApiDataFirstNet("course/queryNotBuyMeetCourseTeachers",
                object)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<MeetDataTeacherBean> result = JsonUtil.json2Bean(response
                                .body(), new TypeToken<GartaroApiResult<MeetDataTeacherBean>>() {
                        });
                        if (result.getFlag() == 0) {
                            MeetDataTeacherBean meetBean = result.getData();
                            List<MeetTeacherBean> teacherList = meetBean.getTeachers();
                            activity.addTeachersData(teacherList, isAddData, noBuyPageNo <
                                    meetBean.getTotalPage());
                        } else {
                            notice(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Places a zero-price order for comId. On flag 0 the course is marked bought locally and the
     * activity reloads its data; otherwise the server message is shown.
     */
    @Override
    public void buyZero(int comId) {
        JsonObject ob = BasicBean.newInstance(activity);
        ob.addProperty("token", Setting.getInstance().getToken());
        ob.addProperty("comId", comId);
        ob.addProperty("userId", Setting.getInstance().getUserId());
        mNetManager.getApiData("payOrder/makeOrderZero", ob, CacheMode.NO_CACHE).subscribe(new
                                                                                                   GartaroProgressSubscriber<Response<String>>(activity) {
                                                                                                       @Override
                                                                                                       protected void onHandleSuccess(Response<String> stringResponse) {
                                                                                                           JsonObject object = JsonUtil
                                                                                                                   .json2Bean(stringResponse.body(), new TypeToken<JsonObject>() {
                                                                                                                   });
                                                                                                           if (object.get("flag").getAsInt() ==
                                                                                                                   0) {
                                                                                                               notice("加入成功");
                                                                                                               // Updating buyFlag locally lets checks such as
                                                                                                               // onVideoClick and onLiveClick treat the course as
                                                                                                               // bought without fetching it again.
                                                                                                               mCourseDetail.setBuyFlag(1);
                                                                                                               activity.setRefreshData(true);
                                                                                                               activity.refreshData();
                                                                                                           } else {
                                                                                                               notice(object.get("msg").getAsString());
                                                                                                           }
                                                                                                       }
                                                                                                   });
    }

    /**
     * Makes no request: sets queryLiveAndFaced to true when the face or live flag equals 1, so
     * initActivity does not wait on it; otherwise it returns and the flag keeps its value.
     */
    private void queryLiveAndFaceByIndex() {

        if (mCourseDetail.getFaceFlag().equals(1) || mCourseDetail
                .getLiveFlag().equals(1)) {
            queryLiveAndFaced = true;
        } else {
            return;
        }
    }

    /**
     * Gate that every loading callback calls; it returns until all requests that this course needs
     * have reported completion, then hands the data to the activity. Once the gates are open, each
     * later call repeats the hand-off.
     */
    private void initActivity() {
        if (CheckUtil.isEmpty(mCourseDetail)) return;

        // For bought courses the material request must finish first, whatever the course kind.
        if (mCourseDetail.getBuyFlag() == 1) {
            if (!queryMaterialFlag) return;
        }

        // Meet courses render through setBottomInfo and a tab change event instead of setData.
        if (mCourseDetail.isMeet()) {

            if (mCourseDetail.getBuyFlag() == 1) {
                // For a bought meet course queryLiveAndFaced must be true only when the face or
                // live flag equals 1.
                boolean isRequestLive = mCourseDetail.getFaceFlag().equals(1)
                        || mCourseDetail.getLiveFlag().equals(1);
                if (!queryMeetConfiged || !findStuHasMeetHoured
                        || (isRequestLive && !queryLiveAndFaced)) {
                    return;
                }
            } else {
                // Unbought meet courses only wait for the meet settings, because booked hours are
                // not requested for them.
                if (!queryMeetConfiged) return;
            }

            // setBean may still be null here when the settings response carried no data.
            activity.setBottomInfo(setBean);
            // The tab change event is posted only when the activity already has its live fragment.
            if (CheckUtil.isNotEmpty(activity.mLiveFragment)) {
                EventBus.getDefault().post(new TabChangeEvent());

            }
        } else {
            // Courses that are not meet courses wait for both live/face and video data, but only
            // for the parts they request.
            boolean isRequestLive = mCourseDetail.getFaceFlag().equals(1)
                    || mCourseDetail.getLiveFlag().equals(1);
            // Example: face flag 1 and queryLiveAndFaced true gives true; with face and live flags
            // both 0 it is true whatever queryLiveAndFaced holds.
            boolean flag = isRequestLive && queryLiveAndFaced || !isRequestLive;

            boolean isRequestVideo = mCourseDetail.getVideoFlag().equals(1);

            // Example: video flag 1 with queryVideoed still false makes flag false and the method
            // returns; with video flag 0, flag keeps its previous value.
            flag = flag && ((isRequestVideo && queryVideoed) || !isRequestVideo);
            if (flag) {
                activity.setData(mCourseDetail, videoListResult, false);
            } else {
                return;
            }
        }
    }

    /**
     * Builds the tab labels and their resource ids, then passes both to the activity. For bought
     * courses it waits for the material request like initActivity does.
     */
    public void initTab() {
        if (CheckUtil.isEmpty(mCourseDetail)) return;

        if (mCourseDetail.getBuyFlag() == 1) {
            if (!queryMaterialFlag) return;
        }

        // ints and tabs are filled in step, so index i of one always describes index i of the
        // other.
        ArrayList<Integer> ints = new ArrayList<>();
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        boolean isMaterial = CheckUtil.isNotEmpty(mMaterialData);//是否有课程资料
        // Bought meet course example with materials: record list, material, famous teacher,
        // detail; without materials the material tab is left out. Unbought meet courses show
        // detail then famous teacher.
        if (mCourseDetail.isMeet()) {
            if (mCourseDetail.getBuyFlag() == 1) {
                //约课记录
                ints.add(R.string.meet_tab_recordlist);
                tabs.add(new TabEntity(res.getString(R.string.meet_tab_recordlist), R.mipmap
                        .yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));
                if (isMaterial) {
                    ints.add(R.string.meet_tab_material);
                    tabs.add(new TabEntity(res.getString(R.string.meet_tab_material), R.mipmap
                            .yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));
                }
                ints.add(R.string.meet_tab_famous_teacher);
                tabs.add(new TabEntity(res.getString(R.string.meet_tab_famous_teacher), R.mipmap
                        .yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));
                //课程详情
                ints.add(R.string.meet_tab_detail);
                tabs.add(new TabEntity(res.getString(R.string.meet_tab_detail), R.mipmap
                        .yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));
            } else {

                //课程详情
                ints.add(R.string.meet_tab_detail);
                tabs.add(new TabEntity(res.getString(R.string.meet_tab_detail), R.mipmap
                        .yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));

                ints.add(R.string.meet_tab_famous_teacher);
                tabs.add(new TabEntity(res.getString(R.string.meet_tab_famous_teacher), R.mipmap
                        .yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));
            }
        } else {
            // Courses that are not meet courses: bought ones list directory (unless isOther),
            // material, detail; unbought ones list detail, then directory unless isOther.
            if (mCourseDetail.getBuyFlag() == 1) {
                //课程目录
                if (!mCourseDetail.isOther()) {
                    ints.add(R.string.meet_tab_directoy);
                    tabs.add(new TabEntity(res.getString(R.string.meet_tab_directoy), R.mipmap
                            .yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));
                }
                if (isMaterial) {
                    ints.add(R.string.meet_tab_material);
                    tabs.add(new TabEntity(res.getString(R.string.meet_tab_material), R.mipmap
                            .yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));
                }
                //课程详情
                ints.add(R.string.meet_tab_detail);
                tabs.add(new TabEntity(res.getString(R.string.meet_tab_detail), R.mipmap
                        .yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));
            } else {
                //课程详情
                ints.add(R.string.meet_tab_detail);
                tabs.add(new TabEntity(res.getString(R.string.meet_tab_detail), R.mipmap
                        .yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));

                // isOther courses never get a directory tab, whether bought or not.
                if (!mCourseDetail.isOther()) {
                    ints.add(R.string.meet_tab_directoy);
                    tabs.add(new TabEntity(res.getString(R.string.meet_tab_directoy), R.mipmap
                            .yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));
                }
            }
        }
        // The activity receives both lists and the course together, so its tab order is the order
        // built here.
        activity.initData(tabs, ints, mCourseDetail);
    }


    /**
     * Handles a lecture tap. Bought courses go straight to the protocol check with type 0; for
     * unbought ones, free flag 1 checks user_see_auth, free flag 2 checks test_listen_auth, and
     * any other flag asks a logged-out user to log in and tells a logged-in user to buy first.
     */
    public void onVideoClick(VideoCourseBean courseBean, GartaroLecture leData, boolean
            fromListView) {
        // The marquee data is refreshed on every tap, before any permission check.
        getHttpMarqueeData();
        // leData must be non-null for unbought courses, since its free flag is read there.
        if (mCourseDetail.getBuyFlag() == 1) {
            getProtocolIsAgree(0, courseBean, leData, null);
        } else {
            // With auth "LAND_USERS" a logged-out user (id -1) is sent to login; any other auth
            // value lets the tap continue.
            if (leData.getFreeFlag() == 1) {
                if (mCourseDetail.getUser_see_auth().equalsIgnoreCase("LAND_USERS") &&
                        Setting.getInstance().getUserId() == -1) {
                    ModeController.startLogin(activity);
                    return;
                }
                getProtocolIsAgree(0, courseBean, leData, null);
            } else if (leData.getFreeFlag() == 2) {
                // Same login rule as free flag 1, but driven by the course's test_listen_auth
                // setting.
                if (mCourseDetail.getTest_listen_auth().equalsIgnoreCase("LAND_USERS") &&
                        Setting.getInstance().getUserId() == -1) {
                    ModeController.startLogin(activity);
                    return;
                }
                getProtocolIsAgree(0, courseBean, leData, null);
            } else if (Setting.getInstance().getUserId() == -1) {
                ModeController.startLogin(activity);
            } else {
                // Reached only by a logged-in user tapping a lecture whose free flag is neither 1
                // nor 2 on an unbought course.
                notice("请购买后观看");
            }
        }
    }

    /**
     * Step reached through toNextStep type 0; it only forwards to the play and test check.
     */
    private void videoCanPlay(VideoCourseBean bean, GartaroLecture leData) {

        checkVideoPlayAndCourseTest(bean, leData);
    }

    /**
     * Last server check before playback: the outer flag reports the request result and the inner
     * data flag reports the permission, with a reason text shown when it is refused.
     */
    private void checkVideoPermission(VideoCourseBean bean, GartaroLecture leData) {
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("classTypeId", activity.getClassTypeId());
        object.addProperty("moduleId", bean.getModuleId());
        object.addProperty("userId", Setting.getInstance().getUserId());
        object.addProperty("lectureId", leData.getId());
        mNetManager.getApiData("course/checkVideoPermission", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        JsonObject object = JsonUtil.json2Bean(response.body(), new
                                TypeToken<JsonObject>() {
                                });
                        // Both flags must be 0 to play; an outer failure shows msg and an inner
                        // refusal shows reason.
                        if (object.get("flag").getAsInt() == 0) {
                            JsonObject o = object.get("data").getAsJsonObject();
                            if (o.get("flag").getAsInt() == 0) {
                                toPlayVideo(bean, leData);
                            } else {
                                notice(o.get("reason").getAsString());
                            }
                        } else {
                            notice(object.get("msg").getAsString());
                        }
                    }
                });
    }

    /**
     * Asks the server whether this lecture may be opened, then splits by kind. Videos must have no
     * outstanding test before the permission check; tests must not be exams and must be allowed
     * before they start through handleTest.
     */
    private void checkVideoPlayAndCourseTest(VideoCourseBean bean, GartaroLecture leData) {
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());

        VideoFileTypeEnum fileTypeEnumByName = VideoFileTypeEnum.getTypeEnumByName(leData
                .getFileType());
        // Only lectures whose file type maps to FILE_TYPE_TEST are sent as courseType 1; all other
        // file types, including unknown ones, are sent as 0.
        final int courseType = VideoFileTypeEnum.FILE_TYPE_TEST == fileTypeEnumByName ? 1 : 0;
        object.addProperty("courseType", courseType);//0视频 1测试
        object.addProperty("chapterId", bean.getId());
        object.addProperty("id", leData.getId());

        mNetManager.getApiData("course/checkVideoPlayAndCourseTest", object, CacheMode
                .NO_CACHE).subscribe
                (new GartaroProgressSubscriber<Response<String>>(activity, true) {
                     @Override
                     protected void onHandleSuccess(Response<String> response) {
                         GartaroApiResult<CheckVideoPlayAndCourseTestBean> result = JsonUtil
                                 .json2Bean(response.body(), new TypeToken<GartaroApiResult<CheckVideoPlayAndCourseTestBean>>() {
                                 });
                         if (result.getFlag() == 0) {
                             try {
                                 CheckVideoPlayAndCourseTestBean checkBean = result.getData();
                                 // Any exception in this block, such as null data, falls through
                                 // to the catch branch below.
                                 checkBean.setSupplyCompanyId(leData.getSupplyCompanyId());
                                 // For videos, a false allowContinue shows the pending test
                                 // through prepareTest and stops playback.
                                 if (courseType == 0) {
                                     if (!checkBean.isAllowContinue()) {
                                         activity.prepareTest(leData);
                                         noticeError("您有未达标测验，请完成测验并达标后继续学习");
                                         return;
                                     }
                                     checkVideoPermission(bean, leData);
                                 } else {
                                     // isExam 1 stops here with a notice and does not call
                                     // prepareTest.
                                     if (checkBean.getIsExam() == 1) {
                                         noticeError("请在PC/H5端完成考试");
                                         return;
                                     } else {
                                         // prepareTest runs before the allowContinue check, so the
                                         // activity prepares the test even when this attempt is
                                         // refused.
                                         activity.prepareTest(leData);
                                         if (!checkBean.isAllowContinue()) {
                                             noticeError("不允许本次测验做题");
                                             return;
                                         }

                                         handleTest(checkBean, leData);
                                     }
                                 }
                             } catch (Exception ex) {
                                 // On an exception a video still goes on to the permission check,
                                 // while a test is prepared and a network error notice is shown.
                                 ex.printStackTrace();
                                 if (courseType == 0) {
                                     checkVideoPermission(bean, leData);
                                 } else {
                                     activity.prepareTest(leData);
                                     noticeError("网络错误");
                                 }
                             }
                         } else {
                             notice(result.getMsg());
                         }
                     }
                 }
                );
    }

    /**
     * Builds the manager through ExaminationManager.newInstance on each call, using the activity's
     * dao session and this presenter's net manager.
     */
    public ExaminationManager getExaminationManager() {
        return ExaminationManager.newInstance(activity, activity.getMDaoSession(), mNetManager);
    }

    /**
     * Copies the lecture name and id into the check bean, then lets TokenPresenter obtain a token;
     * its callback picks initTiKu2Data or initData based on isTiku.
     */
    private void handleTest(CheckVideoPlayAndCourseTestBean checkBean, GartaroLecture leData) {
        checkBean.setLectureName(leData.getLectureName());
        checkBean.setLectureId(leData.getId());
        // The examination manager is only used inside the callback, so nothing starts until the
        // token step reports success.
        new TokenPresenter(activity, true, true, null, new TokenPresenter.GetTokenSuccess() {
            @Override
            public void tokenSuccess(boolean isTiku) {
                if (isTiku) {
                    getExaminationManager().initTiKu2Data(checkBean);
                } else {
                    getExaminationManager().initData(checkBean);
                }
            }
        });
    }


    /**
     * The activity's detail view is reset before playback starts.
     */
    private void toPlayVideo(VideoCourseBean bean, GartaroLecture leData) {
        activity.reSetDetailShowView();
        playVideo(bean, leData);
    }

    /**
     * Checks connectivity before playback: an isWifi value of -1 stops with a notice, and a value
     * of 1 while isUnWifiPlay is off asks the user first. Any other case plays at once.
     */
    public void playVideo(final VideoCourseBean bean, final GartaroLecture leData) {

        // DeviceInfoManager is asked again below, so the two checks can see different states if
        // the network changes in between.
        if (DeviceInfoManager.getInstance(activity).isWifi() == -1) {
            notice("无网络");
            return;
        }

        // Video and audio lectures go through IjkHelper's traffic check; other file types get a
        // confirm dialog whose click starts playback.
        if (!Setting.getInstance().isUnWifiPlay() && DeviceInfoManager.getInstance(activity)
                .isWifi() == 1) {

            if ("video".equals(leData.getFileType()) || "audio".equals(leData.getFileType())) {
                IjkHelper.INSTANCE.checkVideoTraffic(activity, leData, v -> {
                    activity.play(bean, leData);
                });
            } else {
                mConfirmDialog.setText("提示", "正在使用移动网络，是否继续操作？");
                mConfirmDialog.setOnclick(view -> activity.play(bean, leData));
                mConfirmDialog.show();
            }
        } else {
            activity.play(bean, leData);
        }
    }

    /**
     * Searches each chapter's lectures in order and returns the first lecture whose id matches;
     * null when no video list is loaded or no lecture matches.
     */
    public GartaroLecture getGartaroLectureByLeid(long lectureId) {
        if (CheckUtil.isEmpty(video)) return null;
        for (int i = 0; i < video.size(); i++) {
            VideoCourseBean videoCourseBean = video.get(i);
            List<GartaroLecture> lectures = videoCourseBean.getLectures();
            if (CheckUtil.isNotEmpty(lectures)) {
                for (int j = 0; j < lectures.size(); j++) {
                    GartaroLecture lecture = lectures.get(j);
                    if (lecture.getId() == lectureId) {
                        return lecture;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Resume point: the lecture's stored study length when it is greater than 0, otherwise 0; an
     * unknown id also gives 0.
     */
    @Override
    public int getSeekToPosition(long videoLeId) {
        GartaroLecture leData = getGartaroLectureByLeid(videoLeId);
        if (CheckUtil.isNotEmpty(leData) && leData.getStudyLength() > 0) {
            return leData.getStudyLength();
        }
        return 0;
    }

    /**
     * Handles a tap on a live session. Bought courses go straight to the protocol check with type
     * 1; unbought ones must be free, and with auth "LAND_USERS" the user must also be logged in.
     */
    public void onLiveClick(final LiveFace data) {
        if (mCourseDetail == null) return;
        String user_see_auth;
        // A non-free session on an unbought course shows a buy notice when logged in and opens
        // login otherwise.
        if (mCourseDetail.getBuyFlag() != 1) {//没有激活的情况下
            if (data.getFreeFlag() != 1) {//非免费
                if (Setting.getInstance().getUserId() != -1) {
                    notice("请购买后观看");
                } else {
                    ModeController.startLogin(activity);
                }
                return;
            }
            user_see_auth = mCourseDetail.getUser_see_auth();
            // "ALL_USERS" and any value not listed here let the tap continue; only "LAND_USERS"
            // can send the user to login.
            switch (user_see_auth) {
                case "LAND_USERS":
                    if (Setting.getInstance().getUserId() == -1) {
                        ModeController.startLogin(activity);
                        return;
                    }
                    break;

                case "ALL_USERS":
                    break;
            }
        }
        // Video and lecture are null here; only the live entry is passed on.
        getProtocolIsAgree(1, null, null, data);
    }

    /**
     * Passes the current course and the tap data to payOrdercheckHasProtocal, with the type that
     * toNextStep later uses.
     */
    public void getProtocolIsAgree(int type, VideoCourseBean bean, GartaroLecture leData,
            LiveFace faceBean) {
        payOrdercheckHasProtocal(mCourseDetail, type, bean, leData, faceBean);
    }

    /**
     * Dispatches on type: 0 opens the video or test check (from onVideoClick), 1 opens live or
     * replay through mCourseLive (from onLiveClick), 2 and 3 show popups. Any other value does
     * nothing.
     */
    @Override
    public void toNextStep(int type, VideoCourseBean courseBean, GartaroLecture leData, LiveFace
            faceBean) {
        switch (type) {
            case 0:
                videoCanPlay(courseBean, leData);
                break;
            case 1:
                mCourseLive.toLiveOrReplay(faceBean, activity.getClassTypeId());
                break;
            case 2:
                toShowPopupWindow();
                break;
            case 3://回放
                toShowReplayPopupWindow();
                break;
        }
    }

    /**
     * Shows a short toast directly, without the inherited notice helper.
     */
    protected void noticeError(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the course materials. Success or error both set queryMaterialFlag and then call
     * initTab followed by initActivity, so the first tab build for bought courses happens here.
     */
    public void queryMaterialData(long classTypeId) {
        // Cleared before the request so initTab and initActivity return early for bought courses
        // until the response arrives.
        queryMaterialFlag = false;
        JsonObject ob = BasicBean.newInstance(YunApplation.context);
        ob.addProperty("classTypeId", classTypeId);
        long userId = Setting.getInstance().getUserId();
        if (userId != -1) {
            ob.addProperty("userId", userId);
        }
        ob.addProperty("token", Setting.getInstance().getToken());
        ob.addProperty("schoolId", Setting.getInstance().getSchoolId());
        mNetManager.getApiDataFirstNet("course/getClassResource", ob)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        queryMaterialFlag = true;
                        GartaroApiListResult<MaterialBean> result = JsonUtil.json2Bean(response
                                .body(), new TypeToken<GartaroApiListResult<MaterialBean>>() {
                        });
                        // On a non-zero flag mMaterialData keeps its earlier value, so the
                        // material tab is left out the first time.
                        if (result != null && result.getFlag() == 0) {
                            mMaterialData = result.getData();
                        } else if (result != null) {
                            activity.noticeError(result.getMsg());
                        }
                        // initTab runs before initActivity so the activity has its tabs before its
                        // data.
                        initTab();
                        initActivity();
                    }

                    // The error path calls super first and then opens the gate, so the screen
                    // still builds its tabs without materials.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        queryMaterialFlag = true;
                        initTab();
                        initActivity();
                    }
                });
    }

    /**
     * The next three methods only delegate to the activity.
     */
    public void refreshVideoStatus() {
        activity.refreshVideoStatus();
    }

    public Object[] getUnFinishVideo() {
        return activity.getUnFinishVideo();
    }

    public int getStudyLen() {
        return activity.getStudyLen();
    }

    /**
     * Fetches the marquee settings and replaces the stored row; the table is only cleared when a
     * usable result arrives, so a failed request keeps the old row.
     */
    @Override
    public void getHttpMarqueeData() {
        JsonObject jsonObject = BasicBean.newInstance(baseActivity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        // Uses a greater-than-0 check for the user id, while other requests in this class compare
        // against -1.
        if (Setting.getInstance().getUserId() > 0) {
            jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        }
        mNetManager.getApiData("company/marquee", jsonObject)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        GartaroApiResult<MarqueeBean> result = JsonUtil.json2Bean
                                (stringResponse.body(), new TypeToken<GartaroApiResult<MarqueeBean>>() {
                                });
                        if (CheckUtil.isNotEmpty(result) && result.getFlag() == 0 && CheckUtil
                                .isNotEmpty(result.getData())) {
                            MarqueeBean marqueeBean = result.getData();
                            // deleteAll before insertOrReplace leaves a single marquee row in the
                            // table.
                            mDaoSession.getMarqueeBeanDao().deleteAll();
                            mDaoSession.getMarqueeBeanDao().insertOrReplace(marqueeBean);
                        }
                    }
                });
    }

    /**
     * 获取评论数据
     */
    public void getHttpCourseCommentsData() {
        // Requests comments from index 0 with the course's teacher id; mCourseDetail must be
        // loaded first. An empty result is not passed to the activity.
        JsonObject jsonObject = BasicBean.newInstance(baseActivity);
        jsonObject.addProperty("classTypeId", activity.getClassTypeId());
        jsonObject.addProperty("teacherId", mCourseDetail.getTeacherId());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("firstIndex", 0);
        mNetManager.getApiData("course/getCourseComments", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        CourseCommetnsBean bean = JsonUtil.json2Bean(stringResponse.body(), new
                                TypeToken<CourseCommetnsBean>() {
                                });
                        if (CheckUtil.isNotEmpty(bean)) {
                            activity.setCommentData(bean);
                        }
                    }
                });
    }
}
