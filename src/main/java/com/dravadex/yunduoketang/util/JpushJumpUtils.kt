/*
 * Turns a stored push notification into navigation. jump picks the target by appJump and reads
 * data.data as a course id, a package id, a module key or a URL. Module keys go to dataJumpDetail,
 * which opens the matching list screen through ModeController, or posts an EventBus event for the
 * personal tab.
 */
package com.dravadex.yunduoketang.util

import com.dravadex.yunduoketang.Common
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.data.ModeController
import com.dravadex.yunduoketang.database.bean.JpushDetailBean
import com.dravadex.yunduoketang.view.event.ToMoveTableEvent
import org.greenrobot.eventbus.EventBus

object JpushJumpUtils {
    /**
     * A non-numeric data.data makes toLong or toInt throw NumberFormatException. An unmatched
     * appJump does nothing.
     */
    fun jump(data: JpushDetailBean) {
        if (data.appJump == Common.COURSE_DETAIL) {
            //单个课程
            ModeController.startCourseDetailActivity(data.data.toLong())
        } else if (data.appJump == Common.COURSE_PACKAGE_DETAIL) {
            //课程套餐
            ModeController.startCoursePackageActivity(data.data.toInt())
        } else if (data.appJump == Common.MODULE) {
            //目录
            dataJumpDetail(data)
        } else if (data.appJump == Common.URL) {
            ModeController.toGartaroBrowerActivity(data.data, true)
        }
    }


    /**
     * Keys are compared in order and the first match wins. The job key and any unknown key leave
     * the screen unchanged.
     */
    private fun dataJumpDetail(data: JpushDetailBean) {
        if (data.data == Common.JP_COURSE) {
            ModeController.startCourseListActivity()
        } else if (data.data == Common.JP_COURSE_PACKAGE) {
            ModeController.startCoursePGActivity()
        } else if (data.data == Common.JP_COURSE_TABLE) {
            ModeController.startCourseTabActivity()
        } else if (data.data == Common.JP_JOB) {
            // 不做跳转
        } else if (data.data == Common.JP_MEMBER) {
            ModeController.startVipAreaActivity()
        } else if (data.data == Common.JP_NEWS) {
            ModeController.startNewsActivity()
        } else if (data.data == Common.JP_OPEN_COURSE) {
            ModeController.startOpenCourseActivity()
        } else if (data.data == Common.JP_QUESTION) {
            ModeController.startQaListActivity()
        } else if (data.data == Common.JP_TEACHER) {
            ModeController.startFamousTeachListActivity("名师列表")
        } else if (data.data == Common.JP_TIKU) {
            ModeController.startTiKuActivity()
        } else if (data.data == Common.JP_WODE) {
            // Posts an event carrying R.string.my instead of starting an activity, for whichever
            // subscriber handles ToMoveTableEvent.
            EventBus.getDefault().post(ToMoveTableEvent(R.string.my))
        }
    }
}
