/*
 * Builds one form-field view for an info-filling form, choosing its layout, input behaviour and
 * validation from the numeric `type` code and the bean `data`. The constructor seeds the UI from
 * `data.value` or `data.files`, and registers the view in the static `infoViews` list. Pickers,
 * list clicks and dialogs write selections back into `data.values`, `data.setId`,
 * `data.selectOptions` or `data.menus`, then call `notifyValuesChanged` to redraw.
 * `refreshViewData` turns that state into `mFieldValues` and the image list inside `customerBody`,
 * and each check runs it first. The companion holds state shared by all instances: the
 * last-touched view, its data and image position, and the result of the last check; `release` must
 * be called to empty the registered list.
 */
package com.dravadex.yunduoketang.view.activity.improveInfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.addapp.pickers.listeners.OnItemPickListener

import com.bigkoo.pickerview.TimePickerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.BaseModuleApplication
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.basemodule.util.DateUtil
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil
import com.dravadex.yunduoketang.basemodule.util.logger.YDLog
import com.dravadex.yunduoketang.config.GlideApp
import com.dravadex.yunduoketang.data.DeviceInfoManager
import com.dravadex.yunduoketang.helper.quick.QuickListDialog
import com.dravadex.yunduoketang.util.CommonUtil
import com.dravadex.yunduoketang.util.DrawableUtils
import com.dravadex.yunduoketang.util.TextViewUtils
import com.dravadex.yunduoketang.view.activity.base.BaseTakePhotoActivity
import com.dravadex.yunduoketang.view.activity.improveInfo.bean.ImproveInfoBean
import com.dravadex.yunduoketang.view.activity.mine.newexamination.body.CustomerFieldsBody
import com.dravadex.yunduoketang.view.activity.mine.newexamination.body.ImageInfoListBody
import com.dravadex.yunduoketang.view.widget.MaxRecyclerView
import com.dravadex.yunduoketang.view.widget.ProvincePicker

import java.io.File
import java.util.Calendar

/**
 * One field of the form, built from `data` and `type`; the constructor inflates the layout, shows
 * the containers for the type and registers the view for the static checks, so creating one has a
 * global side effect.
 */
