/*
 * When ARouter's inject is called with a BindingPhoneActivity as target, it copies the launching
 * Intent's "oauth" string extra into that activity's oauth field.
 */
package cn.talvilia.personallibrary.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindingPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindingPhoneActivity substitute = (BindingPhoneActivity)target;
    substitute.oauth = substitute.getIntent().getStringExtra("oauth");
  }
}
