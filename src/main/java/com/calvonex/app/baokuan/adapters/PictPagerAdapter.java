/*
 * Shows a list of image URLs or paths full screen, one swipeable page per entry in datas. Each
 * page first downloads its source to a local file through Glide while a centered spinner runs.
 * When the file arrives, its header is read: GIFs go to the PhotoView, and any other image goes to
 * the SubsamplingScaleImageView at a width-fitting scale from getImageScale. If the download
 * fails, the page falls back to a normal Glide load into the PhotoView with the error drawable.
 * Tapping either view presses back on the hosting Activity.
 */
package com.calvonex.app.baokuan.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.utils.ImageLoaderUtil;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictPagerAdapter extends PagerAdapter {

    private static final int MAX_SCALE = 8;
    private static final int MAX_SIZE = 4096;
    /**
     * setDatas only swaps this reference, so the pager sees a new list only after the PagerAdapter
     * notify calls.
     */
    private List<String> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private RequestManager mRequestManager;
    /**
     * Placeholder and error drawable for PhotoView loads. It is read when a load starts, so
     * setError affects only pages loaded after the change.
     */
    private int error = R.drawable.ic_load_default_img;



    public PictPagerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        mRequestManager = Glide.with(context);
    }

    public List<String> getDatas() {
        return datas;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the item view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // getImageScale casts this container context to Activity, so the pager has to be hosted
        // directly in an Activity context.
        final Context cxt = container.getContext();
        View itemView = inflater.inflate(R.layout.pict_pager_item_view, container,
                false);
        final PhotoView photoView = itemView.findViewById(R.id.photoView);

        final SubsamplingScaleImageView longImg = itemView.findViewById(R.id.sub_imageview);
        // The PhotoView is shown by default and the large-image view stays hidden until the
        // downloaded file's type is known.
        photoView.setVisibility(View.VISIBLE);
        longImg.setVisibility(View.GONE);
        longImg.setMaxScale(10.0f);

        // The spinner is built in code and added to the item root, which the cast below requires
        // to be a FrameLayout. Both the failure and success callbacks hide it.
        final ProgressBar loading = new ProgressBar(context);
        loading.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.shape_loading));
        loading.setMinimumHeight(ConvertUtils.dp2px(45));
        loading.setMinimumWidth(ConvertUtils.dp2px(45));
        FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.gravity = Gravity.CENTER;
        loading.setLayoutParams(loadingParams);

        ((FrameLayout) itemView).addView(loading);

        // Both callbacks return false, so Glide still delivers the result or the failure to
        // simpleTarget after the spinner is hidden.
        RequestListener<File> listener = new RequestListener<File>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                loading.setVisibility(View.GONE);
                longImg.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                // The list is read again at callback time, so this uses whatever entry sits at
                // this position when the download fails.
                Glide.with(context).load(datas.get(position)).apply(ImageLoaderUtil.displayImageOptions(error)).into(photoView);
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                loading.setVisibility(View.GONE);
                return false;
            }
        };

        SimpleTarget<File> simpleTarget = new SimpleTarget<File>() {
            @Override
            public void onStart() {
                super.onStart();
            }





            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                try {
                    String path = resource.getPath();
                    // With inJustDecodeBounds, decodeFile reads only the header, giving the MIME
                    // type without allocating pixels.
                    BitmapFactory.Options ops = new BitmapFactory.Options();
                    ops.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, ops);
                    int width = ops.outWidth;
                    int height = ops.outHeight;
                    String mimeType = ops.outMimeType;
                    if (PictureMimeType.isGif(mimeType)) {
                        photoView.setVisibility(View.VISIBLE);
                        longImg.setVisibility(View.GONE);
                        // GIFs are loaded through Glide into the PhotoView so they animate,
                        // because the subsampling view shows a still image.
                        Glide.with(context).load(resource).apply(ImageLoaderUtil.displayImageOptions(error)).into(photoView);
                        return;
                    }
                    photoView.setVisibility(View.GONE);
                    longImg.setVisibility(View.VISIBLE);
                    longImg.setDoubleTapZoomDuration(100);
                    // The custom minimum scale type lets the ImageViewState below set the starting
                    // zoom, for example 0.5 for a 2160-pixel-wide file on a 1080-pixel screen.
                    longImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                    float scale = getImageScale(cxt, resource.getAbsolutePath());
                    longImg.setImage(ImageSource.uri(resource.getAbsolutePath()),
                            new ImageViewState(scale, new PointF(0, 0), 0));

                } catch (Exception e) {
                }
            }
        };

        // downloadOnly stores the original file and hands back a File instead of a decoded image,
        // so the header check and the subsampling view can both work from the path.
        Glide.with(context).downloadOnly().load(datas.get(position)).listener(listener).into(simpleTarget);
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x,
                                   float y) {
                // A tap on the image closes the viewer, the same as a tap on the large-image view
                // below.
                finish(cxt);
            }

        });

        longImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(cxt);
            }
        });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity, because instantiateItem returns the item view itself as
        // the key.
        return view.equals(object);
    }

    /**
     * Calls onBackPressed instead of finish, so the Activity's own back handling runs. The
     * isFinishing check stops a second tap from pressing back again.
     */
    private void finish(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                activity.onBackPressed();
            }
        }
    }

    /**
     * Returns screenWidth / bitmapWidth, so the image's width fills the screen: a 540-wide image
     * on a 1080-wide screen gives 2.0, and a 2160-wide one gives 0.5. An empty path, an
     * undecodable file or an OutOfMemoryError while decoding returns 2.
     */
    public float getImageScale(Context mContext, String srcPath) {
        if (TextUtils.isEmpty(srcPath)) {
            return 2;
        }
        Bitmap bitmap = null;
        try {
            // The whole bitmap is decoded here, not just its bounds, and it is recycled once the
            // size is read.
            bitmap = BitmapFactory.decodeFile(srcPath);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return 2;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        float screenScale = 1.0f;
        // If no branch matches, the scale stays 1.0. For example, an image narrower than the
        // screen whose height exactly equals the screen height matches none of them.
        if (bitmapWidth > screenWidth && bitmapHeight > screenHeight) {
            // 按宽的比例缩放
            screenScale = screenWidth * 1.0f / bitmapWidth;
        } else if (bitmapWidth < screenWidth && bitmapHeight < screenHeight) {
            // 按宽的比例缩放
            screenScale = screenWidth * 1.0f / bitmapWidth;
        } else if (bitmapWidth <= screenWidth && bitmapHeight > screenHeight) {
            // 按宽的比例缩放
            screenScale = screenWidth * 1.0f / bitmapWidth;
        } else if (bitmapWidth > screenWidth && bitmapHeight <= screenHeight) {
            // 按宽的比例缩放
            screenScale = screenWidth * 1.0f / bitmapWidth;
        }
        bitmap.recycle();
        return screenScale;
    }
}
