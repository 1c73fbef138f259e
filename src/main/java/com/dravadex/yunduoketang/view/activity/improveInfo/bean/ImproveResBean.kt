/*
 * Top-level detail result: the form name plus its field list, read from fieldValueResps.
 */
package com.dravadex.yunduoketang.view.activity.improveInfo.bean

import com.google.gson.annotations.SerializedName

class ImproveResBean {
    @SerializedName("fieldValueResps")
    var fields: MutableList<ImproveInfoBean>? = null
    var name: String? = null
}
