/*
 * Copies the "homeworkId" string extra from the launching intent into the activity's mHomeWorkId
 * field, leaving the field as it was when the intent carries no extras bundle.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyWorkToExaminationDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyWorkToExaminationDetailActivity substitute = (MyWorkToExaminationDetailActivity)target;
    // Bundle.getString with a default returns that default when the key is absent, so a missing
    // "homeworkId" keeps the field's current value.
    substitute.mHomeWorkId = substitute.getIntent().getExtras() == null ? substitute.mHomeWorkId : substitute.getIntent().getExtras().getString("homeworkId", substitute.mHomeWorkId);
  }
}
