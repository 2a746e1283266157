/*
 * Loads one order's details and confirms that order; both requests are keyed by the orderId that
 * initData takes from the Intent. getOrderDetail hands the results to the view. getOrderConfirm
 * only signals success, and nothing here reloads the details afterwards. Both requests call
 * showLoading when they subscribe and finishLoading when their subscription ends.
 */
package com.calvonex.app.baokuan.contract.presenter;

import android.content.Intent;

import com.calvonex.app.baokuan.base.BasePresenter;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.contract.IOrderDetailsContract;
import com.calvonex.app.baokuan.model.entity.OrderConfirmBean;
import com.calvonex.app.baokuan.model.entity.OrderConfirmResponseBean;
import com.calvonex.app.baokuan.model.order.OrderDetailsBean;
import com.calvonex.app.baokuan.model.order.OrderDetailsResponseBean;
import com.calvonex.app.baokuan.net.http.ApiService;
import com.calvonex.app.baokuan.net.http.DefaultTransform;
import com.calvonex.app.baokuan.net.http.HttpFunc;
import com.calvonex.app.baokuan.net.http.RxRetrofitClient;

import rx.functions.Action0;

public class OrderDetailsPresenter extends BasePresenter<IOrderDetailsContract.IView> implements IOrderDetailsContract.IPresenter {

    /**
     * Null if the Intent lacked the extra. It is sent as-is in both requests.
     */
    private String orderId = "";

    @Override
    public boolean initData(Intent intent) {
        orderId = intent.getStringExtra("orderId");
        return true;
    }

    /**
     * Sends the order id with the cached user id and open id. The view is notified without any
     * response data.
     */
    public void getOrderConfirm() {
        OrderConfirmBean orderConfirmBean = new OrderConfirmBean();
        orderConfirmBean.setId(orderId);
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

    public void getOrderDetail() {


        // The detail request carries only the order id and no user identity.
        OrderDetailsBean orderDetailsBean = new OrderDetailsBean();
        orderDetailsBean.setId(orderId);
        RxRetrofitClient.create(ApiService.class)
                .getOrderDetail(orderDetailsBean)
                .compose(new DefaultTransform<OrderDetailsResponseBean>())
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
                .subscribe(new HttpFunc<OrderDetailsResponseBean>() {

                    // There is no onError override here, so a failure gets only HttpFunc's
                    // handling and the view is not told.
                    @Override
                    public void onNext(OrderDetailsResponseBean ret) {
                        super.onNext(ret);
                        getView().getOrderDetails(ret.getResults());


                    }

                });

    }
}
