/*
 * Copies two extras from the activity's launch intent into its public fields when the router calls
 * inject with that activity; a missing extra leaves the field's current value in place.
 */
package com.dravadex.yunduoketang.view.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeetCourseDetail2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeetCourseDetail2Activity substitute = (MeetCourseDetail2Activity)target;
    // COURSE_ID is read as a long and COURSE_PKG_ID as an int, each with the field itself as the
    // fallback.
    substitute.classTypeId = substitute.getIntent().getLongExtra("COURSE_ID", substitute.classTypeId);
    substitute.coursePkgId = substitute.getIntent().getIntExtra("COURSE_PKG_ID", substitute.coursePkgId);
  }
}
