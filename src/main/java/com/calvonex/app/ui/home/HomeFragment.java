/*
 * Builds the home screen: on creation it asks for storage and location permissions, registers for
 * location updates, and fills the snap-up list and shop grid with the same three fixed strings. On
 * the first successful fix it stores the coordinates; if no community is saved in preferences, it
 * asks homeAccess for nearby communities and saves the first history entry. Once a community is
 * saved, loadingMenuAndBanner reads it back, shows its name and requests banners and goods types,
 * and the first type is passed to loadingGoods. The community JSON in preferences is the state all
 * these requests share, so it must be saved before loadingMenuAndBanner or loadingGoods runs.
 * Picking a community in SelectVillageActivity saves a new one and returns result code 1001, which
 * runs loadingMenuAndBanner again.
 */
package com.calvonex.app.ui.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonex.app.GlobalApplication;
import com.calvonex.app.R;
import com.calvonex.app.bean.home.BannerBean;
import com.calvonex.app.bean.home.BaseBean;
import com.calvonex.app.bean.home.CommunityBean;
import com.calvonex.app.bean.home.HotGoodsTypeBean;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.http.base.CommonResult;
import com.calvonex.app.http.base.dyna.DynaCommonResult;
import com.calvonex.app.open.share.ShareDialog;
import com.calvonex.app.ui.adapter.HomeClassificationAdapter;
import com.calvonex.app.ui.adapter.HomeShopAdapter;
import com.calvonex.app.ui.adapter.SnapupAdapter;
import com.calvonex.app.ui.basic.BaseFragment;
import com.calvonex.app.ui.goods.GoodsInfoActivity;
import com.calvonex.app.ui.view.HorizontalListView;
import com.calvonex.app.ui.view.MyGridView;
import com.calvonex.app.ui.view.MyRecyclerView;
import com.calvonex.app.utils.PermissionUtil;
import com.calvonex.app.utils.PreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ta.utdid2.android.utils.StringUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页fragment
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, TencentLocationListener {

    /**
     * Feeds the horizontal goods-type list; a tap on a type calls loadingGoods, and the goods-type
     * reply in loadingMenuAndBanner replaces its data.
     */
    private HomeClassificationAdapter homeClassificationAdapter;
    private HomeShopAdapter homeShopAdapter;
    /**
     * Shows the name of the saved community, set in loadingMenuAndBanner from the stored JSON.
     */
    private TextView tv_fh_community;
    private LinearLayout ll_fh_title;
    private ImageView iv_fh_more,iv_share;
    private SnapupAdapter snapupAdapter;

    //经度
    private double longitude;
    //纬度
    private double latitude;
    //地址数据存储
    private PreferencesUtil preferencesUtil;
    /**
     * Stays true until onHiddenChanged first reports the fragment shown, so onResume does not
     * reload during initial creation.
     */
    boolean isCreate = true;
    /**
     * Cleared only after a fix that finds a community already saved; the branch that requests
     * nearby communities returns before reaching that point and leaves it true.
     */
    private boolean isFarst = true;
    private ShareDialog mShareDialog;
    @Override
    protected int initLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        setStatusBarHeight();
        // Must exist before location updates are registered below, because onLocationChanged reads
        // the saved community through it.
        preferencesUtil = new PreferencesUtil(mContext);
        //存储权限
        PermissionUtil.requestFileForFragment(HomeFragment.this, 35);
        //获取定位权限
        PermissionUtil.requestLocationForFragment(HomeFragment.this, 34);
        tv_fh_community = view.findViewById(R.id.tv_fh_community);
        ll_fh_title = view.findViewById(R.id.ll_fh_title);
        ll_fh_title.setOnClickListener(this);
        iv_fh_more = view.findViewById(R.id.iv_fh_more);
        iv_fh_more.setOnClickListener(this);
        // Updates keep arriving on this listener until onDestroy, but onLocationChanged acts on a
        // successful fix only while isFarst is true.
        TencentLocationRequest request = TencentLocationRequest.create();
        TencentLocationManager.getInstance(mContext).requestLocationUpdates(request, this);
        iv_share = view.findViewById(R.id.iv_share);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on the first click and kept in mShareDialog, so later clicks only show the
                // same dialog again.
                if (mShareDialog == null){
                    mShareDialog = new ShareDialog(mContext);
                    mShareDialog.setTitle("24h团");
                    mShareDialog.init(getActivity(), "24h团", "内容介绍", "https://baidu.com");
                    mShareDialog.setShareApp(true);
                }
                mShareDialog.show();
            }
        });
        //加载首页数据
        showLodingDialog();
        HorizontalListView hlv_fh = view.findViewById(R.id.hlv_fh);
        // Tapping a goods type reloads the goods for that type through loadingGoods, using the id
        // of the saved community.
        homeClassificationAdapter = new HomeClassificationAdapter(mContext, new HomeClassificationAdapter.ClickListener() {
            @Override
            public void click(HotGoodsTypeBean bean) {
                loadingGoods(bean);
            }
        });
        hlv_fh.setAdapter(homeClassificationAdapter);
        List<HotGoodsTypeBean> hlvList = new ArrayList<>();
        List<String> slist = new ArrayList<>();
        slist.add("很特别");
        slist.add("全球俄方v");
        slist.add("v奋斗史");
        snapupAdapter = new SnapupAdapter(mContext, new SnapupAdapter.ItemClickListener() {
            @Override
            public void click() {
                Intent intent = new Intent(mContext, GoodsInfoActivity.class);
                // The snap-up click passes GoodsInfoCount 1 to GoodsInfoActivity, while the shop
                // grid click below starts it with no extras.
                intent.putExtra("GoodsInfoCount",1);
                startActivity(intent);
            }
        });
        MyRecyclerView snapupRV = view.findViewById(R.id.rv_fh_snapup);
        snapupRV.setAdapter(snapupAdapter);
        snapupAdapter.updateData(slist);

        homeShopAdapter = new HomeShopAdapter(mContext, new HomeShopAdapter.ItemClickListener() {
            @Override
            public void click() {
                Intent intent = new Intent(mContext,GoodsInfoActivity.class);
                startActivity(intent);
            }
        });
        MyGridView shopMGV = view.findViewById(R.id.mgv_fh_shop);
        shopMGV.setAdapter(homeShopAdapter);
        homeShopAdapter.updateData(slist);
    }


    /**
     * 处理权限申请后的请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 35 matches the storage request in initView and 34 the location request, so each result
        // runs the follow-up for its own permission; the branch is chosen by request code alone,
        // without reading grantResults.
        if (requestCode == 35) {
            ((GlobalApplication) getActivity().getApplication()).initAppDir();
        } else if (requestCode == 34) {
            //再次重新加载定位
            TencentLocationRequest request = TencentLocationRequest.create();
            // With isFarst still true, the next successful fix after this registration runs the
            // first-fix setup in onLocationChanged.
            TencentLocationManager.getInstance(mContext).requestLocationUpdates(request, this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fh_title:
                //选择小区
                Intent intent = new Intent(mContext, SelectVillageActivity.class);
                // Passes the current fix so the picker can query nearby communities without
                // locating again; both values stay 0 until the first handled fix, and 0 makes the
                // picker start its own location.
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                // The picker answers with result code 1001 after saving a choice; onActivityResult
                // tests that result code, not this request code.
                startActivityForResult(intent, 1001);
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleStateMessage(Message msg, CommonResult result) {
        // Every state message closes the loading dialog opened in initView before the base class
        // handles it.
        dimssDialog();
        super.handleStateMessage(msg, result);
        switch (msg.what) {
            case MessageId.MESSAGE_ID_1_ERR:
                showToast(result.msg);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: on creation isCreate is true, so nothing reloads here; after
        // onHiddenChanged(false) sets it false, each resume calls loadData(true).
        if(!isCreate) {
            loadData(true);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listener registered in initView and onRequestPermissionsResult, so no fix is
        // delivered after the fragment is destroyed.
        TencentLocationManager.getInstance(mContext).removeUpdates(this);
        super.onDestroy();
    }

    @Override
    protected void initListener(View view) {

    }


    private void loadData(boolean isClear) {
    }

    @Override
    public void onStatusUpdate(String id, int status, String desc) {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment reloads and clears isCreate, which lets later onResume calls reload
        // as well.
        if (!hidden) {
            loadData(true);
            isCreate = false;
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // An error code shows the reason and leaves isFarst unchanged, so a later fix can still
        // run the setup.
        if (error == TencentLocation.ERROR_OK) {
            //定位成功
            if (isFarst) {
                // These coordinates feed the community and banner requests and the intent sent to
                // the picker.
                longitude = tencentLocation.getLongitude();
                latitude = tencentLocation.getLatitude();
                //没有保存的小区时请求附近小区数据
                if (StringUtils.isEmpty(preferencesUtil.getCommunity())) {
                    // With no saved community, the first history entry in the server reply becomes
                    // the saved one; an empty history saves nothing and loads no menu or banners.
                    homeAccess.community(longitude, latitude, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            DynaCommonResult result = (DynaCommonResult) msg.obj;
                            Type beanType = new TypeToken<BaseBean<CommunityBean>>() {
                            }.getType();
                            switch (msg.what) {
                                case MessageId.MESSAGE_ID_1_END:
                                    Log.i("请求响应：", "MESSAGE_ID_1_END ");
                                    break;
                                case MessageId.MESSAGE_ID_1_ERR:
                                    // Only a reply is parsed; a failed request brings no result.
                                    BaseBean<CommunityBean> bean = new Gson().fromJson(result.data.toString(), beanType);
                                    // A code other than 200 shows the server message and saves
                                    // nothing.
                                    if (200 != bean.getCode()) {
                                        showToast(bean.getMsg());
                                    } else {
                                        if (bean.getResults().getHistory().size() > 0) {
                                            //保存第一条历史小区
                                            preferencesUtil.setCommunity(new Gson().toJson(bean.getResults().getHistory().get(0)));
                                            //请求轮播图、菜单、火商品数据
                                            loadingMenuAndBanner();
                                        }
                                    }
                                    break;
                            }
                        }
                    });
                    // Returns before isFarst is cleared, so a later fix runs this branch again, or
                    // the else branch once a community has been saved.
                    return;
                } else {
                    //请求轮播图、菜单、火商品数据
                    loadingMenuAndBanner();
                }
                Log.i("TencentLocation", "经度:" + longitude + "   纬度:" + latitude);
                // From here on, fixes leave longitude and latitude as first read.
                isFarst = false;
            }
        } else {
            showToast(reason);
        }
    }

    /**
     * 请求轮播图和菜单数据
     */
    private void loadingMenuAndBanner() {

        // Closes the loading dialog shown in initView; from this point each request reports on its
        // own.
        dimssDialog();
        //读取已保存的小区
        CommunityBean.CommunityInfo info = new Gson().fromJson(preferencesUtil.getCommunity(), CommunityBean.CommunityInfo.class);
        // info is parsed from the JSON saved by setCommunity; each caller gets here only after one
        // was saved, either in onLocationChanged or by SelectVillageActivity before it returns
        // 1001.
        tv_fh_community.setText(info.getName());
        //请求轮播图
        homeAccess.getBanner(longitude, latitude, info.getId(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                DynaCommonResult result = (DynaCommonResult) msg.obj;
                Type beanType = new TypeToken<BaseBean<List<BannerBean>>>() {
                }.getType();
                switch (msg.what) {
                    case MessageId.MESSAGE_ID_1_END:
                        Log.i("请求响应：", "MESSAGE_ID_1_END ");
                        break;
                    case MessageId.MESSAGE_ID_1_ERR:
                        BaseBean<List<BannerBean>> bean = new Gson().fromJson(result.data.toString(), beanType);
                        // A code other than 200 shows the server message as a toast.
                        if (200 != bean.getCode()) {
                            showToast(bean.getMsg());
                        }
                        break;
                }
            }
        });
        //请求菜单数据
        homeAccess.hotGoodsType(info.getId(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                DynaCommonResult result = (DynaCommonResult) msg.obj;
                Type beanType = new TypeToken<BaseBean<List<HotGoodsTypeBean>>>() {
                }.getType();
                switch (msg.what) {
                    case MessageId.MESSAGE_ID_1_END:
                        Log.i("请求响应：", "MESSAGE_ID_1_END ");
                        break;
                    case MessageId.MESSAGE_ID_1_ERR:
                        BaseBean<List<HotGoodsTypeBean>> bean = new Gson().fromJson(result.data.toString(), beanType);
                        if (200 != bean.getCode()) {
                            showToast(bean.getMsg());
                        } else {
                            homeClassificationAdapter.updateData(bean.getResults());
                            if (bean.getResults() != null && bean.getResults().size() > 0) {
                                //请求默认第一条数据的商品数据
                                loadingGoods(bean.getResults().get(0));
                            }
                        }
                        break;

                }
            }
        });
    }


    /**
     * 请求商品数据
     */
    private void loadingGoods(HotGoodsTypeBean hotGoodsTypeBean) {
        //读取已保存的小区
        CommunityBean.CommunityInfo info = new Gson().fromJson(preferencesUtil.getCommunity(), CommunityBean.CommunityInfo.class);
        //请求商品数据
        homeAccess.getCollectGoodList(info.getId(), hotGoodsTypeBean.getId(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                DynaCommonResult result = (DynaCommonResult) msg.obj;
                new TypeToken<BaseBean>() {
                }.getType();
                switch (msg.what) {
                    case MessageId.MESSAGE_ID_1_END:
                        Log.i("请求响应：", "MESSAGE_ID_1_END ");
                        break;

                }
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests resultCode, the value SelectVillageActivity passes to setResult after saving its
        // choice, so the menu and banners reload for the new community; leaving the picker without
        // a choice returns a different code and nothing reloads.
        if (resultCode == 1001) {
            //请求轮播图、菜单、火商品数据
            loadingMenuAndBanner();
        }
    }

}
