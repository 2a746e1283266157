/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector), written from this app's
 * callers (OrderFeedbackActivity).
 * Design of the stand-in gallery: openGallery(...)...forResult(code) starts PictureSelectorActivity
 * (declared in the app's manifest) with startActivityForResult(code). That activity shows no
 * gallery: it takes the pictures listed in the system property "stub.gallery" (comma-separated
 * file paths; none by default) as the user's pick, adds them to the preselected ones
 * (selectionMedia) up to maxSelectNum, compresses the large ones when compress(true) was asked,
 * and finishes with RESULT_OK and the list (RESULT_CANCELED when stub.gallery names no picture).
 * The caller's onActivityResult reads it with obtainMultipleResult. Under Robolectric the test
 * starts the recorded Intent itself and hands its result back (ShadowActivity.receiveResult).
 * openExternalPreview shows the pictures in a full-screen dialog, starting at the given one; a tap
 * closes it.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Activity mActivity;
    private int mThemeStyle;

    private PictureSelector(Activity activity) {
        this.mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** mimeType: PictureMimeType.ofImage() */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    /** Theme of the preview screen; the stand-in preview is a plain black full-screen dialog. */
    public PictureSelector themeStyle(int themeStyleId) {
        this.mThemeStyle = themeStyleId;
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final List<View> pages = new ArrayList<>();
        int width = mActivity.getResources().getDisplayMetrics().widthPixels;
        for (LocalMedia media : medias) {
            ImageView image = new ImageView(mActivity);
            image.setBackgroundColor(Color.BLACK);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Bitmap bitmap = decodeSampled(media.getPath(), width);
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            pages.add(image);
        }
        ViewPager pager = new ViewPager(mActivity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                container.addView(pages.get(index));
                return pages.get(index);
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        if (position >= 0 && position < pages.size()) {
            pager.setCurrentItem(position);
        }
        dialog.setContentView(pager);
        dialog.show();
    }

    /** Decodes a picture no wider than about maxWidth pixels; null when it cannot be read. */
    static Bitmap decodeSampled(String path, int maxWidth) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxWidth > 0 && bounds.outWidth / (options.inSampleSize * 2) >= maxWidth) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /** The pictures the gallery returned; an empty list when the Intent holds none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Serializable result = data.getSerializableExtra(EXTRA_RESULT_SELECTION);
            if (result instanceof List) {
                return (List<LocalMedia>) result;
            }
        }
        return new ArrayList<>();
    }
}
