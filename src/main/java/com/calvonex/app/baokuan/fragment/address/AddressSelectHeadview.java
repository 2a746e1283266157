/*
 * Binds the header placed above the community list, which has a history list and a
 * current-community row. setData fills both from one presenter result. It hides the history block
 * when the list is null or empty, and hides the current row when there is no current community.
 * Tapping a history row or the current row puts that item in the "id" extra on the owning activity
 * with RESULT_OK and finishes it, so results from here carry no isBinding flag.
 */
package com.calvonex.app.baokuan.fragment.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.adapters.AddressSelectAdapter;
import com.calvonex.app.baokuan.databinding.AddressSelectHeadviewBinding;
import com.calvonex.app.baokuan.model.entity.CommunityResponseBean;
import com.calvonex.app.baokuan.utils.DistanceUtils;

public class AddressSelectHeadview {
    /**
     * Bound once in the constructor to the view that the activity inflated and added as a list
     * header.
     */
    public AddressSelectHeadviewBinding mBinding;
    private AddressSelectAdapter historyAdapter;
    /**
     * The owning activity. Each click here sets its result and finishes it.
     */
    private Activity mActivity;

    public AddressSelectHeadview(Activity activity, View view) {
        mBinding = AddressSelectHeadviewBinding.bind(view);
        this.mActivity = activity;
        // initView uses both mBinding and mActivity, so it has to run after both are assigned.
        initView();
    }

    private void initView() {
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        historyAdapter = new AddressSelectAdapter(R.layout.address_select_item);
        mBinding.mRecyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent().putExtra("id", historyAdapter.getData().get(position));
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });
    }

    public void setData(CommunityResponseBean.ResultsBean resultsBean) {
        // The history list is handed to the adapter before the null check below, which only
        // decides whether the section is visible.
        historyAdapter.setNewData(resultsBean.getHistory());
        if (resultsBean.getHistory() == null || resultsBean.getHistory().size() == 0) {
            mBinding.llHistory.setVisibility(View.GONE);
        } else {
            mBinding.llHistory.setVisibility(View.VISIBLE);
        }
        if (resultsBean.getCurrentCommunity() == null) {
            mBinding.llCurrent.setVisibility(View.GONE);
        } else {
            mBinding.llCurrent.setVisibility(View.VISIBLE);
            mBinding.tvAddress.setText(resultsBean.getCurrentCommunity().getCityName() + "-"
                    + resultsBean.getCurrentCommunity().getName());
            // DistanceUtils turns the raw distance value into display text.
            mBinding.tvDistance.setText(DistanceUtils.getDistance(resultsBean.getCurrentCommunity().getDistance()));
        }
        // The listener is set even when the current row is hidden, and it reads
        // getCurrentCommunity() from this result at tap time. Each call to setData replaces the
        // listener, so the latest result is the one returned.
        mBinding.llCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent().putExtra("id", resultsBean.getCurrentCommunity());
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });
    }
}
