/*
 * Loads one sign-up detail for the exam id held in the companion, without caching, and builds the
 * form from it. The JSON body is parsed into ImproveResBean, the title is set from it, and one
 * ImproveInfoView is appended per field in server order. When the photo base class reports a
 * finished upload, the result is written into whichever view ImproveInfoView currently marks and
 * that view is told to refresh. Callers should go through start so examId is set before
 * initViewsAndEvents reads it.
 */
package com.dravadex.yunduoketang.view.activity.improveInfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.base.data.Setting
import com.dravadex.yunduoketang.basemodule.util.JsonUtil
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil
import com.dravadex.yunduoketang.net.NetTikuManager
import com.dravadex.yunduoketang.net.response.GartaroApiResult
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber
import com.dravadex.yunduoketang.view.activity.base.BaseTakePhotoActivity
import com.dravadex.yunduoketang.view.activity.improveInfo.bean.ImproveInfoBean
import com.dravadex.yunduoketang.view.activity.improveInfo.bean.ImproveResBean
import com.dravadex.yunduoketang.view.bean.InfoUpLoadFileBean

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

import java.io.File

class ImproveInfoActivity : BaseTakePhotoActivity(), TakePhoto.TakeResultListener,
    InvokeListener {
    companion object {
        @JvmField
        var examId = 0

        @JvmStatic
        fun start(context: Activity, examId: Int = 0) {
            // The id goes into a static field rather than the Intent, so the most recent start
            // call wins for any instance created later; calling without an id sends "0".
            this.examId = examId
            context.startActivity(Intent(context, ImproveInfoActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_improve_info
    }

    override fun initViewsAndEvents() {
        // The request parameters are the school domain from Setting and the exam id as a string
        // under sign_user_id.
        val map = hashMapOf<String, String>()
        map["domain"] = Setting.getInstance().schoolUrl
        map["sign_user_id"] = examId.toString()
        NetTikuManager.getApiData(
            "https://school.example/s/api/saas-business/v1/student/instead/get/sign/detail",
            map,
            CacheMode.NO_CACHE
        )
            .subscribe(object : BaseSubscriber<Response<String>>() {
                override fun onHandleSuccess(t: Response<String>?) {
                    // A null response, or one arriving after the screen began finishing, is
                    // ignored, so no views are added to a closing activity.
                    if (t != null && !isFinishing) {
                        // The anonymous TypeToken subclass keeps the nested generic type, so Gson
                        // builds ImproveResBean objects rather than maps; a body whose data is
                        // null adds nothing.
                        val type = object : TypeToken<GartaroApiResult<ImproveResBean>>() {}
                        val res: GartaroApiResult<ImproveResBean> =
                            JsonUtil.json2Bean(t.body(), type)
                        res.data?.let {
                            successGetDetail(it)
                        }
                    }
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun successGetDetail(bean: ImproveResBean) {
        // The title is a fixed prefix plus the name, and a null name is printed as the text "null"
        // by the string template.
        appTitle?.text = "代报考-${bean.name}"

        // order is taken from the list position, so the first field gets 0; a null fields list
        // leaves the container empty.
        bean.fields?.forEachIndexed { index, improveInfoBean ->
            improveInfoBean.order = index
            addImproveView(improveInfoBean.type, improveInfoBean)
        }
    }

    private fun addImproveView(type: Int, data: ImproveInfoBean) {
        val improveInfoView = ImproveInfoView(context, type, data)
        when (type) {
            // Only type 9 gets an action, and it just shows a fixed toast; every other type has no
            // listener.
            9 -> {
                improveInfoView.setActionListener(View.OnClickListener {
                    YDToastUtil.show("外部处理级联动信息")
                })
            }
            else -> {}
        }
        findViewById<LinearLayout>(R.id.vg_container).addView(improveInfoView)
    }

    /**
     * Nothing happens when no view is marked. Type 10 is a single-file slot: an empty Menu is
     * created if needed and index 0 is always written. Type 11 writes the entry at
     * markImgPosition, and nothing is written when menus is null.
     */
    override fun uploadFileSuccess(file: File, bean: InfoUpLoadFileBean) {
        ImproveInfoView.markView?.let {
            var menu: ImproveInfoBean.Menu? = null
            val data = it.data
            if (it.type == 10) {
                if (data.menus.isNullOrEmpty()) {
                    data.menus = mutableListOf(ImproveInfoBean.Menu())
                }
                menu = data.menus!![0]
            } else if (it.type == 11) {
                menu = data.menus?.get(ImproveInfoView.markImgPosition)
            }
            menu?.let {
                // The name comes from the local file, while the id and URL come from the upload
                // result.
                it.name = file.name
                it.id = bean.fileId
                it.sampleFilePath = bean.url
            }
            // This runs for every marked view, even when no menu entry was written.
            it.notifyValuesChanged()
        }
    }

    override fun onDestroy() {
        // markView and markImgPosition belong to ImproveInfoView's companion and outlive any one
        // view, so release is called on every destroy, before super.
        ImproveInfoView.release()
        super.onDestroy()
    }
}
