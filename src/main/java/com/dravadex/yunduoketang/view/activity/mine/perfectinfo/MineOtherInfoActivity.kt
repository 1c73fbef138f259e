/*
 * Builds a profile page of custom fields, plus optional student-group and agency pickers, from
 * data loaded through PerfectUserInfoUtils, and submits it. The loaded PerfectMineResBean in
 * dataResBean holds the user's current choices: picker callbacks write ids into it, then call
 * setRefreshInput to redraw the two read-only inputs from those ids. One PerfectInfoView is added
 * per field, and class-level PerfectInfoView calls run after all views exist
 * (check2showAssociated), before submit (checkAllDataComplete, markGroupJson) and in onDestroy
 * (release). doFinalCommit checks the group and the agency first, then the field views, and only
 * then calls doSubmit.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.addapp.pickers.listeners.OnItemPickListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil
import com.dravadex.yunduoketang.basemodule.util.logger.YDLog
import com.dravadex.yunduoketang.data.PerfectUserInfoUtils
import com.dravadex.yunduoketang.helper.Callback
import com.dravadex.yunduoketang.util.ScreenUtils
import com.dravadex.yunduoketang.view.activity.base.BaseTakePhotoActivity
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectMineResBean
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectResBean
import com.dravadex.yunduoketang.view.widget.ProvincePicker

import kotlinx.android.synthetic.main.activity_other_info_new.*

@Route(path = "/yd/MineOtherInfoActivity")
class MineOtherInfoActivity : BaseTakePhotoActivity() {
    // Set only when the loaded studentGroup list is non-empty; until then setRefreshInput's safe
    // call leaves the group text untouched.
    private var groupEtInput: EditText? = null
    // Set only when the loaded ccpos list is non-empty.
    private var ccposEtInput: EditText? = null
    // Holds the loaded data and the group and agency selections; it stays null if the result was
    // not a PerfectMineResBean.
    private var dataResBean: PerfectMineResBean? = null

    override fun initViewsAndEvents() {
        appTitle?.text = "其他信息"
        setTitleAction("提交") {
            doFinalCommit()
        }
        iProgressDialog.show()
        // The progress dialog is dismissed in the callback whether or not the result has the
        // expected type, but not when the activity is already finishing.
        PerfectUserInfoUtils.getMineCustomInfo(object : Callback {
            override fun onResult(result: Any?) {
                if (isFinishing) return
                if (result is PerfectMineResBean) {
                    dataResBean = result
                    check2showStudentGroupInfo()
                    try {
                        // If fields is null, the !! throws into the outer catch, which swaps the
                        // scroll content for the empty-state view and hides the submit action.
                        result.fields!!.indices.forEach {
                            // This inner catch drops only the failing field, for example one with
                            // a null field or fieldType, so the remaining fields are still added.
                            try {
                                val field = result.fields!![it]
                                // Records the field's position in the server list, so index 2 is
                                // the third field.
                                field.index = it
                                field.field!!.dataOptions = field.colOption
                                val queryType = field.field!!.fieldType
                                // Only frontUpdateFlag 0 makes the field editable; any other
                                // value, null included, gives a read-only view.
                                val enableEdit = field.frontUpdateFlag == 0
                                vg_container.addView(PerfectInfoView(this@MineOtherInfoActivity, queryType!!, field, 0, enableEdit))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        YDLog.upd(e.message)
                        vg_empty.visibility = View.VISIBLE
                        appAction?.visibility = View.GONE
                        vg_empty.setHintContent("暂无数据")
                        otherScroll.visibility = View.GONE
                    }
                    // Runs after every field view is added, and also on the empty-data path.
                    PerfectInfoView.check2showAssociated()
                }
                iProgressDialog.dismiss()
            }
        })
    }

    private fun check2showStudentGroupInfo() {
        dataResBean?.let { data ->
            data.studentGroup?.let {
                if (it.isNotEmpty()) {
                    //有学生分组
                    data.studentGroupValue = mutableListOf(data.groupOneId, data.groupTwoId, data.groupThreeId,
                            data.groupFourId, data.groupFiveId)
                    YDLog.upd("分组信息 - " + data.studentGroupValue)
                    vg_student_group.visibility = View.VISIBLE
                    vg_group_space.visibility = View.VISIBLE
                    vg_student_group.findViewById<View>(R.id.vg_title).visibility = View.VISIBLE
                    vg_student_group.findViewById<View>(R.id.vg_input).visibility = View.VISIBLE
                    vg_student_group.findViewById<TextView>(R.id.tv_title).text = "分组信息"

                    groupEtInput = vg_student_group.findViewById(R.id.et_input)
                    // With focus and cursor off, a tap goes to the click listener, which opens the
                    // picker, and no keyboard appears.
                    groupEtInput!!.isCursorVisible = false
                    groupEtInput!!.isFocusable = false
                    groupEtInput!!.isFocusableInTouchMode = false
                    groupEtInput!!.hint = "请选择"
                    groupEtInput!!.setOnClickListener(View.OnClickListener {
                        setGroupDialog(data.studentGroup, object : OnGroupSelectedListener {
                            override fun setOptions(op1: PerfectResBean.Group?, op2: PerfectResBean.Group?, op3: PerfectResBean.Group?, op4: PerfectResBean.Group?, op5: PerfectResBean.Group?) {
                                // Replaces the whole selection with five entries; a level the
                                // picker left empty adds null.
                                dataResBean?.studentGroupValue = ArrayList()
                                dataResBean?.studentGroupValue?.apply {
                                    add(op1?.id)
                                    add(op2?.id)
                                    add(op3?.id)
                                    add(op4?.id)
                                    add(op5?.id)
                                }
                                setRefreshInput()
                                YDLog.upd("选择分组信息 - " + dataResBean?.studentGroupValue)
                            }
                        })
                    })
                }
            }

            data.ccpos?.let {
                if (it.isNotEmpty()) {
                    vg_ccpos.visibility = View.VISIBLE
                    vg_group_space.visibility = View.VISIBLE
                    vg_ccpos.findViewById<View>(R.id.vg_title).visibility = View.VISIBLE
                    vg_ccpos.findViewById<View>(R.id.vg_input).visibility = View.VISIBLE
                    vg_ccpos.findViewById<TextView>(R.id.tv_title).text = "代理机构"

                    ccposEtInput = vg_ccpos.findViewById(R.id.et_input)
                    ccposEtInput!!.isCursorVisible = false
                    ccposEtInput!!.isFocusable = false
                    ccposEtInput!!.isFocusableInTouchMode = false
                    ccposEtInput!!.hint = "请选择"
                    ccposEtInput!!.setOnClickListener {
                        showCCposDialog()
                    }
                }
            }
        }
        // Called even when neither section is shown, so saved agency and group choices appear on
        // first load.
        setRefreshInput()
    }

    private fun showCCposDialog() {
        val activity = context as Activity
        // The picker gets the ccpos list; its chosen Company id becomes proxyId.
        val ccposDialog = ProvincePicker(activity, dataResBean?.ccpos, 0)
        ccposDialog.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getBottomDialogHeight(ccposDialog.context))
        ccposDialog.setAnimationStyle(R.style.ActionSheetDialogAnimation)
        ccposDialog.setLineColor(ContextCompat.getColor(ccposDialog.context, R.color.tab_underline_color))
        ccposDialog.setWheelModeEnable(true)
        ccposDialog.setCanLoop(false)
        ccposDialog.setItemWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        ccposDialog.setOnItemPickListener(OnItemPickListener<PerfectResBean.Company> { _, company ->
            dataResBean?.proxyId = company.id
            setRefreshInput()
        })
        ccposDialog.show()
    }

    fun setRefreshInput() {
        dataResBean?.ccpos?.let {
            var name: String? = null
            // Linear search for the selected proxyId; if nothing matches, name stays null and
            // setText(null) clears the input.
            for (company in it) {
                if (company.id == dataResBean?.proxyId) {
                    name = company.name
                    break
                }
            }
            // the input only exists when the list is not empty
            ccposEtInput?.setText(name)
        }

        dataResBean?.studentGroup?.let {
            // Walks the group tree one level per stored id. Each id is looked up among chilGroup,
            // and a hit moves chilGroup down to that group's children. For ids [3, 7, null, null,
            // null], where group 3 is "A" with child 7 "B", the text becomes "A，B". An id with no
            // match is skipped, and the next id is searched at the same level.
            var chilGroup: MutableList<PerfectResBean.Group>? = it
            var name = StringBuilder()
            dataResBean?.studentGroupValue?.forEach {
                val optionsId = it
                PerfectResBean.getGroupById(optionsId, chilGroup)?.let { group ->
                    chilGroup = group.childGroup
                    name.append(group.groupName).append("，")
                }
            }
            if (name.isNotEmpty()) {
                // Removes the trailing full-width comma left by the last append.
                name.setLength(name.length - 1)
            }
            groupEtInput?.setText(name)
        }
    }

    private fun doFinalCommit() {
        var saveGroup = false
        // Group choice is required only when the loaded data offers groups.
        if (!dataResBean?.studentGroup.isNullOrEmpty()) {
            if (dataResBean == null) {
                YDToastUtil.show("请选择学员分组信息")
                return
            } else {
                if (dataResBean?.studentGroupValue == null) {
                    YDToastUtil.show("请选择学员分组信息")
                    return
                } else {
                    // A list of five null ids is not empty, so the input text is what shows that
                    // at least one id resolved to a group.
                    if (dataResBean?.studentGroupValue?.isEmpty() == true || groupEtInput?.text.isNullOrEmpty()) {
                        YDToastUtil.show("请选择学员分组信息")
                        return
                    } else {
                        saveGroup = true
                    }
                }
            }
        }

        if (!dataResBean?.ccpos.isNullOrEmpty()) {
            // proxyId 0 counts as no agency chosen.
            if (dataResBean?.proxyId == 0) {
                YDToastUtil.show("请选择机构信息")
                return
            } else {
                // Having agencies also sets saveGroup, so the group JSON is built even when only
                // agencies are offered.
                saveGroup = true
            }
        }

        // The field views are checked only after the group and agency checks pass, so their toasts
        // come first.
        if (!PerfectInfoView.checkAllDataComplete()) {
            return
        }

        if (saveGroup) {
            //更新最后选择的学生分组
            val groupJson = PerfectMineResBean.createGroupJson(dataResBean)
            YDLog.upd("学员分组保存 - $groupJson")
            // Stored on PerfectInfoView before doSubmit is called.
            PerfectInfoView.markGroupJson = groupJson
        }
        PerfectUserInfoUtils.doSubmit(object : Callback {
            override fun onResult(result: Any?) {
                // A non-null result is shown as a message and the page stays open; only null
                // counts as success and closes it.
                if (result != null) {
                    YDToastUtil.show(result.toString())
                } else {
                    YDToastUtil.show("保存成功")
                    finish()
                }
            }
        })
    }

    override fun onDestroy() {
        // Clears PerfectInfoView's class-level state before the base teardown runs.
        PerfectInfoView.release()
        super.onDestroy()

    }

    override fun getLayoutId(): Int {
        // The layout that supplies vg_container, vg_empty, otherScroll, vg_student_group, vg_ccpos
        // and vg_group_space through synthetic view access.
        return R.layout.activity_other_info_new
    }

}
