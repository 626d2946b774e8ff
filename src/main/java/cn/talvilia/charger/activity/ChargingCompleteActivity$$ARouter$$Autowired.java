/*
 * Copies the "tradeNumber" intent extra into ChargingCompleteActivity's public tradeNumber field
 * when ARouter injects into it, which the activity requests at the start of onCreate.
 */
package cn.talvilia.charger.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChargingCompleteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChargingCompleteActivity substitute = (ChargingCompleteActivity)target;
    // A missing extra leaves tradeNumber null.
    substitute.tradeNumber = substitute.getIntent().getStringExtra("tradeNumber");
  }
}
