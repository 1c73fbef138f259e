/*
 * Shows the goods that one coupon applies to, in a paged list with pull-to-refresh and load-more.
 * Route arguments are injected first, so that the header and the first request can read
 * couponBean. Each request passes the coupon id, mPage and indexPage to the view model. Each page
 * of results comes back through its goods observer to setViewData. That method replaces the list
 * on page 1 or appends on later pages, and swaps in an empty view when page 1 is empty. mPage is
 * shared by both listeners and setViewData.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.view.activity.base.BaseActivity
import com.dravadex.yunduoketang.view.activity.mine.myMoney.adapter.CouponGoodsAdapter
import com.dravadex.yunduoketang.view.activity.mine.myMoney.bean.CouponGoodsListBean
import com.dravadex.yunduoketang.view.activity.mine.myMoney.bean.CouponTopDetailBean
import com.dravadex.yunduoketang.view.activity.mine.myMoney.viewModel.CouponGoodsViewModel
import kotlinx.android.synthetic.main.activity_coupon_goods.*

@Route(path = "/yd/CouponGoodsActivity")
class CouponGoodsActivity : BaseActivity() {

    private val goodsViewModel by viewModels<CouponGoodsViewModel>()
    private lateinit var mAdapter: CouponGoodsAdapter
    // Holds the page last requested, starting at 1; setViewData reads it to choose between
    // replacing and appending.
    var mPage = 1
    @Autowired(name = "indexPage") @JvmField
    var indexPage = 0
    @Autowired(name = "couponBean")
    lateinit var couponBean: CouponTopDetailBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_goods)
        // Must run before initTopContent and subscribeObserve, since both read the lateinit
        // couponBean.
        ARouter.getInstance().inject(this)
        initBaseTitle("我的优惠券")
        initTopContent()
        initRvAndRefresh()
        //设置数据
        subscribeObserve()
        // Stays on screen until setViewData dismisses it when the first result arrives.
        iProgressDialog.show()
    }

    private fun initRvAndRefresh() {
        mAdapter = CouponGoodsAdapter(null)
        ydCouponGoodsRv.adapter = mAdapter
        ydCouponGoodsRv.layoutManager = LinearLayoutManager(this)
        ydCouponRefresh.setOnRefreshListener {
            // A refresh reloads from the first page
            mPage = 1
            goodsViewModel.setData(couponBean.couponId, mPage,indexPage)
        }
        ydCouponRefresh.setOnLoadMoreListener {
            // The pre-increment means that setViewData already sees the new page number, so it
            // appends instead of replacing.
            goodsViewModel.setData(couponBean.couponId, ++mPage,indexPage)
        }
    }

    private fun subscribeObserve() {
        goodsViewModel.setData(couponBean.couponId, mPage,indexPage)
        goodsViewModel.goods.observe(this, Observer {
            setViewData(it)
        })
    }

    private fun setViewData(datas: List<CouponGoodsListBean>) {
        iProgressDialog.dismiss()
        // Both loaders are finished on every result, so whichever gesture started the request
        // stops its indicator.
        ydCouponRefresh.finishRefresh()
        ydCouponRefresh.finishLoadMore()
        if (CheckUtil.isNotEmpty(datas)) {
            if (mPage == 1) {
                mAdapter.setNewData(datas)
            } else {
                mAdapter.addData(datas)
            }
            ydCouponRefresh.visibility = View.VISIBLE
            ydCouponGoodsEmpty.visibility = View.GONE
        } else {
            // An empty later page leaves the current list and views untouched, so only an empty
            // first page shows the empty view.
            if (mPage == 1) {
                ydCouponRefresh.visibility = View.GONE
                ydCouponGoodsEmpty.visibility = View.VISIBLE
            }
        }
    }

    private fun initTopContent() {
        // useWay picks the headline, filled with the cash amount, the spend threshold and
        // reduction, or the discount value; any other code gets the generic text.
        val topContent = when (couponBean.useWay) {
            "0" -> "限时促销，以下商品立即购买可直接抵扣${couponBean.insCashNum}元"
            "1" -> "限时促销，购买以下商品满${couponBean.overNum}立减${couponBean.overCutNum}元"
            "2" -> "限时促销，以下商品立即购买全部${couponBean.discountNum}折"
            else -> "限时促销，购买以下商品"
        }
        ydCouponTopContent.text = topContent
        val timeLimitTo = couponBean.timeLimitTo
        // For "A至B" the header shows "B"; with no separator the whole string is shown.
        val arrList = timeLimitTo.split("至")
        val topTimeLimit = if (timeLimitTo.contains("至")) arrList[1] else arrList[0]
        ydCouponTopTime.text = "有效期至: $topTimeLimit"
    }


}
