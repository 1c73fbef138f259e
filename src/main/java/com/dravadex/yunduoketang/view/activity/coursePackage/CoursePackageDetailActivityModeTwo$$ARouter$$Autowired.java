/*
 * Fills an activity's `classPackageId` field from the int extra "classPackageId" of the Intent
 * that started it, keeping the field's current value when that extra is absent, after looking up
 * ARouter's `SerializationService`.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoursePackageDetailActivityModeTwo$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoursePackageDetailActivityModeTwo substitute = (CoursePackageDetailActivityModeTwo)target;
    substitute.classPackageId = substitute.getIntent().getIntExtra("classPackageId", substitute.classPackageId);
  }
}
