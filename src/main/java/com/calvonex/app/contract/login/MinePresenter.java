/*
 * Loads the current user's profile using the user id and openId held in UserInfoCache. It stores
 * the returned user back in UserInfoCache and passes it to the mine-screen view when present.
 * Unlike the login request, no loading state is shown, and initData always returns true.
 */
package com.calvonex.app.contract.login;

import android.content.Intent;

import com.calvonex.app.baokuan.base.BasePresenter;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.model.entity.QueryUserInfoBean;
import com.calvonex.app.baokuan.model.entity.QueryUserInfoResponseBean;
import com.calvonex.app.baokuan.net.http.ApiService;
import com.calvonex.app.baokuan.net.http.DefaultTransform;
import com.calvonex.app.baokuan.net.http.HttpFunc;
import com.calvonex.app.baokuan.net.http.RxRetrofitClient;
import com.calvonex.app.contract.mine.IMineContract;

public class MinePresenter extends BasePresenter<IMineContract.IView> implements IMineContract.IPresenter {

    @Override
    public boolean initData(Intent data) {
        return true;
    }

    public void getUserInfo() {
        QueryUserInfoBean bean = new QueryUserInfoBean();
        // Both ids come from UserInfoCache, which getLogin in LoginPresenter fills after a
        // successful login.
        bean.setOpenId(UserInfoCache.getUserOpenId());
        bean.setUserId(UserInfoCache.getUserId());
        UserInfoCache.saveUserId(UserInfoCache.getUserId());
        UserInfoCache.saveUserOpenId(UserInfoCache.getUserOpenId());
        RxRetrofitClient.create(ApiService.class).getUserInfo(bean)
                .compose(new DefaultTransform<>())
                .subscribe(new HttpFunc<QueryUserInfoResponseBean>() {
                    @Override
                    public void onNext(QueryUserInfoResponseBean bean) {
                        super.onNext(bean);
                        // The result is cached even when null, but the view is called only for a
                        // non-null user.
                        UserInfoCache.saveUserInfo(bean.getResults());
                        if (bean.getResults() != null) {
                            getView().getUserInfoSuccess(bean.getResults());
                        }
                    }
                });
    }
}
