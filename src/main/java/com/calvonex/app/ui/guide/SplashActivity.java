/*
 * On creation it reads the first-run flag, clears cached user info, opens MainNewActivity and
 * finishes at once, so its own layout is shown only briefly. handleStateMessage handles results
 * delivered through the base class, and each of its three handled cases ends in toHome. A
 * successful login (LOGIN_END) first copies the token, uid, IM credentials and certification into
 * UserContext and saves the token locally. toHome, toLogin and toGuide each forward to
 * MainActivity.
 */
package com.calvonex.app.ui.guide;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.bean.user.UserInfoBean;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.common.UserContext;
import com.calvonex.app.http.base.CommonResult;
import com.calvonex.app.http.base.dyna.DynaCommonResult;
import com.calvonex.app.ui.MainActivity;
import com.calvonex.app.ui.MainNewActivity;
import com.calvonex.app.ui.basic.BaseActivity;
import com.calvonex.app.utils.BeanUtils;
import com.calvonex.app.utils.PreferencesUtil;
import com.calvonex.app.utils.UIHelper;

public class SplashActivity extends BaseActivity {
    private static final long SPLASH_DELAY_MILLIS = 3000L;
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    private static final int GO_LOGIN = 1002;
    private PreferencesUtil preferencesUtil;
    boolean isFirstIn = false;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GO_HOME: {
                    toHome();
                    break;
                }
                case GO_GUIDE: {
                    toGuide();
                    break;
                }
                case GO_LOGIN: {
                    toLogin();
                    break;
                }
            }
        }
    };

    @Override
    protected void initView() {
        preferencesUtil = new PreferencesUtil(mContext);
        isFirstIn = preferencesUtil.getSettingParam("isFirstIn", true);

        // Cached user info is cleared on every pass through this screen, before MainNewActivity
        // starts.
        UserInfoCache.clearUserInfo();

        startActivity(new Intent(this,MainNewActivity.class));
        // Finishing right after the start takes the splash off the back stack, so back from the
        // new screen does not return here.
        finish();


    }

    @Override
    protected int initLayout() {
        // The full-screen flag is set here, next to returning the layout id, so the splash layout
        // shows without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void handleStateMessage(Message msg, CommonResult result) {
        // Any open dialog is dismissed first for every message, before the base handling and
        // navigation.
        dimssDialog();
        super.handleStateMessage(msg, result);
        switch (msg.what) {
            case MessageId.SERVER_ERROR: {//刷新token标记
                toHome();
                break;
            }
            case MessageId.LOGIN_END: {//用户登录
                // Casts the result, so a LOGIN_END result must be a DynaCommonResult whose data is
                // a JSON object.
                DynaCommonResult dynaCommonResult = (DynaCommonResult) result;
                JSONObject jsonObject = dynaCommonResult.getData();
                String token = jsonObject.getString("token");
                String uid = jsonObject.getString("uid");
                String ImAccid = jsonObject.getString("ImAccid");
                String ImToken = jsonObject.getString("ImToken");
                // fastjson's getIntValue gives 0 when "certification" is missing.
                int certification = jsonObject.getIntValue("certification");
                // The whole data object is also mapped into UserInfoBean, so the bean and the
                // separate UserContext values come from one payload.
                UserInfoBean userInfo = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
                UserContext.setToken(token);
                UserContext.setUserInfoBean(userInfo);
                UserContext.setUID(uid);
                UserContext.setCertification(certification);
                UserContext.setImAccid(ImAccid);
                UserContext.setImToken(ImToken);
                // 将token存储到本地
                preferencesUtil.setSettingParam("TOKEN_KEY", token);
                // Register state is set to 0 after a login through this path.
                UserContext.setIsRegister(0);
                toHome();
                break;
            }
            case MessageId.LOGIN_ERR: {//失败跳转到主页
                toHome();
                break;
            }
        }
    }

    private void checkLogin() {
        String loginName = preferencesUtil.getSettingParam("uname", "");
        String password = preferencesUtil.getSettingParam("password", "");
        boolean hasToken = !BeanUtils.isEmpty(preferencesUtil.getSettingParam("TOKEN_KEY", ""));
        if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(password) && hasToken) {
            //向服务器发送登陆请求
            userAccess.userLogin(loginName, password, getHandler());
        } else {
            toHome();
        }
    }

    private void toHome() {
        // The last argument to forwardStartActivity is passed as true here, as it is in toLogin
        // and toGuide.
        UIHelper.forwardStartActivity(SplashActivity.this, MainActivity.class, null, true);
    }

    private void toLogin() {
        UIHelper.forwardStartActivity(SplashActivity.this, MainActivity.class, null, true);
    }


    private void toGuide() {
        UIHelper.forwardStartActivity(SplashActivity.this, MainActivity.class, null, true);
    }

}
