/*
 * Shows a list of strings in rows inflated from adapter_model_one_vip_item; BaseQuickAdapter calls
 * convert once for each row it displays.
 */
package com.dravadex.yunduoketang.view.fragment.course.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dravadex.yunduoketang.R

/**
 * Description: 课程套餐详情适配器
 */
class CourseModelOneDetailVipAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_model_one_vip_item, data) {
    override fun convert(helper: BaseViewHolder, item: String?) {

    }
}
