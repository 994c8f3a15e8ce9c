/*
 * Copies routing arguments into a SpecialtyZoneGoodsListActivity when the router's inject call
 * reaches it, reading them from the activity's launching Intent.
 */
package com.bradetro.mle_buy.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpecialtyZoneGoodsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpecialtyZoneGoodsListActivity substitute = (SpecialtyZoneGoodsListActivity)target;
    // Falls back to the field's current value, 0 unless set earlier, when the Intent has no "id"
    // extra.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
