/*
 * Drives an order confirmation screen: it fetches the goods being bought, chooses a delivery
 * address and submits the payment order. initData reads goodsId and hasCheck from the Intent.
 * getProductDetails loads the goods and, for some goods, chains getAddressList, which stores a
 * default address in item. The view can replace that choice through setAddressData, and payOrder
 * copies whatever item holds at call time. Each request calls showLoading when it subscribes and
 * finishLoading when its subscription ends.
 */
package com.calvonex.app.baokuan.contract.presenter;

import android.content.Intent;

import com.calvonex.app.baokuan.base.BasePresenter;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.contract.IOrderAffirmContract;
import com.calvonex.app.baokuan.model.address.AddressListRespsonseBean;
import com.calvonex.app.baokuan.model.entity.GoodDetailBean;
import com.calvonex.app.baokuan.model.entity.GoodDetailResponseBean;
import com.calvonex.app.baokuan.model.entity.OrderPayBean;
import com.calvonex.app.baokuan.model.entity.OrderPayResponseBean;
import com.calvonex.app.baokuan.net.http.ApiService;
import com.calvonex.app.baokuan.net.http.DefaultTransform;
import com.calvonex.app.baokuan.net.http.HttpFunc;
import com.calvonex.app.baokuan.net.http.RxRetrofitClient;

import rx.functions.Action0;

public class OrderAffirmPresenter extends BasePresenter<IOrderAffirmContract.IView> implements IOrderAffirmContract.IPresenter {

    private String goodsId = "";
    /**
     * The address payOrder will send. It is null until getAddressList finds a match or
     * setAddressData is called. While it is null, including after setAddressData(null), the order
     * goes out with no phone, address or receiver name.
     */
    AddressListRespsonseBean.ResultsBean.ListBean item = null;
    /**
     * Read with false as the default and exposed only through hasCheck(); nothing in this class
     * branches on it.
     */
    private boolean hasCheck;

    @Override
    public boolean initData(Intent intent) {
        goodsId = intent.getStringExtra("goodsId");
        hasCheck = intent.getBooleanExtra("hasCheck", false);
        return true;
    }

    public void getProductDetails() {
        GoodDetailBean goodDetailBean = new GoodDetailBean();
        goodDetailBean.setGoodsId(goodsId);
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

                        // The address lookup runs only when postFlag equals 20. For any other
                        // value item keeps its current value, so payOrder sends an address only if
                        // setAddressData supplied one.
                        if (ret.getResults().getPostFlag() == 20) {
                            getAddressList();
                        }


                    }

                });


    }

    /**
     * Uses the goodsId argument, not the field read in initData. orderType and payType are fixed
     * strings on every request, and the price and member fee are passed through as given.
     */
    public void payOrder(String goodsId, int goodsNum, double totalPrice, int concatMemberFee) {
        OrderPayBean orderPayBean = new OrderPayBean();
        orderPayBean.setOpenId(UserInfoCache.getUserOpenId());
        orderPayBean.setUserId(UserInfoCache.getUserId());
        orderPayBean.setGoodsId(goodsId);
        orderPayBean.setGoodsNum(goodsNum);
        orderPayBean.setOrderType("10");


        if (item != null) {
            orderPayBean.setPhone(item.getPhone());
            orderPayBean.setUserAddress(item.getUserAddress());
            orderPayBean.setUserDetailAddress(item.getUserAddressDetail());
            orderPayBean.setUserName(item.getReceiverName());
        }

        orderPayBean.setTotalPrice(totalPrice);
        orderPayBean.setPayType("1");
        orderPayBean.setConcatMemberFee(concatMemberFee);
        RxRetrofitClient.create(ApiService.class)
                .getPayOrder(orderPayBean)
                .compose(new DefaultTransform<OrderPayResponseBean>())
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
                .subscribe(new HttpFunc<OrderPayResponseBean>() {

                    @Override
                    public void onNext(OrderPayResponseBean ret) {
                        super.onNext(ret);

                        // A successful reply with null results is dropped, so the view never
                        // receives getPayOrder for it.
                        if (ret.getResults() != null) {
                            getView().getPayOrder(ret.getResults());
                        }


                    }

                });
    }

    public void setAddressData(AddressListRespsonseBean.ResultsBean.ListBean data) {
        item = data;
    }

    public void getAddressList() {
        RxRetrofitClient.create(ApiService.class)

                .getAddressList(UserInfoCache.getUserId())
                .compose(new DefaultTransform<AddressListRespsonseBean>())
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
                    public void onNext(AddressListRespsonseBean ret) {
                        super.onNext(ret);
                        // With a non-empty list, the first entry whose defaultState is 0 is stored
                        // and handed to the view. If no entry matches, neither item nor the view
                        // is updated. An empty list sends null to the view but leaves any earlier
                        // item in place.
                        if (ret.getResults().getList().size() > 0) {

                            for (AddressListRespsonseBean.ResultsBean.ListBean item : ret.getResults().getList()) {
                                if (item.getDefaultState() == 0) {
                                    // The loop variable shadows the field, so the outer instance
                                    // is named explicitly to store the choice.
                                    OrderAffirmPresenter.this.item = item;
                                    getView().getAddress(item);
                                    break;
                                }

                            }
                        } else {
                            getView().getAddress(null);
                        }

                    }

                });


    }

    public boolean hasCheck() {
        return hasCheck;
    }
}
