/*
 * Binds each exam sign-up entry to a list row, showing its title, a deadline line and a status
 * block picked from the item's myInsteadStatus code. convert sets the status views first through
 * getMyInsteadStatus, then the title and the text from getEndTime. The status step also writes an
 * icon resource back onto the item, and only the region-selection route passes that icon on. The
 * commit button's click handler reads the button's current label, as set during binding, to choose
 * the next screen.
 */
package com.dravadex.yunduoketang.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gensee.utils.CheckUtil
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils
import com.dravadex.yunduoketang.util.CommonUtil
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.ExaminationListBean

class ExaminationListAdapter(data: MutableList<ExaminationListBean.DataBean>?) :
    BaseQuickAdapter<ExaminationListBean.DataBean, BaseViewHolder>(R.layout.examination_item, data) {

    /**
     * A null item leaves the recycled row as it was.
     */
    override fun convert(helper: BaseViewHolder, item: ExaminationListBean.DataBean?) {
        if (item == null)
            return
        getMyInsteadStatus(helper, item)
        helper.setText(R.id.yd_ei_title, item.name)
            .setText(R.id.yd_ei_time, getEndTime(item))
    }

    /**
     * 通过接口返回的状态对页面状态进行填充
     */
    private fun getMyInsteadStatus(helper: BaseViewHolder?, item: ExaminationListBean.DataBean) {
        helper?.let {
            // Defaults are reset on every bind because rows are recycled; without this, a row
            // could keep the icon or point colour of an item bound earlier.
            helper.getView<ImageView>(R.id.yd_ei_icon).setImageResource(R.mipmap.baokao1_bg)
            helper.getView<TextView>(R.id.yd_ei_point).setBackgroundResource(R.drawable.banner_blue_radius)
            item.icon = R.mipmap.baokao1_bg
            run {
                // Codes 0 and 1 share one look. Code 2 hides the button while its state label uses
                // the same text as the button label for 0 and 1. Codes 5 and 6 both offer
                // resubmission and turn the point red, differing only in the state text.
                when (item.myInsteadStatus) {
                    0, 1 -> {
                        helper.getView<TextView>(R.id.yd_ei_commit).apply {
                            visibility = View.VISIBLE
                            text = "提交材料"
                        }
                        helper.getView<TextView>(R.id.yd_ei_state).apply {
                            text = "待填写"
                            setTextColor(CommonUtil.getColor(R.color.blue))
                        }
                    }
                    5 -> {
                        helper.getView<TextView>(R.id.yd_ei_commit).apply {
                            visibility = View.VISIBLE
                            text = "重新提交"
                        }
                        // The point turns red here; all other branches except the else keep the
                        // blue default from above.
                        helper.getView<TextView>(R.id.yd_ei_point).setBackgroundResource(R.drawable.option_red_radius)
                        helper.getView<TextView>(R.id.yd_ei_state).apply {
                            text = "已驳回"
                            setTextColor(CommonUtil.getColor(R.color.examination_status_bh))
                        }
                    }
                    2 -> {
                        helper.getView<TextView>(R.id.yd_ei_commit).visibility = View.GONE
                        helper.getView<TextView>(R.id.yd_ei_state).apply {
                            text = "提交材料"
                            setTextColor(CommonUtil.getColor(R.color.blue))
                        }
                    }
                    6 -> {
                        helper.getView<TextView>(R.id.yd_ei_commit).apply {
                            visibility = View.VISIBLE
                            text="重新提交"
                        }
                        helper.getView<TextView>(R.id.yd_ei_state).apply {
                            text = "已驳回，资料变更"
                            setTextColor(CommonUtil.getColor(R.color.examination_status_bh))
                        }
                        helper.getView<TextView>(R.id.yd_ei_point).setBackgroundResource(R.drawable.option_red_radius)
                    }
                    3 -> {
                        helper.getView<TextView>(R.id.yd_ei_commit).visibility = View.GONE
                        helper.getView<TextView>(R.id.yd_ei_state).apply {
                            text = "审核中"
                            setTextColor(CommonUtil.getColor(R.color.blue))
                        }
                    }
                    4 -> {
                        helper.getView<TextView>(R.id.yd_ei_commit).visibility = View.GONE
                        helper.getView<TextView>(R.id.yd_ei_state).apply {
                            text = "审核通过"
                            setTextColor(CommonUtil.getColor(R.color.blue))
                        }
                    }
                    else -> {
                        helper.getView<TextView>(R.id.yd_ei_commit).visibility = View.GONE
                        helper.getView<ImageView>(R.id.yd_ei_icon).setImageResource(R.mipmap.baokao1_bg)
                        item.icon = R.mipmap.baokao1_bg
                        helper.getView<TextView>(R.id.yd_ei_point).setBackgroundResource(R.drawable.yd_exam_radius_bg)
                        helper.getView<TextView>(R.id.yd_ei_state).apply {
                            text = "报考成功"
                            setTextColor(CommonUtil.getColor(R.color.gray))
                        }
                    }
                }
            }
            // Either flag overrides the status branch for the button and icon, but the state text
            // and point set above stay as they were.
            if (item.dueFlag||item.startFlag) {
                helper.getView<TextView>(R.id.yd_ei_commit).visibility = View.GONE
                helper.getView<ImageView>(R.id.yd_ei_icon).setImageResource(R.mipmap.baokao2_bg)
                item.icon = R.mipmap.baokao2_bg
            }
            // A new listener is attached on each bind, replacing the one from the row's previous
            // item. A GONE button cannot be tapped, so only statuses 0, 1, 5 and 6 without either
            // flag can reach this handler.
            helper.getView<TextView>(R.id.yd_ei_commit).setOnClickListener(object:View.OnClickListener{
                override fun onClick(view: View?) {
                    // The route depends on the label text, not on the status code. For example,
                    // status 5 sets the resubmit label, which does not equal the first label, so
                    // that item opens the rejected-or-pass screen.
                    val s =  helper.getView<TextView>(R.id.yd_ei_commit).text.toString()
                    // Items for which hasProvinceId() is false go to region selection first,
                    // whatever the label.
                    if (item.hasProvinceId()) {
                        // Only an exact match with the label set for codes 0 and 1 opens
                        // ExaminationActivity.
                        ARouterUtils.getARouterPostcardInstance(if (s =="提交材料")"/yd/ExaminationActivity" else "/yd/ExaminationRejectedOrPassActivity")
                            .withString("title", item.name)
                            .withInt("examId", item.signUpItemId)
                            .withInt("userExamId", item.id)
                            .navigation()
                    } else {
                        // Only this route passes the icon, which is baokao2_bg when dueFlag or
                        // startFlag is set and baokao1_bg otherwise.
                        ARouterUtils.getARouterPostcardInstance("/yd/ExaminationSelectRegionActivity")
                            .withString("title", item.name)
                            .withInt("examId", item.signUpItemId)
                            .withInt("userExamId", item.id)
                            .withInt("icon", item.icon)
                            .navigation()
                    }
                }
            })

        }
    }

    /**
     * The checks run in order, so dueFlag wins even when endTime is set. For example, dueFlag true
     * with any endTime shows the overdue text and no date.
     */
    private fun getEndTime(item: ExaminationListBean.DataBean): String {
        return when {
            item.dueFlag -> "已超出截止日期"
            // An empty endTime with dueFlag false gives a blank deadline line.
            CheckUtil.isEmpty(item.endTime) -> ""
            else -> "截止日期:${item.endTime}"
        }
    }

}
