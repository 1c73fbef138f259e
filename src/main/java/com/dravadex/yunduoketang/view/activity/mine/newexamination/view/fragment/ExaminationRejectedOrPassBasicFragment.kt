/*
 * Abstract fragment base that fetches a student's sign-up detail and drives a cascading region
 * picker, both through server calls made with the school domain from Setting. getExamDetail shows
 * the progress dialog, requests the detail and, on code "1", passes the returned fields to two
 * optional listeners set beforehand through the setters. setAddressDialog opens a
 * RegionSelect2Dialog whose callbacks call getOptions with the chosen parent id to load the next
 * level. Each pick clears the deeper picks, and the final choice is reported once through
 * OnOptionsSelectedListener.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.view.fragment

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.dravadex.yunduoketang.basemodule.base.data.Setting
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.basemodule.util.JsonUtil
import com.dravadex.yunduoketang.net.NetTikuManager
import com.dravadex.yunduoketang.net.UrlList
import com.dravadex.yunduoketang.net.response.BasicNewListResult
import com.dravadex.yunduoketang.net.response.BasicNewResult
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber
import com.dravadex.yunduoketang.view.activity.improveInfo.bean.ImproveInfoBean
import com.dravadex.yunduoketang.view.activity.improveInfo.bean.ImproveResBean
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.OptionsBean
import com.dravadex.yunduoketang.view.dialog.region.OnRegionDataSetListenerTow
import com.dravadex.yunduoketang.view.dialog.region.RegionBean
import com.dravadex.yunduoketang.view.dialog.region.RegionLevel
import com.dravadex.yunduoketang.view.dialog.region.RegionSelect2Dialog
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment

/**
 **@描述论证不通过或者已通过Fragment基类
 */

abstract class ExaminationRejectedOrPassBasicFragment : BaseFragment() {


    /**
     * Both listeners are nullable and called with ?., so a response that arrives before the
     * matching setter was called is dropped without error.
     */
    var mRejectedListener: onExamRejectedListener? = null
    var mPassListener: onPassListener? = null

    fun setExamRejectedListener(rejectedListener: onExamRejectedListener) {
        this.mRejectedListener = rejectedListener
    }

    fun setPassListener(passListener: onPassListener) {
        this.mPassListener = passListener
    }


    interface onExamRejectedListener {
        fun getRejectedData(rejectedData: MutableList<ImproveInfoBean>)
    }

    interface onPassListener {
        fun getPassData(passData: MutableList<ImproveInfoBean>)
    }

    /***
     * 获取论证信息，分发不通过与已通过的字段
     */
    fun getExamDetail(examId: Int) {

        // The dialog is dismissed in both the success and error handlers below, so every finished
        // request hides it.
        iProgressDialog.show()
        val newUrl = UrlList.getNewApiWapUrl("s/api/saas-business/v1/student/instead/get/sign/detail")
        val map = mutableMapOf<String, String>()
        map["domain"] = Setting.getInstance().schoolUrl
        // The examId parameter is sent to the server as sign_user_id.
        map["sign_user_id"] = "$examId"
        NetTikuManager.getApiData(newUrl, map, CacheMode.NO_CACHE)
                .subscribe(object : BaseSubscriber<Response<String>>() {
                    override fun onHandleSuccess(t: Response<String>?) {
                        val result: BasicNewResult<ImproveResBean?> = JsonUtil.json2Bean<BasicNewResult<ImproveResBean?>>(t?.body(), object : TypeToken<BasicNewResult<ImproveResBean?>>() {})
                        //设置百分比消失
                        iProgressDialog.dismiss()
                        // The code is compared as the string "1"; any other code, or an empty
                        // result, calls neither listener.
                        if (CheckUtil.isNotEmpty(result) && result.code == "1") {
                            val data = result.data
                            data?.let {
                                //设置更新数据
                                if (CheckUtil.isNotEmpty(data.fields)) {
                                    // The rejected listener gets every field unfiltered, whatever
                                    // its checkStatus, and only when the list is not empty.
                                    mRejectedListener?.getRejectedData(data.fields!!)
                                }
                                // Only fields with checkStatus 1 go to the pass listener; for
                                // statuses 1, 0, 1 it gets the two status-1 fields. It is still
                                // called with an empty list when none match, but not at all when
                                // fields is null.
                                val improveInfo = data.fields?.filter { it.checkStatus == 1 }
                                improveInfo?.let { mPassListener?.getPassData(it.toMutableList()) }
                            }

                        }
                    }

                    override fun onHandleError(e: Throwable?) {
                        iProgressDialog.dismiss()
                        super.onHandleError(e)
                    }
                })
    }


