/*
 * Fills the detail activity's routed field from its launching intent when the activity asks
 * ARouter to inject it.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoursePackageDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoursePackageDetailActivity substitute = (CoursePackageDetailActivity)target;
    // Passing the field as the default keeps its current value, 0 for a new activity, when the
    // "classPackageId" extra is missing.
    substitute.classPackageId = substitute.getIntent().getIntExtra("classPackageId", substitute.classPackageId);
  }
}
