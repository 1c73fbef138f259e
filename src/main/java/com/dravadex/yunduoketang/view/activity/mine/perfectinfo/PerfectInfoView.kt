/*
 * Renders one field of a profile-completion form, choosing its widgets from the type string (text,
 * number, select, date, period, radio, checkbox, image, annex, cascade) and from layoutType (0 for
 * the titled form layout, any other value for the register layout). Construction preselects
 * options from stored values, binds the input box, runs the type's "init" handler, fills the box
 * from stored values and registers the view in the companion's shared infoViews list. Pickers and
 * dialogs write choices into selectedMenus, selectedOptions or data's values, and
 * notifyValuesChanged then redraws the field. The companion validates and serializes every
 * registered view: each view's doActionByType("check") or ("req") reports through the shared temp
 * fields, which checkAllDataComplete and createRequestData read right after each call. release
 * clears that static state between forms, and markThis records which view started a picker so
 * later callbacks can find it.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.addapp.pickers.listeners.OnItemPickListener

import com.bigkoo.pickerview.TimePickerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lzy.okgo.cache.CacheMode
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.YunApplation
import com.dravadex.yunduoketang.basemodule.BaseModuleApplication
import com.dravadex.yunduoketang.basemodule.base.data.Setting
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils
import com.dravadex.yunduoketang.basemodule.util.DateUtil
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil
import com.dravadex.yunduoketang.basemodule.util.logger.YDLog
import com.dravadex.yunduoketang.data.DeviceInfoManager
import com.dravadex.yunduoketang.helper.Callback
import com.dravadex.yunduoketang.helper.quick.QuickListDialog
import com.dravadex.yunduoketang.net.NetTikuManager
import com.dravadex.yunduoketang.net.UrlList
import com.dravadex.yunduoketang.util.CommonUtil
import com.dravadex.yunduoketang.util.DrawableUtils
import com.dravadex.yunduoketang.util.ScreenUtils
import com.dravadex.yunduoketang.util.TextViewUtils
import com.dravadex.yunduoketang.view.activity.base.BaseTakePhotoActivity
import com.dravadex.yunduoketang.view.activity.login.LoginNewActivity
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectInfoBean
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectInfoBean.Field
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectInfoBean.RelInfo
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectReqBean
import com.dravadex.yunduoketang.view.bean.PerfectInfoBean.DataBean.FieldsBean
import com.dravadex.yunduoketang.view.dialog.region.RegionBean
import com.dravadex.yunduoketang.view.dialog.region.RegionLevel
import com.dravadex.yunduoketang.view.dialog.region.RegionSelect2Dialog
import com.dravadex.yunduoketang.view.widget.MaxRecyclerView
import com.dravadex.yunduoketang.view.widget.ProvincePicker

import java.io.File
import java.util.Calendar

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref

/**
 * 自定义输入框，覆用相同逻辑
 * 1.大标题 2.小标题 3.控件区域（文本输入框、或者下拉框、或者单选框、或者多选框）
 */
@SuppressLint("ViewConstructor")
class PerfectInfoView(context: Context, internal val type: String, internal val data: PerfectInfoBean, private val layoutType: Int = 0, internal val frontEnable: Boolean = true) : FrameLayout(context) {

    /**
     * Taken from data.field during init. Every handler reads the field through this property, so a
     * null here turns most actions into no-ops.
     */
    internal var field: Field? = null
    /**
     * Bound in init to et_input when layoutType is 0, otherwise to et_register_input. It must be
     * assigned before initByType runs, because every type handler and notifyInputRefresh use it.
     */
    private lateinit var etInput: EditText
    /**
     * Created only by initRecyclerByType, which runs for radio, checkbox and image in layoutType
     * 0. In every other case it stays null, so the setNewData calls in notifyValuesChanged do
     * nothing.
     */
    internal var contentAdapter: BaseQuickAdapter<Any, BaseViewHolder>? = null
    /**
     * Chosen options for radio, checkbox and select. When this list is non-empty,
     * notifyInputRefresh rebuilds field.dataValues from it, and createCommonReqData sends its ids
     * or codes instead of the stored values.
     */
    internal var selectedMenus: MutableList<PerfectInfoBean.Field.Menu> = ArrayList()
    /**
     * Chosen cascade regions, rebuilt from stored values in the cascade init. Like selectedMenus,
     * a non-empty list overrides dataValues when the field is refreshed and when the request is
     * built.
     */
    internal var selectedOptions: MutableList<RegionBean> = ArrayList()


    /**
     * The steps run in a fixed order: inflate the layout, copy the field, preselect options, bind
     * etInput, then build the type-specific UI. initByType relies on all of the earlier steps.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_improve_default, this)

        field = data.field

        if (type == "radio" || type == "checkbox" || type == "select") {
            // Each option whose code equals any stored fieldValue is marked as selected. With no
            // options or no stored values, nothing is preselected.
            field?.dataOptions?.forEach { menu ->
                field?.dataValues?.let { values ->
                    val useFieldId = field?.classify != 2 && field?.fieldSourceType != 1
                    val fieldCode = if (useFieldId) menu.id.toString() else menu.itemCode.toString()
                    if (values.any { it.fieldValue == fieldCode }) {
                        selectedMenus.add(menu)
                    }
                }
            }
        }

        // For the custom sex field, every option is flagged with isSexTransform before the options
        // are rendered or turned into values.
        if (field?.classify == 2 && field?.fieldCode == "sex") {
            //自定义 - 性别
            field?.dataOptions?.forEach { it.isSexTransform = true }
        }

        // The form layout shows the title row and uses et_input. The register layout uses its own
        // input box with a text watcher attached.
        if (layoutType == 0) {
            findViewById<LinearLayout>(R.id.vg_title).visibility = View.VISIBLE
            etInput = findViewById(R.id.et_input)
        } else {
            findViewById<EditText>(R.id.et_register_input).addTextChangedListener(PerfectInfoViewTextWatcher(context))
            etInput = findViewById(R.id.et_register_input)
        }

        initByType()
    }

    /**
     * Every branch follows the same pattern: reveal the container, run the init handler, show
     * stored values, then call addThisView. addThisView comes last because it may set the view to
     * GONE for associated fields, which overrides any visibility set earlier.
     */
    private fun initByType() {
        when (type) {
            "text", "number" -> {
                if (layoutType == 0) {
                    findViewById<LinearLayout>(R.id.vg_input).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.vg_register).visibility = View.VISIBLE
                }

                // In this branch the argument is always true, so the box takes focus and shows the
                // hint "请输入".
                setInputEditable(type == "text" || type == "number")

                doActionByType()//初始化数据
                notifyInputRefresh()
                addThisView(this)
            }
            "radio", "checkbox", "image" -> {
                if (layoutType == 0) {
                    findViewById<LinearLayout>(R.id.vg_title).visibility = View.VISIBLE
                    findViewById<MaxRecyclerView>(R.id.rv_content).visibility = View.VISIBLE
                    // The adapter has to exist before notifyValuesChanged, which feeds it
                    // dataOptions or dataImages.
                    initRecyclerByType()
                    notifyValuesChanged()
                    doActionByType()//初始化数据

                    notifyInputRefresh()
                    addThisView(this)
                } else {
                    // In the register layout, option types appear as one read-only box. Tapping it
                    // opens the picker or dialog that the radio and checkbox init handlers
                    // install.
                    findViewById<LinearLayout>(R.id.vg_register).visibility = View.VISIBLE
                    // The type here is never text or number, so the flag is false. The box is not
                    // focusable, its hint is "请选择", and the register action icon becomes visible.
                    setInputEditable(type == "text" || type == "number")
                    doActionByType()//初始化数据

                    notifyInputRefresh()
                    addThisView(this)
                }
            }
            "annex" -> {
                // For annex, notifyValuesChanged fills in the uploaded file name before the init
                // handler wires up the buttons.
                findViewById<RelativeLayout>(R.id.vg_upload).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.vg_upload_more).visibility = View.VISIBLE

                notifyValuesChanged()
                doActionByType()//初始化数据
                notifyInputRefresh()
                addThisView(this)
            }
            else -> {
                // This branch covers select, date, period, cascade and any unknown type. The box
                // is always read-only here, and the init handlers attach click listeners that open
                // the pickers.
                if (layoutType == 0) {
                    findViewById<LinearLayout>(R.id.vg_input).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.vg_register).visibility = View.VISIBLE
                }
                setInputEditable(type == "text" || type == "number")

