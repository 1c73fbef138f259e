/*
 * Copies launch extras into QaDetailActivity's annotated fields. When an extra is absent, the
 * field keeps its current value as the default. The two string extras are read only when the
 * intent has an extras bundle.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QaDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QaDetailActivity substitute = (QaDetailActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("TYPE", substitute.type);

    substitute.mReplyPrivilege = substitute.getIntent().getIntExtra("ReplyPrivilege", substitute.mReplyPrivilege);

    // String extras are read from the Bundle itself, so a missing bundle is checked first. With no
    // bundle, the field stays unchanged rather than failing.
    substitute.mAnsAuth = substitute.getIntent().getExtras() == null ? substitute.mAnsAuth : substitute.getIntent().getExtras().getString("AnsAuth", substitute.mAnsAuth);

    substitute.id = substitute.getIntent().getIntExtra("ID", substitute.id);

    substitute.canDel = substitute.getIntent().getBooleanExtra("CanDel", substitute.canDel);

    substitute.IsCorP = substitute.getIntent().getExtras() == null ? substitute.IsCorP : substitute.getIntent().getExtras().getString("IsCorP", substitute.IsCorP);

  }
}
