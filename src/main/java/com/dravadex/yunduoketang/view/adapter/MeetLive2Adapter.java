/*
 * Binds lesson or meeting entries to list rows: each bind sets a status badge and colours, a time
 * line with the teacher, a free or trial badge, an optional address with an icon, and a "more"
 * menu. Row clicks and menu actions go to the hosting activity's presenter, to the fragment's
 * detectionPerfect, or to dialogs and popups. The tab value is read both during binding and when a
 * click happens, so labels, click handling and playback rules all follow the current tab. The
 * cancel popup is kept in a field so the host can close it later through dismissPopup.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.MyImageSpan;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.dialog.ChoseMoreDialog;
import com.dravadex.yunduoketang.view.dialog.MaterialDialog;
import com.dravadex.yunduoketang.view.fragment.course.MeetLive2Fragment;
import com.dravadex.yunduoketang.view.fragment.tkTwo.help.YdTk2VideoOrLiveToTkHttpHelp;
import com.dravadex.yunduoketang.view.popup.CancelMeetHourPopup;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Binds each LiveFace to item_meet_2_recordlist. The tab set through setTabType changes labels,
 * clicks and badges: TAB_FACE is the today list, TAB_RECORDLIST the meeting list, and any other
 * value is a plain list where playback rules apply.
 */
public class MeetLive2Adapter extends BaseQuickAdapter<LiveFace, BaseViewHolder> {

    /**
     * Holds the popup made by the most recent cancel action in the menu; each cancel action
     * replaces it, so dismissPopup can only close the latest one.
     */
    CancelMeetHourPopup cancelMeetHourPopup;

    private MeetCourseDetailBaseActivity activity;

    /**
     * Gets the detectionPerfect call when a row click passes every check in the click listener.
     */
    MeetLive2Fragment meetLiveFragment;

