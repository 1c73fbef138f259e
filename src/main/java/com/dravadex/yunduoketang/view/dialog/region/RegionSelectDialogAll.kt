/*
 * A dialog with two lists: a horizontal one holding the path chosen so far and a vertical one
 * holding options, each backed by an adapter the caller supplies. onCreate inflates the layout,
 * binds the views with ButterKnife and then calls initView, which attaches the adapters and click
 * handlers. A tap on a horizontal item drops every later item and passes the shortened list to
 * CallBack.setNextData. Dismissing empties both adapters and releases the view binding.
 */
package com.dravadex.yunduoketang.view.dialog.region

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.dravadex.yunduoketang.R

/**
 * Both adapters share the item type T, and callbacks is kept in callBack.
 */
class RegionSelectDialogAll<T>(context: Context, callbacks: CallBack, hAdapter: SelectBaseAdapter<T>, vAdapter: SelectBaseAdapter<T>) : Dialog(context, R.style.regionsDialog) {

    @BindView(R.id.yd_tv_title)
    lateinit var yd_tv_title: TextView
    @BindView(R.id.yd_iv_back)
    lateinit var yd_iv_back: ImageView
    @BindView(R.id.yd_v_list)
    lateinit var yd_v_list: RecyclerView
    @BindView(R.id.yd_h_list)
    lateinit var yd_h_list: RecyclerView

    var callBack: CallBack? = null
    var butterKnifeUnBinder: Unbinder? = null

    var mVList: List<Any>? = null
    var mHList: List<Any>? = null

    private var hListAdapter: SelectBaseAdapter<T> = hAdapter
    private var vListAdapter: SelectBaseAdapter<T> = vAdapter

    init {
        callBack = callbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_all)
        setCanceledOnTouchOutside(true)
        // Must run before initView, because the lateinit views are read there and throw until
        // bound.
        butterKnifeUnBinder = ButterKnife.bind(this)
        initView()
    }

    /**
     * Works only after onCreate has bound the views.
     */
    fun setTitle(title: String) {
        yd_tv_title.text = title
    }

    /**
     * 初始化界面控件
     */
    fun initView() {
        yd_iv_back.setOnClickListener { this.dismiss() }
        yd_h_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        yd_v_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        yd_h_list.adapter = hListAdapter
        yd_v_list.adapter = vListAdapter
        // A tap at index i keeps items 0..i: with 4 items, tapping index 1 removes indexes 2 and
        // 3, leaving 2.
        hListAdapter.setOnItemClickListener { adapter1, view, i ->
            while (hListAdapter.data.size > i + 1) hListAdapter.remove(i + 1)
            refreshData()
            // Runs after the trim, so the callback sees only the kept path.
            requestNextData()
        }
        vListAdapter.setOnItemClickListener { adapter1, view, i ->
            refreshData()
        }
        refreshData()
    }

    private fun requestNextData() {
        callBack?.let {
            it.setNextData(getHList(), object : NetDatCallBack {
                override fun <T> setCurrentData(list: MutableList<T>) {
                }
            })
        }
    }

    /**
     * 刷新界面
     */
    private fun refreshData() {
        hListAdapter.notifyDataSetChanged()
        vListAdapter.notifyDataSetChanged()
    }

    /**
     * 清空数据
     */
    fun restData() {
        hListAdapter.setNewData(null)
        vListAdapter.setNewData(null)
    }

    /**
     * 横向数据
     */
    fun setHList(list: List<T>) {
        hListAdapter.setNewData(list)
    }

    /**
     * 纵向数据
     */
    fun setVList(list: List<T>) {
        vListAdapter.setNewData(list)
    }

    /**
     * 确认数据
     */
    private fun commentData(dataList: List<T>) {
        // Hands the chosen list to the callback before closing the dialog.
        callBack?.getFinalData(dataList)
        dismiss()
    }

    /**
     * 获取横向数据
     */
    fun getHList(): List<T> {
        return hListAdapter.data
    }


    override fun dismiss() {
        // Empties both lists before unbinding, while the adapters are still attached.
        restData()
        butterKnifeUnBinder?.unbind()
        // Nulled so a later dismiss skips unbinding again.
        butterKnifeUnBinder = null
        super.dismiss()
    }

    override fun show() {
        super.show()
    }

    /**
     * 回调抽取
     */
    interface CallBack {
        /**
         * Receives the final selection.
         */
        fun <T> getFinalData(list: List<T>)
        /**
         * Receives the current horizontal path together with a callback for the next level's data.
         */
        fun <T> setNextData(list: List<T>, call: NetDatCallBack)
    }

    /**
     * 数据处理回调
     */
    interface NetDatCallBack {
        fun <T> setCurrentData(list: MutableList<T>)
    }
}
