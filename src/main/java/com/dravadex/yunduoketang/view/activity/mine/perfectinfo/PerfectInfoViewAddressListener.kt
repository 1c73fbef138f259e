/*
 * Drives a four-level region picker in which each pick fetches the next level's options through
 * PerfectInfoView.getOptions, using the picked item's id as the parent id, and hands them to the
 * dialog. The four Ref holders keep the picks between these async callbacks, and picking a level
 * resets every deeper one. When a level has no children, or the last level is picked, all four
 * refs go to the options listener and the dialog closes.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo

import com.dravadex.yunduoketang.view.dialog.region.OnRegionDataSetListenerTow
import com.dravadex.yunduoketang.view.dialog.region.RegionBean
import com.dravadex.yunduoketang.view.dialog.region.RegionSelect2Dialog

import kotlin.jvm.internal.Ref

class PerfectInfoViewAddressListener(
    private val dialog: RegionSelect2Dialog,
    private val perfectInfoView: PerfectInfoView,
    private val fieldId: Int,
    private val provinceRef: Ref.ObjectRef<RegionBean?>,
    private val cityRef: Ref.ObjectRef<RegionBean?>,
    private val zoneRef: Ref.ObjectRef<RegionBean?>,
    private val areaRef: Ref.ObjectRef<RegionBean?>,
    private val onOptionsSelectedListener: PerfectInfoView.OnOptionsSelectedListener
) : OnRegionDataSetListenerTow {
    /**
     * Parent id 0 requests the top level, which fills the province list.
     */
    override fun startGetNetData() {
        perfectInfoView.getOptions(fieldId, 0, object : PerfectInfoView.OnOptionsDataListener {
            override fun setOptions(cityBean: List<RegionBean>) {
                dialog.setProvinceData(cityBean)
            }
        })
    }

    override fun setOnProvinceSelected(item: RegionBean) {
        val pid = item.id
        provinceRef.element = item
        // Deeper picks are reset so that a new province never reports a city left over from an
        // earlier choice.
        cityRef.element = null
        zoneRef.element = null
        areaRef.element = null
        perfectInfoView.getOptions(fieldId, pid, object : PerfectInfoView.OnOptionsDataListener {
            override fun setOptions(cityBean: List<RegionBean>) {
                // An empty child list ends the cascade early, so a province with no cities reports
                // (province, null, null, null).
                if (cityBean.isEmpty()) {
                    setOnAreaSelected(null)
                } else {
                    dialog.setCityListData(cityBean)
                }
            }
        })
    }

    override fun setOnCitySelected(item: RegionBean) {
        val pid = item.id
        cityRef.element = item
        zoneRef.element = null
        areaRef.element = null
        perfectInfoView.getOptions(fieldId, pid, object : PerfectInfoView.OnOptionsDataListener {
            override fun setOptions(cityBean: List<RegionBean>) {
                if (cityBean.isEmpty()) {
                    setOnAreaSelected(null)
                } else {
                    dialog.setZoneListData(cityBean)
                }
            }
        })
    }

    override fun setOnZoneSelected(item: RegionBean) {
        val pid = item.id
        zoneRef.element = item
        areaRef.element = null
        perfectInfoView.getOptions(fieldId, pid, object : PerfectInfoView.OnOptionsDataListener {
            override fun setOptions(cityBean: List<RegionBean>) {
                if (cityBean.isEmpty()) {
                    setOnAreaSelected(null)
                } else {
                    dialog.setAreaListData(cityBean)
                }
            }
        })
    }

    /**
     * Every path ends here, and item is null when the cascade ended early.
     */
    override fun setOnAreaSelected(item: RegionBean?) {
        areaRef.element = item
        onOptionsSelectedListener.setOptions(provinceRef.element, cityRef.element, zoneRef.element, areaRef.element)
        dialog.dismiss()
    }
}
