/*
 * Base type required for both of the selection dialog's lists, taking BaseQuickAdapter's item
 * layout and data.
 */
package com.dravadex.yunduoketang.view.dialog.region

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class SelectBaseAdapter<T>(layout: Int, data: List<T>) : BaseQuickAdapter<T, BaseViewHolder>(layout, data)
