/*
 * Shows the user's list of exam registrations handled on their behalf, with the data fetched
 * through an injected presenter. onCreate runs ARouter injection, attaches this view with
 * takeView, sets the title and builds the pull-to-refresh layout and list. Each resume and each
 * pull-down reads mPresenter.httpData, and the results come back through setHttpData, setNotData
 * or getHttpDataComplete. createComponent injects the presenter from the application component,
 * and onDestroy detaches it.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.YunApplation
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.view.activity.base.BaseActivity
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.ExaminationListBean
import com.dravadex.yunduoketang.view.activity.mine.newexamination.contract.ExaminationListContract
import com.dravadex.yunduoketang.view.activity.mine.newexamination.prenster.ExaminationListPresenter
import com.dravadex.yunduoketang.view.adapter.ExaminationListAdapter
import kotlinx.android.synthetic.main.activity_examination_info_list.*
import javax.inject.Inject

/**
 * 我的代报考列表
 */
@Route(path = "/yd/ExaminationListActivity")
class ExaminationListActivity : BaseActivity(), ExaminationListContract.ExaminationView {

    /**
     * Set by the application component in createComponent; because it is lateinit, reading it
     * before that throws.
     */
    @Inject
    lateinit var mPresenter: ExaminationListPresenter

    lateinit var adapter: ExaminationListAdapter
    lateinit var dataBeans: List<ExaminationListBean.DataBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_examination_info_list)
        ARouterUtils.getARouter().inject(this)
        mPresenter.takeView(this)
        initBaseTitle("我的代报考")
        setRecycleView()
    }

    private fun setRecycleView(){
        //SmartRefreshLayout处理
        swipeToLoadLayout.run {
            setBackgroundColor(resources.getColor(R.color.white))
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    // The value read is discarded, and the read itself serves as the reload
                    // trigger, the same as in onResume.
                    mPresenter.httpData
                }
            })
            // Only pull-down refresh is offered, and each fetch replaces the whole list.
            setEnableLoadMore(false)
        }
        // The adapter starts with no data, and setHttpData fills it.
        adapter = ExaminationListAdapter(null)
        //RecyclerView加载
        examination_rl_list.run {
            layoutManager = LinearLayoutManager(this@ExaminationListActivity)
            // The activity qualifier is needed because inside run, the name adapter would resolve
            // to the RecyclerView's own property.
            adapter = this@ExaminationListActivity.adapter
        }
    }

    /**
     * Stopping the spinner first ends the refresh on both branches; a null or empty list falls
     * through to the empty state.
     */
    override fun setHttpData(beanList: List<ExaminationListBean.DataBean>?) {
        swipeToLoadLayout.finishRefresh()
        if (CheckUtil.isNotEmpty(beanList)){
            examination_rl_list.visibility = View.VISIBLE
            swipeToLoadLayout.visibility = View.VISIBLE
            my_course_empty.visibility = View.GONE
            // The !! relies on CheckUtil.isNotEmpty having already rejected null.
            dataBeans = beanList!!
            adapter.setNewData(beanList)
        }else{
            setNotData()
        }
    }

    override fun getHttpDataComplete() {
        if (swipeToLoadLayout!=null) swipeToLoadLayout.finishRefresh()
    }

    /**
     * With the refresh layout hidden, pull-down is unavailable, so the next reload comes from
     * onResume.
     */
    override fun setNotData() {
        examination_rl_list.visibility = View.GONE
        swipeToLoadLayout.visibility = View.GONE
        my_course_empty.visibility = View.VISIBLE
    }

    override fun createComponent() {
        super.createComponent()
        (application as YunApplation).appComponent.inject(this)
    }

    override fun onResume() {
        // Fetches again on every resume, including the first one right after onCreate.
        mPresenter.httpData
        super.onResume()
    }

    override fun onDestroy() {
        // Pairs with takeView in onCreate.
        mPresenter.dropView()
        super.onDestroy()
    }
}
