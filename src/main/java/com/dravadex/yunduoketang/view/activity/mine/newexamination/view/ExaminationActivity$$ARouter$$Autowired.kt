/*
 * Copies route extras from the intent of an ExaminationActivity into its fields when inject is
 * called. The int ids fall back to their current values when an extra is absent.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExaminationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as ExaminationActivity
        // The current field value is passed as the default, so a missing extra leaves userExamId
        // at 0 unless it was set earlier.
        target.userExamId = target.intent.getIntExtra("userExamId", target.userExamId)
        target.examId = target.intent.getIntExtra("examId", target.examId)
        // keeps the current title when no title extra is present
        target.intent.extras?.getString("title")?.let { target.title = it }
    }
}
