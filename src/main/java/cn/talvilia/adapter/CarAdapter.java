/*
 * Shows the user's cars. Each row loads a brand logo with Glide and paints a verification badge
 * whose label and colours all follow the car's verifyState. Tapping a row opens the car detail
 * screen through ARouterManager, passing only the car id in a Bundle. Every call to getView resets
 * the styling and the click handler, so recycled rows show the current car.
 */
package cn.talvilia.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.luckypower.databinding.MyCarsViewItemBinding;
import cn.talvilia.personal.model.CarEntity;
import cn.talvilia.utils.VerifyStatus;

import com.bumptech.glide.Glide;
import com.klc.cdz.R;

import java.util.List;

public class CarAdapter extends BindingListAdapter<CarEntity> {

    public interface CarSelectListener {
        void onItemSelected(CarEntity car);
        void onItemAction(CarEntity car);
    }

    private CarSelectListener listener;
    /**
     * Holds the Activity given to the constructor; the Glide load, the colour and drawable lookups
     * and the navigation call all use it.
     */
    private Activity activity2;

    public CarAdapter(Activity activity, int resource, int textViewResourceId, List<CarEntity> objects) {
        super(activity, resource, textViewResourceId, objects);
        this.activity2 = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);

        final MyCarsViewItemBinding binding = (MyCarsViewItemBinding) DataBindingUtil.bind(convertView);
        final CarEntity car = getItem(position);

        // The car_brand_icon placeholder shows while the logo URL is loading.
        Glide.with(activity2).load(car.brandLogoUrl.get()).placeholder(R.drawable.car_brand_icon).into(binding.brandIcon);

        // The badge text and its colours below both come from verifyState.
        binding.statusText.setText(VerifyStatus.labelOfCode(car.verifyState.get()));

        // Each of the four branches sets the text colour and the background together, so a
        // recycled row never keeps the previous car's badge styling. Any state other than the
        // three named strings falls to the last branch, including null, because the literal is the
        // receiver of equals.
        if ("unverified".equals(car.verifyState.get())) { // 未认证
            binding.statusText.setTextColor(activity2.getResources().getColor(R.color.color_666666, null));
            binding.statusText.setBackground(activity2.getDrawable(R.drawable.border_radius_5dp_layer_stroke_1a666666));
        } else if ("verifying".equals(car.verifyState.get())) { // 认证中
            binding.statusText.setTextColor(activity2.getResources().getColor(R.color.progress_text_default_color_green, null));
            binding.statusText.setBackground(activity2.getDrawable(R.drawable.border_radius_5dp_layer_stroke_1a33cb98));
        } else if ("verified".equals(car.verifyState.get())) { // 已认证
            binding.statusText.setTextColor(activity2.getResources().getColor(R.color.color_0082FF, null));
            binding.statusText.setBackground(activity2.getDrawable(R.drawable.border_radius_5dp_layer_stroke_1a0082ff));
        } else {
            binding.statusText.setTextColor(activity2.getResources().getColor(R.color.gradient_fault_end, null));
            binding.statusText.setBackground(activity2.getDrawable(R.drawable.border_radius_5dp_layer_stroke_1afb0006));
        }

        // The listener is replaced on every bind, so a recycled row navigates with the car now at
        // its position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen gets the id under the key "id", not the whole entity.
                bundle.putString("id", car.id.get());
                ARouterManager.navigateWithBundle(activity2, "MyCarActivity", "/personal/myCarActivity", bundle);
            }
        });
        return convertView;
    }

    public void setOnSelectItemListener(CarSelectListener listener) {
        this.listener = listener;
    }
}
