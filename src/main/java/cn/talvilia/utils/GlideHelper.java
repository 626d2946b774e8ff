/*
 * Wraps Glide calls for plain and circular loads, builds a rounded overlay bitmap from a resource,
 * and defines the BitmapTransformations used for circular and rounded-corner images. Each
 * transformation derives equals, hashCode and updateDiskCacheKey from a fixed ID, plus its radius
 * where it has one. Glide tells transformations apart in its memory and disk caches this way, so
 * changing what one draws without changing its key would let old cached results show.
 */
package cn.talvilia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

/**
 * Image loading through Glide, and the bitmap transformations the lists use.
 */
public class GlideHelper {

    public static void loadImage(Context context, String url, RequestOptions options, ImageView imageView) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Loads the image cropped to a circle on top of the given options.
     */
    public static void loadAvatar(Context context, String url, RequestOptions options, ImageView imageView) {
        Glide.with(context).load(url).apply(options.circleCrop()).into(imageView);
    }

    /**
     * Decodes the drawable resource and stretches it to width x height with corners of radiusDp
     * rounded. Gives null while either size is still 0.
     */
    public static Bitmap createOverlayBitmap(Context context, int resId, int width, int height, int radiusDp) {
        // A view that is not laid out yet reports 0 for width and height. Returning null there
        // avoids asking for an empty bitmap, and callers must handle the null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), resId);
        // The radius is converted from dp to pixels before it is handed on. The source is decoded
        // at its resource size and then brought to width x height by createRoundedBitmap.
        return ImageCornerUtil.getInstance()
                .setCornerType(ImageCornerUtil.CornerType.ALL)
                .setCornerRadius(ScreenUtils.dpToPx(context, radiusDp))
                .createRoundedBitmap(source, width, height);
    }

    public static class CircleCropTransform extends BitmapTransformation {
        /**
         * Fixed cache key: the class has no fields, so every CircleCropTransform is equal to every
         * other and they share cache entries.
         */
        private static final String ID = "cn.talvilia.utils.GlideHelper.CircleCropTransform";

        public CircleCropTransform(Context context) {
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Cuts the largest centred circle that fits the output size; the area outside it stays
            // transparent.
            return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CircleCropTransform;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // CHARSET is the UTF-8 charset from Glide's Key interface, so the key bytes are the
            // same on every device.
            messageDigest.update(ID.getBytes(CHARSET));
        }
    }

    /**
     * Centre-crops, then rounds the corners by radiusDp.
     */
    public static class SmallRoundedCornerTransform extends BitmapTransformation {
        private static final String ID = "cn.talvilia.utils.GlideHelper.SmallRoundedCornerTransform";
        /**
         * Stored in pixels, converted once from dp at construction; 10dp at density 3 gives 30.
         */
        private final int radius;

        public SmallRoundedCornerTransform(Context context, int radiusDp) {
            this.radius = ScreenUtils.dpToPx(context, radiusDp);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Cropping first makes the bitmap exactly the output size, so the rounded corners fall
            // on the visible edges instead of being scaled with the image.
            Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            return TransformationUtils.roundedCorners(pool, cropped, radius);
        }

        @Override
        public boolean equals(Object o) {
            // The radius is part of equality, the hash and the disk key, so two radii never share
            // a cached result. With 30 px, the disk key text is the ID followed by "30".
            return o instanceof SmallRoundedCornerTransform && ((SmallRoundedCornerTransform) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + radius;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update((ID + radius).getBytes(CHARSET));
        }
    }

    /**
     * SmallRoundedCornerTransform with a 10dp radius.
     */
    public static class RoundedCornerTransform extends SmallRoundedCornerTransform {

        public RoundedCornerTransform(Context context) {
            // Inherits the parent's ID and its instanceof equality, so a RoundedCornerTransform
            // equals a SmallRoundedCornerTransform with the same pixel radius and the two share
            // cache entries.
            super(context, 10);
        }
    }
}
