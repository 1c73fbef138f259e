/*
 * Copies the "classid" long and the "meetflag" boolean intent extras into PushCommentsActivity's
 * fields. When an extra is missing, the field keeps the value it already had.
 */
package com.dravadex.yunduoketang.view.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PushCommentsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PushCommentsActivity substitute = (PushCommentsActivity)target;
    // The current field value is the default, so a missing "classid" leaves classTypeID at 0.
    substitute.classTypeID = substitute.getIntent().getLongExtra("classid", substitute.classTypeID);
    substitute.meetFlag = substitute.getIntent().getBooleanExtra("meetflag", substitute.meetFlag);
  }
}
