/*
 * Shows a static company-information page: onCreate inflates the layout through data binding and
 * sets the screen title from a string resource, with no other logic.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.luckypower.databinding.CompanyInfoBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

/**
 * 公司信息
 */
@Route(path = "/common/companyInfoActivity")
public class CompanyInfoActivity extends BaseActivity {
    private CompanyInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company_info);
        binding.setTitle(getResources().getString(R.string.activity_company_info_title_hint));
    }
}
