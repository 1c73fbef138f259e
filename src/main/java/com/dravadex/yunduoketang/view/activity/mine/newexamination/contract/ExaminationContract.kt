/*
 * Pairs the exam detail presenter with its view. The presenter loads details by examId and saves
 * form data, and passes results back to the view as an ImproveResBean or a tip string.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.contract

import com.dravadex.yunduoketang.base.BasePresenter
import com.dravadex.yunduoketang.base.BaseView
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog
import com.dravadex.yunduoketang.view.activity.improveInfo.bean.ImproveResBean
import com.dravadex.yunduoketang.view.activity.mine.newexamination.body.SaveItemFieldFormDataBody

interface ExaminationContract {

    //考试评细的Presenter
    interface ExaminationDetailPresenter : BasePresenter<ExaminationDetailView> {
        //获取考试评细信息
        fun getExamHttpData(examId: Int)

        //保存考试信息
        fun saveItemFieldFormData(body: SaveItemFieldFormDataBody, type: Int)
    }

    /**
     * The view also extends IProgressDialog, so any class that implements it must provide that
     * interface's members as well.
     */
    interface ExaminationDetailView : BaseView<ExaminationDetailPresenter>, IProgressDialog {
        //设置考试详情数据
        fun setExamHttpData(dataBean: ImproveResBean)

        //显示信息
        fun saveTipMsg(tip: String)
    }
}
