/*
 * Shows the fields of a rejected exam sign-up for editing and sends them back either as a final
 * submission or as a draft. onViewCreated registers for EventBus, loads the header info and the
 * field detail, and wires the commit button to saveCommit(0). getRejectedData then builds one
 * ImproveInfoView per field. Field views, validation state and the address target are all read
 * through static members of ImproveInfoView rather than fields of this class. A back-key event
 * either finishes the activity or opens a dialog that can save a draft through saveCommit(1).
 * saveItemFieldFormData posts the body and finishes the activity only when the reply code is "1".
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.view.get

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.dravadex.yunduoketang.Common
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.base.data.Setting
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.basemodule.util.JsonUtil
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil
import com.dravadex.yunduoketang.net.NetTikuManager
import com.dravadex.yunduoketang.net.UrlList
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber
import com.dravadex.yunduoketang.view.activity.improveInfo.ImproveInfoView
import com.dravadex.yunduoketang.view.activity.improveInfo.bean.ImproveInfoBean
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.BasicExamBean
import com.dravadex.yunduoketang.view.activity.mine.newexamination.body.CustomerFieldsBody
import com.dravadex.yunduoketang.view.activity.mine.newexamination.body.SaveItemFieldFormDataBody
import com.dravadex.yunduoketang.view.activity.mine.newexamination.event.BackKeyEvent
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog
import com.dravadex.yunduoketang.view.dialog.region.RegionBean
import kotlinx.android.synthetic.main.fragment_rejected_exam.*

import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**审核不通过
 */
class ExaminationRejectedDetailFragment : ExaminationRejectedOrPassBasicFragment(), ExaminationRejectedOrPassBasicFragment.onExamRejectedListener {

