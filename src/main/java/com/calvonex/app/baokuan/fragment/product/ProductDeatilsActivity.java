/*
 * Shows a product's details: a header filled by ProductDetailsHeadView, a list of image and text
 * entries, and a buy button. initWidgets builds the list, the header and the click handlers, and
 * setViewData asks the presenter for user info. getProductDetails is the view callback that stores
 * the product and fills the header and list. The buy button reads the cached user info and either
 * goes straight to order confirmation or first shows a discount dialog, whose two buttons order
 * with or without the discount.
 */
package com.calvonex.app.baokuan.fragment.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.adapters.ProductImgTextAdapter;
import com.calvonex.app.baokuan.base.activity.BaseBindMvpBaseActivity;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.contract.IProductDetailsContract;
import com.calvonex.app.baokuan.contract.presenter.ProductDetailsPresenter;
import com.calvonex.app.baokuan.databinding.ProductDeatilsActivityBinding;
import com.calvonex.app.baokuan.dialog.DiscountsDialog;
import com.calvonex.app.baokuan.model.bean.ProductDesBean;
import com.calvonex.app.baokuan.model.entity.GoodDetailResponseBean;
import com.calvonex.app.baokuan.utils.GsonUtils;
import com.calvonex.app.baokuan.utils.interf.IDialogOnClickListener;

import java.util.List;

/**
 * 商品详情
 */
public class ProductDeatilsActivity extends BaseBindMvpBaseActivity<ProductDetailsPresenter, ProductDeatilsActivityBinding> implements IProductDetailsContract.IView {

    private ProductImgTextAdapter mAdapter;
    ProductDetailsHeadView headView;
    /**
     * Assigned only in getProductDetails. goOrderAffirmActivity reads its id, so ordering depends
     * on the details having arrived.
     */
    private GoodDetailResponseBean.ResultsBean mResponseBean;
    /**
     * These three fields are refreshed from UserInfoCache on every buy click.
     */
    private int memberType = 0;
    private double discountMoney = 0;
    private int buyNum = 0;

    @Override
    protected int requestLayoutId() {
        return R.layout.product_deatils_activity;
    }

    @Override
    protected void setViewData(Bundle bundle) {
        presenter.getUserInfo();
    }


    @Override
    protected void initWidgets(View mRootView) {
        super.initWidgets(mRootView);
        setTitle("商品详情");
        mAdapter = new ProductImgTextAdapter(null);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mBinding.mRecyclerView.setAdapter(mAdapter);
        mBinding.mRecyclerView.setNestedScrollingEnabled(false);
        mBinding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Members of type 1 order directly. Others order directly only when discountMoney
                // is below 9.9 and buyNum is below 2; otherwise the dialog appears. For example,
                // memberType 0 with discountMoney 5.0 and buyNum 2 gets the dialog, and so does
                // discountMoney 9.9 at any buyNum.
                memberType = UserInfoCache.getUserInfoBean().getMemberType();
                discountMoney = UserInfoCache.getUserInfoBean().getDiscountMoney();
                buyNum = UserInfoCache.getUserInfoBean().getBuyNum();
                if (memberType == 1){
                    goOrderAffirmActivity(false);
                } else {
                    if (discountMoney < 9.9){
                        if (buyNum < 2){
                            goOrderAffirmActivity(false);
                        } else {
                            showDiscountsDialog();
                        }
                    } else {
                        showDiscountsDialog();
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // item type 1 is an image entry
                if (mAdapter.getData().get(position).getItemType() == 1){
                    // Opens the image route with this entry's URL as a single photo.
                    ARouter.getInstance().build("/image/look/path").withInt("type", 1).withString("photoUrl", mAdapter.getData().get(position).getUrl()).navigation();
                }
            }
        });

        mBinding.mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setHeaderAndEmpty(false);
        // Inflated against the RecyclerView's parent without attaching, so it takes that parent's
        // layout params but enters the list only as the adapter header.
        View headView = getLayoutInflater().inflate(R.layout.product_details_headview, (ViewGroup) mBinding.mRecyclerView.getParent(), false);
        mAdapter.addHeaderView(headView);
        // getProductDetails fills this wrapper, so it must exist before details arrive.
        this.headView = new ProductDetailsHeadView(this, headView);
    }

    private void showDiscountsDialog(){
        DiscountsDialog.DialogBuilder dialogBuilder = new DiscountsDialog.DialogBuilder();
        // The dialog is built on a new fragment transaction. The listener then sends the left
        // button to a plain order and the right button to a discounted one.
        dialogBuilder.build(getSupportFM().beginTransaction());
        dialogBuilder.setOnDialogClickListener(new IDialogOnClickListener() {
            @Override
            public void onLeftClickListener() {
                goOrderAffirmActivity(false);
            }

            @Override
            public void onRightClickListener() {
                goOrderAffirmActivity(true);
            }
        });
    }

    /**
     * hasCheck carries whether the discount was chosen.
     */
    private void goOrderAffirmActivity(boolean isDiscounts){
        ARouter.getInstance().build("/order/affirm/path")
                .withString("goodsId", mResponseBean.getId())
                .withBoolean("hasCheck", isDiscounts)
                .navigation();
    }

    @Override
    public void getProductDetails(GoodDetailResponseBean.ResultsBean resultsBean) {
        mResponseBean = resultsBean;
        headView.setData(resultsBean);
        // goodsDetail is first tried as a JSON array of ProductDesBean entries. On success the
        // list shows them and the plain-text description is hidden.
        try {
            List<ProductDesBean> list = GsonUtils.parseJsonArray(resultsBean.getGoodsDetail(), ProductDesBean.class);
            mAdapter.setNewData(list);
            headView.getTvDescribeView().setVisibility(View.GONE);
            LogUtils.e("正常");
        } catch (Exception e) {
            // Any parse failure falls back to showing the raw goodsDetail string as text and
            // clearing the list.
            LogUtils.e("异常");
            mAdapter.setNewData(null);
            headView.getTvDescribeView().setText(resultsBean.getGoodsDetail());
            headView.getTvDescribeView().setVisibility(View.VISIBLE);
        }
        // The content layout is revealed only after the details have been applied, on either path.
        mBinding.llLayout.setVisibility(View.VISIBLE);
    }
}
