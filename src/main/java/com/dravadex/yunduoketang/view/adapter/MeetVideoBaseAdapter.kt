/*
 * Renders a course outline as a two-level list, where each outer row is a VideoCourseBean chapter
 * holding its own RecyclerView of GartaroLecture rows. The outer adapter numbers each chapter,
 * toggles its lecture list through the bean's isShow flag, and builds a new
 * MeetVideoChildBaseAdapter on every bind. The child rows show a type icon, study progress, a
 * price tag and duration. Clicking a child row posts a VideoItemCourseClickEvent on the EventBus,
 * and its "more" button opens a ChoseMoreDialog for practice or homework. getUnFinishVideo walks
 * the same list to pick the lecture to resume.
 */
package com.dravadex.yunduoketang.view.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.base.data.Setting
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.data.ModeController
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture
import com.dravadex.yunduoketang.util.CommonUtil
import com.dravadex.yunduoketang.util.TextViewUtils
import com.dravadex.yunduoketang.view.dialog.ChoseMoreDialog
import com.dravadex.yunduoketang.view.event.VideoItemCourseClickEvent
import com.dravadex.yunduoketang.view.fragment.tkTwo.help.YdTk2VideoOrLiveToTkHttpHelp
import com.dravadex.yunduoketang.view.typeEnum.VideoFileTypeEnum
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum
import org.greenrobot.eventbus.EventBus

/**
 * T is cast to VideoCourseBean in the outer rows and to GartaroLecture in the child rows, so any
 * other element type throws ClassCastException when bound.
 */
class MeetVideoBaseAdapter<T>(datas: List<T>, buy: Int, classId: Long, isNeed: Boolean) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_new_video_expandable_lv0, datas) {
    /**
     * This is the constructor list itself, not the adapter's live data. The child adapters resolve
     * parentPosition against it, and getUnFinishVideo scans it.
     */
    private var mDataList: List<T> = datas
    var isNeedHideChapterName = isNeed
    /**
     * Only the value 1 makes child rows show a progress or pass label. Any other value hides that
     * label.
     */
    var buyFlag = buy //是否是试听课程 1是购买  其他试听
    var classTypeId: Long = classId
    override fun convert(helper: BaseViewHolder, item: T) {
        initParent(helper, item)
    }

    private fun initParent(holder: BaseViewHolder?, item: T) {
        val itemCourseTypeName = holder?.getView<TextView>(R.id.item_course_type_name)
        val rv = holder?.getView<RecyclerView>(R.id.rv_list)
        val videoCourse = item as VideoCourseBean
        val datas: MutableList<T> = data
        // Computes a 1-based position by counting VideoCourseBean entries up to the first one with
        // the same id. For example, the third chapter gets 3, and "%02d" turns that into "03". If
        // no id matches, the index ends as the total count of chapters.
        var index = 0
        for (b in datas) {
            if (b is VideoCourseBean) {
                index++
                if (b.id == videoCourse.id) {
                    break
                }
            }
        }
        var indexStr = String.format("%02d", index)
        val chapterName = videoCourse.chapterName
        val chapterNames = modifyChapterName(chapterName)
        indexStr = "$indexStr  $chapterNames"
        itemCourseTypeName?.text = indexStr
        // Expansion state is kept in the bean, so a recycled holder shows the right state. The
        // down icon means the chapter is expanded.
        if (videoCourse.isShow) setHideOrShow(itemCourseTypeName, rv, R.mipmap.xigrig_down, View.VISIBLE) else setHideOrShow(itemCourseTypeName, rv, R.mipmap.xigrig_up, View.GONE)
        // The click flips the bean's flag and updates the views directly, without calling notify,
        // so only this holder changes.
        holder?.getView<View>(R.id.li_all)?.setOnClickListener {
            if (videoCourse.isShow) {
                videoCourse.isShow = false
                setHideOrShow(itemCourseTypeName, rv, R.mipmap.xigrig_up, View.GONE)
            } else {
                videoCourse.isShow = true
                setHideOrShow(itemCourseTypeName, rv, R.mipmap.xigrig_down, View.VISIBLE)
            }
        }
        if (rv != null) {
            rv.layoutManager = LinearLayoutManager(mContext)
            // A fresh child adapter is created on every bind. It receives mDataList so that a
            // lecture click can look up its chapter by parentPosition.
            val adapter0 = MeetVideoChildBaseAdapter(videoCourse.lectures as MutableList<T>, mDataList, buyFlag, classTypeId)
            rv.adapter = adapter0
            rv.overScrollMode = View.OVER_SCROLL_NEVER

            //禁止嵌套滑动
            rv.isNestedScrollingEnabled = false
        }
    }

