/*
 * Copies the "nickName" intent extra into a UserEditNickNameActivity's nickName field when ARouter
 * injection runs, which that activity triggers from initialize.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserEditNickNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserEditNickNameActivity substitute = (UserEditNickNameActivity)target;
    // The field keeps its current value when the intent has no extras bundle or the bundle lacks
    // the key, because getString returns the given default in that case.
    substitute.nickName = substitute.getIntent().getExtras() == null ? substitute.nickName : substitute.getIntent().getExtras().getString("nickName", substitute.nickName);
  }
}