    /**
     * field_id is forwarded to every getOptions call, so all levels of the cascade are loaded for
     * the same form field.
     */
    fun setAddressDialog(field_id: Int, onOptionsSelectedListener: OnOptionsSelectedListener) {
        //选中的省
        var selectedProvince: RegionBean? = null
        //选中的市
        var selectedCity: RegionBean? = null
        //选中的区
        var selectedZone: RegionBean? = null
        //选中的县
        var selectedArea: RegionBean? = null
        val cityDialog = RegionSelect2Dialog(activity, RegionLevel.LEVEL_THREE)
        cityDialog.setOnRegionDataSetListenr(object : OnRegionDataSetListenerTow {

            override fun startGetNetData() {
                // Parent id 0 asks for the top level, which fills the province list when the
                // dialog starts loading.
                getOptions(field_id, 0, object : OnOptionsDataListener {
                    override fun setOptions(cityBean: List<RegionBean>) {
                        cityDialog.setProvinceData(cityBean)
                    }

                })
            }

            override fun setOnProvinceSelected(regionBean: RegionBean) {

                val provinceId = regionBean.id
                // Clearing the deeper picks keeps a city or zone chosen under an earlier province
                // from being reported with the new one.
                selectedProvince = regionBean
                selectedCity = null
                selectedZone = null
                selectedArea = null
                getOptions(field_id, provinceId, object : OnOptionsDataListener {
                    override fun setOptions(cityBean: List<RegionBean>) {
                        // An empty child list means the province has no further levels, so
                        // selection ends at once with null for city, zone and area.
                        if (cityBean.isEmpty()) {
                            setOnAreaSelected(null)
                        } else {
                            cityDialog.setCityListData(cityBean)
                        }
                    }

                })
            }

            // Same pattern one level down: province stays, zone and area are cleared, and an empty
            // child list finishes the selection.
            override fun setOnCitySelected(regionBean: RegionBean) {
                val cityId = regionBean.id
                selectedCity = regionBean
                selectedZone = null
                selectedArea = null
                getOptions(field_id, cityId, object : OnOptionsDataListener {
                    override fun setOptions(cityBean: List<RegionBean>) {
                        if (cityBean.isEmpty()) {
                            setOnAreaSelected(null)
                        } else {
                            cityDialog.setZoneListData(cityBean)
                        }
                    }
                })
            }

            // Third level: only area is cleared, and the children loaded here fill the area list.
            override fun setOnZoneSelected(regionBean: RegionBean) {
                val zoneId = regionBean.id
                selectedZone = regionBean
                selectedArea = null
                getOptions(field_id, zoneId, object : OnOptionsDataListener {
                    override fun setOptions(cityBean: List<RegionBean>) {
                        if (cityBean.isEmpty()) {
                            setOnAreaSelected(null)
                        } else {
                            cityDialog.setAreaListData(cityBean)
                        }
                    }
                })
            }

            // The only place that reports the result and closes the dialog. Both an explicit area
            // pick and an early finish with null end here.
            override fun setOnAreaSelected(regionBean: RegionBean?) {
                selectedArea = regionBean
                onOptionsSelectedListener.setOptions(selectedProvince, selectedCity, selectedZone, selectedArea)
                cityDialog.dismiss()
            }
        })
        cityDialog.showDialog()
    }

    /**
     * 选项联动弹窗数据接口
     */
    interface OnOptionsDataListener {
        /**
         * Receives one level of options already converted to RegionBean.
         */
        fun setOptions(cityBean: List<RegionBean>)
    }


    /**
     * 选择级联数据
     */
    interface OnOptionsSelectedListener {
        /**
         * Any of the four values can be null when the cascade ends early or a level was never
         * picked.
         */
        fun setOptions(
            provinceBean: RegionBean?,
            cityBean1: RegionBean?,
            zoneceBean: RegionBean?,
            areaBean: RegionBean?
        )
    }

    /**
     * 获取级联选项数据
     */

    internal fun getOptions(
        field_id: Int,
        id: Int?,
        mOnOptionsDataListener: OnOptionsDataListener

    ) {
        // A new list is built for each call, so one response never mixes with options from an
        // earlier level.
        var optionsList = mutableListOf<RegionBean>()
        val newUrl = UrlList.getNewApiWapUrl("s/api/saas-business/v1/student/instead/get/cascade/options")
        val map = mutableMapOf<String, String>()
        map["domain"] = Setting.getInstance().schoolUrl
        map["field_id"] = "$field_id"
        // A null id is interpolated as the text "null", not left out of the request.
        map["id"] = "$id"
        NetTikuManager.getApiData(newUrl, map, CacheMode.NO_CACHE)
                .subscribe(object : BaseSubscriber<Response<String>>() {
                    override fun onHandleSuccess(t: Response<String>?) {
                        val result: BasicNewListResult<OptionsBean>? = JsonUtil.json2Bean<BasicNewListResult<OptionsBean>>(
                            t?.body(),
                            object : TypeToken<BasicNewListResult<OptionsBean>>() {})

                        // On a null result or a code other than "1" the listener is not called, so
                        // the dialog keeps showing its previous list.
                        if (result != null && CheckUtil.isNotEmpty(result) && result.code == "1") {
                            result.data.orEmpty().forEach {
                                // Options with empty content are skipped, so the dialog never
                                // shows blank entries.
                                if (CheckUtil.isNotEmpty(it.content)) {
                                    var data = RegionBean(it.id, it.content)
                                    optionsList.add(data)
                                }
                            }
                            mOnOptionsDataListener.setOptions(optionsList)
                        }
                    }
                })
    }


}
