/*
 * Copies the "isUserNameType" boolean and "currentType" int intent extras into a
 * PhoneChangeActivity when the router injects it.
 */
package com.dravadex.yunduoketang.view.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneChangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneChangeActivity substitute = (PhoneChangeActivity)target;
    // The field's own current value is passed as the default, so an absent extra leaves the
    // initializer value (false, or Common.TYPE_FIXPHONE for currentType) untouched.
    substitute.isUserNameType = substitute.getIntent().getBooleanExtra("isUserNameType", substitute.isUserNameType);
    substitute.currentType = substitute.getIntent().getIntExtra("currentType", substitute.currentType);
  }
}
