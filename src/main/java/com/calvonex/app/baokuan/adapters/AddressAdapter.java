/*
 * Binds each address list entry into a row showing the receiver name, the phone as returned by
 * RegexUtil.phoneNoHide, and the address line. A default state of 0 does two things: it hides
 * ivSelect and puts a red "默认" badge before the address. Taps on rlEdit and ivSelect are
 * registered as child clicks, so the hosting screen receives them through the adapter's
 * child-click listener rather than here.
 */
package com.calvonex.app.baokuan.adapters;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.model.address.AddressListRespsonseBean;
import com.calvonex.app.baokuan.utils.RegexUtil;
import com.calvonex.app.baokuan.widget.IconTextSpan;

public class AddressAdapter extends BaseQuickAdapter<AddressListRespsonseBean.ResultsBean.ListBean, BaseViewHolder> {

    public AddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListRespsonseBean.ResultsBean.ListBean item) {
        helper.setText(R.id.tvUserName, item.getReceiverName() + "")
                .setText(R.id.tvUserPhone, RegexUtil.phoneNoHide(item.getPhone()) + "")
                .setGone(R.id.ivSelect, item.getDefaultState() == 0)
                .addOnClickListener(R.id.rlEdit)
                .addOnClickListener(R.id.ivSelect);
        // The badge styling matches the product badges: 10sp white text on red with a small corner
        // radius, a 4dp right margin and a little horizontal padding.
        IconTextSpan textSpan = new IconTextSpan(mContext, "默认")
                .setbgColorResId(R.color.color_red_F43142)
                .setTextSize(10)
                .setRadius(1)
                .setTextColorResId(R.color.color_white_FFFFFF)
                .setRightMarginDpValue(4)
                .setPaddingWidth(2);
        TextView tvUserAddress = helper.getView(R.id.tvUserAddress);
        // Both branches set the text, so a recycled row never keeps an earlier row's badge. The
        // shown address is the two address fields joined with no separator.
        if (item.getDefaultState() == 0) {
            SpannableStringBuilder spannable = new SpanUtils()
                    .append("默认").setSpans(textSpan)
                    .append(item.getUserAddress() + item.getUserAddressDetail())
                    .create();
            tvUserAddress.setText(spannable);
        } else {
            SpannableStringBuilder spannable = new SpanUtils()
                    .append(item.getUserAddress() + item.getUserAddressDetail())
                    .create();
            tvUserAddress.setText(spannable);
        }

    }
}
