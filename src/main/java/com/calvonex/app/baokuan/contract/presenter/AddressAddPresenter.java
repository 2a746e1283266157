/*
 * Presenter for creating and editing a delivery address. initData captures the list entry passed
 * in the launching Intent, and getInfo hands it to the view. Both request methods pack the form
 * fields and the cached user id into a request bean. They show loading while the call is
 * subscribed and hide it on unsubscribe, then call the matching view callback on success. Failures
 * are handled only by HttpFunc, since neither subscriber overrides onError.
 */
package com.calvonex.app.baokuan.contract.presenter;

import android.content.Intent;

import com.calvonex.app.baokuan.base.BasePresenter;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.contract.IAddressAddContract;
import com.calvonex.app.baokuan.model.BaseBean;
import com.calvonex.app.baokuan.model.address.AddressAddBean;
import com.calvonex.app.baokuan.model.address.AddressEditBean;
import com.calvonex.app.baokuan.model.address.AddressListRespsonseBean;
import com.calvonex.app.baokuan.net.http.ApiService;
import com.calvonex.app.baokuan.net.http.DefaultTransform;
import com.calvonex.app.baokuan.net.http.HttpFunc;
import com.calvonex.app.baokuan.net.http.RxRetrofitClient;

import rx.functions.Action0;

public class AddressAddPresenter extends BasePresenter<IAddressAddContract.IView> implements IAddressAddContract.Iresenter {

    /**
     * Stays null until initData runs. It also stays null afterwards when the Intent has no "bean"
     * extra, and getInfo then returns null.
     */
    AddressListRespsonseBean.ResultsBean.ListBean item = null;


    @Override
    public boolean initData(Intent data) {
        // If a "bean" extra is present, it must be an
        // AddressListRespsonseBean.ResultsBean.ListBean; any other Serializable makes this cast
        // throw ClassCastException.
        item = (AddressListRespsonseBean.ResultsBean.ListBean) data.getSerializableExtra("bean");
        return true;
    }

    public void getAddressAdd(final String receiverName, final String phone, final String address, final String addressDetail, boolean isDefault) {
        AddressAddBean bean = new AddressAddBean();
        // The owner comes from UserInfoCache, not from a parameter, so the stored user id must
        // already be set when the form is submitted.
        bean.setUserId(UserInfoCache.getUserId());
        bean.setReceiverName(receiverName);
        bean.setPhone(phone);
        bean.setUserAddress(address);
        bean.setUserAddressDetail(addressDetail);

        // "0" 为默认地址，"1" 为非默认地址
        String defaultState = isDefault ? "0" : "1";
        bean.setDefaultState(defaultState);


        // Loading is shown on subscribe and hidden on unsubscribe, so the indicator is cleared
        // when the request completes and also when it fails.
        RxRetrofitClient.create(ApiService.class)
                .getAddressAdd(bean)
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
                .subscribe(new HttpFunc<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        // Echoes the caller's own inputs back to the view. The server's BaseBean
                        // goes only to HttpFunc's onNext.
                        getView().getAddressAdd(receiverName,phone,address,addressDetail);
                    }
                });
    }

    /**
     * Builds the same request as getAddressAdd plus the address id. isDefault true is sent as "0"
     * and false as "1".
     */
    public void getAddressEdit(String id, final String receiverName, final String phone, final String address, final String addressDetail, boolean isDefault) {
        AddressEditBean bean = new AddressEditBean();
        bean.setId(id);
        bean.setUserId(UserInfoCache.getUserId());
        bean.setReceiverName(receiverName);
        bean.setPhone(phone);
        bean.setUserAddress(address);
        bean.setUserAddressDetail(addressDetail);

        String defaultState = isDefault ? "0" : "1";
        bean.setDefaultState(defaultState);


        RxRetrofitClient.create(ApiService.class)
                .getAddressEdit(bean)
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
                .subscribe(new HttpFunc<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        // Only notifies the view; neither the edited fields nor the response are
                        // passed on.
                        getView().getAddressEdit();
                    }
                });
    }

    public AddressListRespsonseBean.ResultsBean.ListBean getInfo() {
        return item;
    }
}
