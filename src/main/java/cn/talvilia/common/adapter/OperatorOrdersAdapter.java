/*
 * Presents ChargingSessionModel orders in a sticky-header list, grouped by each order's current
 * value, with a checkbox per order and a select-all checkbox on each group header. Every
 * notifyDataSetChanged runs indexItems, which rebuilds groupedOrders and checkedStates. A header
 * checkbox click sets every order in its group through setGroupChecked. An order checkbox change
 * sends a local broadcast whose action is the group key, and that group's header receiver
 * recomputes the state with updateGroupState. Receivers stay registered until unregisterReceivers
 * is called.
 */
package cn.talvilia.common.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.common.model.ChargingSessionModel;
import cn.talvilia.luckypower.databinding.OperatorOrdersListItemBodyBinding;
import cn.talvilia.luckypower.databinding.OperatorOrdersListItemHeadBinding;

import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class OperatorOrdersAdapter extends BindingListAdapter<ChargingSessionModel> implements StickyListHeadersAdapter {
    /**
     * The same list handed to the superclass, read directly for header positions and grouping.
     */
    private List<ChargingSessionModel> items2;
    /**
     * Maps a group key to a map from sessionId to order. An order whose sessionId repeats within a
     * group replaces the earlier one.
     */
    private Map<String, Map<String, ChargingSessionModel>> groupedOrders;

    private List<BroadcastReceiver> receivers;
    /**
     * Lets a recycled header view drop its previous receiver before a new one is registered for
     * the group it now shows.
     */
    private Map<View, BroadcastReceiver> headerReceivers;
    private LayoutInflater inflater2;
    private LocalBroadcastManager broadcastManager;
    /**
     * The last computed all-checked state per group key, read when a header is bound.
     */
    private Map<String, Boolean> checkedStates;
    private OnOrderCheckedChangeListener checkedChangeListener;

    public OperatorOrdersAdapter(Activity activity, int resource, int textViewResourceId, List<ChargingSessionModel> items) {
        super(activity, resource, textViewResourceId, items);
        items2 = items;
        inflater2 = LayoutInflater.from((activity));
        groupedOrders = new HashMap<>();
        checkedStates = new HashMap<>();
        receivers = new ArrayList<>();
        headerReceivers = new HashMap<>();
        broadcastManager = LocalBroadcastManager.getInstance(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = super.getView(position, convertView, parent);
        final ChargingSessionModel item = getItem(position);
        final OperatorOrdersListItemBodyBinding bodyBinding = (OperatorOrdersListItemBodyBinding) getBinding();

        // This listener does not change item.charging. It only broadcasts to the header, using the
        // order's group key as the action.
        bodyBinding.rewardCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Intent intent = new Intent();
                intent.setAction(item.current.get());
                broadcastManager.sendBroadcast(intent);
            }
        });

        // A tap on the row flips the order's charging flag.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.charging.set(!item.charging.get());
            }
        });

        // The absolute value is shown, so "-3.5" is displayed as "￥  3.5". A non-numeric value
        // throws NumberFormatException.
        double timeLeft = Math.abs(Double.parseDouble(item.timeLeft.get()));
        bodyBinding.actualAmount.setText("￥  " + timeLeft);

        double meterValue = Math.abs(Double.parseDouble(item.meterValue.get()));
        // The reward views appear only when the absolute meterValue is above zero.
        bodyBinding.rewardBalanceLayout.setVisibility(meterValue > 0 ? View.VISIBLE : View.GONE);
        bodyBinding.rewardBalanceTips.setVisibility(meterValue > 0 ? View.VISIBLE : View.GONE);
        bodyBinding.rewardBalance.setText("￥  " + meterValue);

        return rootView;
    }

    /**
     * Each order also recomputes its group's state as it is added. By the time the last order of a
     * group is indexed, that group's map is complete, so the value stored last covers the whole
     * group.
     */
    private void indexItems(List<ChargingSessionModel> items2) {
        groupedOrders.clear();
        for (ChargingSessionModel item : items2) {
            Map<String, ChargingSessionModel> orders = groupedOrders.get(item.current.get());
            if (orders == null) {
                orders = new HashMap<>();
                groupedOrders.put(item.current.get(), orders);
            }
            orders.put(item.sessionId.get(), item);
            boolean checked = updateGroupState(item);
            checkedStates.put(item.current.get(), checked);
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Headers read the same positions as rows, so a header shows the group of the order at
        // that position.
        final ChargingSessionModel item = items2.get(position);
        final OperatorOrdersListItemHeadBinding binding;

        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater2, R.layout.operator_orders_list_item_head, parent, false);
        } else {
            binding = DataBindingUtil.bind(convertView);
        }

        binding.setViewModel(item);
        binding.itemSelectCheckBox.setTag(item.current.get());
        binding.itemSelectCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = binding.itemSelectCheckBox.isChecked();
                setGroupChecked(item, checked);
            }
        });
        // Unboxes the stored state, so the group must have been indexed by notifyDataSetChanged
        // first, or a missing key throws.
        binding.itemSelectCheckBox.setChecked(checkedStates.get(item.current.get()));

        // Unregisters the receiver this view held for its previous group before a new one is
        // added.
        BroadcastReceiver oldReceiver = headerReceivers.remove(binding.getRoot());
        if (oldReceiver != null) {
            broadcastManager.unregisterReceiver(oldReceiver);
            receivers.remove(oldReceiver);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(binding.itemSelectCheckBox.getTag() + "");

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(binding.itemSelectCheckBox.getTag())) {
                    boolean checked = updateGroupState(item);
                    binding.itemSelectCheckBox.setChecked(checked);
                }
            }
        };

        broadcastManager.registerReceiver(receiver, intentFilter);
        receivers.add(receiver);
        headerReceivers.put(binding.getRoot(), receiver);

        return binding.getRoot();
    }

    @Override
    public long getHeaderId(int position) {
        // The group key must parse as a long. StickyListHeaders gives adjacent positions with
        // equal ids a single header.
        return Long.parseLong(items2.get(position).current.get());
    }

    /**
     * Sets every order in the group to the header's state, then reports the whole list to the
     * listener. The group must be present in groupedOrders.
     */
    private void setGroupChecked(ChargingSessionModel item, boolean checked) {
        Map<String, ChargingSessionModel> orders = groupedOrders.get(item.current.get());
        for (Map.Entry<String, ChargingSessionModel> entry : orders.entrySet()) {
            entry.getValue().charging.set(checked);
        }

        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged2(items2);
        }
    }

    /**
     * Returns true only when this order is checked and so is every order in its group. For
     * {A:true, B:false} the loop stops at B and returns false. An unchecked order returns false
     * without reading the group.
     */
    private boolean updateGroupState(ChargingSessionModel order) {
        boolean groupChecked = false;
        if (order.charging.get()) {
            Map<String, ChargingSessionModel> orders = groupedOrders.get(order.current.get());
            for (Map.Entry<String, ChargingSessionModel> entry : orders.entrySet()) {
                groupChecked = entry.getValue().charging.get();
                if (!groupChecked) {
                    break;
                }
            }
        }

        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged2(items2);
        }

        checkedStates.put(order.current.get(), groupChecked);
        return groupChecked;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The index is rebuilt on each data change, so edits to the list must be followed by
        // notifyDataSetChanged for the groups and header states to follow.
        indexItems(items2);
    }

    /**
     * Must be called when the host is torn down. The list is not emptied here.
     */
    public void unregisterReceivers() {
        for (BroadcastReceiver receiver : receivers) {
            broadcastManager.unregisterReceiver(receiver);
        }
    }

    public void setOnOrderCheckedChangeListener(OnOrderCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    public interface OnOrderCheckedChangeListener {
        void onCheckedChanged2(List<ChargingSessionModel> orders);
    }
}
