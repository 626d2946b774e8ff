/*
 * Turns a list of brand view models into clickable rows. A click sends an authenticated request
 * for that brand's car types. The JSON array that comes back is used twice: its names fill a
 * bottom-sheet list, and it is read again by position when a row in that list is picked. List
 * positions and array indices must therefore stay aligned. The picked values go back through the
 * host activity's result Intent, and then the activity finishes.
 */
package cn.talvilia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.client.ProgressDialogObserver;
import cn.talvilia.luckypower.databinding.ListViewBrandBinding;
import cn.talvilia.luckypower.databinding.ListViewCarTypeBinding;
import cn.talvilia.personal.model.CarTypeModel;
import cn.talvilia.personal.viewmodel.BrandViewModel;
import cn.talvilia.utils.GlideHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.request.RequestOptions;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Car brand rows with the brand icon. Tapping a brand loads its car types; picking a type returns
 * brandCode, brandIcon, typeCode and typeName to the caller and closes the picker.
 */
public class CarBrandAdapter extends BindingListAdapter<BrandViewModel> {
    private HttpApi.HttpRequests model = new HttpRequestsImpl();

    public CarBrandAdapter(Activity activity, int variableId, int layoutId, List<BrandViewModel> brands) {
        super(activity, variableId, layoutId, brands);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter returns the inflated or reused row, and the binding is read from that
        // view. It is used as a ListViewBrandBinding, which only holds when the constructor's
        // layoutId is the brand row layout.
        convertView = super.getView(position, convertView, parent);

        final ListViewBrandBinding binding = DataBindingUtil.getBinding(convertView);
        final BrandViewModel brand = getItem(position);
        // The car_brand_icon drawable shows until the remote icon has loaded.
        GlideHelper.loadImage(activity, brand.iconUrl.get(), new RequestOptions().placeholder(R.drawable.car_brand_icon), binding.brandIcon);

        // A new listener is set on every bind, so a recycled row always loads the types of the
        // brand now at its position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCarTypes(brand);
            }
        });
        return convertView;
    }

    private void loadCarTypes(final BrandViewModel brand) {
        // The brand code is appended as the brand query parameter; for example, code 12 requests
        // CARS_TYPES_URL + "?brand=12".
        model.getAuthenticated(ApiUrls.CARS_TYPES_URL + "?brand=" + brand.code.get())
                .subscribe(new ProgressDialogObserver<String>(activity) {
                    @Override
                    public void onNext(String results) {
                        // The response body is parsed as a JSON array whose objects carry name and
                        // code fields; both showCarTypes and the later click handler read them.
                        showCarTypes(brand, JSON.parseArray(results));
                    }
                });
    }

    private void showCarTypes(final BrandViewModel brand, final JSONArray results) {
        List<CarTypeModel> carTypes = new ArrayList<>();
        // Only names are copied into the models. Codes stay in results and are read back by
        // position when a row is picked.
        for (int i = 0; i < results.size(); i++) {
            CarTypeModel carType = new CarTypeModel();
            carType.name.set(results.getJSONObject(i).getString("name"));
            carTypes.add(carType);
        }

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        // Inflated without a parent because its root becomes the dialog's content view.
        ListViewCarTypeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.list_view_car_type, null, false);
        binding.carTypeTitle.setText(brand.name.get());
        binding.carTypeListView.setAdapter(new BindingListAdapter<>(activity, 3, R.layout.car_type_item, carTypes));
        binding.carTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("brandCode", brand.code.get());
                data.putExtra("brandIcon", brand.iconUrl.get());
                // Position indexes results directly. This is valid because carTypes was built in
                // the same order, with one entry per array element.
                data.putExtra("typeCode", results.getJSONObject(position).getString("code"));
                data.putExtra("typeName", results.getJSONObject(position).getString("name"));
                // The result is set before finishing so the caller receives it. The sheet is
                // dismissed first, so it goes away while the activity window still exists.
                activity.setResult(Activity.RESULT_OK, data);
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
