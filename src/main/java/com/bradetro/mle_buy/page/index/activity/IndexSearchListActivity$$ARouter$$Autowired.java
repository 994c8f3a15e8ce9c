/*
 * Copies the cate_id int extra from the launching intent into IndexSearchListActivity, keeping the
 * field's current value, 0 for a new activity, when the extra is absent.
 */
package com.bradetro.mle_buy.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IndexSearchListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IndexSearchListActivity substitute = (IndexSearchListActivity)target;
    // getIntExtra reads from the intent itself and supplies the default, so no null check on the
    // extras is needed here.
    substitute.cate_id = substitute.getIntent().getIntExtra("cate_id", substitute.cate_id);
  }
}
