/*
 * Declares the backend's HTTP API as a Retrofit interface covering login, file upload, community
 * lookup and binding, banner rotation, goods types, lists and detail, orders and order error
 * reports, user addresses, collected goods, user info and payment. Every method returns an RxJava
 * 1 Observable. Each path is relative, so the host comes from the base URL of the Retrofit
 * instance that builds this interface. In this package, GSonResponseBodyConverter is a response
 * converter that throws ServiceException when the JSON "code" is not 200. HttpFunc is an observer
 * that turns such errors into toasts.
 */
package com.calvonex.app.baokuan.net.http;

import com.calvonex.app.baokuan.model.BaseBean;
import com.calvonex.app.baokuan.model.address.AddressAddBean;
import com.calvonex.app.baokuan.model.address.AddressBindingBean;
import com.calvonex.app.baokuan.model.address.AddressEditBean;
import com.calvonex.app.baokuan.model.address.AddressListRespsonseBean;
import com.calvonex.app.baokuan.model.entity.CollectGoodListBean;
import com.calvonex.app.baokuan.model.entity.CollectGoodListResponseBean;
import com.calvonex.app.baokuan.model.entity.CommunityResponseBean;
import com.calvonex.app.baokuan.model.entity.GoodDetailBean;
import com.calvonex.app.baokuan.model.entity.GoodDetailResponseBean;
import com.calvonex.app.baokuan.model.entity.GoodListBean;
import com.calvonex.app.baokuan.model.entity.GoodListResponseBean;
import com.calvonex.app.baokuan.model.entity.HotGoodTypeBean;
import com.calvonex.app.baokuan.model.entity.OrderConfirmBean;
import com.calvonex.app.baokuan.model.entity.OrderConfirmResponseBean;
import com.calvonex.app.baokuan.model.entity.OrderPayBean;
import com.calvonex.app.baokuan.model.entity.OrderPayResponseBean;
import com.calvonex.app.baokuan.model.entity.QueryUserInfoBean;
import com.calvonex.app.baokuan.model.entity.QueryUserInfoResponseBean;
import com.calvonex.app.baokuan.model.entity.RotationBean;
import com.calvonex.app.baokuan.model.login.LoginBeanRequestBean;
import com.calvonex.app.baokuan.model.login.LoginResultBean;
import com.calvonex.app.baokuan.model.order.OrderDetailsBean;
import com.calvonex.app.baokuan.model.order.OrderDetailsResponseBean;
import com.calvonex.app.baokuan.model.order.OrderFeedbackBean;
import com.calvonex.app.baokuan.model.order.OrderListBean;
import com.calvonex.app.baokuan.model.order.OrderListResponseBean;
import com.calvonex.app.baokuan.model.order.UploadImgResultBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    //登录
    @POST("app/user/login")
    Observable<LoginResultBean> getLogin(@Body LoginBeanRequestBean loginBeanRequestBean);

    //上传文件
    @POST("common/upload")
    @Multipart
    Observable<UploadImgResultBean> upload(@Part MultipartBody.Part file);

    /**
     * Overloads upload on the same path. Instead of one prebuilt MultipartBody.Part, each map
     * entry becomes a form part named by its key, with the RequestBody as its content. The result
     * is parsed only as the shared BaseBean, not as UploadImgResultBean. Java picks the overload
     * by argument type, so passing a Map selects this one.
     */
    @POST("common/upload")
    @Multipart
    Observable<BaseBean> upload(@PartMap Map<String, RequestBody> maps);

    //app/community/select 接口 get
    @GET("app/community/select")
    Observable<CommunityResponseBean> getCommunity(@Query("userId") String userId,
                                                   @Query("openId") String openId,
                                                   @Query("currentCommunityId") String currentCommunityId,
                                                   @Query("limit") int limit,
                                                   @Query("longitude") double longitude,
                                                   @Query("latitude") double latitude
                                                   );
    //app/community/binding
    @POST("app/community/binding")
    Observable<UploadImgResultBean> binding(@Body AddressBindingBean addressBindingBean);

   // app/rotation/v2/list
    @GET("app/rotation/v2/list")
    Observable<RotationBean> getRotation(@Query("longitude") double longitude,
                                                      @Query("latitude") double latitude,
                                                      @Query("communityId") String communityId);

    //app/goodsType/V2/hotGoodsType Post
    @POST("app/goodsType/V2/hotGoodsType")
    Observable<HotGoodTypeBean> getHotGoodType(@Query("communityId") String communityId);
    // app/order/v2/getOrderList Post
    @POST("app/order/v2/getOrderList")
    Observable<OrderListResponseBean> getOrderList(@Body OrderListBean orderListBean);
    //app/goods/v2/getGoodsList Post
    @POST("app/goods/v2/getGoodsList")
    Observable<GoodListResponseBean> getGoodsList(@Body GoodListBean goodListBean);
    //app/order/getOrderDetail
    @POST("app/order/getOrderDetail")
    Observable<OrderDetailsResponseBean> getOrderDetail(@Body OrderDetailsBean orderDetailsBean);
    //AddressListRespsonseBean
    @GET("app/usersAddress/list")
    Observable<AddressListRespsonseBean> getAddressList(@Query("userId") String userId);
    //AddressAddBean
    @POST("app/usersAddress/add")
    Observable<BaseBean> getAddressAdd(@Body AddressAddBean bean );
    //AddressEditBean
    @POST("app/usersAddress/update")
    Observable<BaseBean> getAddressEdit(@Body AddressEditBean bean );
    //CollectGoodListBean  app/goods/getCollectGoodList
    @POST("app/goods/getCollectGoodList")
    Observable<CollectGoodListResponseBean> getCollectGoodList(@Body CollectGoodListBean bean);

   // OrderFeedbackBean app/orderError/add/orderError
    @POST("app/orderError/add/orderError")
    Observable<BaseBean> orderError(@Body OrderFeedbackBean feedbackBean );
    //app/user/queryUserInfo
    @POST("app/user/queryUserInfo")
    Observable<QueryUserInfoResponseBean> getUserInfo(@Body QueryUserInfoBean queryUserInfoBean );

    //app/goods/getGoodsDetail
    @POST("app/goods/getGoodsDetail")
    Observable<GoodDetailResponseBean> getGoodsDetail(@Body GoodDetailBean goodDetailBean );
    //app/wxpay/userMemberPay
    @POST("app/wxpay/userMemberPay")
    Observable<OrderConfirmResponseBean> getOrderConfirm(@Body OrderConfirmBean orderConfirmBean);

    //app/wxpay/v2/miniPay 支付接口
    @POST("app/wxpay/v2/miniPay")
    Observable<OrderPayResponseBean> getPayOrder(@Body OrderPayBean orderPayBean);
}
