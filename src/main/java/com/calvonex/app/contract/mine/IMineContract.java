/*
 * Ties the mine-screen presenter type to a view whose single callback receives the loaded
 * UserBean.
 */
package com.calvonex.app.contract.mine;

import com.calvonex.app.baokuan.base.BaseContract;
import com.calvonex.app.baokuan.model.user.UserBean;

public interface IMineContract {

    interface IPresenter extends BaseContract.Presenter<IView> {

    }

    interface IView extends BaseContract.View {
        void getUserInfoSuccess(UserBean bean);
    }

}
