package com.calvonex.app.baokuan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner pages loaded by Glide; path is the picture URL.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoaderUtil.getImageLoader(context).load(path).apply(ImageLoaderUtil.displayImageOptions()).into(imageView);
    }
}
