/*
 * Sets the test layout as the content view through data binding, and attaches no data or
 * listeners.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.luckypower.databinding.TestBinding;

import com.klc.cdz.R;

public class TestActivity extends BaseActivity {

    private TestBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.test);
    }
}
