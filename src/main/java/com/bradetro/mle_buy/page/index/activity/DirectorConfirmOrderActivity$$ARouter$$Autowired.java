/*
 * Copies the route parameters id, ggid and number from the launching intent's int extras into
 * DirectorConfirmOrderActivity's public fields. Each read uses the field's current value as the
 * default, so an absent extra leaves that field unchanged, which is 0 if nothing set it.
 */
package com.bradetro.mle_buy.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DirectorConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the router's serialization service before the fields are filled.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DirectorConfirmOrderActivity substitute = (DirectorConfirmOrderActivity)target;
    // The extra key matches the name given in the field's @Autowired annotation.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.ggid = substitute.getIntent().getIntExtra("ggid", substitute.ggid);
    substitute.number = substitute.getIntent().getIntExtra("number", substitute.number);
  }
}