    private fun setHideOrShow(itemCourseTypeName: TextView?, rv: RecyclerView?, iconId: Int, state: Int) {
        val drawable = CommonUtil.getDrawable(iconId)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        itemCourseTypeName?.setCompoundDrawables(null, null, drawable, null)
        rv?.visibility = state
    }

    /**
     * Drops everything up to and including the first full-width colon when hiding is on. For
     * example, "第一章：导论" becomes "导论". With no colon, indexOf gives -1 and substring(0) keeps the
     * whole name.
     */
    private fun modifyChapterName(name: String): String {
        var result = name
        if (isNeedHideChapterName) {
            //第一个： 出现的位置 如果没有返回-1
            val indexOf = name.indexOf("：")
            result = name.substring(indexOf + 1, name.length)
        }
        return result
    }

    /*
     *获取未完成的视频
     * */
    fun getUnFinishVideo(): Array<Any?>? {
        // Returns [chapter, lecture] for the first lecture, in list order, whose studyStatus is
        // not 3. If every lecture is finished, it returns the first chapter and first lecture
        // instead. The array holds nulls when no chapter has any lectures, and the whole result is
        // null for an empty list.
        if (CheckUtil.isEmpty(mDataList)) {
            return null
        }
        var videoChapterBean: VideoCourseBean? = null
        var firstVideoBean: GartaroLecture? = null
        for (i in mDataList.indices) {
            val parentBean = mDataList[i] as VideoCourseBean
            for (j in parentBean.lectures.indices) {
                val lessonBean = parentBean.lectures[j]
                val fileTypeEnum =
                        VideoFileTypeEnum.getTypeEnumByName(lessonBean.fileType)

                //数据何处组装 方便定位 保证一定有东西
                if (CheckUtil.isEmpty(videoChapterBean)) {
                    // The first lecture seen is remembered as the fallback result for a fully
                    // finished course.
                    videoChapterBean = parentBean
                    firstVideoBean = lessonBean
                }
                //已通过 却没有置为已学完   现在直接置为已学完
                if (fileTypeEnum == VideoFileTypeEnum.FILE_TYPE_TEST && lessonBean.passFlag == 1) {
                    // This writes to the shared bean, so a passed test counts as finished here and
                    // also in later child binds.
                    lessonBean.studyStatus = 3
                }
                if (lessonBean.studyStatus != 3) {
                    return arrayOf(parentBean, lessonBean)
                }
            }
        }
        return if (CheckUtil.isNotEmpty(mDataList)) { //全部学习完毕的话 就返回首个
            arrayOf(videoChapterBean, firstVideoBean)
        } else null
    }

