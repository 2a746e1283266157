/*
 * Declares the address-list screen. getAddressList receives the server result, and updateEmpty is
 * set to false on success and true on failure.
 */
package com.calvonex.app.baokuan.contract;

import com.calvonex.app.baokuan.base.BaseContract;
import com.calvonex.app.baokuan.model.address.AddressListRespsonseBean;

public interface IAddressListContract {

    interface IPresenter extends BaseContract.Presenter<IAddressListContract.IView> {

    }

    interface IView extends BaseContract.View {

        void getAddressList(AddressListRespsonseBean.ResultsBean data);

        void updateEmpty(boolean showEmpty);
    }

}
