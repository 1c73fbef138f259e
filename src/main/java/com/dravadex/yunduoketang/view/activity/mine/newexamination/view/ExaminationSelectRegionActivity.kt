/*
 * Lets the user pick a province for an exam, and an exam point when that province has any, then
 * asks the presenter to register a batch and, on success, routes to the exam screen. The presenter
 * answers through the set*Data callbacks. setProvinceData opens the picker. A province pick
 * requests the submission window and that province's exam points. The submit button sends the
 * chosen ids. provinceId and examinePlaceId hold the picks, with 0 meaning nothing chosen.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.view

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.YunApplation
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil
import com.dravadex.yunduoketang.view.activity.base.BaseActivity
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.ExamItemCode
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.ExamProvinceBean
import com.dravadex.yunduoketang.view.activity.mine.newexamination.contract.BaseExamSelectReContract
import com.dravadex.yunduoketang.view.activity.mine.newexamination.prenster.ExaminationSelectRegionPresenter
import com.dravadex.yunduoketang.view.widget.ProvincePicker

import java.util.ArrayList

import javax.inject.Inject

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.activity_exam_select_region.*

@Route(path = "/yd/ExaminationSelectRegionActivity")
class ExaminationSelectRegionActivity : BaseActivity(), BaseExamSelectReContract.BaseExamSelectReView {


    // Set from the "title" extra during injection in onCreate. It is used for the page title and
    // forwarded to the exam screen.
    @Autowired(name = "title")
    lateinit var title: String

    // Sent with every province and exam-time request and forwarded on success.
    @Autowired(name = "examId")
    @JvmField
    var examId: Int = 0

    @Autowired(name = "userExamId")
    @JvmField
    var userExamId: Int = 0

    // A drawable resource id for the header image. It stays 0 when the extra is absent.
    @Autowired(name = "icon")
    @JvmField
    var icon: Int = 0

    // 0 until a province is picked, and submit refuses while it is 0.
    var provinceId: Int = 0

    // 0 means no exam point picked. Tapping the province row resets it.
    var examinePlaceId: Int = 0

    private lateinit var mDataBeans: List<ExamProvinceBean.DataBean>

    // Exam points of the picked province. An empty list lets submit skip the exam-point check.
    private lateinit var mKaoDianBeans: List<ExamProvinceBean.DataBean>

    @Inject
    lateinit var presenter: ExaminationSelectRegionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_select_region)
        // Injection must come before initBaseTitle and initData read title and icon. Reading the
        // lateinit title earlier would throw.
        ARouterUtils.getARouter().inject(this)
        // Attaches this view to the presenter until dropView in onDestroy.
        presenter.takeView(this)
        initBaseTitle(title)
        initListeners()
        initData()
    }

    private fun initData() {
        yd_es_title_image.setImageResource(icon)
        // The exam-point row stays hidden until setKaoDianData reports points. The empty lists let
        // submit and the picker work before any response.
        yd_kd_province.visibility = View.GONE
        mDataBeans = ArrayList()
        mKaoDianBeans = ArrayList()
    }

    // Fills the injected presenter from the application's component.
    override fun createComponent() {
        super.createComponent()
        (application as YunApplation).appComponent.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dropView()
    }

    private fun initListeners() {

        // Clears any earlier exam-point choice and hides its row, then requests provinces with an
        // empty id. The result arrives in setProvinceData, which opens the picker.
        yd_cl_province.setOnClickListener {
            yd_kd_province.visibility = View.GONE
            yd_kd_content.text = ""
            examinePlaceId = 0
            presenter.getProvince("", examId)
        }
        // Opens the picker over the stored exam points in exam-point mode.
        yd_kd_province.setOnClickListener {
            selectProvince(1, mKaoDianBeans)
        }

        // A province is always required, but an exam point only when the province has some. For
        // example, provinceId 12 with no points sends getBatch(userExamId, "12", "0").
        // setExamTimeData may already have disabled this button.
        yd_es_button_click.setOnClickListener {
            if (provinceId == 0) {
                YDToastUtil.show("请选择省份")
            } else if (CheckUtil.isNotEmpty(mKaoDianBeans) && examinePlaceId == 0) {
                YDToastUtil.show("请选择考点")
            } else {
                presenter.getBatch(userExamId.toString(), provinceId.toString(), examinePlaceId.toString())
            }

        }

    }

    // type 0 picks a province, any other value picks an exam point
    private fun selectProvince(type: Int, dataBeans: List<ExamProvinceBean.DataBean>) {
        val picker = ProvincePicker(this, dataBeans, 0)
        picker.setOnItemPickListener {i, t ->

            if (type == 0) {
                // Storing the pick, then asking for the submission window and the exam points,
                // leads to setExamTimeData and setKaoDianData.
                provinceId = t.id
                yd_province_name.text = t.name
                presenter.getExamTime(t.id.toString(), examId)
                presenter.getProvince(t.id.toString(), examId)
            } else {
                examinePlaceId = t.id
                yd_kd_content.text = t.name
            }
        }
        picker.show()
        picker.setTitleText("请选择")
    }

    // When both flags are set, the start check wins. When neither is set, the button is re-enabled
    // and the closing date shown, so picking another province can undo an earlier lockout.
    override fun setExamTimeData(dataBean: ExamItemCode.DataBean) {
        if (dataBean.startFlag) {
            yd_es_button_click.background = resources.getDrawable(R.drawable.exam_uncommit_button_bg)
            yd_es_button_click.isEnabled = false
            yd_es_tip_image.setImageResource(R.mipmap.yd_close_circle_fill2)
            yd_es_tip_linear.visibility = View.VISIBLE
            yd_es_tip_content.text = "暂未到达该省份提交材料的开始日期，请联系教务老师"
        }else if (dataBean.dueFlag) {
            yd_es_button_click.background = resources.getDrawable(R.drawable.exam_uncommit_button_bg)
            yd_es_button_click.isEnabled = false
            yd_es_tip_image.setImageResource(R.mipmap.yd_close_circle_fill2)
            yd_es_tip_linear.visibility = View.VISIBLE
            yd_es_tip_content.text = "该省提交材料日期已截止，请联系教务老师"
        } else if (!dataBean.startFlag && !dataBean.dueFlag) {
            yd_es_button_click.isEnabled = true
            yd_es_button_click.background = resources.getDrawable(R.drawable.exam_commit_button_bg)
            yd_es_tip_image.setImageResource(R.mipmap.yd_close_circle_fill)
            yd_es_tip_linear.visibility = View.VISIBLE
            yd_es_tip_content.text = "该省提交材料截止日期为:" + dataBean.endTime
        }
    }

    // Only a non-empty list replaces the stored one and opens the picker in province mode.
    // Otherwise a toast is shown and the old list kept.
    override fun setProvinceData(dataBean: ExamProvinceBean) {
        if (CheckUtil.isNotEmpty(dataBean.data)) {
            mDataBeans = dataBean.data
            selectProvince(0, mDataBeans)
        } else {
            YDToastUtil.show("暂无省份数据")
        }
    }

    override fun setKaoDianData(dataBean: ExamProvinceBean) {
        // The exam-point row is shown only when the province has points. The stored list is
        // cleared on an empty result.
        if (CheckUtil.isNotEmpty(dataBean.data)) {
            yd_kd_province.visibility = View.VISIBLE
            mKaoDianBeans = dataBean.data
        } else {
            yd_kd_province.visibility = View.GONE
            // An empty list, not a stale one, lets submit pass with examinePlaceId 0.
            mKaoDianBeans = ArrayList()
        }

    }

    override fun setBatchData(msg: ExamItemCode) {
        // Code "1" forwards title, examId and userExamId to the exam screen, then finishes so Back
        // does not return here. Any other code shows the server message.
        if (msg.code == "1") {
            ARouterUtils.getARouterPostcardInstance("/yd/ExaminationActivity")
                    .withString("title", title)
                    .withInt("examId", examId)
                    .withInt("userExamId", userExamId)
                    .navigation()
            finish()
        } else {
            YDToastUtil.show(msg.message)
        }
    }
}
