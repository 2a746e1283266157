/*
 * Lists nearby communities for the user to pick from. It queries homeAccess with coordinates
 * passed in by the caller or, when either one is 0, waits for its own location fix. Location
 * updates are registered in initView and removed in onDestroy, and isPositioning decides whether
 * an incoming fix starts a new query. Tapping ll_asv_positioning sets the flag again to refresh
 * from the next fix. Picking an entry stores it as JSON through PreferencesUtil, sets result code
 * 1001 and finishes, and the caller reads that code to reload.
 */
package com.calvonex.app.ui.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.calvonex.app.R;
import com.calvonex.app.bean.home.BaseBean;
import com.calvonex.app.bean.home.CommunityBean;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.http.base.dyna.DynaCommonResult;
import com.calvonex.app.ui.adapter.SelectVillageAdapter;
import com.calvonex.app.ui.basic.BaseActivity;
import com.calvonex.app.ui.view.MyRecyclerView;
import com.calvonex.app.utils.PreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.lang.reflect.Type;

/**
 * 选择小区界面
 */
public class SelectVillageActivity extends BaseActivity implements View.OnClickListener, TencentLocationListener {

    private LinearLayout ll_asv_positioning;
    private MyRecyclerView mrv_asv;
    private SelectVillageAdapter selectVillageAdapter;
    //经度
    private double longitude;
    //纬度
    private double latitude;
    /**
     * 是否开始定位
     */
    private boolean isPositioning;


    @Override
    protected int initLayout() {
        return R.layout.activity_select_village;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        initTitleBack();
        setTitleName("小区选择");
        ll_asv_positioning = (LinearLayout) findViewById(R.id.ll_asv_positioning);
        ll_asv_positioning.setOnClickListener(this);
        // Starts false, so fixes are ignored while the passed coordinates are being queried.
        isPositioning = false;
        mrv_asv = (MyRecyclerView) findViewById(R.id.mrv_asv);
        //获取上一页面的位置数据
        longitude = getIntent().getDoubleExtra("longitude", 0);
        latitude = getIntent().getDoubleExtra("latitude", 0);
        selectVillageAdapter = new SelectVillageAdapter(mContext, new SelectVillageAdapter.ItemClickListener() {
            @Override
            public void click(CommunityBean.CommunityInfo bean) {
                // Saves the choice in the same preference the home screen reads, before setResult,
                // so the caller finds it stored when it handles 1001.
                new PreferencesUtil(mContext).setCommunity(new Gson().toJson(bean));
                setResult(1001, new Intent());
                finish();
            }
        });
        mrv_asv.setAdapter(selectVillageAdapter);
        // Example: longitude 0 with any latitude skips this request and sets isPositioning, so the
        // first successful fix runs the query instead.
        if (0 != longitude && 0 != latitude) {
            showLodingDialog();
            homeAccess.community(longitude, latitude, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Any reply closes the loading dialog, whatever message it carries.
                    dimssDialog();
                    switch (msg.what) {
                        case MessageId.MESSAGE_ID_1_END:
                            Log.i("请求响应：", "MESSAGE_ID_1_END ");
                            break;
                        case MessageId.MESSAGE_ID_1_ERR:
                            DynaCommonResult result = (DynaCommonResult) msg.obj;
                            Type beanType = new TypeToken<BaseBean<CommunityBean>>() {
                            }.getType();
                            BaseBean<CommunityBean> bean = new Gson().fromJson(result.data.toString(), beanType);
                            // Only the nearby list from the reply is shown; the home screen uses
                            // the history list from the same kind of reply.
                            selectVillageAdapter.updateData(bean.getResults().getNearby());
                            break;
                    }
                }
            });
        } else {
            isPositioning = true;
        }
        //请求定位
        TencentLocationRequest request = TencentLocationRequest.create();
        // Updates keep coming until onDestroy, but each one is acted on only while isPositioning is
        // true.
        TencentLocationManager.getInstance(mContext).requestLocationUpdates(request, this);
    }

    @Override
    protected void onDestroy() {
        // Removes the listener registered in initView, so no fix reaches a finished activity.
        TencentLocationManager.getInstance(mContext).removeUpdates(this);
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_asv_positioning:
                // Shows the dialog and sets isPositioning; the query starts on the next successful
                // fix, and its reply closes the dialog.
                showLodingDialog();
                isPositioning = true;
                break;
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // A failed fix only shows the reason and leaves isPositioning as it was, so a later fix
        // can still run a pending query.
        if (error == TencentLocation.ERROR_OK) {
            //定位成功
            if (isPositioning) {
                //获得位置数据
                longitude = tencentLocation.getLongitude();
                // These replace any coordinates passed in by the caller.
                latitude = tencentLocation.getLatitude();
                homeAccess.community(longitude, latitude, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        dimssDialog();
                        switch (msg.what) {
                            case MessageId.MESSAGE_ID_1_END:
                                Log.i("请求响应：", "MESSAGE_ID_1_END ");
                                break;
                            case MessageId.MESSAGE_ID_1_ERR:
                                DynaCommonResult result = (DynaCommonResult) msg.obj;
                                Type beanType = new TypeToken<BaseBean<CommunityBean>>() {
                                }.getType();
                                BaseBean<CommunityBean> bean = new Gson().fromJson(result.data.toString(), beanType);
                                selectVillageAdapter.updateData(bean.getResults().getNearby());
                                break;
                        }
                    }
                });
                Log.i("TencentLocation", "经度:" + longitude + "   纬度:" + latitude);
                // Cleared right after sending, so each time the flag is set only one query goes
                // out, not one per fix.
                isPositioning = false;
            }
        } else {
            showToast(reason);
        }
    }
}
