/*
 * Commits the dialog's temporary multi-select into the view. selectedMenus is replaced by the
 * contents of selectedMenusTmp and the field's dataValues are cleared. Associated fields are then
 * rechecked, notifyValuesChanged runs and the dialog closes.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo

import android.view.View

import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectInfoBean

class PerfectInfoViewCheckBoxConfirmListener(
    private val dialog: PerfectInfoViewCheckBoxDialog,
    private val perfectInfoView: PerfectInfoView,
    private val selectedMenusTmp: MutableList<PerfectInfoBean.Field.Menu>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        perfectInfoView.field?.dataValues?.clear()
        perfectInfoView.selectedMenus.clear()
        perfectInfoView.selectedMenus.addAll(selectedMenusTmp)
        PerfectInfoView.check2showAssociated()
        perfectInfoView.notifyValuesChanged()
        dialog.dismiss()
    }
}
