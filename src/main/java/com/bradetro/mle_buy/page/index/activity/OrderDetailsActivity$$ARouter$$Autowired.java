/*
 * Fills OrderDetailsActivity.id from the launching Intent's "id" int extra when the router injects
 * the activity.
 */
package com.bradetro.mle_buy.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailsActivity substitute = (OrderDetailsActivity)target;
    // The field's current value is the fallback, so a missing extra leaves id unchanged.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
