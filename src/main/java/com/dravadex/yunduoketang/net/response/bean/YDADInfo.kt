/*
 * Mutable ad record holding an Int id plus image and URL strings.
 */
package com.dravadex.yunduoketang.net.response.bean

data class YDADInfo(
        var adId: Int,
        var adImg: String,
        var adUrl: String
)
