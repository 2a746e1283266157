/*
 * Stand-in for AndroidUtilCode (com.blankj.utilcode.util.SpanUtils): builds a
 * SpannableStringBuilder segment by segment. append(text) starts a segment; the style calls after
 * it (setForegroundColor, setFontSize, setBold, setVerticalAlign, setSpans, setClickSpan) apply to
 * that segment only. appendSpace(size) adds a blank of size pixels. create() returns the text.
 * Written from this app's callers.
 */
package com.blankj.utilcode.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;

public final class SpanUtils {

    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_TOP = 3;

    private static final int COLOR_DEFAULT = 0xFEFFFFFF;

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mStart = 0;

    private int foregroundColor;
    private int fontSize;
    private boolean fontSizeIsDp;
    private boolean isBold;
    private int verticalAlign;
    private Object[] spans;
    private ClickableSpan clickSpan;

    public SpanUtils() {
        resetStyle();
    }

    private void resetStyle() {
        foregroundColor = COLOR_DEFAULT;
        fontSize = -1;
        fontSizeIsDp = false;
        isBold = false;
        verticalAlign = -1;
        spans = null;
        clickSpan = null;
    }

    public SpanUtils append(CharSequence text) {
        applyStyle();
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    /** A blank of the given width in pixels. */
    public SpanUtils appendSpace(int size) {
        applyStyle();
        mStart = mBuilder.length();
        mBuilder.append(" ");
        mBuilder.setSpan(new SpaceSpan(size), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        this.foregroundColor = color;
        return this;
    }

    /** size in dp when isSp is true (text scale follows density), else in pixels. */
    public SpanUtils setFontSize(int size, boolean isSp) {
        this.fontSize = size;
        this.fontSizeIsDp = isSp;
        return this;
    }

    public SpanUtils setBold() {
        this.isBold = true;
        return this;
    }

    /** One of ALIGN_BOTTOM, ALIGN_BASELINE, ALIGN_CENTER, ALIGN_TOP within the line. */
    public SpanUtils setVerticalAlign(int align) {
        this.verticalAlign = align;
        return this;
    }

    public SpanUtils setSpans(Object... spans) {
        this.spans = spans;
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
        return this;
    }

    public SpannableStringBuilder create() {
        applyStyle();
        return mBuilder;
    }

    private void applyStyle() {
        int start = mStart;
        int end = mBuilder.length();
        if (start < end) {
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (foregroundColor != COLOR_DEFAULT) {
                mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (fontSize != -1) {
                mBuilder.setSpan(new AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, flag);
            }
            if (isBold) {
                mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (clickSpan != null) {
                mBuilder.setSpan(clickSpan, start, end, flag);
            }
            if (verticalAlign != -1) {
                mBuilder.setSpan(new VerticalAlignSpan(verticalAlign), start, end, flag);
            }
            if (spans != null) {
                for (Object span : spans) {
                    if (span != null) {
                        mBuilder.setSpan(span, start, end, flag);
                    }
                }
            }
        }
        mStart = end;
        resetStyle();
    }

    /** Draws nothing over a fixed width. */
    private static final class SpaceSpan extends ReplacementSpan {
        private final int width;

        SpaceSpan(int width) {
            this.width = width;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return width;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            // a blank: nothing to draw
        }
    }

    /** Draws the segment's text at the top, centre, baseline or bottom of the line. */
    private static final class VerticalAlignSpan extends ReplacementSpan {
        private final int align;

        VerticalAlignSpan(int align) {
            this.align = align;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int) paint.measureText(text.subSequence(start, end).toString());
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            float baseline;
            switch (align) {
                case ALIGN_TOP:
                    baseline = top - fm.ascent;
                    break;
                case ALIGN_CENTER:
                    baseline = (top + bottom) / 2f - (fm.descent + fm.ascent) / 2f;
                    break;
                case ALIGN_BOTTOM:
                    baseline = bottom - fm.descent;
                    break;
                default:
                    baseline = y;
                    break;
            }
            canvas.drawText(text.subSequence(start, end).toString(), x, baseline, paint);
        }
    }
}
