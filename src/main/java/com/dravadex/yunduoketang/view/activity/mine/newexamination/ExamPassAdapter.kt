/*
 * Shows each certificate file in a list as an image row. It loads sourcePath with Glide when the
 * path is present, and otherwise blanks the row's ImageView.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.config.GlideApp
import com.dravadex.yunduoketang.view.activity.improveInfo.bean.ImproveInfoBean

//合格证图片列表
class ExamPassAdapter(data: MutableList<ImproveInfoBean.File>) :
    BaseQuickAdapter<ImproveInfoBean.File, BaseViewHolder>(
        R.layout.exam_pass_image_item, data
    ) {
    override fun convert(helper: BaseViewHolder, item: ImproveInfoBean.File?) {
        // Items with an empty or null sourcePath load nothing, so the view is cleared.
        if (CheckUtil.isNotEmpty(item?.sourcePath)) {
            val imageView = helper.getView<ImageView>(R.id.yd_exam_image_item)
            if (imageView != null) {
                // The null check skips loading when the layout has no view with this id.
                GlideApp.with(mContext).load(item?.sourcePath).into(imageView)
            }
        } else {
            val imageView = helper.getView<ImageView>(R.id.yd_exam_image_item)
            if (imageView != null) {
                // Cancelling the Glide request first stops an earlier load for a recycled row from
                // filling the view after it has been blanked.
                GlideApp.with(mContext).clear(imageView)
                imageView.setImageDrawable(null)
            }
        }

    }
}
