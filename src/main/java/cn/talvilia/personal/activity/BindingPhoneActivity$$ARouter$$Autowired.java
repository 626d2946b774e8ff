/*
 * Reads the "oauth" string extra from the target activity's launching intent into its
 * oauthProvider field. The target passed to inject is cast to BindingPhoneActivity, so any other
 * type throws a ClassCastException.
 */
package cn.talvilia.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindingPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindingPhoneActivity substitute = (BindingPhoneActivity)target;
    substitute.oauthProvider = substitute.getIntent().getStringExtra("oauth");
  }
}
