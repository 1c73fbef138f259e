/*
 * Renders LiveFace lessons as rows for a course detail activity and routes their taps. A row tap
 * passes placeholder, deletion, tab and playback checks before it reaches
 * fragment.detectionPerfect. Each bind also builds a ChoseMoreDialog for the row's more button,
 * with material, cancel, homework and practice actions. The tab value set through setTabType is
 * shared by binding, the click listener and isForbidWatchPlayBack, so it should be set before rows
 * are bound. The cancel action stores its CancelMeetHourPopup in a field; the popup's confirmation
 * reaches the activity presenter through cancelViewClickListener, and dismissPopup closes it.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.dialog.ChoseMoreDialog;
import com.dravadex.yunduoketang.view.dialog.MaterialDialog;
import com.dravadex.yunduoketang.view.fragment.course.MeetLiveFragment;
import com.dravadex.yunduoketang.view.fragment.tkTwo.help.YdTk2VideoOrLiveToTkHttpHelp;
import com.dravadex.yunduoketang.view.popup.CancelMeetHourPopup;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Binds meet lesson rows, where tabType TAB_LIVE, TAB_FACE and TAB_RECORDLIST switch the free
 * badge, tap handling, address line and cancel styling.
 */
public class MeetLiveAdapter extends BaseQuickAdapter<LiveFace, BaseViewHolder> {
    /**
     * Tab these rows belong to, compared with the MeetLiveFragment constants. It is read at bind
     * time and again at tap time, so rows already on screen keep their old styling until they are
     * rebound.
     */
    int tabType;
    /**
     * Most recent cancel popup. It is null until the first cancel action and is replaced by each
     * later one, so dismissPopup reaches only the latest popup.
     */
    CancelMeetHourPopup cancelMeetHourPopup;

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    private MeetCourseDetailBaseActivity activity;

