/*
 * Closes the checkbox dialog on click and does not copy its temporary selection into the view.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo

import android.view.View

class PerfectInfoViewCheckBoxCancelListener(
    private val dialog: PerfectInfoViewCheckBoxDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
