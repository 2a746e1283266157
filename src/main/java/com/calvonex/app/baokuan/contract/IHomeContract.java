/*
 * Declares the home screen's presenter and its view callbacks for product types, paged product
 * lists, nearby communities and banner items. It has two empty-state callbacks: updateEmpty
 * follows the goods-list request and showEmpty follows the community request.
 */
package com.calvonex.app.baokuan.contract;

import com.calvonex.app.baokuan.base.BaseContract;
import com.calvonex.app.baokuan.model.entity.CommunityResponseBean;
import com.calvonex.app.baokuan.model.entity.GoodListResponseBean;
import com.calvonex.app.baokuan.model.entity.HotGoodTypeBean;
import com.calvonex.app.baokuan.model.entity.RotationBean;

import java.util.List;

public interface IHomeContract {

    interface IPresenter extends BaseContract.Presenter<IHomeContract.IView> {

    }

    interface IView extends BaseContract.View {

        void getProductTypeList(List<HotGoodTypeBean.ResultsBean> results);

        /**
         * HomePresenter passes true when its page counter is 1 at the time the response arrives.
         */
        void getProductList(List<GoodListResponseBean.ResultsBean.ListBean> data, boolean isFirst);

        void getAddressList(CommunityResponseBean.ResultsBean data);

        void setBannerData(List<RotationBean.ResultsBean> data);

        void updateEmpty(boolean isEmpty);

        void showEmpty(boolean isEmpty);
    }

}
