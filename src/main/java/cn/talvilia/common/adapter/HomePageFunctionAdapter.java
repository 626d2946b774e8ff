/*
 * Fills a list or grid of home-page function entries, one view per ResultsBean, showing its icon
 * through GlideHelper and its name. A tap maps the entry's app action to a route with
 * StatusMappers. An empty route shows a toast; any other route gets a bundle holding a web URL
 * built from the stored access token, and ARouterManager.navigateWithLogin is asked to open it.
 * The shared request options keep icons out of the memory cache and let Glide pick the disk
 * strategy.
 */
package cn.talvilia.common.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.album.adapter.ListAdapter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.entities.HomePageAppFunctionData;
import cn.talvilia.luckypower.databinding.HomePageFunctionItemBinding;
import cn.talvilia.utils.GlideHelper;
import cn.talvilia.utils.StatusMappers;
import cn.talvilia.utils.ToastUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.klc.cdz.R;

import java.util.List;

public class HomePageFunctionAdapter extends ListAdapter<HomePageAppFunctionData.ResultsBean> {
    protected static final String TAG = "NinePicturesBaseAdapter";
    /**
     * Rebound on every getView call, so it only ever holds the binding of the row most recently
     * built.
     */
    private HomePageFunctionItemBinding binding;
    protected RequestOptions requestOptions;
    protected OnFunctionClickListener listener;

    public HomePageFunctionAdapter(Context context, List<HomePageAppFunctionData.ResultsBean> items) {
        super(context, items);
        requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        requestOptions.skipMemoryCache(true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HomePageAppFunctionData.ResultsBean item = getItem(position);
        // A null convertView means there is no recycled row, so the layout is inflated. Otherwise
        // the recycled view is bound again, which needs it to be a home_page_function_item root.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_page_function_item, parent, false);
        } else {
            binding = DataBindingUtil.bind(convertView);
        }

        GlideHelper.loadImage(context, item.getIcon(), requestOptions, binding.functionIcon);
        binding.functionName.setText(item.getName());

        View rootView = binding.getRoot();

        // A new listener replaces any earlier one on a recycled view, so each tap acts on the item
        // bound last.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String route = StatusMappers.routePathFor(item.getAppAction());

                // The literal comes first, so a null route is not treated as empty and goes on to
                // the navigation branch.
                if ("".equals(route)){
                    ToastUtil.show("暂未开放，敬请期待");
                }else{
                    Bundle bundle = new Bundle();
                    // The token is read when the tap happens, not when the row is bound, so the
                    // URL carries whatever token is stored at that moment.
                    String url = "https://shop-webapp.example/products/list?user_token=" + AppPreferences.getInstance().getAccessToken() + "&client=android";
                    bundle.putString("url", url);

                    ARouterManager.navigateWithLogin(context, context.getClass().getSimpleName(), route, bundle);
                }
            }
        });

        return rootView;
    }

    @Override
    public int getCount() {
        // The count comes straight from the inherited item list, so that list must not be null.
        return getItems().size();
    }

    public interface OnFunctionClickListener{
        void onItemClick(int position);
    }
}
