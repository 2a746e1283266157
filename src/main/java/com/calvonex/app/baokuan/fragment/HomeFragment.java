/*
 * Home screen with an address label, an image banner and a tab strip of product-type pages, all
 * scoped to one chosen community. On creation it turns off pull-to-refresh, wires the address
 * label to the address selector, loads user info into UserInfoCache and asks for location
 * permission; when the permission is granted, the selector opens. A selection comes back through
 * onActivityResult under request code 200. It stores the community id and coordinates in fields,
 * then starts two requests: the product types, which rebuild the ViewPager pages, and the banner
 * images. The communityId field is shared by the label click and by every page that result()
 * creates.
 */
package com.calvonex.app.baokuan.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.adapters.ViewPagerAdapter;
import com.calvonex.app.baokuan.base.fragment.BaseBindingFragment;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.databinding.HomeFragmentBinding;
import com.calvonex.app.baokuan.fragment.product.HomeProductFragment;
import com.calvonex.app.baokuan.model.entity.CommunityResponseBean;
import com.calvonex.app.baokuan.model.entity.HotGoodTypeBean;
import com.calvonex.app.baokuan.model.entity.QueryUserInfoBean;
import com.calvonex.app.baokuan.model.entity.QueryUserInfoResponseBean;
import com.calvonex.app.baokuan.model.entity.RotationBean;
import com.calvonex.app.baokuan.net.http.ApiService;
import com.calvonex.app.baokuan.net.http.DefaultTransform;
import com.calvonex.app.baokuan.net.http.HttpFunc;
import com.calvonex.app.baokuan.net.http.RxRetrofitClient;
import com.calvonex.app.baokuan.utils.GlideImageLoader;
import com.gyf.immersionbar.ImmersionBar;
import com.socks.library.KLog;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

public class HomeFragment extends BaseBindingFragment<HomeFragmentBinding> {
    private static final String TAG = "HomeFragment";
    /**
     * Reused across selections; result() clears it before refilling, so a new community replaces
     * the pages instead of adding to them.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * onActivityResult overwrites both with the selected community's coordinates before
     * getRotation or the page builder reads them.
     */
    private double longitude = 120.20523, latitude = 30.25727;
    /**
     * Empty until the first selection. It is sent to the selector as the "communityId" extra and
     * handed to every product page.
     */
    private String communityId = "";
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    /**
     * Attaches an empty argument Bundle; the fragment reads nothing from it.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.home_fragment;
    }


    @Override
    protected void setViewData(Bundle savedInstanceState) {

    }

    private static final int RC_CAMERA_AND_EXTERNAL = 124;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only pull-to-refresh is disabled, and no refresh listener is set in this fragment.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Postcard postcard = ARouter.getInstance().build("/address/select/path");
                // completion fills the postcard's destination class from the ARouter route table;
                // getDestination is only set after it. A plain Intent is built so the result comes
                // back to this fragment's onActivityResult under code 200.
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(getActivityContext(), postcard.getDestination());
                // Passes the current community, which is empty before any selection, so the
                // selector receives the present choice.
                intent.putExtra("communityId", communityId);
                startActivityForResult(intent, 200);
            }
        });
        // Runs once per initData. See getUserInfo for where the request values come from.
        getUserInfo("USER_ID_PLACEHOLDER", "OPEN_ID_PLACEHOLDER");

        // On grant this opens the selector, so a first launch with permission goes straight to
        // choosing a community.
        requestPermission();
    }

    private void requestPermission() {
        // The rationale callback never calls shouldRequest. It shows a dialog that leads to the
        // app settings page instead.
        PermissionUtils.permission("android.permission-group.LOCATION")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final ShouldRequest shouldRequest) {
                        LogUtils.e("rationale");
                        showDialog("提示", "请允许应用申请的权限，否则应用部分功能无法使用");
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        LogUtils.e("onGranted");
                        // Same screen and request code as the label click, but without the
                        // communityId extra.
                        startActivitySelectAddress();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                    }
                }).request();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_red_F43142)
                .navigationBarEnable(false)
                .init();
    }

    private void startActivitySelectAddress() {
        Postcard postcard = ARouter.getInstance().build("/address/select/path");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivityContext(), postcard.getDestination());
        startActivityForResult(intent, 200);
    }

    /**
     * The positive button opens this app's system settings page. The negative button has a null
     * listener, so it only closes the dialog.
     */
    protected void showDialog(String title, String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionUtils.launchAppDetailsSettings();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override

    public void onResume() {
        super.onResume();
        // Applies the same status-bar colour as onSupportVisible, and also sets fitsSystemWindows,
        // each time the fragment resumes.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_red_F43142)
                .fitsSystemWindows(true)
                .navigationBarEnable(false)
                .init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.e("onActivityResult");
        // Other request codes, and any result other than RESULT_OK such as a cancelled selection,
        // leave the current community and pages unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            // The selector returns the chosen community object in the "id" extra.
            CommunityResponseBean.ResultsBean.NearbyBean bean = (CommunityResponseBean.ResultsBean.NearbyBean) data.getSerializableExtra("id");
            // The id is passed directly. result() still reads the communityId, longitude and
            // latitude fields at the moment the response is handled.
            getHotGoodType(bean.getId());
            longitude = bean.getLongitude();
            latitude = bean.getLatitude();
            communityId = bean.getId();
            // Uses the freshly assigned fields, so the banner matches the selected community.
            getRotation(longitude, latitude, communityId);
            mBinding.tvAddress.setText(bean.getName());
        }
    }