    class MeetVideoChildBaseAdapter<T>(data: List<T>, var mDataList: List<T>, var buyFlag: Int, var classTypeId: Long) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_video_expandable_lv1, data) {
        override fun convert(holder: BaseViewHolder, item: T) {
            val playIcon = holder.getView<ImageView>(R.id.img_video_type)
            val tvName = holder.getView<TextView>(R.id.tv_name)
            val tvPercent = holder.getView<TextView>(R.id.tv_percent)
            val tvTime = holder.getView<TextView>(R.id.detail_live_item_time)
            val tvPrice = holder.getView<TextView>(R.id.tv_price)
            val viewOne = holder.getView<View>(R.id.view_footer_space)
            val videoBean = item as GartaroLecture
            //获取枚举 用于差别处理
            val fileType = videoBean.fileType!!
            // An unknown fileType yields a null enum, which getImageIconRes maps to icon 0.
            val fileTypeEnum = VideoFileTypeEnum.getTypeEnumByName(fileType)

            //图片
            val imageId = getImageIconRes(fileTypeEnum)
            playIcon.setImageResource(imageId)

            //已学完或学习百分比
            if (buyFlag == 1) {
                // A playing lecture overrides the studyStatus label. Status 1 keeps the default
                // label. For a test, the pass label set below replaces all of these.
                var show = "未学习"
                if (videoBean.isPlaying) {
                    show = "播放中"
                } else {
                    when (videoBean.studyStatus) {
                        1 -> {
                        }
                        2 -> if ("video".equals(videoBean.fileType, ignoreCase = true)) {
                            var floatNum = 0.0f
                            try {
                                val valueInteger = videoBean.videoLeanPercent
                                // Video progress is capped at 100 and shown as a float. For
                                // example, 45 gives "已学习45.0%", and 137 gives "已学习100.0%". A
                                // conversion failure leaves 0.0.
                                val result = valueInteger.toFloat()
                                //最高只可展示为100
                                floatNum = if (result > 100) 100F else result
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            show = "已学习$floatNum%"
                        } else {
                            show = "已学习"
                        }
                        3 -> show = "已学完"
                    }
                }
                //测试类型则显示通过或未通过
                if (fileTypeEnum == VideoFileTypeEnum.FILE_TYPE_TEST) {
                    // Only passFlag == 1 counts as passed. Every other value shows as not passed.
                    if (!TextUtils.isEmpty(videoBean.passFlag.toString() + "") && videoBean.passFlag == 1) {
                        show = "通过"
                    } else {
                        show = "未通过"
                    }
                }
                tvPercent.visibility = View.VISIBLE
                TextViewUtils.setText(tvPercent, show)
            } else {
                tvPercent.visibility = View.GONE
            }

            //显示价格
            when (videoBean.freeFlag) {
                // freeFlag 1 shows a blue free tag and 2 shows a red trial tag. Any other value
                // hides the tag.
                1 -> {
                    tvPrice.visibility = View.VISIBLE
                    tvPrice.text = "免费"
                    tvPrice.setTextColor(CommonUtil.getColor(R.color.blue))
                }
                2 -> {
                    tvPrice.visibility = View.VISIBLE
                    tvPrice.text = "试听"
                    tvPrice.setTextColor(CommonUtil.getColor(R.color.red))
                }
                else -> tvPrice.visibility = View.GONE
            }

            //标题
            tvName.text = videoBean.lectureName
            tvName.setTextColor(CommonUtil.getColor(R.color.black))

            //时间 这里只针对视频进行了显示操作
            if ("video".equals(videoBean.fileType, ignoreCase = true)) {
                // Duration is shown only when fileType equals "video", ignoring case.
                tvTime.visibility = View.VISIBLE
                tvTime.text = videoBean.videoTime
            } else {
                tvTime.visibility = View.GONE
            }

            //占位view
            viewOne.visibility = if (videoBean.isShowBottomLine) View.VISIBLE else View.GONE

            //全item点击事件监听
            holder.getView<View>(R.id.li_all).setOnClickListener {
                // parentPosition must match the chapter's index in mDataList, or this lookup picks
                // the wrong chapter or throws IndexOutOfBoundsException.
                val parentPosition = videoBean.parentPosition
                val videoChapterBean = mDataList[parentPosition] as VideoCourseBean
                val videoItemCourseClickEvent = VideoItemCourseClickEvent(1, videoChapterBean, videoBean)
                // The event carries code 1 with the chapter and the lecture. Listeners elsewhere
                // decide what playback to start.
                EventBus.getDefault().post(videoItemCourseClickEvent)
            }

            //材料情况 材料 or 课后练习 or 章节练习
            val morePic = holder.getView<View>(R.id.yd_img_more)
            showMaterial(morePic, videoBean)
        }

        private fun getImageIconRes(fileTypeEnum: VideoFileTypeEnum?): Int {
            when (fileTypeEnum) {
                VideoFileTypeEnum.FILE_TYPE_AUDIO -> return R.mipmap.music_icon
                VideoFileTypeEnum.FILE_TYPE_DOC -> return R.mipmap.file_icon
                VideoFileTypeEnum.FILE_TYPE_FLASH -> return R.mipmap.flash_icon
                VideoFileTypeEnum.FILE_TYPE_PPT -> return R.mipmap.pdf_icon
                VideoFileTypeEnum.FILE_TYPE_TEST -> return R.mipmap.test_icon
                VideoFileTypeEnum.FILE_TYPE_VIDEO -> return R.mipmap.video_icon
                else -> {}
            }
            // A null or unmapped type returns 0, and setImageResource(0) leaves the icon empty.
            return 0
        }

        //材料情况 材料 or 课后练习 or 章节练习
        private fun showMaterial(morePic: View, item: GartaroLecture) {
            // The "more" button is hidden only when there is no homework and the course exercise
            // cannot be offered, either because there is none or because the question bank is off.
            // For example, hasHomework 0, hasCourseExercise 1 and useQuestionBank 1 keep the
            // button visible.
            val hasHomework = item.hasHomework == 1
            val noCourseExercise = item.hasCourseExercise == 0
            val setting = Setting.getInstance()
            val noUseQuestionBank = setting.useQuestionBank != 1
            val showPic = !hasHomework && (noCourseExercise || noUseQuestionBank)
            morePic.visibility = if (showPic) View.GONE else View.VISIBLE
            // The same three flags are passed on so the dialog hides exactly the entries that made
            // the button appear.
            morePic.setOnClickListener { choseDialog(item, hasHomework, noCourseExercise, noUseQuestionBank) }
        }

        /**
         * Item 4 is after-class practice and item 3 is homework. Items 1 and 2 are always hidden.
         */
        private fun choseDialog(item: GartaroLecture, hasHomeWorkButton: Boolean, noCourseExercise: Boolean, noUseQuestionBank: Boolean) {
            (ChoseMoreDialog(mContext, ChoseMoreDialog.OnItemClickListener { dialog, resId ->
                when (resId) {
                    // Practice runs only when courseExercise is present. The helper first resolves
                    // a testId. A tikuResourceType of "CHAPTER" then opens chapter mode, and any
                    // other type opens paper mode.
                    R.id.userInfo_chose_exam_btn -> if (CheckUtil.isNotEmpty(item.courseExercise)) {  //课后练习
                        val courseExercise = item.courseExercise
                        YdTk2VideoOrLiveToTkHttpHelp.getCourseAfterClassPractise(item,
                                object : YdTk2VideoOrLiveToTkHttpHelp.GartaRoVideoHttpHelpCoursePractiseSuccess {
                                    override fun successData(testId: Long) {
                                        if ("CHAPTER" == courseExercise.tikuResourceType) {
                                            //题库类型为章节
                                            ModeController.startInClassToYdTk2TopicActivity(mContext, YdTk2ExerciseTypeEnum.AFTER_PRACTICE_CHAPTER_EXERCISE, testId)
                                        } else {
                                            //题库类型为试卷
                                            ModeController.startInClassToYdTk2TopicActivity(mContext, YdTk2ExerciseTypeEnum.AFTER_PRACTICE_PAPER_EXERCISE, testId)
                                        }
                                    }
                                })
                    }
                    // The homework id and classTypeId are passed as strings.
                    R.id.userInfo_chose_homework_btn ->        //查看作业
                        ModeController.startMyHomeWorkPage(item.homeworkType, item.homeworkId.toString() + "", classTypeId.toString() + "")
                }
            })).apply {
                this.setItem4Text("课后练习")
                this.setItem3Text("查看作业")
                // All items are shown first and then hidden one by one, so the final set depends
                // only on the flags passed in.
                this.showAllItem()
                this.hideItem1()
                this.hideItem2()
                if (!hasHomeWorkButton) this.hideItem3()
                if (noCourseExercise || noUseQuestionBank) this.hideItem4()
            }.show()
        }
    }
}
