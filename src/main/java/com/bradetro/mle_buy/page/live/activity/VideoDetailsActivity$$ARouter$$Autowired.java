/*
 * Copies the "id" intent extra into VideoDetailsActivity.id when inject is called with that
 * activity.
 */
package com.bradetro.mle_buy.page.live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoDetailsActivity substitute = (VideoDetailsActivity)target;
    // The field's current value is the fallback, so a missing extra leaves id unchanged (0 unless
    // it was set earlier).
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
