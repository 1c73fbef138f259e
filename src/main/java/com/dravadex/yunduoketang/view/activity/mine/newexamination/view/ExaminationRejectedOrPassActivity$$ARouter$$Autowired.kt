/*
 * Copies the examId and userExamId intent extras into the matching fields of
 * ExaminationRejectedOrPassActivity when ARouter injection runs on it.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `ExaminationRejectedOrPassActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any object that is not this activity.
        val substitute =
            `object` as ExaminationRejectedOrPassActivity
        // Passing the field's current value as the default keeps 0 when the extra is absent.
        substitute.examId = substitute.intent.getIntExtra("examId", substitute.examId)
        substitute.userExamId = substitute.intent.getIntExtra("userExamId", substitute.userExamId)

    }
}
