/*
 * Fills IndexFirstSortGoodsListActivity's id and title fields from the launching intent's extras,
 * keeping each field's current value when its extra is missing.
 */
package com.bradetro.mle_buy.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IndexFirstSortGoodsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IndexFirstSortGoodsListActivity substitute = (IndexFirstSortGoodsListActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    // getExtras can return null when the intent carries no extras, so this check keeps the current
    // title instead of throwing a NullPointerException.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
