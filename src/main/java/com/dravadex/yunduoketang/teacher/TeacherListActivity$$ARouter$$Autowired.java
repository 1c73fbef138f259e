/*
 * Copies the "homeTabTitle" string extra from the launching intent into a TeacherListActivity's
 * title field. The field keeps its current value when the intent has no extras or lacks that key.
 */
package com.dravadex.yunduoketang.teacher;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeacherListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherListActivity substitute = (TeacherListActivity)target;
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("homeTabTitle", substitute.title);
  }
}
