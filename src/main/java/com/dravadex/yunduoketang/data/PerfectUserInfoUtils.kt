/*
 * Asks the school server for customised student profile fields and submits the user's answers.
 * check2perfectUserInfo requests custom info for a scene and an optional protocol,
 * getMineCustomInfo loads the fields for the profile page, and doSubmit sends edited data. Every
 * call builds its query from the Setting singleton and answers through a Callback on both success
 * and failure. The two reads pass parsed data or null, while the submits pass null for success or
 * an error text. doSubmit relies on state held in PerfectInfoView: it sends markGroupJson first
 * when that is non-null, then the list from createRequestData.
 */
package com.dravadex.yunduoketang.data

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.YunApplation
import com.dravadex.yunduoketang.basemodule.base.data.Setting
import com.dravadex.yunduoketang.basemodule.util.JsonUtil
import com.dravadex.yunduoketang.basemodule.util.logger.YDLog
import com.dravadex.yunduoketang.helper.Callback
import com.dravadex.yunduoketang.net.NetTikuManager
import com.dravadex.yunduoketang.net.UrlList
import com.dravadex.yunduoketang.net.response.TkApiResult
import com.dravadex.yunduoketang.net.response.GartaroApiResult
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.PerfectInfoView
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectMineResBean
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectResBean
import java.net.URLEncoder

object PerfectUserInfoUtils {
    /*
  *学生注册页
  * */
    const val SceneRegister = 1
    /*
  *开通课程页
  * */
    const val SceneBuyCourse = 2
    /*
* 进入在学课程页
* */
    const val SceneLearnCourse = 3
    /*
    * 进入考试学习页
    * */
    const val SceneExam = 4
    /*
   *
   * 0代表不需要定制协议
   * */
    const val NoProtocol = 0

