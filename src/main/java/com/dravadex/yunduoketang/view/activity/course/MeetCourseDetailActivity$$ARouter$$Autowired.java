/*
 * Copies the COURSE_ID and COURSE_PKG_ID intent extras into the MeetCourseDetailActivity passed to
 * inject. Each field keeps its current value when its extra is absent.
 */
package com.dravadex.yunduoketang.view.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeetCourseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeetCourseDetailActivity substitute = (MeetCourseDetailActivity)target;
    // The field's present value is the default, so a missing extra leaves classTypeId unchanged.
    substitute.classTypeId = substitute.getIntent().getLongExtra("COURSE_ID", substitute.classTypeId);
    substitute.coursePkgId = substitute.getIntent().getIntExtra("COURSE_PKG_ID", substitute.coursePkgId);
  }
}
