/*
 * Copies the "id" int extra from the launching Intent into the detail activity's id field when
 * ARouter injects it.
 */
package com.bradetro.mle_buy.page.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BusinessCollegeDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BusinessCollegeDetailsActivity substitute = (BusinessCollegeDetailsActivity)target;
    // The field's current value is the default, so an Intent without "id" leaves id unchanged (0
    // unless set earlier).
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
