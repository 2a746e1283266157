/*
 * Presenter behind the home screen. It fetches product categories, banner items, the paged goods
 * list, nearby communities and the user's profile, and it binds the user to a community. Its only
 * changing state is the page counter: refresh resets it, and getGoodsList advances it after a
 * non-empty page. The category and community requests show the loading indicator, while the
 * banner, profile and goods requests only log through KLog. The profile result is written to
 * UserInfoCache; category, banner, goods and community results go to view callbacks.
 */
package com.calvonex.app.baokuan.contract.presenter;

import android.content.Intent;

import com.calvonex.app.baokuan.base.BasePresenter;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.contract.IHomeContract;
import com.calvonex.app.baokuan.model.address.AddressBindingBean;
import com.calvonex.app.baokuan.model.entity.CommunityResponseBean;
import com.calvonex.app.baokuan.model.entity.GoodListBean;
import com.calvonex.app.baokuan.model.entity.GoodListResponseBean;
import com.calvonex.app.baokuan.model.entity.HotGoodTypeBean;
import com.calvonex.app.baokuan.model.entity.QueryUserInfoBean;
import com.calvonex.app.baokuan.model.entity.QueryUserInfoResponseBean;
import com.calvonex.app.baokuan.model.entity.RotationBean;
import com.calvonex.app.baokuan.model.order.UploadImgResultBean;
import com.calvonex.app.baokuan.net.http.ApiService;
import com.calvonex.app.baokuan.net.http.DefaultTransform;
import com.calvonex.app.baokuan.net.http.HttpFunc;
import com.calvonex.app.baokuan.net.http.RxRetrofitClient;
import com.socks.library.KLog;

import rx.functions.Action0;

public class HomePresenter extends BasePresenter<IHomeContract.IView> implements IHomeContract.IPresenter {

    /**
     * The page to request next. It starts at 1, refresh sets it back to 1, and it is incremented
     * only when a response brings items.
     */
    private int pageIndex = 1;
    /**
     * Sent with every goods request; nothing in this class changes it.
     */
    private int pageSize = 10;



    @Override
    public boolean initData(Intent data) {
        return true;
    }


    /**
     * Categories for the given community go to getProductTypeList. There is no onError override,
     * so failures reach only HttpFunc.
     */
    public void getHotGoodType(String communityId) {
        RxRetrofitClient.create(ApiService.class)
                .getHotGoodType(communityId)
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
                .subscribe(new HttpFunc<HotGoodTypeBean>() {
                    @Override
                    public void onNext(HotGoodTypeBean hotGoodTypeBean) {
                        super.onNext(hotGoodTypeBean);
                        getView().getProductTypeList(hotGoodTypeBean.getResults());
                    }
                });
    }

    /**
     * Unlike the category request, this one shows no loading indicator; its subscribe and
     * unsubscribe hooks only log.
     */
    public void getRotation(double lat, double lon, String communityId) {
        RxRetrofitClient.create(ApiService.class)
                .getRotation(lat, lon, communityId)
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
                .subscribe(new HttpFunc<RotationBean>() {
                    @Override
                    public void onNext(RotationBean rotationBean) {
                        super.onNext(rotationBean);
                        getView().setBannerData(rotationBean.getResults());
                    }
                });
    }


    /**
     * Builds the query from the cached openId and user id, and sends it even when both are empty.
     */
    public void getUserInfo() {
        QueryUserInfoBean bean = new QueryUserInfoBean();
        bean.setOpenId(UserInfoCache.getUserOpenId());
        bean.setUserId(UserInfoCache.getUserId());
        UserInfoCache.saveUserId(UserInfoCache.getUserId());
        UserInfoCache.saveUserOpenId(UserInfoCache.getUserOpenId());

        RxRetrofitClient.create(ApiService.class)
                .getUserInfo(bean)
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
                .subscribe(new HttpFunc<QueryUserInfoResponseBean>() {
                    @Override
                    public void onNext(QueryUserInfoResponseBean queryUserInfoResponseBean) {
                        super.onNext(queryUserInfoResponseBean);
                        // Persists the returned profile, so later calls to
                        // UserInfoCache.getUserInfoBean return it.
                        UserInfoCache.saveUserInfo(queryUserInfoResponseBean.getResults());
                    }
                });
    }

    /**
     * Starts over from page 1, so the next response reports isFirst as true.
     */
    public void refresh(String typeId, String communityId) {
        pageIndex = 1;
        getGoodsList(typeId, communityId);
    }


    /**
     * Requests the page held in pageIndex at call time. Because the counter only moves when a
     * response arrives, calling again before that asks for the same page.
     */
    public void getGoodsList(String typeId, final String communityId) {
        GoodListBean.PagesBean pagesBean = new GoodListBean.PagesBean();
        pagesBean.setPageIndex(pageIndex);
        pagesBean.setPageSize(pageSize);
        // begIndex and total are fixed strings sent on every request, whatever pageIndex is.
        pagesBean.setBegIndex("1");
        pagesBean.setTotal("20");

        GoodListBean goodListBean = new GoodListBean();
        goodListBean.setCommunity(communityId);
        goodListBean.setGoodsTypeId(typeId);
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
                    public void onNext(GoodListResponseBean goodListResponseBean) {
                        super.onNext(goodListResponseBean);
                        // isFirst is computed from pageIndex when the response arrives. For
                        // example, refresh sets 1, and a 10-item reply reports true and moves the
                        // counter to 2. A later empty reply for page 2 reports false and leaves
                        // the counter at 2, so the next call asks for page 2 again.
                        getView().getProductList(goodListResponseBean.getResults().getList(), pageIndex == 1);
                        // 本页有数据时才翻到下一页
                        if (goodListResponseBean.getResults().getList().size() > 0) {
                            pageIndex++;
                        }
                        // Any successful reply clears the empty state, including an empty page;
                        // only onError sets it.
                        getView().updateEmpty(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().updateEmpty(true);
                    }
                });
    }

    public void getAddressList(final double lat, final double lon) {
        // Runs the same community query as AddressSelectPresenter, but passes an empty string
        // where that presenter passes the id from its Intent.
        RxRetrofitClient.create(ApiService.class)
                .getCommunity(UserInfoCache.getUserId(), UserInfoCache.getUserOpenId(), "", 1, lat, lon)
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
                        getView().showEmpty(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showEmpty(true);
                    }
                });
    }


    /**
     * Sends the cached openId and user id with the chosen community. It has no loading hooks, and
     * success only runs HttpFunc's onNext, so the view gets no callback.
     */
    public void binding(String communityId) {
        AddressBindingBean bean = new AddressBindingBean();
        bean.setOpenId(UserInfoCache.getUserOpenId());
        bean.setUserId(UserInfoCache.getUserId());
        bean.setCommunityId(communityId);

        RxRetrofitClient.create(ApiService.class)
                .binding(bean)
                .compose(new DefaultTransform<>())
                .subscribe(new HttpFunc<UploadImgResultBean>() {
                    @Override
                    public void onNext(UploadImgResultBean uploadImgResultBean) {
                        super.onNext(uploadImgResultBean);
                    }
                });
    }
}
