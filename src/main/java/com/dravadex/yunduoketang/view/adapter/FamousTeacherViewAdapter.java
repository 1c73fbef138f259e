/*
 * Binds teacher cards on a course detail screen in two modes chosen by isMeet. The meeting mode
 * shows lesson counts and a booking button; the plain mode shows course and student counts. A
 * fixed-height mode caps how many cards the list reports. Tapping a card asks the hosting activity
 * for its current course detail and opens the teacher's detail screen only when the conditions in
 * the click handler hold.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.MeetTeacherBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;

import java.util.List;

/**
 * 大师团队adapter
 */
public class FamousTeacherViewAdapter extends BaseQuickAdapter<MeetTeacherBean, BaseViewHolder> {
    private boolean isFixation;   //是否定高，最多显示 MAX_CAN_SEE_NUMBER 个
    private boolean isMeet;   //是否是见面课程
    private int MAX_CAN_SEE_NUMBER = 8; //最多可见的数量
    /**
     * Screen type code; convert sets the booking button's text and enabled state only when it is
     * 1000 or 1001.
     */
    private int mType;
    MeetCourseDetailBaseActivity baseActivity;

    public FamousTeacherViewAdapter(MeetCourseDetailBaseActivity baseActivity, int type, boolean isMeet) {
        super(R.layout.gartaro_detail_teacher_item, null);
        this.isMeet = isMeet;
        mType = type;
        this.baseActivity = baseActivity;
    }

    /**
     * Leaves isMeet false and mType 0, so rows bind in plain mode unless setMeet is called.
     */
    public FamousTeacherViewAdapter(MeetCourseDetailBaseActivity baseActivity, List<MeetTeacherBean> list) {
        super(R.layout.gartaro_detail_teacher_item, list);
        this.baseActivity = baseActivity;
    }

    public FamousTeacherViewAdapter(MeetCourseDetailBaseActivity baseActivity, List<MeetTeacherBean> list, boolean isMeet) {
        super(R.layout.gartaro_detail_teacher_item, list);
        this.isMeet = isMeet;
        this.baseActivity = baseActivity;
    }


    public int getmType() {
        return mType;
    }

    public void setmType(int type) {
        mType = type;
    }

    public void setFixation(boolean fixation) {
        isFixation = fixation;
    }


    public void setMeet(boolean meet) {
        isMeet = meet;
    }


    public int getMAX_CAN_SEE_NUMBER() {
        return MAX_CAN_SEE_NUMBER;
    }

    public void setMAX_CAN_SEE_NUMBER(int MAX_CAN_SEE_NUMBER) {
        this.MAX_CAN_SEE_NUMBER = MAX_CAN_SEE_NUMBER;
    }

    /**
     * With fixation on, 12 teachers and a cap of 8 report 8 rows. With 5 teachers, or whenever
     * fixation is off, the base count is used.
     */
    @Override
    public int getItemCount() {
        if (isFixation) {
            if (getData().size() > MAX_CAN_SEE_NUMBER) {
                return MAX_CAN_SEE_NUMBER;
            } else {
                return super.getItemCount();
            }
        } else {
            return super.getItemCount();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MeetTeacherBean item) {
        TextView textView = holder.getView(R.id.yd_detail_teacher_item_txClick);
        if (isMeet) {
            textView.setVisibility(View.VISIBLE);
            holder.setText(R.id.yd_detail_teacher_item_courseNext, "上课次数" + item.getFinishedMeetLesson());
            holder.setText(R.id.yd_detail_teacher_item_courseHour, "可约课时" + item.getCanMeetCount());
            // For any other mType the button is made visible, but its text, enabled state and
            // background are not set here, so a recycled view keeps what it had last.
            if (mType == 1000 || mType == 1001) {
                if (item.getCanMeetCount() > 0) {
                    textView.setText("去约课");
                    textView.setEnabled(true);
                    CommonUtil.setGradientDrawable(textView, R.color.blue);
                } else {
                    textView.setText("已约满");
                    textView.setEnabled(false);
                    CommonUtil.setGradientDrawable(textView, R.color.gray_four);
                }
            }

            // Registers the button as a child view, so the base adapter passes its taps to an
            // item-child click listener; booking is not handled in this class.
            holder.addOnClickListener(R.id.yd_detail_teacher_item_txClick);
        } else {
            textView.setVisibility(View.GONE);
            holder.setText(R.id.yd_detail_teacher_item_courseNext, "开课" + item.getCourseCount());
            holder.setText(R.id.yd_detail_teacher_item_courseHour, "招生" + item.getStuCount());
        }

        GlideApp.with(mContext).load(item.getHeadpicUrl()).error(R.mipmap.head_big2).into((ImageView) holder.getView(R.id.yd_detail_teacher_item_rImage));
        holder.setText(R.id.yd_detail_teacher_item_teacherName, item.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course is read from the activity at tap time, so a detail loaded after
                // binding still counts. Tapping a non-famous teacher, a card with no course
                // loaded, or a card on an agent course does nothing.
                CourseBean bean = baseActivity.getmCourseDetail();
                if (item.isFamousTeacher() && CheckUtil.isNotEmpty(bean) && !bean.isAgentCourseFlag()) {
                    ModeController.startFamousTeacherDetailActivity(mContext, item.getId());
                }
            }
        });
    }
}
