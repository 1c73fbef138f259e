/*
 * Carries one custom field's answer for a save request: its values as strings plus any uploaded
 * images.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean

class PerfectReqBean {
    constructor()
    /**
     * Copies the code and source type from the field, stores its numeric id as text, and starts an
     * empty value list to fill.
     */
    constructor(info: PerfectInfoBean.Field) : this() {
        this.fieldCode = info.fieldCode
        this.fieldId = info.id.toString()
        this.fieldSourceType = info.fieldSourceType
        this.fieldValues = ArrayList()
    }

    var fieldValues: MutableList<String>? = null
    var imageInfoList: MutableList<ImgFile>? = null
    var fieldSourceType = 0
    override fun toString(): String {
        return "PerfectReqBean(fieldValues=$fieldValues, imageInfoList=$imageInfoList, fieldSourceType=$fieldSourceType)"
    }

    var fieldCode: String? = null
    var fieldId: String? = null

   class ImgFile {
        var id = 0
        var resourceId = 0
       override fun toString(): String {
           return "ImgFile(id=$id, resourceId=$resourceId)"
       }
    }
}
