/*
 * Stand-in for youth Banner 1.4.x (com.youth.banner.loader.ImageLoader): an image loader whose
 * page views are plain ImageViews; subclasses (the app's GlideImageLoader) implement
 * displayImage(Context, Object path, ImageView). Written from this app's callers.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
