/*
 * Shows the user's saved addresses and lets the user pick one, add one or edit one. The list is
 * reloaded from the presenter on every onResume and on pull-to-refresh. The presenter feeds rows
 * through getAddressList and ends the refresh through updateEmpty. Tapping a row returns that
 * address as the "bean" extra with RESULT_OK and closes the screen. Tapping its edit area opens
 * the edit route with the address attached, and the add button launches the add route for a
 * result.
 */
package com.calvonex.app.baokuan.fragment.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.adapters.AddressAdapter;
import com.calvonex.app.baokuan.base.activity.BaseBindMvpBaseActivity;
import com.calvonex.app.baokuan.contract.IAddressListContract;
import com.calvonex.app.baokuan.contract.presenter.AddressListPresenter;
import com.calvonex.app.baokuan.databinding.AddressListActivityBinding;
import com.calvonex.app.baokuan.model.address.AddressListRespsonseBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AddressListActivity extends BaseBindMvpBaseActivity<AddressListPresenter, AddressListActivityBinding>
        implements IAddressListContract.IView {

    /**
     * Created once in setViewData. Every click handler looks up its row in the adapter's current
     * data by position.
     */
    private AddressAdapter mAdapter;

    @Override
    protected int requestLayoutId() {
        return R.layout.address_list_activity;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        setTitle("地址");
        mAdapter = new AddressAdapter(R.layout.address_item);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mBinding.mRecyclerView.setAdapter(mAdapter);
        // The adapter shows this view in place of rows when it has no data.
        View emptyView = View.inflate(getActivityContext(), R.layout.layout_view_empty, null);
        mAdapter.setEmptyView(emptyView);
        mBinding.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getAddressList();
            }
        });
        mBinding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // resolve the route's activity class so the result can be received
                Postcard postcard = ARouter.getInstance().build("/address/add/path");
                // completion resolves the route path to its destination activity class, which the
                // explicit Intent below needs so that startActivityForResult can be used instead
                // of plain navigation.
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(getActivityContext(), postcard.getDestination());
                // After the add screen closes, this list shows the new address through the reload
                // in onResume.
                startActivityForResult(intent, 200);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The row's bean is put into the Intent as an extra, so its type must be
                // Serializable or Parcelable. The edit route below passes the same bean with
                // withSerializable.
                intent.putExtra("bean", mAdapter.getData().get(position));
                setResult(Activity.RESULT_OK, intent);
                getActivityContext().finish();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivSelect:

                        break;
                    case R.id.rlEdit:
                        // The edit screen is opened without asking for a result, so edited values
                        // show up only through the onResume reload.
                        ARouter.getInstance().build("/address/edit/path")
                                .withSerializable("bean", mAdapter.getData().get(position))
                                .navigation();
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in setViewData means that coming back from add or edit
        // shows the presenter's current list.
        presenter.getAddressList();
    }

    @Override
    public void getAddressList(AddressListRespsonseBean.ResultsBean bean) {
        // Replaces the whole list with the new result rather than appending to it.
        mAdapter.setNewData(bean.getList());
    }

    @Override
    public void updateEmpty(boolean isHide) {
        // This only ends the pull-to-refresh animation. Whether the list looks empty is left to
        // the adapter's empty view.
        finishRefresh(mBinding.mRefreshLayout);
    }
}
