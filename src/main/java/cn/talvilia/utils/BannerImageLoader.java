/*
 * Glide-backed image loader for the banner widget. The banner calls displayImage for each page,
 * and the radius chosen at construction decides which transformation every page gets.
 */
package cn.talvilia.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.klc.cdz.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads banner pictures through Glide, centre-cropped, with corners rounded by radiusDp; the placeholder shows
 * while loading and where there is no picture.
 */
public class BannerImageLoader extends ImageLoader {
    /**
     * Corner radius in dp; 0 or less means square corners.
     */
    private final int radiusDp;

    public BannerImageLoader() {
        this(0);
    }

    public BannerImageLoader(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A positive radius goes through SmallRoundedCornerTransform, which centre-crops before
        // rounding, so both branches crop the same way. For example, 8 gives 8dp corners converted
        // to pixels.
        RequestOptions options = radiusDp > 0
                ? new RequestOptions().transform(new GlideHelper.SmallRoundedCornerTransform(context, radiusDp))
                : new RequestOptions().centerCrop();
        options.placeholder(R.mipmap.home_page_list_item_default_station_pic_loading);
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