    /*
    * @param protocolId 协议id
    * @param sceneCode  场景id
    * */
    @JvmStatic
    fun check2perfectUserInfo(protocolId: Int, sceneCode: Int, result: Callback) {

        val url = UrlList.getNewApiWapUrl("s/api/saas-business/student/customize/info")

        val params = hashMapOf<String, String>()
        params["domain"] = "http://" + Setting.getInstance().schoolUrl
        params["company_id"] = Setting.getInstance().companyId.toString()
        params["school_id"] = Setting.getInstance().schoolId.toString()

        // userId is sent for every scene except SceneRegister: sceneCode 3 adds it, sceneCode 1
        // leaves it out.
        if (sceneCode != SceneRegister) {
            params["userId"] = Setting.getInstance().userId.toString()

        }

        params["appFlag"] = "1"

        params["sceneCode"] = sceneCode.toString()
        // protocolId is added only when it is not NoProtocol, so passing 0 sends no protocolId key
        // at all.
        if (protocolId != NoProtocol) {
            params["protocolId"] = protocolId.toString()
        }

        NetTikuManager.getApiData(url, params, CacheMode.NO_CACHE)
                .subscribe(object : BaseSubscriber<Response<String>>() {
                    override fun onHandleSuccess(t: Response<String>?) {
                        // The callback gets the parsed data field; a null response (t!!), bad JSON
                        // or any other exception here is logged and turned into onResult(null).
                        try {
                            var resBean =
                                    JsonUtil.json2Bean<GartaroApiResult<PerfectResBean>>(t!!.body(), object : TypeToken<GartaroApiResult<PerfectResBean>>() {})
                            result.onResult(resBean.data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            YDLog.upd(e.message)
                            result.onResult(null)
                        }
                    }

                    // Errors also end in onResult(null), so a null result does not tell a failed
                    // request apart from a reply whose data is null.
                    override fun onHandleError(e: Throwable?) {
                        YDLog.upd(e?.message)
                        result.onResult(null)
                    }

                })
    }

    /*
    * 获取我的-个人信息定制字段
    * */
    @JvmStatic
    fun getMineCustomInfo(result: Callback) {
        // userId and companyId are only logged; the request itself names the student by stuId and
        // schoolId.
        var userId = Setting.getInstance().userId
        var companyId = Setting.getInstance().companyId
        YDLog.upd("userId = $userId - companyId = $companyId")

        val url = UrlList.getNewApiWapUrl("s/api/saas-business/student/getCustomizeFields")
        val params = hashMapOf<String, String>()
        params["domain"] = "http://" + Setting.getInstance().schoolUrl
        params["stuId"] = Setting.getInstance().stuId.toString()
        params["schoolId"] = Setting.getInstance().schoolId.toString()

        NetTikuManager.getApiData(url, params, CacheMode.NO_CACHE)
                .subscribe(object : BaseSubscriber<Response<String>>() {
                    override fun onHandleSuccess(t: Response<String>?) {
                        // Parsing and the null-on-failure contract match check2perfectUserInfo,
                        // with data read as PerfectMineResBean.
                        try {
                            var resBean =
                                    JsonUtil.json2Bean<GartaroApiResult<PerfectMineResBean>>(t!!.body(), object : TypeToken<GartaroApiResult<PerfectMineResBean>>() {})
                            result.onResult(resBean.data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            YDLog.upd(e.message)
                            result.onResult(null)
                        }
                    }

                    override fun onHandleError(e: Throwable?) {
                        YDLog.upd(e?.message)
                        result.onResult(null)
                    }

                })
    }

    /*
   * 提交定制信息
   * */
    private fun submitPerfectUserGroup(callback: Callback? = null) {
        val url = UrlList.getNewApiWapUrl("s/api/saas-business/student/improve/studentGroupAndProxyOrg/info")
        val params = hashMapOf<String, String>()
        params["domain"] = Setting.getInstance().schoolUrl
        params["company_id"] = Setting.getInstance().companyId.toString()
        params["school_id"] = Setting.getInstance().schoolId.toString()
        params["user_id"] = Setting.getInstance().userId.toString()
        // This writes userId into the shared markGroupJson before sending it; the ?. skips the
        // write when it is null, though doSubmit calls this method only when it is set.
        PerfectInfoView.markGroupJson?.addProperty(
                "userId",
                Setting.getInstance().userId.toString()
        )

        NetTikuManager.putApiData(url, params, PerfectInfoView.markGroupJson.toString(), CacheMode.NO_CACHE)
                .subscribe(object : BaseSubscriber<Response<String>>() {
                    // On success the callback gets null and the body is ignored. On error it gets
                    // the network error text, so doSubmit stops before the info submit.
                    override fun onHandleSuccess(t: Response<String>?) {
                        callback?.onResult(null)
                    }

                    override fun onHandleError(e: Throwable?) {
                        YDLog.upd(e?.message)
                        callback?.onResult(YunApplation.context.getString(R.string.network_error))
                    }
                })
    }

    /*
   *提交定制信息
   * */
    private fun submitPerfectUserInfo(callback: Callback? = null) {
        val url = UrlList.getNewApiWapUrl("s/api/saas-business/student/improve/custom/info")
        val params = hashMapOf<String, String>()
        params["domain"] = Setting.getInstance().schoolUrl
        params["company_id"] = Setting.getInstance().companyId.toString()
        params["school_id"] = Setting.getInstance().schoolId.toString()
        params["user_id"] = Setting.getInstance().userId.toString()
        // URLEncoder turns each character outside letters, digits and a few marks into %XX from
        // its GBK bytes, and spaces into +.
        val encodedToken = URLEncoder.encode(Setting.getInstance().token.toString(), "GBK")
        params["appToken"] = encodedToken

        // With zero edited entries no request is made and the callback gets null at once, which
        // the submit contract counts as success.
        val editList = PerfectInfoView.createRequestData()
        if (editList.size() == 0) {
            callback?.onResult(null)
            return
        }

        NetTikuManager.putApiData(url, params, editList.toString(), CacheMode.NO_CACHE)
                .subscribe(object : BaseSubscriber<Response<String>>() {
                    override fun onHandleSuccess(t: Response<String>?) {
                        // A null result means success (code 1). A non-null result is the server
                        // message, or the data error text when no message can be read.
                        var response: TkApiResult<*>? = JsonUtil.json2Bean(t?.body(), object : TypeToken<TkApiResult<*>>() {})
                        // For example, code 0 with message "full" passes "full"; code 0 with no
                        // message, or a body that parses to null, passes network_data_error.
                        callback?.onResult(
                                if (response?.code == 1) null else (response?.message ?: YunApplation.context.getString(R.string.network_data_error))
                        )
                    }

                    // Transport failures pass network_error instead, which differs from the
                    // network_data_error used for a bad server reply.
                    override fun onHandleError(e: Throwable?) {
                        YDLog.upd(e?.message)
                        callback?.onResult(YunApplation.context.getString(R.string.network_error))
                    }
                })
    }

    /*
  * @description 提交定制
  * */
    @JvmStatic
    fun doSubmit(callback: Callback? = null) {
        // With markGroupJson set, the info submit starts only from the group callback, so the two
        // PUTs never overlap and the caller hears only from the step that ends the chain.
        if (PerfectInfoView.markGroupJson != null) {
            submitPerfectUserGroup(object : Callback {
                override fun onResult(o: Any?) {
                    if (o != null) callback?.onResult(o) else submitPerfectUserInfo(callback)
                }
            })
        } else {
            // Without group JSON only the custom info is submitted, and its result reaches the
            // caller unchanged.
            submitPerfectUserInfo(callback)
        }
    }

}
