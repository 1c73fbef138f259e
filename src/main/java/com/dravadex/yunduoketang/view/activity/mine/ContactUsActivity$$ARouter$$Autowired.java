/*
 * Fills ContactUsActivity's contactUsBean from the intent that launched it. inject looks up a
 * SerializationService through ARouter, reads the string extra under
 * KEY_PARAME_BUNDLE_CONTACTUSBEAN and parses it into a ContactUsBean. The activity's intent must
 * already be set when inject runs. When no service is registered, the field is left untouched and
 * only an error is logged.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;

public class ContactUsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContactUsActivity substitute = (ContactUsActivity)target;
    if (null != serializationService) {
      substitute.contactUsBean = serializationService.parseObject(substitute.getIntent().getStringExtra("KEY_PARAME_BUNDLE_CONTACTUSBEAN"), new TypeWrapper<ContactUsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'contactUsBean' in class 'ContactUsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
