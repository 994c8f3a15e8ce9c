/*
 * Injects ARouter's autowired fields into a SupplierCheckInActivity: it reads the string extra
 * "id" from the launching intent and, when the intent carries no extras or no such key, leaves the
 * field's current value.
 */
package com.bradetro.mle_buy.page.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SupplierCheckInActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SupplierCheckInActivity substitute = (SupplierCheckInActivity)target;
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
  }
}
