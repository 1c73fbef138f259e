/*
 * Copies the launching intent's extras into the region-selection activity's routed fields when
 * ARouter injects it. A missing key leaves the field's current value in place.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExaminationSelectRegionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object object) {
    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExaminationSelectRegionActivity substitute = (ExaminationSelectRegionActivity) object;
    // The title goes through the extras bundle, which is null when the intent carries no extras,
    // so the check keeps the existing title. The integer reads return the field's value, 0 by
    // default, when the key is absent.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.examId = substitute.getIntent().getIntExtra("examId", substitute.examId);
    substitute.userExamId = substitute.getIntent().getIntExtra("userExamId", substitute.userExamId);
    substitute.icon = substitute.getIntent().getIntExtra("icon", substitute.icon);
  }
}
