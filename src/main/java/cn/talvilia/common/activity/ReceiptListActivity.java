/*
 * Shows a pull-to-refresh, paged list of receipt records and lets the user narrow it by status
 * through a drop-down popup. onCreate binds the layout, attaches a ReceiptListPresenter, then
 * builds the views and a RefreshLoader that fetches ReceiptListData from a status-filtered URL.
 * The loader's callbacks convert each page's results into row models held in the items list that
 * the adapter shares, then either replace or append rows. They also toggle the empty state and a
 * no-more footer. Choosing a filter swaps the loader's base URL and refreshes, and each onResume
 * refreshes again.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.adapter.ReceiptListAdapter;
import cn.talvilia.common.model.CommentFormModel;
import cn.talvilia.common.model.NotificationSettingsModel;
import cn.talvilia.common.presenter.ReceiptListPresenter;
import cn.talvilia.common.viewmodel.ReceiptListItemViewModel;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.ReceiptListData;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.ActivityReceiptListBinding;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.RefreshLoader;
import cn.talvilia.utils.StatusMappers;
import cn.talvilia.view.ReceiptStatusPopupWindow;
import cn.talvilia.view.SwipeRefreshView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/receiptListActivity")
public class ReceiptListActivity extends BaseMVPActivity<ReceiptListPresenter> implements HttpApi.ApiListener {

    private ActivityReceiptListBinding binding;
    private SwipeRefreshView refreshView;
    private ListView listView;

    /**
     * Owns paging for the list. It is created in initLoader and is null before that, which is why
     * onResume checks it.
     */
    private RefreshLoader<ReceiptListData> dataLoader;
    private ReceiptListAdapter adapter;
    /**
     * Backing list handed to the adapter when it is built, so the load callbacks change it in
     * place and then call notifyDataSetChanged instead of creating a new list.
     */
    private List<CommentFormModel> items;
    /**
     * Footer inflated once, shown only while the loader reports that there are no more pages.
     */
    private View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_list);

        presenter = new ReceiptListPresenter();
        presenter.attachView(this);

        // initViews must run first: it assigns refreshView, listView and the adapter,
        // which initLoader and the load callbacks use.
        initViews();
        initLoader();
    }

    private void initLoader() {
        // The first load is unfiltered, with all five status codes 0 to 4 in the path.
        String url = buildAllStatusUrl();
        // The loader drives the refresh view and asks the presenter for data from this URL;
        // setBaseUrl later replaces it.
        dataLoader = new RefreshLoader<>(refreshView, presenter, url);
        dataLoader.setLoadCallback(new RefreshLoader.LoadCallback() {
            @Override
            public void onLoadMoreData(Object data) {
                appendItems((ReceiptListData) data);
            }

            @Override
            public void onRefreshData(Object data) {
                replaceItems((ReceiptListData) data);
            }

            // Refresh result: clears the current rows before adding the first page, so a refresh
            // after a filter change shows only the new results.
            public void replaceItems(ReceiptListData data) {
                if (items != null) {
                    items.clear();
                }
                items.addAll(convertToItems(data.getResults()));
                adapter.notifyDataSetChanged();
            }

            // Load-more result: a null page adds nothing, but the adapter is still notified.
            public void appendItems(ReceiptListData data) {
                if (data != null) {
                    items.addAll(convertToItems(data.getResults()));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onEmptyChanged(boolean empty) {
                // Hides the whole refresh container when there are no records.
                refreshView.setVisibility(empty ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNoMoreChanged(boolean noMore) {
                if (noMore) {
                    // The footer count check keeps a second no-more signal from adding the same
                    // footer again.
                    if (listView.getFooterViewsCount() != 1) {
                        listView.addFooterView(footerView);
                    }
                } else {
                    listView.removeFooterView(footerView);
                }
            }
        });
    }

    /**
     * Builds one row model per server result, field by field, and the row fields are reused for
     * other content. phone carries the status text and count the status color, both from
     * StatusMappers. tagB is the amount with a yuan sign prefixed, name is the time formatted as
     * yyyy-MM-dd HH:mm, and content is the icon URL.
     */
    private List<CommentFormModel> convertToItems(List<ReceiptListData.ResultsBean> results) {
        List<CommentFormModel> items = new ArrayList<>();

        for (ReceiptListData.ResultsBean model : results) {
            CommentFormModel item = new ReceiptListItemViewModel();
            item.orderNo.set(model.getId());
            item.tagA.set(model.getShortName());
            item.tagB.set("￥" + model.getAmount());
            item.phone.set(getResources().getString(StatusMappers.receiptStatusTextRes(model.getStatus())));
            item.count.set(getResources().getColor(StatusMappers.receiptStatusColor(model.getStatus())));
            item.remark.set(model.getReceiptType());
            item.name.set(CommonUtils.formatTimestamp(model.getTime(), "yyyy-MM-dd HH:mm"));
            item.content.set(model.getIconUrl());
            // anonymous is true only for vat_electronic_general receipts, and publicFlag only for
            // enterprise taxpayers.
            item.anonymous.set("vat_electronic_general".equals(model.getReceiptType()));
            item.publicFlag.set("enterprise".equals(model.getTaxpayerType()));
            items.add(item);
        }

        return items;
    }

    private void initViews() {
        binding.setTitle(getString(R.string.receipt_record_title_hint));
        refreshView = binding.receiptSwipeRefresh;
        listView = binding.receiptList;
        // The null check makes sure the footer, the items list and the adapter holding that list
        // are created only once.
        if (adapter == null) {
            footerView = View.inflate(this, R.layout.listview_footer, null);
            items = new ArrayList<>();
            // 37: data binding variable id of the list item
            adapter = new ReceiptListAdapter(this, 37, R.layout.receipt_list_item_layout, items);
            listView.setAdapter(adapter);
        }

        binding.travelingPlanSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterPopup(view);
            }
        });
    }

    private ReceiptStatusPopupWindow filterPopup;

    /**
     * Creates the popup on first tap and reuses it afterwards, so its listener is registered once.
     * It is anchored below the tapped switch and aligned to the switch's start edge.
     */
    private void showFilterPopup(View view) {
        if (filterPopup == null) {
            filterPopup = new ReceiptStatusPopupWindow(this);
            filterPopup.setListener(new DataCallback<NotificationSettingsModel>() {
                @Override
                public void onResult(NotificationSettingsModel model) {
                    onFilterSelected(model);
                }
            });
        }

        PopupWindowCompat.showAsDropDown(filterPopup, view, 0, 0, Gravity.START);
    }

    /**
     * Replaces the loader's URL and refreshes. The result arrives through onRefreshData, which
     * clears the old rows.
     */
    private void onFilterSelected(NotificationSettingsModel model) {
        dataLoader.setBaseUrl(buildFilterUrl(model));
        dataLoader.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so a refresh is issued when the screen is first
        // shown as well as on every return to it.
        if (dataLoader != null) {
            dataLoader.refresh();
        }
    }

    @Override
    public void goBack(View view) {
        // Back goes through the router to the operator list route, passing this class's simple
        // name.
        ARouterManager.navigate(this, getClass().getSimpleName(), "/common/operatorList");
    }

    /**
     * The access token from preferences is appended as a query parameter.
     */
    private String buildAllStatusUrl() {
        return "api/receipts/receipt_orders/" + "0,1,2,3,4"
                + "?access_token=" + AppPreferences.getInstance().getAccessToken();
    }

    /**
     * smsEnabled selects all statuses. Otherwise each selected flag adds its code plus a comma,
     * and the last comma is cut off. For example, pushEnabled and chargeAlert give "0,2," then
     * "0,2", so the URL is api/receipts/receipt_orders/0,2?access_token=… with the token.
     */
    private String buildFilterUrl(NotificationSettingsModel settingsModel) {
        String url;
        if (settingsModel.smsEnabled.get()) {
            url = buildAllStatusUrl();
        } else {
            StringBuffer on = new StringBuffer();
            on.setLength(0);
            on.append(settingsModel.pushEnabled.get() ? "0," : "");
            on.append(settingsModel.promoAlert.get() ? "1," : "");
            on.append(settingsModel.chargeAlert.get() ? "2," : "");
            on.append(settingsModel.orderAlert.get() ? "3," : "");
            on.append(settingsModel.emailEnabled.get() ? "4," : "");
            url = "api/receipts/receipt_orders/" +
                    on.substring(0, on.length() - 1) +
                    "?access_token=" + AppPreferences.getInstance().getAccessToken();
        }

        return url;
    }

}
