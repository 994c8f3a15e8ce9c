/*
 * Fills the activity's goods_id and gg_id from the launching intent's int extras of the same names
 * when ARouter's inject is called on the activity.
 */
package com.bradetro.mle_buy.page.GroupBuy.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecentListListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecentListListActivity substitute = (RecentListListActivity)target;
    // A missing extra falls back to the field's current value, so with no extra goods_id keeps its
    // default of 0.
    substitute.goods_id = substitute.getIntent().getIntExtra("goods_id", substitute.goods_id);

    substitute.gg_id = substitute.getIntent().getIntExtra("gg_id", substitute.gg_id);

  }
}
