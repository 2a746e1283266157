/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView): an ImageView (support
 * AppCompatImageView) that reports taps to its OnPhotoTapListener, with the tap's position as a
 * fraction of the displayed picture (the drawable's bounds mapped through the image matrix, or the
 * whole view when there is no drawable). A click from code (performClick) reports the centre.
 * This app uses no zooming, so the stand-in does not zoom. Usable from XML and code. Written from
 * this app's callers (PictPagerAdapter).
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class PhotoView extends AppCompatImageView {

    private OnPhotoTapListener mPhotoTapListener;
    private float mDownX;
    private float mDownY;
    private float mTapX = -1;
    private float mTapY = -1;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.mPhotoTapListener = listener;
        if (listener != null) {
            setClickable(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                    mTapX = event.getX();
                    mTapY = event.getY();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        float x = mTapX >= 0 ? mTapX : getWidth() / 2f;
        float y = mTapY >= 0 ? mTapY : getHeight() / 2f;
        mTapX = -1;
        mTapY = -1;
        if (mPhotoTapListener != null) {
            RectF rect = getDisplayRect();
            float fx = rect.width() > 0 ? (x - rect.left) / rect.width() : 0.5f;
            float fy = rect.height() > 0 ? (y - rect.top) / rect.height() : 0.5f;
            mPhotoTapListener.onPhotoTap(this, fx, fy);
            return true;
        }
        return handled;
    }

    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        RectF rect;
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getImageMatrix().mapRect(rect);
            rect.offset(getPaddingLeft(), getPaddingTop());
        } else {
            rect = new RectF(0, 0, getWidth(), getHeight());
        }
        return rect;
    }
}