    //获取社区热门商品类型列表
    public void getHotGoodType(String communityId) {
        RxRetrofitClient.create(ApiService.class)
                .getHotGoodType(communityId)
                .compose(new DefaultTransform<HotGoodTypeBean>())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The loading indicator appears when the request is subscribed and is
                        // hidden in doOnUnsubscribe.
                        showLoading();
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        finishLoading();
                    }
                })
                .subscribe(new HttpFunc<HotGoodTypeBean>() {
                    @Override
                    public void onNext(HotGoodTypeBean bean) {
                        super.onNext(bean);
                        // The pages are built first. Logging the type names afterwards does not
                        // affect them.
                        result(bean.getResults());
                        for (int i = 0; i < bean.getResults().size(); i++) {
                            KLog.e(bean.getResults().get(i).getTypeName());
                        }
                    }
                });
    }

    /**
     * Builds one tab and one HomeProductFragment per product type, in list order. For example,
     * three types give three titles and three pages, and tab i is labelled with type i's name.
     * Each page gets its type id plus the community and coordinates held when the response
     * arrives. A new adapter is created on every call.
     */
    private void result(List<HotGoodTypeBean.ResultsBean> results) {
        List<String> mTitles = new ArrayList<>();
        fragments.clear();
        for (int i = 0; i < results.size(); i++) {
            mTitles.add(results.get(i).getTypeName());
            fragments.add(HomeProductFragment.newInstance(results.get(i).getId(), communityId, longitude, latitude));
        }
        // setViewPager takes a String[]. The array is the same length as fragments, so each title
        // lines up with its page.
        String[] strings = new String[mTitles.size()];
        mTitles.toArray(strings);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFM(), fragments);
        mBinding.mViewPager.setAdapter(adapter);
        // Must come after setAdapter, because the tab layout is bound to the pager as it is at
        // this point.
        mBinding.mTabLayout.setViewPager(mBinding.mViewPager, strings);
        adapter.notifyDataSetChanged();
        mBinding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBinding.mTabLayout.setTabPadding(8);
    }

    /**
     * Maps each rotation item to its picture URL in order, so banner position i shows results[i].
     */
    public void setBannerData(List<RotationBean.ResultsBean> results) {
        List<String> images = new ArrayList<>();
        for (RotationBean.ResultsBean bean : results) {
            images.add(bean.getPicUrl());
        }

        mBinding.cbBanner.setImages(images).setImageLoader(new GlideImageLoader()).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        }).start();
    }

    /**
     * Unlike getHotGoodType, this request shows no loading indicator. Its subscribe and
     * unsubscribe hooks only log.
     */
    public void getRotation(double longitude, double latitude, String communityId) {
        RxRetrofitClient.create(ApiService.class)
                .getRotation(longitude, latitude, communityId)
                .compose(new DefaultTransform<RotationBean>())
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
                    public void onNext(RotationBean bean) {
                        super.onNext(bean);
                        setBannerData(bean.getResults());
                    }
                });
    }

    private void getUserInfo(String userId,String token) {
        // The request body is built from the ids already in UserInfoCache. The response's results
        // then replace the cached user info.
        QueryUserInfoBean userInfoBean=new QueryUserInfoBean();
        userInfoBean.setOpenId(UserInfoCache.getUserOpenId());
        userInfoBean.setUserId(UserInfoCache.getUserId());
        UserInfoCache.saveUserId(UserInfoCache.getUserId());
        UserInfoCache.saveUserOpenId(UserInfoCache.getUserOpenId());
        RxRetrofitClient.create(ApiService.class)
                .getUserInfo(userInfoBean)
                .compose(new DefaultTransform<QueryUserInfoResponseBean>())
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
                    public void onNext(QueryUserInfoResponseBean bean) {
                        super.onNext(bean);
                        UserInfoCache.saveUserInfo(bean.getResults());
                    }
                });
    }

}