@SuppressLint("ViewConstructor")
class ImproveInfoView(context: Context, val type: Int, val data: ImproveInfoBean) :
    FrameLayout(context) {

    /**
     * Keeps the image action dialog that was shown last, so its "重传" item can reuse the same
     * dialog to offer camera or album.
     */
    private var dialogImage: QuickListDialog<String>? = null
    /**
     * Set through `setActionListener`; only the type 9 input click uses it, and when it is null a
     * toast is shown instead.
     */
    private var onActionListener: View.OnClickListener? = null
    /**
     * Created only for types 6, 7 and 11 in `initRecyclerByType`; for every other type it stays
     * null, so all uses go through `?.`.
     */
    private var contentAdapter: BaseQuickAdapter<Any, BaseViewHolder>? = null
    /**
     * Assigned in `init` before any type-specific setup, which all reads or configures it.
     */
    private lateinit var etInput: EditText
    /**
     * The submission body for this field; `setDataBody` gives it `mFieldValues` once, and later
     * code only mutates that list instead of reassigning it.
     */
    var customerBody = CustomerFieldsBody()
    /**
     * Values submitted for this field, cleared and rebuilt by every `refreshViewData` call.
     */
    var mFieldValues = mutableListOf<String>()
    /**
     * Image entries for type 11, filled by `refreshImageData`; it is assigned at the very end of
     * `init`, after all setup calls have run.
     */
    private val mImageInfoLists: MutableList<ImageInfoListBody>

    init {
        // Menus of a sex field under classify 2 are flagged, and for such fields the radio stores
        // the menu name, not its id, in `data.values`.
        if (data.classify == 2 && data.code == "sex") {
            data.menus?.forEach {
                it.isSexTransform = true
            }
        }
        LayoutInflater.from(context).inflate(R.layout.view_improve_default, this)
        // A `checkStatus` of 1 hides `im_parent` and any other non-empty status shows it; when the
        // status is empty the layout's own visibility is kept.
        if (CheckUtil.isNotEmpty(data.checkStatus)) {
            if (data.checkStatus == 1) {
                findViewById<LinearLayout>(R.id.im_parent).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.im_parent).visibility = View.VISIBLE
            }
        }
        findViewById<LinearLayout>(R.id.vg_title).visibility = View.VISIBLE
        etInput = findViewById(R.id.et_input)
        // Picks the container by type: a recycler list for 6, 7 and 11, the upload row for 10, and
        // the text input for all others.
        when (type) {
            // 单选、多选、图片
            6, 7, 11 -> {
                findViewById<LinearLayout>(R.id.vg_title).visibility = View.VISIBLE
                findViewById<MaxRecyclerView>(R.id.rv_content).visibility = View.VISIBLE
                initRecyclerByType()
            }
            // 附件
            10 -> {
                findViewById<RelativeLayout>(R.id.vg_upload).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.vg_upload_more).visibility = View.VISIBLE
            }
            else -> {
                findViewById<LinearLayout>(R.id.vg_input).visibility = View.VISIBLE
                // 只有文本和数字可直接输入
                setInputEditable(type == 0 || type == 2)
            }
        }
        // Order matters: `initByType` needs `etInput` and the containers above, registration makes
        // the view visible to the static checks, and `setDataBody` links `mFieldValues` before
        // `setViewData` seeds the inputs.
        initByType()
        addThisView(this)
        setDataBody()
        setViewData()
        mImageInfoLists = mutableListOf()
    }


    /**
     * 设置值发生改变后
     */
    fun notifyValuesChanged() {
        // Called after a picker, list click or upload changes `data`; list types rebind the
        // adapter from `data.menus`, type 10 shows the first attachment's `sourceName` or the
        // default label, and the other types rewrite the inputs from `data.values`.
        when (type) {
            6, 7 -> {
                // The adapter is typed `Any`, so the menus are copied into a fresh
                // `MutableList<Any>` before `setNewData`.
                val menus = mutableListOf<Any>()
                data.menus?.let { menus.addAll(it) }
                contentAdapter?.setNewData(menus)
                initOrRefreshCommonInfo()
            }
            10 -> {
                val tvContent: TextView = findViewById(R.id.tv_upload)
                tvContent.text =
                    if (!data.menus.isNullOrEmpty()) data.menus!![0].sourceName else "上传附件"
                initOrRefreshCommonInfo()
            }
            11 -> {
                val menus = mutableListOf<Any>()
                data.menus?.let { menus.addAll(it) }
                contentAdapter?.setNewData(menus)
                initOrRefreshCommonInfo()
            }
            else -> {
                setDataRefresh()
                initOrRefreshCommonInfo()
            }
        }
    }

    /**
     * The listener receives this view as the clicked `View` when a type 9 input is tapped.
     */
    fun setActionListener(onActionListener: View.OnClickListener) {
        this.onActionListener = onActionListener
    }

    /**
     * `fieldType` is derived from `data.type` by `customerBody.getType`, while the view itself is
     * driven by the separate `type` argument.
     */
    private fun setDataBody() {
        customerBody.fieldId = data.id.toString()
        customerBody.fieldType = customerBody.getType(data.type)
        customerBody.fieldValues = mFieldValues
    }

    /**
     * Seeds the view from saved data when `checkStatus` is not -1 or a value exists; most types
     * read `data.value` as a comma-separated string, and types 10 and 11 read `data.files`.
     */
    private fun setViewData() {
        if (data.checkStatus != -1 || CheckUtil.isNotEmpty(data.value)) {
            when (type) {
                5 -> {
                    if (CheckUtil.isNotEmpty(data.value)) {
                        // A type 5 value is shown only when it holds a comma, "a,b" putting "a" in
                        // the first input and "b" in the second.
                        if (data.value!!.contains(",")) {
                            val arr = data.value!!.split(",")
                            etInput.setText(arr[0])
                            findViewById<EditText>(R.id.et_input_second).setText(arr[1])
                        }
                    }
                }
                9 -> {
                    // Type 9 shows the stored display text `selectOptions` and splits `data.value`
                    // into ids; the `!!` relies on `value` being set whenever `selectOptions` is.
                    if (CheckUtil.isNotEmpty(data.selectOptions)) {
                        data.values.clear()
                        val valueList = data.value!!.split(",")
                        etInput.setText(data.selectOptions)
                        data.values.addAll(valueList)
                    }
                }
                // Maps the stored ids to menu names; with value "3,5" and menus id 3 "A" and id 5
                // "B", `selectOptions` becomes "A,B", which `convertCheckBox` later reads to mark
                // the rows, and ids with no menu stay in `values` but add no name.
                7 -> {
                    val valueList = data.value?.split(",")
                    if (valueList != null) {
                        data.values.clear()
                        data.values.addAll(valueList)
                        val typeName = StringBuilder()
                        for (i in valueList.indices) {
                            if (CheckUtil.isNotEmpty(data.menus)) {
                                for (item in data.menus!!) {
                                    if (valueList[i] == item.id.toString()) {
                                        typeName.append(item.name).append(",")
                                    }
                                }
                            }
                        }
                        data.selectOptions = typeName.toString().removeSuffix(",")
                    }
                }
                // For a sex field the stored value is matched against the menu name, otherwise
                // against the menu id; if several menus match, the last one sets `selectOptions`.
                6 -> {
                    if (CheckUtil.isNotEmpty(data.menus)) {
                        data.values.clear()
                        for (item in data.menus!!) {
                            if (data.classify == 2 && data.code == "sex") {
                                //是性别选项 特殊处理
                                if (data.value == item.name) {
                                    data.values.add(data.value!!)
                                    data.selectOptions = item.name
                                }
                            } else {
                                if (data.value == item.id.toString()) {
                                    data.values.add(data.value!!)
                                    data.selectOptions = item.name
                                }
                            }
                        }
                    }
                }
                // The name of the matching menu is shown, and its id is added to `setId`, which
                // `refreshViewData` submits for type 8.
                8 -> {
                    if (CheckUtil.isNotEmpty(data.menus)) {
                        for (item in data.menus!!) {
                            if (data.value == item.id.toString()) {
                                etInput.setText(item.name)
                                data.setId.add(data.value!!)
                            }
                        }
                    }
                }
                // `data.menus` is replaced with at most one entry, built from the first file's
                // resource id and name, so type 10 holds a single attachment.
                10 -> {
                    findViewById<TextView>(R.id.tv_upload).text = data.files?.firstOrNull()?.fileName
                    data.menus = ArrayList()
                    val menusBean = ImproveInfoBean.Menu()
                    if (CheckUtil.isNotEmpty(data.files)) {
                        menusBean.sourceId = data.files!![0].resourceListId!!.toInt()
                        menusBean.sourceName = data.files!![0].fileName
                        findViewById<TextView>(R.id.tv_upload).text = data.files!![0].fileName
                        data.menus!!.add(menusBean)
                    }
                }
                // One menu slot is made per file; `sourceId` and `sourcePath` are copied only when
                // the file has both, otherwise `sourceId` keeps the Menu's default and
                // `refreshImageData` skips the slot while it is 0.
                11 -> {
                    if (CheckUtil.isNotEmpty(data.files)) {
                        data.menus = ArrayList()
                        for (item in data.files!!) {
                            val menusBean = ImproveInfoBean.Menu()
                            if (CheckUtil.isNotEmpty(item.resourceListId) && CheckUtil.isNotEmpty(item.sourcePath)) {
                                menusBean.sourceId = item.resourceListId!!.toInt()
                                menusBean.sourcePath = item.sourcePath
                            }
                            menusBean.id = item.id
                            menusBean.sampleFilePath = item.sampleFilePath
                            data.menus?.add(menusBean)
                        }
                        val menus = mutableListOf<Any>()
                        data.menus?.let { menus.addAll(it) }
                        contentAdapter?.setNewData(menus)

                    }
                }
                else -> {
                    // Any other type shows the raw `data.value` text.
                    if (data.value != null) etInput.setText(data.value)
                }
            }
        }
    }

    /**
     * Rebuilds the submitted values from the current state by type; every check calls it first so
     * it sees the latest input.
     */
    fun refreshViewData() {
        mFieldValues.clear()
        when (type) {
            6, 7 -> mFieldValues.addAll(data.values)
            11 -> refreshImageData()
            // A date range is submitted only when both ends are filled, always as two entries,
            // start then end.
            5 -> {
                if (CheckUtil.isNotEmpty(etInput.text.toString()) && CheckUtil.isNotEmpty(
                        findViewById<EditText>(R.id.et_input_second).text.toString()
                    )
                ) {
                    mFieldValues.add(etInput.text.toString())
                    mFieldValues.add(findViewById<EditText>(R.id.et_input_second).text.toString())
                }
            }
            8 -> mFieldValues.addAll(data.setId)
            9 -> refreshOptionData()
            // Type 10 submits only the `sourceId` of the first menu.
            10 -> {
                if (CheckUtil.isNotEmpty(data.menus)) {
                    mFieldValues.add(data.menus!![0].sourceId.toString())
                }
            }
            else -> {
                if (CheckUtil.isNotEmpty(etInput.text.toString())) {
                    mFieldValues.add(etInput.text.toString())
                }
            }
        }

    }

    /**
     * Adds one body and one value for each slot with a non-zero `sourceId`; three slots with two
     * uploads give two entries, which `checkCommonInfo` compares against the slot count.
     */
    private fun refreshImageData() {
        mImageInfoLists.clear()
        data.menus!!.forEach {
            val imageInfoListBody = ImageInfoListBody()
            if (it.sourceId != 0) {
                imageInfoListBody.id = it.id
                imageInfoListBody.resourceId = it.sourceId
                mImageInfoLists.add(imageInfoListBody)
                mFieldValues.add(it.sourceId.toString())
            }
        }
        // The rebuilt list is handed to the body on each refresh.
        customerBody.imageInfoList = mImageInfoLists
    }

    /**
     * Only type 9 reaches this method, and it submits `data.values` unchanged.
     */
    private fun refreshOptionData() {
        when {
            type == 9 -> {
                mFieldValues.addAll(data.values)
            }
        }

    }

    /**
     * Writes `data.values` back into the inputs; an empty list clears both inputs, including the
     * second one used only by type 5.
     */
    private fun setDataRefresh() {
        if (data.values.isNullOrEmpty()) {
            etInput.setText("")
            findViewById<EditText>(R.id.et_input_second).setText("")
            return
        }
        val values = data.values
        when (type) {
            // With only the start chosen, the first input shows it and the second is cleared until
            // an end date is picked.
            5 -> {
                if (values.size == 2) {
                    val one = values[0]
                    val two = values[1]
                    etInput.setText(one)
                    findViewById<EditText>(R.id.et_input_second).setText(two)
                } else {
                    etInput.setText(values[0])
                    findViewById<EditText>(R.id.et_input_second).setText("")
                }
            }
            else -> {
                // Other types join the values with commas, so ["a","b"] shows "a,b", and the
                // cursor is moved to the end.
                val builder = StringBuilder()
                values.forEach {
                    if (builder.isNotEmpty()) builder.append(",")
                    builder.append(it)
                }
                etInput.setText(builder)
                etInput.setSelection(etInput.text.toString().length)
            }
        }
    }

    /**
     * Sets up the header, then applies the type-specific setup, then shows any current
     * `data.values`; types 6, 7 and 11 have no case here because their recycler is already set up.
     */
    private fun initByType() {
        initOrRefreshCommonInfo()
        when (type) {
            2 -> {
                initOrCheckNum()
            }
            0 -> {
                initOrCheckText()
            }
            3 -> {
                initOrCheckDate()
            }
            4 -> {
                initOrCheckDateTime()
            }
            5 -> {
                initOrCheckDateRange()
            }
            8 -> {
                initOrCheckSelect()
            }
            9 -> {
                initOrCheckCascadeSelect()
            }
            10 -> {
                initOrCheckFile()
            }
        }
        setDataRefresh()
    }

    /**
     * Each `initOrCheck*(true)` runs `checkCommonInfo` and stores the tip and result in the
     * companion; a type code with no case returns false, so `checkAllDataComplete` stops at that
     * view.
     */
    private fun checkDataByType(): Boolean {
        return when (type) {
            2 -> {
                initOrCheckNum(true)
            }
            0 -> {
                initOrCheckText(true)
            }
            3 -> {
                initOrCheckDate(true)
            }
            4 -> {
                initOrCheckDateTime(true)
            }
            5 -> {
                initOrCheckDateRange(true)
            }
            9 -> {
                initOrCheckCascadeSelect(true)
            }
            8 -> {
                initOrCheckSelect(true)
            }
            7 -> {
                initOrCheckCheckBox(true)
            }
            6 -> {
                initOrCheckRadio(true)
            }
            10 -> {
                initOrCheckFile(true)
            }
            11 -> {
                initOrCheckImage(true)
            }
            else -> false
        }

    }

    /**
     * 是否都为空
     */
    private fun checkDataIsNull(): Boolean {
        // Empty means no submitted values and no image entries after a fresh rebuild.
        refreshViewData()
        return mFieldValues.isEmpty() && mImageInfoLists.isEmpty()
    }

    /**
     * 必填项是否已填写
     */
    private fun checkAllRequiredDataNotNull(): Boolean {
        // A field that is not required always passes; a required one passes once it has a value or
        // an image entry.
        refreshViewData()
        return when {
            data.required != 1 -> true
            mFieldValues.isNotEmpty() -> true
            mImageInfoLists.isNotEmpty() -> true
            else -> false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initOrRefreshCommonInfo() {
        // The title is numbered from one: `order` 0 with name "X" gives "1.X".
        findViewById<TextView>(R.id.tv_title).text = (data.order + 1).toString() + "." + data.name
        findViewById<TextView>(R.id.v_title_required).visibility =
            if (data.required == 1) View.VISIBLE else View.GONE
        // The tip is only ever shown here, never hidden again on a refresh.
        if (data.tip != null) {
            findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_tips).text = data.tip
        }
        // A `checkStatus` of 0 shows `rejectReason` in red under the field.
        if (data.checkStatus == 0) {
            findViewById<LinearLayout>(R.id.vg_error).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_error_info).setTextColor(CommonUtil.getColor(R.color.red_two))
            findViewById<TextView>(R.id.tv_error_info).text = data.rejectReason
        }
    }

    /**
     * Returns the error tip, or null when the field passes; the raw text is read before the
     * refresh, so typed text still counts even when `refreshViewData` adds nothing for it.
     */
    private fun checkCommonInfo(): String? {
        var tips: String? = null
        val fieldValue = etInput.text.toString()
        refreshViewData()
        if (data.required == 1) {
            // A required image field fails when nothing is uploaded, or when the upload count
            // differs from the slot count; three slots with two uploads gives the tip.
            if (type == 11) {
                YDLog.e("${mImageInfoLists.size}----${data.menus?.size}")
                if (mImageInfoLists.isEmpty() && mFieldValues.isEmpty()
                    || mImageInfoLists.size != data.menus?.size
                ) {
                    tips = "必填项，请输入相关信息"
                }
            } else {
                // Other required fields pass when any value was collected or the first input holds
                // non-blank text.
                if (mFieldValues.isEmpty() && fieldValue.isBlank()) {
                    tips = "必填项，请输入相关信息"
                }
            }
        }
        return tips
    }

    /**
     * Each `initOrCheck*` has two modes: with `isCheck` it validates and returns the result;
     * without it, it configures the input and returns true.
     */
    private fun initOrCheckText(isCheck: Boolean = false): Boolean {
        if (isCheck) {//校验方式
            tempCheckErrorTips = checkCommonInfo()
            tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            return tempCheckPassed
        } else {
            // A `ruleLength` of 0 falls back to 32 characters.
            val ruleLength = if (data.ruleLength == 0) 32 else data.ruleLength
            etInput.filters = arrayOf(InputFilter.LengthFilter(ruleLength))
            etInput.inputType = InputType.TYPE_CLASS_TEXT
            etInput.imeOptions = EditorInfo.IME_ACTION_NEXT
            etInput.hint = "请输入"
            return true
        }
    }

    private fun initOrCheckNum(isCheck: Boolean = false): Boolean {
        if (isCheck) {
            tempCheckErrorTips = checkCommonInfo()
            tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            return tempCheckPassed
        } else {
            // Number fields default to 16 characters, and the phone input class gives a dial-pad
            // style keyboard.
            val ruleLength = if (data.ruleLength == 0) 16 else data.ruleLength
            etInput.filters = arrayOf(InputFilter.LengthFilter(ruleLength))
            etInput.inputType = InputType.TYPE_CLASS_PHONE
            etInput.hint = "请输入"
            return true
        }
    }

    /**
     * A date field is not typed into; tapping it marks this view in the companion and opens a
     * date-only picker.
     */
    private fun initOrCheckDate(isCheck: Boolean = false): Boolean {
        if (isCheck) {
            tempCheckErrorTips = checkCommonInfo()
            tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            return tempCheckPassed
        } else {
            modifyInputDrawable(R.mipmap.improve_date)
            etInput.setOnClickListener {
                markThis(this)
                showYearMonthDayPicker()
            }
            etInput.hint = "请选择日期"
            return true
        }
    }

    /**
     * Same as the date field, but the picker also shows hour and minute wheels.
     */
    private fun initOrCheckDateTime(isCheck: Boolean = false): Boolean {
        if (isCheck) {
            tempCheckErrorTips = checkCommonInfo()
            tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            return tempCheckPassed
        } else {
            modifyInputDrawable(R.mipmap.improve_date)
            etInput.setOnClickListener {
                markThis(this)
                showYearMonthDayTimePicker()
            }
            etInput.hint = "请选择日期时间"
            return true
        }
    }

    private fun initOrCheckDateRange(isCheck: Boolean = false): Boolean {
        if (isCheck) {
            tempCheckErrorTips = checkCommonInfo()
            tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            return tempCheckPassed
        } else {
            // The second input is click-only, like the first, and both are limited to 10
            // characters.
            findViewById<View>(R.id.v_line).visibility = View.VISIBLE
            etInput.hint = "请选择开始时间"
            findViewById<EditText>(R.id.et_input_second).hint = "请选择结束时间"
            findViewById<EditText>(R.id.et_input_second).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_input_second).isCursorVisible = false
            findViewById<EditText>(R.id.et_input_second).isFocusable = false
            findViewById<EditText>(R.id.et_input_second).isFocusableInTouchMode = false
            modifyInputDrawable(R.mipmap.improve_time_range)
            etInput.filters = arrayOf(InputFilter.LengthFilter(10))
            findViewById<EditText>(R.id.et_input_second).filters = arrayOf(InputFilter.LengthFilter(10))
            etInput.setOnClickListener {
                markThis(this)
                showYearMonthDayPicker()
            }
            findViewById<EditText>(R.id.et_input_second).setOnClickListener {
                markThis(this)
                // `false` selects the end-date flag, which requires a start date to be picked
                // first.
                showYearMonthDayPicker(false)
            }
            return true
        }
    }

    /**
     * Radio fields need no setup, because their rows are built by the recycler adapter.
     */
    private fun initOrCheckRadio(isCheck: Boolean = false): Boolean {
        if (isCheck) {
            tempCheckErrorTips = checkCommonInfo()
            tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            return tempCheckPassed
        } else {
            return true
        }
    }

    /**
     * Check-box fields also need no setup; their rows and selections come from `convertCheckBox`.
     */
    private fun initOrCheckCheckBox(isCheck: Boolean = false): Boolean {
        if (isCheck) {
            tempCheckErrorTips = checkCommonInfo()
            tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            return tempCheckPassed
        } else {
            return true
        }
    }

    /**
     * Tapping opens a single-choice wheel built from `data.menus`.
     */
    private fun initOrCheckSelect(isCheck: Boolean = false): Boolean {
        if (isCheck) {
            tempCheckErrorTips = checkCommonInfo()
            tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            return tempCheckPassed
        } else {
            modifyInputDrawable(R.mipmap.improve_select)
            etInput.setOnClickListener {
                markThis(this)
                showSinglePicker()
            }
            return true
        }
    }

    private fun initOrCheckCascadeSelect(isCheck: Boolean = false): Boolean {
        if (isCheck) {
            tempCheckErrorTips = checkCommonInfo()
            tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            return tempCheckPassed
        } else {
            modifyInputDrawable(R.mipmap.improve_select_cascade)
            etInput.hint = "请选择"
            etInput.setOnClickListener {
                markThis(this)
                // The cascading menu is left to the outside listener; with no listener, only a
                // toast is shown.
                onActionListener?.onClick(this) ?: YDToastUtil.show("展示级联菜单")
            }
            return true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initOrCheckFile(isCheck: Boolean = false): Boolean {
        if (isCheck) {
            tempCheckErrorTips = checkCommonInfo()
            tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            return tempCheckPassed
        } else {
            findViewById<TextView>(R.id.tv_upload).text = "上传附件"
            findViewById<TextView>(R.id.tv_upload).setOnClickListener {
                markThis(this)
                getTakePhotoActivity()?.openSystemFolderManager()
            }
            // The view-sample and download links are hidden when their URLs are empty.
            if (CheckUtil.isEmpty(data.samplePathUrl)) {
                findViewById<TextView>(R.id.tv_upload_watch).visibility = View.GONE
            }
            if (CheckUtil.isEmpty(data.stencilUrl)) {
                findViewById<TextView>(R.id.tv_upload_down).visibility = View.GONE
            }
            findViewById<TextView>(R.id.tv_upload_watch).setOnClickListener {
                //查看模版
                ARouterUtils.getARouterPostcardInstance("/yd/PhotoDetailActivity")
                    .withString("photoUrl", data.samplePathUrl)
                    .navigation()
            }
            // Downloading the template is not offered on this screen; a toast sends the user to
            // the PC side instead.
            findViewById<TextView>(R.id.tv_upload_down).setOnClickListener {
                //下载模版
                YDToastUtil.show("请到PC端下载模版")
            }
            return true
        }
    }

    /**
     * Image fields need no setup; each slot is bound in `convertImage`.
     */
    private fun initOrCheckImage(isCheck: Boolean = false): Boolean {
        if (isCheck) {
            tempCheckErrorTips = checkCommonInfo()
            tempCheckPassed = tempCheckErrorTips.isNullOrBlank()
            return tempCheckPassed
        } else {
            return true
        }
    }

    /**
     * Image fields use the image row layout and choice fields the check row; the layout manager
     * never scrolls vertically, so the list does not scroll on its own, and `notifyValuesChanged`
     * loads the first rows.
     */
    private fun initRecyclerByType() {
        val layoutId =
            if (type == 11) R.layout.view_improve_item_image else R.layout.view_improve_item_check
        contentAdapter = object : BaseQuickAdapter<Any, BaseViewHolder>(layoutId) {
            override fun convert(helper: BaseViewHolder, item: Any) {
                when (type) {
                    7 -> {
                        convertCheckBox(helper, item)
                    }
                    6 -> {
                        convertRadio(helper, item)
                    }
                    11 -> {
                        convertImage(helper, item)
                    }
                    else -> {

                    }
                }
            }
        }
        findViewById<MaxRecyclerView>(R.id.rv_content).layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        findViewById<MaxRecyclerView>(R.id.rv_content).adapter = contentAdapter
        notifyValuesChanged()
    }

    /**
     * The icon is chosen by comparing `selectOptions` with this row's name; a click stores a
     * single value (the name for a sex field, otherwise the id), skips redrawing when the row is
     * already chosen, and otherwise rebinds every row so the old choice unchecks.
     */
    private fun convertRadio(helper: BaseViewHolder, item: Any) {
        val menu = item as ImproveInfoBean.Menu
        helper.setText(com.teldadex.app_inteaching2018323.R.id.tv_default, menu.toString())
        helper.setImageResource(
            R.id.iv_label,
            if (data.selectOptions == menu.name) {
                R.mipmap.yd_radio_square_icon
            } else {
                R.mipmap.yd_radio_square_icon1
            }
        )
        helper.itemView.setOnClickListener {
            if (data.classify == 2 && data.code == "sex") {
                //是性别选项 特殊处理
                data.values = mutableListOf("${menu.name}")
            } else {
                data.values = mutableListOf("${menu.id}")
            }
            if (data.selectOptions == menu.name) return@setOnClickListener
            data.selectOptions = menu.name
            contentAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Binding keeps `data.values` in step with `selectOptions`: a row whose name is in the list
     * adds its id once, and an unchecked row removes its id.
     */
    private fun convertCheckBox(helper: BaseViewHolder, item: Any) {
        val menu = item as ImproveInfoBean.Menu
        helper.setText(com.teldadex.app_inteaching2018323.R.id.tv_default, menu.name)
        val selected = menu.name?.let { data.selectOptions?.split(",")?.contains(it) } ?: false
        helper.setImageResource(
            R.id.iv_label, if (selected) {
                if (!data.values.contains(menu.id.toString())) data.values.add(menu.id.toString())
                R.mipmap.yd_check_square_icon
            } else {
                data.values.remove(menu.id.toString())
                R.mipmap.yd_check_square_icon2
            }
        )
        // A click toggles this name in the comma list, "A,B" becoming "A" for B or "A,B,C" for C;
        // only this row is rebound, and that binding updates `data.values`.
        helper.itemView.setOnClickListener {
            if (menu.name.isNullOrBlank()) return@setOnClickListener
            if (data.selectOptions.isNullOrBlank()) {
                data.selectOptions = menu.name
            } else if (data.selectOptions!!.split(",").contains(menu.name!!)) {
                // The name is removed as a whole entry, together with its separator.
                data.selectOptions = data.selectOptions!!.split(",").filter { it != menu.name }.joinToString(",")
            } else {
                data.selectOptions = data.selectOptions + "," + menu.name
            }
            contentAdapter?.notifyItemChanged(helper.layoutPosition)
        }
    }

    /**
     * A slot with an image loads it with 10 px rounded corners and hides the upload label; a click
     * marks this view and slot position, then opens the action dialog.
     */
    private fun convertImage(helper: BaseViewHolder, item: Any) {
        val menu = item as ImproveInfoBean.Menu
        if (CheckUtil.isNotEmpty(menu.sourcePath)) {
            GlideApp.with(context).load(menu.sourcePath)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(helper.getView<ImageView>(R.id.iv_input))
        }
        helper.getView<View>(R.id.vg_content).setOnClickListener {
            markThis(this, helper.layoutPosition)
            imageDialogShow()
        }
        helper.getView<TextView>(com.teldadex.app_inteaching2018323.R.id.tv_upload).text =
            if (CheckUtil.isNotEmpty(menu.sourcePath)) "" else menu.name
        helper.getView<TextView>(R.id.tv_left_des).text = menu.name
        // The sample link is hidden when the slot has no sample path.
        if (CheckUtil.isEmpty(menu.sampleFilePath)) {
            helper.getView<View>(R.id.tv_right_action).visibility = View.GONE
        }
        helper.getView<View>(R.id.tv_right_action).setOnClickListener {
            //查看样例
            ARouterUtils.getARouterPostcardInstance("/yd/PhotoDetailActivity")
                .withString("photoUrl", menu.sampleFilePath)
                .navigation()
        }
    }

    @SuppressLint("WrongConstant")
    private fun imageDialogShow() {
        val dialog = object : QuickListDialog<String>(context) {
            override fun getItemLayoutId(): Int = R.layout.tv_single
            override fun itemConvert(helper: BaseViewHolder, item: String?) {
                helper.getView<TextView>(com.teldadex.app_inteaching2018323.R.id.tv_default).gravity = Gravity.CENTER
                helper.setText(com.teldadex.app_inteaching2018323.R.id.tv_default, item).itemView.setOnClickListener {
                    // The dialog is dismissed before the action runs, so "重传" can show it again
                    // with the capture options.
                    dismiss()
                    when (item) {
                        "从相册中选取" -> {
                            callActivity2getImage()
                        }
                        "拍照" -> {
                            callActivity2getImage(true)
                        }
                        "查看原图" -> {
                            ARouterUtils.getARouterPostcardInstance("/yd/PhotoDetailActivity")
                                .withString("photoUrl", markData?.menus?.get(markImgPosition)?.sourcePath)
                                .navigation()
                        }
                        "删除" -> {
                            // Delete calls `upImageData` on the slot's menu and redraws only that
                            // row.
                            markData?.menus?.get(markImgPosition)?.upImageData()
                            contentAdapter?.notifyItemChanged(markImgPosition)
                        }
                        "重传" -> {
                            dialogImage?.setData(mutableListOf("拍照", "从相册中选取"))
                            dialogImage?.show()
                        }
                    }
                }
            }
        }
        dialog.setCanceledOnTouchOutside(true)
        if (CheckUtil.isNotEmpty(markData?.menus?.get(markImgPosition)?.sourcePath)) {
            dialog.setData(listOf("删除", "查看原图", "重传"))
        } else {
            dialog.setData(mutableListOf("拍照", "从相册中选取"))
        }
        dialog.show()
        // Stored after showing, so a later "重传" reuses this dialog.
        dialogImage = dialog
    }


    /**
     * @param isCamera true-打开相机进行拍照，false-打开相册选取
     */
    private fun callActivity2getImage(isCamera: Boolean = false) {
        // Nothing happens unless the top activity is a `BaseTakePhotoActivity`; the target is a
        // timestamp-named JPEG in the image cache folder, and its parent folders are created
        // first.
        getTakePhotoActivity()?.let {
            val file = File(DeviceInfoManager.getInstance(context).imageCacheDierctory + System.currentTimeMillis() + ".jpg")
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            val imageUri: Uri = Uri.fromFile(file)
            if (isCamera) {
                it.takeImage2camera(imageUri)
            } else {
                it.takeImage2gallery(imageUri)
            }
        }
    }

    /**
     * Picker flags: 0 is the range start or a plain date, 1 is the range end, and 2 is date-time.
     */
    private fun showYearMonthDayPicker(isStart: Boolean = true) {
        getTopActivity()?.let {
            showTimeDialog(it, if (isStart) 0 else 1)
        }
    }

    private fun showYearMonthDayTimePicker() {
        getTopActivity()?.let {
            showTimeDialog(it, flag = 2)
        }
    }

    /**
     * The picker callback writes the chosen date into `data.values` and redraws through
     * `notifyValuesChanged`.
     */
    private fun showTimeDialog(context: Context, flag: Int) {
        val title = when (flag) {
            0 -> "请选择开始日期"
            1 -> "请选择结束日期"
            else -> "请选择日期"
        }
        val start = Calendar.getInstance()
        // Kotlin's indexed set calls `Calendar.set(year, month, day)` with zero-based months, so
        // the range runs from the first day of 1900 to the last day of 2100.
        start[1900, 0] = 1
        val end = Calendar.getInstance()
        end[2100, 11] = 31
        val pvTime = TimePickerView.Builder(context, TimePickerView.OnTimeSelectListener { date, _ ->
            if (type == 5) {
                when {
                    flag == 0 -> data.values = mutableListOf(DateUtil.getStringYMD(date))
                    flag == 1 -> {
                        if (CheckUtil.isEmpty(data.values)) {
                            YDToastUtil.show("请先选择开始日期")
                            return@OnTimeSelectListener
                        } else {
                            if (data.values.size == 2) data.values.removeAt(1)
                            data.values.add(DateUtil.getStringYMD(date))
                        }
                    }
                }
            } else if (flag == 2) {
                // A date-time field stores the date formatted with `DateUtil.FORMATOR_HM`.
                data.values = mutableListOf(DateUtil.getString(date, DateUtil.FORMATOR_HM))
            } else {
                data.values = mutableListOf(DateUtil.getStringYMD(date))
            }
            notifyValuesChanged()
        }).apply {
            // The year, month and day wheels are shown, with hour and minute for a date-time field,
            // all with empty unit labels.
            setType(booleanArrayOf(true, true, true, flag == 2, flag == 2, false))
            setLabel("", "", "", "", "", "")
            setDividerColor(ContextCompat.getColor(context, R.color.tab_underline_color))
            setTitleBgColor(CommonUtil.getColor(R.color.white))
            setCancelColor(CommonUtil.getColor(R.color.black_2a))
            setSubmitColor(CommonUtil.getColor(R.color.black_2a))
            setTitleColor(CommonUtil.getColor(R.color.black_2a))
            setTitleText(title)
            setRangDate(start, end)
            setDate(Calendar.getInstance())
            setContentSize(SizeUtils.px2sp(40f))
        }
            .setLineSpacingMultiplier(1.5f)
            .isCyclic(false)
            .setOutSideCancelable(true)
            .build()
        // After `build`, the title and buttons are looked up by their ids in the picker's own
        // layout and restyled to 16 sp, with a bold title.
        pvTime.setKeyBackCancelable(true)
        val pvT = pvTime.findViewById(R.id.tvTitle) as TextView
        val pvS = pvTime.findViewById(R.id.btnSubmit) as Button
        val pvC = pvTime.findViewById(R.id.btnCancel) as Button
        TextViewUtils.setTextStyle(pvT, Typeface.BOLD)
        pvT.textSize = 16F
        pvS.textSize = 16F
        pvC.textSize = 16F
        pvS.typeface = Typeface.DEFAULT
        pvC.typeface = Typeface.DEFAULT
        pvTime.show()
    }

    /**
     * With no menus a toast is shown and no picker opens; otherwise the picker fills the screen
     * width and 3/7 of the display height.
     */
    private fun showSinglePicker() {
        getTopActivity()?.let {
            val singlePicker = when {
                data.menus.isNullOrEmpty() -> {
                    YDToastUtil.show("无下拉菜单信息")
                    return
                }
                else -> ProvincePicker(it, data.menus, 0)
            }
            singlePicker.run {
                setSize(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.getDisplayHeight(context) * 3 / 7)
                setAnimationStyle(R.style.ActionSheetDialogAnimation)
                setOnItemPickListener(object : OnItemPickListener<ImproveInfoBean.Menu> {
                    override fun onItemPicked(i: Int, menu: ImproveInfoBean.Menu) {
                        // setId keeps only the latest id, and values only the latest name.
                        // For type 8, refreshViewData submits setId.
                        data.setId.clear()
                        data.setId.add(menu.id.toString())
                        data.values = mutableListOf(menu.name.toString())
                        notifyValuesChanged()
                    }
                })
                this.show()
                // The title is set after `show`.
                setTitleText("请选择")
            }
        }
    }


    /**
     * Any failure gives null, including a top activity that is not a `BaseTakePhotoActivity`,
     * because the cast then throws.
     */
    private fun getTakePhotoActivity(): BaseTakePhotoActivity? {
        return try {
            BaseModuleApplication.getInstance().topActivity as BaseTakePhotoActivity
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Any exception while reading the top activity gives null, so the pickers simply do not open.
     */
    private fun getTopActivity(): Activity? {
        return try {
            BaseModuleApplication.getInstance().topActivity
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Editable inputs also lose their end icon, since they need no picker hint.
     */
    private fun setInputEditable(editable: Boolean) {
        etInput.isCursorVisible = editable
        etInput.isFocusable = editable
        etInput.isFocusableInTouchMode = editable
        if (editable) modifyInputDrawable(0)
    }

    /**
     * A drawable id of 0 clears the end icon; the other three compound drawable slots are always
     * cleared.
     */
    private fun modifyInputDrawable(drawableEndId: Int, drawableStartId: Int = 0) {
        val endDrawable = if (drawableEndId == 0) null else DrawableUtils.getDrawable(context, drawableEndId)
        etInput.setCompoundDrawables(null, null, endDrawable, null)
    }

    /**
     * Companion state is shared by every instance in the process, and it links the fields to the
     * pickers and the hosting screen.
     */
    companion object {
        /**
         * The tip and result of the last field check; `checkAllDataComplete` shows this tip for
         * the failing view.
         */
        private var tempCheckErrorTips: String? = null
        private var tempCheckPassed = true
        /**
         * `markData`, `markImgPosition` and `markView` record the field and image slot last
         * tapped, set by `markThis`.
         */
        @JvmField
        var markData: ImproveInfoBean? = null
        @JvmField
        var markImgPosition = 0
        /**
         * Set to the `top` of the first failing view, in pixels relative to its parent.
         */
        var viewPosition = 0
        @JvmField
        var markView: ImproveInfoView? = null

        /**
         * 对每个View进行缓存，用于校验
         */
        @JvmField
        var infoViews: MutableList<ImproveInfoView>? = null
        private fun addThisView(view: ImproveInfoView) {
            if (infoViews == null) {
                infoViews = mutableListOf()
            }
            infoViews!!.add(view)
        }

        /**
         * 标记被点击的View及图片位置
         */
        fun markThis(view: ImproveInfoView, position: Int = 0) {
            markView = view
            markData = view.data
            markImgPosition = position
        }

        /**
         * 遍历进行基本的校验
         * @return 是否符合条件
         */
        @JvmStatic
        fun checkAllDataComplete(): Boolean {
            // Stops at the first view that fails, recording its position and showing its tip; a
            // missing list returns false, and an empty list returns true.
            tempCheckPassed = true
            infoViews?.forEach {
                if (!it.checkDataByType()) {
                    //记录不符合条件的View位置
                    viewPosition = it.top
                    YDToastUtil.show(tempCheckErrorTips)
                    return false
                }
            } ?: return false
            return true
        }

        /**
         * 遍历判断是否都为空
         * @return 是否符合条件
         */
        @JvmStatic
        fun checkAllViewsIsNull(): Boolean {
            // True only when every registered view is empty; one filled view returns false, and so
            // does a missing list.
            infoViews?.apply {
                forEach {
                    if (!it.checkDataIsNull()) return false
                }
            } ?: return false
            return true
        }

        @JvmStatic
        fun checkAllReqDataIsNotData(): Boolean {
            // True when every required field has data; the first required field without data
            // returns false, as does a missing list.
            infoViews?.apply {
                forEach {
                    if (!it.checkAllRequiredDataNotNull()) return false
                }
            } ?: return false
            return true
        }

        /**
         * Clears and drops the view list and the marked view and data, so later checks return
         * false until new views register.
         */
        fun release() {
            markView = null
            infoViews?.clear()
            infoViews = null
            markData = null
        }

    }

}
