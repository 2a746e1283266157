/*
 * Draws a short label as a filled rounded rectangle with centred text, in place of the characters
 * it spans in a line of text. The constructor sets pixel sizes from dp and sp defaults and
 * measures the box width once from the text. The fluent setters then adjust padding, margin,
 * radius, text size and colour resource IDs. getSize reserves the box, padding and right margin,
 * and draw paints the box centred on the surrounding font with the text centred inside it.
 */
package com.calvonex.app.baokuan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.calvonex.app.baokuan.R;

public class IconTextSpan extends ReplacementSpan {
    private Context mContext;
    private String mText;
    private Paint mBgPaint;
    private Paint mTextPaint;

    // 文字底色的高度
    private float mBgHeight;
    // 文字底色的宽度 (宽度会根据文字的多少自行计算)
    private float mBgWidth;
    // 每一个ReplacementSpan，可以单独指定右边距离，而无View那样统一
    private float mRightMargin;
    // padding数值
    private float mPaddingWidth;

    // 文字圆角大小
    private float mRadius;
    // 文字字体大小
    private float mTextSize;
    // 文字字体颜色
    private int mTextColorResId;
    // 文字底色颜色
    private int mBgColorResId;

    public IconTextSpan(Context context, String text) {
        initDefaultValue(context, text);
        // On empty or null text the constructor returns with the default values set but no width
        // measured and no paints made.
        if (TextUtils.isEmpty(text))
            return;
        // The width is measured only here, with the default 10sp size, so a later setTextSize
        // changes the drawn text but not the reserved width.
        mBgWidth = caculateBgWidth(text);
        initPaint();
    }

    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);
        mTextPaint = new TextPaint();
        mTextPaint.setColor(mContext.getResources().getColor(mTextColorResId));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        mTextPaint.setTypeface(font);
    }

    /**
     * 初始化对象内部变量默认值
     */
    private void initDefaultValue(Context context, String text) {
        // The dimension fields below are turned into pixels once, using this context's display
        // metrics; colour fields hold resource IDs that draw looks up.
        this.mContext = context.getApplicationContext();
        this.mBgColorResId = R.color.color_red_F43142;
        this.mText = text;
        this.mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17,
                mContext.getResources().getDisplayMetrics());

        this.mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                mContext.getResources().getDisplayMetrics());
        this.mPaddingWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                mContext.getResources().getDisplayMetrics());
        this.mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                mContext.getResources().getDisplayMetrics());
        this.mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                mContext.getResources().getDisplayMetrics());
        this.mTextColorResId = R.color.color_white_FFFFFF;
    }

    /**
     * 计算文字背景的宽度
     *
     * @param text 文字内容
     * @return 文字背景的宽度
     */
    private float caculateBgWidth(String text) {
        // A single character gets a box as wide as it is tall (17dp square). Longer text gets its
        // measured bounds plus 4dp each side: at density 2, text 40px wide gives 40 + 2 × 8 =
        // 56px.
        if (text.length() > 1) {
            Rect bounds = new Rect();
            Paint pFont = new Paint();
            pFont.setTextSize(mTextSize);
            pFont.getTextBounds(text, 0, text.length(), bounds);

            float paddingBg = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    mContext.getResources().getDisplayMetrics());
            float width = bounds.width() + paddingBg * 2; // 左右padding各4dp
            return width;
        } else {
            return mBgHeight;
        }
    }

    /**
     * text左右两侧的padding值(默认3dp)
     *
     * @return
     */
    public IconTextSpan setPaddingWidth(int padding) {
        // Each dp or sp setter converts its argument to pixels when it is called, using the
        // current display metrics.
        mPaddingWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding,
                mContext.getResources().getDisplayMetrics());
        return this;
    }

    /**
     * 设置文字字体大小: 默认10sp
     *
     * @param size 字号. sp
     * @return
     */
    public IconTextSpan setTextSize(int size) {
        this.mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                mContext.getResources().getDisplayMetrics());
        return this;
    }

    /**
     * 设置右侧距离的无内容距离
     *
     * @param dp Dp单位
     * @return
     */
    public IconTextSpan setRightMarginDpValue(int dp) {
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
        return this;
    }


    /**
     * 设置文字颜色
     *
     * @param textColorResId
     * @return
     */
    public IconTextSpan setTextColorResId(int textColorResId) {
        mTextColorResId = textColorResId;
        return this;
    }

    /**
     * 设置文字背景的圆角大小: 默认 2dp
     *
     * @param conner Dp单位
     * @return
     */
    public IconTextSpan setRadius(float conner) {
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, conner, mContext.getResources().getDisplayMetrics());
        return this;
    }

    public IconTextSpan setbgColorResId(int resId) {
        mBgColorResId = resId;
        return this;
    }


    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        // Reserves the box plus the right margin as blank space: a 56px box, 4px padding and 8px
        // margin take 68px. The font metrics argument is left as it is, so the line height comes
        // from the surrounding text.
        return (int) (mBgWidth + mRightMargin + mPaddingWidth);
    }

    /**
     * Centres the box on the ascent-to-descent band of the paint passed in. With baseline y = 100,
     * ascent -30, descent 8 and box height 34, bgTop = 100 + (8 + 30 - 34) / 2 - 30 = 72. The box
     * then spans 72..106 and the band 70..108, both centred at 89.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // New paints are built on every draw from the current colour IDs and text size, so setter
        // calls made after construction show at the next draw.
        Paint bgPaint = new Paint();
        bgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
        bgPaint.setStyle(Paint.Style.FILL);
        //设置抗锯齿
        bgPaint.setAntiAlias(true);
        //获取字体计量
        Paint.FontMetrics fm = paint.getFontMetrics();

        //计算圆角矩形顶部位置
        float bgTop = y + (fm.descent - fm.ascent - mBgHeight) / 2 + fm.ascent;
        //初始化圆角矩形区域
        RectF rectF = new RectF(x, bgTop, x + mBgWidth + mPaddingWidth, bgTop + mBgHeight);
        //绘制圆角矩形
        canvas.drawRoundRect(rectF, mRadius, mRadius, bgPaint);

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(mContext.getResources().getColor(mTextColorResId));
        textPaint.setTextSize(mTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Subtracting fontMetrics.top, which is negative, turns the top of the centred text extent
        // into its baseline, so the text's top-to-bottom height sits in the middle of the box.
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // The horizontal centre is half of mBgWidth plus mPaddingWidth, the drawn box width, which
        // matches the centred alignment of the text paint.
        canvas.drawText(mText, x + mBgWidth / 2 + mPaddingWidth / 2,
                bgTop + (mBgHeight - textHeight) / 2 - fontMetrics.top, textPaint);
    }
}
