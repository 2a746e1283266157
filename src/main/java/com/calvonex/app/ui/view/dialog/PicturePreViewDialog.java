/*
 * Displays one picture full-screen in a dialog, with a looping loading animation while Glide
 * fetches it. The constructor makes the window fill the screen, binds the views and wires the
 * close actions, and setData must then be called to start a load. setImage shows the animation and
 * picks a File model for local paths or the raw string for http/https addresses. One
 * RequestListener hides the animation on success or failure, and on failure it also posts
 * ERROR_CODE to the handler, which shows a toast. Tapping the picture or the cancel button
 * dismisses the dialog.
 */
package com.calvonex.app.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.calvonex.app.R;
import com.calvonex.app.ui.view.CustomToast;
import com.calvonex.app.ui.view.imageSelecter.clipimage.ClipZoomImageView;

import java.io.File;

public class PicturePreViewDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ImageView btn_Cancel;
    private ClipZoomImageView photo_image;
    private ImageView image_loading;
    private AnimationDrawable animaDraw;

    public static final int ERROR_CODE = 400;
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * the dialog. The toast therefore runs there. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == ERROR_CODE) {
                CustomToast.showMakeText(mContext, R.string.loading_picture_err, Toast.LENGTH_SHORT).show();
                image_loading.setVisibility(View.GONE);
                animaDraw.stop();
            }
            return false;
        }
    });

    public PicturePreViewDialog(Context context) {
        // The preview style plus the MATCH_PARENT sizes below make the dialog cover the whole
        // screen.
        super(context, R.style.preview_dialog_style);
        this.mContext = context;
        setContentView(R.layout.dialog_picture_preview);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.dialog_anim_style);
        window.setAttributes(params);
        // Views must be looked up before initListener attaches click handlers to them.
        initView();
        initListener();
    }

    private void initView() {
        btn_Cancel = findViewById(R.id.btn_cancel);
        photo_image = findViewById(R.id.photo_image);
        image_loading = findViewById(R.id.photo_image_loading);
        image_loading.setBackgroundResource(R.drawable.anim_gray_loading);
        // The cast holds only if anim_gray_loading is an animation-list drawable; any other
        // drawable type throws ClassCastException here.
        animaDraw = (AnimationDrawable) image_loading.getBackground();
    }

    private void initListener() {
        btn_Cancel.setOnClickListener(this);
        // ClipZoomImageView 的单击
        photo_image.setOnImageClickListener(new ClipZoomImageView.OnImageClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Call after construction with a non-null path: setImage calls contains on it, so null throws
     * NullPointerException.
     */
    public void setData(String path) {
        setImage(path, photo_image);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    private void setImage(String path, ImageView image) {
        // The animation runs from here until one of the listener callbacks stops it.
        image_loading.setVisibility(View.VISIBLE);
        animaDraw.start();
        RequestOptions requestOptions = new RequestOptions();
        // Glide puts this drawable into the view when the load fails.
        requestOptions.error(R.mipmap.default_error);
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                image_loading.setVisibility(View.GONE);
                animaDraw.stop();
                handler.sendEmptyMessage(ERROR_CODE);
                // Returning false leaves Glide's default failure handling in place, so the error
                // drawable above is still shown.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                image_loading.setVisibility(View.GONE);
                animaDraw.stop();
                // Returning false lets Glide set the loaded drawable on the target view itself.
                return false;
            }
        };
        if (!path.contains("http://") && !path.contains("https://")) {
            Glide.with(mContext).load(new File(path)).apply(requestOptions).listener(requestListener).into(image);
        } else {
            Glide.with(mContext).load(path).apply(requestOptions).listener(requestListener).into(image);
        }

    }
}
