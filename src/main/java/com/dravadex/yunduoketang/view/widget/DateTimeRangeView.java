/*
 * Pair of tap-to-pick fields for a start and an end date-time. Tapping either field opens a
 * DateTimePickerNew with 24-hour time, and the chosen value is written back as text into that
 * field; the getters read this text back. setActivity must be called before the first tap, because
 * each picker is built from the stored Activity. The two fields are filled independently, and
 * nothing here compares the start with the end.
 */
package com.dravadex.yunduoketang.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.addapp.pickers.common.LineConfig;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.bean.ExaminationInfoSaveBody;

import java.util.HashMap;
import java.util.Map;

public class DateTimeRangeView extends FrameLayout {
    /**
     * Host Activity for the pickers; it stays null until setActivity is called.
     */
    private Activity activity;

    private PerfectInfoSelectView timeStart;//开始
    private PerfectInfoSelectView timeEnd;//结束

    private Map<ExaminationInfoSaveBody.ExaminationInfoBody, ExaminationInfoSaveBody.ExaminationInfoBody> examinationInfoBodyExaminationInfoBodyMap = new HashMap<>();
    public DateTimeRangeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public DateTimeRangeView(@NonNull Context context){
        this(context,null);
    }

    public DateTimeRangeView(@NonNull Context context, @Nullable AttributeSet attrs){
        this(context,attrs,0);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void initView(@NonNull Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_date_time_range, this);
        timeStart=view.findViewById(R.id.view_time_star);
        timeEnd=view.findViewById(R.id.view_time_end);

        timeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onYearMonthDayTimePicker(timeStart);
            }
        });

        timeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onYearMonthDayTimePicker(timeEnd);
            }
        });
    }

    public String getStartTime(){
        // Returns the text the field shows, whether it came from setStartTime or from the picker.
        return timeStart.getContentText().toString();
    }

    public void setStartTime(String value){
        timeStart.setContenText(value);
    }


    public String getEndTime(){
        return timeEnd.getContentText().toString();
    }

    public void setEndTime(String value){
        timeEnd.setContenText(value);
    }


    public void setTitleStr(String title){
        // Both fields get the same title.
        timeEnd.setTitleTest(title);
        timeStart.setTitleTest(title);
    }

    /**
     * A new picker is created on every tap, so it does not start from the value already in the
     * field.
     */
    public void onYearMonthDayTimePicker(final PerfectInfoSelectView perfectInfoSelectView) {
        DateTimePickerNew picker = new DateTimePickerNew(activity, DateTimePickerNew.HOUR_24);
        picker.setActionButtonTop(true);
        // The date range is fixed here rather than taken from the field's current value, and the
        // time range covers the whole day, from 0:00 to 23:59.
        picker.setDateRangeStart(1970, 1, 1);
        picker.setDateRangeEnd(2220, 1, 1);
        picker.setTimeRangeStart(0,0);
        picker.setTimeRangeEnd(23,59);
        // Turns off linkage between the wheels.
        picker.setCanLinkage(false);
        picker.setTitleText("请选择");

        picker.setWeightEnable(true);
        picker.setWheelModeEnable(false);
        picker.setSelectedTextColor(getResources().getColor(R.color.black));

        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.tab_underline_color));//线颜色
        config.setAlpha(120);//线透明度
        config.setVisible(true);

        picker.setLineConfig(config);
        picker. setLabel(null, null, null, null, null);

        picker.setOnDateTimePickListener(new DateTimePickerNew.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Joins the five picked parts as year-month-day hour:minute and shows the result
                // in the tapped field. Any zero padding comes from the strings the picker passes.
                perfectInfoSelectView.setContenText(year+"-"+month+"-"+day+" "+hour+":"+minute);
                String resultTime = year+"-"+month+"-"+day+" "+hour+":"+minute;
            }
        });
        picker.show();
    }

}
