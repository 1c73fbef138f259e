/*
 * Fills CachePlayActivity's route fields from the Intent that launched it. The extras dPermission
 * and dv are read as Serializable and cast. studyLength falls back to the field's current value
 * when the extra is absent. jsonBean is read only when the Intent carries extras at all; otherwise
 * the field is left untouched.
 */
package com.dravadex.yunduoketang.view.activity.newCache;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;

public class CachePlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // inject accepts any Object, so a target of another type causes ClassCastException here.
    CachePlayActivity substitute = (CachePlayActivity)target;
    substitute.dPermission = (DownLoadVideoPermission) substitute.getIntent().getSerializableExtra("dPermission");
    substitute.dv = (DownLoadVideo) substitute.getIntent().getSerializableExtra("dv");
    substitute.studyLength = substitute.getIntent().getIntExtra("studyLength", substitute.studyLength);
    substitute.jsonBean = substitute.getIntent().getExtras() == null ? substitute.jsonBean : substitute.getIntent().getExtras().getString("jsonBean", substitute.jsonBean);
  }
}
