/*
 * Ties a login presenter type to its view type; the view's only callback signals a successful
 * login.
 */
package com.calvonex.app.contract.login;

import com.calvonex.app.baokuan.base.BaseContract;

public interface ILoginContract {
    interface IPresenter extends BaseContract.Presenter<IView> {

    }

    interface IView extends BaseContract.View {
        /**
         * 登录成功返回
         */
        void getLoginSuccess();

    }
}
