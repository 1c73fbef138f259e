/*
 * Fetches one page of the goods a coupon applies to and publishes the parsed list through the
 * goods LiveData. Callers call setData for each page and observe goods. The request carries the
 * stored token, and each successful response replaces the previous value rather than adding to it.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.dravadex.yunduoketang.basemodule.base.data.Setting
import com.dravadex.yunduoketang.basemodule.util.JsonUtil
import com.dravadex.yunduoketang.net.NetManager
import com.dravadex.yunduoketang.net.request.BasicBean
import com.dravadex.yunduoketang.net.response.GartaroApiListResult
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber
import com.dravadex.yunduoketang.view.activity.mine.myMoney.bean.CouponGoodsListBean

class CouponGoodsViewModel : ViewModel() {

    val goods = MutableLiveData<List<CouponGoodsListBean>>()

    fun setData(couponId: Int, page: Int, indexPage: Int) {
        val object1 = BasicBean.newInstance()
        val instance = Setting.getInstance()
        object1.addProperty("token", instance.token)
        object1.addProperty("page", page)
        object1.addProperty("pageSize", 20)
        object1.addProperty("indexPage", indexPage)
        NetManager.getApiData("coupon/couponCourseAjax/" + couponId, object1, CacheMode.NO_CACHE)
            .subscribe(object : BaseSubscriber<Response<String>>(){
                override fun onHandleSuccess(t: Response<String>?) {
                    // The anonymous TypeToken keeps the generic type at runtime, so Gson can parse
                    // the list items as CouponGoodsListBean.
                    val json2Bean: GartaroApiListResult<CouponGoodsListBean> = JsonUtil.json2Bean(t?.body(),object : TypeToken<GartaroApiListResult<CouponGoodsListBean>>(){})
                    // postValue lets the network callback update the LiveData off the main thread.
                    // goods changes only here, so a failed request posts nothing.
                    goods.postValue(json2Bean.data)
                }
            })
    }
}
