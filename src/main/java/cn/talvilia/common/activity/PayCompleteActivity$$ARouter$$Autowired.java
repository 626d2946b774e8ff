/*
 * Copies the "tradeNumber" and "discountsName" string extras from the target's intent onto
 * PayCompleteActivity's public fields of the same names, which must stay non-private for these
 * direct writes. The target must be a PayCompleteActivity, or the cast throws.
 */
package cn.talvilia.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayCompleteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayCompleteActivity substitute = (PayCompleteActivity)target;
    substitute.tradeNumber = substitute.getIntent().getStringExtra("tradeNumber");
    substitute.discountsName = substitute.getIntent().getStringExtra("discountsName");
  }
}
