/*
 * When ARouter injects a TeamFansDetailsActivity, this fills its id field from the launching
 * intent's int extra "id". If the extra is absent, the field's current value is kept as the
 * default.
 */
package com.bradetro.mle_buy.page.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeamFansDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeamFansDetailsActivity substitute = (TeamFansDetailsActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
