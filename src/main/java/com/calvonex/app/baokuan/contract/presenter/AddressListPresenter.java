/*
 * Presenter that loads the current user's saved addresses and drives the list screen's empty
 * state. initData needs nothing from the Intent, and getAddressList is its only request.
 */
package com.calvonex.app.baokuan.contract.presenter;

import android.content.Intent;

import com.calvonex.app.baokuan.base.BasePresenter;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.contract.IAddressListContract;
import com.calvonex.app.baokuan.model.address.AddressListRespsonseBean;
import com.calvonex.app.baokuan.net.http.ApiService;
import com.calvonex.app.baokuan.net.http.DefaultTransform;
import com.calvonex.app.baokuan.net.http.HttpFunc;
import com.calvonex.app.baokuan.net.http.RxRetrofitClient;

import rx.functions.Action0;

public class AddressListPresenter extends BasePresenter<IAddressListContract.IView> implements IAddressListContract.IPresenter {


    @Override
    public boolean initData(Intent data) {
        return true;
    }


    /**
     * Reads the user id from UserInfoCache at call time. Loading is shown on subscribe and hidden
     * on unsubscribe, whether the call succeeds or fails.
     */
    public void getAddressList() {
        RxRetrofitClient.create(ApiService.class)
                .getAddressList(UserInfoCache.getUserId())
                .compose(new DefaultTransform<>())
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
                .subscribe(new HttpFunc<AddressListRespsonseBean>() {
                    @Override
                    public void onNext(AddressListRespsonseBean addressListRespsonseBean) {
                        super.onNext(addressListRespsonseBean);
                        getView().getAddressList(addressListRespsonseBean.getResults());
                        // Any success clears the empty state, even when the returned results hold
                        // no entries.
                        getView().updateEmpty(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a failed request sets the empty state, and HttpFunc's own onError
                        // runs before it.
                        getView().updateEmpty(true);
                    }
                });
    }
}
