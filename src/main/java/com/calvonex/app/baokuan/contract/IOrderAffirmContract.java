/*
 * Declares the order-confirmation screen's callbacks. They deliver a product's detail result, one
 * address list entry, and a WxBean through getPayOrder.
 */
package com.calvonex.app.baokuan.contract;

import com.calvonex.app.baokuan.base.BaseContract;
import com.calvonex.app.baokuan.model.address.AddressListRespsonseBean;
import com.calvonex.app.baokuan.model.entity.GoodDetailResponseBean;
import com.calvonex.app.baokuan.pay.WxBean;

public interface IOrderAffirmContract {

    interface IPresenter extends BaseContract.Presenter<IOrderAffirmContract.IView> {

    }

    interface IView extends BaseContract.View {

        void getProductDetails(GoodDetailResponseBean.ResultsBean data);

        void getAddress(AddressListRespsonseBean.ResultsBean.ListBean data);

        void getPayOrder(WxBean wxBean);
    }

}
