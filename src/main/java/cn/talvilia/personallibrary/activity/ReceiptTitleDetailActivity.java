/*
 * Shows one receipt title passed in the intent's "model" extra and lets the user edit it. The edit
 * button opens the create screen with the same model and closes this one, so backing out of the
 * editor does not return here.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.coremodel.model.item.ReceiptTitleModel;
import cn.talvilia.luckypower.databinding.ActivityReceiptTitleDetailBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

@Route(path = "/personal/receiptTitleDetailActivity")
public class ReceiptTitleDetailActivity extends BaseActivity {

    private ActivityReceiptTitleDetailBinding binding;
    private ReceiptTitleModel receiptTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_title_detail);
        loadModelFromIntent();
        // The model must be read from the intent before binding, or the layout would receive null.
        binding.setModel(receiptTitle);
        binding.setTitle(getString(R.string.receipt_title_create));
        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCreateActivity();
            }
        });
    }

    private void openCreateActivity() {
        Bundle bundle = new Bundle();
        // The model is passed on as a Serializable under the same key it arrived with.
        bundle.putSerializable("model", receiptTitle);
        ActivityRouter.navigate(this, getClass().getSimpleName(),
                "/common/receiptTitleCreateActivity", bundle);
        finish();
    }

    private void loadModelFromIntent() {
        receiptTitle = (ReceiptTitleModel) getIntent().getSerializableExtra("model");
    }
}
