/*
 * Wraps Glide so images show the app's default drawable while loading and when loading fails;
 * loadRoundImg adds a rounded-corner transform whose radius is converted from dp to pixels.
 */
package com.calvonex.app.baokuan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calvonex.app.baokuan.R;

/**
 * Glide image loading with the app's placeholder.
 */
public class ImageLoaderUtil {

    public static RequestManager getImageLoader(Context context) {
        return Glide.with(context);
    }

    public static RequestOptions displayImageOptions() {
        return displayImageOptions(R.drawable.ic_load_default_img);
    }

    /**
     * The one resource id serves as both placeholder and error image.
     */
    public static RequestOptions displayImageOptions(int errorResId) {
        return new RequestOptions().placeholder(errorResId).error(errorResId);
    }

    /**
     * Loads url into imageView with corners rounded by radius dp.
     */
    public static void loadRoundImg(ImageView imageView, String url, int radius) {
        // Rounds to the nearest pixel: radius 8 at density 2.75 gives 22 + 0.5, truncated to 22.
        int px = (int) (radius * imageView.getResources().getDisplayMetrics().density + 0.5f);
        Glide.with(imageView.getContext()).load(url)
                .apply(displayImageOptions().transform(new RoundedCorners(px)))
                .into(imageView);
    }
}
