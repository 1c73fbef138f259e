/*
 * Header of the booking cart: shows the hours the cart will consume and the hours left from local
 * database records, and submits the cart to the server. initMeetInfo stores the activity, class
 * type id, network manager and DaoSession, then runs fillDatas to fill the texts and enable or
 * disable the commit button. Pressing that button opens showHintDialog, which first rejects a cart
 * where a slot clashes with another teacher at the same time, then asks for confirmation. On
 * confirm, saveMeetHour calls the course/saveMeetHour endpoint. It merges adjacent slots per
 * teacher and date into ranges, posts them, and on success clears the local cart and broadcasts
 * events. On failure it updates local records according to the server's error type.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.bean.MeetNumInfo;
import com.dravadex.yunduoketang.database.bean.TeacherHourBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.RequestMeetHouBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.MeetChangeEvent;
import com.dravadex.yunduoketang.view.event.MeetCommitEvent;
import com.dravadex.yunduoketang.view.typeEnum.MeetErrorTypeEnum;
import com.zrq.spanbuilder.Spans;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 约课购物车头部
 */

public class MeetShopCartHeadView extends LinearLayout{
    Context mCtx;
    @BindView(R.id.sb_commit)
     SuperButton sb_commit;
    @BindView(R.id.tv_all_consume)
    TextView tv_all_consume;//总计消耗
    @BindView(R.id.tv_remain_num)
    TextView  tv_remain_num;//当前剩余
    NetManager mNetManager;
    BaseActivity activity;
    DaoSession mDaoSession;
    /**
     * Sent as the classTypeId parameter of the save request.
     */
    long classTypeId;
    private ExamDialog mExamDialog;//确认约课dialog

    /**
     * Exposes the commit button so callers can position or reference it.
     */
    public View getBuyView() {
        return sb_commit;
    }

    public MeetShopCartHeadView(Context context) {
        this(context, null);
    }

