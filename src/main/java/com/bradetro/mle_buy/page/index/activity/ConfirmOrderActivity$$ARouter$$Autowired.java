/*
 * Fills a ConfirmOrderActivity's id, ggid, number and goodsType fields from int extras of the same
 * names on its launching intent. Each read passes the field's current value as the default, so a
 * missing extra leaves the field unchanged (0 on a fresh activity).
 */
package com.bradetro.mle_buy.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if target is any other type.
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.ggid = substitute.getIntent().getIntExtra("ggid", substitute.ggid);
    substitute.number = substitute.getIntent().getIntExtra("number", substitute.number);
    substitute.goodsType = substitute.getIntent().getIntExtra("goodsType", substitute.goodsType);
  }
}
