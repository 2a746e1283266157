/*
 * Sends a login request built from the user's avatar, nickname, gender and openId. On a successful
 * reply it caches the returned user id and the given openId in UserInfoCache, then calls the
 * view's success callback. The view shows its loading state from subscription until the
 * subscription ends. When HttpFunc calls login(), the same request is sent again with the same
 * four arguments.
 */
package com.calvonex.app.contract.login;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.calvonex.app.baokuan.base.BasePresenter;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.model.login.LoginBeanRequestBean;
import com.calvonex.app.baokuan.model.login.LoginResultBean;
import com.calvonex.app.baokuan.net.http.ApiService;
import com.calvonex.app.baokuan.net.http.DefaultTransform;
import com.calvonex.app.baokuan.net.http.HttpFunc;
import com.calvonex.app.baokuan.net.http.RxRetrofitClient;

import rx.functions.Action0;

public class LoginPresenter extends BasePresenter<ILoginContract.IView> implements ILoginContract.IPresenter {
    @Override
    public boolean initData(Intent data) {
        return true;
    }

    /**
     * 发送登录请求，成功后缓存用户id和openId
     */
    public void getLogin(String avatar, String nickname, String gender, final String openId) {
        LoginBeanRequestBean bean = new LoginBeanRequestBean();
        bean.setAvatar(avatar);
        bean.setNickname(nickname);
        bean.setGender(gender);
        bean.setOpenId(openId);
        // A new request bean and subscriber are made on every call, so each repeated request
        // starts its own loading cycle.
        RxRetrofitClient.create(ApiService.class).getLogin(bean)
                .compose(new DefaultTransform<>())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().showLoading();
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().finishLoading();
                    }
                })
                .subscribe(new HttpFunc<LoginResultBean>() {
                    @Override
                    public void onNext(LoginResultBean resultBean) {
                        super.onNext(resultBean);
                        LogUtils.e("接口请求通了");
                        // Both values are cached before getLoginSuccess runs, so the view can rely
                        // on them in its callback.
                        UserInfoCache.saveUserId(resultBean.getResults().getId());
                        UserInfoCache.saveUserOpenId(openId);
                        getView().getLoginSuccess();
                    }

                    @Override
                    protected void login() {
                        super.login();
                        // Starts a fresh request with the captured arguments after the base
                        // login() handling.
                        getLogin(avatar,nickname,gender,openId);
                    }
                });
    }

}
