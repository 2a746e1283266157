/*
 * MVP home screen with a horizontal list of product types, a two-column product grid under a
 * banner header, pull-to-refresh and load-more. setViewData builds the views and then either
 * starts a one-shot location fix or opens the address selector. A community arrives by one of two
 * paths: a fix goes to the presenter, whose nearby list comes back in getAddressList, or the
 * selector returns one in onActivityResult. Both paths call requestData, which sets communityId
 * and asks the presenter for product types and banner images. The presenter's callbacks then
 * select the first type and fill or extend the grid. The communityId and goodsTypeId fields are
 * shared by the tab clicks, refresh and load-more. EventBus registration and the location client
 * are released in onDestroy.
 */
package com.calvonex.app.baokuan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.adapters.HomeProductAdapter;
import com.calvonex.app.baokuan.adapters.home.HomeTabAdapter;
import com.calvonex.app.baokuan.base.fragment.BaseBindingMvpFragment;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.contract.IHomeContract;
import com.calvonex.app.baokuan.contract.presenter.HomePresenter;
import com.calvonex.app.baokuan.databinding.HomeNewFragmentBinding;
import com.calvonex.app.baokuan.fragment.product.HomeProductHeadView;
import com.calvonex.app.baokuan.model.entity.CommunityResponseBean;
import com.calvonex.app.baokuan.model.entity.GoodListResponseBean;
import com.calvonex.app.baokuan.model.entity.HotGoodTypeBean;
import com.calvonex.app.baokuan.model.entity.RotationBean;
import com.calvonex.app.baokuan.model.event.LoginEvent;
import com.calvonex.app.baokuan.widget.GridSpacingItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeNewFragment extends BaseBindingMvpFragment<HomePresenter, HomeNewFragmentBinding> implements IHomeContract.IView {
    private HomeProductHeadView homeHeadview;
    HomeTabAdapter mTabAdapter;
    private HomeProductAdapter mAdapter;
    /**
     * Shared state for every goods request. requestData sets communityId; getProductTypeList and
     * tab clicks set goodsTypeId.
     */
    private String communityId = "", goodsTypeId = "";
    private AMapLocationClient mLocationClient; //声明AMapLocationClient类对象
    @Override
    protected int requestLayoutId() {
        return R.layout.home_new_fragment;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so login events arrive only while the
        // view exists.
        EventBus.getDefault().register(this);
        mBinding.tabRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext(), LinearLayoutManager.HORIZONTAL,false));
        mTabAdapter = new HomeTabAdapter();
        mBinding.tabRecyclerView.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps exactly one tab checked. Tapping position 2 of 4 clears all four, checks
                // index 2, stores its id in goodsTypeId and reloads the grid from the first page.
                for (HotGoodTypeBean.ResultsBean bean : mTabAdapter.getData()) {
                    bean.setCheck(false);
                }
                mTabAdapter.getData().get(position).setCheck(true);
                mTabAdapter.notifyDataSetChanged();
                goodsTypeId = mTabAdapter.getData().get(position).getId();
                presenter.refresh(goodsTypeId, communityId);
            }
        });
        mBinding.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAddressSeleteActivity();
            }
        });
        mBinding.mRecyclerView.setLayoutManager(new GridLayoutManager(getActivityContext(), 2));
        mAdapter = new HomeProductAdapter(R.layout.home_product_assemble_item);
        mBinding.mRecyclerView.setAdapter(mAdapter);
        // Items get 6 dp of spacing both ways, converted to pixels for the current screen density.
        mBinding.mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(ConvertUtils.dp2px(6), ConvertUtils.dp2px(6), true));
        // With false, the adapter does not show the header while its empty view is showing.
        mAdapter.setHeaderAndEmpty(false);
        // The parent is passed only for layout params and is not attached (false). The adapter
        // adds the view as a header, and HomeProductHeadView drives the banner inside it.
        View view = getActivity().getLayoutInflater().inflate(R.layout.home_product_headview, (ViewGroup) mBinding.mRecyclerView.getParent(), false);
        mAdapter.addHeaderView(view);
        homeHeadview = new HomeProductHeadView(getActivityContext(), view);

        mBinding.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads with the current type and community; getProductList then replaces the
                // grid data.
                presenter.refresh(goodsTypeId, communityId);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loads the next batch for the same type and community; getProductList appends it.
                presenter.getGoodsList(goodsTypeId, communityId);
            }
        }, mBinding.mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Logged-out users go to the login route instead of product details.
                if (!UserInfoCache.hasLogin()){
                    ARouter.getInstance().build("/login/main/path").navigation();
                    return;
                }
                // The goods id is concatenated with "" to pass it as a string extra.
                ARouter.getInstance().build("/product/deatils/path")
                        .withString("productId", mAdapter.getData().get(position).getGoodsId() + "")
                        .navigation();
            }
        });
        // Logged-in users get one location fix, which picks the nearest community. Everyone else,
        // and a logged-in user without a fix, chooses one on the address screen.
        if (UserInfoCache.hasLogin()){
            startLocation();
        }else {
            getAddressSeleteActivity();
        }
    }

    /**
     * Same route resolution and request code 200 as the older home screen, so the result reaches
     * onActivityResult below.
     */
    private void getAddressSeleteActivity() {
        Postcard postcard = ARouter.getInstance().build("/address/select/path");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivityContext(), postcard.getDestination());
        intent.putExtra("communityId", communityId);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this, true)
                .statusBarColor(R.color.color_red_F43142)
                .fitsSystemWindows(true)
                .navigationBarEnable(false)
                .init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return under request code 200 changes the community.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            CommunityResponseBean.ResultsBean.NearbyBean bean = (CommunityResponseBean.ResultsBean.NearbyBean) data.getSerializableExtra("id");
            // The presenter binds the community only when the selector set isBinding and the user
            // is logged in. The data is reloaded in either case.
            if (data.getBooleanExtra("isBinding",false)){
                if (UserInfoCache.hasLogin())
                presenter.binding(bean.getId());
            }
            requestData(bean);
        }
    }

    /**
     * Sets communityId first, because the type and banner requests and any later goods requests
     * read it.
     */
    private void requestData(CommunityResponseBean.ResultsBean.NearbyBean bean) {
        communityId = bean.getId();
        presenter.getHotGoodType(communityId);  //获取社区热门商品类型列表
        //获取轮播图列表
        presenter.getRotation(bean.getLongitude(), bean.getLatitude(), communityId);
        mBinding.tvAddress.setText(bean.getName() + "");
    }

    @Override
    public void showEmpty(boolean isEmpty) {

    }

    @Override
    public void getProductTypeList(List<HotGoodTypeBean.ResultsBean> list) {
        // For an empty list no tab is checked and no goods are loaded, and goodsTypeId keeps its
        // previous value. Otherwise the first tab is checked before setNewData, so it renders as
        // selected.
        if (list.size() > 0) {
            list.get(0).setCheck(true);
            goodsTypeId = list.get(0).getId();
            presenter.refresh(goodsTypeId, communityId);
        }
        mTabAdapter.setNewData(list);
    }

    @Override
    public void setBannerData(List<RotationBean.ResultsBean> results) {
        homeHeadview.setBannerData(results);
    }

    @Override
    public void getProductList(List<GoodListResponseBean.ResultsBean.ListBean> list, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        if (list.size() > 0) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void updateEmpty(boolean isEmpty) {
        // Always stops the refresh spinner. Only a true flag marks load-more as failed.
        finishRefresh(mBinding.mRefreshLayout);
        if (isEmpty)
            mAdapter.loadMoreFail();
    }

    @Override
    public void getAddressList(CommunityResponseBean.ResultsBean bean) {
        // Takes the first entry of the nearby list. An empty list leaves the community unset and
        // does not open the selector.
        if (bean.getNearby().size()>0){
            requestData(bean.getNearby().get(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent msg) {
        // Runs on the main thread after a login event and asks the presenter to reload user info.
        presenter.getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The client exists only if startLocation ran, so it is null for users who were logged out
        // at setup.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // The progress dialog opened here is dismissed on the no-fix path of the listener.
        showProgressDialog();
        mLocationClient = new AMapLocationClient(getActivityContext());
        //设置定位监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        /**
         * 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
         * 设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
         * 设置定位模式为AMapLocationMode.Device_Sensors，仅设备模式。
         */
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // A single fix is requested rather than continuous updates.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    /**
     * Receives the result of startLocation's request. A successful fix hands the coordinates to
     * the presenter's nearby-community lookup.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 is success. Any other code is logged, and the community is then
                // picked as below.
                if (amapLocation.getErrorCode() == 0) {
                    LogUtils.e(amapLocation.getStreet(),amapLocation.getLatitude() + "",amapLocation.getLongitude() + "");
                    double longitude = amapLocation.getLongitude();
                    double latitude = amapLocation.getLatitude();
                    // The return skips the fallback below, so the selector does not open on top of
                    // a successful fix.
                    presenter.getAddressList(longitude,latitude);
                    return;
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
            // No fix: the progress from startLocation closes and the community is chosen on the
            // address screen, as when logged out.
            dismissProgressDialog();
            getAddressSeleteActivity();
        }
    };
}
