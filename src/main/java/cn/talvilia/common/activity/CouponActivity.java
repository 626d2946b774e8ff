/*
 * Lists the user's coupons in three tabs (usable, used, expired), paging them through a
 * RefreshLoader and turning each server coupon into a display model. onCreate binds views and the
 * adapter in initViews, then initLoader creates the loader on the usable-coupons URL; the first
 * fetch happens in onResume. Selecting a tab swaps the loader URL, refreshes it and sets
 * isEnabledTab, which toCouponItems copies into every new model. The formatting helpers build the
 * value, order-threshold, validity and station texts.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.adapter.CouponDetailAdapter;
import cn.talvilia.common.model.OrderDetailModel;
import cn.talvilia.common.presenter.CouponPresenter;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CouponData;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.CouponActivityBinding;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.RefreshLoader;
import cn.talvilia.utils.StatusMappers;
import cn.talvilia.view.SwipeRefreshView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/couponActivity")
public class CouponActivity extends BaseMVPActivity<CouponPresenter> implements HttpApi.ApiListener {
    private ListView listView;
    private CouponActivityBinding binding;
    private SwipeRefreshView refreshView;
    private List<OrderDetailModel> coupons;
    private CouponDetailAdapter couponAdapter;
    private View footerView;
    private RefreshLoader dataLoader;
    /**
     * One buffer reused by every joinStationNames call; it is emptied at the start of each call,
     * so the result is copied out as a String before returning.
     */
    private StringBuffer stationNames;
    /**
     * True only while the first tab is selected; read when models are built, so rows carry the tab
     * that was current when their page arrived.
     */
    private boolean isEnabledTab = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon);
        binding.setTitle(getResources().getString(R.string.coupon_hint));

        presenter = new CouponPresenter();
        presenter.attachView(this);
        initViews();
        initLoader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including the first one after onCreate, and reloads
        // whatever tab URL the loader currently holds.
        dataLoader.refresh();
    }

    private void initLoader() {
        // The access token is read once here; later tab switches read it again when they rebuild
        // the URL.
        String baseUrl = "/api/coupons/enable?access_token=" + AppPreferences.getInstance().getAccessToken();

        dataLoader = new RefreshLoader(refreshView, (RequestCallback) presenter, baseUrl);
        dataLoader.setLoadCallback(new RefreshLoader.LoadCallback() {
            @Override
            public void onRefreshData(Object data) {
                replaceCoupons((CouponData) data);
            }

            @Override
            public void onLoadMoreData(Object data) {
                appendCoupons((CouponData) data);
            }

            @Override
            public void onEmptyChanged(boolean isEmpty) {
                // When empty, the list is hidden and the no-coupon layout is shown instead; the
                // coupons list itself is not cleared here.
                listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                binding.couponNoneLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNoMoreChanged(boolean isNoMore) {
                if (isNoMore) {
                    listView.addFooterView(footerView);
                } else {
                    listView.removeFooterView(footerView);
                }
            }

            public void replaceCoupons(CouponData data) {
                coupons.clear();
                coupons.addAll(toCouponItems(data.getResults()));
                // No null check is needed here: the adapter is created in initViews before
                // this loader exists.
                couponAdapter.notifyDataSetChanged();
            }

            public void appendCoupons(CouponData data) {
                coupons.addAll(toCouponItems(data.getResults()));
                couponAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds a new list with one model per coupon, in input order. Value, threshold, validity and
     * station texts come from the helpers below, and the status text resource is looked up from
     * the coupon status through StatusMappers.
     */
    private List<OrderDetailModel> toCouponItems(List<CouponData.ResultsBean> coupons) {
        List<OrderDetailModel> result = new ArrayList<>();
        for (CouponData.ResultsBean coupon : coupons) {
            OrderDetailModel model = new OrderDetailModel();
            model.total.set(coupon.getCouponDefinition().getDescription());
            model.orderNo.set(coupon.getId());
            model.startTime.set(coupon.getCouponDefinition().getName());
            model.serviceFee.set(formatOrderLimit(coupon));
            model.endTime.set(formatCouponValue(coupon));
            model.fee.set(coupon.getCouponDefinition().getCouponType());
            model.stationName.set(getResources().getString(StatusMappers.couponStatusTextRes(coupon.getStatus()).intValue()));
            model.payMethod.set(formatValidPeriod(coupon));
            model.invoiceTitle.set(joinStationNames(coupon));
            model.shown.set(isEnabledTab);
            result.add(model);
        }
        return result;
    }

    private String joinStationNames(CouponData.ResultsBean data) {
        if(stationNames == null){
            stationNames = new StringBuffer();
        }
        // Reset before each use because the buffer is shared across coupons.
        stationNames.setLength(0);
        for (CouponData.ResultsBean.ChargeStationsBean chargeStationsBean : data.getChargeStations()) {
            stationNames.append(chargeStationsBean.getName() + "、");
        }
        // Each name is followed by the separator 、, so the last character is cut: stations A and B
        // give A、B、 and then A、B. With no stations the buffer stays empty and an empty string is
        // returned.
        return stationNames.length() == 0 ? "":stationNames.toString().substring(0, stationNames.length() - 1);
    }

    private String formatCouponValue(CouponData.ResultsBean data) {
        StringBuffer couponValue = new StringBuffer();
        // Chooses the text by the numeric code StatusMappers gives for the coupon type: 1 prefixes
        // the value with ￥, 2 uses the free-coupon string, 3 shows a discount. Any other code
        // leaves the text empty.
        switch (StatusMappers.payTypeCode(data.getCouponDefinition().getCouponType())) {
            case 1:
                couponValue.append("￥" + data.getCouponDefinition().getCouponValue());
                break;

            case 2:
                couponValue.append(getResources().getString(R.string.free_coupon));
                break;

            case 3:
                // The value is parsed as a number, so non-numeric text throws
                // NumberFormatException. The shown figure is 10 - value / 10: a value of 20 gives
                // 10 - 2 = 8.0, inserted as the text 8.0 into the discount hint.
                double discount = Double.parseDouble(data.getCouponDefinition().getCouponValue());
                couponValue.append(String.format(getResources().getString(R.string.coupon_discount_value_hint), String.valueOf(10 - discount / 10)));
                break;
        }
        return couponValue.toString();
    }

    private String formatValidPeriod(CouponData.ResultsBean data) {
        StringBuffer validPeriod = new StringBuffer();
        Integer beginTime = data.getBeginTime();
        Integer endTime = data.getEndTime();
        // Four cases: both times give begin - end; only a begin time gives the begin date followed
        // by the unlimited text; only an end time gives - end with a leading space; neither gives
        // an empty string. Dates use the pattern yyyy.MM.dd.
        validPeriod.append((beginTime == null ? "" : CommonUtils.formatTimestamp(beginTime.intValue(), "yyyy.MM.dd"))
                + (endTime == null ? (beginTime == null ? "" : getResources().getString(R.string.unlimited_unit)) : " - " + CommonUtils.formatTimestamp(endTime.intValue(), "yyyy.MM.dd")));
        return validPeriod.toString();
    }

    private String formatOrderLimit(CouponData.ResultsBean data) {
        StringBuffer orderLimit = new StringBuffer();
        String limitation = data.getCouponDefinition().getLimitation().getOrderAmountGreaterThan();
        // A null threshold means no minimum order amount and is shown with the unrestricted text;
        // otherwise the amount is inserted into the threshold hint.
        if (limitation == null) {
            orderLimit.append(getResources().getString(R.string.coupon_order_amount_greater_unrestricted));
        } else {
            orderLimit.append(String.format(getResources().getString(R.string.order_amount_greater_than_hint), String.valueOf(limitation)));
        }
        return orderLimit.toString();
    }

    private void initViews() {
        listView = binding.couponListView;
        refreshView = binding.couponSwipeRefreshView;
        coupons = new ArrayList<>();
        // The adapter holds the coupons list, so the loader callbacks change that same list rather
        // than replacing it.
        couponAdapter = new CouponDetailAdapter(this, 13, R.layout.coupon_list_view_item, coupons, false);
        listView.setAdapter(couponAdapter);

        footerView = View.inflate(this, R.layout.charging_records_listview_footer, null);
        // Opens the coupon instructions page in the web screen, passing its address under the key
        // url.
        binding.couponStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", ApiUrls.COUPON_INSTRUCTIONS_URL);
                ARouterManager.navigateWithBundle(CouponActivity.this, "CouponActivity", "/common/webAppActivity", bundle);
            }
        });

        binding.tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String baseUrl = "";
                // Tab positions 0, 1 and 2 map to the enable, used and expired endpoints; each
                // base ends with ? so the token becomes the first query parameter.
                switch (tab.getPosition()) {
                    case 0:
                        baseUrl = "/api/coupons/enable?";
                        isEnabledTab = true;
                        break;

                    case 1:
                        baseUrl = "/api/coupons/used?";
                        isEnabledTab = false;
                        break;

                    case 2:
                        baseUrl = "/api/coupons/expired?";
                        isEnabledTab = false;
                        break;
                }
                // The listener is attached before initLoader creates the loader.
                if (dataLoader != null) {
                    dataLoader.setBaseUrl(baseUrl + "access_token=" + AppPreferences.getInstance().getAccessToken());
                    dataLoader.refresh();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
