/*
 * Draws a pill-shaped track over the padded area and, on top of it, a fill whose width is the
 * share of progress in maxProgress, capped at full width; each setter stores its value and calls
 * invalidate so onDraw repaints.
 */
package com.calvonex.app.baokuan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded horizontal bar of home_product_common_item: a light track with the part
 * progress / maxProgress filled in red.
 */
public class ProductProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for both track and fill on every draw, so onDraw allocates nothing.
     */
    private final RectF rect = new RectF();
    private int maxProgress = 100;
    private int progress;

    public ProductProgressBar(Context context) {
        this(context, null);
    }

    public ProductProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#FCD9DC"));
        progressPaint.setColor(Color.parseColor("#F43142"));
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Skips drawing before layout or when padding leaves no room.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Using half the height as the corner radius makes both ends fully round.
        float radius = height / 2f;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // A maxProgress of zero or less, or no progress, draws the track alone and avoids dividing
        // by zero.
        if (maxProgress > 0 && progress > 0) {
            // Example: progress 30 of 120 gives 0.25, a quarter of the width; progress above the
            // maximum is held at 1.
            float ratio = Math.min(1f, progress / (float) maxProgress);
            rect.set(left, top, left + width * ratio, top + height);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
