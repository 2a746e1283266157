/*
 * Shows a product's details and, when asked, refreshes the current user's profile first. initData
 * reads productId from the Intent. getProductDetails fetches that product and hands the results to
 * the view. getUserInfo queries the profile with the cached user id and open id, stores it in
 * UserInfoCache, and only then calls getProductDetails. Each request calls showLoading when it
 * subscribes and finishLoading when its subscription ends.
 */
package com.calvonex.app.baokuan.contract.presenter;

import android.content.Intent;

import com.calvonex.app.baokuan.base.BasePresenter;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.contract.IProductDetailsContract;
import com.calvonex.app.baokuan.model.entity.GoodDetailBean;
import com.calvonex.app.baokuan.model.entity.GoodDetailResponseBean;
import com.calvonex.app.baokuan.model.entity.QueryUserInfoBean;
import com.calvonex.app.baokuan.model.entity.QueryUserInfoResponseBean;
import com.calvonex.app.baokuan.net.http.ApiService;
import com.calvonex.app.baokuan.net.http.DefaultTransform;
import com.calvonex.app.baokuan.net.http.HttpFunc;
import com.calvonex.app.baokuan.net.http.RxRetrofitClient;

import rx.functions.Action0;

public class ProductDetailsPresenter extends BasePresenter<IProductDetailsContract.IView> implements IProductDetailsContract.IPresenter {

    /**
     * Null if the Intent lacked the extra. It is sent as the goods id.
     */
    private String productId = "";

    @Override
    public boolean initData(Intent intent) {
        productId = intent.getStringExtra("productId");
        return true;
    }

    public void getProductDetails() {
        GoodDetailBean goodDetailBean = new GoodDetailBean();
        goodDetailBean.setGoodsId(productId);

        RxRetrofitClient.create(ApiService.class)
                .getGoodsDetail(goodDetailBean)
                .compose(new DefaultTransform<GoodDetailResponseBean>())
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
                .subscribe(new HttpFunc<GoodDetailResponseBean>() {

                    @Override
                    public void onNext(GoodDetailResponseBean ret) {
                        super.onNext(ret);
                        getView().getProductDetails(ret.getResults());

                    }

                });


    }

    public void getUserInfo() {
        QueryUserInfoBean queryUserInfoBean = new QueryUserInfoBean();
        queryUserInfoBean.setOpenId(UserInfoCache.getUserOpenId());
        queryUserInfoBean.setUserId(UserInfoCache.getUserId());

        // The cached user id and open id are written straight back to the cache before the request
        // is sent.
        UserInfoCache.saveUserId(UserInfoCache.getUserId());
        UserInfoCache.saveUserOpenId(UserInfoCache.getUserOpenId());
        RxRetrofitClient.create(ApiService.class)
                .getUserInfo(queryUserInfoBean)
                .compose(new DefaultTransform<QueryUserInfoResponseBean>())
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
                .subscribe(new HttpFunc<QueryUserInfoResponseBean>() {

                    @Override
                    public void onNext(QueryUserInfoResponseBean ret) {
                        super.onNext(ret);
                        // The profile is saved before the details request starts, and a failed
                        // profile request never reaches the details load.
                        UserInfoCache.saveUserInfo(ret.getResults());

                        // The details request subscribes from inside onNext, before the profile
                        // request's subscription has ended.
                        getProductDetails();
                    }

                });


    }

}
