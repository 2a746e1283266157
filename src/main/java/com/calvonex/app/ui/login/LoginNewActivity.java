/*
 * Signs in with WeChat through ShareSDK. Tapping the login row checks that the WeChat client is
 * installed, clears any earlier authorization and starts a fresh one with this activity as the
 * listener. When authorization completes, the platform's stored data is exported as JSON and
 * mapped to LoginWxXinBean. Its icon, nickname, gender and openid are then passed to the presenter
 * on the UI thread. The presenter reports back through getLoginSuccess, which posts a LoginEvent
 * on EventBus and closes the screen.
 */
package com.calvonex.app.ui.login;

import android.os.Bundle;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.calvonex.app.R;
import com.calvonex.app.baokuan.base.activity.BaseBindMvpBaseActivity;
import com.calvonex.app.baokuan.model.event.LoginEvent;
import com.calvonex.app.baokuan.model.login.LoginWxXinBean;
import com.calvonex.app.baokuan.utils.AppToastUtil;
import com.calvonex.app.baokuan.utils.JsonCommonUtil;
import com.calvonex.app.baokuan.utils.LogUtil;
import com.calvonex.app.contract.login.ILoginContract;
import com.calvonex.app.contract.login.LoginPresenter;
import com.calvonex.app.databinding.LoginNewActivityBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.socks.library.KLog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginNewActivity extends BaseBindMvpBaseActivity<LoginPresenter, LoginNewActivityBinding>
        implements PlatformActionListener,ILoginContract.IView {
    @Override
    protected int requestLayoutId() {
        return R.layout.login_new_activity;
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_view_bg_F4F4F4)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The whole login row starts WeChat authorization.
        mBinding.llLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weixin();
            }
        });
    }

    public void weixin(){
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

        // Without the WeChat client installed, a toast is shown and no authorization is attempted.
        if (!wechat.isClientValid()){
            //检查是否安装微信
            AppToastUtil.showMessage("未安装微信");
            return;
        }
        // Removing a previous authorization makes each tap ask WeChat again instead of reusing
        // stored credentials.
        if (wechat.isAuthValid()){
            //清除授权记录
            wechat.removeAccount(true);
        }

        // The listener is set before authorize() so the result reaches onComplete, onError or
        // onCancel below.
        wechat.setPlatformActionListener(this);//设置微信的回调
        wechat.SSOSetting(false);
        wechat.authorize();//授权登录
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {//授权成功
        // The exported platform data is parsed into LoginWxXinBean, and the presenter call is
        // posted with runOnUiThread so it runs on the main thread.
        String json = platform.getDb().exportData();
        final LoginWxXinBean wxXinBean = JsonCommonUtil.fromJson(json, LoginWxXinBean.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.getLogin(wxXinBean.getIcon(),wxXinBean.getNickname(),wxXinBean.getGender(),wxXinBean.getOpenid());
            }
        });

        KLog.e(getClass().getName(), platform.getName() + "onComplete====json" + json);

    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {//登录发生错误
        // Errors are only logged, and the user sees no message.
        LogUtil.e(getClass().getName(), platform.getName() + "onComplete====json" + throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform, int action) {//登录取消
        // Cancellation is only logged as well.
        LogUtil.e(getClass().getName(), platform.getName() + "onComplete====json" + action);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getLoginSuccess() {
        // The event is posted before finish, so it goes out while this activity is still open.
        EventBus.getDefault().post(new LoginEvent());
        AppToastUtil.showMessage("登录成功");
        finish();
    }
}
