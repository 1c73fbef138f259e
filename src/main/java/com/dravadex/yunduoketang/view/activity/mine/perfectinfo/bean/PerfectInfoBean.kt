/*
 * Holds one form field parsed by Gson, with helpers that read or change the values a user enters.
 * Field carries the field's definition and its lists of values, images and options, and Value,
 * Menu and File are the entries of those lists. RelInfo links a chosen value to another field.
 * When field is null, the writers change nothing and the readers fall back to their defaults.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean

import com.google.gson.annotations.SerializedName
import com.dravadex.yunduoketang.view.bean.InfoUpLoadFileBean

class PerfectInfoBean {
    /**
     * The JSON key differs from the property name, so Gson fills field from customizeFieldVO.
     */
    @SerializedName("customizeFieldVO")
    var field: Field? = null
    var associatedFlag = 0
    var chooseRelList: List<RelInfo>? = null
    var colOption: List<Field.Menu>? = null
        /**
         * The setter is private and nothing in this class assigns it.
         */
        private set
    var id = 0
    var index = 0
    var frontUpdateFlag = 0
    var sort = 0

    /**
     * Returns the field's own length when it is positive, otherwise the given default. For
     * example, length 0 gives 16 and length 40 gives 40.
     */
    fun getRuleLength(length: Int = 16): Int {
        var maxLength = length
        if (field?.length ?: 0 > 0) {
            maxLength = field?.length ?: 0
        }
        return maxLength
    }

    /**
     * A null or blank value is ignored. An index of -1, or one past the last entry, appends a new
     * Value; any other index overwrites that entry. With two entries, index 1 updates the second
     * and index 5 adds a third.
     */
    fun setUserValues(value: String?, index: Int = -1) {
        if (value.isNullOrBlank()) return
        if (field?.dataValues == null || field?.dataValues?.isEmpty() == true) {
            field?.dataValues = ArrayList()
        }
        field?.dataValues?.let {
            if (index == -1 || index > it.size - 1) {
                it.add(Field.Value().apply { fieldValue = value })
            } else {
                it[index].fieldValue = value
            }
        }
    }

    /**
     * After this call the list holds exactly one entry, the given value, whatever it held before.
     */
    fun resetFileValue(value: Field.Value) {
        if (field?.dataValues == null || field?.dataValues?.isEmpty() == true) {
            field?.dataValues = ArrayList()
        }
        field?.dataValues?.let {
            it.clear()
            it.add(value)
        }
    }

    /**
     * @return 是否存在用户录入的值
     */
    fun hasUserValue(): Boolean {
        return !(field?.dataValues == null || field?.dataValues?.isEmpty() == true)
    }

    /**
     * Falls back to a fixed prompt when the field has no tip or only a blank one.
     */
    val errorInfo: String? get() {
        return if (this.field?.fieldTip.isNullOrBlank()) "请输入内容" else this.field?.fieldTip
    }

    class Field {
        var id = 0
        var classify = 0
        var dataImages: List<File>? = null
        var dataOptions: List<Menu>? = null
        var dataValues: MutableList<Value>? = null

        var fieldCode: String? = null
        var fieldName: String? = null
        var fieldSourceType = 0

        var fieldTip: String? = null
        var fieldType: String? = null
        var length = 0
        var required = 0
        var samplePathUrl: String? = null

        class Value {
            var id = 0
            var pathUrl: String? = null
            var pid = 0
            var uploadResourceId: String? = null
            var fieldValue: String? = null
            var fileName: String? = null

            /**
             * Builds an entry from an upload result. Both fieldValue and uploadResourceId hold the
             * file id as text.
             */
            constructor(fileName: String, result: InfoUpLoadFileBean) {
                this.fileName = fileName
                pathUrl = result.url
                uploadResourceId = result.fileId.toString()
                fieldValue = result.fileId.toString()
            }

            constructor()

            /**
             * Prints as its fieldValue, or as an empty string when that is null.
             */
            override fun toString(): String {
                return fieldValue ?: ""
            }
        }

        class Menu {
            var dataOptions: List<Menu>? = null

            var content: String? = null
            var id = 0
            var isSexTransform = false
            var pid = 0
            var itemCode: String? = null

            // 自定义字段id
            var fieldId = 0

            /**
             * With isSexTransform set, the codes MALE and FEMALE map to fixed labels. Any other
             * content, or any content without the flag, shows as it is, and null shows as an empty
             * string.
             */
            private val menuContent: String
                private get() = if (this.isSexTransform) {
                    when (this.content) {
                        "MALE" -> "男"
                        "FEMALE" -> "女"
                        else -> this.content ?: ""
                    }
                } else {
                    this.content ?: ""
                }

            override fun toString(): String {
                return this.menuContent
            }
        }

        class File {
            var content: String? = null
            var fileId = 0
            var fileName: String? = null
            var fileValueUrl: String? = null
            var fileUrl: String? = null
            var uploadResourceId = 0
            var resourceId = 0

            /**
             * Both arguments default to null, so a call without them clears the name and URL and
             * sets the id to 0, as the image dialog's delete action does.
             */
            fun resetUploadInfo(fileName: String? = null, result: InfoUpLoadFileBean? = null) {
                this.fileName = fileName
                this.fileValueUrl = result?.url
                this.uploadResourceId = result?.fileId ?: 0
            }
        }
    }

    class RelInfo {
        var chooseFieldValue: String? = null
            set(value) {
                field = value
            }
        var showFieldInfo: Field? = null

        /**
         * Yields 0 when no field is linked.
         */
        fun getFieldId(): Int = showFieldInfo?.id ?: 0
        override fun toString(): String {
            // The menuId label shows chooseFieldValue, not a menu id read from showFieldInfo.
            return "RelInfo(menuId=$chooseFieldValue, fieldId=${getFieldId()})"
        }
    }
}
