/*
 * ARouter calls inject with the target activity, which is cast to ChargingCompleteActivity; the
 * "tradeNumber" string extra of its launching Intent is then copied straight into the public
 * tradeNumber field, so callers must put that extra before navigating.
 */
package cn.talvilia.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChargingCompleteActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChargingCompleteActivity chargingCompleteActivity = (ChargingCompleteActivity) target;
        chargingCompleteActivity.tradeNumber = chargingCompleteActivity.getIntent().getStringExtra("tradeNumber");
    }
}
