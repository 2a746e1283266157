/*
 * Stand-in for youth Banner 1.4.x (com.youth.banner.Banner): a FrameLayout holding a ViewPager
 * with one page per image given to setImages; each page's view comes from the image loader
 * (createImageView, then displayImage with the image's path). A tap on a page calls
 * OnBannerListener.OnBannerClick(position). Banner style 0 shows no indicator; any other style
 * (default 1) shows a row of dots at the bottom. With auto play on (default) and more than one
 * image, the pages advance every 2 seconds (wrapping to the first) while the banner is attached to
 * a window. setOnPageChangeListener gets the ViewPager's page events. Usable from XML and code.
 * Written from this app's callers (HomeFragment, HomeProductHeadView, ProductDetailsHeadView).
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int DELAY_TIME = 2000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<Object> mImages = new ArrayList<>();
    private final List<View> mPageViews = new ArrayList<>();
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private boolean mAutoPlay = true;
    private int mBannerStyle = 1;
    private boolean mStarted;

    /**
     * Keeps running while the user holds or drags a page, because this stub has no touch handling;
     * the library stops auto play on touch down and starts it again on release.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mPageViews.size();
            if (count > 1) {
                // From the last page this jumps straight back to page 0 of the same pager, so the
                // move scrolls back across every page; the library instead pads its pages so the
                // loop carries on forward without a visible jump.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only FrameLayout sees attrs; none of the library's own banner attributes (delay time,
        // indicator size and such) are read, so setting them in XML has no effect in this stub.
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        int margin = dp(10);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = margin;
        addView(mIndicator, indicatorParams);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        if (imageUrls != null) {
            mImages.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.mImageLoader = imageLoader;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.mAutoPlay = isAutoPlay;
        return this;
    }

    /** 0: no indicator; other values: dots. */
    public Banner setBannerStyle(int bannerStyle) {
        this.mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.mListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.mOnPageChangeListener = onPageChangeListener;
    }

    @SuppressWarnings("unchecked")
    public Banner start() {
        stopAutoPlay();
        mPageViews.clear();
        Context context = getContext();
        for (int i = 0; i < mImages.size(); i++) {
            View view = mImageLoader != null ? mImageLoader.createImageView(context) : null;
            if (view == null) {
                view = new ImageView(context);
            }
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (mImageLoader != null) {
                mImageLoader.displayImage(context, mImages.get(i), view);
            }
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            mPageViews.add(view);
        }
        mViewPager.setAdapter(new BannerPagerAdapter());
        buildIndicator();
        updateIndicator(0);
        mStarted = true;
        startAutoPlay();
        return this;
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        // Any style other than 0 gives dots here, while the library shows page numbers or titles
        // for its other styles (2 and up).
        mIndicator.setVisibility(mBannerStyle == 0 || mPageViews.size() < 2 ? View.GONE : View.VISIBLE);
        int size = dp(6);
        for (int i = 0; i < mPageViews.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            mIndicator.addView(dot, params);
        }
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == selected ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            mIndicator.getChildAt(i).setBackground(shape);
        }
    }

    private void startAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mStarted && mAutoPlay && mPageViews.size() > 1 && isAttachedToWindow()) {
            postDelayed(mAutoPlayTask, DELAY_TIME);
        }
    }

    private void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mPageViews.get(position);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
