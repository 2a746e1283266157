/*
 * Declares the community-selection screen. getAddressList receives community results, and
 * showEmpty is passed true after a failed request and false after a successful one.
 */
package com.calvonex.app.baokuan.contract;

import com.calvonex.app.baokuan.base.BaseContract;
import com.calvonex.app.baokuan.model.entity.CommunityResponseBean;

public interface IAddressSelectContract {

    interface IPresenter extends BaseContract.Presenter<IAddressSelectContract.IView> {

    }

    interface IView extends BaseContract.View {
        void getAddressList(CommunityResponseBean.ResultsBean data);

        void showEmpty(boolean showEmpty);
    }

}
