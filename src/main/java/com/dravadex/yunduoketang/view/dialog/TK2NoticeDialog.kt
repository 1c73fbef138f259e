/*
 * Modal exam notice that fills its labels according to `type` and keeps its confirm button
 * disabled for about four seconds. onCreate sets the layout and makes the dialog non-cancelable,
 * so only the confirm button can close it. It then wires that button to dismiss, fills the text
 * through setData and starts the countdown that later enables the button. Types 1 to 3 choose
 * which facts go in the status and other rows: qualification, attempt count or validity window.
 * Any other value leaves those rows as the layout defines them.
 */
package com.dravadex.yunduoketang.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.net.response.bean.ExamIntroduceBean
import com.dravadex.yunduoketang.util.CommonUtil

/**
 * 考试须知
 */
class TK2NoticeDialog @JvmOverloads constructor(context: Context, var type: Int, var data: ExamIntroduceBean.DataBean, style: Int = R.style.comment_dialog) : Dialog(context, style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tk2_notice)
        // Back press and outside taps are ignored, so the reader must wait out the countdown and
        // press confirm.
        setCancelable(false)
        findViewById<Button>(R.id.ydTk2NoticeButton).setOnClickListener { this.dismiss() }
        //填充数据
        setData()
        //开启定时器
        onStartTime()
    }

    private fun setData() {
        val noLimit = "不限制"
        // 1 shows qualification and attempt count, 2 shows attempt count and validity, and 3 shows
        // validity alone with the second row hidden.
        when (type) {
            1 -> {
                findViewById<LinearLayout>(R.id.ydTk2LlOther).visibility = View.VISIBLE
                findViewById<TextView>(R.id.ydTk2LlStatusTitle).text = "考试资格:"
                findViewById<TextView>(R.id.ydTk2LlStatusContent).text = if (data.allowUserExam == 1) "自由申请考试" else "全部课程学完才可考试"
                findViewById<TextView>(R.id.ydTk2LlOtherTitle).text = "考试次数:"
                // An examCount of 0 means unlimited; 3 shows "3 次".
                findViewById<TextView>(R.id.ydTk2LlOtherContent).text = if (data.examCount == 0) noLimit else "${data.examCount} 次"
            }
            2 -> {
                findViewById<LinearLayout>(R.id.ydTk2LlOther).visibility = View.VISIBLE
                findViewById<TextView>(R.id.ydTk2LlStatusTitle).text = "考试次数:"
                findViewById<TextView>(R.id.ydTk2LlStatusContent).text = if (data.examCount == 0) noLimit else "${data.examCount} 次"
                findViewById<TextView>(R.id.ydTk2LlOtherTitle).text = "考试有效期:"
                // examEffective is compared as a string, so only exactly "0" counts as unlimited;
                // any other value shows the begin and end times.
                findViewById<TextView>(R.id.ydTk2LlOtherContent).text = if (data.examEffective == "0") "无限制" else "开始时间:${data.beginTime}   结束时间:${data.endTime}"
            }
            3 -> {
                findViewById<LinearLayout>(R.id.ydTk2LlOther).visibility = View.GONE
                findViewById<TextView>(R.id.ydTk2LlStatusTitle).text = "考试有效期:"
                findViewById<TextView>(R.id.ydTk2LlStatusContent).text = if (data.examEffective == "0") "无限制" else "开始时间:${data.beginTime}--结束时间:${data.endTime}"
            }
        }

        findViewById<TextView>(R.id.ydTk2LlRulesContent).text = "考试规则:"
        findViewById<TextView>(R.id.ydTk2LlRulesContent).text = context.getString(R.string.exam_notice_rules_content)
    }

    private fun onStartTime() {
        // A 4000 ms countdown ticking every 1000 ms gives roughly four ticks before onFinish runs.
        object : CountDownTimer(4000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 2999 ms left shows "2s".
                val lastTime = millisUntilFinished / 1000
                findViewById<Button>(R.id.ydTk2NoticeButton).text = "确定 ${lastTime}s"
                // The button is disabled and turned gray again on every tick, which keeps it
                // unusable until onFinish.
                findViewById<Button>(R.id.ydTk2NoticeButton).isEnabled = false
                CommonUtil.setGradientDrawable(findViewById(R.id.ydTk2NoticeButton), R.color.gray_login_btn)
                findViewById<Button>(R.id.ydTk2NoticeButton).setBackgroundResource(R.drawable.shape_btn_login_new)
            }

            /**
             * On finish the button gets its plain label back, is enabled and turns blue; the
             * background resource set during ticks stays in place.
             */
            override fun onFinish() {
                findViewById<Button>(R.id.ydTk2NoticeButton).text = "确定"
                findViewById<Button>(R.id.ydTk2NoticeButton).isEnabled = true
                CommonUtil.setGradientDrawable(findViewById(R.id.ydTk2NoticeButton), R.color.blue)
            }
        }.start()
    }
}
