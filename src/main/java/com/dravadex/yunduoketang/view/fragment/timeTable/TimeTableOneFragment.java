/*
 * Shows one week of a student's course schedule as a day-grouped list, kept in step with a week
 * calendar strip. Picking a day in another week sets currentDate and requests that week from the
 * "course/schedule" endpoint. fillData turns the reply into seven day headers with course or
 * placeholder rows, and after a first load the handler scrolls to currentDate. Picking a day in
 * the same week only scrolls the list, and scrolling the list moves the calendar selection. The
 * canSetTimeByScroll flag, cleared and later restored by delayed handler messages, keeps these two
 * paths from driving each other.
 */
package com.dravadex.yunduoketang.view.fragment.timeTable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.necer.calendar.WeekCalendar;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.necer.typeEnum.WMTypeEnum;
import com.necer.utils.LunarUtil;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.dravadex.yunduoketang.net.response.bean.CourseScheduleBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.WeakReferenceHandler;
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

public class TimeTableOneFragment extends TimeTableBaseFragment  {
    /**
     * Message codes for weakHandler: MSG_SETTIME re-enables scroll-driven calendar updates, and
     * MSG_ADAPTER_END performs the scroll to currentDate once a new week has loaded.
     */
    private static final int MSG_SETTIME =1000;
    private static final int MSG_ADAPTER_END =1001;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.yd_tv_mon)
    TextView yd_tv_mon;
    @BindView(R.id.weekCalendar)
    WeekCalendar weekCalendar;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;//上下拉刷新布局
    @BindView(R.id.swipe_target)
    LQRRecyclerView mRecyclerView;
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button toolbar_back;
    @BindView(R.id.yd_adview)
    YdADView yd_adview;


    private TimeTableHeadAdapter mAdapter;
    /**
     * Maps each parsed course start time to the courses starting at that instant. fillData
     * replaces this map with a new TreeMap on every load.
     */
    TreeMap <Date,List<CourseScheduleBean>> dataMap=new TreeMap<Date,List<CourseScheduleBean>>(new Comparator<Date>() {
        @Override
        public int compare(Date date, Date t1) {
            long l = date.getTime() - t1.getTime();
            return (int)l;
        }
    });

    /**
     * Flattened rows handed to the adapter: type 1 is a day header and type 2 is a course or a
     * no-course placeholder. Listener positions index this list directly because setNewData
     * receives this same list.
     */
    List<TimeTablePinnedHeaderEntity<CourseScheduleBean>> datas=new ArrayList<>();
    /**
     * Day treated as selected; its week decides the date range requested and the row the list
     * scrolls to.
     */
    Date currentDate;
    /**
     * True when the next load should end with a scroll to currentDate and when becoming visible
     * should trigger a reload; MSG_ADAPTER_END clears it.
     */
    private boolean isFirstInitDate =true;

    /**
     * While false, list scrolling does not push dates to the calendar, so programmatic jumps are
     * not echoed back.
     */
    private boolean canSetTimeByScroll =true;

    /**
     * The title, NetManager and DaoSession are kept only in fields, not in the arguments bundle,
     * which is left empty.
     */
    public static TimeTableOneFragment newInstance(DaoSession mDaoSession, NetManager mNetManager, String titleContent) {
        Bundle args = new Bundle();
        TimeTableOneFragment fragment = new TimeTableOneFragment();
        fragment.setArguments(args);
        fragment.titleContent =titleContent;
        fragment.mNetManager =mNetManager;
        fragment.mDaoSession =mDaoSession;
        return fragment;
    }

    @OnClick({com.teldadex.app_inteaching2018323.R.id.toolbar_back})
    protected void viewClick(View v) {
        int id=v.getId();
        // The button is hidden inside MainActivity, so only the MyTimeTableActivity host is ever
        // finished from here.
        if(id==com.teldadex.app_inteaching2018323.R.id.toolbar_back){
            if (activity instanceof MyTimeTableActivity) {
                activity.finish();
            }
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is matched by the guarded unregister in onDestroyView.
        EventBus.getDefault().register(this);
        setContentView(R.layout.fragment_my_timetable_one);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        getLifecycle().addObserver(yd_adview);
        activity = getActivity();
        mDialog        = new ProgressDialog(getContext());
        mCourseLive = new NormalCourseLive((BaseActivity) getActivity(),mDaoSession,mNetManager);
        if(activity instanceof MainActivity){
            toolbar_back.setVisibility(View.GONE);
        }else if(activity instanceof MyTimeTableActivity){
            toolbar_back.setVisibility(View.VISIBLE);
            initTitle();
        }
        cancelMeetHourPopup = new CancelMeetHourPopup(activity, cancelViewClickListener);
        Calendar now = Calendar.getInstance();
        // currentDate comes from DateUtil.getGlobalNow, while the month label below is built from
        // the device Calendar.
        currentDate =DateUtil.getGlobalNow();
        mTitle.setText(titleContent);
        try {
            InnerPainter calendarPainter = weekCalendar.getCalendarPainter();
            calendarPainter.setWmTypeEnum(WMTypeEnum.TYPE_WEEK_TIME);
            List<String> pointList = new ArrayList<>();
            // Marks today with a point on the calendar strip.
            pointList.add(DateUtil.getStringYMD(DateUtil.getNow()));
            calendarPainter.setPointList(pointList);
            calendarPainter.setThemeColor(CommonUtil.getColor(R.color.blue));
            int year = now.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3 and the label reads year-3
            // with no zero padding.
            int month = (now.get(Calendar.MONTH)) + 1;
            yd_tv_mon.setText(year + "-" + month);
        } catch (Exception e) {
            e.printStackTrace();
        }
        weekCalendar.setDateInterval("2014-1-1","2035-12-30");
        weekCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {

                // A missing date is ignored, leaving the list and label unchanged.
                if(CheckUtil.isEmpty(localDate)){
                    return;
                }
                Date week = localDate.toDate();
                 // In the same week datas already holds the rows, so only a scroll is needed. For
                 // another week the data is reloaded, and setting isFirstInitDate makes that load
                 // finish with a scroll to the picked day.
                 boolean isSameWeek = LunarUtil.isSameWeek(week, currentDate);
                if(isSameWeek){
                    currentDate = week;
                    moveToPositionByDate(currentDate);
                }else{
                    currentDate = week;
                    isFirstInitDate=true;
                    getOnlineData();
                }
                yd_tv_mon.setText(year + "-" + month);
            }
        });
        // Only pull-to-refresh is enabled; it reloads the week that currentDate falls in.
        swipeToLoadLayout.setEnableLoadMore(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getOnlineData();
            }
        });
        //多種類Item和悬浮頭
        mAdapter = new TimeTableHeadAdapter(null);
        // Builder(1) pins rows of view type 1, the day headers, while the list scrolls.
        mRecyclerView.addItemDecoration(
                new PinnedHeaderItemDecoration.Builder(1)
                        .setDividerId(R.drawable.divider)//分割线id
                        .enableDivider(false)//是否启用分割线
                        .create());
        mRecyclerView.setAdapter(mAdapter);
        yd_adview.fillData(3);
    }

    @Override
    protected void setListener() {
        //条目点击
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only type 2 rows react. For a placeholder, datas holds a CourseScheduleBean
                // built with true and passes it on the same way.
                int type = mAdapter.getItemViewType(position);
                if (type == 2) {
                    CourseScheduleBean item = datas.get(position).getData();
                    getProtocolIsAgree(item);
                }
            }
        });
        mRecyclerView.setOnScrollListenerExtension(new LQRRecyclerView.OnScrollListenerExtension() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The first visible row's date becomes the calendar selection unless a
                // programmatic move has suspended this.
                if(canSetTimeByScroll) {
                    GridLayoutManager layoutManager=(GridLayoutManager)recyclerView.getLayoutManager();
                    int postion = layoutManager.findFirstVisibleItemPosition();
                    getDateByPostion(postion);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        //Item中View点击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int type = mAdapter.getItemViewType(position);
                if (type == 2) {
                    TimeTablePinnedHeaderEntity pinnedHeaderEntity = (TimeTablePinnedHeaderEntity)adapter.getItem(position);
                    CourseScheduleBean data = (CourseScheduleBean)pinnedHeaderEntity.getData();
                    int id = view.getId();
                    if (id == R.id.sb_state) {//取消上课
                        if(CheckUtil.isEmpty(data)){
                            return;
                        }
                        // Builds the popup text from the teacher name and the start time, with
                        // every space in the FORMATOR_HM output replaced by the weekday name and a
                        // Beijing-time suffix added. The popup also receives the lesson id.
                        StringBuffer time = new StringBuffer(data.getTeacherName());
                        Date date = DateUtil.getYMDHMFromDate(data.getStartTime());
                        String week = DateUtil.getWeekOfYMD(date);
                        time.append(DateUtil.FORMATOR_HM.format(date).replace(" ", week)).append("(北京时间)");
                        cancelMeetHourPopup.showPopupWindow(data.getLessonId(), time.toString());

                    }
                }
            }
        });
    }

    @Override
    public void refreshData() {
        getOnlineData();
    }

    /**
     * Requests currentDate's week: first and last day as Beijing-zone Y-M-D strings, plus the
     * device time zone, token and student id. Long.valueOf throws NumberFormatException if the
     * stored student id is not numeric.
     */
    private void getOnlineData() {
        JsonObject jsonObject = BasicBean.newInstance(context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("stuId", Long.valueOf(Setting.getInstance().getStuId()));
        Date startDate = DateUtil.getFirstDayOfCurrentWeek(currentDate);
        Date endDate = DateUtil.getEndDayOfCurrentWeek(currentDate);
        jsonObject.addProperty("startTime", DateUtil.getBJStringYMDByTimeZone(startDate));
        jsonObject.addProperty("endTime", DateUtil.getBJStringYMDByTimeZone(endDate));
        jsonObject.addProperty("timeZone", DateUtil.getCurrentTimeZone());
        // Without a NetManager no request is sent and a pull-to-refresh indicator is never
        // finished.
        if(mNetManager ==null){
            return;
        }
        NetManager.getApiDataFirstNet("course/schedule", jsonObject).subscribe(new GartaroProgressSubscriber<Response<String>>(this,true) {
            @Override
            protected void onHandleSuccess(Response<String> stringBaseResponse) {
               // Finishing the refresh before parsing stops the indicator even if parsing fails.
               refreshComplete();
                GartaroApiListResult resultData =JsonUtil.json2Bean(stringBaseResponse.body(), new TypeToken<GartaroApiListResult<CourseScheduleBean>>() {
                });
                // Flag 0 means success; any other flag shows the server message and leaves the
                // current rows in place.
                if (resultData.getFlag() == 0) {
                    List mDataList = resultData.getData();
                    fillData(mDataList);
                } else {
                    noticeError(resultData.getMsg());
                }
            }
            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
                refreshComplete();
            }
        });
    }

    /**
     * Rebuilds dataMap and datas from scratch, so rows from the previous week never remain.
     */
    private void fillData(List<CourseScheduleBean> data) {
        //数据转化
        dataMap=new TreeMap<>();
        datas =new ArrayList<>();
        if(CheckUtil.isNotEmpty(data)) {
            for (CourseScheduleBean item : data) {
                String type = item.getType();
                CourseTypeEnum.getTypeEnumByName(type);
                    // Courses whose start strings parse to the same instant share one list, in
                    // response order.
                    Date date =DateUtil.globalConvertYMDHMS2Date(item.getStartTime());
                    List<CourseScheduleBean> list = dataMap.get(date);
                    if (CheckUtil.isEmpty(list)) {
                        list = new ArrayList<>();
                    }
                    list.add(item);
                    dataMap.put(date, list);
            }
        }
       // Every day of the week gets a header, whether or not it has courses. For example, three
       // courses on one day and one on another give 7 headers, 4 course rows and 5 placeholders,
       // 16 rows in all.
       Date date1 = DateUtil.getFirstDayOfCurrentWeek(currentDate);
       for(int i=0;i<7;i++){
           Calendar  cl = Calendar.getInstance();
           cl.setTime(date1);
           cl.add(Calendar.DATE,i);
           // Each day is normalised to 00:00:00.000 before it is used as the lookup key and as the
           // rows' head date.
           cl.set(Calendar.HOUR_OF_DAY,0);
           cl.set(Calendar.MINUTE,0);
           cl.set(Calendar.SECOND,0);
           cl.set(Calendar.MILLISECOND,0);
           Date day = cl.getTime();
         List<CourseScheduleBean>  dateList = dataMap.get(day);
         if(CheckUtil.isNotEmpty(dateList)){
             // The header carries the day and its course count; empty days get count 0 and a
             // single placeholder row.
             datas.add(new TimeTablePinnedHeaderEntity(1,day,dateList.size() ));
             for(CourseScheduleBean item:dateList){
                 item.setHeadDate(day);
                 datas.add(new TimeTablePinnedHeaderEntity(2,item));
             }
         }else{
             datas.add(new TimeTablePinnedHeaderEntity(1,day,0));
             CourseScheduleBean noCourse = new CourseScheduleBean(true);
             noCourse.setHeadDate(day);
             datas.add(new TimeTablePinnedHeaderEntity(2,noCourse));
         }
       }
       mAdapter.setNewData(datas);
       // The 400 ms delay gives the list time to lay out before MSG_ADAPTER_END scrolls. Removing
       // a pending message first keeps repeated loads from queuing several jumps.
       if(isFirstInitDate) {
           canSetTimeByScroll =false;
           weakHandler.removeMessages(MSG_ADAPTER_END);
           weakHandler.sendEmptyMessageDelayed(MSG_ADAPTER_END,400);

       }
    }
    /**
     * Scrolls to the header of the given day. Scroll sync is suspended and restored by MSG_SETTIME
     * 500 ms later, so the rows passed during the jump do not reselect calendar days. When no row
     * matches, nothing changes.
     */
    private void moveToPositionByDate(Date date){
        int postion = getPostionByDate(date);
        if(postion<0){
            return;
        }
        weakHandler.removeMessages(MSG_SETTIME);
        canSetTimeByScroll =false;
        weakHandler.sendEmptyMessageDelayed(MSG_SETTIME,500);
        if(CheckUtil.isNotEmpty(mRecyclerView)) {
            mRecyclerView.moveToPosition(postion);
        }
    }
    /**
     * Returns the index of the first row whose head date falls on the same day, skipping rows
     * without one. It returns -1 when none matches.
     */
    private int getPostionByDate(Date currentDate){
         for(int i=0;i<datas.size();i++){
             TimeTablePinnedHeaderEntity<CourseScheduleBean> item =datas.get(i);
            if(CheckUtil.isEmpty(item.getHeadDate())){
                continue;
            }
            boolean flag = DateUtil.isSameDay(currentDate,item.getHeadDate());
             if(flag){
                 return i;
             }
         }
        return -1;
    }

    /**
     * Uses the row's own head date, or else its course's head date, and changes the calendar
     * selection only when that day differs from currentDate. Exceptions are swallowed, for example
     * datas.get(-1) when the list has no visible row.
     */
    private Date getDateByPostion(int postion){
      try {
          InnerPainter calendarPainter = weekCalendar.getCalendarPainter();
          List<LocalDate> pointList = new ArrayList<>();
          TimeTablePinnedHeaderEntity<CourseScheduleBean> curentEntity = datas.get(postion);
          Date rowDate = CheckUtil.isNotEmpty(curentEntity.getHeadDate()) ? curentEntity.getHeadDate() : curentEntity.getData().getHeadDate();
          LocalDate localDate = LocalDate.fromDateFields(rowDate);
          pointList.add(localDate);
          if (CheckUtil.isNotEmpty(curentEntity.getHeadDate())) {
              if(!DateUtil.isSameDay(currentDate,curentEntity.getHeadDate())){
                  weekCalendar.exchangeSelectDateList(pointList);
              }
          } else {
               CourseScheduleBean item = curentEntity.getData();
              if(!DateUtil.isSameDay(currentDate,item.getHeadDate())){
                  weekCalendar.exchangeSelectDateList(pointList);
              }
          }
      }catch (Exception e){

      }
      return null;

    }
    /**
     * The back icon is tinted with the navigation title colour. Its bounds are set because
     * setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private void initTitle() {
        Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        Drawable tintDrawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        tintDrawable.setBounds(0, 0, tintDrawable.getMinimumWidth(), tintDrawable.getMinimumHeight());
        toolbar_back.setCompoundDrawables(tintDrawable, null, null, null);
    }

    public void refreshComplete() {
        // Guarded because the layout field is null once the views are unbound.
        if(CheckUtil.isNotEmpty(swipeToLoadLayout))swipeToLoadLayout.finishRefresh();
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isVisible) {
        getDataWithVisible();
    }

    @Override
    public void onUserVisible() {
        getDataWithVisible();
    }

    /**
     * Loads only while isFirstInitDate is set, which covers first display, a login or logout
     * event, and a week change. Otherwise returning to the fragment keeps the current rows.
     */
    private void getDataWithVisible() {
        if(isFirstInitDate){
            getOnlineData();
        }
    }
    /**
     * Login and logout only mark the schedule for reload; the request happens on the next
     * visibility callback.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event){
        isFirstInitDate=true;
    }
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventLoginOutEvent(LoginOutEvent event){
        isFirstInitDate=true;
    }

    @Override
    protected void onCreateComponent() {
        super.onCreateComponent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs the delayed steps that end a first load and restore scroll-driven calendar updates.
     */
    WeakReferenceHandler weakHandler =new WeakReferenceHandler(this){

        @Override
        protected void handleMessage(Message msg, Object obj) {
           int what = msg.what;
           switch (what){
               case MSG_ADAPTER_END:
                   // The flag is cleared before moving, so later refreshes of the same week do not
                   // jump again.
                   if(isFirstInitDate){
                       isFirstInitDate =false;
                       moveToPositionByDate(currentDate);
                   }
                   break;
               case MSG_SETTIME:
                   if(!canSetTimeByScroll) {//是否可以通过滚动设定界面的时间
                       canSetTimeByScroll = true;
                   }
                   break;
               default:
                   break;
           }
        }
    };
}
