/*
 * Binds a two-level expandable list of course chapters and their lectures for a course detail
 * activity, with one layout per level registered on the multi-item base adapter. Chapter rows
 * toggle expansion with an arrow drawable and show a short loading dialog when expanding. Lecture
 * rows show file type, study progress (only when buyFlag is 1), a free or trial badge, a playing
 * highlight and a duration for videos. Tapping a lecture posts a VideoItemCourseClickEvent on
 * EventBus, looking up its chapter in videoList by the lecture's parent position, so videoList
 * order must match those positions. getUnFinishVideo walks the same videoList to pick a lecture to
 * resume, and a more button opens a dialog for after-class practice or homework.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperButton;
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

/***
 * 视频目录二级列表
 *
 */
public class MeetVideo2Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * datas is the flattened list the base adapter displays, while videoList is the chapter list
     * used for parent lookups and resume scanning. isNeedHideChapterName "0" keeps full chapter
     * names and any other value strips the prefix.
     */
    public MeetVideo2Adapter(Integer corseType,
                             MeetCourseDetailBaseActivity context,
                             List<MultiItemEntity> datas,
                             List<VideoCourseBean> videoList,
                             String isNeedHideChapterName) {
        super(datas);
        addItemType(TYPE_LEVEL_0, R.layout.item_video_2_expandable_lv0);
        addItemType(TYPE_LECTURE, R.layout.item_video_2_expandable_lv1);
        activity = context;
        buyFlag = corseType;
        this.videoList = videoList;
        this.isNeedHideChapterName = isNeedHideChapterName;
        show = activity.getResources().getDrawable(R.mipmap.xigrig_up);
        hide = activity.getResources().getDrawable(R.mipmap.xigrig_down);
        // setCompoundDrawables draws with the bounds already set on each drawable, unlike the
        // WithIntrinsicBounds variant, so without these bounds the arrows would draw at zero size.
        show.setBounds(0, 0, show.getMinimumWidth(), show.getMinimumHeight());
        hide.setBounds(0, 0, hide.getMinimumWidth(), hide.getMinimumHeight());
    }

    /**
     * Posts the dialog show to the handler's next turn and posts the dismiss 500 ms after this
     * call, so the dialog flashes for about half a second. The dialog and handler are created once
     * and reused. new Handler() binds to the calling thread's looper, so this must run on a looper
     * thread, here the main-thread click handler.
     */
    public void getIProgressDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = new ProgressDialog(this.activity);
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


    /**
     * Item types registered in the constructor; each list item's item type must return one of
     * these so convert can cast it to VideoCourseBean or GartaroLecture.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LECTURE = 1;

    /**
     * Indexed by GartaroLecture.getParentPosition in the lecture click handler; it has package
     * access.
     */
    List<VideoCourseBean> videoList;
    private final Integer buyFlag;
    private final MeetCourseDetailBaseActivity activity;
    private final String isNeedHideChapterName;
    private Drawable show;
    private Drawable hide;
    private ProgressDialog mLoadDialog;
    private Handler mHandler;

    /***
     * 获取未学习的课程和章节
     *
     * @return 章节和课程
     */
    public Object[] getUnFinishVideo() {
        // Returns null for an empty or null chapter list, so callers must null-check the result.
        if (CheckUtil.isEmpty(videoList)) {
            return null;
        }
        VideoCourseBean unJumpVideoBean = null;
        GartaroLecture unJumpLectureBean = null;

        // Scans chapters in order and lectures in order, returning the first lecture whose study
        // status is not 3. For example, chapter A holding a status 3 video and a status 2 test
        // with passFlag 1, then chapter B holding a status 1 doc, returns B and its doc, because
        // the test is first promoted to 3.
        for (int i = 0; i < videoList.size(); i++) {
            VideoCourseBean videoCourseBean = videoList.get(i);
            for (int j = 0; j < videoCourseBean.getLectures().size(); j++) {
                GartaroLecture videoItem = videoCourseBean.getLectures().get(j);
                VideoFileTypeEnum fileType = VideoFileTypeEnum.getTypeEnumByName(videoItem.getFileType());
                // Remembers the very first lecture as a fallback for when every lecture is
                // finished. If no chapter has lectures the fallback stays null and the returned
                // array holds two nulls.
                if (CheckUtil.isEmpty(unJumpVideoBean)) {
                    unJumpVideoBean = videoCourseBean;
                    unJumpLectureBean = videoItem;
                }
                if (fileType == VideoFileTypeEnum.FILE_TYPE_TEST) {
                    // Mutates the lecture in place, so a passed test also renders as finished in
                    // the list afterward.
                    if (videoItem.getPassFlag() == 1) {//测试状态
                        videoItem.setStudyStatus(3);//测试状态为通过时，状态改为已学习状态
                    }
                }
                if (videoItem.getStudyStatus() != 3) {
                    return new Object[]{videoCourseBean, videoItem};
                }
            }
        }
        // videoList was already checked non-empty above, so this returns the fallback pair.
        return CheckUtil.isNotEmpty(videoList) ? new Object[]{unJumpVideoBean, unJumpLectureBean} : null;
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity multiItem) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                TextView textView = helper.getView(R.id.item_course_type_name);
                final VideoCourseBean chapterBean = (VideoCourseBean) multiItem;
                TextViewUtils.setText(textView, modifyChapterName(chapterBean.getChapterName()));
                // The up arrow only appears for a chapter that has sub-items and is expanded;
                // every other case shows the down arrow.
                textView.setCompoundDrawables(null, null, chapterBean.hasSubItem() ? (chapterBean.isExpanded() ? show : hide) : hide, null);
                helper.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Chapters with children use the base adapter's animated expand and
                            // collapse, and the loading dialog shows only on expand. Childless
                            // chapters just flip their expanded flag and swap the arrow, and the
                            // next rebind resets that arrow to down through the rule above.
                            if (chapterBean.hasSubItem()) {
                                // Position is read at click time rather than bind time because
                                // expanding or collapsing other chapters shifts adapter positions.
                                int pos = helper.getAdapterPosition();
                                if (chapterBean.isExpanded()) {
                                    MeetVideo2Adapter.this.collapse(pos, true);
                                } else {
                                    getIProgressDialog();
                                    MeetVideo2Adapter.this.expand(pos, true);
                                }
                            } else {
                                chapterBean.setExpanded(!chapterBean.isExpanded());
                                Drawable drawableLeft = chapterBean.isExpanded() ? hide : hide;
                                Drawable drawableRight = chapterBean.isExpanded() ? show : hide;
                                textView.setCompoundDrawables(null, null, drawableRight, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case TYPE_LECTURE:
                SuperButton dir_tv_type = helper.getView(R.id.yd_dir_tv_type);
                SuperButton dir_tv_price = helper.getView(R.id.yd_dir_tv_price);
                TextView dir_tv_title = helper.getView(R.id.yd_dir_tv_title);
                TextView dir_tv_percent = helper.getView(R.id.yd_dir_tv_percent);
                TextView dir_tv_time = helper.getView(R.id.yd_dir_tv_time);
                //课程cell的显示
                final GartaroLecture lecture = (GartaroLecture) multiItem;
                VideoFileTypeEnum fileType = VideoFileTypeEnum.getTypeEnumByName(lecture.getFileType());
                int nameId;
                // Any file type without its own case falls back to the type_no label.
                switch (fileType) {
                    case FILE_TYPE_VIDEO:
                        nameId = R.string.type_video;
                        break;
                    case FILE_TYPE_FLASH:
                        nameId = R.string.type_flash;
                        break;
                    case FILE_TYPE_AUDIO:
                        nameId = R.string.type_voice;
                        break;
                    case FILE_TYPE_PPT:
                        nameId = R.string.type_ppt;
                        break;
                    case FILE_TYPE_DOC:
                        nameId = R.string.type_doc;
                        break;
                    case FILE_TYPE_TEST:
                        nameId = R.string.type_test;
                        break;
                    default:
                        nameId = R.string.type_no;
                        break;
                }
                dir_tv_type.setText(nameId);
                // The progress label shows only when buyFlag is 1; otherwise the view is hidden.
                if (buyFlag == 1) {
                    String showView = "";
                    // A playing lecture shows an empty label. Statuses 1 to 3 map to not studied,
                    // studied and finished, and any other status throws IllegalStateException
                    // during binding.
                    if (lecture.isPlaying()) {
                        showView = "";
                    } else {
                        switch (lecture.getStudyStatus()) {
                            case 1:
                                showView = "未学习";
                                break;
                            case 2:
                                // For video lectures in status 2 the percentage is parsed and
                                // capped at 100, and an unparsable value stays 0. Because a float
                                // is concatenated, "85.5" shows 已学习85.5%, "120" shows 已学习100.0%
                                // and "abc" shows 已学习0.0%.
                                if ("video".equalsIgnoreCase(lecture.getFileType())) {
                                    String videoLeanPercent = lecture.getVideoLeanPercent();//学习进度
                                    float videoLeanPercentFloat = 0;
                                    try {
                                        videoLeanPercentFloat = Float.parseFloat(videoLeanPercent);
                                        videoLeanPercentFloat = videoLeanPercentFloat > 100 ? 100 : videoLeanPercentFloat;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    String format = videoLeanPercentFloat + "%";
                                    showView = "已学习" + format;
                                } else {
                                    showView = "已学习";
                                }
                                break;
                            case 3:
                                showView = "已学完";
                                break;
                            default:
                                throw new IllegalStateException("Unexpected value: " + lecture.getStudyStatus());
                        }
                    }
                    // Test lectures override the label even while playing. The flag is turned into
                    // text by concatenation, which is never empty, so a flag of 1 always shows 通过
                    // and any other flag always shows 未通过.
                    if (fileType == VideoFileTypeEnum.FILE_TYPE_TEST) {
                        String passFlag = "" + lecture.getPassFlag();
                        if (!TextUtils.isEmpty(passFlag) && lecture.getPassFlag() == 1) {//通过
                            showView = "通过";//测试状态为通过时，更改显示状态为“通过”
                        } else if (!TextUtils.isEmpty(passFlag)) {
                            showView = "未通过";//测试状态不为通过时，更改显示状态为“未通过”
                        }
                    }
                    dir_tv_percent.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(dir_tv_percent, showView);
                } else {
                    dir_tv_percent.setVisibility(View.GONE);
                }
                int freeFlag = lecture.getFreeFlag();
                // Flag 1 shows a free badge and flag 2 a trial badge, both hidden when buyFlag is
                // 1. Other flags hide the badge. Each branch sets visibility explicitly because
                // row views are recycled.
                switch (freeFlag) {
                    case 1:
                        dir_tv_price.setVisibility(buyFlag == 1 ? View.GONE : View.VISIBLE);
                        dir_tv_price.setText("免费");
                        dir_tv_price.setTextColor(CommonUtil.getColor(R.color.blue));
                        dir_tv_price.setShapeStrokeColor(CommonUtil.getColor(R.color.blue)).setShapeSolidColor(CommonUtil.getColor(R.color.black_live_course_datail_tv_blue)).setUseShape();
                        break;
                    case 2:
                        dir_tv_price.setVisibility(buyFlag == 1 ? View.GONE : View.VISIBLE);
                        dir_tv_price.setText("试听");
                        dir_tv_price.setTextColor(CommonUtil.getColor(R.color.blue));
                        dir_tv_price.setShapeStrokeColor(CommonUtil.getColor(R.color.blue)).setShapeSolidColor(CommonUtil.getColor(R.color.black_live_course_datail_tv_blue)).setUseShape();
                        break;
                    default:
                        dir_tv_price.setVisibility(View.GONE);
                        break;
                }
                dir_tv_title.setText(lecture.getLectureName());
                // Every branch sets every text color and the type badge shape, so a recycled row
                // never keeps a previous lecture's highlight. Finished lectures that are not
                // playing get a grey title.
                if (lecture.isPlaying()) {
                    dir_tv_title.setTextColor(CommonUtil.getColor(R.color.blue));
                    dir_tv_type.setTextColor(CommonUtil.getColor(R.color.blue));
                    dir_tv_percent.setTextColor(CommonUtil.getColor(R.color.blue));
                    dir_tv_time.setTextColor(CommonUtil.getColor(R.color.blue));

                    dir_tv_type.setShapeStrokeColor(CommonUtil.getColor(R.color.blue)).setShapeSolidColor(CommonUtil.getColor(R.color.black_live_course_datail_tv_blue)).setUseShape();
                } else {
                    dir_tv_title.setTextColor(CommonUtil.getColor(R.color.black_2a));
                    dir_tv_type.setTextColor(CommonUtil.getColor(R.color.black_2a));
                    dir_tv_percent.setTextColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money));
                    dir_tv_time.setTextColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money));

                    dir_tv_type.setShapeStrokeColor(CommonUtil.getColor(R.color.black_2a)).setShapeSolidColor(CommonUtil.getColor(R.color.select_gray)).setUseShape();
                    if (lecture.getStudyStatus() == 3) {//已学完
                        dir_tv_title.setTextColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money));
                    }
                }
                // The same case-insensitive "video" check as the progress label decides whether
                // the duration is shown.
                if ("video".equalsIgnoreCase(lecture.getFileType())) {//视频文件，显示时长
                    dir_tv_time.setVisibility(View.VISIBLE);
                    dir_tv_time.setText(lecture.getVideoTime());
                } else {
                    dir_tv_time.setVisibility(View.GONE);
                }
                //点击事件
                helper.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Event code 2 carries the chapter taken from videoList at the lecture's
                        // parent position, together with the lecture itself.
                        int parentPosition = lecture.getParentPosition();
                        VideoCourseBean videoCourseBean = videoList.get(parentPosition);
                        EventBus.getDefault().post(new VideoItemCourseClickEvent(2, videoCourseBean, lecture));
                    }
                });
                //课程资料的加号按钮
                showMaterial(helper.getView(R.id.yd_img_more), lecture);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the text after the first full-width colon. For example "Ch1：Intro" becomes "Intro".
     * With no colon, indexOf returns -1, so beginIndex is 0 and the whole name is kept.
     */
    private String modifyChapterName(String chapterName) {
        if (isNeedHideChapterName.equals("0")) {
            return chapterName;
        }
        int beginIndex = chapterName.indexOf("：") + 1;
        String substring = chapterName.substring(beginIndex, chapterName.length());
        return substring;
    }

    private void showMaterial(View img_more, GartaroLecture lecture) {
        // The button shows when the lecture has homework (flag 1), or when it has a course
        // exercise (flag not 0) and the global question bank setting is 1. The same three flags go
        // to the dialog so its items match what made the button visible.
        boolean hasHomework = lecture.getHasHomework() == 1;
        boolean noCourseExercise = lecture.getHasCourseExercise() == 0;
        boolean noUseQuestionBank = Setting.getInstance().getUseQuestionBank() != 1;
        boolean show = hasHomework || !(noCourseExercise || noUseQuestionBank);
        img_more.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            img_more.setOnClickListener(v -> {
                choseDialog(lecture, hasHomework, noCourseExercise, noUseQuestionBank);
            });
        }
    }

    /**
     * The dialog uses only item 3 for homework and item 4 for practice. Its listener routes each
     * button id to the matching action.
     */
    private void choseDialog(GartaroLecture item, boolean hasHomework, boolean noCourseExercise, boolean noUseQuestionBank) {
        ChoseMoreDialog.OnItemClickListener listener2 =
                new ChoseMoreDialog.OnItemClickListener() {
                    @Override
                    public void onClick(ChoseMoreDialog dialog, int id) {
                        switch (id) {
                            case R.id.userInfo_chose_exam_btn:
                                // Practice first asks the helper for a practice id, then opens the
                                // topic activity. It uses the chapter exercise type when the
                                // resource type is "CHAPTER" and the paper exercise type
                                // otherwise. mContext is the base adapter's context.
                                if (CheckUtil.isNotEmpty(item.getCourseExercise())) {
                                    final CourseExerciseBean bean = item.getCourseExercise();
                                    YdTk2VideoOrLiveToTkHttpHelp.getCourseAfterClassPractise(item, (YdTk2VideoOrLiveToTkHttpHelp.GartaRoVideoHttpHelpCoursePractiseSuccess) practiseId -> {
                                        if ("CHAPTER".equals(bean.getTikuResourceType())) {
                                            ModeController.startInClassToYdTk2TopicActivity(mContext, YdTk2ExerciseTypeEnum.AFTER_PRACTICE_CHAPTER_EXERCISE, practiseId);
                                        } else {
                                            ModeController.startInClassToYdTk2TopicActivity(mContext, YdTk2ExerciseTypeEnum.AFTER_PRACTICE_PAPER_EXERCISE, practiseId);
                                        }
                                    });
                                }
                                break;
                            case R.id.userInfo_chose_homework_btn:
                                // Homework opening is delegated to the activity's presenter, with
                                // the homework id and class type id passed as strings.
                                activity.getPresenter2().toHomeWorkPage(item.getHomeworkType(), String.valueOf(item.getHomeworkId()), String.valueOf(activity.getClassTypeId()));
                                break;
                            default:
                                break;
                        }
                    }
                };
        ChoseMoreDialog dialog = new ChoseMoreDialog(activity, listener2);
        dialog.setItem4Text("课后练习");
        dialog.setItem3Text("查看作业");
        // Starts with every item visible, always hides items 1 and 2, then hides homework or
        // practice by the same conditions showMaterial used for the button.
        dialog.showAllItem();
        dialog.hideItem1();
        dialog.hideItem2();
        if (!hasHomework) {
            dialog.hideItem3();
        }
        if (noCourseExercise || noUseQuestionBank) {
            dialog.hideItem4();
        }
        dialog.show();
    }
}
