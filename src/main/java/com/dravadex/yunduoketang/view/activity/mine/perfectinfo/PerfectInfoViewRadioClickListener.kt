/*
 * Makes one menu row the single selection of the view. Blank rows, the already selected row, and
 * views with frontEnable off are ignored.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo

import android.view.View

import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectInfoBean

class PerfectInfoViewRadioClickListener(
    private val isSelected: Boolean,
    private val itemData: PerfectInfoBean.Field.Menu,
    private val perfectInfoView: PerfectInfoView,
    private val item: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val itemContent = (item as PerfectInfoBean.Field.Menu).content
        if (itemContent.isNullOrBlank()) return

        if (isSelected) return
        if(!perfectInfoView.frontEnable) return
        perfectInfoView.selectedMenus.clear()
        perfectInfoView.selectedMenus.add(itemData)
        // The whole list is redrawn because the previously selected row, at an unknown position,
        // must lose its mark too.
        perfectInfoView.contentAdapter?.notifyDataSetChanged()
        PerfectInfoView.check2showAssociated()
    }
}
