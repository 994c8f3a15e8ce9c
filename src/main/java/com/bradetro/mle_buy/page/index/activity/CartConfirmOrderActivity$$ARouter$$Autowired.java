/*
 * Copies the string extra "id" from the launching intent into the CartConfirmOrderActivity's id
 * field, leaving its current value when the intent has no extras bundle or the bundle lacks that
 * key; inject casts its target, so it needs that activity.
 */
package com.bradetro.mle_buy.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CartConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CartConfirmOrderActivity substitute = (CartConfirmOrderActivity)target;
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
  }
}
