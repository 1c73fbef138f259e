/*
 * Toggles one menu row in the view's multi-select list. Blank rows, and views with frontEnable
 * off, ignore the click; otherwise the menu is added to or removed from selectedMenus.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectInfoBean

class PerfectInfoViewCheckBoxClickListener(
    private val holder: BaseViewHolder,
    private val isSelected: Boolean,
    private val itemData: PerfectInfoBean.Field.Menu,
    private val perfectInfoView: PerfectInfoView,
    private val item: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        val itemContent = (item as PerfectInfoBean.Field.Menu).content
        if (itemContent.isNullOrBlank()) return

        if(!perfectInfoView.frontEnable) return

        // isSelected was fixed when the row was bound, so the row is rebound below to give the
        // next click the new state.
        if (isSelected) perfectInfoView.selectedMenus.remove(itemData)
        else perfectInfoView.selectedMenus.add(itemData)

        perfectInfoView.contentAdapter?.notifyItemChanged(holder.layoutPosition)

        PerfectInfoView.check2showAssociated()
    }
}
