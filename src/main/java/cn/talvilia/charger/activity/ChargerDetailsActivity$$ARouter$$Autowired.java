package cn.talvilia.charger.activity;

import com.alibaba.android.arouter.c.a_2;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.h;

/**
 * Reads the "serialNumber" extra into the target's public field. The field is null when the intent
 * has no such extra.
 */
public class ChargerDetailsActivity$$ARouter$$Autowired implements h {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = a_2.a().a(SerializationService.class);
        ChargerDetailsActivity substitute = (ChargerDetailsActivity)target;
        substitute.serialNumber = substitute.getIntent().getStringExtra("serialNumber");
    }
}
