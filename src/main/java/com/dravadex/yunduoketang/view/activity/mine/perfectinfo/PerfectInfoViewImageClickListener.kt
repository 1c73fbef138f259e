/*
 * On an image row click, records the view and the row's layoutPosition through markThis, then
 * opens the view's image action dialog.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder

class PerfectInfoViewImageClickListener(
    private val holder: BaseViewHolder,
    private val perfectInfoView: PerfectInfoView,
    private val item: Any?,
    private val helper: BaseViewHolder?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PerfectInfoView.markThis(perfectInfoView, holder.layoutPosition)
        perfectInfoView.showImageActionDialog()
    }
}
