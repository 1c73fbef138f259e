/*
 * Binds a timetable list that mixes date header rows (view type 1) and course rows (view type 2),
 * each backed by a TimeTablePinnedHeaderEntity wrapping a CourseScheduleBean. convert switches on
 * the holder's view type. Header rows print the date, the weekday and an optional count of classes
 * for that day. Course rows either show an empty hint or fill in the name, time range, classroom,
 * type icon, teacher avatar and name. A course row also gets a live status label, worked out by
 * inBetween from the device clock against the course's start and end. Because the status is
 * computed at bind time, it only changes when the row is bound again.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CourseScheduleBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.bean.TimeTablePinnedHeaderEntity;
import com.dravadex.yunduoketang.view.imagetransform.GlideCircleTransform;
import com.dravadex.yunduoketang.view.typeEnum.CourseTypeEnum;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeTableHeadAdapter extends BaseHeaderAdapter<TimeTablePinnedHeaderEntity<CourseScheduleBean>> {


    public TimeTableHeadAdapter(List<TimeTablePinnedHeaderEntity<CourseScheduleBean>> data) {
        super(data);
    }

    /**
     * The type numbers registered here are the only ones convert handles; an item reporting any
     * other type gets a view with nothing bound.
     */
    @Override
    protected void addItemTypes() {
        //1 日期头部 2 课程内容
        addItemType(1, R.layout.item_itmetable_pinned_header);
        addItemType(2, R.layout.item_timetable_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeTablePinnedHeaderEntity<CourseScheduleBean> item) {

        switch (helper.getItemViewType()) {
            case 1:
                TextView tv_date = helper.getView(R.id.tv_date);
                TextView tv_class_num = helper.getView(R.id.tv_class_num);
                Date date = item.getHeadDate();
                // The header text is the date string from DateUtil, a single space, then the
                // weekday name for the same date.
                TextViewUtils.setText(tv_date, new StringBuffer().append(DateUtil.getStringYMDfromDate(date)).append(" ").append(DateUtil.getWeekOfYMD(date)).toString());
                // A count of zero or below hides the counter with GONE, so it takes no space in
                // the header.
                if (item.getClassNum() > 0) {
                    tv_class_num.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(tv_class_num, "今日课次:" + item.getClassNum() + "节");
                } else {
                    tv_class_num.setVisibility(View.GONE);
                }
                break;
            case 2:
                View emptyHint = helper.getView(R.id.tv_empty_hint);
                View liContent = helper.getView(R.id.li_content);
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tv_time = helper.getView(R.id.tv_time);
                TextView tv_address = helper.getView(R.id.tv_address);
                TextView tvZbIcon = helper.getView(R.id.img_zb_icon);
                ImageView ivTeacherIcon = helper.getView(R.id.img_teacher_icon);
                TextView tv_teacher_name = helper.getView(R.id.tv_teacher_name);
                SuperButton sbstate = helper.getView(R.id.sb_state);
                TextView tvState = helper.getView(R.id.tv_yd_status);
                CourseScheduleBean scheduleBean = item.getData();
                // The cancel button depends only on the flag being exactly 1, and it is checked
                // before the empty test, so even an empty placeholder row can show it; its taps
                // reach the adapter's child-click listener through addOnClickListener.
                if (scheduleBean.getCancelCourseFlag() == 1) {
                    sbstate.setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.sb_state);
                } else {
                    sbstate.setVisibility(View.GONE);
                }
                // For an empty bean only the hint is shown and the rest of the binding is skipped;
                // the content views keep stale values but stay hidden.
                if (scheduleBean.isEmpty()) {
                    emptyHint.setVisibility(View.VISIBLE);
                    liContent.setVisibility(View.GONE);
                } else {
                    emptyHint.setVisibility(View.GONE);
                    liContent.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(tvName, scheduleBean.getName());
                    // The start and end strings each go through DateUtil.getGlobalHMFromDateStr
                    // and are joined with a hyphen.
                    TextViewUtils.setText(tv_time, DateUtil.getGlobalHMFromDateStr(scheduleBean.getStartTime()) + "-" + DateUtil.getGlobalHMFromDateStr(scheduleBean.getEndTime()));
                    String addressStr = scheduleBean.getClassroom();
                    if (CheckUtil.isNotEmpty(addressStr)) {
                        tv_address.setVisibility(View.VISIBLE);
                        TextViewUtils.setText(tv_address, addressStr);
                    } else {
                        tv_address.setVisibility(View.GONE);
                    }
                    // The icon is picked by type: TEACH_METHOD_LIVE gives tb_zhibo,
                    // TEACH_METHOD_MEET gives yiduiyi, and any other lookup result falls back to
                    // tb_mianshou.
                    CourseTypeEnum type = CourseTypeEnum.getTypeEnumByName(scheduleBean.getType());
                    tvZbIcon.setBackgroundResource(type == CourseTypeEnum.TEACH_METHOD_LIVE ? R.mipmap.tb_zhibo :
                            (type == CourseTypeEnum.TEACH_METHOD_MEET ? R.mipmap.yiduiyi : R.mipmap.tb_mianshou));
                    // The avatar URL is built by CommonUtil.getImageUrl, head_big shows while
                    // loading, and the image is cropped to a circle.
                    GlideApp.with(mContext).load(CommonUtil.getImageUrl(scheduleBean.getTeacherPic())).placeholder(R.mipmap.head_big).fitCenter()
                            .transform(new GlideCircleTransform()).into(ivTeacherIcon);
                    TextViewUtils.setText(tv_teacher_name, "主讲教师：" + scheduleBean.getTeacherName());

                    // inBetween returns -1 before the start, 1 after the end and 0 in between;
                    // both bounds are first parsed by DateUtil.getGlobalDateByByTime.
                    int status = inBetween(DateUtil.getGlobalDateByByTime(scheduleBean.getStartTime()), DateUtil.getGlobalDateByByTime(scheduleBean.getEndTime()));
                    String yd_state = "";
                    int color = 0;
                    if (status == -1) {//未开始
                        color = mContext.getResources().getColor(R.color.timetable_item_text_color);
                        yd_state = "未开始";
                    } else if (status == 1) {//已结束
                        color = mContext.getResources().getColor(R.color.timetable_item_text_color);
                        yd_state = "已结束";
                    } else if (status == 0) {//上课中
                        color = mContext.getResources().getColor(R.color.blue);
                        // While a class is running, live and meet types read "直播中" and
                        // face-to-face reads "上课中". Any other type leaves the label empty, so the
                        // status view is hidden below.
                        if (type == CourseTypeEnum.TEACH_METHOD_LIVE || type == CourseTypeEnum.TEACH_METHOD_MEET) {
                            yd_state = "直播中";
                        } else if (type == CourseTypeEnum.TEACH_METHOD_FACE) {
                            yd_state = "上课中";
                        }
                    }

                    // An empty label hides the status view instead of showing blank text.
                    if (CheckUtil.isNotEmpty(yd_state)) {
                        tvState.setVisibility(View.VISIBLE);
                        TextViewUtils.setText(tvState, yd_state);
                    } else {
                        tvState.setVisibility(View.GONE);
                    }

                }
                break;
        }
    }

    /***
     * 判断当前时间 与 课表中的排课时间   大小
     *-1在开始之前 1.结束之后 0中间
     * @param begin
     * @param end
     * @return
     */
    private int inBetween(Date begin, Date end) {
        // The comparison is on epoch milliseconds and both bounds are inclusive. For a 09:00–10:00
        // course, now = 10:00 exactly still returns 0, and 10:00:01 returns 1.
        Calendar nowCal = Calendar.getInstance();
        Calendar beginCal = Calendar.getInstance();
        beginCal.setTime(begin);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(end);
        if (nowCal.getTimeInMillis() < beginCal.getTimeInMillis()) {
            return -1;
        }
        if (nowCal.getTimeInMillis() > endCal.getTimeInMillis()) {
            return 1;
        }
        return 0;
    }

}
