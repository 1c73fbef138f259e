/*
 * Presenter that loads the current user's sign-up list for the school domain and passes the parsed
 * list to an attached ExaminationView. The request is triggered by reading httpData. Its getter
 * returns Unit and exists only for this side effect, so every read sends a new request. takeView
 * must come first, because the getter dereferences mView with !! before it builds the request.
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
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.ExaminationListBean
import com.dravadex.yunduoketang.view.activity.mine.newexamination.contract.ExaminationListContract
import javax.inject.Inject

class ExaminationListPresenter @Inject constructor() :
    ExaminationListContract.ExaminationPresenter {

    private var mView: ExaminationListContract.ExaminationView? = null

    override val httpData: Unit
        get() {
            mView!!.iProgressDialog.show()
            val url = UrlList.getNewApiWapUrl("s/api/saas-business/v1/front/instead/myInsteadSignList")
            var params = HashMap<String, String>()
            params.put("domain", Setting.getInstance().schoolUrl)
            // The numeric userId from Setting is sent as a string.
            params.put("userId", Setting.getInstance().userId.toString())
            NetTikuManager.getApiData(url, params, CacheMode.NO_CACHE)
                .subscribe(object : BaseSubscriber<Response<String>>() {

                    override fun onHandleSuccess(t: Response<String>?) {

                        mView?.iProgressDialog?.dismiss()
                        var bean = JsonUtil.json2Bean(t?.body(), object : TypeToken<ExaminationListBean?>() {})
                        // An empty parse result leads to setNotData instead of setHttpData.
                        if (CheckUtil.isNotEmpty(bean)) {
                            mView?.setHttpData(bean!!.data)
                        } else {
                            mView?.setNotData()
                        }
                    }

                    // Dismisses the dialog again and tells the view that loading has finished.
                    override fun onHandleComplete() {
                        mView?.iProgressDialog?.dismiss()
                        mView?.getHttpDataComplete()
                    }


                    override fun onHandleError(e: Throwable?) {
                        // The dialog is closed before the base handler deals with the error.
                        mView?.iProgressDialog?.dismiss()
                        super.onHandleError(e)
                    }
                })

        }

    override fun takeView(view: ExaminationListContract.ExaminationView?) {
        mView = view
    }

    override fun dropView() {
        mView = null
    }
}
