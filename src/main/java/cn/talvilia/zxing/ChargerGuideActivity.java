/*
 * Shows the charger guide screen at route /zxing/guide, which the scanner's guideShow opens.
 * onCreate sets the layout through data binding, passes both the activity and the binding to a
 * ChargerGuideViewModel, and then binds that model to the layout.
 */
package cn.talvilia.zxing;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.talvilia.luckypower.databinding.ChargerGuideBinding;
import cn.talvilia.zxing.viewmodel.ChargerGuideViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

@Route(path = "/zxing/guide")
public class ChargerGuideActivity extends Activity {
    private ChargerGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charger_guide);
        ChargerGuideViewModel viewModel = new ChargerGuideViewModel(this, binding);
        binding.setViewModel(viewModel);
    }
}
