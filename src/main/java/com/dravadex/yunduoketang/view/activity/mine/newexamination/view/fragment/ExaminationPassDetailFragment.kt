/*
 * Shows the approved fields of a user's exam sign-up. newInstance stores the ids, and
 * onViewCreated asks the basic view for the header info and the base class for the exam detail.
 * getPassData then turns each returned ImproveInfoBean into an ExamPassView added to the list
 * container, or shows the empty view when nothing came back. The fragment sets itself as the pass
 * listener before requesting the detail, so results can reach getPassData.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.view.fragment

import android.os.Bundle
import android.view.View

import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.view.activity.improveInfo.bean.ImproveInfoBean
import com.dravadex.yunduoketang.view.activity.mine.newexamination.widget.ExamPassView
import kotlinx.android.synthetic.main.fragment_pass_exam.*

/**
 * 自定义详情页--审核通过
 *
 * */
class ExaminationPassDetailFragment : ExaminationRejectedOrPassBasicFragment(), ExaminationRejectedOrPassBasicFragment.onPassListener {

    private var mExamId = 0
    var mUserExamId = 0

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.fragment_pass_exam)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        yd_exam_rejected_basic_view.getBasicInfo(mUserExamId)
        setPassListener(this)
        getExamDetail(mUserExamId)
    }

    override fun setListener() {

    }

    override fun onUserInvisible() {
    }

    override fun onFirstUserVisible(isFirstUserVisible: Boolean) {
    }

    override fun onUserVisible() {
    }

    override fun getPassData(passData: MutableList<ImproveInfoBean>) {
        val hasData = CheckUtil.isNotEmpty(passData)
        if (hasData) {
            passData.forEachIndexed { index, improveInfoBean ->
                improveInfoBean.order = index
                addExamPassView(improveInfoBean.type, improveInfoBean)
            }
        } else {
            // With no data the list container is hidden and only the empty view is shown.
            pass_exam_empty.visibility = View.VISIBLE
            yd_exam_pass_list_data.visibility = View.GONE
        }
    }

    private fun addExamPassView(type: Int, data: ImproveInfoBean) {
        val improveInfoView = ExamPassView(context, type, data)
        yd_exam_pass_list_data.addView(improveInfoView)
    }

    companion object {

        /**
         * 审核通过
         */
        fun newInstance(examId: Int?, userExamId: Int): ExaminationPassDetailFragment {
            val fragment = ExaminationPassDetailFragment()
            // examId is force-unwrapped, so passing null throws here.
            fragment.mExamId = examId!!
            fragment.mUserExamId = userExamId
            return fragment
        }
    }
}
