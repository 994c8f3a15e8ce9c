/*
 * When ARouter injects the activity, this fills its routed fields from the launch Intent:
 * respAddress from the Serializable extra and id from the int extra.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.data.Resp.mine.RespAddress;

public class UserAddReceiveAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserAddReceiveAddressActivity substitute = (UserAddReceiveAddressActivity)target;
    substitute.respAddress = (RespAddress) substitute.getIntent().getSerializableExtra("respAddress");
    // The current id is the default, so without an "id" extra it stays 0 and the screen adds a new
    // address.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
