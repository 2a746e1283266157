/*
 * Declares the product-detail screen, whose view receives a single GoodDetailResponseBean result
 * through getProductDetails.
 */
package com.calvonex.app.baokuan.contract;

import com.calvonex.app.baokuan.base.BaseContract;
import com.calvonex.app.baokuan.model.entity.GoodDetailResponseBean;

public interface IProductDetailsContract {

    interface IPresenter extends BaseContract.Presenter<IProductDetailsContract.IView> {

    }

    interface IView extends BaseContract.View {

        void getProductDetails(GoodDetailResponseBean.ResultsBean data);
    }

}
