/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview.OnPhotoTapListener): told when the user
 * taps a PhotoView, with the tap's position as a fraction (0..1) of the displayed picture's width
 * and height. Written from this app's callers (PictPagerAdapter).
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
