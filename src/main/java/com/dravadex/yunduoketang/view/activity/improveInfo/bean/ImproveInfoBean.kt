/*
 * Gson model for one form field of the sign-up detail, holding its nested Menu options and File
 * entries. Several properties are renamed from server keys. values starts as an empty list, while
 * files and menus may stay null. The activity writes order into these objects and writes upload
 * results into Menu entries.
 */
package com.dravadex.yunduoketang.view.activity.improveInfo.bean

import com.google.gson.annotations.SerializedName
import com.dravadex.yunduoketang.view.bean.InfoUpLoadFileBean

import java.util.ArrayList
import java.util.LinkedHashSet

class ImproveInfoBean {
    @SerializedName("fieldId")
    var id = 0
    @SerializedName("field")
    var name: String? = null
    @SerializedName("fieldCode")
    var code: String? = null
    /**
     * The activity branches on this: 9 gets a click action, 10 uses menus[0] as one upload slot,
     * and 11 indexes menus by the marked image position.
     */
    @SerializedName("fieldType")
    var type = 0
    var required = 0
    var selectOptions: String? = null   // 选择了的选项
    var tip: String? = null                 // 提示内容
    var stencilUrl: String? = null          // 模板链接
    var samplePathUrl: String? = null       // 样例链接
    /**
     * Defaults such as -1 here stay in place when the key is absent, because Gson can use this
     * class's no-argument constructor.
     */
    var checkStatus = -1                   // 审核状态
    var rejectReason: String? = null        // 驳回原因
    var valuesId: List<String>? = null      // 系列对应的valueId
    var length = 0                          // 长度约束

    @SerializedName("fieldValues")
    var values: MutableList<String> = ArrayList()

    @SerializedName("fieldImageValues")
    var files: MutableList<File>? = null

    @SerializedName("fieldOptions")
    var menus: MutableList<Menu>? = null

    var value: String? = null

    /**
     * LinkedHashSet keeps insertion order and drops duplicate ids.
     */
    var setId: MutableSet<String> = LinkedHashSet()
    var classify = 0                        // 系列分类
    /**
     * This has no JSON key; the activity sets it to the field's index in the response.
     */
    var order = 0

    val ruleLength: Int
        get() {
            return length
        }

    override fun toString(): String {
        return "ImproveInfoBean(id=$id, name=$name, code=$code, type=$type, required=$required, tip=$tip, length=$length, files=$files, order=$order)"
    }

    val errorInfo: String?
        get() {
            // A tip that is null, empty or only whitespace falls back to a fixed default prompt.
            return if (tip.isNullOrBlank()) {
                "请输入内容"
            } else tip
        }

    /**
     * Holds one option or upload slot; toString returns its display text, so it can be shown
     * directly wherever it is turned into a string.
     */
    class Menu {
        @SerializedName("content")
        var name: String? = null
        var id = 0
        var fieldId = 0
        var sourcePath: String? = null
        var sampleFilePath: String? = null
        var sourceName: String? = null
        var sourceId = 0
        var isSexTransform = false
        /**
         * With isSexTransform set, only "MALE" and "FEMALE" are mapped to fixed labels; any other
         * name is returned as it is, and null becomes an empty string.
         */
        private fun getMenuContent(): String {
            // Sex options arrive as enum names and are shown localized
            if (isSexTransform) {
                when (name) {
                    "MALE" -> return "男"
                    "FEMALE" -> return "女"
                }
            }
            return name ?: ""
        }

        /**
         * Passing null clears sourcePath and resets id to 0.
         */
        fun upImageData(result: InfoUpLoadFileBean? = null) {
            sourcePath = result?.url
            id = result?.fileId ?: 0
        }

        override fun toString(): String {
            return getMenuContent()
        }
    }

    // 有用字段 name id sourcePath
    class File {

        /**
         * name : 8046791_d_1573465390658.png
         * fileName : 8046791_O_d_1573465390658.png
         * id : 3029
         */
        var id = 0
        var name: String? = null
        var sourcePath: String? = null
        var fileName: String? = null
        var sampleFilePath: String? = null
        var resourceListId:String? = null
        var content:String? = null
        override fun toString(): String {
            return "File(id=$id, name=$name, sourcePath=$sourcePath)"
        }


    }
}
