/*
 * Binds each HomePageStationModel into a station card with a read-only star rating, navigation and
 * comment links, label tags, a struck-through price, the current price and a station picture
 * loaded by Glide. The card's label and border come from the model's flags. favoriteFlag shows one
 * label and the service text. openFlag shows another label and may add the service text and the
 * first parking type. With neither flag set, the label is hidden. getView calls the helpers
 * bindTags and bindNavigation, and every tap goes through ARouterManager or MapNavigator using the
 * Activity held in activity8.
 */
package cn.talvilia.common.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.common.model.HomePageStationModel;
import cn.talvilia.coremodel.http.entities.HomePageStationListItemData;
import cn.talvilia.luckypower.databinding.HomePageChargeStationListItemBinding;
import cn.talvilia.utils.MapNavigator;
import cn.talvilia.view.CustomView;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.klc.cdz.R;

import java.util.List;

public class HomePageStationListAdapter extends BindingListAdapter<HomePageStationModel> {
    /**
     * Supplies resources, the Glide request manager and the navigation context for every row.
     */
    private Activity activity8;

    public HomePageStationListAdapter(Activity activity, int resource, int textViewResourceId, List<HomePageStationModel> items) {
        super(activity, resource, textViewResourceId, items);
        activity8 = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass builds or recycles the row, and bind then wraps it, so the resource
        // layout given to the constructor must be the station list item.
        final HomePageChargeStationListItemBinding binding = DataBindingUtil.bind(super.getView(position, convertView, parent));
        final HomePageStationModel item = getItem(position);
        // The rating is display-only with whole-star steps. Its value comes from parsing
        // item.price as a float, so a non-numeric or null price throws.
        binding.customView.setClickable(false);
        binding.customView.setStarEmptyDrawable(activity8.getResources().getDrawable(R.mipmap.review_star_ineffective));
        binding.customView.setStarFillDrawable(activity8.getResources().getDrawable(R.mipmap.review_star_effective));
        binding.customView.setStepSize(CustomView.StepSize.Full);
        binding.customView.setStar(Float.valueOf(item.price.get()));
        bindNavigation(binding, item.stationTitle.get(), new LatLng(item.latitude.get(), item.longitude.get()));

        // Both views are hidden first so a recycled card never keeps them from an earlier station.
        // The branches below show them again only when there is content.
        binding.briefCommentText.setVisibility(View.GONE);
        binding.supportCouponLayout.setVisibility(View.GONE);
        // favoriteFlag is checked before openFlag, so a model with both set gets the favorite
        // label and border.
        if (item.favoriteFlag.get()){
            binding.listItemLabelIcon.setImageResource(R.drawable.home_page_station_list_label_recent);
            binding.rootLayout.setBackgroundResource(R.drawable.border_radius_15dp_layer_06a7ff);
            binding.listItemLabelIcon.setVisibility(View.VISIBLE);

            bindTags(binding, item);
        }else if(item.openFlag.get()){
            binding.listItemLabelIcon.setImageResource(R.drawable.home_page_station_list_label_recommend);
            binding.rootLayout.setBackgroundResource(R.drawable.border_radius_15dp_layer_ffb312);
            binding.listItemLabelIcon.setVisibility(View.VISIBLE);

            // When services exist, both description layouts get full width with margins of 14
            // pixels on the left and 18 on the top and bottom.
            if (null != item.services.get()){

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(14, 18, 0, 18);

                bindTags(binding, item);
                binding.chargerTypeLayout.setLayoutParams(layoutParams);
                binding.parkingDescriptionLayout.setLayoutParams(layoutParams);
            }

            // Only the first parking type is shown, so a non-null but empty list fails at get(0).
            if (null != item.parkingTypes.get()){
                binding.couponText.setText(item.parkingTypes.get().get(0));
                binding.supportCouponLayout.setVisibility(View.VISIBLE);
            }
        }else{
            binding.briefCommentText.setVisibility(View.GONE);
            binding.supportCouponLayout.setVisibility(View.GONE);
            binding.listItemLabelIcon.setVisibility(View.GONE);
            binding.rootLayout.setBackgroundResource(R.drawable.border_radius_15dp_layer_ef);
        }

        // The comment text and the comment icon open the same comment list, keyed by this
        // station's id.
        binding.commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("chargeStationSerialNumber", item.stationId.get());
                ARouterManager.navigateWithBundle(activity8, "ChargeStationDetailActivity", "/common/commentListActivityWithReply", bundle);
            }
        });

        binding.commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("chargeStationSerialNumber", item.stationId.get());
                ARouterManager.navigateWithBundle(activity8, "ChargeStationDetailActivity", "/common/commentListActivityWithReply", bundle);
            }
        });

        // The struck-through price shows distance with a yuan sign. It is hidden only when notice
        // is exactly "0.0", so "0" or "0.00" still shows it.
        binding.originPriceText.setText("¥" + item.distance.get());
        binding.originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        if ("0.0".equals(item.notice.get())){
            binding.originPriceText.setVisibility(View.GONE);
        }else{
            binding.originPriceText.setVisibility(View.VISIBLE);
        }

        // Both caches are skipped, and the placeholder stays until the picture loads.
        // setDefaultRequestOptions sets these as the defaults of the activity's Glide request
        // manager, not only for this load.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);
        Glide.with(activity8).setDefaultRequestOptions(options.placeholder(R.mipmap.home_page_list_item_default_station_pic_loading)).load(item.stationCode.get()).into(binding.defaultStationIcon);

        // One params object is shared by the station label and every tag label: full width, height
        // from text_view_height, and 10-pixel side margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = activity8.getResources().getDimensionPixelSize(R.dimen.text_view_height);
        layoutParams.setMargins(10,0,10,0);

        // Cleared first because a recycled card would otherwise pile up labels from earlier
        // stations.
        binding.labelGroupLayout.removeAllViews();
        TextView textView = new TextView(activity8);
        textView.setText(item.stationImage.get());
        textView.setPadding(10,5,10,0);
        textView.setBackground(activity8.getResources().getDrawable(R.drawable.home_page_label_bg));
        textView.setLayoutParams(layoutParams);

        binding.labelGroupLayout.addView(textView);
        textView.setTextColor(activity8.getResources().getColor(R.color.color_FF3375DC));

        // tags must not be null. Each tag becomes a TextView styled like the first label.
        if (item.tags.get().size() > 0){
            for (HomePageStationListItemData.ResultsBean.AppTagsBean appTagsBean : item.tags.get()){
                TextView label = new TextView(activity8);
                label.setText(appTagsBean.getName());
                label.setPadding(10,5,10,0);
                label.setBackground(activity8.getResources().getDrawable(R.drawable.home_page_label_bg));
                label.setLayoutParams(layoutParams);
                label.setTextColor(activity8.getResources().getColor(R.color.color_FF3375DC));
                binding.labelGroupLayout.addView(label);
            }
        }

        // Hidden when distance is "0.0". Otherwise notice is shown unless notice is "0.0", in
        // which case distance is shown. For example, distance "12.5" with notice "9.9" shows 9.9
        // beside a struck-through 12.5. With notice "0.0" it shows 12.5, and the struck-through
        // text is hidden.
        if ("0.0".equals(item.distance.get())){
            binding.currentPriceLayout.setVisibility(View.GONE);
        }else{
            if("0.0".equals(item.notice.get())){
                binding.currentPriceText.setText(item.distance.get());
            }else{
                binding.currentPriceText.setText(item.notice.get());
            }

            binding.currentPriceLayout.setVisibility(View.VISIBLE);
        }

        // A tap elsewhere on the card opens the station detail route, with the station id sent as
        // serialNumber.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("serialNumber", item.stationId.get());
                ARouterManager.navigateWithBundle(activity8, "ChargingProgressActivity", "/charger/newChargerStationDetailActivity", bundle);
            }
        });

        return binding.getRoot();
    }

    /**
     * Joins services with a newline after each one, then drops the final newline. For ["A","B"]
     * the buffer is "A\nB\n" and the text shown is "A\nB". With no services the length is 0, and a
     * single empty service gives 1, so both hide the view.
     */
    private void bindTags(HomePageChargeStationListItemBinding binding, HomePageStationModel item){

        StringBuffer tags = new StringBuffer();
        List<String> services = item.services.get();

        if (null != services){

            for (String tag : services){
                tags.append(tag).append("\n");
            }

            if (tags.length() >= 2){
                binding.briefCommentText.setText(tags.toString().substring(0, tags.length() - 1));
                binding.briefCommentText.setVisibility(View.VISIBLE);
                return;
            }
        }

        binding.briefCommentText.setVisibility(View.GONE);
    }

    /**
     * The title and coordinates are captured when the listener is set. Binding a recycled card
     * again replaces the listener, so the dialog always uses the station bound last.
     */
    private void bindNavigation(final HomePageChargeStationListItemBinding binding, final String title, final LatLng latlng){

        binding.navigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapNavigator.showNavigationDialog(latlng, title, activity8);
            }
        });
    }
}
