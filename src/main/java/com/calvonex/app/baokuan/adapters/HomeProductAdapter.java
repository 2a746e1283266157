/*
 * Binds product list entries into grid cells. Each cell has a square image half the screen wide,
 * loaded through ImageLoaderUtil, and a name that may carry a shipping badge chosen by postFlag.
 * The price is split around its decimal point so the integer part is larger, and the sold count
 * sits below it. MyBaseViewHolder wraps a cell view in its generated data-binding class.
 */
package com.calvonex.app.baokuan.adapters;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.databinding.HomeProductAssembleItemBinding;
import com.calvonex.app.baokuan.model.entity.GoodListResponseBean;
import com.calvonex.app.baokuan.utils.ArithUtils;
import com.calvonex.app.baokuan.utils.ImageLoaderUtil;
import com.calvonex.app.baokuan.widget.IconTextSpan;

public class HomeProductAdapter extends BaseQuickAdapter<GoodListResponseBean.ResultsBean.ListBean, BaseViewHolder> {

    public HomeProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodListResponseBean.ResultsBean.ListBean item) {
        ImageView ivProduct = helper.getView(R.id.ivProduct);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px wide screen gives a 540 px square image.
        int wSize = screenWidth / 2;
        ViewGroup.LayoutParams lp = ivProduct.getLayoutParams();
        lp.height = wSize;
        lp.width = wSize;
        ivProduct.setLayoutParams(lp);

        ImageLoaderUtil.getImageLoader(mContext)
                .load(item.getImg())
                .apply(ImageLoaderUtil.displayImageOptions())
                .into(ivProduct);


        IconTextSpan textspan = null;
        TextView tvProductName = helper.getView(R.id.tvProductName);
        // postFlag 10 gives an orange "自提" badge, and 20 gives a blue "包邮" badge. The styling
        // below is shared by both. Any other flag gets no badge.
        if (item.getPostFlag() == 10) {
            textspan = new IconTextSpan(mContext, "自提")
                    .setbgColorResId(R.color.color_orange_FF7E0E);
        } else if (item.getPostFlag() == 20) {
            textspan = new IconTextSpan(mContext, "包邮")
                    .setbgColorResId(R.color.color_555AD9);

        }
        if (textspan != null) {
            textspan.setTextSize(10)
                    .setRadius(1)
                    .setTextColorResId(R.color.color_white_FFFFFF)
                    .setRightMarginDpValue(4)
                    .setPaddingWidth(2);
        }
        // setSpans attaches the badge to the first appended text. Without a badge, an empty string
        // is appended, so the name starts the line.
        SpannableStringBuilder productName = new SpanUtils()
                .append(textspan == null ? "" : "自提").setSpans(textspan)
                .append(item.getGoodsName() + "")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text_333333))
                .setFontSize(14, true)
                .create();
        tvProductName.setText(productName);

        // SpanUtils styles only the most recently appended part. For "12.50" that means "¥" at
        // 12sp, "12" at 15sp, and ".50" at 12sp in red and bold.
        String price = ArithUtils.df(item.getGoodsPrice());
        TextView tvProductPrice = helper.getView(R.id.tvProductPrice);
        int indexOf = price.indexOf(".");

        // A price is rendered only when the formatted text contains a '.'; otherwise this bind
        // does not set the price view.
        if (indexOf != -1) {
            String before = price.substring(0, indexOf);
            String after = price.substring(indexOf);
            SpannableStringBuilder productPrice = new SpanUtils()
                    .append("¥").setFontSize(12, true)
                    .append(before)
                    .setFontSize(15, true)
                    .append(after)
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_red_F43142))
                    .setFontSize(12, true)
                    .setBold()
                    .create();
            tvProductPrice.setText(productPrice);
        }

        // %s prints the order count through its string form, whatever its type.
        helper.setText(R.id.tvProductSoldNum, String.format("已售:%s", item.getOrderNum()));
    }


    /**
     * Gives typed access to the assemble item layout's views through the generated binding.
     */
    public class MyBaseViewHolder extends BaseViewHolder {

        public HomeProductAssembleItemBinding mBinding;

        public MyBaseViewHolder(View view) {
            super(view);
            // bind expects a view inflated from the matching layout.
            mBinding = HomeProductAssembleItemBinding.bind(view);
        }
    }
}
