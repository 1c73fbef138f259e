/*
 * Shows practice statistics for one subject by chaining three requests: the academic-year list,
 * the totals for the selected year, and a weekly or monthly series drawn in GraphicView. onResume
 * starts the chain once; loadYears then calls loadCurYearData if years exist, and that calls
 * loadGraphicalData, which parses the series into mGraphicData and renders it. The year arrows
 * change the current index in mYearsBean and reload the totals and series. The week/month tab
 * fetches the series again, while the metric tab only re-renders the data already in mGraphicData.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.subsciber.ApiTikuSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.bean.YdTk2StaticsGraphicBean;
import com.dravadex.yunduoketang.view.bean.YdTk2StaticsYearDataBean;
import com.dravadex.yunduoketang.view.bean.YdTk2StaticsYearsBean;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;
import com.dravadex.yunduoketang.view.widget.tiku.GraphicView;
import com.dravadex.yunduoketang.view.widget.tiku.StatisticTabsView;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：数据统计界面
 */
public class YdTk2DataSetActivity extends BaseActivity {

    /**
     * Intent extra key shared by startTikuDataSetActivity and initView.
     */
    private static final String SUBJECT_ID = "subject_id";
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tabs_time)
    SegmentTabLayout tabs_time;
    @BindView(R.id.yd_tiku2_id_statics_pre)
    ImageView statics_pre;
    @BindView(R.id.yd_tiku2_id_statics_next)
    ImageView statics_next;

    @BindView(R.id.yd_tiku2_id_year)
    TextView year;

    @BindView(R.id.yd_tik2_id_contentView)
    LinearLayout contentView;

    @BindView(R.id.yd_tiku2_tabs_statics)
    StatisticTabsView tabs_statics;

    @BindView(R.id.yd_tiku2_unit)
    TextView unit;

    @BindView(R.id.yd_tiku2_id_statics_title)
    TextView ydTkidStaticsTitle;

    @BindView(R.id.yd_tk2_id_question_count_title)
    TextView yd_tk2_id_question_count_title;
    @BindView(R.id.yd_tk2_id_question_count)
    TextView yd_tk2_id_question_count;
    @BindView(R.id.yd_tk2_id_duration_title)
    TextView yd_tk2_id_duration_title;
    @BindView(R.id.yd_tk2_id_duration)
    TextView yd_tk2_id_duration;
    @BindView(R.id.yd_tk2_id_accuracy_title)
    TextView yd_tk2_id_accuracy_title;
    @BindView(R.id.yd_tk2_id_accuracy)
    TextView yd_tk2_id_accuracy;
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView null_view;

    @BindView(R.id.yd_tk2_gv)
    GraphicView graphicView;

    /**
     * Holds the year list and the current index; it stays null until the first year request
     * succeeds, and the arrows and series loading do nothing while it is null.
     */
    private YdTk2StaticsYearsBean mYearsBean;

    /** 科目id */
    private long mSubjectId;
    /** 按月标记查询 */
    private boolean isMarkMonth;
    /** 当前选择的统计类型 1.用时，2.正确率，3.完成量 */
    private int mStaticsType = 3;

    /**
     * Index 0 is week and index 1 is month; only index 1 sets isMarkMonth.
     */
    String[] timeTitles = {"周", "月"};
    /**
     * Positions 0, 1 and 2 map to mStaticsType 3, 2 and 1, the reverse of the type numbering.
     */
    String[] staticalTitles = {"做题数", "正确率", "用时"};

    /** 图表数据 */
    private Number maxValue;
    private LinkedHashMap<String, YdTk2StaticsGraphicBean> mGraphicData;
    /**
     * Reused across calls: getGraphicList clears and refills this same instance and returns it.
     */
    private List<GraphicView.PointInfo> list = new ArrayList<>();

    /**
     * Makes onResume load the years only on the first resume; later reloads come from the retry
     * view.
     */
    private boolean isRefresh = true;

    /**
     * 展示数据统计界面
     */
    public static void startTikuDataSetActivity(Context activity, long subjectId) {
        // The subject id travels as a long extra and is read back in initView.
        Intent intent = new Intent(activity, YdTk2DataSetActivity.class);
        intent.putExtra(SUBJECT_ID, subjectId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_data_set);
        ButterKnife.bind(this);
        initView();

        setListener();
    }

    private void initView() {
        tabs_time.setTextSelectColor(CommonUtil.getColor(R.color.white));
        tabs_time.setTextUnselectColor(CommonUtil.getColor(R.color.blue));
        tabs_time.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        tabs_time.setDividerColor(CommonUtil.getColor(R.color.blue));

        tabs_time.setIndicatorCornerRadius(4);
        tabs_time.setTabPadding(20);

        // Sets the tab bar's private outline colour field by reflection; any failure is swallowed
        // and the library's own colour stays.
        try {
            Field mBarStrokeColor = tabs_time.getClass().getDeclaredField("mBarStrokeColor");
            mBarStrokeColor.setAccessible(true);
            int color = CommonUtil.getColor(R.color.blue);
            mBarStrokeColor.set(tabs_time, color);
        } catch (Exception e) {}

        yd_tk2_id_question_count_title.setText("总做题数(道)");
        yd_tk2_id_accuracy_title.setText("总正确率(%)");
        yd_tk2_id_duration_title.setText("总学习时长(分)");


        TextViewUtils.setTextStyle(ydTkidStaticsTitle, Typeface.BOLD);

        // Falls back to -1 when no id was passed, and that value then goes into every request URL
        // unchanged.
        mSubjectId = getIntent().getLongExtra(SUBJECT_ID, -1);
        toolbar.setTitle("数据中心");

        tabs_time.setTabData(timeTitles);
        // Tab 0 is week, which agrees with isMarkMonth starting false.
        tabs_time.setCurrentTab(0);
        tabs_statics.setTitles(staticalTitles);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            loadYears();
            isRefresh = false;
        }
    }

    private void setListener() {

        tabs_time.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int p) {
                // The series is fetched again for the same year, and the selected metric is kept.
                isMarkMonth = (p == 1);
                loadGraphicalData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Retrying from the empty view restarts the whole chain from the year list.
        null_view.setListener(view -> loadYears());
        tabs_statics.setTabSelectListener(new StatisticTabsView.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // No request is made here; setGraphicData redraws the last fetched series with the
                // new metric.
                if (position == 0) {
                    unit.setText("单位：道");
                    mStaticsType = 3;
                } else if (position == 1) {
                    unit.setText("单位：%");
                    mStaticsType = 2;
                } else {
                    unit.setText("单位：分钟");
                    mStaticsType = 1;
                }
                setGraphicData();
            }
        });
    }

    @OnClick(R.id.yd_tiku2_id_statics_pre)
    void preYear() {
        if (mYearsBean == null) return;
        int cur = mYearsBean.getCur();
        // Already at the first year: the index is pinned at 0 and nothing reloads.
        if (cur <= 0) {
            mYearsBean.setCur(0);
            return;
        }
        // Moving back reloads the totals, which in turn reload the series for the new year.
        mYearsBean.setCur(cur - 1);

        initSelectYearIcon();
        year.setText(mYearsBean.getDesc());
        loadCurYearData();
    }

    @OnClick(R.id.yd_tiku2_id_statics_next)
    void nextYear() {
        if (mYearsBean == null) return;
        int cur = mYearsBean.getCur();
        List<Integer> academicYears = mYearsBean.getAcademicYears();

        // With three years and cur 2, the limit is 2, so the index stays there and nothing
        // reloads.
        if (cur >= academicYears.size() - 1) {
            mYearsBean.setCur(academicYears.size() - 1);
            return;
        }

        mYearsBean.setCur(cur + 1);
        initSelectYearIcon();
        year.setText(mYearsBean.getDesc());
        loadCurYearData();
    }

    private void initSelectYearIcon() {
        if (CheckUtil.isNotEmpty(mYearsBean)) {
            // The next arrow is dimmed at the last index and the previous arrow at index 0; with
            // three years and cur 0 only the previous arrow is dimmed.
            boolean disable = mYearsBean.getCur() == mYearsBean.getAcademicYears().size() - 1;
            statics_next.setImageResource(disable ? R.mipmap.yd_tiku2_icon_statics_next_un : R.mipmap.yd_tiku2_icon_statics_next);

            disable = !(mYearsBean.getCur() > 0);
            statics_pre.setImageResource(disable ? R.mipmap.yd_tiku2_icon_statics_pre_un : R.mipmap.yd_tiku2_icon_statics_pre);
        }
    }

    private void loadYears() {
        // A fixed locale keeps the number formatting in the URL the same whatever the device
        // locale.
        String url = String.format(Locale.CHINA, "question/v1/question/front/subjects/%d/statistics/years", mSubjectId);

        // OkGo's REQUEST_FAILED_READ_CACHE tries the network first and uses a cached response only
        // when the request fails.
        NetTikuManager.getApiData(url, null, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new ApiTikuSubscriber<YdTk2StaticsYearsBean>(this){

                    @Override
                    protected void onHandleSuccess(YdTk2StaticsYearsBean bean) {
                        mYearsBean = bean;

                        // A null body changes nothing on screen, while an empty year list switches
                        // to the empty view.
                        if (mYearsBean != null) {
                            if (CheckUtil.isNotEmpty(mYearsBean.getAcademicYears())) {
                                showContentView();

                                initSelectYearIcon();

                                loadCurYearData();
                            } else {
                                showEmptyView();
                            }
                        }
                    }
                });
    }

    private void showEmptyView() {
        // INVISIBLE rather than GONE keeps the content's layout space while the empty view shows.
        contentView.setVisibility(View.INVISIBLE);
        null_view.setVisibility(View.VISIBLE);
        null_view.showEmpty();
    }

    private void showContentView() {
        null_view.setVisibility(View.INVISIBLE);
        contentView.setVisibility(View.VISIBLE);
        year.setText(mYearsBean.getDesc());
    }

    /** 获取当前选择年度的答题信息 */
    private void loadCurYearData() {
        // getCurYear gives the year at the current index, so this URL follows the arrows.
        String url = String.format(Locale.CHINA, "question/v1/question/front/subjects/%d/statistics/years/%d", mSubjectId, mYearsBean.getCurYear());

        NetTikuManager.getApiData(url, null, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new ApiTikuSubscriber<YdTk2StaticsYearDataBean>(this){

                    @Override
                    protected void onHandleSuccess(YdTk2StaticsYearDataBean bean) {

                        // The series is requested only after non-empty totals, so an empty totals
                        // reply leaves the chart as it was.
                        if (CheckUtil.isNotEmpty(bean)) {
                            yd_tk2_id_question_count.setText(String.valueOf(bean.getQuestionCount()));
                            yd_tk2_id_accuracy.setText(String.valueOf(DateUtil.getScoreFormat(bean.getAccuracy())));
                            // The duration is cut to a whole number before display, not rounded.
                            yd_tk2_id_duration.setText(String.valueOf((int) bean.getDuration()));

                            loadGraphicalData();
                        }
                    }
                });
    }

    /** 获取当前选择按周或按月查询时的图表数据 */
    private void loadGraphicalData() {
        // Guards a week/month tab tap made before the year list has loaded.
        if (mYearsBean == null) return;
        String url = String.format(Locale.CHINA, "question/v1/question/front/subjects/%d/statistics", mSubjectId);
        HashMap<String, String> body = new HashMap<>();
        body.put("academicYear", String.valueOf(mYearsBean.getCurYear()));
        // The server gets the year as a string, and the mark is "month" or "week" depending on the
        // time tab.
        body.put("mark", isMarkMonth ? "month" : "week");

        NetTikuManager.getApiData(url, body, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new ApiTikuSubscriber<Object>(this){

                    @Override
                    protected void onHandleSuccess(Object bean) {
                        if (CheckUtil.isNotEmpty(bean)) {
                            // The untyped reply is turned back into JSON so the "statistics" part
                            // can be read out as text and parsed into a LinkedHashMap, which keeps
                            // the server's key order as the order of the chart's x-axis.
                            String json = JsonUtil.getGson().toJson(bean);

                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String statistics = jsonObject.getString("statistics");

                                Type type = new TypeToken<LinkedHashMap<String, YdTk2StaticsGraphicBean>>() {
                                }.getType();

                                mGraphicData = JsonUtil.getGson().fromJson(statistics, type);
                                setGraphicData();
                            } catch (JSONException e) {
                                Logger.d(e.getMessage());
                            }
                        }
                    }
                });
    }

    private void setGraphicData() {
        // A null or empty map leaves the chart as it is.
        if (CheckUtil.isNotEmpty(mGraphicData)) {
            List<GraphicView.PointInfo> graphicList = getGraphicList(isMarkMonth, mStaticsType, mGraphicData);

            graphicView.setData(graphicList, maxValue);
        }
    }

    /** 获取当前查询类型的数据
     * @param isMarkMonth  是否按月标记查询
     * @param staticsType  数据统计类型 1，用时，2.正确率，3.完成量
     * **/
    public List<GraphicView.PointInfo> getGraphicList(boolean isMarkMonth, int staticsType, LinkedHashMap<String, YdTk2StaticsGraphicBean> data) {
        // The maximum starts at 0 on every call, so negative values never become the maximum.
        maxValue = 0;
        list.clear();

        // Each key gets a unit suffix; for example, key "3" in month mode becomes "3月".
        String formatStr = isMarkMonth ? "%s月" : "%s周";

        if (CheckUtil.isNotEmpty(data)) {

            for (Map.Entry<String, YdTk2StaticsGraphicBean> bean : data.entrySet()) {
                String key = String.format(Locale.CHINA, formatStr, bean.getKey());

                Number value;
                // Type 3 gives the question count, 2 the accuracy, and any other value the
                // duration.
                if (staticsType == 3) {
                    value = bean.getValue().getQuestionCount();
                } else if (staticsType == 2) {
                    value = bean.getValue().getAccuracy();
                } else {
                    value = bean.getValue().getDuration();
                }

                // Values are compared as doubles, but the original Number is kept; for 5, 12 and 8
                // the maximum goes 5, then 12, and stays 12, and on a tie the earlier value is
                // kept.
                maxValue = (maxValue.doubleValue() < value.doubleValue()) ? value : maxValue;
                list.add(new GraphicView.PointInfo(key, value));
            }
        }

        // The caller gets the shared field list, not a copy, so the next call changes what it
        // holds.
        return list;
    }

}
