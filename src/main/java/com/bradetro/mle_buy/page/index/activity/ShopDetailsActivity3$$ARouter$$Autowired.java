/*
 * Fills ShopDetailsActivity3's id field from the launching Intent's int extra "id" whenever inject
 * is called with that activity.
 */
package com.bradetro.mle_buy.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopDetailsActivity3$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopDetailsActivity3 substitute = (ShopDetailsActivity3)target;
    // Passing the current id as the default keeps the field's existing value when the Intent has
    // no "id" extra.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
