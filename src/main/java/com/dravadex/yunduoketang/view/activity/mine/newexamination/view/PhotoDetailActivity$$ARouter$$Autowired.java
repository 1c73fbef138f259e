/*
 * Copies the "photoUrl" extra into PhotoDetailActivity's url field during ARouter injection.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object object) {
    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoDetailActivity substitute = (PhotoDetailActivity) object;
    // With no extras bundle or no such key, url keeps its current value, null by default.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("photoUrl", substitute.url);
  }
}
