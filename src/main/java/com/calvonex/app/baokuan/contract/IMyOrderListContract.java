/*
 * Declares the order-list screen's callbacks: toggling load-more, receiving a page of orders with
 * an isLoadMore flag, an order-confirm notice and the empty state.
 */
package com.calvonex.app.baokuan.contract;

import com.calvonex.app.baokuan.base.BaseContract;
import com.calvonex.app.baokuan.model.order.OrderListResponseBean;

public interface IMyOrderListContract {

    interface IPresenter extends BaseContract.Presenter<IMyOrderListContract.IView> {

    }

    interface IView extends BaseContract.View {

        void loadMoreEnable(boolean isEnable);

        void getList(OrderListResponseBean.ResultsBean results, boolean isLoadMore);

        void getOrderConfirm();

        void updateEmpty(boolean isEmpty);
    }

}
