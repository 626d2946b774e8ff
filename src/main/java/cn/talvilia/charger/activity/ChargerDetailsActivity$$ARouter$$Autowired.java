/*
 * Fills a ChargerDetailsActivity's serialNumber from the "serialNumber" string extra of the intent
 * that started it, after looking up the router's serialization service; inject casts its target
 * without a check, so it expects that activity.
 */
package cn.talvilia.charger.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ChargerDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChargerDetailsActivity substitute = (ChargerDetailsActivity)target;
        substitute.serialNumber = substitute.getIntent().getStringExtra("serialNumber");
    }
}
