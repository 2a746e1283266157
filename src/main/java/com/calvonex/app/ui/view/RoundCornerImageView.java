/*
 * Draws an image view clipped to a rectangle with curved corners, here 10 pixels at both top
 * corners and square at the bottom. The constructors set the radii, and onLayout records the
 * view's size. onDraw uses that size to build a clip path before the image itself is drawn.
 */
package com.calvonex.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RoundCornerImageView extends AppCompatImageView {
    private int rightTopRadius, leftTopRadius, leftBottomRadius, rightBottomRadius, defaultRadius = 0;
    private float width, height;

    /**
     * This constructor delegates through the others, so init runs three times; repeat runs change
     * nothing because radii already set to 10 no longer equal defaultRadius.
     */
    public RoundCornerImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Before API 18, clipPath is not supported on hardware-accelerated canvases, so drawing
        // falls back to software there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        if (defaultRadius == leftTopRadius) {
            leftTopRadius = 10;
        }
        if (defaultRadius == rightTopRadius) {
            rightTopRadius = 10;
        }
        if (defaultRadius == rightBottomRadius) {
            rightBottomRadius = 0;
        }
        if (defaultRadius == leftBottomRadius) {
            leftBottomRadius = 0;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int maxLeft = Math.max(leftTopRadius, leftBottomRadius);
        int maxRight = Math.max(rightTopRadius, rightBottomRadius);
        int minWidth = maxLeft + maxRight;
        int maxTop = Math.max(leftTopRadius, rightTopRadius);
        int maxBottom = Math.max(leftBottomRadius, rightBottomRadius);
        int minHeight = maxTop + maxBottom;
        // The clip applies only when the view is large enough for its radii; with these defaults
        // the width must be at least 20 and the height more than 10, and otherwise the image is
        // drawn unclipped.
        if (width >= minWidth && height > minHeight) {
            Path path = new Path();
            // Each quadTo uses the corner point as its control point, so every corner is a
            // quadratic curve spanning its radius along both edges.
            path.moveTo(leftTopRadius, 0);
            path.lineTo(width - rightTopRadius, 0);
            path.quadTo(width, 0, width, rightTopRadius);
            path.lineTo(width, height - rightBottomRadius);
            path.quadTo(width, height, width - rightBottomRadius, height);
            path.lineTo(leftBottomRadius, height);
            path.quadTo(0, height, 0, height - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
