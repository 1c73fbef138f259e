/*
 * Presenter for one sign-up detail screen: it loads a single record and saves form data through
 * NetTikuManager, then reports back to an attached ExaminationDetailView. Every view call goes
 * through the nullable mView. Requests still run before takeView or after dropView, but their
 * results reach no view. getExamHttpData parses the reply as BasicNewResult<ImproveResBean?>.
 * saveItemFieldFormData posts the body as JSON and turns the reply code into a draft message, a
 * submit message or a failure toast.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.prenster

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.dravadex.yunduoketang.Common
import com.dravadex.yunduoketang.basemodule.base.data.Setting
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.basemodule.util.JsonUtil
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil
import com.dravadex.yunduoketang.net.NetTikuManager
import com.dravadex.yunduoketang.net.UrlList
import com.dravadex.yunduoketang.net.response.BasicNewResult
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber
import com.dravadex.yunduoketang.view.activity.improveInfo.bean.ImproveResBean
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.BasicExamBean
import com.dravadex.yunduoketang.view.activity.mine.newexamination.body.SaveItemFieldFormDataBody
import com.dravadex.yunduoketang.view.activity.mine.newexamination.contract.ExaminationContract
import okhttp3.RequestBody
import javax.inject.Inject

class ExaminationDetailListPresenter @Inject constructor() :
    ExaminationContract.ExaminationDetailPresenter {
    override fun getExamHttpData(examId: Int) {
        // The dialog opened here is dismissed on both the success path and the error path below.
        mView?.iProgressDialog?.show()
        val url = UrlList.getNewApiWapUrl("s/api/saas-business/v1/student/instead/get/sign/detail")
        val params = HashMap<String, String>()
        params.put("domain", Setting.getInstance().schoolUrl)
        // examId is sent under the key sign_user_id as a decimal string, so 42 becomes "42".
        params.put("sign_user_id", examId.toString())
        NetTikuManager.getApiData(url, params, CacheMode.NO_CACHE)
            .subscribe(object : BaseSubscriber<Response<String>>() {

                override fun onHandleSuccess(t: Response<String>?) {
                    mView?.iProgressDialog?.dismiss()
                    var result: BasicNewResult<ImproveResBean?> =
                        JsonUtil.json2Bean(
                            t?.body(),
                            object : TypeToken<BasicNewResult<ImproveResBean?>>() {})

                    // Success requires the string code "1". Any other code, or an empty result,
                    // leaves the view unchanged and shows no message.
                    if (CheckUtil.isNotEmpty(result)) {
                        if (result.code == "1") {
                            var bean: ImproveResBean? = result.data
                            // A null data field is skipped, so setExamHttpData only ever receives
                            // a non-null bean.
                            bean?.let { mView?.setExamHttpData(it) }
                        }
                    }
                }

                override fun onHandleError(e: Throwable?) {
                    mView?.iProgressDialog?.dismiss()
                    // The dialog is dismissed before the base handler runs its own error handling.
                    super.onHandleError(e)
                }
            })

    }

    /**
     * A type of 1 reports a saved draft. Any other type value reports a successful submission.
     */
    override fun saveItemFieldFormData(
        body: SaveItemFieldFormDataBody,
        type: Int
    ) {
        val mJson = JsonUtil.bean2Json(body)
        val requestBody = RequestBody.create(Common.JSON, mJson)
        var requestUrl=UrlList.getNewApiWapUrl("s/api/saas-business/v1/front/instead/saveItemFieldFormData")
        // The subscriber gets whatever mView holds at the moment of this call.
        NetTikuManager.getApiBodyData(requestUrl,requestBody,CacheMode.NO_CACHE).subscribe(object :GartaroProgressSubscriber<Response<String>>(mView){
            override fun onHandleSuccess(t: Response<String>?) {
                var bean = JsonUtil.json2Bean(t?.body(), object : TypeToken<BasicExamBean?>() {})
                if (CheckUtil.isNotEmpty(bean)) {
                    // Only code "1" counts as success. Anything else, including an unparsable
                    // body, falls through to the failure toast.
                    if (bean!!.code =="1") {
                        if (type==1){
                            mView?.saveTipMsg("填写的材料信息已保存为草稿")
                        }else{
                            mView?.saveTipMsg("提交成功")
                        }
                        // Returning here keeps the failure toast below from also appearing.
                        return
                    }
                }
                YDToastUtil.show("提交失败")
            }

            override fun onHandleError(e: Throwable) {
                // Shows the exception message directly, without calling the base handler.
                YDToastUtil.show(e.message)
            }
        })

    }


    /**
     * Set by takeView and cleared by dropView. Callbacks arriving after dropView become no-ops.
     */
    var mView: ExaminationContract.ExaminationDetailView? = null
    override fun takeView(view: ExaminationContract.ExaminationDetailView?) {
        mView = view
    }

    override fun dropView() {
        mView = null
    }
}
