/*
 * Lists a field's menus with a check mark on those in selectedMenusTmp and toggles membership on
 * tap. Changes stay in selectedMenusTmp, and the view's selectedMenus is not touched here.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.teldadex.app_inteaching2018323.R
import com.dravadex.yunduoketang.helper.quick.QuickListDialog
import com.dravadex.yunduoketang.util.DrawableUtils
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectInfoBean

class PerfectInfoViewCheckBoxDialog(
    private val perfectInfoView: PerfectInfoView,
    private val selectedMenusTmp: MutableList<PerfectInfoBean.Field.Menu>,
    context: Context
) : QuickListDialog<PerfectInfoBean.Field.Menu>(context) {
    override fun getItemLayoutId(): Int {
        return com.dravadex.yunduoketang.R.layout.tv_single
    }

    override fun itemConvert(helper: BaseViewHolder, item: PerfectInfoBean.Field.Menu) {
        val tvDefault = helper.getView<TextView>(R.id.tv_default)
        // contains uses the menu items' equals, so the check mark follows how Menu defines
        // equality.
        val isSelected = selectedMenusTmp.contains(item)
        // The check mark sits in the end drawable slot, and null clears it for unselected rows.
        tvDefault.setCompoundDrawables(
            null, null, if (isSelected) {
                DrawableUtils.getDrawable(context, com.dravadex.yunduoketang.R.drawable.perfect_info_selected)
            } else null, null
        )
        tvDefault.gravity = Gravity.START
        tvDefault.text = item.toString()
        tvDefault.setOnClickListener {
            val itemContent = item.content
            if (itemContent.isNullOrBlank()) return@setOnClickListener

            // isSelected is the value from this bind, so notifyItemChanged rebinds the row to give
            // its icon and the next toggle the new state.
            if (isSelected) selectedMenusTmp.remove(item)
            else selectedMenusTmp.add(item)

            adapter.notifyItemChanged(helper.layoutPosition)
        }
    }
}
