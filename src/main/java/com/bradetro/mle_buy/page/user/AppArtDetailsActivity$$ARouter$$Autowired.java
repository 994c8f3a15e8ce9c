/*
 * Copies the "id" int extra from the launching intent into AppArtDetailsActivity.id when ARouter
 * injects that activity; if the extra is absent, the field keeps its current value, because that
 * value is passed as the default.
 */
package com.bradetro.mle_buy.page.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppArtDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppArtDetailsActivity substitute = (AppArtDetailsActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
