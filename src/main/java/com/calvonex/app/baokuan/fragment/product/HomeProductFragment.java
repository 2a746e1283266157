/*
 * Loads a paged two-column grid of goods for one goods type and community, passed in as fragment
 * arguments through newInstance. initData sets up the RecyclerView, reads the arguments, requests
 * page 1, and wires pull-to-refresh and load-more to the same getGoodsList call. pageIndex is the
 * state these paths share. A successful response sets it to the next page, refresh resets it to 1,
 * and load-more asks for whatever it currently holds.
 */
package com.calvonex.app.baokuan.fragment.product;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.adapters.HomeProductAdapter;
import com.calvonex.app.baokuan.base.fragment.BaseBindingFragment;
import com.calvonex.app.baokuan.databinding.HomeProductListFragmentBinding;
import com.calvonex.app.baokuan.model.entity.GoodListBean;
import com.calvonex.app.baokuan.model.entity.GoodListResponseBean;
import com.calvonex.app.baokuan.net.http.ApiService;
import com.calvonex.app.baokuan.net.http.DefaultTransform;
import com.calvonex.app.baokuan.net.http.HttpFunc;
import com.calvonex.app.baokuan.net.http.RxRetrofitClient;
import com.calvonex.app.baokuan.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import rx.functions.Action0;

public class HomeProductFragment extends BaseBindingFragment<HomeProductListFragmentBinding> {
    private HomeProductAdapter mAdapter;
    private String id = "1";
    private String communityId = "";
    private double longitude;
    private double latitude;
    private int pageIndex = 1;

    /**
     * Packs the values into the arguments Bundle, which initData reads back. The fragment must be
     * created this way, or getArguments() is null there.
     */
    public static HomeProductFragment newInstance(String id, String communityId, double longitude, double latitude) {
        HomeProductFragment contentFragment = new HomeProductFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("communityId", communityId);
        args.putDouble("longitude", longitude);
        args.putDouble("latitude", latitude);
        contentFragment.setArguments(args);
        return contentFragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.home_product_list_fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewData(Bundle bundle) {

    }

    @Override
    protected void initData(Bundle bundle) {
        mBinding.mRecyclerView.setLayoutManager(new GridLayoutManager(getActivityContext(), 2));
        mAdapter = new HomeProductAdapter(R.layout.home_product_assemble_item);
        mBinding.mRecyclerView.setAdapter(mAdapter);
        mBinding.mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(ConvertUtils.dp2px(12f), ConvertUtils.dp2px(6f), false));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        // The defaults of 0 apply only when a coordinate was not put in the arguments.
        latitude = getArguments().getDouble("latitude", 0f);
        longitude = getArguments().getDouble("longitude", 0f);
        id = getArguments().getString("id");
        communityId = getArguments().getString("communityId");

        // The first load asks for page 1 with 10 items, so its response replaces the adapter data.
        getGoodsList(id, communityId, 1, 10);

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) ends the refresh indicator after a 2000 ms delay, regardless
                // of when the request returns.
                refreshLayout.finishRefresh(2000);
                // Resetting to 1 makes onNext replace the list rather than append to it.
                pageIndex = 1;
                getGoodsList(id, communityId, pageIndex, 10);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses pageIndex as left by the last successful response, for example 3 after
                // pages 1 and 2 have loaded.
                getGoodsList(id, communityId, pageIndex, 10);
            }
        }, mBinding.mRecyclerView);
    }

    /**
     * Builds a GoodListBean request from the page number and size plus fixed begIndex and total
     * strings. It sends the request through ApiService with DefaultTransform and applies the
     * result to the adapter. Only a successful response moves pageIndex, so after an error the
     * next load-more asks for the same page again.
     */
    private void getGoodsList(String goodsTypeId, String community, int page, int pageSize) {
        GoodListBean.PagesBean pagesBean = new GoodListBean.PagesBean();
        pagesBean.setPageIndex(page);
        pagesBean.setPageSize(pageSize);
        pagesBean.setBegIndex("1");
        pagesBean.setTotal("20");
        GoodListBean goodListBean = new GoodListBean();
        goodListBean.setCommunity(community);
        goodListBean.setGoodsTypeId(goodsTypeId);
        goodListBean.setPages(pagesBean);
        RxRetrofitClient.create(ApiService.class)
                .getGoodsList(goodListBean)
                .compose(new DefaultTransform<>())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        KLog.e("显示弹窗");
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        KLog.e("销毁弹窗");
                    }
                })
                .subscribe(new HttpFunc<GoodListResponseBean>() {
                    @Override
                    public void onNext(GoodListResponseBean response) {
                        super.onNext(response);
                        finishRefresh(mBinding.refreshLayout);
                        // Page 1 means a fresh load or a refresh, so the data is replaced; later
                        // pages are appended.
                        if (page == 1) {
                            mAdapter.setNewData(response.getResults().getList());
                        } else {
                            mAdapter.addData(response.getResults().getList());
                        }
                        // An empty page ends load-more, and loadMoreEnd(true) also hides the
                        // load-more footer.
                        if (response.getResults().getList().size() > 0) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd(true);
                        }
                        // pageIndex is derived from the requested page rather than incremented, so
                        // a second response for page 2 still leaves it at 3.
                        pageIndex = page + 1;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed page leaves load-more to be tried again.
                        mAdapter.loadMoreFail();
                    }
                });
    }
}
