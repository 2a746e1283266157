/*
 * Presenter for picking a community near a location. initData stores the community id passed in
 * the Intent. getAddressList sends that id with the cached user id, openId and the given
 * coordinates, then gives the results and the empty state to the view. getCommunityId exposes the
 * stored id.
 */
package com.calvonex.app.baokuan.contract.presenter;

import android.content.Intent;

import com.calvonex.app.baokuan.base.BasePresenter;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.contract.IAddressSelectContract;
import com.calvonex.app.baokuan.model.entity.CommunityResponseBean;
import com.calvonex.app.baokuan.net.http.ApiService;
import com.calvonex.app.baokuan.net.http.DefaultTransform;
import com.calvonex.app.baokuan.net.http.HttpFunc;
import com.calvonex.app.baokuan.net.http.RxRetrofitClient;

import rx.functions.Action0;

public class AddressSelectPresenter extends BasePresenter<IAddressSelectContract.IView> implements IAddressSelectContract.IPresenter {


    /**
     * The "" default holds only until initData, which replaces it with the Intent extra, or with
     * null when that extra is missing.
     */
    private String communityId = "";

    @Override
    public boolean initData(Intent data) {
        communityId = data.getStringExtra("communityId");
        return true;
    }

    public void getAddressList(final double lat, final double lon) {
        RxRetrofitClient.create(ApiService.class)
                .getCommunity(UserInfoCache.getUserId(), UserInfoCache.getUserOpenId(), communityId, 1, lat, lon)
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
                .subscribe(new HttpFunc<CommunityResponseBean>() {
                    @Override
                    public void onNext(CommunityResponseBean communityResponseBean) {
                        super.onNext(communityResponseBean);
                        getView().getAddressList(communityResponseBean.getResults());
                        // Any success clears the empty state, however many results came back; the
                        // onError below sets it.
                        getView().showEmpty(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showEmpty(true);
                    }
                });
    }

    public String getCommunityId() {
        return communityId;
    }
}
