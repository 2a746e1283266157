/*
 * Draws category tabs from HotGoodTypeBean results. The checked item gets a visible underline view
 * and a bold title, and the others get plain text with the line hidden.
 */
package com.calvonex.app.baokuan.adapters.home;

import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.databinding.HomeTabItemBinding;
import com.calvonex.app.baokuan.model.entity.HotGoodTypeBean;

public class HomeTabAdapter extends BaseQuickAdapter<HotGoodTypeBean.ResultsBean,HomeTabAdapter.HV> {
    public HomeTabAdapter() {
        super(R.layout.home_tab_item);
    }

    @Override
    protected void convert(HV helper, HotGoodTypeBean.ResultsBean item) {
        HomeTabItemBinding mBinding = helper.mBinding;
        // The plain title is set first so that a recycled row that was checked loses its bold
        // span. A checked item then replaces it with a bold copy.
        mBinding.tvTabTitle.setText(item.getTypeName());
        // INVISIBLE rather than GONE keeps the line's space, so titles stay in place when the
        // selection moves.
        mBinding.lineView.setVisibility(item.isCheck() ? View.VISIBLE:View.INVISIBLE);
        if (item.isCheck()) {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(item.getTypeName()).setBold();
            mBinding.tvTabTitle.setText(spanUtils.create());
        }
    }

    /**
     * Each holder binds HomeTabItemBinding once, so convert reaches views as fields without
     * repeated lookups.
     */
    class HV extends BaseViewHolder {
        private HomeTabItemBinding mBinding;
        public HV(View view) {
            super(view);
            mBinding = HomeTabItemBinding.bind(view);
        }
    }
}
