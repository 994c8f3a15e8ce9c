/*
 * Fills the id field of ExpressDetailsActivity from the launching Intent when the router injects
 * it.
 */
package com.bradetro.mle_buy.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExpressDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExpressDetailsActivity substitute = (ExpressDetailsActivity)target;
    // Passing the field's current value as the default leaves id unchanged when the Intent has no
    // "id" extra, for example 0 for a fresh instance.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
