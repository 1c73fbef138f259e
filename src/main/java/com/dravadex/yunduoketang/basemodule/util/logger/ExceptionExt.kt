/*
 * An Exception extension that passes its argument, not its receiver, to YDLog.e.
 */
package com.dravadex.yunduoketang.basemodule.util.logger

fun Exception.printStackTrace(e: Exception) {
    YDLog.e(e)
}