    public MeetShopCartHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeetShopCartHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * Has to be called before the commit button is pressed, since showHintDialog and saveMeetHour
     * read mDaoSession, activity and classTypeId set here.
     */
    public void initMeetInfo (BaseActivity activity, long classTypeId, NetManager netManager,DaoSession daoSession){
        this.mNetManager = netManager;
        this.activity = activity;
        this.classTypeId = classTypeId;
        this.mDaoSession = daoSession;

        fillDatas();
    }
    private void initView(Context context){
        mCtx = context;
        ButterKnife.bind(this, View.inflate(mCtx, R.layout.view_meet_shop_cart_head, this));
        // Android calls a touch listener only while the view is enabled, so the setEnabled(false)
        // in fillDatas also stops this dialog. Returning true consumes every event, so the dialog
        // opens on the press, not on release.
        sb_commit.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN) {
                    showHintDialog();
                }
                return true;
            }
        });
    }
    // 选择的数据提交 的确认框
    private void showHintDialog(){
        // Re-read from the database on each press, so the dialog reflects the current cart and not
        // the state at init.
        List<TeacherHourBean> hourBeen = SqlUtil.getLocalMeetHour(mDaoSession);
        TeacherHourBean sameHourBdifferentTeacher = isContainSameTime( hourBeen);
        // The clash check runs before the empty check, and isContainSameTime returns null for an
        // empty list. The toast shows the clashing slot's date and start time.
        if (CheckUtil.isNotEmpty(sameHourBdifferentTeacher)){
            StringBuffer mStringBuffer = new StringBuffer(DateUtil.getYearMonthDay(sameHourBdifferentTeacher.getTimeDate()))
                    .append(" ")
                    .append(sameHourBdifferentTeacher.getTimeBegin())
                    .append(" ")
                    .append(mCtx.getResources().getString(R.string.meet_hour_same));
            YDToastUtil.showStringToast(mCtx,mStringBuffer.toString());
            return;
        }
        // An empty cart opens no dialog.
        if (CheckUtil.isEmpty(hourBeen)){
            return;
        }

        // Each stored slot counts as one hour, e.g. three cart rows show "3" in blue at size 20.
        int size = hourBeen.size();
        Spans formatSpanned;
        Spans.Builder builder = Spans.builder();
        formatSpanned = builder.text("本次约课将耗费您 ")
                .text(size+"",20,CommonUtil.getColor(R.color.blue))
                .text(" 课时,是否\r\n确认约课")
                .build();
        mExamDialog = new ExamDialog(mCtx)
                .setGreenTitle(mCtx.getResources().getString(R.string.affirm_meet_hour))
                .setContent(formatSpanned)
                .setLeftWithColor(mCtx.getResources().getString(R.string.reflect_again),
                        CommonUtil.getColor(R.color.gray_four))
                .setLeftClick(new ExamDialog.LeftClick() {
                    @Override
                    public void clickLeft(ExamDialog dialog) {
                        dialog.dismiss();
                    }
                }).setRight(mCtx.getResources().getString(R.string.affirm)).setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog dialog) {
                        // Dismissed before the request starts, so the dialog is gone while the
                        // progress subscriber runs.
                        dialog.dismiss();
                        saveMeetHour();
                    }
                });
        mExamDialog.show();
    }

    /**
     * 计算消耗 剩余
     */
    private void  fillDatas(){
        // Cart slot count; it drives both the consumed text and whether commit is allowed.
        long localMeetHourNum = SqlUtil.getLocalMeetHourNum(mDaoSession);
        long localMeetedInServer = SqlUtil.getLocalMeetedInServer(mDaoSession);
        MeetNumInfo meetInfo = SqlUtil.getMeetInfo(mDaoSession);
        //总课时
        int totalClassHour =  meetInfo.getTotalClassHour();
        //教案
        int lessonPlan = meetInfo.getLessonPlan();

        String lastHour  = "总计消耗课时: "+localMeetHourNum+" 课时";
        TextViewUtils.setText(tv_all_consume,lastHour);
        // Worked example: total 20, lessonPlan 5, cart 3 gives 12, shown as remaining; with cart
        // 16 the result is -1, so the line is hidden.
        int remainingHours = (int)(totalClassHour - lessonPlan - localMeetHourNum);
        // Also hidden when totalClassHour is 0 or below, even if the subtraction is not negative.
        if(totalClassHour>0&&remainingHours>=0){
            String re = "当前剩余"+remainingHours+"课时";
            TextViewUtils.setText(tv_remain_num,re);
            tv_remain_num.setVisibility(VISIBLE);
        }else{
            tv_remain_num.setVisibility(GONE);
        }

        // Commit is enabled only when the cart has hours and getLocalMeetedInServer returns 0; the
        // grey shape marks the disabled state.
        if(localMeetHourNum>0&&localMeetedInServer==0){
            sb_commit.setEnabled(true);
            sb_commit.setShapeSolidColor(CommonUtil.getColor(R.color.blue)).setUseShape();
        }else {
            sb_commit.setEnabled(false);
            sb_commit.setShapeSolidColor(CommonUtil.getColor(R.color.gray_four)).setUseShape();
        }
    }

    /**
     * 判断是否数据中包含 相同的时间段
     * @param hourBeen 时间段列表
     * @return 重复的时间段
     */
    private TeacherHourBean  isContainSameTime(List<TeacherHourBean> hourBeen){
        // Returns the first slot that SqlUtil reports as clashing, or null for none, an empty list
        // or a null list.
        if(CheckUtil.isNotEmpty(hourBeen)){
            for (TeacherHourBean hourBean:hourBeen){
                if(SqlUtil.isContainSameHourBdifferentTeacher(mDaoSession,hourBean)){
                    return  hourBean;
                }
            }
        }
        return null;
    }

    private void saveMeetHour() {
        List<TeacherHourBean> hourBeen = SqlUtil.getLocalMeetHour(mDaoSession);
        List<RequestMeetHouBean> news = new ArrayList<>();
        // Builds one request range per run of adjacent slots with the same teacher and date. E.g.
        // teacher 7 with 09:00-10:00 then 10:00-11:00 becomes one range 09:00-11:00 with both ids.
        // Each slot joins at most one existing range, and ranges are not joined to each other, so
        // order matters: 09-10, 11-12, 10-11 yields 09-11 and 11-12.
        for (TeacherHourBean hourBean:hourBeen){
            boolean sameState = false;
            if(CheckUtil.isNotEmpty(news)){
                for (RequestMeetHouBean reHouBean: news){
                    //如果老师和日期相同，则比较时间是否可以拼接
                    if(reHouBean.getTeachers()==hourBean.getTeacherId().intValue()&&reHouBean.getLessonDate()==hourBean.getTimeDate().longValue()){
                        // Start and end times are matched as strings, ignoring case; the slot
                        // extends the range at its end, or at its start in the next branch.
                        if(reHouBean.getLessonTimeEnd().equalsIgnoreCase(hourBean.getTimeBegin())){
                            sameState = true;
                            reHouBean.setLessonTimeEnd(hourBean.getTimeEnd());
                            reHouBean.getMeetIdArr().add(hourBean.getId());
                            break;
                        }else if(reHouBean.getLessonTimeStart().equalsIgnoreCase(hourBean.getTimeEnd())){
                            sameState = true;
                            reHouBean.setLessonTimeStart(hourBean.getTimeBegin());
                            reHouBean.getMeetIdArr().add(hourBean.getId());
                            break;
                        }
                    }
                }
            }
            // A slot that fits no existing range starts a new one carrying only its own id.
            if(!sameState){
                RequestMeetHouBean meetHouBean = new RequestMeetHouBean();
                meetHouBean.setTeachers(hourBean.getTeacherId());
                meetHouBean.setLessonDate(hourBean.getTimeDate());
                meetHouBean.setLessonTimeStart(hourBean.getTimeBegin());
                meetHouBean.setLessonTimeEnd(hourBean.getTimeEnd());
                List<Integer> meetIds = new ArrayList<>();
                meetIds.add(hourBean.getId());
                meetHouBean.setMeetIdArr(meetIds);
                news.add(meetHouBean);
            }
        }
        Gson gson = new Gson();
        //转成json
        Type newsType = new TypeToken<List<RequestMeetHouBean>>() {}.getType();
        JsonArray newProductListJson =gson.toJsonTree(news,newsType).getAsJsonArray();
        // The common request fields from BasicBean are extended with the token, class type,
        // student id and the merged lessons array.
        JsonObject myPublicParamJson = BasicBean.newInstance(mCtx);
        myPublicParamJson.addProperty("token", Setting.getInstance().getToken());
        myPublicParamJson.addProperty("classTypeId", classTypeId);
        myPublicParamJson.addProperty("stuId", Setting.getInstance().getStuId());
        myPublicParamJson.add("lessons",newProductListJson);
        NetManager.getApiDataFirstNet("course/saveMeetHour", myPublicParamJson)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity){
                    @Override
                    protected void onHandleSuccess(final Response<String> response) {
                        GartaroApiResult<JsonObject> saveResult=JsonUtil.json2Bean(response.body(),new TypeToken<GartaroApiResult<JsonObject>>(){});
                        // Flag 0 is treated as success.
                        if(saveResult.getFlag() == 0){
                            // The local cart is cleared before the events are posted, so listeners
                            // that reload from the database see it empty.
                            SqlUtil.removeAllTeacherHourBean(mDaoSession);
                            //通知课程状态变化
                            EventBus.getDefault().post(new CourseStateChangeEvent());
                            EventBus.getDefault().post(new MeetCommitEvent());
                            YDToastUtil.showToast(mCtx, R.string.meet_hour_succeed);
                        }else{
                            //判断 错误类型，保存过程如果失败，则需要更新数据库相关数据
                            activity.noticeError(saveResult.getMsg());
                            JsonObject data = saveResult.getData();
                            // Local records are only updated when the failure response includes
                            // errorType in data.
                            if(CheckUtil.isNotEmpty(data)&&data.has("errorType")){
                                int errorType = data.getAsJsonPrimitive("errorType").getAsInt();
                                String msg = saveResult.getMsg();
                                MeetErrorTypeEnum meetErrorType =  MeetErrorTypeEnum.getTypeEnumByKey(errorType);
                                switch (meetErrorType){
                                    case TYPE_OUT:
                                        // The server's total and used hours overwrite the local
                                        // meet info, so the next fillDatas recomputes the
                                        // remaining hours from them.
                                        int totalClassHour = data.getAsJsonPrimitive("totalClassHour").getAsInt();
                                        int used = data.getAsJsonPrimitive("used").getAsInt();
                                        SqlUtil.updateMeetInfo(mDaoSession,totalClassHour,used);
                                        EventBus.getDefault().post(new MeetChangeEvent());
                                        break;
                                    case TYPE_MEETED:
                                        // The listed slot ids are marked locally with this error
                                        // type and message, and MeetChangeEvent is posted only
                                        // when the array is present.
                                        if(data.has("hasMeetedIds")){
                                            JsonArray hasMeetedIds = data.getAsJsonArray("hasMeetedIds");
                                            List<Integer> ids= JsonUtil.json2List(hasMeetedIds.toString(),new TypeToken<List<Integer>>(){});
                                            SqlUtil.updateTeacherHourBeanOut(mDaoSession,ids,errorType,msg);
                                            EventBus.getDefault().post(new MeetChangeEvent());
                                        }
                                        break;
                                    case TYPE_DEL_MEETED:
                                        // Same handling as TYPE_MEETED, but the ids come from
                                        // delMeetedIds.
                                        if(data.has("delMeetedIds")){
                                            JsonArray delMeetedIds = data.getAsJsonArray("delMeetedIds");
                                            List<Integer>  ids= JsonUtil.json2List(delMeetedIds.toString(),new TypeToken<List<Integer>>(){});
                                            SqlUtil.updateTeacherHourBeanOut(mDaoSession,ids,errorType,msg);
                                            EventBus.getDefault().post(new MeetChangeEvent());
                                        }
                                        break;
                                }
                            }

                        }
                    }
                });
    }
}
