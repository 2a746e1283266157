/*
 * Declares the order-feedback screen, whose view has a single callback that is invoked after an
 * upload succeeds.
 */
package com.calvonex.app.baokuan.contract;

import com.calvonex.app.baokuan.base.BaseContract;

public interface IOrderFeedbackContract {

    interface IPresenter extends BaseContract.Presenter<IOrderFeedbackContract.IView> {

    }

    interface IView extends BaseContract.View {


        void uploadSuccess();
    }

}
