/*
 * Copies the "KEY_BUNDLE" Parcelable extra from the target activity's intent into its bd field
 * when router injection runs.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubjectListBaseActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SubjectListBaseActivity substitute = (SubjectListBaseActivity)target;
        // bd is null when the intent has no such extra.
        substitute.bd = ((Bundle) substitute.getIntent().getParcelableExtra("KEY_BUNDLE"));
    }
}
