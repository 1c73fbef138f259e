/*
 * Formats a count of seconds as zero-padded hours:minutes:seconds, e.g. 3725 gives 01:02:05 and
 * hours are not wrapped at 24.
 */
package com.baijiayun.groupclassui.util

object KUtils {
    /**
     * 把秒数转换为时分秒
     */
    fun convertTime(secondT: Long): String {
        val hour = String.format("%02d", secondT / 3600)
        val min = String.format("%02d", secondT / 60 % 60)
        val sec = String.format("%02d", secondT % 60)

        return "$hour:$min:$sec"
    }
}
