/*
 * Loads the user's orders one page at a time for a list screen, and confirms single orders.
 * initData reads the status and postFlag filters from the Intent. onRefresh resets paging and
 * calls getOrderList, and each later getOrderList call asks for the page after the last non-empty
 * one. Every request calls showLoading when it subscribes and finishLoading when its subscription
 * ends.
 */
package com.calvonex.app.baokuan.contract.presenter;

import android.content.Intent;

import com.calvonex.app.baokuan.base.BasePresenter;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.contract.IMyOrderListContract;
import com.calvonex.app.baokuan.model.entity.OrderConfirmBean;
import com.calvonex.app.baokuan.model.entity.OrderConfirmResponseBean;
import com.calvonex.app.baokuan.model.order.OrderListBean;
import com.calvonex.app.baokuan.model.order.OrderListResponseBean;
import com.calvonex.app.baokuan.net.http.ApiService;
import com.calvonex.app.baokuan.net.http.DefaultTransform;
import com.calvonex.app.baokuan.net.http.HttpFunc;
import com.calvonex.app.baokuan.net.http.RxRetrofitClient;

import rx.functions.Action0;

public class MyOrderListPresenter extends BasePresenter<IMyOrderListContract.IView> implements IMyOrderListContract.IPresenter {

    /**
     * Both filters go out unchanged with every list request. Either one is null if the Intent
     * lacked that extra.
     */
    private String status = "";
    private String postFlag = "";
    /**
     * The next page to request, counting from 1. It moves forward only after a page comes back
     * with at least one item.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public boolean initData(Intent intent) {
        status = intent.getStringExtra("status");
        postFlag = intent.getStringExtra("postFlag");
        return false;
    }

    public void onRefresh() {
        pageIndex = 1;
        getOrderList();
    }

    public void getOrderList() {
        OrderListBean.PagesBean pagesBean = new OrderListBean.PagesBean();
        // The page number and size are sent as strings. For example, pageIndex 2 is sent as "2"
        // and the size as "10".
        pagesBean.setPageIndex(pageIndex + "");
        pagesBean.setPageSize(pageSize + "");


        OrderListBean orderListBean = new OrderListBean();
        orderListBean.setPages(pagesBean);

        orderListBean.setStatus(status);
        orderListBean.setUserId(UserInfoCache.getUserId());
        orderListBean.setPostFlag(postFlag);
        RxRetrofitClient.create(ApiService.class)

                .getOrderList(orderListBean)
                .compose(new DefaultTransform<OrderListResponseBean>())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().showLoading();
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().finishLoading();
                    }
                })
                .subscribe(new HttpFunc<OrderListResponseBean>() {

                    @Override
                    public void onNext(OrderListResponseBean ret) {
                        super.onNext(ret);
                        // The flag is computed before pageIndex is incremented below, so it is
                        // true only for the reply to page 1. After onRefresh this call passes true
                        // and pageIndex becomes 2, so the next call passes false.
                        getView().getList(ret.getResults(), pageIndex == 1);

                        // Every successful reply clears the empty state, even one with no items;
                        // only onError sets it.
                        getView().updateEmpty(false);
                        // An empty page turns load-more off and leaves pageIndex where it was, so
                        // the next call asks for that same page again.
                        if (ret.getResults().getList().size() > 0) {
                            pageIndex++;
                            getView().loadMoreEnable(true);
                        } else {
                            getView().loadMoreEnable(false);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        getView().updateEmpty(true);
                    }
                });

    }

    /**
     * Sends the id with the cached user id and open id. On success the view is told without any
     * response data, and no onError override is added beyond HttpFunc.
     */
    public void getOrderConfirm(String id) {
        OrderConfirmBean orderConfirmBean = new OrderConfirmBean();
        orderConfirmBean.setId(id);
        orderConfirmBean.setUserId(UserInfoCache.getUserId());
        orderConfirmBean.setOpenId(UserInfoCache.getUserOpenId());
        RxRetrofitClient.create(ApiService.class)
                .getOrderConfirm(orderConfirmBean)
                .compose(new DefaultTransform<OrderConfirmResponseBean>())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().showLoading();
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().finishLoading();
                    }
                })
                .subscribe(new HttpFunc<OrderConfirmResponseBean>() {

                    @Override
                    public void onNext(OrderConfirmResponseBean ret) {
                        super.onNext(ret);
                        getView().getOrderConfirm();

                    }

                });
    }

}
