/*
 * Opens the address picker for the marked PerfectInfoView field and writes the chosen levels back
 * into its selectedOptions. Fields with fieldSourceType 1 and fieldCode "address" use the older
 * city dialog instead. Every other field goes through setAddressDialog, whose callback replaces
 * the stored picks and then calls notifyValuesChanged.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo

import android.view.View

import com.dravadex.yunduoketang.basemodule.util.AntiShakeUtils
import com.dravadex.yunduoketang.basemodule.util.logger.YDLog
import com.dravadex.yunduoketang.view.dialog.region.RegionBean

class PerfectInfoViewCascadeClickListener(
    private val perfectInfoView: PerfectInfoView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PerfectInfoView.markThis(perfectInfoView)
        if (perfectInfoView.field?.fieldSourceType == 1 && perfectInfoView.field?.fieldCode == "address") {
            perfectInfoView.showOldCitySelectDialog()
            return
        }
        // A missing field falls back to id 0.
        perfectInfoView.setAddressDialog(perfectInfoView.field?.id ?: 0, object :
            PerfectInfoView.OnOptionsSelectedListener {
            override fun setOptions(
                option1: RegionBean?,
                option2: RegionBean?,
                option3: RegionBean?,
                option4: RegionBean?
            ) {
                // A second callback arriving within the double-click window is dropped, so the
                // earlier picks stay in place.
                if (AntiShakeUtils.isDoubleClick()) return
                YDLog.upd("选中级联信息 - $option1 - $option2 - $option3 - $option4")
                // Null levels are skipped and option1 to option4 are stored, so a two-level
                // pick gives two entries.
                perfectInfoView.selectedOptions.clear()
                if (option1 != null) perfectInfoView.selectedOptions.add(option1)
                if (option2 != null) perfectInfoView.selectedOptions.add(option2)
                if (option3 != null) perfectInfoView.selectedOptions.add(option3)
                if (option4 != null) perfectInfoView.selectedOptions.add(option4)
                perfectInfoView.notifyValuesChanged()
            }
        })
    }
}
