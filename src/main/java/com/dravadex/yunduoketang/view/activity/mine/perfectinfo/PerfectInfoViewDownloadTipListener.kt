/*
 * Shows a fixed toast message on every click and does nothing else.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo

import android.view.View

import com.dravadex.yunduoketang.basemodule.util.YDToastUtil

object PerfectInfoViewDownloadTipListener : View.OnClickListener {
    override fun onClick(v: View?) {
        YDToastUtil.show("请去PC端下载该文件")
    }
}
