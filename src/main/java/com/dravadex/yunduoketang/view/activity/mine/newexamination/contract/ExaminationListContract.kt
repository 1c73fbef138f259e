/*
 * Pairs the exam list presenter with its view, which receives the list, an empty-state call and a
 * completion call.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.contract

import com.dravadex.yunduoketang.base.BasePresenter
import com.dravadex.yunduoketang.base.BaseView
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.ExaminationListBean

interface ExaminationListContract {

    //考试列表的P
    interface ExaminationPresenter : BasePresenter<ExaminationView> {
        //获取考试列表信息
        val httpData: Unit
    }

    //考试列表的V
    interface ExaminationView : BaseView<ExaminationPresenter>, IProgressDialog {
        //设置列表数据
        fun setHttpData(beanList: List<ExaminationListBean.DataBean>?)

        //设置无数据页面
        fun setNotData()

        //获取列表请求完成
        fun getHttpDataComplete()
    }

}
