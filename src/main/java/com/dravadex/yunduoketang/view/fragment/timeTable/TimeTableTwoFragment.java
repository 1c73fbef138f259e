/*
 * Shows a student's course timetable: a calendar limited to the span from the previous month to
 * the next, dotted on days that have courses, above a pinned-header list of the selected day's
 * courses. Data flows in two stages: getCourseScheduleDay fetches the dotted dates for the whole
 * span, fillPoints stores them in pointList and repaints, then getCourseScheduleClass loads the
 * courses for currentDate, which fillData turns into list rows. A calendar tap either reloads just
 * that day's courses or restarts both stages, depending on the fold state and on whether the new
 * date left the current week or month. The isFirstInitDate flag decides whether becoming visible
 * restarts the chain, and login and logout events set it again.
 */
package com.dravadex.yunduoketang.view.fragment.timeTable;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lqr.recyclerview.LQRRecyclerView;
import com.lzy.okgo.model.Response;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui9Calendar;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.InnerPainter;
import com.necer.typeEnum.WMTypeEnum;
import com.necer.utils.LunarUtil;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.live.NormalCourseLive;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseScheduleBean;
import com.dravadex.yunduoketang.net.response.bean.ScheduleClassBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.activity.mine.MyTimeTableActivity;
import com.dravadex.yunduoketang.view.adapter.TimeTableHeadAdapter;
import com.dravadex.yunduoketang.view.bean.TimeTablePinnedHeaderEntity;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.event.LoginOutEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.fragment.base.TimeTableBaseFragment;
import com.dravadex.yunduoketang.view.popup.CancelMeetHourPopup;
import com.dravadex.yunduoketang.view.typeEnum.CourseTypeEnum;
import com.dravadex.yunduoketang.view.widget.YdADView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

