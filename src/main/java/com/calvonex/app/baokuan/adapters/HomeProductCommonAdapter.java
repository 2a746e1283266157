/*
 * Binds collected group-buy products through MyBaseViewHolder, reaching the views through its
 * data-binding object. Each row shows an image and a name that may carry a postFlag shipping
 * badge. The price always gets a "拼团价" badge and a larger integer part. A logo shows when
 * chainFlag is 1, and a progress bar plus label show collected count against total. Each bind sets
 * every view it styles, so rows recycled from other items are fully refreshed.
 */
package com.calvonex.app.baokuan.adapters;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.databinding.HomeProductCommonItemBinding;
import com.calvonex.app.baokuan.model.entity.CollectGoodListResponseBean;
import com.calvonex.app.baokuan.utils.ArithUtils;
import com.calvonex.app.baokuan.utils.ImageLoaderUtil;
import com.calvonex.app.baokuan.widget.IconTextSpan;

public class HomeProductCommonAdapter extends BaseQuickAdapter<CollectGoodListResponseBean.ResultsBean.ListBean, HomeProductCommonAdapter.MyBaseViewHolder> {

    public HomeProductCommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, CollectGoodListResponseBean.ResultsBean.ListBean item) {
        // Both plain values are replaced further down by the styled name and price set on the same
        // views through the binding.
        helper.setText(R.id.tvProductName, item.getGoodsName())
                .setText(R.id.tvProductPrice, "¥" + item.getGoodsPrice());

        ImageLoaderUtil.getImageLoader(mContext)
                .load(item.getImg())
                .apply(ImageLoaderUtil.displayImageOptions())
                .into(helper.mBinding.ivProduct);

        IconTextSpan icontextspan = null;
        IconTextSpan textspan = null;
        // Same badge rule as the product grid: 10 gives "自提" in orange, and 20 gives "包邮" in
        // red-free blue. Any other flag gets no badge.
        if (item.getPostFlag() == 10) {
            textspan = new IconTextSpan(mContext, "自提")
                    .setTextSize(10)
                    .setRadius(1)
                    .setTextColorResId(R.color.color_white_FFFFFF)
                    .setbgColorResId(R.color.color_orange_FF7E0E)
                    .setRightMarginDpValue(4)
                    .setPaddingWidth(2);
        } else if (item.getPostFlag() == 20) {
            textspan = new IconTextSpan(mContext, "包邮")
                    .setTextSize(10)
                    .setRadius(1)
                    .setTextColorResId(R.color.color_white_FFFFFF)
                    .setbgColorResId(R.color.color_555AD9)
                    .setRightMarginDpValue(4)
                    .setPaddingWidth(2);
        }
        SpannableStringBuilder productName = new SpanUtils()
                .append(textspan == null ? "" : "自提").setSpans(textspan)
                .append(item.getGoodsName() + "")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text_333333))
                .setFontSize(14, true)
                .create();
        helper.mBinding.tvProductName.setText(productName);

        // Unlike the shipping badge, the price badge is built for every row.
        icontextspan = new IconTextSpan(mContext, "拼团价")
                .setTextSize(10)
                .setRadius(1)
                .setTextColorResId(R.color.color_white_FFFFFF)
                .setbgColorResId(R.color.color_red_F43142)
                .setRightMarginDpValue(4)
                .setPaddingWidth(2);
        // The split assumes df's output contains a '.'. For "9.90" it shows "¥" at 14sp, "9" at
        // 18sp, and ".90" at 14sp in red.
        String price = ArithUtils.df(item.getGoodsPrice());
        int indexOf = price.indexOf(".");
        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append("拼团价").setSpans(icontextspan)
                .append("¥").setFontSize(14, true)
                .append(price.substring(0, indexOf))
                .setFontSize(18, true)
                .append(price.substring(indexOf))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_red_F43142))
                .setFontSize(14, true)
                .create();
        helper.mBinding.tvProductPrice.setText(stringBuilder);

        // INVISIBLE rather than GONE keeps the logo's space, so the row layout does not shift
        // between items.
        int logo_visibility = item.getChainFlag() == 1 ? View.VISIBLE : View.INVISIBLE;
        helper.mBinding.ivProductLogo.setVisibility(logo_visibility);

        int collectNum = item.getCollectNum();
        // A total of 0 is not divided by: the bar is emptied and the label reads "已售0%", so a
        // recycled row keeps nothing of the item it showed before.
        if (collectNum != 0) {
            // Multiplying by 1.0f forces float division. Example: 3 collected of 8 gives 0.375,
            // then 37.5, and the int cast in the label shows "已售37%".
            float collectedRatio = item.getCollectedNum() * 1.0f / collectNum;
            float collectedPercent = collectedRatio * 100;
            // The bar takes the raw counts, with the total as its maximum and the collected count
            // as progress.
            helper.mBinding.mProgressBar.setMaxProgress(item.getCollectNum());
            helper.mBinding.mProgressBar.setProgress(item.getCollectedNum());
            if (item.getCollectedNum() == 0) {
                helper.mBinding.tvProgressBar.setText("已售0%");
            } else {
                helper.mBinding.tvProgressBar.setText(String.format("已售%s%s", (int) collectedPercent, "%"));
            }
        } else {
            helper.mBinding.mProgressBar.setProgress(0);
            helper.mBinding.tvProgressBar.setText("已售0%");
        }
    }

    /**
     * Binds the common item layout once per created view, so convert reaches views through
     * mBinding without repeated lookups.
     */
    public class MyBaseViewHolder extends BaseViewHolder {

        public HomeProductCommonItemBinding mBinding;

        public MyBaseViewHolder(View view) {
            super(view);
            mBinding = HomeProductCommonItemBinding.bind(view);
        }
    }
}
