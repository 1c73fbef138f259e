/*
 * A month calendar widget for booking a teacher's lesson slots: the host injects a DaoSession (its
 * first MeetFunctionSetBean row gives the daily time range and lesson length), a display type with
 * course id, teacher info and a map of bookable hours keyed by yyyy-MM-dd. Each calendar change
 * calls fillDataByDateTime, which tints the month arrows and rebuilds the slot rows that getTime
 * splits into morning, afternoon and evening. Each slot button is matched to a TeacherHourBean by
 * the selected day and its begin time, and initSBTView styles it from booking state. Clicks act on
 * mType: a login prompt, a quota check plus a fly animation whose end callback toggles the bean in
 * the local DB, or navigation. setDaoSession must run before slots are built, because until then
 * setBean is null and only the empty hint shows.
 */
package com.dravadex.yunduoketang.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.necer.typeEnum.WMTypeEnum;
import com.nex3z.flowlayout.FlowLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.MeetFunctionSetBean;
import com.dravadex.yunduoketang.database.bean.MeetNumInfo;
import com.dravadex.yunduoketang.database.bean.TeacherHourBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.response.bean.CalendarTimeContentBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.GoodsAnimUtil;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.event.MeetChangeEvent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;

/**
 * Holds shared state between calls: selectDate feeds getTime and findHourInMeetMap, canMeetMap
 * supplies the slot beans, and the copy fields carry a clicked slot into the animation end
 * callback.
 */
