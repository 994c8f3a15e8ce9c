/*
 * Fills the routed fields of UserBaihuiPeasDetailsActivity from its launching Intent when ARouter
 * injects it. The list comes straight from a serializable extra. The yue and mobile strings are
 * read from the extras bundle, and each keeps its current value when the bundle or its key is
 * absent.
 */
package com.bradetro.mle_buy.page.GroupBuy.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class UserBaihuiPeasDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserBaihuiPeasDetailsActivity substitute = (UserBaihuiPeasDetailsActivity)target;
    // Unlike the two strings below, this has no fallback, so a missing extra leaves
    // peasRechargeList null.
    substitute.peasRechargeList = (ArrayList<String>)substitute.getIntent().getSerializableExtra("peasRechargeList");
    substitute.yue = substitute.getIntent().getExtras() == null ? substitute.yue : substitute.getIntent().getExtras().getString("yue", substitute.yue);
    substitute.mobile = substitute.getIntent().getExtras() == null ? substitute.mobile : substitute.getIntent().getExtras().getString("mobile", substitute.mobile);
  }
}