                doActionByType()//初始化数据
                notifyInputRefresh()
                addThisView(this)
            }
        }
    }

    /**
     * When this is false, checkAllDataComplete skips validating the view, and the inputs are
     * disabled or greyed.
     */
    fun getFrontEnable(): Boolean = frontEnable

    fun getType(): String = type

    fun getData(): PerfectInfoBean = data

    /**
     * Redraws the field after its values or selections change; pickers, dialogs and the init
     * branches call it. Only the first stored value of an annex field is shown.
     */
    fun notifyValuesChanged() {
        when (type) {
            "radio", "checkbox" -> {
                // The full option list is handed to the adapter again, so every row is rebound and
                // re-reads selectedMenus for its checked icon.
                if (layoutType == 0) {
                    contentAdapter?.setNewData(field?.dataOptions)
                    initCommonInfo()
                } else {
                    // The register layout has no option list, so the selection is shown as text in
                    // the input box.
                    notifyInputRefresh()
                    initCommonInfo()
                }
            }
            "image" -> {
                contentAdapter?.setNewData(field?.dataImages)
                initCommonInfo()
            }
            "annex" -> {
                // With no stored value, the name row is hidden and the button reads "上传附件".
                // Otherwise the first value's fileName is shown and the button reads "重新上传".
                if (field?.dataValues.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tv_upload_name).text = ""
                    findViewById<TextView>(R.id.tv_upload_name).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_upload).text = "上传附件"
                } else {
                    findViewById<TextView>(R.id.tv_upload_name).text = field?.dataValues!![0].fileName
                    findViewById<TextView>(R.id.tv_upload_name).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_upload).text = "重新上传"
                }
                initCommonInfo()
            }
            else -> {
                // This covers text, number, select, date, period and cascade, all of which display
                // their values as text in the input box.
                notifyInputRefresh()
                initCommonInfo()
            }
        }
    }

    /**
     * Copies the current selection into field.dataValues and then writes those values into the
     * input boxes. This keeps the stored values and the visible text in step.
     */
    private fun notifyInputRefresh() {
        //校验区域数据
        if (selectedMenus.isNotEmpty()) {
            field?.dataValues?.clear()//需要覆盖旧数据
            selectedMenus.forEach {
                data.setUserValues(it.toString())
            }
        }

        // This block runs after the menu block. If both lists held items, the cascade names would
        // replace the menu values.
        if (selectedOptions.isNotEmpty()) {
            field?.dataValues?.clear()//需要覆盖旧数据
            selectedOptions.forEach {
                data.setUserValues(it.name)
            }
        }

        // When no value is stored, both the main box and the second period box are emptied.
        if (!data.hasUserValue()) {
            etInput.setText("")
            findViewById<EditText>(R.id.et_input_second).setText("")
        } else {
            // The double !! throws if field or its dataValues is null. This step therefore depends
            // on data.hasUserValue() being true only when those values exist.
            val contentList = field!!.dataValues!!

            // Values are joined with commas, so ["A","B"] is shown as "A,B". The cursor is then
            // moved to the end of the text.
            if (type != "period") {
                val contentShow = StringBuilder()
                for (s in contentList) {
                    if (contentShow.isNotEmpty()) {
                        contentShow.append(",")
                    }
                    contentShow.append(s.toString())
                }
                etInput.setText(contentShow)
                etInput.setSelection(etInput.text.toString().length)
            } else {
                // In the form layout, value 0 goes in the start box and value 1 in the end box. A
                // single stored value fills only the start box.
                if (layoutType == 0) {
                    if (contentList.size > 0) {
                        etInput.setText(contentList[0].toString())
                    }
                    if (contentList.size > 1) {
                        findViewById<EditText>(R.id.et_input_second).setText(contentList[1].toString())
                    }
                } else {
                    // The register layout has one box, so the values are shown as "start 至 end".
                    val contentShow = StringBuilder()
                    for (s in contentList) {
                        if (contentShow.isNotEmpty()) {
                            contentShow.append(" 至 ")
                        }
                        contentShow.append(s.toString())
                    }
                    etInput.setText(contentShow)
                }
            }
        }
    }

    private fun showErrorInfo(msg: String? = data.errorInfo) {
    }

    /**
     * The selection lists are counted as well, because they can hold choices that have not yet
     * been copied into data's values.
     */
    private fun hasUserValue(): Boolean {
        return data.hasUserValue() || selectedMenus.isNotEmpty() || selectedOptions.isNotEmpty()
    }

    /**
     * Dispatches on the field type; actionType is "init", "req" or "check". The "req" and "check"
     * actions report through the companion's tempReqBean, tempCheckErrorTips and tempCheckPassed
     * rather than returning a result, and only the cascade handler returns a value. An unknown
     * type returns null and does nothing.
     */
    private fun doActionByType(actionType: String = "init"): Any? {
        return when (type) {
            "number" -> doActionNum(actionType)
            "select" -> doActionSelect(actionType)
            "date" -> doActionDate(actionType)
            "period" -> doActionDateRange(actionType)
            "radio" -> doActionRadio(actionType)
            "text" -> doActionText(actionType)
            "checkbox" -> doActionCheckBox(actionType)
            "image" -> doActionImage(actionType)
            "annex" -> doActionFile(actionType)
            "cascade" -> doActionCascadeSelect(actionType)
            else -> null
        }
    }

    /**
     * The title and the required star exist only in the form layout. The tip is shown only when it
     * contains non-blank text.
     */
    @SuppressLint("SetTextI18n")
    private fun initCommonInfo() {
        if (layoutType == 0) {
            findViewById<TextView>(R.id.tv_title).text = field?.fieldName.toString()//标题
            findViewById<View>(R.id.v_title_required).visibility = if (field?.required == 1) View.VISIBLE else View.GONE//标题前红星
        }

        if (!field?.fieldTip.isNullOrEmpty() && field?.fieldTip!!.isNotBlank()) {
            if (layoutType == 0) {
                findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE//提示
                findViewById<TextView>(R.id.tv_tips).text = field?.fieldTip
            } else {
                // In the register layout the tip becomes the hint. This replaces the "请输入"/"请选择"
                // hint, because setInputEditable runs before the init handlers call this method.
                etInput.hint = field?.fieldTip
            }
        }
    }

    /**
     * Returns data.errorInfo when a visible field is empty, and null otherwise. Callers treat a
     * null or blank result as passing, so the field can fail only when errorInfo has text.
     */
    private fun checkCommonInfo(): String? {
        //检测必填项 返回错误信息
        val content = etInput.text.toString()

        // The text typed into a text or number box is stored as value 0 before the check. This way
        // the check and the later "req" both see the current text.
        if (type == "text" || type == "number") {
            data.setUserValues(content, 0)
        }

        var isEmpty = false

        // A view that is not VISIBLE is never treated as empty.
        if (visibility != View.VISIBLE) {

        } else if (type == "radio" || type == "checkbox" || type == "select") {
            isEmpty = selectedMenus.isEmpty()
        } else if (type == "cascade") {
            isEmpty = selectedOptions.isEmpty()
        } else {
            isEmpty = content.isBlank()
        }

        if (isEmpty) {
            showErrorInfo()
            YDLog.upd("check index = ${data.index}，${data.field?.fieldName}，${data.errorInfo}，不通过")
            return data.errorInfo
        }

        YDLog.upd("check index = ${data.index}，${data.field?.fieldName}，${if (content.isBlank()) data.errorInfo else content}，通过")

        return null
    }

    /**
     * Returns null when there is no field or no value. The values are taken first from
     * selectedMenus, then from selectedOptions, and otherwise from the stored dataValues.
     */
    private fun createCommonReqData(): PerfectReqBean? {
        var req: PerfectReqBean? = null

        field?.let {
            if (hasUserValue()) {
                req = PerfectReqBean(it)

                if (selectedMenus.isNotEmpty()) {
                    YDLog.upd("createReq index = ${data.index}，选项 = $selectedMenus")
                    // This uses the same id-or-itemCode rule as the preselection in init, so a
                    // value stored earlier matches the option that produced it.
                    selectedMenus.forEach { item -> if (it.classify != 2 && it.fieldSourceType != 1) req!!.fieldValues?.add(item.id.toString()) else req!!.fieldValues?.add(item.itemCode.toString()) }
                } else if (selectedOptions.isNotEmpty()) {
                    YDLog.upd("createReq index = ${data.index}，级联 = $selectedOptions")
                    // Cascade requests carry the numeric region ids. The names sit in dataValues
                    // and are used only for display.
                    selectedOptions.forEach { req!!.fieldValues?.add(it.id.toString()) }
                } else {
                    // Stored values with a null fieldValue are skipped.
                    it.dataValues?.forEach { item -> item.fieldValue?.let { value -> req!!.fieldValues?.add(value) } }
                }
            }

            YDLog.upd("createReq index = ${data.index}，req = $req")
        }

        return req
    }

    //渲染具体的item布局数据
    private fun doActionText(actionType: String = "init") {
        // In the register layout, the clear icon sits at the end and the text icon at the start.
        // The length cap comes from data.getRuleLength with 32 passed in, and IME_ACTION_NEXT
        // moves focus on from the keyboard.
        when (actionType) {
            "init" -> {
                initCommonInfo()
                if (layoutType != 0) modifyInputDrawable(R.drawable.login_clear, R.mipmap.improve_text)

                etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(data.getRuleLength(32)))
                etInput.inputType = InputType.TYPE_CLASS_TEXT
                etInput.imeOptions = EditorInfo.IME_ACTION_NEXT

            }
            "req" -> tempReqBean = createCommonReqData()//前台请求
            "check" -> {
                tempCheckErrorTips = checkCommonInfo()
                tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            }
        }
    }

    private fun doActionNum(actionType: String = "init") {
        // This works like the text handler, but the cap comes from getRuleLength with 16 passed
        // in, and the phone input type brings up a numeric keypad.
        when (actionType) {
            "init" -> {
                initCommonInfo()
                if (layoutType != 0) modifyInputDrawable(R.drawable.login_clear, R.mipmap.improve_num)

                etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(data.getRuleLength(16)))
                etInput.inputType = InputType.TYPE_CLASS_PHONE
            }
            "req" -> tempReqBean = createCommonReqData()//前台请求
            "check" -> {
                tempCheckErrorTips = checkCommonInfo()
                tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            }
        }

    }

    private fun doActionSelect(actionType: String = "init") {
        // Tapping the box records this view in markView and opens the single-choice wheel picker.
        when (actionType) {
            "init" -> {
                initCommonInfo()
                if (layoutType == 0) modifyInputDrawable(R.mipmap.arrow_down5)
                else modifyInputDrawable(R.mipmap.improve_arrow_right, R.mipmap.improve_select)

                etInput.setOnClickListener {
                    markThis(this)
                    showSinglePicker()
                }
            }
            "req" -> tempReqBean = createCommonReqData()//前台请求
            "check" -> {
                tempCheckErrorTips = checkCommonInfo()
                tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            }
        }
    }

    private fun doActionDate(actionType: String = "init") {
        // Tapping the box opens the year-month-day picker with pickerType 0, which writes value 0.
        when (actionType) {
            "init" -> {
                initCommonInfo()
                if (layoutType == 0) modifyInputDrawable(R.mipmap.improve_date_icon)
                else modifyInputDrawable(R.mipmap.improve_arrow_right, R.mipmap.improve_date)

                etInput.setOnClickListener {
                    markThis(this)
                    showYearMonthDayPicker()
                }
            }
            "req" -> {
                // Builds its own request instead of calling createCommonReqData. Birthday values
                // are converted to epoch milliseconds through DateUtil.getDateByYMD(...).time, and
                // other values are sent as stored.
                field?.let {
                    val bean = PerfectReqBean(it)
                    try {
                        val value = it.dataValues?.get(0)?.fieldValue
                        // When a non-birthday value is null, value!! throws; the exception is
                        // caught, so no value is added. An empty string is added as-is.
                        if (value.isNullOrEmpty() || (it.fieldCode == "birthday")) { //自定义-生日
                            if (it.fieldCode == "birthday") {
                                bean.fieldValues!!.add(DateUtil.getDateByYMD(value).time.toString())
                            } else {
                                bean.fieldValues!!.add(value!!)
                            }
                        } else {
                            bean.fieldValues!!.add(value)
                        }
                    } catch (e: Exception) {

                    }
                    // The bean is kept only when it holds a value. createRequestData resets
                    // tempReqBean before each view, so a date without a value leaves it null and
                    // adds nothing to the array.
                    if ((bean.fieldValues?.size ?: 0) > 0) {
                        tempReqBean = bean
                    }
                    YDLog.upd("createReq 日期 index = ${data.index}，req = ${tempReqBean}")
                }
            }
            "check" -> {
                tempCheckErrorTips = checkCommonInfo()
                tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            }
        }
    }

    private fun doActionDateRange(actionType: String = "init") {
        // Sets up the two-box start and end form in layoutType 0, and a single chained picker in
        // the register layout.
        when (actionType) {
            "init" -> {
                initCommonInfo()
                if (layoutType == 0) {
                    findViewById<View>(R.id.v_line).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.et_input_second).visibility = View.VISIBLE

                    // An editable field keeps the end box clickable but stops it from taking
                    // keyboard focus. A read-only field disables the box and greys it out.
                    if (frontEnable) {
                        findViewById<EditText>(R.id.et_input_second).isCursorVisible = false
                        findViewById<EditText>(R.id.et_input_second).isFocusable = false
                        findViewById<EditText>(R.id.et_input_second).isFocusableInTouchMode = false
                    } else {
                        setInputEnableFalse(findViewById(R.id.et_input_second))
                    }

                    modifyInputDrawable(R.mipmap.improve_time_range)

                    // Each box is capped at 10 characters.
                    etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                    findViewById<EditText>(R.id.et_input_second).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))

                    // The start box writes value 0 and the end box writes value 1. The end picker
                    // refuses to proceed until some value is stored.
                    etInput.setOnClickListener {
                        markThis(this)
                        showYearMonthDayPicker(0, "开始")
                    }
                    findViewById<EditText>(R.id.et_input_second).setOnClickListener {
                        markThis(this)
                        showYearMonthDayPicker(1, "结束")
                    }
                } else {
                    modifyInputDrawable(R.mipmap.improve_arrow_right, R.mipmap.improve_time_range)

                    // The register layout has one box: pickerType 2 sets the start and then opens
                    // pickerType 3 for the end.
                    etInput.setOnClickListener {
                        markThis(this)
                        showYearMonthDayPicker(2, "开始")
                    }
                }
            }
            "req" -> tempReqBean = createCommonReqData()//前台请求
            "check" -> {
                tempCheckErrorTips = checkCommonInfo()
                tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            }
        }
    }

    private fun doActionRadio(actionType: String = "init") {
        // In the form layout, clicks are handled by the option rows bound in convertRadio. In the
        // register layout, the box opens the same single picker that select uses.
        when (actionType) {
            "init" -> {
                initCommonInfo()
                if (layoutType != 0) {
                    modifyInputDrawable(R.mipmap.improve_arrow_right, R.mipmap.improve_select)
                    etInput.setOnClickListener {
                        markThis(this)
                        showSinglePicker()
                    }
                }
            }
            "req" -> tempReqBean = createCommonReqData()//前台请求
            "check" -> {
                tempCheckErrorTips = checkCommonInfo()
                tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            }
        }

    }

    private fun doActionCheckBox(actionType: String = "init") {
        // In the register layout, the box opens the multi-select dialog; the form layout uses
        // checkbox rows instead.
        when (actionType) {
            "init" -> {
                initCommonInfo()
                if (layoutType != 0) {
                    modifyInputDrawable(R.mipmap.improve_arrow_right, R.mipmap.improve_select)
                    etInput.setOnClickListener {
                        markThis(this)
                        showCheckBosDialog()
                    }
                }
            }
            "req" -> tempReqBean = createCommonReqData()//前台请求
            "check" -> {
                tempCheckErrorTips = checkCommonInfo()
                tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            }
        }

    }

    /**
     * Returns null when field is null in "req" or "check", the built bean for a protocol address
     * "req", and Unit otherwise. doActionByType passes this result through.
     */
    private fun doActionCascadeSelect(actionType: String = "init"): Any? {
        when (actionType) {
            "init" -> {
                initCommonInfo()
                if (layoutType == 0) modifyInputDrawable(R.mipmap.arrow_down5)
                else modifyInputDrawable(R.mipmap.improve_arrow_right, R.mipmap.improve_select_cascade)
                // Rebuilds the selection from stored values, parsing each fieldValue as an int id
                // and using fileName as the name. For example, fieldValue "12" with fileName "X"
                // becomes RegionBean(12, "X"), and a null fieldValue becomes id 0.
                selectedOptions.clear()

                // A value that cannot be parsed as an int ends the loop. The exception is
                // swallowed, and the regions added before it are kept.
                try {
                    field?.dataValues?.forEach {
                        selectedOptions.add(RegionBean(it.fieldValue?.toInt() ?: 0, it.fileName))
                    }
                } catch (e: Exception) {
                }

                // Afterwards, dataValues hold the region names for display, while the ids stay in
                // selectedOptions for the request.
                notifyInputRefresh()
                etInput.setOnClickListener(PerfectInfoViewCascadeClickListener(this))
            }
            "req" -> {
                field?.let {
                    // A protocol address field sends the box text split on "_", so "A_B_C" becomes
                    // ["A","B","C"]. Empty text would give [""], but createRequestData only gets
                    // here after the check below has rejected blank text.
                    if (field?.fieldSourceType == 1 && field?.fieldCode == "address") {//协议 - 当前输入框为地址选择
                        val bean = PerfectReqBean(it)
                        try {
                            bean.fieldValues = etInput.text.toString().split("_").toMutableList()
                        } catch (e: Exception) {
                        }

                        if ((bean.fieldValues?.size ?: 0) > 0) {
                            tempReqBean = bean
                        }
                        YDLog.upd("createReq 协议城市选择 index = ${data.index}，req = ${tempReqBean}")
                        return bean
                    }
                    tempReqBean = createCommonReqData()
                } ?: return null
            }
            "check" -> {
                field?.let {
                    // For a protocol address, only blank text fails. checkAllDataComplete clears
                    // tempCheckErrorTips before each view, so non-blank text passes.
                    if (field?.fieldSourceType == 1 && field?.fieldCode == "address") {//协议 - 当前输入框为地址选择
                        if (etInput.text.toString().isNullOrBlank()) {
                            tempCheckErrorTips = data.errorInfo
                        }
                        tempCheckPassed = tempCheckErrorTips.isNullOrBlank()

                        YDLog.upd("check index = ${data.index}，${data.field?.fieldName}，${data.errorInfo}，通过状态 $tempCheckPassed")
                    } else {
                        tempCheckErrorTips = checkCommonInfo()
                        tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
                    }
                } ?: return null
            }
        }
        return Unit
    }

    @SuppressLint("SetTextI18n")
    private fun doActionFile(actionType: String = "init") {
        when (actionType) {
            "init" -> {
                initCommonInfo()
                findViewById<TextView>(R.id.tv_upload).setOnClickListener {
                    markThis(this)
                    getTakePhotoActivity()?.openSystemFolderManager()
                }
                // INVISIBLE rather than GONE hides the sample button while keeping its space in
                // the row.
                findViewById<TextView>(R.id.tv_upload_watch).visibility =
                        if (field?.samplePathUrl.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
                findViewById<TextView>(R.id.tv_upload_watch).setOnClickListener {
                    showBigImage(field?.samplePathUrl)
                }

                findViewById<TextView>(R.id.tv_upload_down).setOnClickListener(PerfectInfoViewDownloadTipListener)


                // A read-only field greys out the upload box and disables the button; the sample
                // and download buttons stay active.
                if (!frontEnable) {
                    findViewById<RelativeLayout>(R.id.vg_upload).setBackgroundResource(R.drawable.stroke_perfect_not_enable)
                    findViewById<TextView>(R.id.tv_upload).isEnabled = false
                }
            }
            "req" -> {
                try {
                    field?.let {
                        val bean = PerfectReqBean(it)
                        // Only the first stored value's uploadResourceId is sent. A missing list,
                        // element or id throws, and the exception is caught, so no request is set
                        // for this field.
                        bean.fieldValues!!.add(field!!.dataValues!![0].uploadResourceId!!)
                        if (bean.fieldValues!!.isNotEmpty()) {
                            tempReqBean = bean
                        }
                        YDLog.upd("createReq 附件 index = ${data.index}，req = ${tempReqBean}")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            "check" -> {
                // The field fails whenever no file value is stored.
                tempCheckErrorTips = if (field == null || field?.dataValues.isNullOrEmpty()) data.errorInfo else null
                tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            }
        }
    }

    private fun doActionImage(actionType: String = "init") {
        // Image slots come from field.dataImages. Only slots that have a fileValueUrl count as
        // uploaded.
        when (actionType) {
            "init" -> {
                initCommonInfo()
            }
            "req" -> {
                field?.let {
                    val bean = PerfectReqBean(it)
                    bean.imageInfoList = ArrayList<PerfectReqBean.ImgFile>()
                    // Each uploaded slot adds its resourceId to fieldValues and an ImgFile (file
                    // id plus resource id) to imageInfoList. Slots without a URL are skipped.
                    field?.dataImages?.forEach {
                        if (!it.fileValueUrl.isNullOrBlank()) {
                            val fileInfo = PerfectReqBean.ImgFile()
                            fileInfo.id = it.fileId
                            fileInfo.resourceId = it.uploadResourceId
                            bean.fieldValues?.add(fileInfo.resourceId.toString())

                            bean.imageInfoList!!.add(fileInfo)
                        }
                    }
                    // The bean is used only when at least one image was uploaded.
                    if (bean.imageInfoList != null && bean.imageInfoList!!.isNotEmpty()) {
                        tempReqBean = bean
                    }
                    YDLog.upd("createReq 图片 index = ${data.index}，req = ${tempReqBean}")
                }

            }
            "check" -> {
                field?.let {
                    // Every slot is required: any slot without a URL sets the error. A field with
                    // no slots passes.
                    it.dataImages?.forEach { if (it.fileValueUrl.isNullOrBlank()) tempCheckErrorTips = data.errorInfo }
                }
                tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            }
        }
    }

    /**
     * Builds the option or image list for the form layout, with one adapter whose row binding
     * depends on the type.
     */
    private fun initRecyclerByType() {
        val item_layout_id = if (type == "image") R.layout.view_improve_item_image else R.layout.view_improve_item_check
        contentAdapter = object : BaseQuickAdapter<Any, BaseViewHolder>(item_layout_id) {
            override fun convert(helper: BaseViewHolder, item: Any) {
                when (type) {
                    "image" -> convertImage(helper, item)
                    "radio" -> convertRadio(helper, item)
                    "checkbox" -> convertCheckBox(helper, item)
                }
            }
        }

        // The list does not scroll vertically on its own.
        findViewById<MaxRecyclerView>(R.id.rv_content).layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        findViewById<MaxRecyclerView>(R.id.rv_content).adapter = contentAdapter
    }

    /**
     * A row shows as checked when selectedMenus contains its Menu, using Menu equality. Click
     * handling is given the current checked state, the menu and this view.
     */
    private fun convertRadio(helper: BaseViewHolder, item: Any) {
        val data = item as Field.Menu

        helper.setText(com.teldadex.app_inteaching2018323.R.id.tv_default, data.toString())

        val isChecked = selectedMenus.contains(data)
        helper.setImageResource(R.id.iv_label, if (isChecked) R.mipmap.perfect_radio_selected else R.mipmap.perfect_radio_default)

        // On a read-only field, each row gets the greyed background.
        if (!frontEnable) helper.itemView.setBackgroundResource(R.drawable.stroke_perfect_not_enable)
        helper.itemView.setOnClickListener(PerfectInfoViewRadioClickListener(isChecked, data, this, item))
    }

    private fun convertCheckBox(helper: BaseViewHolder, item: Any) {
        val data = item as Field.Menu

        // Checkbox rows show the option's content text, while radio rows show its toString().
        helper.setText(com.teldadex.app_inteaching2018323.R.id.tv_default, data.content)

        val isChecked = selectedMenus.contains(data)
        helper.setImageResource(R.id.iv_label, if (isChecked) R.mipmap.perfect_check_selected else R.mipmap.perfect_check_default)

        if (!frontEnable) helper.itemView.setBackgroundResource(R.drawable.stroke_perfect_not_enable)
        helper.itemView.setOnClickListener(PerfectInfoViewCheckBoxClickListener(helper,isChecked, data, this, item))
    }

    /**
     * The "upload" placeholder is visible only while the slot has no fileValueUrl.
     */
    private fun convertImage(helper: BaseViewHolder, item: Any) {
        val data = item as Field.File

        //图片
        val iv = helper.getView<ImageView>(R.id.iv_input)
        Glide.with(context).load(data.fileValueUrl).into(iv)

        helper.setVisible(com.teldadex.app_inteaching2018323.R.id.tv_upload, data.fileValueUrl.isNullOrBlank())

        helper.setText(R.id.tv_left_des, data.content)

        //是否可编辑
        helper.getView<View>(R.id.vg_content).setOnClickListener(PerfectInfoViewImageClickListener(helper, this, item, helper))

        //是否可浏览
        val v_watch = helper.getView<View>(R.id.tv_right_action)
        // Preview depends on fileUrl, a different property from the fileValueUrl used for the
        // thumbnail.
        v_watch.visibility = if (data.fileUrl.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        v_watch.setOnClickListener(PerfectInfoViewImagePreviewListener(data))
    }

    /*********************************************以上时渲染区域************************************************/
    /*********************************************以下时事件区域************************************************/
    private fun showYearMonthDayPicker(pickerType: Int = 0, titleName: String = "") {//0 单个日期或时间段的开始时间 1 时间段的结束时间 2 单个日期-时间段布局点击的开始时间 3 单个日期-时间段布局点击的结束时间
        // Nothing is shown unless a top activity is available.
        getTopActivity() ?: return
        //时间选择器
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 and 11 are the first and last months of the allowed
        // year range.
        startDate.set(1900, 0, 1)

        val endDate = Calendar.getInstance()
        endDate.set(2100, 11, 31)

        // On selection, the chosen day is written as value 0 or 1 and the field is redrawn.
        val pvTime = TimePickerView(TimePickerView.Builder(context, TimePickerView.OnTimeSelectListener { date, v ->
            if (pickerType == 1 && !data.hasUserValue()) {
                YDToastUtil.show("请选择开始日期")
                return@OnTimeSelectListener
            }

            // Types 0 and 2 write the start (index 0); types 1 and 3 write the end (index 1).
            data.setUserValues(DateUtil.getStringYMD(date), if (pickerType == 0 || pickerType == 2) 0 else 1)
            notifyValuesChanged()

            // Type 2 chains straight into the end picker, so the register layout collects both
            // dates from one tap.
            if (pickerType == 2) {
                showYearMonthDayPicker(3, "结束")
            }
        }).apply {
            // Only the year, month and day columns are shown; the labels are blank.
            setType(booleanArrayOf(true, true, true, false, false, false))
            setLabel("", "", "", "", "", "")
            setDividerColor(ContextCompat.getColor(context, R.color.tab_underline_color))
            setTitleBgColor(CommonUtil.getColor(R.color.white))
            setCancelColor(CommonUtil.getColor(R.color.text_black))
            setSubmitColor(CommonUtil.getColor(R.color.text_black))
            setTitleColor(CommonUtil.getColor(R.color.black_2a))

            setTitleText("请选择$titleName" + "日期")

            setRangDate(startDate, endDate)
            setDate(Calendar.getInstance())

            isCyclic(false)
            setOutSideCancelable(false)
            build()
        })

        pvTime.setKeyBackCancelable(true)

        // The title and buttons of the library's own layout are restyled through view lookups by
        // id after the picker is built.
        val tvTitle = pvTime.findViewById(R.id.tvTitle) as TextView
        val btnSubmit = pvTime.findViewById(R.id.btnSubmit) as Button
        val btnCancel = pvTime.findViewById(R.id.btnCancel) as Button

        TextViewUtils.setTextStyle(tvTitle,Typeface.BOLD)
        tvTitle.textSize = 16.0f

        btnSubmit.textSize = 16.0f
        btnCancel.textSize = 16.0f

        btnSubmit.typeface  = Typeface.DEFAULT
        btnCancel.typeface = Typeface.DEFAULT

        pvTime.show()
    }

    /**
     * Needs a top activity, and shows a toast when there are no options. A pick replaces the whole
     * selection with the one menu, redraws the field, then re-runs check2showAssociated so
     * dependent fields show or hide.
     */
    private fun showSinglePicker() {
        val activity = getTopActivity() ?: return
        if (field?.dataOptions.isNullOrEmpty()) {
            YDToastUtil.show("无下拉菜单信息")
            return
        }

        val picker = ProvincePicker<Field.Menu>(activity, field?.dataOptions, 0)
        picker.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getBottomDialogHeight(picker.context))
        picker.setAnimationStyle(R.style.ActionSheetDialogAnimation)
        picker.setLineColor(ContextCompat.getColor(picker.context, R.color.tab_underline_color))
        picker.setWheelModeEnable(true)
        picker.setCanLoop(false)

        picker.setItemWidth(ViewGroup.LayoutParams.WRAP_CONTENT)

        picker.setOnItemPickListener(object : OnItemPickListener<Field.Menu> {
            override fun onItemPicked(index: Int, menu: Field.Menu) {
                selectedMenus.clear()
                selectedMenus.add(menu)

                notifyValuesChanged()

                check2showAssociated()//处理联动
            }
        })
        picker.show()
        // The title is set after show().
        picker.setTitleText("请选择")
    }

    private fun showCheckBosDialog() {

        if (field?.dataOptions.isNullOrEmpty()) {
            YDToastUtil.show("无菜单信息")
            return
        }

        // The dialog edits a copy of the selection, so cancelling leaves selectedMenus unchanged.
        // The confirm listener is given the copy and this view.
        val tempSelects = selectedMenus.toMutableList()

        val dialog = PerfectInfoViewCheckBoxDialog(this, tempSelects, context)
        dialog.findViewById<View>(R.id.vg_action).visibility = View.VISIBLE
        dialog.findViewById<View>(R.id.tv_cancel).visibility = View.GONE

        dialog.findViewById<View>(R.id.tv_action_cancel).setOnClickListener(PerfectInfoViewCheckBoxCancelListener(dialog))
        dialog.findViewById<View>(R.id.tv_action_conform).setOnClickListener(PerfectInfoViewCheckBoxConfirmListener(dialog, this, tempSelects))


        (dialog.rvContainer as MaxRecyclerView).setMaxHeight(ScreenUtils.getBottomDialogHeight(dialog.context))
        // The list's maximum height and the dialog window's height both come from the same
        // bottom-dialog height.
        dialog.windowLp.height = ScreenUtils.getBottomDialogHeight(dialog.context)

        dialog.setCanceledOnTouchOutside(true)// 外部点击消失
        dialog.setData(field?.dataOptions)
        dialog.show()
    }

    // ----------------------------------------------------------
    internal var dialogImage: QuickListDialog<String>? = null

    /**
     * The actions offered depend on whether slot markImgPosition of markData already has an image,
     * and on frontEnable. markThis with the slot position must therefore run first, and the
     * position must be a valid index into dataImages.
     */
    internal fun showImageActionDialog() {
        val dialog = ImageActionDialog(this, context)
        dialog.setCanceledOnTouchOutside(true)

        if (markData?.field?.dataImages?.get(markImgPosition)?.fileValueUrl.isNullOrBlank()) {
            if (frontEnable) {
                dialog.setData(listOf("拍照", "从相册中选取"))
            } else {
                // An empty slot on a read-only field gets a toast instead of a dialog.
                YDToastUtil.show("不可修改")
                return
            }
        } else {
            if (frontEnable) {
                dialog.setData(listOf("删除", "查看原图", "重传"))
            } else {
                dialog.setData(listOf("查看原图"))
            }
        }

        dialog.show()
        // The open dialog is kept so listeners elsewhere can reach it.
        dialogImage = dialog
    }

    /**
     * Only works when the top activity is a BaseTakePhotoActivity. The camera or gallery result is
     * directed to a new file named from the current time in milliseconds.
     */
    internal fun callActivity2getImage(isCamera: Boolean = false) {

        val activity = getTakePhotoActivity() ?: return
        //选取图片后储存至固定文件夹中
        val picDirectory = DeviceInfoManager.getInstance(context).imageCacheDierctory
        // The directory string is joined to the name without a separator, so it has to end with
        // one.
        val fileName = "${picDirectory}${System.currentTimeMillis()}.jpg"
        val tempFile = File(fileName)
        if (!tempFile.parentFile.exists()) {
            tempFile.parentFile.mkdirs()
        }

        val imageUri = Uri.fromFile(tempFile)

        if (isCamera) {
            activity.takeImage2camera(imageUri)
        } else {
            activity.takeImage2gallery(imageUri)
        }
    }

    /**
     * A failed cast or lookup is swallowed and null is returned, so callers stop silently.
     */
    private fun getTakePhotoActivity(): BaseTakePhotoActivity? {
        var activity: BaseTakePhotoActivity? = null

        try {
            activity = BaseModuleApplication.getInstance().topActivity as BaseTakePhotoActivity
        } catch (e: Exception) {
        }

        return activity
    }

    private fun getTopActivity(): Activity? {
        var activity: Activity? = null

        try {
            activity = BaseModuleApplication.getInstance().topActivity
        } catch (e: Exception) {
        }

        return activity
    }

    /**
     * With frontEnable set, the flag controls cursor and focus. Without it, the box is disabled
     * and greyed whatever the flag. Editable boxes lose their end drawable.
     */
    private fun setInputEditable(editable: Boolean) {
        if (frontEnable) {
            etInput.isCursorVisible = editable
            etInput.isFocusable = editable
            etInput.isFocusableInTouchMode = editable
        } else {
            setInputEnableFalse(etInput)
        }

        etInput.hint = if (editable) "请输入" else "请选择"
        if (editable) modifyInputDrawable(0)

        // The register action icon is shown only for read-only boxes, where it marks that tapping
        // opens a picker.
        if (layoutType != 0 && !editable) findViewById<ImageButton>(R.id.iv_register_action).visibility = View.VISIBLE
    }

    private fun setInputEnableFalse(editText: EditText) {
        editText.isEnabled = false
        editText.setBackgroundResource(R.drawable.stroke_perfect_not_enable)
    }

    /**
     * A resource id of 0 means no drawable. In the register layout the start icon is replaced only
     * when one is given, but the end icon is always replaced, so passing 0 clears it.
     */
    private fun modifyInputDrawable(drawableEndId: Int = 0, drawableStartId: Int = 0) {
        val drawableEnd = if (drawableEndId == 0) null else DrawableUtils.getDrawable(context, drawableEndId)

        if (layoutType == 0) {
            etInput.setCompoundDrawables(null, null, drawableEnd, null)
        } else {
            val drawableStart = if (drawableStartId == 0) null else DrawableUtils.getDrawable(context, drawableStartId)
            if (drawableStart != null) {
                findViewById<ImageButton>(R.id.iv_register_label).setImageDrawable(drawableStart)
            }

            findViewById<ImageButton>(R.id.iv_register_action).setImageDrawable(drawableEnd)
        }
    }

    /**
     * The URL ends with the field id and the parentId; a null parentId becomes the text "null".
     * The !! on schoolUrl and token throws if either is unset. The empty list and the listener are
     * passed to the subscriber.
     */
    internal fun getOptions(field_id: Int, parentId: Int?, mOnOptionsDataListener: OnOptionsDataListener) {
        val list = ArrayList<RegionBean>()
        var url = UrlList.getNewApiWapUrl("s/api/saas-business/v1/student/customize/option") + "/" + field_id.toString() + "/" + parentId
        val param = HashMap<String, String>()
        val domain = Setting.getInstance().schoolUrl!!
        param["domain"] = domain
        val token = Setting.getInstance().token!!
        param["token"] = token
        val uuid = DeviceInfoManager.getInstance(YunApplation.context).uuid
        param["uuid"] = uuid
        param["agentCourseFlag"] = "1"
        param["schoolId"] = Setting.getInstance().schoolId.toString() + ""
        NetTikuManager.getApiData(url, param, CacheMode.NO_CACHE)
                .subscribe(PerfectInfoViewOptionsSubscriber(list, mOnOptionsDataListener))
    }

    /**
     * Created on first use in showOldCitySelectDialog and reused afterwards.
     */
    private var localRegionSelectDialog: LocalRegionSelectDialog? = null//本地协议需要使用老城市选择器

    /**
     * Receives the options loaded by getOptions.
     */
    interface OnOptionsDataListener {
        fun setOptions(cityBean: List<RegionBean>)
    }

    /**
     * Receives up to four region levels; any level may be null.
     */
    interface OnOptionsSelectedListener {
        fun setOptions(provinceBean: RegionBean?, cityBean1: RegionBean?, zoneceBean: RegionBean?, areaBean: RegionBean?)
    }

    // ----------------------------------------------------------

    companion object {
        /**
         * Companion state is shared by every instance, so only one form's views should be
         * registered at a time. markThis sets markView, markData and markImgPosition before a
         * picker or dialog opens.
         */
        @JvmField
        var markView: PerfectInfoView? = null
        @JvmField
        var markData: PerfectInfoBean? = null
        @JvmField
        var markImgPosition: Int = 0

        /**
         * Each view is appended in initByType as it is built. Construction order sets the order of
         * validation and of the request array, and release clears the list.
         */
        @JvmField
        var infoViews: MutableList<PerfectInfoView>? = null

        /**
         * The old-protocol fields that transformOldData converts.
         */
        @JvmField
        var markProtocolData: List<FieldsBean>? = null//本地标志协议数据
        @JvmField
        var markGroupJson: JsonObject? = null//本地标志分组数据

        /**
         * Collects every view's chooseRelList. check2showAssociated searches it by the id of each
         * selected menu.
         */
        private var relationList: MutableList<RelInfo>? = null

        /**
         * These act as the return channel for doActionByType: a "check" or "req" call sets them,
         * and the companion reads them immediately afterwards.
         */
        private var tempReqBean: PerfectReqBean? = null
        private var tempCheckErrorTips: String? = null
        private var tempCheckPassed: Boolean = true


        /**
         * Registers the view and gathers its relations. A field with associatedFlag 1 starts
         * hidden until check2showAssociated finds a selection that points to it.
         */
        private fun addThisView(view: PerfectInfoView) {
            if (infoViews == null) {
                infoViews = ArrayList()
            }
            infoViews!!.add(view)

            // A null or empty list is replaced with a new list before adding.
            if (relationList.isNullOrEmpty()) {
                relationList = ArrayList()
            }
            if (view.data.chooseRelList != null) {
                relationList?.addAll(view.data.chooseRelList!!)
            }

            if (view.data.associatedFlag == 1) {
                view.visibility = View.GONE
            }
        }

        /**
         * The default position 0 suits single-value fields; image slots pass their own index.
         */
        fun markThis(view: PerfectInfoView, position: Int = 0) {
            markView = view
            markData = view.data
            markImgPosition = position
        }

        // ----------------------------------------------------------

        private fun getNewType(oldType: String): String {
            // Maps the three old protocol keys to their new field codes and returns every other
            // key unchanged.
            return when (oldType) {
                "identityId" -> "identity_type_id"
                "educationCode" -> "education_code"
                "identityTypeCode" -> "identity_type_code"
                else -> oldType
            }
        }

        //将老协议 转化为新协议 - 作为对应数据
        fun transformOldData(): MutableList<PerfectInfoBean> {
            // Converts each old-protocol field into a PerfectInfoBean marked with fieldSourceType
            // 1. Fields whose mapped code already belongs to a registered view are skipped.
            val useful = mutableListOf<PerfectInfoBean>()

            markProtocolData?.forEachIndexed { index, fieldsBean ->//老协议数据
                val type = getNewType(fieldsBean.fieldKey)//对应code

                // The match uses the mapped code, but the new field keeps the original fieldKey as
                // its fieldCode.
                val oldInView = infoViews?.firstOrNull { it.data.field?.fieldCode == type }//转换前是否已经存在

                if (oldInView != null) {//转换前数据已存在(自定义)
                    YDLog.upd("重复 - 当前字段code = ${fieldsBean.fieldKey} - oldCode = $type")
                    return@forEachIndexed
                }

                useful.add(PerfectInfoBean().apply {
                    // The index is the position in the old list, so skipped fields leave gaps in
                    // the indices.
                    this.index = index

                    val localField = Field().apply {
                        fieldSourceType = 1
                        fieldName = fieldsBean.fieldName
                        fieldCode = fieldsBean.fieldKey
                        fieldType = fieldsBean.fieldType
                        // A text field with the address key becomes cascade, which routes it to
                        // the "_"-split address handling.
                        if (fieldType == "text" && fieldCode == "address") {//地址选择
                            fieldType = "cascade"
                        }

                        if (fieldType == "select" && fieldCode == "sex") {//性别
                            fieldType = "select"
                        }

                        // Old "file" fields use the annex handling.
                        if (fieldType == "file") {//附件
                            fieldType = "annex"
                        }

                        //-------------------------(选填)------------------
                        if (fieldsBean.fieldValue != null) {
                            dataValues = ArrayList()
                            dataValues!!.add(Field.Value().apply { fieldValue = fieldsBean.fieldValue })
                        }
                        // The option list is always created, even when it stays empty, and each
                        // old item supplies content and itemCode.
                        dataOptions = ArrayList()
                        fieldsBean.fieldValues?.forEach {
                            (dataOptions as MutableList<Field.Menu>).add(Field.Menu().apply {
                                content = it.itemValue
                                itemCode = it.itemCode
                            })
                        }
                        //-------------------------(选填)------------------
                    }

                    this.field = localField
                })
            }

            YDLog.upd("转化后的协议数据 - ${useful.size}")
            return useful
        }

        // ----------------------------------------------------------


        internal fun showBigImage(path: String?) {
            // Blank paths are ignored; otherwise the photo screen route is opened with the URL.
            if (path.isNullOrBlank()) return

            ARouterUtils.getARouterPostcardInstance("/yd/PhotoDetailActivity")
                    .withString("photoUrl", path)
                    .navigation()
        }

        /**
         * Gathers the target field ids of every relation whose chooseFieldValue equals the id of
         * any selected menu in any view. Each associated view is then shown only if its field id
         * is among them. For example, selecting menu id 5 with a relation ("5", fieldId 12) shows
         * the view whose field id is 12.
         */
        @JvmStatic
        fun check2showAssociated() {
            val fieldIds = mutableListOf<Int>()
            infoViews?.forEach { view ->//遍历界面
                view.selectedMenus.forEach { selectItem ->//遍历选中的菜单
                    relationList?.filter { it.chooseFieldValue == selectItem.id.toString() }?.forEach { targetRel ->//在关联中找到选中结果对应的 field组
                        if (!fieldIds.contains(targetRel.getFieldId())) fieldIds.add(targetRel.getFieldId())
                    }
                }
            }

            // Every associated view is set explicitly, so a field whose trigger was deselected is
            // hidden again.
            infoViews?.filter { it.data.associatedFlag == 1 }?.forEach {//遍历所有关联的信息字段
                it.visibility = if (fieldIds.contains(it.data.field?.id)) View.VISIBLE else View.GONE
            }

            // If the view that started the change belongs to the login screen, that screen re-runs
            // its checkNext; with no markView, nothing happens.
            try {
                (markView?.context as? LoginNewActivity)?.checkNext()
            } catch (e: Exception) {
            }

            YDLog.upd("检测联动信息 关联信息 = $relationList，选中菜单对应字段id = $fieldIds ")
        }

        @JvmStatic
        fun checkAllDataComplete(isShowToast: Boolean = true): Boolean {
            tempCheckPassed = true

            //所有view 满足条件，时行请求，否则提示具体错误
            infoViews?.forEach {
                // Clearing before each view stops one view's message from failing the next, since
                // some checks only set the message on failure.
                tempCheckErrorTips = null//清空
                // Hidden views (GONE or INVISIBLE) and read-only views are skipped.
                if (it.getFrontEnable() && it.visibility == View.VISIBLE) {
                    it.doActionByType("check")

                    if (!tempCheckPassed) {
                        if (isShowToast) {
                            YDToastUtil.show(tempCheckErrorTips)
                        }
                        return false
                    }
                } else {
                    YDLog.upd("本地数据校验 ${it.data.field?.fieldName} 前台不可修改，或者没有展示")
                }
            }

            return true
        }

        @JvmStatic
        fun createRequestData(): JsonArray = JsonArray().apply {
            //检测是否具备请求条件
            if (!checkAllDataComplete(false)) return this

            val gson = Gson()
            infoViews?.forEach {
                // "req" runs for every registered view, hidden and read-only ones included;
                // whether an element is added depends only on whether the view set tempReqBean.
                it.doActionByType("req")

                if (tempReqBean != null) {
                    val perfectReqBean = tempReqBean
                    add(gson.toJsonTree(perfectReqBean))
                }

                // Resetting after each view stops the previous bean from being added again for a
                // view that sets none.
                tempReqBean = null
            }
        }

        @JvmStatic
        fun release() {
            markProtocolData = null
            relationList?.clear()
            relationList = null

            markData = null
            tempReqBean = null
            tempCheckErrorTips = null

            markView = null
            infoViews?.clear()
            infoViews = null
        }
    }
    // ----------------------------------------------------------

    //老城市联网数据组
    internal fun setAddressDialog(field_id: Int, onOptionsSelectedListener: OnOptionsSelectedListener) {

        // Mutable holders for each region level are shared with the listener, which fills them as
        // the user drills down and reports them through onOptionsSelectedListener.
        val province = Ref.ObjectRef<RegionBean?>()//省
        val city = Ref.ObjectRef<RegionBean?>()//市
        val zoneceBean = Ref.ObjectRef<RegionBean?>()//区
        val areaBean = Ref.ObjectRef<RegionBean?>()//镇

        val regionDialog = RegionSelect2Dialog(getTopActivity(), RegionLevel.LEVEL_THREE)
        regionDialog.setOnRegionDataSetListenr(PerfectInfoViewAddressListener(regionDialog, this, field_id, province, city, zoneceBean, areaBean, onOptionsSelectedListener))
        regionDialog.showDialog()
        val fieldName = field?.fieldName ?: "请选择"
        regionDialog.setTitle(fieldName)

    }

    //老城市联网数据组 - 选择未截
    internal fun showOldCitySelectDialog() {
        // The dialog is built once and reused. The result is written through a string template, so
        // a null result appears as the text "null".
        if (localRegionSelectDialog == null) {
            localRegionSelectDialog = LocalRegionSelectDialog(getTopActivity())
        }

        localRegionSelectDialog?.show(object : Callback {
            override fun onResult(data: Any?) {
                etInput.setText("$data")
            }
        })
    }


}
