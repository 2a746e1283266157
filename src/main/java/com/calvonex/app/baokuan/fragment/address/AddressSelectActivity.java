/*
 * Lets the user choose a residential community from nearby and previously used ones, looked up by
 * the device's location. On creation it asks for location permission. Once permission is granted,
 * a one-shot AMap location fix sends longitude and latitude to the presenter. The presenter's
 * result fills the nearby list and a header that holds the current and history sections, and the
 * location button repeats the fix on demand. A choice goes back to the caller as the "id" extra
 * with RESULT_OK and the screen closes. The empty panel shows until data arrives, and again
 * whenever the presenter asks for it.
 */
package com.calvonex.app.baokuan.fragment.address;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.adapters.AddressSelectAdapter;
import com.calvonex.app.baokuan.base.activity.BaseBindMvpBaseActivity;
import com.calvonex.app.baokuan.contract.IAddressSelectContract;
import com.calvonex.app.baokuan.contract.presenter.AddressSelectPresenter;
import com.calvonex.app.baokuan.databinding.AddressSelectActivityBinding;
import com.calvonex.app.baokuan.model.entity.CommunityResponseBean;
import com.calvonex.app.baokuan.utils.AppToastUtil;

import java.util.List;

/**
 * 小区选择
 */
public class AddressSelectActivity extends BaseBindMvpBaseActivity<AddressSelectPresenter, AddressSelectActivityBinding>
        implements IAddressSelectContract.IView {
    private static final String TAG = "AddressSelectActivity";
    /**
     * Holds the nearby communities. The header with the current and history sections is attached
     * to this adapter as its header view.
     */
    private AddressSelectAdapter nearbyAdapter;
    private AddressSelectHeadview addressHeadview;
    /**
     * At most one client exists at a time: startLocation releases the previous one before creating
     * another, and onDestroy releases the last one.
     */
    private AMapLocationClient mLocationClient = null;
    /**
     * The last successful fix, written by the listener. Both values stay 0.0 until a fix succeeds.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;

    @Override
    protected int requestLayoutId() {
        return R.layout.address_select_activity;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        setTitle("小区选择");
        nearbyAdapter = new AddressSelectAdapter(R.layout.address_select_item);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mBinding.mRecyclerView.setAdapter(nearbyAdapter);
        nearbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The whole community item is put under the key "id", not just its id value. Only
                // picks from the nearby list add isBinding=true, while choices made in the header
                // send no such flag.
                intent.putExtra("id", nearbyAdapter.getData().get(position));
                intent.putExtra("isBinding", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Keeps the header visible while the nearby list is empty, so the current and history
        // entries still show.
        nearbyAdapter.setHeaderAndEmpty(true);
        // The header is inflated against the RecyclerView's parent with attach set to false, so
        // its layout params resolve while addHeaderView alone adds it to the list.
        View headview = getActivityContext().getLayoutInflater().inflate(R.layout.address_select_headview, (ViewGroup) mBinding.mRecyclerView.getParent(), false);
        nearbyAdapter.addHeaderView(headview);
        addressHeadview = new AddressSelectHeadview(getActivityContext(), headview);
        mBinding.tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLocation();
            }
        });
        // Permission is requested on every creation, and a grant starts the first location fix.
        requestPermission();
        // The empty panel stays up until getAddressList delivers data, for example when permission
        // is denied or no fix succeeds.
        mBinding.llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void getAddressList(CommunityResponseBean.ResultsBean bean) {
        // Nearby rows go to this adapter, while the current and history entries go to the header.
        nearbyAdapter.setNewData(bean.getNearby());
        addressHeadview.setData(bean);
        mBinding.llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(boolean isShow) {
        mBinding.llEmpty.setVisibility(isShow ? View.VISIBLE : View.GONE);

        mBinding.ivEmptyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * 定位
     */
    private void startLocation() {
        //初始化定位
        // A client from an earlier start is released before the new one replaces it.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // The client is bound to the application context rather than to this activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // Hight_Accuracy is the SDK's own constant for its high-accuracy mode.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 定位监听
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null location is ignored. Only error code 0 triggers the presenter query, so a
            // failed fix just logs and leaves the screen as it was.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    LogUtils.e(amapLocation.getStreet(), amapLocation.getLatitude() + "", amapLocation.getLongitude() + "");
                    //可在其中解析amapLocation获取相应内容。
                    longitude = amapLocation.getLongitude();
                    latitude = amapLocation.getLatitude();
                    // Longitude comes before latitude in this call, the reverse of the logging
                    // order above.
                    presenter.getAddressList(longitude, latitude);

                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 请求权限
     */
    private void requestPermission() {
        // Asks for the whole location permission group through the utility library. A grant starts
        // a fix, while a denial only shows a toast and leaves the empty panel showing.
        PermissionUtils.permission("android.permission-group.LOCATION")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        LogUtils.e("rationale");
                        // The dialog offers a way to open app settings instead of continuing the
                        // request.
                        showDialog("提示", "请允许应用申请的权限，否则应用部分功能无法使用");
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        LogUtils.e("onGranted");
                        startLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        AppToastUtil.showMessage("拒绝了");
                    }
                })
                .request();
    }

    /**
     * Both parameters are ignored, and the dialog always shows the fixed permission title and
     * message. Its positive button opens this app's page in system settings, and the negative
     * button just dismisses the dialog.
     */
    protected void showDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("请允许应用申请的权限，否则应用部分功能无法使用");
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
    protected void onDestroy() {
        super.onDestroy();
        // A null client means location was never started on this screen. Otherwise the client is
        // released and the field is cleared.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();//销毁定位客户端。
            mLocationClient = null;
        }
    }
}
