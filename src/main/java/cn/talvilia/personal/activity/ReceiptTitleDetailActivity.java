/*
 * Shows a receipt title passed in as the "model" extra, with an edit button that hands the same
 * model to the create screen.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.model.SettingsModel;
import cn.talvilia.luckypower.databinding.ReceiptTitleDetailBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

@Route(path = "/personal/receiptTitleDetailActivity")
public class ReceiptTitleDetailActivity extends BaseActivity {
    private ReceiptTitleDetailBinding binding;
    private SettingsModel receiptTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_title_detail);
        readReceiptTitle();
        // readReceiptTitle must run first, or the binding gets a null model.
        binding.setViewModel(receiptTitle);
        binding.setTitle(getString(R.string.receipt_title_create));
        binding.receiptEdit.setOnClickListener(view -> editReceiptTitle());
    }

    private void editReceiptTitle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", receiptTitle);
        ARouterManager.navigateWithBundle(ReceiptTitleDetailActivity.this, this.getClass().getSimpleName(), "/common/receiptTitleCreateActivity", bundle);
        // Finishing here means Back from the create screen does not return to this page.
        ReceiptTitleDetailActivity.this.finish();
    }

    private void readReceiptTitle() {
        // The cast yields null when the extra is missing.
        receiptTitle = (SettingsModel) getIntent().getSerializableExtra("model");
    }

}
