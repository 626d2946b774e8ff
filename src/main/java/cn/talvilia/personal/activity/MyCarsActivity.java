/*
 * Lists the user's cars and, when one is picked, opens one of two receipt screens depending on
 * whether the launching intent carried an "orders" list. onCreate reads the "orders" and
 * "operatorModel" extras and builds the adapter over the shared cars list. onResume then calls
 * loadCars, which asks the presenter for the cars, rebuilds that list from the response and
 * refreshes the adapter. The add-car text and the add-car button both open the single-car screen.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.adapter.CarAdapter;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.model.ChargingRecordModel;
import cn.talvilia.common.model.ChargingSessionModel;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.MyCarsData;
import cn.talvilia.luckypower.databinding.MyCarsBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.CarPresenter;
import cn.talvilia.personal.model.CarEntity;
import cn.talvilia.utils.VerifyStatus;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.base.Optional;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/personal/myCarsActivity")
public class MyCarsActivity extends BaseMVPActivity<CarPresenter> implements HttpApi.ApiListener {
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<CarEntity> cars;
    private ArrayList<ChargingSessionModel> orders;
    private MyCarsBinding binding;
    private ChargingRecordModel operatorModel;
    private CarAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_cars);
        binding.setMessage(getString(R.string.my_car_title));
        presenter = new CarPresenter();
        presenter.attachView(this);
        // Null when the screen is opened without orders, and that null sends a selection to the
        // receipt detail path instead of the request path.
        orders = (ArrayList<ChargingSessionModel>) getIntent().getSerializableExtra("orders");
        operatorModel = (ChargingRecordModel) getIntent().getSerializableExtra("operatorModel");
        initViews();
    }

    private void initViews() {
        // This guard creates the adapter, the cars list and the listener only once; onCreate runs
        // before onResume, so cars is non-null by the time loadCars uses it.
        if (adapter == null) {
            cars = new ArrayList<>();
            adapter = new CarAdapter(this, 28, R.layout.my_cars_view_item, cars);
            adapter.setOnSelectItemListener(new CarAdapter.CarSelectListener() {
                @Override
                public void onItemSelected(CarEntity car) {
                    if (orders == null) {
                        openReceiptDetail(car);
                    } else {
                        openRequestReceipt(car);
                    }

                }

                @Override
                public void onItemAction(CarEntity car) {

                }
            });
        }
        binding.carsList.setAdapter(adapter);
        binding.addCarText.setOnClickListener(view -> ARouterManager.navigate(MyCarsActivity.this, "MyCarsActivity", "/personal/myCarActivity"));
        binding.addCarButton.setOnClickListener(view -> ARouterManager.navigate(MyCarsActivity.this, "MyCarsActivity", "/personal/myCarActivity"));
    }

    /**
     * Forwards the chosen car along with the orders and operatorModel received at launch, so the
     * receipt request page gets all three under the same keys.
     */
    private void openRequestReceipt(CarEntity car) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", car);
        bundle.putSerializable("orders", orders);
        bundle.putSerializable("operatorModel", operatorModel);
        ARouterManager.navigateWithBundle(this, "ReceiptTitleListActivity", "/common/requestReceiptActivity", bundle);
    }

    /**
     * 打开发票详情
     */
    private void openReceiptDetail(CarEntity car) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", car);
        ARouterManager.navigateWithBundle(this, "ReceiptTitleListViewAdapter", "/personal/receiptTitleDetailActivity", bundle);
    }

    private void loadCars() {
        // This runs on every onResume, so a car added on the add-car screen shows up on return;
        // clearing first keeps results from being appended twice.
        presenter.showCars(ApiUrls.CARS_V3_URL, data -> {
            cars.clear();
            addCarsToList(data.getResults());
            // An empty result hides the list view rather than showing an empty list.
            binding.carsList.setVisibility(cars.size() == 0 ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
        });

    }

    private void addCarsToList(List<MyCarsData.ResultsBean> results) {
        CarEntity entity;
        for (MyCarsData.ResultsBean resultsBean : results) {
            entity = new CarEntity();
            // A missing plate number shows the fixed fallback label instead of null.
            entity.plateText.set(resultsBean.getPlateNumber() == null ? "未知车辆" : resultsBean.getPlateNumber());
            if (Optional.fromNullable(resultsBean.getCarBrand()).isPresent()) {
                entity.brandLogoUrl.set(resultsBean.getCarBrand().getIcon());
            }
            if (Optional.fromNullable(resultsBean.getCarType()).isPresent()) {
                entity.modelText.set(resultsBean.getCarType().getName());
            }
            if (Optional.fromNullable(resultsBean.getCarBrand()).isPresent()) {
                entity.brandText.set(resultsBean.getCarBrand().getName());
            }
            // The other car type is applied after the brand name, so it wins when both are
            // present: brand name "A" and other type "B" leave brandText as "B".
            if (Optional.fromNullable(resultsBean.getOtherCarType()).isPresent()) {
                entity.brandText.set(resultsBean.getOtherCarType());
            }
            // The raw status code goes to verifyState, and its label from VerifyStatus goes to
            // statusText.
            entity.verifyState.set(resultsBean.getStatus());
            entity.statusText.set(VerifyStatus.labelOfCode(resultsBean.getStatus()));
            entity.id.set(resultsBean.getId());
            cars.add(entity);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCars();
    }
}