    /**
     * Starts with an empty list. The fragment is captured only by the item click listener, which
     * hands qualifying rows to fragment.detectionPerfect together with the activity.
     */
    public MeetLiveAdapter(MeetCourseDetailBaseActivity activity, MeetLiveFragment fragment) {
        super(R.layout.item_meet_recordlist, new ArrayList<>());
        this.activity = activity;
        setOnItemClickListener((adapter, view, position) -> {
            LiveFace item = (LiveFace) adapter.getItem(position);
            // Placeholder rows, deleted lessons and every row on tab TAB_FACE ignore taps.
            if(item.isMeetIsEmpty() || item.getDelFlag() == 1 || tabType == MeetLiveFragment.TAB_FACE) {
                return;
            }
            // A blocked row gets one of two toasts: flag 1 selects play_back_forbid, and any other
            // nonzero flag selects play_back_forbid_check.
            if (isForbidWatchPlayBack(item)) {
                if (item.getWatchPlaybackFlag() == 1) {
                    YDToastUtil.showToast(YunApplation.context,R.string.play_back_forbid);
                } else {
                    YDToastUtil.showToast(YunApplation.context,R.string.play_back_forbid_check);
                }
                return;
            }
            fragment.detectionPerfect(item,activity);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveFace item) {
        // The item is flagged as a meet record on every bind, true only when the tab is
        // TAB_RECORDLIST.
        item.setMeet(tabType == MeetLiveFragment.TAB_RECORDLIST);
        View inflate = helper.getView(R.id.img_cancel);
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvTime = helper.getView(R.id.detail_live_item_time);
        TextView tvName = helper.getView(R.id.detail_live_item_name);
        TextView tvFree = helper.getView(R.id.tv_live_free);
        tvName.setText(item.getLessonName());

        String teacher = item.getTeacherName();
        // Longer names are cut to five characters, so a seven-character name keeps its first five
        // and gains "..." at the end.
        if (teacher.length() > 5) {
            teacher = teacher.substring(0, 5) + "...";
        }
        // Start and end times are built from the lesson date plus each time string, then printed
        // as yyyy-MM-dd HH:mm, giving text such as "start-end | teacher".
        Date startDate = DateUtil.getGlobalTime(item.getLessonDate() + " " + item.getLessonTimeStart());
        Date endDate = DateUtil.getGlobalTime(item.getLessonDate() + " " + item.getLessonTimeEnd());
        StringBuffer stringBuffer = new StringBuffer();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        stringBuffer.append(dateFormat.format(startDate)).append("-").append(dateFormat.format(endDate));
        tvTime.setText(stringBuffer.append(" | " + teacher).toString());
        // Rows are recycled, so the free badge is reset here and shown again only for free lessons
        // on tab TAB_LIVE.
        tvFree.setVisibility(View.INVISIBLE);//免费标识
        if(!item.isMeetIsEmpty()) {
            // Only deleted lessons on TAB_RECORDLIST get the grey name and the cancel image. Every
            // other row has its colour and image reset, which recycled views need.
            if (item.getDelFlag() == 1 && tabType == MeetLiveFragment.TAB_RECORDLIST) {
                tvName.setTextColor(activity.getResources().getColor(R.color.gray_four));
                inflate.setVisibility(View.VISIBLE);
            } else {
                tvName.setTextColor(activity.getResources().getColor(R.color.black));
                inflate.setVisibility(View.GONE);
            }
            if (tabType == MeetLiveFragment.TAB_LIVE) {
                if (item.getFreeFlag() == 1) {//1:免费
                    tvFree.setVisibility(View.VISIBLE);
                }
            }
        } else {
            tvName.setTextColor(activity.getResources().getColor(R.color.black));
            inflate.setVisibility(View.GONE);
        }
        if (tabType == MeetLiveFragment.TAB_FACE && CheckUtil.isNotEmpty(item.getRemark())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText("地址：" + item.getRemark());
        } else {
            tvAddress.setVisibility(View.GONE);
        }

        // This runs after the colour branches, so a row with blocked playback ends up grey
        // whatever colour was set above.
        if (isForbidWatchPlayBack(item)) {
            tvName.setTextColor(activity.getResources().getColor(R.color.gray_four));
        }
        showMaterial(helper, item);
    }

    /**
     * Builds a new dialog on each bind and hides the items whose conditions fail. The more button
     * is shown only if at least one item remains, and it opens this row's dialog.
     */
    private void showMaterial(BaseViewHolder helper, LiveFace item) {
        LinearLayout img_more = (LinearLayout) helper.getView(R.id.li_yd_img_more);
        TextView tvFree = helper.getView(R.id.tv_live_free);
        boolean showMaterial = false;
        // Any exception while reading the course detail's buy flag is swallowed and leaves the
        // materials item hidden.
        try {
            showMaterial = item.getMaterialFlag() == 1 && activity.getmCourseDetail().getBuyFlag() == 1;//资料是否显示
        } catch (Exception e) {

        }
        boolean showCancel = item.getCancelCourseFlag()==1;//是否显示取消约课

        boolean showHomeWork = item.getHasHomework()==1;//是否显示作业
        boolean forbidWatchPlayBack = isForbidWatchPlayBack(item);//是否禁止回放
        boolean showAfterPractise = item.getHasCourseExercise() != 0;//是否有课后练习
        boolean showYdzhtkt = Setting.getInstance().getUseQuestionBank() == 1;//是否使用题库

        ChoseMoreDialog dialog = new ChoseMoreDialog(activity, new ChoseMoreDialog.OnItemClickListener() {
            @Override
            public void onClick(ChoseMoreDialog dialog, int id) {
                switch (id) {
                    case R.id.userInfo_take_photo_btn://查看资料
                        // Uses the playback state captured at bind time, so materials are refused
                        // for rows whose playback is forbidden.
                        if (forbidWatchPlayBack) {
                            YDToastUtil.showToast(YunApplation.context,R.string.play_back_forbid_material);
                            return;
                        }
                        MaterialDialog materialDialog = MaterialDialog.newInstance(item.getLessonId(), activity.getClassTypeId());
                        materialDialog.showDialog(activity.getSupportFragmentManager());
                        break;
                    case R.id.userInfo_chose_picture_btn://取消约课
                        cancelMeetHourPopup = new CancelMeetHourPopup(activity, cancelViewClickListener);
                        Date sDate = null;
                        // A parse failure is swallowed and leaves sDate null before it reaches
                        // getWeekOfYMD.
                        try {
                            sDate = DateUtil.FORMATOR_HM.parse(item.getLessonDate() + " " + item.getLessonTimeStart());
                        } catch (Exception e) {
                        }
                        String weekOfYMD = DateUtil.getWeekOfYMD(sDate);
                        // The popup text joins teacher, date, weekday and start time with no
                        // separators, then adds a Beijing time marker.
                        StringBuffer lessonInfo = new StringBuffer(item.getTeacherName()).append(item.getLessonDate()).append(weekOfYMD).append(item.getLessonTimeStart()).append("(北京时间)");
                        // The lesson id string is converted with Long.parseLong, so it must hold a
                        // numeric id or the call throws.
                        cancelMeetHourPopup.showPopupWindow(Long.parseLong(item.getLessonId()), lessonInfo.toString());

                        break;
                    case R.id.userInfo_chose_homework_btn://查看作业
                        activity.getPresenter().toHomeWorkPage(item.getHomeworkType(), String.valueOf(item.getHomeworkId()), String.valueOf(activity.getClassTypeId()));
                        break;
                    case R.id.userInfo_chose_exam_btn://课后练习
                        // Requests the after-class practice, and the successData callback opens
                        // the exercise screen with the course id it receives.
                        YdTk2VideoOrLiveToTkHttpHelp.getLiveAfterClassPractise(item, new YdTk2VideoOrLiveToTkHttpHelp.GartaRoVideoHttpHelpCoursePractiseSuccess() {
                            @Override
                            public void successData(long courseId) {
                                ModeController.startInClassToYdTk2TopicActivity(mContext,YdTk2ExerciseTypeEnum.AFTER_PRACTICE_CHAPTER_EXERCISE,courseId);
                            }
                        });
                        break;

                }
            }
        });
        dialog.setItem1Text("查看资料");
        dialog.setItem2Text("取消约课");
        dialog.setItem3Text("查看作业");
        dialog.setItem4Text("课后练习");
        dialog.showAllItem();
        if (!showMaterial) {
            dialog.hideItem1();
        }
        if (!showCancel) {
            dialog.hideItem2();
        }
        if (!showHomeWork) {
            dialog.hideItem3();
        }

        // Practice is offered only when the lesson has an exercise and the question bank setting
        // equals 1.
        if (!showAfterPractise || !showYdzhtkt){
            dialog.hideItem4();
        }
        boolean isMore = true;
        // These are the same four conditions as the hide calls, so the more button disappears only
        // when every item is hidden.
        if (!showMaterial && !showCancel && !showHomeWork && (!showAfterPractise || !showYdzhtkt)){
            isMore = false;
        }

        img_more.setVisibility(isMore?View.VISIBLE:View.GONE);
        img_more.setOnClickListener(v -> dialog.show());
    }

    /**
     * 取消约课/退课回调
     */
    protected CancelMeetHourPopup.CancelMeetHourClickListener cancelViewClickListener = new CancelMeetHourPopup.CancelMeetHourClickListener() {
        @Override
        public void onCancelMeetHourClickListener(long lessonId, String LessonInfo) {
            // The cancellation is forwarded only when both the activity and its presenter pass
            // CheckUtil.isNotEmpty.
            if (CheckUtil.isNotEmpty(activity) && CheckUtil.isNotEmpty(activity.getPresenter())) {
                activity.getPresenter().cancleMeetHour(lessonId, LessonInfo);
            }
        }
    };

    /**
     * Does nothing when no cancel popup has been created or when the latest one is not showing.
     */
    public void dismissPopup() {
        if (null != cancelMeetHourPopup && cancelMeetHourPopup.isShowing()) {
            cancelMeetHourPopup.dismiss();
        }
    }

    private boolean isForbidWatchPlayBack(LiveFace item) {//是否禁止回放
        // Playback is forbidden only for ended lessons (status 2) with a nonzero playback flag,
        // and never on tab TAB_FACE or TAB_RECORDLIST.
        if (item.getWatchPlaybackFlag() != 0 && item.getStatus() == 2 && tabType!=MeetLiveFragment.TAB_FACE && tabType!=MeetLiveFragment.TAB_RECORDLIST) {
            return true;
        }
        return false;
    }
}
