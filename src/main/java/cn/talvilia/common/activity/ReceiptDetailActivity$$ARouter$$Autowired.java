/*
 * Copies the "receiptId" string extra from the target's intent onto
 * ReceiptDetailActivity.receiptId, so that field must stay non-private. The target must be a
 * ReceiptDetailActivity, or the cast throws.
 */
package cn.talvilia.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceiptDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceiptDetailActivity substitute = (ReceiptDetailActivity)target;
    substitute.receiptId = substitute.getIntent().getStringExtra("receiptId");
  }
}
