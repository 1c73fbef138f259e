/*
 * Resolves mipmap icon ids for the current home and personal-center template modes and theme
 * color, returning R.mipmap.my_home whenever a name is blank or no matching resource is found. The
 * first call with a non-blank name runs init, which reads the template style from ModeController,
 * maps its themeColor to one of four color words (default "blue"), and raises both mode codes to
 * at least 1. Each public method passes its base name through checkInit. getModeColorId then
 * builds a "base_mode[_color]" resource name and looks it up through ResourcesUtils. After
 * release, the next call reads the template style again.
 */
package com.dravadex.yunduoketang.helper.icon

import android.app.Application
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.BaseModuleApplication
import com.dravadex.yunduoketang.data.ModeController
import com.dravadex.yunduoketang.util.ResourcesUtils

/**
 * describe: 图标管理类，各种主题模式对应的图标获取
 */
object IconManager {

    private var application: Application?= null

    private var homeModeCode = 0

    private var mineModeCode = 0

    private var themeColor: String?= null

    private fun init() {
        application = BaseModuleApplication.getInstance().application
        ModeController.queryTemplateStyle()?.let { tts ->
            tts.themeColor?.let {
                // A theme string containing none of the four markers gives null, which becomes
                // "blue" below. If tts.themeColor is null, the color from an earlier init is kept.
                themeColor = when {
                    it.contains("themeRed") -> "red"
                    it.contains("themeBlue") -> "blue"
                    it.contains("themeGreen") -> "green"
                    it.contains("themeOrange") -> "orange"
                    else -> null
                }
            }
            homeModeCode = tts.indexTemplateStyle
            mineModeCode = tts.personalCenterTemplateStyle
        }
        if (themeColor.isNullOrBlank()) themeColor = "blue"

        // 主题编号从1开始
        if (homeModeCode <= 0) homeModeCode = 1
        if (mineModeCode <= 0) mineModeCode = 1
    }

    /**
     * Returns null for a null or blank name so callers return the default icon; otherwise it runs
     * init if needed and returns true.
     */
    private fun checkInit(baseName: String?): Boolean? {
        return if (baseName.isNullOrBlank()) {
            null
        } else {
            if (application == null) init()
            true
        }
    }

    private fun getModeColorId(baseName: String?, modeCode: Int, color: String?=null): Int {
        val b = checkInit(baseName)
        return if (b != null) {
            // Example: baseName "course", modeCode 2, color "red" builds "course_2_red"; with no
            // color it builds "course_2".
            val resName = StringBuilder(baseName!!).apply {
                append("_").append(modeCode)
                if (!color.isNullOrBlank()) {
                    append("_").append(color)
                }
            }.toString()
            // Any id not above zero is treated as missing and replaced by the default icon.
            getMipmapId(resName).let { id -> if (id > 0) id else R.mipmap.my_home }
        } else R.mipmap.my_home
    }

    private fun getMipmapId(resName: String): Int {
        return ResourcesUtils.getMipmapId(application, resName)
    }



    // -------------------------------------- 公开方法 --------------------------------------

    @JvmStatic
    fun getHomeModeResId(baseName: String?): Int {
        return getModeColorId(baseName, homeModeCode)
    }

    @JvmStatic
    fun getMainNavResId(baseName: String?): Int {
        // bottom_pkg 开头的图片直接加载，无需拼接模式后缀
        return if (baseName!!.startsWith("bottom_pkg", true)) {
            checkInit(baseName)
            getMipmapId(baseName)
        } else {
            val b = checkInit(baseName)
            if (b != null) {
                // Modes 2 and 3 share icons numbered 23, and mode 5 reuses mode 4's icons. For
                // example, homeModeCode 3 with "tab_home" builds "tab_home_23".
                val mode = when(homeModeCode) {
                    2, 3 -> 23
                    5 -> 4
                    else -> homeModeCode
                }
                // Only mode 1 selected-state icons carry the theme color. For example,
                // "tab_home_selected" with red builds "tab_home_selected_1_red".
                val color = if (homeModeCode == 1 && baseName.endsWith("_selected")) {
                    themeColor
                } else null
                getModeColorId(baseName, mode, color)
            } else R.mipmap.my_home
        }
    }

    @JvmStatic
    fun getMineModeResId(baseName: String?): Int {
        // Only personal-center mode 2 appends the theme color. For example, "mine_bg" with blue
        // builds "mine_bg_2_blue".
        return getModeColorId(baseName, mineModeCode, if (mineModeCode == 2) themeColor else null)
    }

    // ------------------------- 释放 -------------------------
    fun release() {
        application = null
    }


}
