/*
 * Binds an already inflated header view and fills its banner with the picture URLs of rotation
 * entries, loaded through GlideImageLoader. The constructor must run first; setBannerData can then
 * be called whenever rotation data arrives.
 */
package com.calvonex.app.baokuan.fragment.product;

import android.content.Context;
import android.view.View;

import com.calvonex.app.baokuan.databinding.HomeProductHeadviewBinding;
import com.calvonex.app.baokuan.model.entity.RotationBean;
import com.calvonex.app.baokuan.utils.GlideImageLoader;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeProductHeadView {
    private Context mContext;
    HomeProductHeadviewBinding mBinding;

    public HomeProductHeadView(Context context, View itemView) {
        mContext = context;
        mBinding = HomeProductHeadviewBinding.bind(itemView);
    }

    public void setBannerData(List<RotationBean.ResultsBean> rotationBeans){
        // URLs keep the order of rotationBeans, and an empty list starts the banner with no
        // images.
        List<String> stringList = new ArrayList<>();
        for (RotationBean.ResultsBean bean : rotationBeans){
            stringList.add(bean.getPicUrl());
        }
        mBinding.cbBanner.setImages(stringList).setImageLoader(new GlideImageLoader()).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        }).start();
    }
}
