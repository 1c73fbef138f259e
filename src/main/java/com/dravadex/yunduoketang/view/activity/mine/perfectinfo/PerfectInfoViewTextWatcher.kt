/*
 * Calls checkNext on the hosting LoginNewActivity after each text change. If the context is null
 * or another type, the cast throws and the exception is swallowed, so nothing happens.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo

import android.content.Context
import android.text.Editable
import android.text.TextWatcher

import com.dravadex.yunduoketang.view.activity.login.LoginNewActivity

class PerfectInfoViewTextWatcher(
    private val context: Context?
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        try {
            (context as LoginNewActivity).checkNext()
        } catch (e: Exception) {}
    }
}
