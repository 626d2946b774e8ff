/*
 * Lets the user choose whether group-purchase discounts are applied automatically while charging
 * or chosen manually, and saves that choice. loadDiscountSetting fetches the stored setting and
 * shows the check icon of the matching option. The two option layouts then switch the icons and
 * the autoDiscount flag together, so the flag matches what is shown. The submit button sends
 * autoDiscount and priorityDiscountType to the presenter.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.model.ToggleModel;
import cn.talvilia.common.presenter.GroupDiscountPresenter;
import cn.talvilia.luckypower.databinding.GroupDiscountPaySettingBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/common/groupDiscountPaySettingActivity")
public class GroupDiscountPaySettingActivity extends BaseMVPActivity<GroupDiscountPresenter> implements HttpApi.ApiListener {
    private GroupDiscountPaySettingBinding binding;
    private boolean autoDiscount;//充电时是否自动使用优惠的开关
    private ToggleModel discountSettings;//团购抵扣开关
    /**
     * Assigned only when the loaded setting is automatic. Otherwise it stays null and is sent as
     * an empty string.
     */
    private String priorityDiscountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_discount_pay_setting);
        binding.setTitle(getString(R.string.group_discount_pay_setting_hint));
        presenter = new GroupDiscountPresenter();
        presenter.attachView(this);
        discountSettings = new ToggleModel();
        loadDiscountSetting();
        binding.autoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Showing one icon and hiding the other keeps exactly one option marked after any
                // tap.
                binding.autoIcon.setVisibility(View.VISIBLE);
                binding.manualIcon.setVisibility(View.GONE);
                autoDiscount = true;
            }
        });
        binding.manualLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.manualIcon.setVisibility(View.VISIBLE);
                binding.autoIcon.setVisibility(View.GONE);
                autoDiscount = false;
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String, Object> params = new HashMap<String, Object>();
                params.put("priority_discount_type", priorityDiscountType != null ? priorityDiscountType : "");
                params.put("auto_discount", autoDiscount);
                presenter.saveGroupDiscountSetting(params, result -> {
                    // Success is recognised only by a result equal to "{}". Any other text leaves
                    // the screen open with no message.
                    if (result.equals("{}")) {
                        ToastUtil.show(getString(R.string.set_success_hint));
                        GroupDiscountPaySettingActivity.this.finish();
                    }
                });
            }
        });
    }

    private void loadDiscountSetting() {
        presenter.loadGroupDiscountSetting(result -> {
            discountSettings.visible.set(Boolean.valueOf(result.getAutoDiscount()));
            // In the manual branch, autoDiscount keeps its default false and priorityDiscountType
            // stays null. Only the automatic branch copies both values from the result.
            if (!Boolean.valueOf(result.getAutoDiscount())) {
                binding.manualIcon.setVisibility(View.VISIBLE);
            } else {
                binding.autoIcon.setVisibility(View.VISIBLE);
                priorityDiscountType = result.getPriorityDiscountType().toString();
                autoDiscount = Boolean.valueOf(result.getAutoDiscount());
            }
        });
    }
}
