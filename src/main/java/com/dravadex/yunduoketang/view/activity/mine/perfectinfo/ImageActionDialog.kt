/*
 * Shows a list of text labels in a dialog and turns a tap on one of them into an action on a
 * PerfectInfoView. Each row is bound in itemConvert as centered text, and its click handler closes
 * the dialog before matching the label exactly. The actions on the current image read the shared
 * PerfectInfoView.markData and markImgPosition, so both must point at the tapped image before the
 * dialog is shown.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.teldadex.app_inteaching2018323.R
import com.dravadex.yunduoketang.helper.quick.QuickListDialog

class ImageActionDialog(private val perfectInfoView: PerfectInfoView, context: Context) :
    QuickListDialog<String>(context) {

    override fun getItemLayoutId(): Int {
        return com.dravadex.yunduoketang.R.layout.tv_single
    }

    override fun itemConvert(helper: BaseViewHolder, item: String?) {
        helper.getView<TextView>(R.id.tv_default).gravity = Gravity.CENTER
        helper.setText(R.id.tv_default, item)
        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
                // A label that matches no case only closes the dialog.
                when (item) {
                    "拍照" -> perfectInfoView.callActivity2getImage(true)
                    "从相册中选取" -> perfectInfoView.callActivity2getImage(false)
                    "查看原图" ->
                        PerfectInfoView.markData?.field?.dataImages?.get(PerfectInfoView.markImgPosition)?.fileValueUrl?.let {
                            PerfectInfoView.showBigImage(it)
                        }

                    "重传" -> {
                        // Replaces the labels in dialogImage with the two source choices and shows
                        // it.
                        perfectInfoView.dialogImage?.setData(listOf("拍照", "从相册中选取"))
                        perfectInfoView.dialogImage?.show()
                    }

                    "删除" -> {
                        PerfectInfoView.markData?.field?.dataImages?.get(PerfectInfoView.markImgPosition)
                            ?.resetUploadInfo()
                        // The reset leaves the entry's name and URL null and its id 0. The row is
                        // then redrawn at the same index that picked the entry.
                        perfectInfoView.contentAdapter?.notifyItemChanged(PerfectInfoView.markImgPosition)
                    }

                    else -> {}
                }
            }
        })
    }
}