    /**
     * Read during binding and again inside click listeners at the moment of the click, so a tab
     * change affects clicks on rows that are already bound.
     */
    int tabType;

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    /**
     * Starts with an empty list; rows appear only after data is supplied through the base adapter.
     */
    public MeetLive2Adapter(MeetCourseDetailBaseActivity context, MeetLive2Fragment meetLiveFragment) {
        super(R.layout.item_meet_2_recordlist, new ArrayList<>());
        this.activity = context;
        this.meetLiveFragment = meetLiveFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveFace item) {
        TextView yd_dir_tv_address = helper.getView(R.id.yd_dir_tv_address);
        SuperButton yd_dir_tv_name = helper.getView(R.id.yd_dir_tv_name);
        SuperButton yd_dir_tv_price = helper.getView(R.id.yd_dir_tv_price);
        TextView yd_dir_tv_title = helper.getView(R.id.yd_dir_tv_title);
        TextView yd_dir_tv_time = helper.getView(R.id.yd_dir_tv_time);
        // Set again on every bind, so the item's meeting flag always matches the current tab
        // rather than the tab it was first shown on.
        item.setMeet(tabType == MeetLive2Fragment.TAB_RECORDLIST);
        // The checks run in order and the first match wins. For example, a cancelled item on
        // TAB_FACE returns at the delFlag check and never reaches the tab check.
        helper.setOnClickListener(R.id.meet_item_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isMeetIsEmpty())//isEmpty 会议数据均为空
                    return;
                if (item.getDelFlag() == 1) {//会议取消
                    return;
                }
                if (tabType == MeetLive2Fragment.TAB_FACE) {//今日课程，不支持点击
                    return;
                }
                if (isForbidWatchPlayBack(item)) {//禁止回放观看
                    // This branch is reached only when the playback flag is nonzero, so flag 1
                    // shows one message and every other nonzero value shows the check message.
                    if (item.getWatchPlaybackFlag() == 1) {
                        YDToastUtil.showToast(YunApplation.context, R.string.play_back_forbid);
                    } else {
                        YDToastUtil.showToast(YunApplation.context, R.string.play_back_forbid_check);
                    }
                } else {//进入会议
                    meetLiveFragment.detectionPerfect(item, activity);
                }
            }
        });

        //课程状态
        if (item.getStatus() == 1) {//已开播
            if (tabType == MeetLive2Fragment.TAB_FACE) {//今日课程
                yd_dir_tv_name.setText(R.string.today_course2);
            } else {
                yd_dir_tv_name.setText(R.string.live_en);
            }
            yd_dir_tv_name.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                    .setShapeSolidColor(CommonUtil.getColor(R.color.black_live_course_datail_tv_blue))
                    .setUseShape();
            yd_dir_tv_name.setTextColor(CommonUtil.getColor(R.color.blue));
            yd_dir_tv_time.setTextColor(CommonUtil.getColor(R.color.blue));
            yd_dir_tv_address.setTextColor(CommonUtil.getColor(R.color.blue));
            yd_dir_tv_title.setTextColor(CommonUtil.getColor(R.color.blue));
        } else {
            // Statuses 0 and 3 share the future label. A status outside 0 to 3 sets no label or
            // colours in this block.
            if (item.getStatus() == 0 || item.getStatus() == 3) {//未开播
                yd_dir_tv_name.setText(R.string.future_course2);
                yd_dir_tv_name.setShapeStrokeColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money)).setShapeSolidColor(CommonUtil.getColor(R.color.select_gray)).setUseShape();
                yd_dir_tv_name.setTextColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money));
                yd_dir_tv_time.setTextColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money));
                yd_dir_tv_address.setTextColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money));
                yd_dir_tv_title.setTextColor(CommonUtil.getColor(R.color.black_2a));
            } else if (item.getStatus() == 2) {//已结束
                // Ended lessons normally use the dark colour. When playback is forbidden, the
                // badge border, badge text and title turn grey so the row looks unavailable.
                int color = R.color.black_2a;
                if (isForbidWatchPlayBack(item)) {//禁止回放，颜色要处理一下
                    color = R.color.grey_course_datail_tv_old_money;
                }
                yd_dir_tv_name.setText(R.string.history_course2);
                yd_dir_tv_name.setShapeStrokeColor(CommonUtil.getColor(color)).setShapeSolidColor(CommonUtil.getColor(R.color.select_gray)).setUseShape();
                yd_dir_tv_name.setTextColor(CommonUtil.getColor(color));
                yd_dir_tv_time.setTextColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money));
                yd_dir_tv_address.setTextColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money));
                yd_dir_tv_title.setTextColor(CommonUtil.getColor(color));
            }
        }
        // This comes after the status block so the cancelled label overrides the status text, but
        // only on tab TAB_RECORDLIST.
        if (item.getDelFlag() == 1 && tabType == MeetLive2Fragment.TAB_RECORDLIST) {
            yd_dir_tv_name.setText(R.string.cancel_course2);
        }

        String teacherName = item.getTeacherName();
        String lessonName = item.getLessonName();
        yd_dir_tv_title.setText(lessonName);

        // The lesson date and start or end time are joined with a space before parsing. The result
        // is printed as "yyyy-MM-dd HH:mm-yyyy-MM-dd HH:mm | teacher", so both ends show the full
        // date.
        Date dateStart = DateUtil.getGlobalTime(item.getLessonDate() + " " + item.getLessonTimeStart());
        Date dateEnd = DateUtil.getGlobalTime(item.getLessonDate() + " " + item.getLessonTimeEnd());
        StringBuffer dateStringBuffer = new StringBuffer();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        dateStringBuffer.append(sdf.format(dateStart)).append("-").append(sdf.format(dateEnd)).append(" | " + teacherName);
        yd_dir_tv_time.setText(dateStringBuffer.toString());

        // A buyFlag of 1 hides the free and trial badges, since the course is already owned. Any
        // freeFlag other than 1 or 2 always hides the badge.
        Integer buyFlag = activity.getmCourseDetail().getBuyFlag();
        switch (item.getFreeFlag()) {
            case 1://免费
                yd_dir_tv_price.setVisibility(buyFlag == 1 ? View.GONE : View.VISIBLE);
                yd_dir_tv_price.setText("免费");
                yd_dir_tv_price.setTextColor(CommonUtil.getColor(R.color.blue));
                yd_dir_tv_price.setShapeStrokeColor(CommonUtil.getColor(R.color.blue)).setShapeSolidColor(CommonUtil.getColor(R.color.black_live_course_datail_tv_blue)).setUseShape();
                break;
            case 2://试听
                yd_dir_tv_price.setVisibility(buyFlag == 1 ? View.GONE : View.VISIBLE);
                yd_dir_tv_price.setText("试听");
                yd_dir_tv_price.setTextColor(CommonUtil.getColor(R.color.blue));
                yd_dir_tv_price.setShapeStrokeColor(CommonUtil.getColor(R.color.blue)).setShapeSolidColor(CommonUtil.getColor(R.color.black_live_course_datail_tv_blue)).setUseShape();
                break;
            default:
                yd_dir_tv_price.setVisibility(View.GONE);
                break;
        }

        //加载课程地址
        if (tabType == MeetLive2Fragment.TAB_FACE && CheckUtil.isNotEmpty(item.getRemark())) {
            yd_dir_tv_address.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(" 地址：" + item.getRemark());
            Drawable drawable;
            if (item.getStatus() == 1) {//正在直播
                drawable = ContextCompat.getDrawable(mContext, R.mipmap.yd_icon_address_select);
            } else {
                drawable = ContextCompat.getDrawable(mContext, R.mipmap.yd_icon_address_unselect);
            }
            // The drawable must have bounds set before it can be drawn inside the span. Its
            // minimum size is used for this.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            spannableString.setSpan(new MyImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM),
                    0, 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            yd_dir_tv_address.setText(spannableString);
        } else {
            yd_dir_tv_address.setVisibility(View.GONE);
        }

        showMaterial(helper, item);
    }

    /**
     * Works out which of the four menu entries apply, builds a fresh menu for this row, and shows
     * the "more" icon only if at least one entry is left visible.
     */
    private void showMaterial(BaseViewHolder helper, LiveFace item) {
        View imgMore = helper.getView(R.id.yd_img_more);
        //是否显示查看资料按钮
        int show_material_flag = item.getMaterialFlag() == 1 && activity.getmCourseDetail().getBuyFlag() == 1 ? 1 : 0;
        //是否显示是否取消课程按钮
        int show_cell_course_flag = item.getCancelCourseFlag() == 1 ? 1 : 0;
        //是否禁止观看回放按钮
        boolean forbidWatchPlayBack = isForbidWatchPlayBack(item);
        //是否显示查看作业按钮
        int show_homework_flag = item.getHasHomework() == 1 ? 1 : 0;
        //是否显示课后练习Exercises
        int hide_exercises_flag = item.getHasCourseExercise() == 0 ? 1 : 0;
        //是否显示题库练习
        int hide_question_bank_flag = Setting.getInstance().getUseQuestionBank() != 1 ? 1 : 0;


        // Maps the pressed entry's view id to its action. Every case returns, so no id falls
        // through to another action.
        ChoseMoreDialog.OnItemClickListener listener = new ChoseMoreDialog.OnItemClickListener() {
            @Override
            public void onClick(ChoseMoreDialog dialog, int resId) {
                switch (resId) {
                    case R.id.userInfo_take_photo_btn:
                        // Forbidden playback also blocks materials, and the toast explains why.
                        if (forbidWatchPlayBack) {//禁止回放观看情况，课程资料不能点击
                            YDToastUtil.showToast(YunApplation.context, R.string.play_back_forbid_material);
                            return;
                        }
                        //课程资料
                        MaterialDialog.newInstance(item.getLessonId(), activity.getClassTypeId()).showDialog(activity.getSupportFragmentManager());
                        return;
                    case R.id.userInfo_chose_exam_btn:
                        //课后练习 跳转到题库
                        YdTk2VideoOrLiveToTkHttpHelp.getLiveAfterClassPractise(item, new YdTk2VideoOrLiveToTkHttpHelp.GartaRoVideoHttpHelpCoursePractiseSuccess() {
                            @Override
                            public void successData(long courseTopicPaperId) {
                                ModeController.startInClassToYdTk2TopicActivity(mContext, YdTk2ExerciseTypeEnum.AFTER_PRACTICE_CHAPTER_EXERCISE, courseTopicPaperId);
                            }
                        });
                        return;
                    case R.id.userInfo_chose_homework_btn:
                        //作业列表
                        activity.getPresenter2().toHomeWorkPage(item.getHomeworkType(), String.valueOf(item.getHomeworkId()), activity.getClassTypeId() + "");
                        return;
                    case R.id.userInfo_chose_picture_btn:
                        //点击取消课程按钮
                        cancelMeetHourPopup = new CancelMeetHourPopup(activity, cancelViewClickListener);
                        Date lessonStarDate = null;
                        try {
                            lessonStarDate = DateUtil.FORMATOR_HM.parse(item.getLessonDate() + " " + item.getLessonTimeStart());
                        } catch (Exception e) {
                        }
                        String week = DateUtil.getWeekOfYMD(lessonStarDate);

                        // The parts are appended with no separators between them: teacher name,
                        // lesson date, weekday text, start time, then the Beijing time suffix.
                        StringBuffer lessonDate = new StringBuffer(item.getTeacherName()).append(item.getLessonDate()).append(week).append(item.getLessonTimeStart()).append("(北京时间)");
                        // The string lesson id is parsed to a long here, and the popup passes it
                        // back to cancelViewClickListener.
                        cancelMeetHourPopup.showPopupWindow(Long.parseLong(item.getLessonId()), lessonDate.toString());
                        return;
                }
            }
        };

        // A new dialog is built on every bind. Only the "more" icon's click lambda keeps a
        // reference to it.
        ChoseMoreDialog choseMoreDialog = new ChoseMoreDialog(activity, listener);
        //设置标题
        choseMoreDialog.setItem1Text("查看资料");
        choseMoreDialog.setItem2Text("取消约课");
        choseMoreDialog.setItem3Text("查看作业");
        choseMoreDialog.setItem4Text("课后练习");

        //判断控件显示
        choseMoreDialog.showAllItem();
        if (show_material_flag == 0) choseMoreDialog.hideItem1();
        if (show_cell_course_flag == 0) choseMoreDialog.hideItem2();
        if (show_homework_flag == 0) choseMoreDialog.hideItem3();
        if (hide_exercises_flag == 1 || hide_question_bank_flag == 1) choseMoreDialog.hideItem4();

        //判断是否显示more图标
        int show_more_flag = show_material_flag == 0 && show_cell_course_flag == 0 && show_homework_flag == 0 && (hide_exercises_flag == 1 || hide_question_bank_flag == 1) ? 0 : 1;

        //展示
        imgMore.setVisibility(show_more_flag == 0 ? View.GONE : View.VISIBLE);

        imgMore.setOnClickListener(v -> choseMoreDialog.show());

    }

    /**
     * Forwards the confirmed cancel to the presenter, but only when both the activity and its
     * presenter pass the not-empty check.
     */
    protected CancelMeetHourPopup.CancelMeetHourClickListener cancelViewClickListener = new CancelMeetHourPopup.CancelMeetHourClickListener() {
        @Override
        public void onCancelMeetHourClickListener(long lessonId, String date) {
            if (CheckUtil.isNotEmpty(activity) && CheckUtil.isNotEmpty(activity.getPresenter2())) {
                activity.getPresenter2().cancleMeetHour(lessonId, date);
            }
        }
    };

    /**
     * Safe to call before any cancel popup exists, because the null check covers a field that is
     * still unset.
     */
    public void dismissPopup() {
        if (cancelMeetHourPopup != null && cancelMeetHourPopup.isShowing()) {
            cancelMeetHourPopup.dismiss();
        }
    }

    /**
     * 是否禁止观看回放
     *
     * @param item 目录项
     * @return true禁止，false可以观看
     */
    private boolean isForbidWatchPlayBack(LiveFace item) {
        // This returns true only for ended lessons (status 2) with a nonzero playback flag, and
        // never on tabs TAB_FACE or TAB_RECORDLIST.
        if (item.getWatchPlaybackFlag() != 0 && item.getStatus() == 2 && (tabType != MeetLive2Fragment.TAB_FACE && tabType != MeetLive2Fragment.TAB_RECORDLIST)) {
            //禁止回放观看，只有已结束的课程要判断，tabType为1001、1002时不用
            return true;
        }
        // Any other case is allowed. For example, an ended lesson on TAB_RECORDLIST returns false
        // even when its playback flag is nonzero.
        return false;
    }

}
