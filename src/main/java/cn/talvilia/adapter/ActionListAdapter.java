/*
 * Adapts a list of SettingsModel rows and gives each row two taps, both forwarded to one
 * ActionListener. A tap on the delete icon reports onActionClick, and a tap on the row itself
 * reports onItemSelected. The listener is read when the tap happens, so setting it after rows are
 * built still takes effect, and taps made before any listener is set are dropped.
 */
package cn.talvilia.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.common.model.SettingsModel;
import cn.talvilia.luckypower.databinding.ReceiptTitleListViewItemBinding;

import java.util.List;

public class ActionListAdapter extends BindingListAdapter<SettingsModel> {
    /**
     * Stays null until setOnSelectItemListener is called, and both click handlers check it for
     * null.
     */
    private ActionListener listener;

    public interface ActionListener {
        void onActionClick(SettingsModel item);
        void onItemSelected(SettingsModel item);
    }

    public ActionListAdapter(Activity activity, int resource, int textViewResourceId, List<SettingsModel> settings) {
        super(activity, resource, textViewResourceId, settings);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        // Binds the row view returned by the base adapter, which gives typed access to its
        // deleteIcon.
        ReceiptTitleListViewItemBinding binding = (ReceiptTitleListViewItemBinding) DataBindingUtil.bind(convertView);
        // Final so that both handlers report the item at this position when the row was bound;
        // recycling the row replaces both handlers.
        final SettingsModel setting = getItem(position);

        binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onActionClick(setting);
                }
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemSelected(setting);
                }
            }
        });

        return convertView;
    }

    public void setOnSelectItemListener(ActionListener listener) {
        this.listener = listener;
    }
}
