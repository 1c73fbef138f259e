/*
 * Binds a course's chapter and lecture list as an expandable list of chapter headers and the
 * lecture rows under them. Chapter headers get a two-digit running number and an arrow that
 * follows their expanded state. Lecture rows show a type icon, a study or pass status when the
 * course is bought, a free or trial tag, and the video length. Tapping a lecture posts a click
 * event carrying its chapter from videoList. A more button opens a dialog for after-class practice
 * or homework when either is available. getUnFinishVideo finds where the learner should resume.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.playback.util.DisplayUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseExerciseBean;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.dialog.ChoseMoreDialog;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.event.VideoItemCourseClickEvent;
import com.dravadex.yunduoketang.view.fragment.tkTwo.help.YdTk2VideoOrLiveToTkHttpHelp;
import com.dravadex.yunduoketang.view.typeEnum.VideoFileTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//章节课时adapter
public class MeetVideoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Row type values that the list items report through getItemType; the constructor maps each to
     * its layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LECTURE = 1;

    /**
     * Only 1 turns on the study-status column and the trial tag; any other value hides both.
     */
    private final int buyFlag;

    private MeetCourseDetailBaseActivity activity;

    /**
     * Chapters looked up by a lecture's parentPosition when a lecture row is tapped, so that index
     * must match this list's order.
     */
    List<VideoCourseBean> videoList;
    /**
     * Arrow shown on an expanded chapter; hide is the arrow for a collapsed or empty chapter.
     */
    private Drawable show;
    private Drawable hide;

    /**
     * Created lazily by getIProgressDialog together with mHandler and reused on later calls.
     */
    private ProgressDialog mLoadDialog;

    private Handler mHandler;

    /**
     * When true, chapter titles lose everything up to the first full-width colon before display.
     */
    private boolean isNeedHideChapterName;

    /**
     * Shows the shared progress dialog through the main-thread handler and dismisses it 500 ms
     * later, giving a short loading hint while a chapter expands.
     */
    public void getIProgressDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = new ProgressDialog(activity);
        }

        if (mHandler == null) {
            mHandler = new Handler();
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadDialog.show();
            }
        });

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoadDialog.dismiss();
            }
        }, 500);
    }

    public MeetVideoAdapter(MeetCourseDetailBaseActivity activity, int buyFlag, List<MultiItemEntity> data, List<VideoCourseBean> videoList, boolean isNeedHideChapterName) {
        super(data);
        //这几组对应 以上几组的type值
        addItemType(TYPE_LEVEL_0, R.layout.item_video_expandable_lv0);
        addItemType(TYPE_LECTURE, R.layout.item_video_expandable_lv1);

        this.activity = activity;
        this.videoList = videoList;
        this.buyFlag = buyFlag;
        // setCompoundDrawables draws nothing for a drawable without bounds, so both arrows get
        // bounds from their minimum size here.
        show = activity.getResources().getDrawable(R.mipmap.xigrig_up);
        hide = activity.getResources().getDrawable(R.mipmap.xigrig_down);
        show.setBounds(0, 0, show.getMinimumWidth(), show.getMinimumHeight());
        hide.setBounds(0, 0, hide.getMinimumWidth(), hide.getMinimumHeight());
        this.isNeedHideChapterName = isNeedHideChapterName;
    }

    //获取第一条没看完视频
    public Object[] getUnFinishVideo() {
        // Returns null for a missing or empty chapter list; otherwise the result is a two-element
        // array of chapter and lecture.
        if (CheckUtil.isEmpty(videoList)) {
            return null;
        }

        Object[] videoArr = null;
        VideoCourseBean firstVideoCourse = null;
        GartaroLecture firstUnVideo = null;

        for (int i = 0; i < videoList.size(); i++) {
            VideoCourseBean videoCourse = videoList.get(i);
            // Walks the chapters and lectures in list order and stops at the first lecture whose
            // status is not 3 (finished).
            for (int k = 0; k < videoCourse.getLectures().size(); k++) {
                GartaroLecture video = videoCourse.getLectures().get(k);

                VideoFileTypeEnum videoType = VideoFileTypeEnum.getTypeEnumByName(video.getFileType());
                // Keeps the first lecture of the whole list as the fallback result when every
                // lecture turns out to be finished.
                if (CheckUtil.isEmpty(firstVideoCourse)) {
                    firstVideoCourse = videoCourse;
                    firstUnVideo = video;
                }

                // Marks a passed test as finished on the bean itself, so the change stays on the
                // shared object and also affects later row binding.
                if (VideoFileTypeEnum.FILE_TYPE_TEST == videoType && video.getPassFlag() == 1) {
                    video.setStudyStatus(3);
                }

                if (video.getStudyStatus() != 3) {
                    videoArr = new Object[]{videoCourse, video};
                    return videoArr;
                }
            }
        }

        // Reached only when every lecture is finished, and the result is then the first chapter
        // with its first lecture. If no chapter has a lecture, both elements are null.
        if (CheckUtil.isNotEmpty(videoList)) {
            videoArr = new Object[]{firstVideoCourse, firstUnVideo};
        }

        return videoArr;

    }

    @Override
    protected void convert(BaseViewHolder holder, final MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final TextView item_course_type_name = holder.getView(R.id.item_course_type_name);
                //获取current  统计在第几章（值从1开始)
                final VideoCourseBean current = (VideoCourseBean) item;

                // Counts chapter headers in the adapter's current data up to the one bound here,
                // so the number follows display order (1 for the first header). For example, the
                // third header gives "03".
                List<MultiItemEntity> data = getData();
                int chapterIndex = 0;
                for (MultiItemEntity multiItemEntity : data) {
                    if (!(multiItemEntity instanceof VideoCourseBean)) continue;
                    VideoCourseBean bean= (VideoCourseBean) multiItemEntity;
                    if (bean.getItemType() != TYPE_LEVEL_0) {
                        continue;
                    }

                    chapterIndex++;
                    if (bean.getId() == current.getId()) {
                        break;
                    }
                }

                // Two spaces separate number and title. For "03  Intro", lastIndexOf(" ") is 3, so
                // the grey 12dp span covers indices 0 to 3, the number and one space.
                String itemName = String.format("%02d", chapterIndex) + "  " + modifyChapterName(current.getChapterName());

                SpannableString spannableString = new SpannableString(itemName);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(mContext, 12)), 0, itemName.lastIndexOf(" "), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, itemName.lastIndexOf(" "), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                item_course_type_name.setText(spannableString);
                //添加箭头
                item_course_type_name.setCompoundDrawables(null, null, current.hasSubItem() ? current.isExpanded() ? show : hide : hide, null);
                holder.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (current.hasSubItem()) {
                                // Uses the holder's adapter position at click time, because
                                // positions shift as other chapters expand or collapse.
                                final int pos = holder.getAdapterPosition();
                                if (current.isExpanded()) {
                                    collapse(pos, false);
                                } else {
                                    getIProgressDialog();
                                    expand(pos, false);
                                }
                            } else {
                                //判断点击的是当前组
                                current.setExpanded(!current.isExpanded());
                                Drawable draw = hide;
                                if (current.isExpanded()) {
                                    draw = show;
                                }
                                item_course_type_name.setCompoundDrawables(null, null, draw, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case TYPE_LECTURE:
                ImageView img_video_type = (ImageView) holder.getView(R.id.img_video_type);
                TextView tv_name = holder.getView(R.id.tv_name);
                final TextView tv_percent = (TextView) holder.getView(R.id.tv_percent);
                TextView detail_live_item_time = holder.getView(R.id.detail_live_item_time);

                final TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                final View view_footer_space = holder.getView(R.id.view_footer_space);

                final GartaroLecture lecture = (GartaroLecture) item;
                // Maps the lecture's file type name to an enum that picks the icon; fileTypeId
                // stays 0 for any type not listed below.
                VideoFileTypeEnum fileTypeEnum = VideoFileTypeEnum.getTypeEnumByName(lecture.getFileType());
                int fileTypeId = 0;
                switch (fileTypeEnum) {
                    case FILE_TYPE_VIDEO: //视频
                        fileTypeId = R.mipmap.video_icon;
                        break;
                    case FILE_TYPE_AUDIO: //音频
                        fileTypeId = R.mipmap.music_icon;
                        break;
                    case FILE_TYPE_DOC: //doc
                        fileTypeId = R.mipmap.file_icon;
                        break;
                    case FILE_TYPE_PPT: //PPT
                        fileTypeId = R.mipmap.pdf_icon;
                        break;
                    case FILE_TYPE_FLASH: //flash
                        fileTypeId = R.mipmap.flash_icon;
                        break;
                    case FILE_TYPE_TEST: //test
                        fileTypeId = R.mipmap.test_icon;
                        break;

                }
                img_video_type.setImageResource(fileTypeId);

                String strLearnStr = "未学习";
                if (buyFlag == 1) {
                    // A lecture that is playing shows as playing, whatever its stored study
                    // status.
                    if (lecture.isPlaying()) {
                        strLearnStr = "播放中";
                    } else {
                        //学习状态 2：已学习，3：已学完
                        switch (lecture.getStudyStatus()) {
                            case 3:
                                strLearnStr = "已学完";
                                break;
                            case 2:
                                float learnPercent = 0;
                                // Only video lectures show a percentage, clamped to 100. For
                                // example, "85.5" gives "已学习85.5%" and "150" gives "已学习100.0%".
                                // Unparseable text leaves 0, giving "已学习0.0%".
                                if ("video".equalsIgnoreCase(lecture.getFileType())) {
                                    String strPercent = lecture.getVideoLeanPercent();
                                    try {
                                        learnPercent = Float.parseFloat(strPercent);
                                        if (learnPercent > 100) {
                                            learnPercent = 100;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    strLearnStr = "已学习" + learnPercent + "%";
                                } else {
                                    strLearnStr = "已学习";
                                }
                                break;
                            case 1:
                            case 0:
                                strLearnStr = "未学习";
                                break;
                        }
                    }

                    //测试类型显示是否通过
                    if (fileTypeEnum == VideoFileTypeEnum.FILE_TYPE_TEST) {
                        String passFlag = lecture.getPassFlag() + "";
                        if (!TextUtils.isEmpty(passFlag) && lecture.getPassFlag() == 1) {
                            strLearnStr = "通过";
                        } else {
                            strLearnStr = "未通过";
                        }
                    }

                    tv_percent.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(tv_percent, strLearnStr);
                } else { //课程未购买
                    tv_percent.setVisibility(View.GONE);
                }

                // 0 and unknown values hide the tag. Free (1) always shows in blue, and trial (2)
                // shows in red only when the course is bought.
                switch (lecture.getFreeFlag()) { //1：免费，2：试听
                    case 0:
                    default:
                        tv_price.setVisibility(View.GONE);
                        break;
                    case 1:
                        tv_price.setVisibility(View.VISIBLE);
                        tv_price.setText("免费");
                        tv_price.setTextColor(CommonUtil.getColor(R.color.blue));
                        break;
                    case 2:
                        tv_price.setVisibility(buyFlag == 1 ? View.VISIBLE : View.GONE);
                        tv_price.setText("试听");
                        tv_price.setTextColor(CommonUtil.getColor(R.color.red));
                        break;
                }

                tv_name.setText(lecture.getLectureName());
                tv_name.setTextColor(activity.getResources().getColor(R.color.black));

                //针对视频显示时间
                if ("video".equalsIgnoreCase(lecture.getFileType())) {
                    detail_live_item_time.setVisibility(View.VISIBLE);
                    detail_live_item_time.setText(lecture.getVideoTime());
                } else {
                    detail_live_item_time.setVisibility(View.GONE);
                }

                // The bottom spacer depends on a per-lecture flag set on the bean, not on the
                // row's position.
                view_footer_space.setVisibility(lecture.isShowBottomLine() ? View.VISIBLE : View.GONE);

                holder.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int parentPosition = lecture.getParentPosition(); //从parentPosition中获取
                        final VideoCourseBean videoCourse = videoList.get(parentPosition);
                        // The event carries type 1, the lecture's chapter and the lecture itself
                        // for whoever handles lecture clicks.
                        EventBus.getDefault().post(new VideoItemCourseClickEvent(1, videoCourse, lecture));
                    }
                });
                //课程材料（练习或者作业)
                showMaterial(holder.getView(R.id.yd_img_more), lecture);
                break;
        }
    }

    /**
     * If there is no full-width colon, indexOf gives -1 and substring(0) returns the whole name.
     * For example, "第一章：Intro" becomes "Intro".
     */
    private String modifyChapterName(String chapterName) {
        if (!isNeedHideChapterName) {
            return chapterName;
        }
        int indexOf = chapterName.indexOf("：");
        String substring = chapterName.substring(indexOf + 1, chapterName.length());

        return substring;
    }

    private void showMaterial(View view, GartaroLecture lecture) {
        boolean haveHomeWork = lecture.getHasHomework() == 1 ? true : false;
        //课程没有题目
        boolean noTopic = lecture.getHasCourseExercise() == 0;
        //题库不授权
        boolean noQuestionBank = Setting.getInstance().getUseQuestionBank() != 1;
        // The button shows when there is homework, or when the lecture has exercises and the
        // question bank is enabled. For example, no homework with exercises but the bank disabled
        // hides it.
        int isShow = (haveHomeWork || !(noTopic || noQuestionBank)) ? 1 : 0;
        view.setVisibility(1 == isShow ? View.VISIBLE : View.GONE);
        if (isShow != 0) {
            // The listener is set only when the button is visible; the booleans it captures are
            // the ones computed for this bind.
            view.setOnClickListener(v -> {
                choseDialog(lecture, haveHomeWork, noTopic, noQuestionBank);
            });
        }
    }

    private void choseDialog(GartaroLecture item, boolean haveHomeWork, boolean noTopic, boolean noQuestionBank) {
        ChoseMoreDialog dialog = null;
        ChoseMoreDialog.OnItemClickListener listener = new ChoseMoreDialog.OnItemClickListener() {
            @Override
            public void onClick(ChoseMoreDialog dialog, int viewId) {
                switch (viewId) {
                    //课后练习
                    case R.id.userInfo_chose_exam_btn:
                        // Practice opens only when the lecture carries a course exercise bean. The
                        // helper call returns an id, and the resource type picks chapter or paper
                        // exercise mode.
                        if (CheckUtil.isNotEmpty(item.getCourseExercise())) {
                            CourseExerciseBean bean = item.getCourseExercise();
                            YdTk2VideoOrLiveToTkHttpHelp.getCourseAfterClassPractise(item, new YdTk2VideoOrLiveToTkHttpHelp.GartaRoVideoHttpHelpCoursePractiseSuccess() {
                                @Override
                                public void successData(long id) {
                                    if ("CHAPTER".equals(bean.getTikuResourceType())) {
                                        ModeController.startInClassToYdTk2TopicActivity(mContext, YdTk2ExerciseTypeEnum.AFTER_PRACTICE_CHAPTER_EXERCISE, id);
                                    } else {
                                        ModeController.startInClassToYdTk2TopicActivity(mContext, YdTk2ExerciseTypeEnum.AFTER_PRACTICE_PAPER_EXERCISE, id);
                                    }
                                }
                            });
                        }
                        break;
                    case R.id.userInfo_chose_homework_btn:
                        // Passes the homework id and the activity's class type id as strings to
                        // the presenter's homework page.
                        activity.getPresenter().toHomeWorkPage(item.getHomeworkType(), String.valueOf(item.getHomeworkId()), String.valueOf(activity.getClassTypeId()));
                        break;
                    default:
                        break;
                }
            }
        };
        dialog = new ChoseMoreDialog(activity, listener);
        dialog.setItem4Text("课后练习");
        dialog.setItem3Text("查看作业");
        //默认显示全部item
        dialog.showAllItem();
        //先逐条隐藏item 再显示自己需要的
        dialog.hideItem1();
        dialog.hideItem2();
        if (!haveHomeWork) {
            dialog.hideItem3();
        }
        //没有题目或题库未授权时隐藏课后练习
        if (noTopic || noQuestionBank) {
            dialog.hideItem4();
        }
        dialog.show();
    }

}
