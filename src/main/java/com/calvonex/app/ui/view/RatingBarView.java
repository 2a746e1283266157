/*
 * Shows a horizontal row of star images, tracks how many are lit, and can let a tap set that
 * count. Attributes give the size, star count, lit count, drawables and clickability. setClickable
 * rebuilds one ImageView per star, and setStar then switches each child between the filled and
 * empty drawable. A tap on star i lights stars 0 through i and reports the new count to the
 * OnRatingListener.
 */
package com.calvonex.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvonex.app.R;

/**
 * 评分控件
 */
public class RatingBarView extends LinearLayout {

    private float starImageSize;//图片的大小
    private int starCount;//点星的数量
    private int fullCount;//点亮的数量
    private boolean mClickable = true;//是否可以点击变化
    private Drawable starEmptyDrawable;//空心图片
    private Drawable starFillDrawable;//实心图片
    private Context mContext;
    private OnRatingListener onRatingListener;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.HORIZONTAL);
        // Defaults are 30 px, 5 stars and 0 lit.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView);
        starImageSize = typedArray.getDimension(R.styleable.RatingBarView_rbStarImageSize, 30);
        starCount = typedArray.getInteger(R.styleable.RatingBarView_rbStarCount, 5);
        starEmptyDrawable = typedArray.getDrawable(R.styleable.RatingBarView_rbStarEmpty);
        starFillDrawable = typedArray.getDrawable(R.styleable.RatingBarView_rbStarFill);
        mClickable = typedArray.getBoolean(R.styleable.RatingBarView_rbClickable, true);
        fullCount = typedArray.getInteger(R.styleable.RatingBarView_rbFullCount, 0);
        typedArray.recycle();
        // mContext must be set before setClickable, which builds the star views with it, and
        // setStar must come after, since it reads the children that setClickable creates.
        mContext = context;
        setClickable(mClickable);
        setStar(fullCount);
    }

    private ImageView getStarImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // The size is rounded to whole pixels and used for both width and height, e.g. 30.4 gives
        // a 30 by 30 box; the 10-pixel right padding spaces the stars apart.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(0,0,10,0);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMaxWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }


    /**
     * 设置点亮星星的数量
     */
    public void setStar(int fullStar) {
        // The count is clamped to 0..starCount, e.g. 7 with 5 stars becomes 5, and -2 becomes 0.
        if (fullStar > starCount) {
            fullStar = starCount;
        }
        if (fullStar < 0) {
            fullStar = 0;
        }

        for (int i = 0; i < fullStar; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(starFillDrawable);
        }

        // With 5 stars and fullStar 2, indices 0 and 1 get the fill drawable, and indices 4 down
        // to 2 get the empty one.
        for (int i = starCount - 1; i >= fullStar; i--) {
            ((ImageView) getChildAt(i)).setImageDrawable(starEmptyDrawable);
        }
    }


    /**
     * 设置是否可以点击变化
     */
    @Override
    public void setClickable(boolean clickable) {
        mClickable = clickable;
        // All existing stars are removed and recreated with the empty drawable, so the lit state
        // shows again only after setStar runs; click listeners are attached only when clickable is
        // true.
        if (getChildCount() > 0) {
            this.removeAllViews();
        }

        for (int i = 0; i < starCount; i++) {
            ImageView starImageView = getStarImageView(mContext);
            if (mClickable) {
                starImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClickable) {
                            // indexOfChild is zero-based, so tapping the third star sets the count
                            // to 3.
                            fullCount = indexOfChild(v) + 1;
                            setStar(fullCount);
                        }
                        if (onRatingListener != null) {
                            onRatingListener.onRating(v, fullCount);
                        }
                    }
                });
            }
            this.addView(starImageView);
        }
    }


    public int getFullCount() {
        return fullCount;
    }

    /**
     * 设置所要的评分值
     */
    public void setFullCount(int fullCount) {
        this.fullCount = fullCount;
        setStar(this.fullCount);
    }


    /**
     * Only stores the drawable; stars already shown pick it up on the next setStar call.
     */
    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    /**
     * 设置星星的数量
     */
    public void setStarCount(int starCount) {
        // Only stores the count; star views for it are created the next time setClickable runs.
        this.starCount = starCount;
    }

    /**
     * 设置星星图片的大小
     */
    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    /**
     * 设置评分的回调函数
     */
    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    public interface OnRatingListener {
        public void onRating(View v, int fullCount);
    }

}
