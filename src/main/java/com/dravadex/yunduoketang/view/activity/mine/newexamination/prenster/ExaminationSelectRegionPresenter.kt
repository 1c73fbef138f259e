/*
 * Sends three exam-registration requests to the server and passes the parsed replies to whichever
 * view is attached. Each request method builds a parameter map, sends it with caching off through
 * NetTikuManager, parses the response body with JsonUtil into a bean and calls a setter on mView.
 * takeView and dropView set and clear mView; because every callback uses a safe call on it,
 * replies that arrive while no view is attached are dropped.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.prenster

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.dravadex.yunduoketang.basemodule.base.data.Setting
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.basemodule.util.JsonUtil
import com.dravadex.yunduoketang.net.NetTikuManager
import com.dravadex.yunduoketang.net.UrlList
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.ExamItemCode
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.ExamProvinceBean
import com.dravadex.yunduoketang.view.activity.mine.newexamination.contract.BaseExamSelectReContract
import javax.inject.Inject

class ExaminationSelectRegionPresenter @Inject constructor() : BaseExamSelectReContract.BaseExamSelectRePresenter {
    /**
     * Null until takeView runs and again after dropView, so results only reach a view attached at
     * the moment the reply arrives.
     */
    var mView: BaseExamSelectReContract.BaseExamSelectReView?=null

    override fun getExamTime(provinceId: String, examId: Int) {
        // NO_CACHE makes every call go to the server rather than reuse an earlier reply.
        val newApiWapUrl: String = UrlList.getNewApiWapUrl("s/api/saas-business/v1/front/instead/getItemTimeByProvinceCode")
        var hashMap = HashMap<String, String>()
        hashMap["domain"] = Setting.getInstance().schoolUrl
        hashMap["itemId"] = examId.toString()
        hashMap["provinceId"] = provinceId
        NetTikuManager.getApiData(newApiWapUrl, hashMap, CacheMode.NO_CACHE).subscribe(object : BaseSubscriber<Response<String>>() {
            override fun onHandleSuccess(t: Response<String>?) {
                // The body may be null or not parse, so the bean is cast as nullable and checked
                // with isNotEmpty before the non-null assertion below.
                var examItemCode = JsonUtil.json2Bean(t?.body(), object : TypeToken<ExamItemCode>() {}) as ExamItemCode?
                if (CheckUtil.isNotEmpty(examItemCode)) {
                    // Only code "1" counts as success; any other code, or empty data, leaves the
                    // view without a callback.
                    if (examItemCode!!.code == "1") {
                        var data = examItemCode.data
                        if (CheckUtil.isNotEmpty(data)) {
                            mView?.setExamTimeData(data)

                        }
                    }
                }

            }

        })
    }

    // With a province id the exam points of that province are loaded, otherwise the province list
    override fun getProvince(provinceId: String, examId: Int) {
        val newApiWapUrl: String = UrlList.getNewApiWapUrl("s/api/saas-business/v1/student/instead/get/sign/province")
        var hashMap = HashMap<String, String>()
        hashMap.put("domain", Setting.getInstance().schoolUrl)
        hashMap["sign_item_id"] = examId.toString()
        // province_id is sent only when non-empty, and the same check in the callback picks
        // setKaoDianData or setProvinceData, so both checks must stay in step.
        if (CheckUtil.isNotEmpty(provinceId)) {
            hashMap.put("province_id", provinceId)
        }
        NetTikuManager.getApiData(newApiWapUrl, hashMap, CacheMode.NO_CACHE).subscribe(object : BaseSubscriber<Response<String>>() {
            override fun onHandleSuccess(t: Response<String>?) {
                var examProvinceBean = JsonUtil.json2Bean(t?.body(), object : TypeToken<ExamProvinceBean>() {}) as ExamProvinceBean?
                if (CheckUtil.isNotEmpty(examProvinceBean)) {
                    if (examProvinceBean!!.code == "1") {
                        if (CheckUtil.isNotEmpty(provinceId)) {
                            mView?.setKaoDianData(examProvinceBean)
                        } else {
                            mView?.setProvinceData(examProvinceBean)

                        }
                    }
                }

            }

        })
    }

    override fun getBatch(ids: String, province: String, examine_place: String) {
        val newApiWapUrl: String = UrlList.getNewApiWapUrl("s/api/saas-business/v1/student/instead/assign/examine/place/batch")

        var hashMap = mutableMapOf<String, String>()
        hashMap.put("ids", ids)
        hashMap.put("province", province)
        hashMap.put("examine_place", examine_place)
        // Unlike the two lookups, this request goes through putApiDataNoCache and carries no
        // domain parameter.
        NetTikuManager.putApiDataNoCache(newApiWapUrl, hashMap).subscribe(object : BaseSubscriber<Response<String>>() {
            override fun onHandleSuccess(t: Response<String>?) {
                var examItemCode = JsonUtil.json2Bean(t?.body(), object : TypeToken<ExamItemCode>() {}) as ExamItemCode?

                if (CheckUtil.isNotEmpty(examItemCode)) {
                    // No code check here: any parsed ExamItemCode is handed on, including
                    // failures, so the view must read its code itself.
                    mView?.setBatchData(examItemCode!!)
                }


            }

        })
    }
    /**
     * Requests issued before this call still complete, but their replies are discarded while mView
     * is null.
     */
    override fun takeView(view: BaseExamSelectReContract.BaseExamSelectReView?) {
        this.mView = view
    }
    override fun dropView() {
        this.mView = null
    }


}
