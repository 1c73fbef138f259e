/*
 * Shows the full-size image for one file item by passing its fileUrl to
 * PerfectInfoView.showBigImage on click.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo

import android.view.View

import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectInfoBean

class PerfectInfoViewImagePreviewListener(
    private val itemData: PerfectInfoBean.Field.File
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PerfectInfoView.showBigImage(itemData.fileUrl)
    }
}
