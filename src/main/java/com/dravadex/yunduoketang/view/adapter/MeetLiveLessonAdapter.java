/*
 * Binds MeetLiveLessonBean.DataBean lessons as rows for a module lesson fragment. Each bind sets a
 * root click that skips deleted, TAB_FACE and blocked-playback rows before calling
 * fragment.onLiveClick. It also colours a status badge from the lesson status, shows a free or
 * trial tag unless the course is bought, and builds a more menu dialog. The tab value set through
 * setTabType is shared by binding, clicks and the playback check. doActionPut and doActionShow
 * switch getItemCount between a fixed count and the base count, and both refresh every row.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.widget.LinearLayout;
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
import com.dravadex.yunduoketang.net.response.bean.MeetLiveLessonBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.MyImageSpan;
import com.dravadex.yunduoketang.view.dialog.ChoseMoreDialog;
import com.dravadex.yunduoketang.view.dialog.MaterialDialog;
import com.dravadex.yunduoketang.view.fragment.course.MeetLiveModuleLessonFragment;
import com.dravadex.yunduoketang.view.fragment.tkTwo.help.YdTk2VideoOrLiveToTkHttpHelp;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MeetLiveLessonAdapter extends BaseQuickAdapter<MeetLiveLessonBean.DataBean, BaseViewHolder> {
    /**
     * Tab these rows belong to, compared with the MeetLiveModuleLessonFragment constants and read
     * at bind and tap time.
     */
    int tabType;

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    /**
     * When true, getItemCount reports showCount instead of the base count.
     */
    private boolean ctrlCount = false;
    /**
     * Row count reported while ctrlCount is true.
     */
    private int showCount = 10;
    private MeetLiveModuleLessonFragment fragment;

    /**
     * Uses the caller's list as the adapter data. The fragment supplies click handling, the course
     * detail buy flag, the class type id and the hosting activity.
     */
    public MeetLiveLessonAdapter(MeetLiveModuleLessonFragment fragment, List<MeetLiveLessonBean.DataBean> lessonBeanList) {
        super(R.layout.item_meet_module_expandable_lv1, lessonBeanList);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetLiveLessonBean.DataBean item) {
        item.setMeet(tabType == MeetLiveModuleLessonFragment.TAB_RECORDLIST);
        // The listener is set again on every bind, so it captures the item currently bound to this
        // recycled view.
        helper.getView(R.id.meet_item_root).setOnClickListener(v->{
            // Deleted lessons and every row on tab TAB_FACE ignore taps.
            if(item.getDelFlag() == 1 || tabType == MeetLiveModuleLessonFragment.TAB_FACE) {
                return;
            }
            // Blocked rows toast play_back_forbid for flag 1 and play_back_forbid_check for any
            // other nonzero flag.
            if (isForbidWatchPlayBack(item)) {
                if (item.getWatchPlaybackFlag() == 1) {
                    YDToastUtil.showToast(YunApplation.context,R.string.play_back_forbid);
                } else {
                    YDToastUtil.showToast(YunApplation.context,R.string.play_back_forbid_check);
                }
                return;
            }
            fragment.onLiveClick(item);
        });

        TextView tvAddress = helper.getView(R.id.yd_dir_tv_address);
        SuperButton tvState = helper.getView(R.id.yd_dir_tv_name);
        SuperButton tvPrice = helper.getView(R.id.yd_dir_tv_price);
        TextView tvCourseName = helper.getView(R.id.yd_dir_tv_title);
        TextView tvTime = helper.getView(R.id.yd_dir_tv_time);

        //直播
        if (item.getStatus() == 1) {//直接播放
            // Status 1 colours the badge, time, address and title blue; only the badge label
            // depends on the tab, showing today_course2 on TAB_FACE and live_en elsewhere.
            if(tabType == MeetLiveModuleLessonFragment.TAB_FACE) {
                tvState.setText(R.string.today_course2);
            } else {
                tvState.setText(R.string.live_en);
            }
            tvState.setShapeStrokeColor(CommonUtil.getColor(R.color.blue)).setShapeSolidColor(CommonUtil.getColor(R.color.black_live_course_datail_tv_blue)).setUseShape();
            tvState.setTextColor(CommonUtil.getColor(R.color.blue));
            tvTime.setTextColor(CommonUtil.getColor(R.color.blue));
            tvAddress.setTextColor(CommonUtil.getColor(R.color.blue));
            tvCourseName.setTextColor(CommonUtil.getColor(R.color.blue));
        } else if (item.getStatus() == 0 || item.getStatus() == 3) {//未开始
            // Statuses 0 and 3 share the grey not-started style, with a darker black_2a title.
            tvState.setText(R.string.future_course2);
            tvState.setShapeStrokeColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money)).setShapeSolidColor(CommonUtil.getColor(R.color.select_gray)).setUseShape();
            tvState.setTextColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money));
            tvTime.setTextColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money));
            tvAddress.setTextColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money));
            tvCourseName.setTextColor(CommonUtil.getColor(R.color.black_2a));
        } else if (item.getStatus() == 2) {//已结束
            tvState.setText(R.string.history_course2);
            // Ended lessons default to black_2a and switch badge and title to grey when playback
            // is forbidden. Status values outside 0 to 3 set no colours, so the recycled view
            // keeps whatever colours it already had.
            int textColorResId = R.color.black_2a;
            if(isForbidWatchPlayBack(item)) {
                textColorResId = R.color.grey_course_datail_tv_old_money;
            }
            tvState.setShapeStrokeColor(CommonUtil.getColor(textColorResId)).setShapeSolidColor(CommonUtil.getColor(R.color.select_gray)).setUseShape();
            tvState.setTextColor(CommonUtil.getColor(textColorResId));
            tvTime.setTextColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money));
            tvAddress.setTextColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money));
            tvCourseName.setTextColor(CommonUtil.getColor(textColorResId));
        }
        // This is applied after the status branch, so on tab TAB_RECORDLIST a deleted lesson's
        // badge text is replaced while its colours stay.
        if (item.getDelFlag() == 1 && tabType == MeetLiveModuleLessonFragment.TAB_RECORDLIST) {
            tvState.setText(R.string.cancel_course2);
        }
        tvCourseName.setText(item.getLessonName());
        // A space follows every teacher name, so two teachers give "A B " with a trailing space,
        // and an empty list leaves only " | " after the time.
        String teacher = "";
        for (String teacherName : item.getTeacherNames()) {
            teacher = teacher + teacherName + " ";
        }
        Date startDate = DateUtil.getGlobalTime(item.getLessonDate() + " " + item.getLessonTimeStart());
        Date endDate = DateUtil.getGlobalTime(item.getLessonDate() + " " + item.getLessonTimeEnd());
        StringBuffer stringBuffer = new StringBuffer();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        stringBuffer.append(dateFormat.format(startDate)).append("-").append(dateFormat.format(endDate));
        tvTime.setText(stringBuffer.append(" | " + teacher).toString());
        // Free (1) and trial (2) tags are hidden once the course buy flag equals 1. Any other
        // freeFlag hides the tag regardless of purchase.
        Integer buyFlag = fragment.getmCourseDetail().getBuyFlag();
        int freeFlag = item.getFreeFlag();
        switch (freeFlag) {
            case 1:
                tvPrice.setVisibility(buyFlag == 1 ? View.GONE : View.VISIBLE);
                tvPrice.setText("免费");
                tvPrice.setTextColor(CommonUtil.getColor(R.color.blue));
                tvPrice.setShapeStrokeColor(CommonUtil.getColor(R.color.blue)).setShapeSolidColor(CommonUtil.getColor(R.color.black_live_course_datail_tv_blue)).setUseShape();
                break;
            case 2:
                tvPrice.setVisibility(buyFlag == 1 ? View.GONE : View.VISIBLE);
                tvPrice.setText("试听");
                tvPrice.setTextColor(CommonUtil.getColor(R.color.blue));
                tvPrice.setShapeStrokeColor(CommonUtil.getColor(R.color.blue)).setShapeSolidColor(CommonUtil.getColor(R.color.black_live_course_datail_tv_blue)).setUseShape();
                break;
            default:
                tvPrice.setVisibility(View.GONE);
                break;
        }
        // On TAB_FACE with a remark, the address starts with a space that the image span covers
        // with a location icon. The icon is the selected one for live lessons and the unselected
        // one otherwise.
        if(tabType == MeetLiveModuleLessonFragment.TAB_FACE && CheckUtil.isNotEmpty(item.getRemark())) {
            tvAddress.setVisibility(View.VISIBLE);
            String address = " 地址：" + item.getRemark();
            SpannableString spannableString = new SpannableString(address);
            Drawable img;
            if(item.getStatus() == 1) {
                img = ContextCompat.getDrawable(mContext,R.mipmap.yd_icon_address_select);
            } else {
                img = ContextCompat.getDrawable(mContext,R.mipmap.yd_icon_address_unselect);
            }
            // The drawable needs bounds, here its minimum size, before the span can draw it.
            img.setBounds(0,0,img.getMinimumWidth(),img.getMinimumHeight());
            MyImageSpan imageSpan = new MyImageSpan(img,DynamicDrawableSpan.ALIGN_BOTTOM);
            // The span covers only index 0, the leading space, so the icon sits in front of the
            // address text.
            spannableString.setSpan(imageSpan,0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvAddress.setText(spannableString);
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        showMaterial(helper, item);
    }

    /**
     * Builds this row's dialog on each bind. showCancel is fixed to false, so item 2 is always
     * hidden and its text is never set; the more button appears only when materials, homework or
     * practice remain.
     */
    private void showMaterial(BaseViewHolder helper, MeetLiveLessonBean.DataBean item) {
        LinearLayout img_more = (LinearLayout) helper.getView(R.id.li_yd_img_more);
        boolean showMaterial = false;
        // An exception while reading the buy flag is swallowed and keeps the materials item
        // hidden.
        try {
            showMaterial = item.getMaterialFlag() == 1 && fragment.getmCourseDetail().getBuyFlag() == 1;//资料是否显示
        } catch (Exception e) {

        }
        boolean showCancel = false;

        boolean showHomeWork = item.getHasHomework()==1;//是否显示作业
        boolean forbidWatchPlayBack = isForbidWatchPlayBack(item);//是否禁止回放
        boolean showAfterPractise = item.getHasCourseExercise() != 0;//是否有课后练习
        boolean showYdzhtkt = Setting.getInstance().getUseQuestionBank() == 1;//是否使用题库

        ChoseMoreDialog dialog = new ChoseMoreDialog(fragment.getActivity(), new ChoseMoreDialog.OnItemClickListener() {
            @Override
            public void onClick(ChoseMoreDialog dialog, int id) {
                switch (id) {
                    case R.id.userInfo_take_photo_btn://查看资料
                        if (forbidWatchPlayBack) {
                            YDToastUtil.showToast(YunApplation.context,R.string.play_back_forbid_material);
                            return;
                        }
                        // The numeric lesson id is turned into a string for MaterialDialog, which
                        // is shown on the fragment's manager.
                        MaterialDialog materialDialog = MaterialDialog.newInstance(String.valueOf(item.getLessonId()), fragment.classTypeId);
                        materialDialog.showDialog(fragment.getFragmentManager());
                        break;
                    // The cancel id has no branch of its own and shares the homework branch, which
                    // opens homework through the activity's second presenter.
                    case R.id.userInfo_chose_picture_btn://取消约课
                    case R.id.userInfo_chose_homework_btn://查看作业
                        fragment.getMeetCourseDetailBaseActivity().getPresenter2().toHomeWorkPage(item.getHomeworkType(), String.valueOf(item.getHomeworkId()), String.valueOf(fragment.getMeetCourseDetailBaseActivity().getClassTypeId()));
                        break;
                    case R.id.userInfo_chose_exam_btn://课后练习
                        // Requests the after-class practice; successData then opens the exercise
                        // screen with the course id it receives.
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
        if (!showAfterPractise || !showYdzhtkt) {
            dialog.hideItem4();
        }
        boolean isMore = true;
        // These are the same conditions as the hide calls, so with showCancel false the button
        // hides exactly when materials, homework and practice are all off.
        if (!showMaterial && !showCancel && !showHomeWork && (!showAfterPractise || !showYdzhtkt)){
            isMore = false;
        }
        img_more.setVisibility(isMore?View.VISIBLE:View.GONE);
        img_more.setOnClickListener(v -> dialog.show());
    }

    @Override
    public int getItemCount() {
        if (ctrlCount) {
            return showCount;
        } else {
            return super.getItemCount();
        }
    }

    /**
     * Switches to the fixed showCount rows and rebinds every row.
     */
    public void doActionPut() {
        ctrlCount = true;
        notifyDataSetChanged();
    }

    /**
     * Restores the base count and rebinds every row.
     */
    public void doActionShow() {
        ctrlCount = false;
        notifyDataSetChanged();
    }

    private boolean isForbidWatchPlayBack(MeetLiveLessonBean.DataBean item) {//是否禁止回放
        // Playback is forbidden only for ended lessons (status 2) with a nonzero playback flag,
        // and never on tab TAB_FACE or TAB_RECORDLIST.
        if (item.getWatchPlaybackFlag() != 0 && item.getStatus() == 2 && tabType!=MeetLiveModuleLessonFragment.TAB_FACE && tabType!=MeetLiveModuleLessonFragment.TAB_RECORDLIST) {
            return true;
        }
        return false;
    }
}
