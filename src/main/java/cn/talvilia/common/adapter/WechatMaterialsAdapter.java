/*
 * Lists WechatMaterialItem entries in one of two layouts chosen by type. Type 1 uses the home-page
 * item binding with default image options, and type 2 uses the fragment item binding with rounded
 * corners. Every row opens the web activity route with a title from resources and the item's url.
 */
package cn.talvilia.common.adapter;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.luckypower.databinding.FragmentWechatMaterialsItemBinding;
import cn.talvilia.luckypower.databinding.HomePageWechatMaterialsItemBinding;
import cn.talvilia.personal.model.WechatMaterialItem;
import cn.talvilia.utils.GlideHelper;

import com.bumptech.glide.request.RequestOptions;
import com.klc.cdz.R;

import java.util.List;

public class WechatMaterialsAdapter extends BindingListAdapter<WechatMaterialItem> {

    /**
     * Overwritten on every getView, so it only holds the icon of the row bound last.
     */
    private ImageView imageView;

    private ViewDataBinding binding2;

    /**
     * Must match the layout given as resource: 1 or 2. Any other value loads no image, but the row
     * still gets its click handler.
     */
    private int type = 0;

    private RequestOptions imageOptions;

    public WechatMaterialsAdapter(Activity activity, int resource, int textViewResourceId, List<WechatMaterialItem> items, int type) {
        super(activity, resource, textViewResourceId, items);
        this.type = type;

        imageOptions = new RequestOptions();
        imageOptions.transform(new GlideHelper.RoundedCornerTransform(activity));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        super.getView(position, convertView, parent);

        // Read right after super.getView, so it is the binding of the row just built or recycled.
        binding2 = getBinding();
        final WechatMaterialItem item = getItem(position);

        if (type == 1) {

            // The cast needs the resource layout to be the home-page item when type is 1, or it
            // throws ClassCastException.
            imageView = ((HomePageWechatMaterialsItemBinding)binding2).wechatMaterialsIcon;
            GlideHelper.loadImage(activity, item.imageUrl.get(), new RequestOptions(),imageView);

        }else if (type == 2){

            // Same rule for type 2, which needs the fragment item layout.
            imageView = ((FragmentWechatMaterialsItemBinding)binding2).itemIcon;
            GlideHelper.loadImage(activity, item.imageUrl.get(), imageOptions,imageView);
        }

        View itemView = binding2.getRoot();

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is read from resources when the tap happens, and the url comes from
                // the item captured when the row was bound.
                Bundle bundle = new Bundle();
                bundle.putString("title",activity.getResources().getString(R.string.wechat_materials_detail_title_hint));
                bundle.putString("url",item.url.get());
                ARouterManager.navigateWithBundle(activity,"WechatMaterialsAdapter","/common/webAppActivity",bundle);
            }
        });

        return itemView;
    }
}
