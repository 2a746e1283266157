/*
 * Image view that passes every touch to a pinch detector and to a tap detector. A pinch scales the
 * whole view, held between 1 and 4 times. A confirmed single tap calls the registered listener.
 */
package com.calvonex.app.ui.view.imageSelecter.clipimage;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * 可缩放的图片：双指缩放（1 到 4 倍），单击回调 OnImageClickListener
 */
public class ClipZoomImageView extends AppCompatImageView {

    public interface OnImageClickListener {
        void onClick(View view);
    }

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private OnImageClickListener onImageClickListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Current scale factor, always between MIN_SCALE and MAX_SCALE; starts at 1.
     */
    private float scale = 1f;

    public ClipZoomImageView(Context context) {
        this(context, null);
    }

    public ClipZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Accepting the down event lets the detector follow the rest of the gesture, which
                // tap confirmation needs.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Called only once the double-tap timeout has passed with no second tap, so taps
                // are reported after a short delay.
                if (onImageClickListener != null) {
                    onImageClickListener.onClick(ClipZoomImageView.this);
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Factors multiply across events, e.g. 2.5 and then 2 gives 5, which is held at 4.
                // Shrinking stops at 1.
                scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                // The scale is applied to the view itself, not to the image matrix.
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        onImageClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the event, so both detectors see whole gestures even when no listener is
        // set.
        return true;
    }
}