public class MyCalendarMeetView extends LinearLayout {

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.img_calendar_pre)
    ImageView img_calendar_pre;
    @BindView(R.id.img_calendar_next)
    ImageView img_calendar_next;
    @BindView(R.id.monthcalendar)
    MonthCalendar monthcalendar;
    @BindView(R.id.li_hint_empty)
    LinearLayout li_hint_empty;
    @BindView(R.id.li_time_content)
    LinearLayout li_time_content;
    @BindView(R.id.li_times)
    LinearLayout li_times;
    @BindView(R.id.tv_time_title)
    TextView tv_time_title;

    /**
     * Target the slot animation flies to when a slot is added; it is passed as null when a slot is
     * removed.
     */
    View moveToView;
    long classTypeId; //课程id

    Context mCtx;
    String headpicUrl;
    String teacherName;

    public static final String KEY_TYPE = "key_type";
    public static final int TYPE_NOBUY_TEACHER_TIME = 1000;             //用户没有购买能约课的课程,显示的老师的可约课时间
    public static final int TYPE_BUYED_TEACHER_TIME = 1001;             //用户购买能约课的课程,显示的老师的可约课时间
    public static final int TYPE_BUYED_TIMES = 1002;                    //显示跳转到老师的约课次数(根据课程id)

    /**
     * Read inside each slot click handler, so a later setType call changes the behaviour of
     * buttons already built.
     */
    int mType;

    DaoSession mDaoSession;
    /**
     * Only the first stored row is used; column3 is read as the "HH:mm-HH:mm" range and column1 as
     * the lesson length in minutes. It stays null until setDaoSession finds a row, and
     * initTimeContent then shows the empty hint.
     */
    MeetFunctionSetBean setBean;

    /**
     * Per-button width computed once in initView; sbtHeight is the matching 30dp height.
     */
    int sbtWith = 0;
    int sbtHeight = 0;

    Map<String, List<TeacherHourBean>> canMeetMap;                      //该私教老师的可约课时map(key:日期字符串)

    /**
     * Formats and parses the map keys; getTime and findHourInMeetMap also build the day prefix
     * with it, so canMeetMap keys must use this exact pattern.
     */
    DateFormat FORMATOR_YMD = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set only by fillDataByDateTime; stays null until the calendar reports its first change, and
     * refreshTimeContent reuses it as is.
     */
    Date selectDate;                                                    //选中的日期
    Date nowDate = DateUtil.getNow();                                   //当前日期
    String endDateStr = "2030-12-30";                                   //结束日期
    /**
     * Parsed from endDateStr in initView and left null if parsing fails; fillDataByDateTime
     * compares against it to grey the next arrow.
     */
    Date endDate;

    /**
     * The other two constructors delegate here, so initView runs exactly once per instance.
     */
    public MyCalendarMeetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MyCalendarMeetView(Context context) {
        this(context, null);
    }

    public MyCalendarMeetView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Must be set before a first-time slot click, because GoodsAnimUtil animates toward this view.
     */
    public void setBuyCommitView(View view) {
        this.moveToView = view;
    }

    /**
     * 教师姓名，教师头像的url
     * @param headpicUrl
     * @param teacherName
     */
    public void initTeacherInfo(String headpicUrl, String teacherName) {
        this.headpicUrl = headpicUrl;
        this.teacherName = teacherName;
    }


    /**
     * Stores the session and takes the first MeetFunctionSetBean row; if the table is empty,
     * setBean keeps its previous value, null by default.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.mDaoSession = daoSession;

        List<MeetFunctionSetBean> setList = mDaoSession.getMeetFunctionSetBeanDao().loadAll();
        if (CheckUtil.isNotEmpty(setList)) {
            setBean = setList.get(0);
        }
    }

    /**
     *
     * @param type 类型(针对显示)值
     * @param classTypeId 课程的id
     */
    public void setType(int type, long classTypeId) {
        this.mType = type;
        this.classTypeId = classTypeId;
    }

    /**
     * A null or empty map is ignored and the previous map kept. Every key becomes a selectable
     * LocalDate, but only the first key in the map's iteration order goes into showList as the
     * displayed selection. Painter setup errors are swallowed, and findValidFirstDate(null) then
     * jumps to a key in the current month.
     */
    public void setCanMeetMap(Map<String, List<TeacherHourBean>> canMeetMap) {
        if (CheckUtil.isEmpty(canMeetMap)) {
            return;
        }
        this.canMeetMap = canMeetMap;

        List<LocalDate> enableList = new ArrayList<>();
        List<LocalDate> showList = new ArrayList<>();

        int index = 0;
        for (String key : canMeetMap.keySet()) {
            LocalDate localDate = new LocalDate(key);
            enableList.add(localDate);

            if (index == 0) {
                showList.add(localDate);
            }
            index ++;
        }

        try {
            InnerPainter _innerPainter = monthcalendar.getCalendarPainter();
            _innerPainter.setWmTypeEnum(WMTypeEnum.TYPE_MONTH_MEET);
            _innerPainter.setThemeColor(CommonUtil.getColor(R.color.blue));
            List<String> pointList = new ArrayList<>();
            // Marks today with a point, independent of which dates are selectable.
            pointList.add(DateUtil.getStringYMD(DateUtil.getNow()));
            _innerPainter.setPointList(pointList);
            _innerPainter.setmEnableSelectList(enableList);
            monthcalendar.setmEnableSelectListAndType(enableList, WMTypeEnum.TYPE_MONTH_MEET);
            monthcalendar.exchangeSelectDateList(showList); //替换掉最后的显示日期
        } catch (Exception e) {

        }

        findValidFirstDate(null);   //找到记录中第一个日期
    }

    /**
     * Computes button sizes, inflates and binds the layout, limits the calendar range, and hooks
     * the change listener that drives all later redraws.
     */
    private void initView(Context context) {
        this.mCtx = context;

        //按钮宽度：屏幕宽度减去6个间距后均分为5份
        int offset = (int) mCtx.getResources().getDimension(R.dimen.home_space);
        // Example: a 1080px screen with a 20px space gives (1080 - 120) / 5 = 192px per button, so
        // five fit per row with six gaps.
        sbtWith = (ScreenUtils.getScreenWidth(mCtx) - offset * 6) / 5;
        sbtHeight = CommonUtil.dip2px(mCtx, 30.0F);

        View inflate = View.inflate(context, R.layout.view_mycalendar_meet, this);
        ButterKnife.bind(this, inflate);

        //是否多选
        monthcalendar.setMultipleSelset(false);

        //月日期区间
        SimpleDateFormat formatterYMD = new SimpleDateFormat("yyyy-MM-dd");
        try {
            endDate = formatterYMD.parse(endDateStr);
        } catch (Exception e) {

        }

        // The range starts at the current date, so months before this one cannot be paged to.
        monthcalendar.setDateInterval(formatterYMD.format(nowDate), endDateStr);

        monthcalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // When a page turn has no selected day, the first of that month is used; the
                // listener's month is 1-based, so month 3 becomes Calendar month index 2.
                Date date2Recall = null;
                if (CheckUtil.isEmpty(localDate)) {
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.set(year, month - 1, 1);
                    date2Recall = calendar2.getTime();
                } else {
                    date2Recall = localDate.toDate();
                }

                initHintTitle(date2Recall);
                fillDataByDateTime(date2Recall);

            }
        });


        //动画监听
        GoodsAnimUtil.setOnEndAnimListener(endAnimListener);

        //填充内容框数据
        initTimeContent();

        //next
        Drawable drawable = img_calendar_next.getDrawable();
        ColorStateList colorStateList = ColorStateList.valueOf(CommonUtil.getColor(R.color.blue));
        Drawable tintDrawable = DrawableUtils.tintDrawable(drawable, colorStateList);
        img_calendar_next.setImageDrawable(tintDrawable);
    }


    /**
     * 根据日期，找到有效范围内的第一个日期
     * @param mDate
     */
    private void findValidFirstDate(Date mDate) {
        if (CheckUtil.isEmpty(mDate)) {
            mDate = nowDate;
        }
        //在可约课列表中 MAP
        if (CheckUtil.isNotEmpty(canMeetMap)) {
            for (String key : canMeetMap.keySet()) {
                try {
                    Date keyDate = FORMATOR_YMD.parse(key);
                    if (DateUtil.isSameMonth(mDate, keyDate)) {
                        monthcalendar.jumpDate(key);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //无可约课
        hasData(false);
    }

    /**
     * Rebuilds the rows for the current selectDate, for example after the host changes the stored
     * bookings.
     */
    public void refreshTimeContent() {
        fillDataByDateTime(selectDate); //刷新当前
    }


    /**
     * Stores the date that getTime and findHourInMeetMap read, so it must be set before
     * initTimeContent runs.
     */
    private void fillDataByDateTime(Date selectDate) {
        this.selectDate = selectDate;

        //pre
        Drawable prediwu = img_calendar_pre.getDrawable();
        // The pre arrow is greyed in the current month, since the date interval starts there;
        // otherwise it is blue.
        if (DateUtil.isSameMonth(this.selectDate, nowDate)) {
            ColorStateList colorStateList = ColorStateList.valueOf(mCtx.getResources().getColor(R.color.buy_enable));
            Drawable tintDrawable = DrawableUtils.tintDrawable(prediwu, colorStateList);
            img_calendar_pre.setImageDrawable(tintDrawable);

        } else {
            Drawable tintDrawable = DrawableUtils.tintDrawable(prediwu,
                    ColorStateList.valueOf(CommonUtil.getColor(R.color.blue)));
            img_calendar_pre.setImageDrawable(tintDrawable);
        }

        //next
        Drawable nextdiwu = img_calendar_next.getDrawable();
        // The next arrow is greyed in the month of endDate, the last page of the interval.
        if (DateUtil.isSameMonth(this.selectDate, endDate)) {
            ColorStateList colorStateList = ColorStateList.valueOf(mCtx.getResources().getColor(R.color.buy_enable));
            Drawable tintDrawable = DrawableUtils.tintDrawable(nextdiwu, colorStateList);
            img_calendar_next.setImageDrawable(tintDrawable);
        } else {
            Drawable tintDrawable = DrawableUtils.tintDrawable(nextdiwu,
                    ColorStateList.valueOf(CommonUtil.getColor(R.color.blue)));
            img_calendar_next.setImageDrawable(tintDrawable);
        }

        initTimeContent();
    }

    /**
     * 更新提示标题栏(XXXX-XX)
     *
     * @param selectDate
     */
    private void initHintTitle(Date selectDate) {
        //标题栏
        DateFormat tmpFormatYM = new SimpleDateFormat("yyyy-MM");
        tv_date.setText(tmpFormatYM.format(selectDate));
    }

    /**
     * Only pages the calendar; the resulting change reaches the listener set in initView, which
     * refreshes title and slots.
     */
    @OnClick({R.id.img_calendar_pre, R.id.img_calendar_next})
    protected void viewClick(View view) {
        switch (view.getId()) {
            case R.id.img_calendar_pre:
                monthcalendar.toLastPager();
                break;

            case R.id.img_calendar_next:
                monthcalendar.toNextPager();
                break;
        }
    }

    /**
     * Shows either the slot rows or the empty hint, never both.
     */
    private void hasData(boolean hasData) {
        if (hasData) {
            li_time_content.setVisibility(VISIBLE);
            li_hint_empty.setVisibility(GONE);

        } else {
            li_time_content.setVisibility(GONE);
            li_hint_empty.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds one row per period from getTime and one button per step inside each row. Meet totals
     * are read once per rebuild and captured by the click handlers; only the local count is
     * re-read at click time.
     */
    private void initTimeContent() {
        //填充时间区间(上午，下午，晚上)
        if (CheckUtil.isEmpty(setBean)) {
            hasData(false);
            return;
        }

        String timeSlot = setBean.getColumn3();
        String senonTime = setBean.getColumn1();
        List<CalendarTimeContentBean> timeList = getTime(timeSlot, senonTime);
        if (CheckUtil.isEmpty(timeList)) {
            hasData(false);
            return;
        }

        tv_time_title.setText("*以下为可约课时，单课时时长：" + senonTime + "分钟");
        hasData(true);

        // Without clearing, each date change would append another set of rows.
        if (li_times.getChildCount() > 0) {
            li_times.removeAllViews();
        }

        MeetNumInfo meetInfo = SqlUtil.getMeetInfo(mDaoSession);
        final int meet_totalClassHour = meetInfo.getTotalClassHour();
        final int meet_lessonPlan = meetInfo.getLessonPlan();

        for (CalendarTimeContentBean bean : timeList) {
            View item = View.inflate(mCtx, R.layout.item_meet_main_time_item, null);
            TextView tv_time_name = (TextView) item.findViewById(R.id.tv_time_name);
            FlowLayout flowlayout = (FlowLayout) item.findViewById(R.id.item_flowlayout);

            tv_time_name.setText(bean.getTitle());
            long nowTime = bean.getBeginDate().getTime();
            long stepTime = bean.getStepTime();

            // getCCB trims the end to whole steps, so this divides exactly; for example 08:00 to
            // 12:00 with a 60-minute step gives 4 buttons starting 08:00, 09:00, 10:00 and 11:00.
            long count = (bean.getEndDate().getTime() - bean.getBeginDate().getTime()) / stepTime;

            for (int i = 0; i < count; i++) {
                final SuperButton sbt = (SuperButton) View.inflate(mCtx, R.layout.item_meet_main_time_bt, null);
                sbt.setWidth(sbtWith);

                // i is widened to long when multiplied by stepTime, so the offset is computed in
                // long arithmetic.
                final long timeinmillis = nowTime + i * stepTime;

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeinmillis);
                final Date slotDate = calendar.getTime();    //当前的时间(根据毫秒得出)

                // This text is compared with TeacherHourBean.getTimeBegin ignoring case, so both
                // must use the same hour-minute format.
                String hourText = DateUtil.getHourMinute(timeinmillis);
                final String finalText = hourText;

                //初始化按钮
                final TeacherHourBean thb = findHourInMeetMap(slotDate, finalText);
                initSBTView(sbt, hourText, thb);

                flowlayout.addView(sbt);

                sbt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A user id of -1 is treated as logged out and sends the user to login
                        // instead of handling the slot.
                        if (Setting.getInstance().getUserId() == -1) {
                            ModeController.startLogin(mCtx);
                            return;
                        }

                        switch (mType) {
                            case TYPE_BUYED_TEACHER_TIME:       //购买课程，进行相应的课时分配
                                // The quota check applies only when adding a slot not yet stored
                                // locally, and only when totalClassHour is positive. Example:
                                // total 10, lessonPlan 6 and 4 local picks leave 0, so a toast is
                                // shown and nothing is added.
                                if (!SqlUtil.isContainInTeacherHourBeans(mDaoSession, thb)) {
                                    if (meet_totalClassHour > 0) {
                                        long localMeetHourNum = SqlUtil.getLocalMeetHourNum(mDaoSession);
                                        int totalFreeHour = (int) (meet_totalClassHour - meet_lessonPlan - localMeetHourNum);
                                        boolean isOut = totalFreeHour <= 0;
                                        if (isOut) {
                                            //提示超出
                                            YDToastUtil.showToast(mCtx, R.string.meet_hour_out);
                                            return;
                                        }
                                    }
                                }

                                // Only one animation runs at a time; clicks during an animation
                                // are dropped until the end callback resets the flag.
                                if (!isAnimEnd) return;
                                isAnimEnd = false;

                                // These fields carry the clicked slot to endAnimListener, which
                                // has no parameters of its own.
                                copyStr = finalText;
                                copyHhb = thb;
                                copySbt = sbt;
                                // An already stored slot animates with a null target, as a
                                // removal; a new slot flies to moveToView.
                                if (SqlUtil.isContainInTeacherHourBeans(mDaoSession, thb)) {
                                    GoodsAnimUtil.setAnim((Activity) mCtx, sbt, null);
                                } else {
                                    GoodsAnimUtil.setAnim((Activity) mCtx, sbt, moveToView);
                                }
                                break;

                            case TYPE_NOBUY_TEACHER_TIME:       //提醒购买后才能约课
                                YDToastUtil.showToast(mCtx, R.string.meet_no_buy_tomeet);
                                break;

                            case TYPE_BUYED_TIMES:              //查看老师，进行约课
                                // Passes the course id and the slot's day, begin, end and length
                                // to the teacher list screen.
                                ARouterUtils
                                        .getARouterPostcardnByGreenChannelPath

                                                ("/yd/MeetMainTimeTeacherActivity")
                                        .withLong("COURSE_ID", classTypeId)              //课程id，跳转到查看老师页面
                                        .withLong("KEY_TIMEDATE", thb.getTimeDate())
                                        .withString("KEY_TIMEBEGIN", thb.getTimeBegin())
                                        .withString("KEY_TIMEEND", thb.getTimeEnd())
                                        .withInt("KEY_TIMELENTH", thb.getTimeLenth())
                                        .navigation();
                                break;
                        }
                    }
                });
            }

            li_times.addView(item);
        }
    }

    /**
     * 0: 未排课(可能是已上课)
     * 1: 已排课
     * @param sbt
     * @param text
     * @param thb
     */
    private void initSBTView(SuperButton sbt, String text, TeacherHourBean thb) {
        int textColor = CommonUtil.getColor(R.color.gray_five);          //字体颜色
        int shapeStrokeColor = CommonUtil.getColor(R.color.blue);        //边框颜色
        int shapeSolidColor = CommonUtil.getColor(R.color.white);        //中部颜色

        if (CheckUtil.isEmpty(thb)) {
            //无法选中
            sbt.setEnabled(false);
            shapeStrokeColor = textColor;
        } else {
            thb.setHeadpicUrl(headpicUrl);
            thb.setTeachername(teacherName);

            if (thb.getStatus() == 0) { //未排课
                if (!SqlUtil.isServerMeeted(mDaoSession, thb)) {
                    if (SqlUtil.isContainInTeacherHourBeans(mDaoSession, thb)) {
                        textColor = shapeSolidColor;
                        shapeSolidColor = shapeStrokeColor;
                    } else {
                        textColor = shapeStrokeColor;
                    }

                    //未约课
                    sbt.setEnabled(true);
                } else {
                    sbt.setEnabled(false);
                    text = "有课";
                    shapeStrokeColor = textColor;
                }

            } else if (thb.getStatus() == 1) {//已排课
                if (thb.getStuId() == Setting.getInstance().getStuId()) {   //改课时自己已约

                    sbt.setEnabled(false);
                    text = "已约";
                } else {
                    //TODO 是否显示为同系统日期灰色
                    sbt.setEnabled(false);
                }
                shapeStrokeColor = textColor;
            } else {
                textColor = shapeStrokeColor;
            }
        }


        sbt.setText(text);
        sbt.setTextColor(textColor);
        sbt.setShapeStrokeColor(shapeStrokeColor)
                .setShapeSolidColor(shapeSolidColor)
                .setShapeSizeHeight(sbtHeight)
                .setUseShape();
    }

    /**
     * 从MAP中匹配有相同日期的记录
     * @param slotDate
     * @param timeTile
     * @return
     */
    private TeacherHourBean findHourInMeetMap(Date slotDate, String timeTile) {
        if (CheckUtil.isEmpty(canMeetMap)) {
            return null;
        }

        // The key is built from selectDate, not from slotDate; every slot is created on
        // selectDate's day in getTime, so both give the same date string.
        String selectDateKey = FORMATOR_YMD.format(selectDate);
        List<TeacherHourBean> tmpList = canMeetMap.get(selectDateKey);
        if (CheckUtil.isNotEmpty(tmpList)) {
            for (TeacherHourBean thb : tmpList) {
                //timebegin
                if (thb.getTimeBegin().equalsIgnoreCase(timeTile)) {
                    return thb;
                }
            }
        }

        return null;
    }

    /**
     * 获取所有时间区间(上午，下午，晚上)
     *
     * @param timeSlot      格式：00:00-24:00
     * @param senonTimeStep 单课时时长
     * @return
     */
    private List<CalendarTimeContentBean> getTime(String timeSlot, String senonTimeStep) {
        List<CalendarTimeContentBean> resultList = new ArrayList<>();
        try {
            String[] split = timeSlot.split("-");
            long stepMillis = Long.parseLong(senonTimeStep) * 1000 * 60;
            //基础值
            DateFormat tmpFormatYMD = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timeBeginStr = FORMATOR_YMD.format(selectDate) + " " + split[0] + ":00";
            String timeEndStr = FORMATOR_YMD.format(selectDate) + " " + split[1] + ":00";

            String afternoonLineStr = "13:00:00";
            String nightLineStr = "19:00:00";

            // With 60-minute lessons starting on the half hour, the cut lines move to 13:30 and
            // 19:30 so that each boundary stays on a slot start; for example "08:30-12:30" then
            // stays a single morning row.
            if (Integer.parseInt(senonTimeStep) == 60) {
                if (split[0].split(":")[1].equalsIgnoreCase("30")) {
                    afternoonLineStr = "13:30:00";
                    nightLineStr = "19:30:00";
                }
            }

            String afternoonTimeStr = FORMATOR_YMD.format(selectDate) + " " + afternoonLineStr;
            String nightTimeStr = FORMATOR_YMD.format(selectDate) + " " + nightLineStr;

            Date timeBeginDate = tmpFormatYMD.parse(timeBeginStr);
            Date timeEndDate = tmpFormatYMD.parse(timeEndStr);
            Date afternoonDate = tmpFormatYMD.parse(afternoonTimeStr);
            Date nightDate = tmpFormatYMD.parse(nightTimeStr);

            // The branches cover every order of begin and end relative to the two cut lines, and a
            // range that crosses a line is split exactly at it.
            if (timeBeginDate.getTime() < afternoonDate.getTime() && timeEndDate.getTime() <= afternoonDate.getTime()) {
                //上午
                resultList.add(getCCB("上午", timeBeginDate.getTime(), timeEndDate.getTime(), stepMillis));

            } else if (timeBeginDate.getTime() >= afternoonDate.getTime() && timeEndDate.getTime() <= nightDate.getTime()) {
                //下午
                resultList.add(getCCB("下午", timeBeginDate.getTime(), timeEndDate.getTime(), stepMillis));

            } else if (timeBeginDate.getTime() >= nightDate.getTime()) {
                //晚上
                resultList.add(getCCB("晚上", timeBeginDate.getTime(), timeEndDate.getTime(), stepMillis));

            } else if (timeBeginDate.getTime() < afternoonDate.getTime()
                    && timeEndDate.getTime() > afternoonDate.getTime()
                    && timeEndDate.getTime() <= nightDate.getTime()) {
                //上下午
                resultList.add(getCCB("上午", timeBeginDate.getTime(), afternoonDate.getTime(), stepMillis));
                resultList.add(getCCB("下午", afternoonDate.getTime(), timeEndDate.getTime(), stepMillis));

            } else if (timeBeginDate.getTime() >= afternoonDate.getTime() && timeEndDate.getTime() > nightDate.getTime()) {
                //下午晚上
                resultList.add(getCCB("下午", timeBeginDate.getTime(), nightDate.getTime(), stepMillis));
                resultList.add(getCCB("晚上", nightDate.getTime(), timeEndDate.getTime(), stepMillis));

            } else if (timeBeginDate.getTime() < afternoonDate.getTime() && timeEndDate.getTime() > nightDate.getTime()) {
                //上午，下午，晚上
                resultList.add(getCCB("上午", timeBeginDate.getTime(), afternoonDate.getTime(), stepMillis));
                resultList.add(getCCB("下午", afternoonDate.getTime(), nightDate.getTime(), stepMillis));
                resultList.add(getCCB("晚上", nightDate.getTime(), timeEndDate.getTime(), stepMillis));
            }
        } catch (Exception e) {
            //空数据
            resultList = new ArrayList<>();
        }

        return resultList;
    }

    /**
     * Wraps one period; the begin has its milliseconds cleared, and the end is pulled back to the
     * last whole step. Example: 08:00 to 12:30 with 60 minutes gives a 4.5-hour span, so clap is 4
     * and the end becomes 12:00.
     */
    private CalendarTimeContentBean getCCB(String title, long timeBejn, long timeEnd, long stepMillis) {
        CalendarTimeContentBean ccb = new CalendarTimeContentBean();
        ccb.setTitle(title);
        ccb.setStepTime(stepMillis);
        ccb.setBeginDate(getDateByTimeInMillis(timeBejn));

        //若time1到time2无法被整除
        long diffLong = timeEnd - timeBejn;
        if (diffLong % stepMillis != 0) {
            long clap = diffLong / stepMillis;
            timeEnd = clap * stepMillis + timeBejn;
        }

        ccb.setEndDate(getDateByTimeInMillis(timeEnd));
        return ccb;
    }

    /**
     * Clearing milliseconds keeps the slot times on whole seconds, matching the ":00" strings they
     * were parsed from.
     */
    private Date getDateByTimeInMillis(long mills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mills);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }


    //点击相应的位置，开始添加动画
    boolean isAnimEnd = true;

    SuperButton copySbt;
    String copyStr;
    TeacherHourBean copyHhb;

    /**
     * After the animation it toggles the bean in the local store, posts MeetChangeEvent so other
     * views can refresh, and restyles only the clicked button from its new state before reopening
     * the gate.
     */
    GoodsAnimUtil.OnEndAnimListener endAnimListener = new GoodsAnimUtil.OnEndAnimListener() {
        @Override
        public void onEndAnim() {
            /**
             * 点击事件处理在这里实现
             */
            //改变点击的属性
            SqlUtil.saveOrRemoveTeacherHourBean(mCtx, mDaoSession, copyHhb);
            EventBus.getDefault().post(new MeetChangeEvent());

            initSBTView(copySbt, copyStr, copyHhb);
            isAnimEnd = true;
        }
    };

    /**
     * Re-registers the end listener, because detaching set it to null.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        GoodsAnimUtil.setOnEndAnimListener(endAnimListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The end-animation listener is registered in initView and on attach. Clearing it stops callbacks into
        // a detached view.
        GoodsAnimUtil.setOnEndAnimListener(null);
    }
}
