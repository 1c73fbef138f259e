/*
 * Pairs a presenter and a view for choosing exam options. The presenter fetches provinces, exam
 * times and batches, and the view receives each result through its matching set method. Each side
 * refers to the other through the BasePresenter and BaseView generics.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.contract

import com.dravadex.yunduoketang.base.BasePresenter
import com.dravadex.yunduoketang.base.BaseView
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.ExamItemCode
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.ExamProvinceBean

interface BaseExamSelectReContract {

    /**
     * 自动考评
     */
    interface BaseExamSelectRePresenter : BasePresenter<BaseExamSelectReView> {
        //获取省份
        fun getProvince(provinceId: String, examId: Int)

        //获取考试时间
        fun getExamTime(provinceId: String, examId: Int)

        //获取批次
        fun getBatch(
            ids: String,
            province: String,
            examine_place: String
        )
    }

    /**
     * 自动考评
     */
    interface BaseExamSelectReView : BaseView<BaseExamSelectRePresenter> {
        //设置省份列表
        fun setProvinceData(dataBean: ExamProvinceBean)

        //设置考试时间
        fun setExamTimeData(dataBean: ExamItemCode.DataBean)

        //设置考点
        fun setKaoDianData(dataBean: ExamProvinceBean)

        //设置批次
        fun setBatchData(msg: ExamItemCode)
    }


}
