/*
 * Binds share options and passes a tapped row's model to a listener set from outside. No listener
 * means row clicks do nothing.
 */
package cn.talvilia.charger.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.charger.viewModel.ShareItemViewModel;
import cn.talvilia.common.BindingListAdapter;

import java.util.List;

public class ShareItemAdapter extends BindingListAdapter<ShareItemViewModel> {
    private ShareItemClickListener shareItemClickListener;

    public ShareItemAdapter(Activity activity, int resourceId, int dropDownResourceId, List items) {
        super(activity, resourceId, dropDownResourceId, items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // A new listener is set on each getView call, so a recycled view reports the item at its
        // current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after the rows are drawn still
                // receives clicks.
                if (shareItemClickListener != null) {
                    shareItemClickListener.onShareItemClick(getItem(position));
                }
            }
        });
        return view;
    }

    /**
     * Replaces any earlier listener; passing null turns the row clicks off.
     */
    public void setShareItemOnClickListener(ShareItemClickListener onClickListener) {
        this.shareItemClickListener = onClickListener;
    }


    /**
     * Receives the model of the share row that was tapped.
     */
    public interface ShareItemClickListener {
        void onShareItemClick(ShareItemViewModel model);
    }
}
