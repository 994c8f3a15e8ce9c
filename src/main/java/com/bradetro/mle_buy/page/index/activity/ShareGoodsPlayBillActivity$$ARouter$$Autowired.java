/*
 * Reads the respGoods Serializable extra from the launching intent and casts it to RespGoods for
 * the activity's field.
 */
package com.bradetro.mle_buy.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;

public class ShareGoodsPlayBillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareGoodsPlayBillActivity substitute = (ShareGoodsPlayBillActivity)target;
    // A missing extra gives null and overwrites any existing value, unlike the int fields
    // elsewhere that keep their current value. An extra of another type fails the cast with a
    // ClassCastException.
    substitute.respGoods = (RespGoods) substitute.getIntent().getSerializableExtra("respGoods");
  }
}
