/*
 * Declares the add-address screen. After a successful add, the view's getAddressAdd gets the
 * submitted fields back, and getAddressEdit reports a successful edit.
 */
package com.calvonex.app.baokuan.contract;

import com.calvonex.app.baokuan.base.BaseContract;

public interface IAddressAddContract {

    interface Iresenter extends BaseContract.Presenter<IAddressAddContract.IView> {

    }

    interface IView extends BaseContract.View {

        void getAddressAdd(String receiverName, String phone, String address, String addressDetail);

        void getAddressEdit();
    }

}
