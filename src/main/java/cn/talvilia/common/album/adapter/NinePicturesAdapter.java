/*
 * Adapts a list of picture paths to a grid, where an empty-string entry stands for the "add
 * picture" cell. The placeholder is added at the end while there are fewer than maxCount entries,
 * and it is taken out again when the grid is full. getView draws each cell and re-checks the
 * placeholder on every bind. Click callbacks go to an OnClickEventListener: empty cells report
 * onAddClick and picture cells report onItemClick. The delete icon removes its entry in place and
 * refreshes the grid.
 */
package cn.talvilia.common.album.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.luckypower.databinding.GridViewItemBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.klc.cdz.R;

import java.util.List;

public class NinePicturesAdapter extends ListAdapter<String> {

    private static final String TAG = "NinePicturesAdapter";

    /**
     * Upper bound on entries that counts the placeholder, e.g. 9 allows 8 pictures plus the add
     * cell or 9 pictures alone.
     */
    private int maxCount = 0;
    /**
     * Set only by the delete handler when it re-adds a placeholder to an emptied list; nothing in
     * this class clears it.
     */
    private boolean placeholderAdded = false;
    /**
     * Tracks whether the last entry is currently the empty placeholder; getPictureCount and addAll
     * rely on it.
     */
    private boolean hasPlaceholder = true;//标记是否存在添加按钮

    private OnClickEventListener clickListener;

    public interface OnClickEventListener {
        void onAddClick(int position);

        void onItemClick(int position);
    }

    private RequestOptions glideOptions;

    public NinePicturesAdapter(Context context, int maxCount, List<String> items) {
        super(context, items);
        this.maxCount = maxCount;
        // Pictures are cached on disk by Glide's automatic strategy but bypass the memory cache.
        glideOptions = new RequestOptions();
        glideOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        glideOptions.skipMemoryCache(true);
        addPlaceholder();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewItemBinding itemBinding = null;
        // A recycled convertView is re-bound rather than re-inflated, so every field set below
        // must be set in both branches.
        if (convertView == null) {
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.grid_view_item, parent, false);
        } else {
            itemBinding = DataBindingUtil.bind(convertView);
        }
        final String path = getItems().get(position);
        // An empty path is the add cell: it shows the upload icon and hides the delete icon.
        if (TextUtils.isEmpty(path)) {
            Glide.with(context).setDefaultRequestOptions(glideOptions).load(R.mipmap.upload_image).into(itemBinding.itemImage);
            itemBinding.deleteImage.setVisibility(View.GONE);
        } else {
            itemBinding.deleteImage.setVisibility(View.VISIBLE);
            Glide.with(context).setDefaultRequestOptions(glideOptions).load(path).into(itemBinding.itemImage);
        }
        // Runs on every bind, so the placeholder is dropped once the list reaches maxCount + 1
        // entries and is restored after a deletion frees a slot.
        trimPlaceholder();
        itemBinding.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    if (TextUtils.isEmpty(path)) {
                        clickListener.onAddClick(position);
                    } else if (clickListener != null) {
                        clickListener.onItemClick(position);
                    }
                }
            }
        });
        itemBinding.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured when the view was bound, so it relies on the
                // grid being refreshed after every change.
                getItems().remove(position);
                // Puts back a lone placeholder when deleting empties the adapter, so the add cell
                // can still be reached.
                if(placeholderAdded == false && getCount() < 1){
                    getItems().add("");
                    placeholderAdded = true;
                }
                notifyDataSetChanged();
            }
        });
        return itemBinding.getRoot();
    }

    @Override
    public void addAll(List<String> list) {
        // Takes out the trailing placeholder first so the new paths are not appended after it;
        // addPlaceholder then re-adds it only if there is still room.
        if(hasPlaceholder){
            removePlaceholder();
        }
        super.addAll(list);
        addPlaceholder();
    }

    /**
     * 图片数量达到指定个数时去除添加按钮
     * */
    public void trimPlaceholder() {
        // Index 9 with maxCount 9 means ten entries, nine pictures plus the add cell, so the empty
        // last entry is removed.
        int last = getItems().size() - 1;
        if (last == maxCount &&
                getItems().get(last) != null &&
                TextUtils.isEmpty(getItems().get(last))) {
            getItems().remove(last);
            hasPlaceholder = false;
            notifyDataSetChanged();
        } else if (hasPlaceholder == false) {
            addPlaceholder();
        }
    }

    /**
     * 自动去除添加按钮
     * */
    public void removePlaceholder() {
        // Expects at least one entry; it removes the last entry only if that entry is empty.
        int last = getItems().size() - 1;
        if (getItems().get(last) != null &&
                TextUtils.isEmpty(getItems().get(last))) {
            getItems().remove(last);
            hasPlaceholder = false;
            notifyDataSetChanged();
        }
    }

    public void addPlaceholder() {
        // With maxCount 9 and 8 pictures, size 8 < 9 appends "", giving 9 entries; with 9 pictures
        // nothing is added.
        if (getItems().size()   < maxCount) {
            insert(getItems().size(), "");
            hasPlaceholder = true;
            notifyDataSetChanged();
        }
    }

    public int getPictureCount()
    {
        // Leaves out the add cell, e.g. 3 pictures plus placeholder gives getCount 4 and returns
        // 3.
        return hasPlaceholder ? getCount()-1 : getCount();
    }

    public void setOnClickEventListener(OnClickEventListener listener) {
        clickListener = listener;
    }
}
