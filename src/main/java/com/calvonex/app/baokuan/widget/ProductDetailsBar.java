/*
 * Fills an inflated product detail header from one product record. It shows the sold and
 * purchase-limit counts, the name with an optional delivery label span in front, the price with
 * its integer part drawn larger, and the retail price. setData does all of this in one pass and
 * keeps the record in a field. Colour lookups go through getActivityHandler, so the view's context
 * must implement IBaseActivityHandler or setData throws IllegalArgumentException.
 */
package com.calvonex.app.baokuan.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.base.IBaseActivityHandler;
import com.calvonex.app.baokuan.databinding.ProductDeatilsBarBinding;
import com.calvonex.app.baokuan.model.entity.GoodDetailResponseBean;
import com.calvonex.app.baokuan.utils.ArithUtils;

public class ProductDetailsBar extends LinearLayout {
    private ProductDeatilsBarBinding mBinding;
    private GoodDetailResponseBean.ResultsBean bean = null;

    public ProductDetailsBar(Context context) {
        this(context, null);
    }

    public ProductDetailsBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ProductDetailsBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with attach set to true makes the layout's views children of this bar.
        mBinding = ProductDeatilsBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setData(GoodDetailResponseBean.ResultsBean bean) {
        // The collect flag is set to 0 on the passed-in record itself before it is stored, so the
        // caller's object changes too.
        bean.setCollectFlag(0);
        this.bean = bean;
        // Appending "" turns the count into a String before it is passed to setText.
        mBinding.tvSoldNum.setText(bean.getBuyNum() + "");
        mBinding.tvLimitNum.setText(String.format("限购%s件", bean.getLimitBuyNum() + ""));
        IconTextSpan iconTextSpan = null;
        // Only post flags 10 and 20 create a label span; any other flag shows no label.
        if (bean.getPostFlag() == 10) {
            iconTextSpan = new IconTextSpan(getActivityHandler().getActivityContext(), "自提").setbgColorResId(R.color.color_orange_FF7E0E);
        } else if (bean.getPostFlag() == 20) {
            iconTextSpan = new IconTextSpan(getActivityHandler().getActivityContext(), "包邮").setbgColorResId(R.color.color_555AD9);
        }
        // The label is restyled after construction: 10sp text, 1dp corners, white text, a 4dp
        // right margin and 2dp padding. Its reserved width was measured in the constructor, while
        // these sizes take effect when the span is laid out and drawn.
        IconTextSpan spannDraw = iconTextSpan == null ? null : iconTextSpan.setTextSize(10).setRadius(1).setTextColorResId(R.color.color_white_FFFFFF)
                .setRightMarginDpValue(4)
                .setPaddingWidth(2);

        // These characters only carry the span. On screen the span replaces them with its own
        // label text, and an empty string is appended instead when there is no span.
        String productNameSpannStr = "自提";
        mBinding.tvProductName.setText(new SpanUtils()
                .append(spannDraw == null ? "" : productNameSpannStr)
                .setSpans(spannDraw)
                .append(bean.getGoodsName() + "")
                .setForegroundColor(ContextCompat.getColor(getActivityHandler().getActivityContext(), R.color.color_text_333333))
                .setFontSize(14, true)
                .create());


        new IconTextSpan(getActivityHandler().getActivityContext(), "会员价")
                .setTextColorResId(R.color.color_white_FFFFFF)
                .setbgColorResId(R.color.color_red_F43142);
        if (spannDraw != null) {
            spannDraw.setRadius(1).setTextSize(10).setRightMarginDpValue(4).setPaddingWidth(2);
        }


        String price = ArithUtils.df(bean.getGoodsPrice());
        // Splits the formatted price at the first '.', with fractionPart keeping the dot, e.g.
        // "12.50" becomes "12" and ".50", so the integer part can be drawn larger. The formatted
        // string must contain a '.', or substring throws.
        String integerPart = price.substring(0, price.indexOf("."));
        String fractionPart = price.substring(price.indexOf("."));
        // On every call the time row is hidden and the price area gets a white background.
        mBinding.llTime.setVisibility(View.GONE);
        mBinding.layout2.setBackgroundColor(ContextCompat.getColor(getActivityHandler().getActivityContext(), R.color.color_white_FFFFFF));
        mBinding.tvProductPrice.setText(new SpanUtils()
                .append("¥")
                .setFontSize(18, true)
                .setForegroundColor(ContextCompat.getColor(getActivityHandler().getActivityContext(), R.color.color_red_F43142))
                .append(integerPart)
                .setFontSize(30, true)
                .setForegroundColor(ContextCompat.getColor(getActivityHandler().getActivityContext(), R.color.color_red_F43142))
                .append(fractionPart)
                .setFontSize(18, true)
                .setForegroundColor(ContextCompat.getColor(getActivityHandler().getActivityContext(), R.color.color_red_F43142))
                .create());
        // The retail price is a small "原价" label, then a 3dp gap, then the bold formatted price
        // with a "¥" prefix.
        mBinding.tvProductRetailPrice.setText(new SpanUtils()
                .append("原价")
                .setFontSize(10, true)
                .appendSpace(ConvertUtils.dp2px(3))
                .append("¥" + ArithUtils.df(bean.getGoodsRetailPrice()))
                .setBold()
                .setFontSize(18, true)
                .setForegroundColor(ContextCompat.getColor(getActivityHandler().getActivityContext(), R.color.color_text_333333))
                .create());


    }

    private IBaseActivityHandler getActivityHandler() {
        // This is checked on every call, so a context that lacks the interface makes setData fail
        // at its first colour lookup.
        if (!(getContext() instanceof IBaseActivityHandler)) {
            throw new IllegalArgumentException("you must implement IBaseActivityHandler");
        }
        return (IBaseActivityHandler) getContext();
    }
}
