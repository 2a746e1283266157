/*
 * Sends fixed requests to ApiService through RxRetrofitClient, with one static method per
 * endpoint. Each method creates a service proxy, runs the call on the io scheduler and delivers
 * the result to an anonymous Subscriber on the Android main thread. Every argument and request
 * bean is a constant built inside the method. Nothing is returned to the caller, so results reach
 * only the subscriber callbacks. test() runs only getGoodsDetail.
 */
package com.calvonex.app.baokuan.utils;

import com.calvonex.app.baokuan.model.entity.CollectGoodListBean;
import com.calvonex.app.baokuan.model.entity.CollectGoodListResponseBean;
import com.calvonex.app.baokuan.model.entity.CommunityResponseBean;
import com.calvonex.app.baokuan.model.entity.GoodDetailBean;
import com.calvonex.app.baokuan.model.entity.GoodDetailResponseBean;
import com.calvonex.app.baokuan.model.entity.GoodListBean;
import com.calvonex.app.baokuan.model.entity.GoodListResponseBean;
import com.calvonex.app.baokuan.model.entity.HotGoodTypeBean;
import com.calvonex.app.baokuan.model.entity.RotationBean;
import com.calvonex.app.baokuan.net.http.ApiService;
import com.calvonex.app.baokuan.net.http.RxRetrofitClient;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetUtils {

    public static void requestCommunity() {
        // Each call creates a new ApiService proxy. subscribeOn(io) keeps the network work off the
        // caller's thread, and observeOn(mainThread) moves onNext, onError and onCompleted onto
        // the UI thread.
        RxRetrofitClient.create(ApiService.class)
                .getCommunity(" ", " ", " ", 1, 120.21937542, 30.25924446)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommunityResponseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                    }

                    @Override
                    public void onNext(CommunityResponseBean resultBean) {
                    }

                    // In RxJava 1, onStart runs on the subscribing thread at subscribe time,
                    // before the io scheduler takes over.
                    @Override
                    public void onStart() {

                    }
                });
    }

    public static void requestRotation() {
        // Uses the same pipeline as requestCommunity; the two numeric arguments repeat the pair
        // passed there, and the last argument is the string "1".
        RxRetrofitClient.create(ApiService.class)
                .getRotation(120.21937542, 30.25924446, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RotationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                    }

                    @Override
                    public void onNext(RotationBean resultBean) {
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    //爆款分类标签
    public static void getHotGoodType() {
        // The single argument is a fixed numeric string, passed as a String. The same value
        // reappears in the collect and goods-list request beans.
        RxRetrofitClient.create(ApiService.class)
                .getHotGoodType("1186934157389869056")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HotGoodTypeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                    }

                    @Override
                    public void onNext(HotGoodTypeBean resultBean) {
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    //精选收藏夹
    public static void getCollectGoodList() {

        // The request body is built up front from two strings and a PagesBean(1, 10), then handed
        // whole to getCollectGoodList.
        CollectGoodListBean bean = new CollectGoodListBean
                ("1", "1186934157389869056", new CollectGoodListBean.PagesBean(1, 10));
        RxRetrofitClient.create(ApiService.class)
                .getCollectGoodList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CollectGoodListResponseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                    }

                    @Override
                    public void onNext(CollectGoodListResponseBean result) {
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    //爆款商品列表
    public static void getGoodsList() {

        // Unlike CollectGoodListBean, this PagesBean takes a string first argument, then 1, 10 and
        // a single-space string. Several fields are filled with " " rather than left empty.
        GoodListBean bean = new GoodListBean("1186934157389869056", " ", "5", " ",
                new GoodListBean.PagesBean("1", 1, 10, " "));
        RxRetrofitClient.create(ApiService.class)
                .getGoodsList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodListResponseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                    }

                    @Override
                    public void onNext(GoodListResponseBean result) {
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    //商品详情
    public static void getGoodsDetail() {

        // Only one field is set: a fixed id string that differs from the one the other requests
        // use.
        GoodDetailBean bean = new GoodDetailBean("1244826632460435456");
        RxRetrofitClient.create(ApiService.class)
                .getGoodsDetail(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodDetailResponseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                    }

                    @Override
                    public void onNext(GoodDetailResponseBean result) {
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * Runs only getGoodsDetail; none of the other request methods are reached from here.
     */
    public static void test() {
        getGoodsDetail();
    }
}
