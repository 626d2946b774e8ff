/*
 * Shows image URLs in a grid capped at maxCount cells, loading each image through Glide and
 * reporting taps by position to an optional listener. When there are more URLs than cells, the
 * last cell carries a label with the total count.
 */
package cn.talvilia.common.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.album.adapter.ListAdapter;
import cn.talvilia.luckypower.databinding.GridViewItemBinding;
import cn.talvilia.utils.GlideHelper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.klc.cdz.R;

import java.util.List;

public class NinePicturesAdapter extends ListAdapter<String> {
    protected static final String TAG = "NinePicturesBaseAdapter";
    private int maxCount = 0;
    protected OnPictureClickListener clickListener;
    /**
     * Set up once per adapter: Glide picks the disk cache strategy automatically and skips the
     * memory cache.
     */
    protected RequestOptions requestOptions = new RequestOptions();

    public NinePicturesAdapter(Context context, int maxCount, List<String> urlList) {
        super(context, urlList);
        this.maxCount = maxCount;
        requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        requestOptions.skipMemoryCache(true);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewItemBinding binding;
        // A recycled view is rebound instead of inflated again, so only the image, the listener
        // and the label are reset below.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.grid_view_item, parent, false);
        } else {
            binding = DataBindingUtil.bind(convertView);
        }
        String imageUrl = getItems().get(position);
        GlideHelper.loadImage(context, imageUrl, requestOptions, binding.itemImage);

        binding.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The listener is optional, so a tap does nothing until
                    // setOnClickEventListener has been called.
                    clickListener.onItemClick(position);
                }
            }
        });
        // With maxCount 3 and five URLs, getCount returns 3 and position 2 shows "5张"; with three
        // URLs no label appears.
        if (getItems().size() > maxCount && position == maxCount - 1) {
            binding.phoneCountText.setText(getItems().size() + "张");
            binding.phoneCountText.setVisibility(View.VISIBLE);
        } else {
            binding.phoneCountText.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public int getCount() {
        // Caps the cell count, so getView is asked only for positions below maxCount.
        return getItems().size() > maxCount ? maxCount : getItems().size();
    }

    @Override
    public void addAll(List<String> items) {
        super.addAll(items);
    }

    public void setOnClickEventListener(OnPictureClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnPictureClickListener {
        void onItemClick(int position);
    }
}
