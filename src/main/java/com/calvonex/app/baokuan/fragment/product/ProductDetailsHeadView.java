/*
 * Fills the product-details header. It shows sold and purchase-limit counts, retail and sale
 * prices as styled spans, a delivery badge before the name, an image banner with a page counter,
 * and the shop name. The constructor binds the given view and makes the banner a square as wide as
 * the screen. setData then does all the filling from one ResultsBean, and getTvDescribeView
 * exposes the description text for the activity.
 */
package com.calvonex.app.baokuan.fragment.product;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.databinding.ProductDetailsHeadviewBinding;
import com.calvonex.app.baokuan.model.entity.GoodDetailResponseBean;
import com.calvonex.app.baokuan.utils.ArithUtils;
import com.calvonex.app.baokuan.utils.GlideImageLoader;
import com.calvonex.app.baokuan.widget.IconTextSpan;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public class ProductDetailsHeadView {
    private Context mContext;
    ProductDetailsHeadviewBinding mBinding;

    public ProductDetailsHeadView(Context context, View itemView) {
        mContext = context;
        mBinding = ProductDetailsHeadviewBinding.bind(itemView);
        // Height and width both get the screen width in pixels, for example 1080 by 1080 on a
        // 1080-pixel-wide screen.
        ViewGroup.LayoutParams layoutParams = mBinding.cbBanner.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth();
        layoutParams.width = ScreenUtils.getScreenWidth();
        mBinding.cbBanner.setLayoutParams(layoutParams);
    }

    public void setData(GoodDetailResponseBean.ResultsBean resultsBean){
        mBinding.tvSoldNum.setText(""+resultsBean.getBuyNum());
        // A limit of 0 hides the label; otherwise a limit of 3 shows "限购3件".
        if (resultsBean.getLimitBuyNum() == 0){
            mBinding.tvLimitNum.setVisibility(View.GONE);
        } else {
            mBinding.tvLimitNum.setText(String.format("限购%s件", "" + resultsBean.getLimitBuyNum()));
            mBinding.tvLimitNum.setVisibility(View.VISIBLE);
        }
        // Label and amount are separate spans: the label at 10sp bold, a 3dp space, then the
        // formatted retail price at 18sp bold.
        mBinding.tvProductRetailPrice.setText(new SpanUtils()
                .append("原价")
                .setBold()
                .setFontSize(10, true)
                .appendSpace(ConvertUtils.dp2px(3f))
                .append("¥"+ArithUtils.df(resultsBean.getGoodsRetailPrice()))
                .setBold()
                .setFontSize(18, true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text_333333))
                .create());

        // The price string is split at its first dot so the whole part can be larger. If
        // ArithUtils.df gives "12.50", then "12" is set at 30sp and ".50", dot included, at 18sp,
        // both after an 18sp "¥".
        String price = ArithUtils.df(resultsBean.getGoodsPrice());
        int indexOf = price.indexOf(".");
        mBinding.tvProductPrice.setText(new SpanUtils()
                .append("¥")
                .setFontSize(18, true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_red_F43142))
                .append(price.substring(0,indexOf))
                .setFontSize(30, true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_red_F43142))
                .append(price.substring(indexOf))
                .setFontSize(18, true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_red_F43142))
                .setBold()
                .create());

        IconTextSpan iconTextSpan = null;
        // postFlag 10 and 20 choose the badge text and background colour. The shared styling is
        // applied afterwards, and only when a badge exists.
        if (resultsBean.getPostFlag() == 10){
            iconTextSpan = new IconTextSpan(mContext, "自提").setbgColorResId(R.color.color_orange_FF7E0E);
        } else if (resultsBean.getPostFlag() == 20){
            iconTextSpan = new IconTextSpan(mContext, "包邮").setbgColorResId(R.color.color_555AD9);
        }
        // Any other postFlag gets no badge.
        if (iconTextSpan != null){
            iconTextSpan.setTextSize(10)
                    .setRadius(1)
                    .setTextColorResId(R.color.color_white_FFFFFF)
                    .setRightMarginDpValue(4)
                    .setPaddingWidth(2);
        }
        // The span set here applies to the first appended text, which places the badge ahead of
        // the goods name.
        mBinding.tvProductName.setText(new SpanUtils()
                .append(iconTextSpan == null ? "" : "自提")
                .setSpans(iconTextSpan)
                .append(""+resultsBean.getGoodsName())
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text_333333))
                .setFontSize(14, true)
                .create());

        // The counter starts at 1 of the image count before any page change.
        setBannerNum(1, resultsBean.getImgs().size());
        mBinding.cbBanner.setImages(resultsBean.getImgs()).setImageLoader(new GlideImageLoader()).isAutoPlay(false).setBannerStyle(0).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Passes the whole image list with the tapped position as list-mode extras. The
                // cast requires getImgs to return an ArrayList.
                ARouter.getInstance().build("/image/look/path").withStringArrayList("photoList", (ArrayList<String>) resultsBean.getImgs()).withInt("position", position).navigation();
            }
        }).start();
        mBinding.cbBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position+1 turns the zero-based index into a one-based count, so the third image
                // shows 3 over the image count.
                setBannerNum(position+1, resultsBean.getImgs().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBinding.tvShopName.setText(""+resultsBean.getShopName());
    }

    /**
     * Draws the current number at 16sp followed by "/size" at 11sp, for example "2" then "/5".
     */
    private void setBannerNum(int num, int size){
        mBinding.tvBannerNum.setText(new SpanUtils()
                .append(""+num)
                .setFontSize(16, true)
                .append("/"+size)
                .setFontSize(11, true)
                .create());
    }

    /**
     * The activity uses this view to hide the description, or to show the raw detail text when
     * parsing fails.
     */
    public TextView getTvDescribeView(){
        return mBinding.tvDescribe;
    }
}
