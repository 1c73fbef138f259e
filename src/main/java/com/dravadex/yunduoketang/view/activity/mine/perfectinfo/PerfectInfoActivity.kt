/*
 * Shows a form that asks the user to complete personal information before an action, which is
 * chosen by a scene code. A launcher in the companion puts the scene code, protocol id and title
 * into the Intent. initViewsAndEvents reads them back, closes the screen if they are invalid,
 * builds a prompt and asks PerfectUserInfoUtils for the field definitions. The callback fills the
 * container with one PerfectInfoView per server field, then adds entries from
 * PerfectInfoView.transformOldData, wires the group and agency pickers and appends a submit
 * button. dataResBean holds the server reply plus the user's picks, which the pickers,
 * setRefreshInput and doFinalCommit all share, while class-level PerfectInfoView state links file
 * uploads and submission until onDestroy releases it.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.addapp.pickers.listeners.OnItemPickListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil
import com.dravadex.yunduoketang.basemodule.util.logger.YDLog
import com.dravadex.yunduoketang.data.PerfectUserInfoUtils
import com.dravadex.yunduoketang.helper.Callback
import com.dravadex.yunduoketang.util.CommonUtil
import com.dravadex.yunduoketang.util.ScreenUtils
import com.dravadex.yunduoketang.view.activity.base.BaseTakePhotoActivity
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectInfoBean
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectResBean
import com.dravadex.yunduoketang.view.bean.InfoUpLoadFileBean
import com.dravadex.yunduoketang.view.widget.ProvincePicker

import java.io.File

@Route(path = "/yd/PerfectInfoActivity")
class PerfectInfoActivity : BaseTakePhotoActivity() {

    /**
     * 0 means no scene was passed and makes the screen close at once; 1 also blocks leaving the
     * screen; 2 to 4 come from cusType and pick the prompt wording.
     */
    private var sceneCode = 0
    private var protocolId = 0
    private lateinit var titleName: String
    /**
     * Besides the server data, this holds the user's picks (studentGroupValue and proxyId), which
     * setRefreshInput displays and doFinalCommit checks.
     */
    var dataResBean: PerfectResBean? = null      //服务端返回数据bean

    /**
     * Set only when the matching section is shown; while null, setRefreshInput's safe calls skip
     * that input.
     */
    private var groupEtInput:EditText? = null
    private var ccposEtInput:EditText? = null


    companion object {

        /** 成功*/
        const val CHECK_OK = 1001
        /** 正在检测*/
        const val BEGIN_CHECK = 1002
        /** 检测失败*/
        const val CHECK_FAILE = 1003

        /**
         * Private keys written only by startPerfectInfo, so a launch that does not go through it
         * has no scene code and finishes.
         */
        private const val PerfectSceneCode = "PerfectSceneCode"
        private const val PerfectTitleName = "PerfectTitleName"

        const val PerfectType = "perfectType"
        // 订单ID
        const val OrderId = "orderId"
        const val CusType = "cusType"
        const val ProtocolId = "protocolId"
        const val CourseId = "courseId"
        const val CourseName = "courseName"
        const val ProtocolName = "protocolName"

        /**
         * Puts the three values the screen needs into the Intent; passing scene 0 or a blank title
         * makes the opened screen finish immediately.
         */
        @JvmStatic
        fun startPerfectInfo(
            activity: Context,
            titleName: String,
            protocolId: Int,
            sceneCode: Int
        ) {
            val intent = Intent(activity, PerfectInfoActivity::class.java)
            intent.putExtra(PerfectSceneCode, sceneCode)
            intent.putExtra(ProtocolId, protocolId)
            intent.putExtra(PerfectTitleName, titleName)
            activity.startActivity(intent)
        }

        /**
         * Maps cusType "1", "2" and "3" to scenes 2, 3 and 4, and any other value, including null,
         * to scene 1. For example, cusType "2" with courseName "Java" opens the 在学习“Java” prompt.
         * A null or blank courseName falls back to 课程.
         */
        @JvmStatic
        fun startPerfectInfoActivity(
            activity: Context, perfectType: String, protocolId: String?, cusType: String?,
            courseId: String?, courseName: String?, protocolName: String?, orderId: Int
        ) {
            var sceneCode = 0
            when(cusType){
                "1" -> sceneCode = 2
                "2" -> sceneCode = 3
                "3" -> sceneCode = 4
                else -> sceneCode = 1
            }
            var titleName = "课程"
            if(!courseName.isNullOrBlank()){
                titleName = courseName
            }
            var id = 0
            try {
                // A null protocolId throws from !! and a non-numeric one throws from toInt; both
                // are caught, so id stays 0.
                id = protocolId!!.toInt()
            } catch (e: Exception) { }
            startPerfectInfo(activity, titleName, id, sceneCode)
        }


    }

    override fun initViewsAndEvents() {

        //直接传参处理
        sceneCode = intent.getIntExtra(PerfectSceneCode,0)
        protocolId = intent.getIntExtra(ProtocolId,0)
        // A missing title extra becomes blank, so a launch that skips startPerfectInfo finishes
        // below.
        titleName = intent.getStringExtra(PerfectTitleName) ?: ""
        YDLog.upd("完善信息界面 - ${ProtocolId} = $protocolId - sceneCode = $sceneCode - titleName = $titleName")
        // Checked before any view setup, so an incomplete launch never starts the network request.
        if(sceneCode == 0 || titleName.isBlank()){
            finish()
        }else{
            initTitleInfo()
            requestAddView()
        }
    }

    /**
     * Builds the spanned prompt for the current sceneCode; any code outside 1 to 4 uses the 在签署
     * wording.
     */
    private fun initTitleInfo() {
        val ssbStrBuilder = SpanUtils()
        ssbStrBuilder.setFontSize(YDAutoSizeUtils.sp2px(14f))
        when(sceneCode){
            1 -> {
                ssbStrBuilder.setForegroundColor(CommonUtil.getColor(R.color.black))
                    .append("请完善以下个人信息。")
                    .setForegroundColor(CommonUtil.getColor(R.color.subject_desc_color))
            }
            2 -> {
                // In SpanUtils a setter styles the text appended just before it, so the quoted
                // title shows in black between runs in the description colour.
                ssbStrBuilder.append("在购买课程“").setForegroundColor(CommonUtil.getColor(R.color.subject_desc_color))
                    .append(titleName).setForegroundColor(CommonUtil.getColor(R.color.black))
                    .append("”前请完善以下个人信息。").setForegroundColor(CommonUtil.getColor(R.color.subject_desc_color))
            }
            3 -> {
                ssbStrBuilder.append("在学习“").setForegroundColor(CommonUtil.getColor(R.color.subject_desc_color))
                    .append(titleName).setForegroundColor(CommonUtil.getColor(R.color.black))
                    .append("”前请完善以下个人信息。").setForegroundColor(CommonUtil.getColor(R.color.subject_desc_color))
            }
            4 -> {
                ssbStrBuilder.append("在参加“").setForegroundColor(CommonUtil.getColor(R.color.subject_desc_color))
                    .append(titleName).setForegroundColor(CommonUtil.getColor(R.color.black))
                    .append("”前请完善以下个人信息。").setForegroundColor(CommonUtil.getColor(R.color.subject_desc_color))
            }
            else -> {
                ssbStrBuilder.append("在签署“").setForegroundColor(CommonUtil.getColor(R.color.subject_desc_color))
                    .append(titleName).setForegroundColor(CommonUtil.getColor(R.color.black))
                    .append("”前请完善以下个人信息。").setForegroundColor(CommonUtil.getColor(R.color.subject_desc_color))
            }
        }
        // create() turns the collected segments into the spanned text.
        findViewById<TextView>(R.id.tv_default).text = ssbStrBuilder.create()
        appTitle?.text = "完善信息"
        //不能关闭
        if(sceneCode == 1){
            appBack?.visibility = View.INVISIBLE
        }
    }

    //禁止回退
    override fun onBackPressed() {
        if(sceneCode == 1) return
        super.onBackPressed()
    }

    /**
     * Shows the progress dialog, then builds the form only after the field definitions arrive
     * asynchronously.
     */
    private fun requestAddView() {
        iProgressDialog.show()
        PerfectUserInfoUtils.check2perfectUserInfo(protocolId, sceneCode, object : Callback{
            override fun onResult(returnCallback: Any?) {
                // The screen may have closed while the request was pending, so the views are not
                // touched; the dialog is also left alone in that case.
                if(isFinishing) return
                // Any result that is not a PerfectResBean builds nothing and only dismisses the
                // dialog below.
                when (returnCallback) {
                    is PerfectResBean -> {
                        dataResBean = returnCallback
                        //学员分组和机构信息
                        check2showStudentGroupInfo()
                        //新增数据view
                        try {
                            // Null fields throw inside the try; widgets already added stay in the
                            // container. index records each field's position in the server list.
                            returnCallback.fields!!.let {
                                field -> for (i in 0 until field.size) {
                                    field[i].let {
                                        item -> item.index = i
                                        val type = item.field!!.fieldType
                                        val widget = PerfectInfoView(this@PerfectInfoActivity, type!!, item)
                                        findViewById<LinearLayout>(R.id.vg_container).addView(widget)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            YDLog.upd(e.message)
                        }
                        //旧版特殊字段
                        try {
                            // Kept in its own try so a failure here and a failure in the server
                            // fields do not stop each other; these widgets always come after the
                            // server fields.
                            val list = PerfectInfoView.transformOldData()
                            for (i in 0 until list.size){
                                val item = list[i]
                                val type = item.field!!.fieldType
                                val widget = PerfectInfoView(this@PerfectInfoActivity, type!!, item)
                                findViewById<LinearLayout>(R.id.vg_container).addView(widget)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            YDLog.upd(e.message)
                        }
                        //绑定数据校验伴生关系
                        PerfectInfoView.check2showAssociated()
                        //提交按钮
                        val create = TextView(context)
                        create.text = "提交"
                        create.gravity = Gravity.CENTER
                        create.textSize = 16f
                        create.setTextColor(Color.parseColor("#ffffff"))
                        val padding = YDAutoSizeUtils.dp2px(10f)
                        create.setPadding(padding, padding, padding, padding)
                        create.setBackgroundResource(R.drawable.shape_bg_white_radius_6)
                        CommonUtil.setGradientDrawable(create, R.color.blue)
                        val layout = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        layout.setMargins(padding, YDAutoSizeUtils.dp2px(50f), padding, YDAutoSizeUtils.dp2px(80f))
                        create.layoutParams = layout
                        create.setOnClickListener {
                            doFinalCommit()
                        }
                        findViewById<LinearLayout>(R.id.vg_container).addView(create)
                    }
                }
                // Reached for every result that arrives while the screen is open, including ones
                // that are not a PerfectResBean.
                iProgressDialog.dismiss()
            }
        })
    }

    /**
     * 检查并展示学员分组和合同机构信息.
     */
    fun check2showStudentGroupInfo() {
        dataResBean?.apply {
            if (!studentGroup.isNullOrEmpty()) {
                findViewById<View>(R.id.vg_student_group).visibility = View.VISIBLE
                findViewById<View>(R.id.vg_group_space).visibility = View.VISIBLE
                findViewById<View>(R.id.vg_student_group).findViewById<View>(R.id.vg_title).visibility = View.VISIBLE
                findViewById<View>(R.id.vg_student_group).findViewById<View>(R.id.vg_input).visibility = View.VISIBLE
                findViewById<View>(R.id.vg_student_group).findViewById<TextView>(R.id.tv_title).text = "分组信息"
                groupEtInput = findViewById<View>(R.id.vg_student_group)
                    .findViewById<EditText>(R.id.et_input)
                groupEtInput!!.setCursorVisible(false)
                groupEtInput!!.setFocusable(false)
                groupEtInput!!.setFocusableInTouchMode(false)
                groupEtInput!!.setHint("请选择")
                groupEtInput!!.setOnClickListener { view ->
                    setGroupDialog(this.studentGroup, object : OnGroupSelectedListener {
                        override fun setOptions(
                            options1: PerfectResBean.Group?, options2: PerfectResBean.Group?,
                            options3: PerfectResBean.Group?, options4: PerfectResBean.Group?, options5: PerfectResBean.Group?
                        ) {
                            // A new list replaces the old one on each pick, so choosing again does
                            // not add to earlier ids; five entries are always added, with nulls
                            // for levels that were not chosen.
                            dataResBean?.let { dataResBean!!.studentGroupValue = ArrayList()}
                            dataResBean?.studentGroupValue?.apply {
                                    add(options1?.id)
                                    add(options2?.id)
                                    add(options3?.id)
                                    add(options4?.id)
                                    add(options5?.id)
                                }
                                setRefreshInput()
                                YDLog.upd("选择分组信息 - ${dataResBean?.studentGroupValue}")
                            }
                    })
                }
            }
            if (!ccpos.isNullOrEmpty()) {
                findViewById<View>(R.id.vg_ccpos).visibility = View.VISIBLE
                findViewById<View>(R.id.vg_group_space).visibility = View.VISIBLE
                findViewById<View>(R.id.vg_ccpos).findViewById<View>(R.id.vg_title).visibility = View.VISIBLE
                findViewById<View>(R.id.vg_ccpos).findViewById<View>(R.id.vg_input).visibility = View.VISIBLE
                findViewById<View>(R.id.vg_ccpos).findViewById<TextView>(R.id.tv_title).text = "代理机构"
                ccposEtInput = findViewById<View>(R.id.vg_ccpos)
                    .findViewById<EditText>(R.id.et_input)
                ccposEtInput!!.setCursorVisible(false)
                ccposEtInput!!.setFocusable(false)
                ccposEtInput!!.setFocusableInTouchMode(false)
                ccposEtInput!!.setHint("请选择")
                ccposEtInput!!.setOnClickListener { showCCposDialog() }
            }
        }
        setRefreshInput()
    }

    /**
     * Opens a wheel picker over the agency list at the bottom-dialog height; the picked company's
     * id becomes proxyId, and the text is redrawn from it.
     */
    private fun showCCposDialog() {
        val picker = ProvincePicker(context as Activity, dataResBean?.ccpos, 0)
        picker.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getBottomDialogHeight(picker.context))
        picker.setAnimationStyle(R.style.ActionSheetDialogAnimation)
        picker.setLineColor(ContextCompat.getColor(picker.context, R.color.tab_underline_color))
        picker.setWheelModeEnable(true)
        picker.setCanLoop(false)
        picker.setItemWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        picker.setOnItemPickListener(object : OnItemPickListener<PerfectResBean.Company> {
            override fun onItemPicked(index: Int, item: PerfectResBean.Company) {
                dataResBean?.proxyId = item.id
                setRefreshInput()
            }
        })
        picker.show()
    }

    /**
     * 刷新机构和分组输入框的显示内容
     */
    fun setRefreshInput(){
        dataResBean?.let {
            var resList = dataResBean!!.ccpos
            resList?.let {
                ccposEtInput?.setText(resList.firstOrNull { item -> dataResBean?.proxyId == item.id }?.name)
            }
        }
        dataResBean?.let {
            var groupList = dataResBean!!.studentGroup
            groupList?.let {
                val string = StringBuilder()
                dataResBean?.studentGroupValue?.let { values ->
                    // 逐级在子分组中查找所选分组
                    for (i in values) {
                        val item = PerfectResBean.getGroupById(i, groupList)
                        item?.let {
                            groupList = it.childGroup
                            string.append(item.groupName).append("，")
                        }
                    }
                }
                if(string.isNotEmpty()){
                    // Removes the trailing 、separator， left by the loop.
                    string.setLength(string.length-1)
                }
                groupEtInput?.setText(string.toString())
            }
        }
    }

    /**
     * PerfectInfoView.markView is the widget that started the upload. An annex widget has its file
     * value replaced, and an image widget updates the image at markImgPosition. Either way the
     * widget is then told to redraw its values.
     */
    override fun uploadFileSuccess(file: File, result: InfoUpLoadFileBean) {
        PerfectInfoView.markView?.let {
            if(it.type == "annex"){
                it.data.resetFileValue(PerfectInfoBean.Field.Value(file.name, result))
            }else if(it.type == "image"){
                it.data.field?.dataImages?.apply { get(PerfectInfoView.markImgPosition)?.resetUploadInfo(file.name, result)}
            }
            it.notifyValuesChanged()
        }
    }

    /**
     * 最终提交验证.
     */
    fun doFinalCommit(){
        var isGroup = false
        if(!dataResBean?.studentGroup.isNullOrEmpty()){
            if(dataResBean == null || dataResBean!!.studentGroupValue == null || dataResBean!!.studentGroupValue.isNullOrEmpty()){
                YDToastUtil.show("请选择学员分组信息")
                return
            }
            isGroup = true
        }
        if(!dataResBean?.ccpos.isNullOrEmpty()){
            // proxyId 0 means no agency was picked.
            if(dataResBean != null && dataResBean!!.proxyId == 0){
                YDToastUtil.show("请选择机构信息")
                return
            }
            isGroup = true
        }
        if(!PerfectInfoView.checkAllDataComplete()) return
        if(isGroup){
            val groupJson = PerfectResBean.createGroupJson(dataResBean)
            YDLog.upd("学员分组保存 - $groupJson")
            PerfectInfoView.markGroupJson = groupJson
        }
        PerfectUserInfoUtils.doSubmit(object : Callback{
            override fun onResult(returnCallback: Any?) {
                // A non-null result is shown as the error text and the screen stays open; null
                // means success, so the screen closes.
                when{
                    returnCallback != null -> YDToastUtil.show(returnCallback.toString())
                    else -> {
                        YDToastUtil.show("保存成功")
                        finish()
                    }
                }
            }
        })
    }

    /**
     * Clears PerfectInfoView's shared state before this screen is destroyed, so the next instance
     * starts without stale widgets or selections.
     */
    override fun onDestroy() {
        PerfectInfoView.release()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_improve_info
    }
}
