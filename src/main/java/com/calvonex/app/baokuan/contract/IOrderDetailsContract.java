/*
 * Declares the order-detail screen. One callback delivers the order's detail result, and
 * getOrderConfirm reports that confirming the order finished.
 */
package com.calvonex.app.baokuan.contract;

import com.calvonex.app.baokuan.base.BaseContract;
import com.calvonex.app.baokuan.model.order.OrderDetailsResponseBean;

public interface IOrderDetailsContract {

    interface IPresenter extends BaseContract.Presenter<IOrderDetailsContract.IView> {

    }

    interface IView extends BaseContract.View {

        void getOrderDetails(OrderDetailsResponseBean.ResultsBean data);

        void getOrderConfirm();
    }

}