public class TimeTableTwoFragment extends TimeTableBaseFragment {
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.swipe_target)
    LQRRecyclerView mRecyclerView;

    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button toolbar_back;

    @BindView(R.id.miui9calendar)
    Miui9Calendar miui9calendar;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.img_calendar_pre)
    ImageView img_calendar_pre;

    @BindView(R.id.img_calendar_next)
    ImageView img_calendar_next;

    @BindView(R.id.img_shouqi)
    ImageView img_shouqi;

    @BindView(R.id.img_zhankai)
    ImageView img_zhankai;

    @BindView(R.id.yd_adview)
    YdADView yd_adview;

    /**
     * The selected day; onCalendarChange compares each new pick with it before overwriting it, and
     * both fetch stages read it.
     */
    Date currentDate;
    /**
     * Ends of the span, taken from DateUtil relative to today in initView; they bound both the
     * calendar's range and the dates request, and initHintTitle greys an arrow when the shown
     * month reaches either one.
     */
    Date preMonth = null;
    Date nextMonth = null;
    /**
     * Fold state last reported by the calendar: 100 for the folded week view, any other value for
     * the month view; initView seeds it with 101.
     */
    int currentTypeState;
    LocalDate nowLocalDate;

    private TimeTableHeadAdapter mAdapter;

    /**
     * Arguments stay an empty Bundle; the title, network manager and DAO session are assigned
     * straight onto inherited fields before the fragment is returned.
     */
    public static TimeTableTwoFragment newInstance(DaoSession mDaoSession, NetManager mNetManager, String titleContent) {
        Bundle bundle = new Bundle();
        TimeTableTwoFragment fragment = new TimeTableTwoFragment();
        fragment.setArguments(bundle);
        fragment.titleContent = titleContent;
        fragment.mNetManager = mNetManager;
        fragment.mDaoSession = mDaoSession;
        return fragment;
    }

    /**
     * The back button is made visible only inside MyTimeTableActivity, and only there does a click
     * close the host.
     */
    @OnClick({com.teldadex.app_inteaching2018323.R.id.toolbar_back})
    protected void viewClick(View v) {
        switch (v.getId()) {
            case com.teldadex.app_inteaching2018323.R.id.toolbar_back:
                if (activity instanceof MyTimeTableActivity) {
                    activity.finish();
                }
                break;
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
     * size after tinting; an unbounded drawable would draw with empty bounds.
     */
    private void initTitle() {
        Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        int tintColor = CommonUtil.getColor(R.color.navigation_title_color);
        drawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(tintColor));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbar_back.setCompoundDrawables(drawable, null, null, null);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the login and logout handlers
        // below only run while the view exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.fragment_my_timetable_two);
        // Binding has to come before any bound field is touched; every view access below depends
        // on it.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        // Lets the ad view follow this fragment's lifecycle events.
        getLifecycle().addObserver(yd_adview);
        activity = getActivity();
        mDialog = new ProgressDialog(this.getContext());
        mCourseLive = new NormalCourseLive((BaseActivity) getActivity(), mDaoSession, mNetManager);

        if (activity instanceof MainActivity) {
            toolbar_back.setVisibility(View.GONE);
        } else if (activity instanceof MyTimeTableActivity) {
            toolbar_back.setVisibility(View.VISIBLE);
            initTitle();
        }
        yd_adview.fillData(3);

        currentDate = Calendar.getInstance().getTime();
        mTitle.setText(titleContent);
        // Today's date as a Joda LocalDate, handed to the painter below so it can mark today.
        nowLocalDate = LocalDate.fromDateFields(currentDate);
        preMonth = DateUtil.getPreMonth(currentDate);
        nextMonth = DateUtil.getNetMonth(currentDate);
        cancelMeetHourPopup = new CancelMeetHourPopup(activity, cancelViewClickListener);

        // Starts with no rows; fillData or getCourseScheduleClass supply them later.
        mAdapter = new TimeTableHeadAdapter(null);
        // The 1 given to the builder is the same item type fillData uses for day headers, so those
        // rows pin at the top while scrolling.
        PinnedHeaderItemDecoration pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(1).setDividerId(R.drawable.divider).enableDivider(false).create();
        mRecyclerView.addItemDecoration(pinnedHeaderItemDecoration);
        mRecyclerView.setAdapter(mAdapter);
        // Treated as the expanded month state until the calendar reports its own state.
        initFoldInfo(101);

        //设置日历范围
        miui9calendar.setDateInterval(DateUtil.getStringYMD(preMonth), DateUtil.getStringYMD(nextMonth));
        // Any failure while styling the painter is swallowed, so setup goes on with whatever
        // styling was applied before it.
        try {
            InnerPainter calendarPainter = miui9calendar.getCalendarPainter();
            calendarPainter.setWmTypeEnum(WMTypeEnum.TYPE_MONTH_WEEK_TIME);
            calendarPainter.setMonthWeekPreColor(activity.getResources().getColor(R.color.gray_five));
            calendarPainter.setNowLocalDate(nowLocalDate);//修改今天
            calendarPainter.setThemeColor(CommonUtil.getColor(R.color.blue));
            calendarPainter.setNoTodayColor(activity.getResources().getColor(R.color.timetable_notoday_select_color));//修改非今天选中色
        } catch (Exception e) {

        }
        miui9calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // Empty dates are ignored, leaving currentDate and the list as they were.
                if (CheckUtil.isEmpty(localDate)) {
                    return;
                }
                Date curDate = localDate.toDate();
                initHintTitle(curDate);
                // Compares against the old currentDate before replacing it. In week view, picking
                // another day of the same week only reloads that day's courses, since the dots
                // already cover it; landing in a different week sets isFirstInitDate and refetches
                // the dots, and fillPoints then loads the new day's courses. Month view does the
                // same with a same-month test.
                if (currentTypeState == 100) {
                    if (LunarUtil.isSameWeek(curDate, currentDate)) {
                        currentDate = curDate;
                        getCourseScheduleClass(DateUtil.getStringYMD(curDate));
                    } else {
                        currentDate = curDate;
                        isFirstInitDate = true;
                        getCourseScheduleDay();
                    }
                } else {
                    if (DateUtil.isSameMonth(curDate, currentDate)) {
                        currentDate = curDate;
                        getCourseScheduleClass(DateUtil.getStringYMD(curDate));
                    } else {
                        currentDate = curDate;
                        isFirstInitDate = true;
                        getCourseScheduleDay();
                    }
                }
            }
        });
        // Each state change updates the fold icons, the arrows and the state that onCalendarChange
        // branches on.
        miui9calendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(int i) {
                initFoldInfo(i);
            }
        });

    }

    // 100: folded week view, otherwise expanded month view
    private void initFoldInfo(int checkState) {
        currentTypeState = checkState;
        if (checkState == 100) {
            img_shouqi.setVisibility(View.GONE);
            img_zhankai.setVisibility(View.VISIBLE);
            img_calendar_pre.setVisibility(View.GONE);
            img_calendar_next.setVisibility(View.GONE);
        } else {
            img_shouqi.setVisibility(View.VISIBLE);
            img_zhankai.setVisibility(View.GONE);
            img_calendar_pre.setVisibility(View.VISIBLE);
            img_calendar_next.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the shown month as bold year-month text. At preMonth's month only the previous arrow
     * gets the disabled image, at nextMonth's month only the next arrow does, and any other month
     * restores both to enabled.
     */
    private void initHintTitle(Date curDate) {
        SimpleDateFormat mformatter = new SimpleDateFormat("yyyy-MM");
        String hintTitle = mformatter.format(curDate);
        tv_date.setText(hintTitle);
        TextViewUtils.setTextStyle(tv_date, Typeface.BOLD);
        if (DateUtil.isSameMonth(curDate, preMonth)) {
            img_calendar_pre.setImageResource(R.mipmap.calendar_pre_unable);
        } else if (DateUtil.isSameMonth(curDate, nextMonth)) {
            img_calendar_next.setImageResource(R.mipmap.calendar_next_unable);
        } else {
            img_calendar_pre.setImageResource(R.mipmap.calendar_pre_enable);
            img_calendar_next.setImageResource(R.mipmap.calendar_next_enable);
        }
    }

    @Override
    protected void setListener() {
        // Only course rows (type 2) react to a tap; header rows (type 1) are ignored. The row is
        // read from datas, the same list fillData hands to the adapter.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.getItemViewType(position) == 2) {
                    CourseScheduleBean bean = datas.get(position).getData();
                    getProtocolIsAgree(bean);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.getItemViewType(position) == 2) {
                    // Child clicks read the row from the adapter itself rather than from datas.
                    CourseScheduleBean bean = (CourseScheduleBean) ((TimeTablePinnedHeaderEntity) adapter.getItem(position)).getData();
                    switch (view.getId()) {
                        case R.id.sb_state:
                            if (CheckUtil.isEmpty(bean)) {
                                return;
                            }
                            // Popup text is the teacher name, then the start time with each space
                            // in the formatted time replaced by the weekday text, then the
                            // Beijing-time suffix; the lesson id goes to the popup with it.
                            StringBuffer tipContent = new StringBuffer(bean.getTeacherName());
                            Date startDate = DateUtil.getYMDHMFromDate(bean.getStartTime());
                            String week = DateUtil.getWeekOfYMD(startDate);
                            String dateStr = DateUtil.FORMATOR_HM.format(startDate).replace(" ", week);
                            tipContent.append(dateStr).append("(北京时间)");
                            cancelMeetHourPopup.showPopupWindow(bean.getLessonId(), tipContent.toString());
                            break;
                    }
                }
            }
        });
    }

    /**
     * The arrows only page the calendar; any data reload happens in the date-change listener set
     * in initView.
     */
    @OnClick({R.id.img_calendar_pre, R.id.img_calendar_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_calendar_pre:
                miui9calendar.toLastPager();//上个月
                break;
            case R.id.img_calendar_next:
                miui9calendar.toNextPager();//下个月
                break;
        }
    }

    /**
     * Requests the course dates for the whole preMonth to nextMonth span, not just the visible
     * page. stuId and studentId both carry the stored student id. With no NetManager the built
     * parameters are dropped and nothing is sent.
     */
    private void getCourseScheduleDay() {
        JsonObject http_param_object = BasicBean.newInstance(context);
        http_param_object.addProperty("token", Setting.getInstance().getToken());
        http_param_object.addProperty("stuId", Setting.getInstance().getStuId());
        http_param_object.addProperty("studentId", Setting.getInstance().getStuId());
        Date firstDay = preMonth;
        Date lastDay = nextMonth;
        http_param_object.addProperty("startTime", DateUtil.getStringYMD(firstDay));
        http_param_object.addProperty("endTime", DateUtil.getStringYMD(lastDay));
        if (mNetManager == null) {
            return;
        }
        NetManager.getApiDataFirstNet("course/schedule/day", http_param_object).subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult<ScheduleClassBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<ScheduleClassBean>>() {
                });
                // Flag 0 is success: the dates feed fillPoints, which goes on to load
                // currentDate's courses, and isFirstInitDate is cleared so becoming visible again
                // does not refetch. On any other flag the server message is shown and the flag
                // stays set, so the next visibility retries.
                if (result.getFlag() == 0) {
                    ScheduleClassBean scheduleClassResult = result.getData();
                    List<String> data = scheduleClassResult.getDates();
                    fillPoints(data);
                    isFirstInitDate = false;
                } else {
                    noticeError(result.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
            }
        });
    }

    /**
     * Reloads only the selected day's courses, using the dots already held in pointList.
     */
    @Override
    public void refreshData() {
        getCourseScheduleClass(DateUtil.getStringYMD(currentDate));
    }

    /**
     * Takes a day string in DateUtil's year-month-day form, which must equal one of the server's
     * date strings exactly for the contains check to pass. A day without a dot clears the list and
     * sends no request.
     */
    private void getCourseScheduleClass(String day) {
        if (!pointList.contains(day)) {
            mAdapter.setNewData(null);
            return;
        }
        JsonObject http_param_object = BasicBean.newInstance(context);
        http_param_object.addProperty("token", Setting.getInstance().getToken());
        http_param_object.addProperty("stuId", Setting.getInstance().getStuId());
        http_param_object.addProperty("studentId", Setting.getInstance().getStuId());
        http_param_object.addProperty("queryDate", day);
        if (mNetManager == null) {
            return;
        }
        NetManager.getApiDataFirstNet("course/schedule/class", http_param_object).subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiListResult<CourseScheduleBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiListResult<CourseScheduleBean>>() {
                });
                if (result.getFlag() == 0) {
                    List<CourseScheduleBean> list = result.getData();
                    fillData(list);
                } else {
                    noticeError(result.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
            }
        });
    }

    /**
     * Date strings from the last successful dates response; it starts empty, so course lookups
     * find nothing until the first dates response arrives.
     */
    List<String> pointList = new ArrayList<>();

    /**
     * A null or empty response becomes an empty list, so pointList is never null for the contains
     * check. Painter errors are swallowed, so the final step always runs and loads currentDate's
     * courses, which is how the first load reaches the list.
     */
    private void fillPoints(List<String> points) {
        if (CheckUtil.isEmpty(points)) {
            points = new ArrayList<>();
        }
        pointList = points;
        try {
            InnerPainter calendarPainter = miui9calendar.getCalendarPainter();
            calendarPainter.setPointList(points);
            miui9calendar.notifyCalendar();
        } catch (Exception e) {

        }
        getCourseScheduleClass(DateUtil.getStringYMD(currentDate));
    }

    /**
     * Day-keyed groups of courses; fillData replaces it with a fresh map on each response.
     */
    TreeMap<Date, List<CourseScheduleBean>> dataMap = new TreeMap<>(new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            Date date1 = (Date) o1;
            Date date2 = (Date) o2;
            return (int) (date1.getTime() - date2.getTime());
        }
    });
    /**
     * Rows handed to the adapter and read back by position in the row tap handler.
     */
    List<TimeTablePinnedHeaderEntity<CourseScheduleBean>> datas = new ArrayList<>();


    /**
     * Groups beans by the day of their parsed start time, so beans on the same day append to one
     * list. Only the list whose key is currentDate's day is shown: one header (type 1) with the date and count,
     * then one row (type 2) per bean. If nothing matches, the list is empty.
     */
    private void fillData(List<CourseScheduleBean> beans) {
        // Both collections are rebuilt for each response, so rows from a previously selected day
        // never linger.
        dataMap = new TreeMap<>();
        datas = new ArrayList<>();
        if (CheckUtil.isNotEmpty(beans)) {
            for (CourseScheduleBean bean : beans) {
                CourseTypeEnum.getTypeEnumByName(bean.getType());
                // Parses the start time and truncates it to the start of that day through
                // LocalDate, so courses at different hours of one day share a key.
                Date startDate = LocalDate.fromDateFields(DateUtil.convertYMDHMS2Date(bean.getStartTime())).toDate();
                List<CourseScheduleBean> beanList = dataMap.get(startDate);
                if (CheckUtil.isEmpty(beanList)) {
                    beanList = new ArrayList<>();
                }
                beanList.add(bean);
                dataMap.put(startDate, beanList);
            }
        }
        // Truncated the same way as the keys so the lookup can match. Example: five courses with
        // two on the selected day give one header with count 2 and two course rows, three entries
        // in all.
        Date curDate = LocalDate.fromDateFields(currentDate).toDate();
        List<CourseScheduleBean> dateBeans = dataMap.get(curDate);
        if (CheckUtil.isNotEmpty(dateBeans)) {
            // 1: section header, 2: course item
            datas.add(new TimeTablePinnedHeaderEntity(1, curDate, dateBeans.size()));
            for (CourseScheduleBean bean : dateBeans) {
                // Stamps the header's day onto each course row.
                bean.setHeadDate(curDate);
                datas.add(new TimeTablePinnedHeaderEntity(2, bean));
            }
        } else {
            datas = new ArrayList<>();
        }
        mAdapter.setNewData(datas);
    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * True until a dates request succeeds; while it is true, each time the fragment becomes
     * visible the whole two-stage load runs.
     */
    private boolean isFirstInitDate = true;

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {
        getDataWithVisible();
    }

    @Override
    public void onUserVisible() {
        getDataWithVisible();
    }

    private void getDataWithVisible() {
        if (isFirstInitDate) {
            getCourseScheduleDay();
        }
    }


    /**
     * Runs on a background thread and only raises the flag, so the reload for the new account
     * happens the next time the fragment becomes visible.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        isFirstInitDate = true;
    }

    /**
     * Same as login: the next visibility triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventLoginOutEvent(LoginOutEvent event) {
        isFirstInitDate = true;
    }

    @Override
    protected void onCreateComponent() {
        super.onCreateComponent();
    }

    /**
     * Pairs with the registration in initView; the isRegistered check lets unregister run only
     * while this fragment is registered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