    var mExamId = 0
    var mUserExamId = 0

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.fragment_rejected_exam)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onViewCreated's counterpart, onDestroyView; EventBus
        // throws if the same subscriber registers twice, so a recreated view relies on that
        // unregister.
        EventBus.getDefault().register(this)
        yd_exam_rejected_basic_view.getBasicInfo(mUserExamId)
        // The listener is set before getExamDetail so the fetched fields can be delivered to
        // getRejectedData.
        setExamRejectedListener(this)
        getExamDetail(mUserExamId)
        yd_exam_rejected_commit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                saveCommit(0)
            }

        })
    }

    override fun setListener() {

    }

    override fun onUserInvisible() {

    }

    override fun onFirstUserVisible(isFirstUserVisible: Boolean) {

    }

    override fun onUserVisible() {

    }

    override fun getRejectedData(rejectedData: MutableList<ImproveInfoBean>) {
        // Items with checkStatus 1 are already approved; this filtered list only decides whether
        // anything is left to edit.
        val rData = rejectedData.filter {
            //过滤审核通过的数据
            it.checkStatus != 1
        }
        if (rData.isEmpty()) {
            yd_exam_rejected_commit.visibility = View.GONE
            rejected_exam_empty.visibility = View.VISIBLE
        } else {
            // Views are built from the full list, and order is each item's index in it; three
            // items with one approved still give three views with orders 0, 1 and 2.
            rejectedData.forEachIndexed { index, improveInfoBean ->
                improveInfoBean.order = index
                addImproveView(improveInfoBean.type, improveInfoBean)
            }
        }
    }

    private fun addImproveView(type: Int, data: ImproveInfoBean) {
        val improveInfoView = ImproveInfoView(context, type, data)
        // 地址类型
        if (type == 9) {
            improveInfoView.setActionListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    setAddressDialog(data.id, object : OnOptionsSelectedListener {
                        @SuppressLint("SetTextI18n")
                        override fun setOptions(provinceBean: RegionBean?, cityBean: RegionBean?, zoneceBean: RegionBean?, areaBean: RegionBean?) {
                            // The picked region replaces the values of the view held in
                            // ImproveInfoView.markView. Ids are added in province, city, zone
                            // order, empty ones are skipped, and areaBean is not used.
                            ImproveInfoView.markView?.data?.values?.clear()
                            if (CheckUtil.isNotEmpty(provinceBean?.id)){
                                ImproveInfoView.markView?.data?.values?.add(provinceBean?.id.toString())
                            }
                            if (CheckUtil.isNotEmpty(cityBean?.id)) {
                                ImproveInfoView.markView?.data?.values?.add(cityBean?.id.toString())
                            }
                            if (CheckUtil.isNotEmpty(zoneceBean?.id)) {
                                ImproveInfoView.markView?.data?.values?.add(zoneceBean?.id.toString())
                            }
                            // Missing names become empty strings, so province A and city B with no
                            // zone display as "A B " with a trailing space.
                            val provinceName = if (provinceBean?.name.isNullOrEmpty()) "" else provinceBean?.name
                            val cityName = if (cityBean?.name.isNullOrEmpty()) "" else cityBean?.name
                            val zoneceName = if (zoneceBean?.name.isNullOrEmpty()) "" else zoneceBean?.name
                            // The text goes to the et_input TextView of markView's child at
                            // markImgPosition; if either is null, nothing is shown.
                            ImproveInfoView.markView?.get(ImproveInfoView.markImgPosition)?.findViewById<TextView>(R.id.et_input)?.text =
                                    "$provinceName $cityName $zoneceName"
                        }

                    })
                }
            })
        }
        yd_exam_rejected_list_data.addView(improveInfoView)
    }

    private fun showCommitDialog() {
        val dialog = ConfirmDialog(activity)
        dialog.setButtonTextColor( R.color.black,  R.color.open_course_text_normal,  R.color.theme)
        dialog.setContentText(getString(R.string.exam_left_commit))
        dialog.setBoldContent()
        dialog.setLeftBtnText(getString(R.string.exam_next_write))
        dialog.setRightBtnText(getString(R.string.exam_continue_write))
        // The left button saves a draft and then closes the dialog; the right button only closes
        // it, leaving the user on the page.
        dialog.setOnCancelClick(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                saveCommit(1)
                dialog.dismiss()
            }
        })
        dialog.setOnclick(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**提交 保存
     * @param type 0. 提交  1. 保存为草稿
     */
    fun saveCommit(type: Int) {
        // Only a final submission is validated; drafts are sent even when fields are incomplete.
        if (type == 0) {
            val isCanCommit = ImproveInfoView.checkAllDataComplete()
            if (!isCanCommit) {
                // When data is incomplete, the page scrolls to ImproveInfoView.viewPosition and
                // nothing is sent.
                ns_scroll.smoothScrollTo(0, ImproveInfoView.viewPosition)
                return
            }

        }
        val saveItemFieldFormDataBody = SaveItemFieldFormDataBody()
        val setting = Setting.getInstance()
        saveItemFieldFormDataBody.userId = setting.userId.toString()
        saveItemFieldFormDataBody.signUpUserId = mUserExamId.toString()
        val list = ArrayList<CustomerFieldsBody>()
        // refreshViewData runs before customerBody is read, so each body reflects the view's
        // current input; with no views, customerFields is left unset.
        if (CheckUtil.isNotEmpty(ImproveInfoView.infoViews)) {
            ImproveInfoView.infoViews?.forEachIndexed { _, improveInfoView ->
                improveInfoView.refreshViewData()
                list.add(improveInfoView.customerBody)
            }
            saveItemFieldFormDataBody.customerFields = list
        }
        // The same 0 or 1 as type is sent as draftFlag, so the request itself marks it as final or
        // draft.
        saveItemFieldFormDataBody.draftFlag = type
        saveItemFieldFormData(saveItemFieldFormDataBody, type)
    }

    private fun saveItemFieldFormData(saveItemFieldFormDataBody: SaveItemFieldFormDataBody, type: Int) {
        val objJson = JsonUtil.bean2Json(saveItemFieldFormDataBody)
        val commitJson = RequestBody.create(Common.JSON, objJson)
        val saveItemFieldFormDataUrl = UrlList.getNewApiWapUrl("s/api/saas-business/v1/front/instead/saveItemFieldFormData")
        val requestBeanObservable = NetTikuManager.getApiBodyData(saveItemFieldFormDataUrl, commitJson, CacheMode.NO_CACHE)
        requestBeanObservable.subscribe(object : BaseSubscriber<Response<String>>() {
            override fun onHandleSuccess(response: Response<String>?) {
                // Success needs a parsable body whose code is "1"; any other reply, including one
                // that cannot be parsed, falls through to the failure toast and keeps the page
                // open.
                val basicExamData = JsonUtil.json2Bean(response?.body(), object : TypeToken<BasicExamBean>() {}) as BasicExamBean?
                if (CheckUtil.isNotEmpty(basicExamData)) {
                    if (basicExamData?.code == "1") {
                        if (type == 1) {
                            YDToastUtil.show("填写的材料信息已保存为草稿")
                            activity?.finish()
                        } else {
                            YDToastUtil.show("提交成功")
                            activity?.finish()
                        }
                        // Returning here keeps the failure toast from also showing after a
                        // success.
                        return
                    }
                }
                YDToastUtil.show("提交失败")
            }

            override fun onHandleError(e: Throwable) {
                // Request errors show only the exception message and leave the page open.
                YDToastUtil.show(e.message)
            }

        })
    }

    /**
     * Runs on the main thread because it may show a dialog or finish the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackKeyListener(event: BackKeyEvent) {
        val isViewNull = ImproveInfoView.checkAllViewsIsNull()
        // When checkAllViewsIsNull returns false the user is asked about keeping a draft;
        // otherwise the activity closes at once.
        if (!isViewNull) {
            //   保存Commit
            showCommitDialog()
        } else {
            activity?.finish()
        }
    }

    companion object {

        /**
         * 审核不通过
         */
        fun newInstance(examId: Int?, userExamId: Int): ExaminationRejectedDetailFragment {
            val fragment = ExaminationRejectedDetailFragment()
            // examId is force-unwrapped, so passing null throws here.
            fragment.mExamId = examId!!
            fragment.mUserExamId = userExamId
            return fragment
        }
    }


    override fun onDestroyView() {
        // Unregistering before super stops back-key events reaching a fragment whose view is gone;
        // the isRegistered check skips the call when no registration happened.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
