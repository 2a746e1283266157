/*
 * Binds each nearby community into a row showing "city-name" and its distance as formatted by
 * DistanceUtils.
 */
package com.calvonex.app.baokuan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.model.entity.CommunityResponseBean;
import com.calvonex.app.baokuan.utils.DistanceUtils;

public class AddressSelectAdapter extends BaseQuickAdapter<CommunityResponseBean.ResultsBean.NearbyBean, BaseViewHolder> {

    public AddressSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityResponseBean.ResultsBean.NearbyBean item) {
        // Appending "" turns a null from DistanceUtils into the text "null" instead of passing
        // null to setText.
        helper.setText(R.id.tvAddress, item.getCityName() + "-" + item.getName())
                .setText(R.id.tvDistance, DistanceUtils.getDistance(item.getDistance()) + "");
    }
}
