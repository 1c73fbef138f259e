/*
 * Shows an exam sign-up form for userExamId and sends the answers to a presenter. onCreate injects
 * the route extras and attaches the view to the presenter, then requests the basic info and the
 * field list. setExamHttpData builds one ImproveInfoView per field, and later callbacks act on
 * state held statically in ImproveInfoView (infoViews, markView, markImgPosition, viewPosition).
 * saveCommit reads every view into a SaveItemFieldFormDataBody and sends it either as a final
 * sign-up or as a draft. onDestroy detaches the presenter and releases that static state.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.get
import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.YunApplation
import com.dravadex.yunduoketang.basemodule.base.data.Setting
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil
import com.dravadex.yunduoketang.view.activity.base.BaseTakePhotoActivity
import com.dravadex.yunduoketang.view.activity.improveInfo.ImproveInfoView
import com.dravadex.yunduoketang.view.activity.improveInfo.bean.ImproveInfoBean
import com.dravadex.yunduoketang.view.activity.improveInfo.bean.ImproveResBean
import com.dravadex.yunduoketang.view.activity.mine.newexamination.body.CustomerFieldsBody
import com.dravadex.yunduoketang.view.activity.mine.newexamination.body.SaveItemFieldFormDataBody
import com.dravadex.yunduoketang.view.activity.mine.newexamination.contract.ExaminationContract
import com.dravadex.yunduoketang.view.activity.mine.newexamination.prenster.ExaminationDetailListPresenter
import com.dravadex.yunduoketang.view.activity.mine.newexamination.widget.ExaminationBasicInfoView
import com.dravadex.yunduoketang.view.bean.InfoUpLoadFileBean
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog
import com.dravadex.yunduoketang.view.dialog.region.RegionBean
import com.dravadex.yunduoketang.view.widget.EmptyHintView

import com.teldadex.app_inteaching2018323.R as AppR

import java.io.File

import javax.inject.Inject

@Route(path = "/yd/ExaminationActivity")
class ExaminationActivity : BaseTakePhotoActivity(), ExaminationContract.ExaminationDetailView {
    @JvmField
    @Autowired(name = "userExamId")
    var userExamId = 0

    @JvmField
    @Autowired(name = "examId")
    var examId = 0

    /**
     * The injector only assigns title when the extra is present, and onCreate reads it straight
     * after injection, so routes to this screen must pass a title.
     */
    @Autowired(name = "title")
    lateinit var title: String

    @Inject
    lateinit var mPresenter: ExaminationDetailListPresenter
    override fun createComponent() {
        super.createComponent()
        (application as YunApplation).appComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_exam
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before takeView, initBaseTitle and initHttp, because those read title and
        // userExamId.
        ARouterUtils.getARouter().inject(this)
        mPresenter.takeView(this)
        initBaseTitle(title)
        initHttp()
        initListener()
    }

    private fun initListener() {
        findViewById<Button>(R.id.toolbar_back).setOnClickListener {
            // When checkAllViewsIsNull reports false, the user is asked whether to save a draft
            // instead of the screen closing at once.
            if (!ImproveInfoView.checkAllViewsIsNull()) {
                showCommitDialog()
            } else {
                finish()
            }
        }
        findViewById<Button>(R.id.yd_exam_commit).setOnClickListener {
            saveCommit(0)
        }
    }

    //设置返回键监听，是否提交未提交信息
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed (returns true) only when the dialog is shown; otherwise default
        // handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!ImproveInfoView.checkAllViewsIsNull()) {
                showCommitDialog()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * type also becomes draftFlag: a final submit (0) must pass checkAllDataComplete, while a
     * draft (1) skips that check.
     */
    internal fun saveCommit(type: Int) {
        //0 提交报名 ，1 提交草稿
        if (type == 0 && !ImproveInfoView.checkAllDataComplete()) {
            // For an incomplete form, the list scrolls to ImproveInfoView.viewPosition and nothing
            // is sent.
            findViewById<NestedScrollView>(R.id.scroll_exam).smoothScrollTo(0, ImproveInfoView.viewPosition)
            return
        }
        val body = SaveItemFieldFormDataBody()
        body.userId = Setting.getInstance().userId.toString()
        body.signUpUserId = userExamId.toString()
        val customerList = arrayListOf<CustomerFieldsBody>()
        // refreshViewData runs on each view before its customerBody is read. With no info views,
        // customerFields is left unset.
        if (CheckUtil.isNotEmpty(ImproveInfoView.infoViews)){
            ImproveInfoView.infoViews!!.forEach {
                it.refreshViewData()
                customerList.add(it.customerBody)
            }
            body.customerFields = customerList
        }
        body.draftFlag = type
        mPresenter.saveItemFieldFormData(body, type)
    }

    private fun initHttp() {
        //获取考试基本信息
        findViewById<ExaminationBasicInfoView>(R.id.yd_exam_basic_view).getBasicInfo(userExamId)
        //获取考试数据列表
        mPresenter.getExamHttpData(userExamId)
    }

    override fun onDestroy() {
        // Releasing ImproveInfoView matters because its state is static and would otherwise carry
        // over to the next form.
        mPresenter.dropView()
        ImproveInfoView.release()
        super.onDestroy()
    }

    override fun setExamHttpData(dataBean: ImproveResBean) {
        // A null or empty field list hides the commit button and the list and shows the empty
        // hint, so nothing can be submitted.
        if (dataBean.fields.isNullOrEmpty()) {
            findViewById<Button>(R.id.yd_exam_commit).visibility = View.GONE
            findViewById<LinearLayout>(R.id.yd_exam_data_list).visibility = View.GONE
            findViewById<EmptyHintView>(R.id.yd_new_exam_empty).visibility = View.VISIBLE
        } else {
            // order follows list position, so the third field gets order 2. Views are appended to
            // yd_exam_data_list in the same order.
            dataBean.fields?.forEachIndexed { index, bean ->
                bean.order = index
                addImproveView(bean.type, bean)
            }
        }
    }

    override fun saveTipMsg(tip: String) {
        YDToastUtil.show(tip)
        finish()
    }

    private fun addImproveView(type: Int, data: ImproveInfoBean) {
        val infoView = ImproveInfoView(context, type, data)
        // Only type 9 fields open the region picker. The selection is written to
        // ImproveInfoView.markView, not to the view created here.
        if (type == 9) {
            infoView.setActionListener {
                setAddressDialog(data.id, object : OnOptionsSelectedListener {
                    override fun setOptions(provinceBean: RegionBean?, cityBean: RegionBean?, zoneceBean: RegionBean?, areaBean: RegionBean?) {
                        //省市区地址发生变化时 清空values 重新存入值
                        ImproveInfoView.markView?.data?.values?.clear()
                        // values is refilled with the province, city and zone ids, skipping empty
                        // ones. areaBean is not used.
                        ImproveInfoView.markView?.data?.values?.run {
                            if (CheckUtil.isNotEmpty(provinceBean?.id)) {
                                add(provinceBean?.id.toString())
                            }
                            if (CheckUtil.isNotEmpty(cityBean?.id)) {
                                add(cityBean?.id.toString())
                            }
                            if (CheckUtil.isNotEmpty(zoneceBean?.id)) {
                                add(zoneceBean?.id.toString())
                            }
                        }
                        // Missing names become empty strings, so province "A", no city and zone
                        // "C" gives "A  C" with two spaces.
                        var province = if (provinceBean?.name.isNullOrEmpty()) "" else provinceBean?.name
                        var city = if (cityBean?.name.isNullOrEmpty()) "" else cityBean?.name
                        var zone = if (zoneceBean?.name.isNullOrEmpty()) "" else zoneceBean?.name
                        var address = "$province $city $zone"
                        // Writes the address into the et_input text field of the child of markView
                        // at markImgPosition.
                        ImproveInfoView.markView?.get(ImproveInfoView.markImgPosition)?.findViewById<TextView>(AppR.id.et_input)?.run {
                            text = address
                        }
                    }

                })
            }
        }
        findViewById<LinearLayout>(R.id.yd_exam_data_list).addView(infoView)
    }

    override fun uploadFileSuccess(file: File, result: InfoUpLoadFileBean) {
        // Scrolls by markImgPosition before the marked view's data is updated.
        findViewById<NestedScrollView>(R.id.scroll_exam).smoothScrollBy(0, ImproveInfoView.markImgPosition)
        ImproveInfoView.markView?.run {
            val infoBean = data
            //表单类型
            //是否是有多图上传的表单
            var menu: ImproveInfoBean.Menu? = null
            // Type 10 keeps one file in menus[0] and creates that entry when menus is null or
            // empty. Type 11 writes to the entry at markImgPosition. Any other type updates no
            // menu.
            if (type == 10) {
                if (infoBean.menus.isNullOrEmpty()) {
                    infoBean.menus = mutableListOf(ImproveInfoBean.Menu())
                }
                menu = infoBean.menus!![0]
            } else if (type == 11) {
                menu = infoBean.menus?.get(ImproveInfoView.markImgPosition)
            }
            if (menu != null) {
                menu.sourceName = file.name
                menu.sourceId = result.fileId
                menu.sourcePath = result.url
            }
            // Called for every marked view, even when no menu was updated.
            notifyValuesChanged()
        }
    }

    private fun showCommitDialog() {
        val dialog = ConfirmDialog(this)
        dialog.setButtonTextColor(R.color.black, R.color.open_course_text_normal, R.color.theme)
        dialog.setContentText(getString(R.string.exam_left_commit))
        dialog.setBoldContent()
        dialog.setLeftBtnText(getString(R.string.exam_next_write))
        dialog.setRightBtnText(getString(R.string.exam_continue_write))
        // The cancel callback saves a draft with saveCommit(1). The other callback only dismisses
        // the dialog, which keeps the form open.
        dialog.setOnCancelClick(object : View.OnClickListener {
            override fun onClick(view: View?) {
                saveCommit(1)
                dialog.dismiss()
            }
        })
        dialog.setOnclick(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }
}
