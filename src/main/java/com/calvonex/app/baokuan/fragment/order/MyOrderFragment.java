/*
 * Shows one page of orders in a pull-to-refresh, load-more RecyclerView and lets the user confirm
 * receipt of an order. newInstance stores the page's status and postFlag arguments; fetching is
 * left to MyOrderListPresenter, which the fragment drives through onRefresh and getOrderList and
 * which answers through the IView callbacks getList, updateEmpty, loadMoreEnable and
 * getOrderConfirm. The first load only starts when the page is first shown, through
 * onLazyInitView. The index field pos is shared state: a row-button click sets it, and both the
 * dialog's confirm action and the confirm callback read it.
 */
package com.calvonex.app.baokuan.fragment.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.adapters.order.OrderAdapter;
import com.calvonex.app.baokuan.base.fragment.BaseBindingMvpFragment;
import com.calvonex.app.baokuan.contract.IMyOrderListContract;
import com.calvonex.app.baokuan.contract.presenter.MyOrderListPresenter;
import com.calvonex.app.baokuan.databinding.OrderFragmentBinding;
import com.calvonex.app.baokuan.model.order.OrderListResponseBean;
import com.calvonex.app.baokuan.utils.AppToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyOrderFragment extends BaseBindingMvpFragment<MyOrderListPresenter, OrderFragmentBinding> implements IMyOrderListContract.IView {
    /**
     * Row index of the last child-view click, reused by showDialog and getOrderConfirm to find the
     * same order.
     */
    private int pos;
    private OrderAdapter mAdapter;

    /**
     * Both codes go into the arguments bundle unchanged, including empty strings for the
     * all-orders page.
     */
    public static MyOrderFragment newInstance(String status, String postFlag) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("postFlag", postFlag);
        fragment.setArgumentsData(bundle);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.order_fragment;
    }

    @Override
    protected void setViewData(Bundle bundle) {
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new OrderAdapter(R.layout.order_item);
        mBinding.mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The id is turned into a string by concatenation with an empty string, because
                // the details route takes orderId as a String extra.
                ARouter.getInstance().build("/order/details/path").withString("orderId", "" + mAdapter.getData().get(position).getId()).navigation();

            }
        });

        mBinding.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.onRefresh();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging continues through the same presenter call; whether it appends or replaces
                // is decided by the isRefresh flag passed back to getList.
                presenter.getOrderList();
            }
        }, mBinding.mRecyclerView);

        // Shown by the adapter whenever its data list is empty, for example after a refresh that
        // returns no orders.
        View view = View.inflate(getActivity(), R.layout.layout_view_empty, null);
        mAdapter.setEmptyView(view);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                pos = position;
                // Only two status codes react to the row button: "20" shows a hint toast, "25"
                // asks for confirmation; any other status does nothing.
                if (mAdapter.getData().get(position).getStatus().equals("20")) {
                    //微信扫码收货
                    AppToastUtil.showMessage("请用微信扫商家二维码确认收货");
                } else if (mAdapter.getData().get(position).getStatus().equals("25")) {
                    showDialog();
                }
            }
        });


    }

    protected void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setTitle("提示");
        builder.setMessage("是否确认收货");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The order id is read again from the row at pos when the button is pressed, not
                // when the dialog opened.
                presenter.getOrderConfirm(mAdapter.getData().get(pos).getId());
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Showing the refresh animation fires the OnRefreshListener above, so the first load goes
        // through presenter.onRefresh just like a manual pull.
        mBinding.mRefreshLayout.autoRefresh();
    }

    @Override
    public void getList(OrderListResponseBean.ResultsBean bean, boolean isRefresh) {
        // A refresh replaces the whole list; a later page is appended after the rows already
        // shown.
        if (isRefresh) {
            mAdapter.setNewData(bean.getList());
        } else {
            mAdapter.addData(bean.getList());
        }
    }

    @Override
    public void updateEmpty(boolean isEmpty) {
        // The refresh spinner is stopped on every result, and on an empty result the load-more
        // footer is also set to its failed state.
        finishRefresh(mBinding.mRefreshLayout);
        if (isEmpty) {
            mAdapter.loadMoreFail();
        }

    }

    @Override
    public void loadMoreEnable(boolean enable) {
        if (enable) {
            mAdapter.loadMoreComplete();
        } else {
            // Passing true hides the end-of-list footer instead of showing it.
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getOrderConfirm() {
        // The row is updated locally to status "30" and redrawn alone, without reloading the list.
        mAdapter.getData().get(pos).setStatus("30");
        mAdapter.notifyItemChanged(pos);
    }


}
