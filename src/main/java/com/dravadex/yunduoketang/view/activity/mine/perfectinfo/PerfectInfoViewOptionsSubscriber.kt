/*
 * Parses a network response of option items into RegionBeans, appends them to aData and passes
 * that list to an OnOptionsDataListener.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.basemodule.util.JsonUtil
import com.dravadex.yunduoketang.net.response.BasicNewListResult
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.OptionsBean
import com.dravadex.yunduoketang.view.dialog.region.RegionBean

class PerfectInfoViewOptionsSubscriber(
    private val aData: MutableList<RegionBean>,
    private val onOptionsDataListener: PerfectInfoView.OnOptionsDataListener
) : BaseSubscriber<Response<String>>() {
    override fun onHandleSuccess(t: Response<String>?) {
        // The body is deserialised through an anonymous TypeToken so that Gson keeps the
        // OptionsBean type argument.
        val bean = JsonUtil.json2Bean(t?.body(), object :
            TypeToken<BasicNewListResult<OptionsBean>>() {})
        val result = bean as BasicNewListResult<OptionsBean>?
        if (result != null && CheckUtil.isNotEmpty(result)) {
            // Only code "1" reaches the listener, and a null parse or any other code returns
            // without calling it.
            if (result.code == "1") {
                for (item in result.data.orEmpty()) {
                    // Items with empty content are skipped, so three options with one blank give
                    // two RegionBeans.
                    if (CheckUtil.isNotEmpty(item.content)) {
                        val regionBean = RegionBean(item.id, item.content)
                        aData.add(regionBean)
                    }
                }
                onOptionsDataListener.setOptions(aData)
            }
        }
    }
}
