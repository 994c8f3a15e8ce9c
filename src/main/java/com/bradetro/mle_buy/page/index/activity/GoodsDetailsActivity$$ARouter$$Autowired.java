/*
 * Copies the int intent extras id, ggid and goodsType into the matching fields of a
 * GoodsDetailsActivity when ARouter's injector calls inject with that activity as target.
 */
package com.bradetro.mle_buy.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// Autowired注解标签对象
public class GoodsDetailsActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsDetailsActivity substitute = (GoodsDetailsActivity) target;
    // Each extra defaults to the field's current value, so a missing extra leaves the field as it
    // was.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.ggid = substitute.getIntent().getIntExtra("ggid", substitute.ggid);
    substitute.goodsType = substitute.getIntent().getIntExtra("goodsType", substitute.goodsType);
  }
}
