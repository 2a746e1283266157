/*
 * Signs a user in with account and password, and offers WeChat, Tencent and Weibo entry points
 * through OpenBuilder. A shared TextWatcher keeps the login button disabled until both fields are
 * filled and the password has at least six characters. The login reply arrives in
 * handleStateMessage, which copies the token, ids and profile into UserContext and stores the
 * token in preferences. It then hands over to toHome, which saves the user name and either
 * finishes or opens MainActivity. A pull bar toggles a panel of third-party options, and the
 * animation keeps its progress on a view tag so the next run's duration scales with it.
 */
package com.calvonex.app.ui.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvonex.app.R;
import com.calvonex.app.bean.user.UserInfoBean;
import com.calvonex.app.common.GlobalConstants;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.common.UserContext;
import com.calvonex.app.http.base.CommonResult;
import com.calvonex.app.http.base.dyna.DynaCommonResult;
import com.calvonex.app.ui.MainActivity;
import com.calvonex.app.ui.basic.BaseActivity;
import com.calvonex.app.ui.view.ClearEditText;
import com.calvonex.app.utils.PreferencesUtil;
import com.calvonex.app.utils.UIHelper;
import com.pyn.open.factory.OpenBuilder;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, IUiListener {

    private TextView tv_register_user,tv_forget;
    private Button btn_login;
    private ClearEditText et_user_name,ed_passwd;

    private LinearLayout ll_login_pull;
    private View ll_LoginLayer;
    private LinearLayout ll_login_options;
    private ImageView iv_login_wx;
    private ImageView iv_login_qq;
    private ImageView iv_login_weibo;

    private Tencent mTencent;
    private SsoHandler mSsoHandler;

    private String userName;
    private String password;
    /**
     * Read from the starting intent. When it is 1, toHome just finishes instead of opening
     * MainActivity.
     */
    private int type;
    /**
     * Records which third-party login was started last: 0 for WeChat, 1 for Tencent, 2 for Weibo.
     */
    private int openType;

    private PreferencesUtil preferencesUtil;

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type",0);
        preferencesUtil = new PreferencesUtil(mContext);

        et_user_name = getView(R.id.et_user_name);
        ed_passwd = getView(R.id.et_user_passwd);

        tv_forget = getView(R.id.tv_forget);
        btn_login = getView(R.id.btn_login);

        tv_register_user = getView(R.id.tv_register_user);

        ll_LoginLayer = getView(R.id.ll_login_layer);
        ll_login_pull = getView(R.id.ll_login_pull);

        ll_login_options = getView(R.id.ll_login_options);

        iv_login_weibo = getView(R.id.iv_login_weibo);
        iv_login_qq = getView(R.id.iv_login_qq);
        iv_login_wx = getView(R.id.iv_login_wx);

        // Pre-fills the user name that toHome saved after the last successful login.
        String phone = preferencesUtil.getSettingParam("uname", "");
        if (!TextUtils.isEmpty(phone)){
            et_user_name.setText(phone);
        }
    }

    @Override
    protected void initListener() {
        tv_register_user.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        ll_login_pull.setOnClickListener(this);
        ll_LoginLayer.setOnClickListener(this);
        iv_login_weibo.setOnClickListener(this);
        iv_login_qq.setOnClickListener(this);
        iv_login_wx.setOnClickListener(this);

        et_user_name.addTextChangedListener(textws);
        ed_passwd.addTextChangedListener(textws);
    }

    TextWatcher textws = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            vaid();
        }
    };

    /**
     * For example, name "alice" with password "12345" keeps the button disabled, while "123456"
     * enables it. An empty name always disables it.
     */
    private void vaid() {
        if (TextUtils.isEmpty(et_user_name.getText().toString())||TextUtils.isEmpty(ed_passwd.getText().toString())){
            btn_login.setEnabled(false);
        }else {
            if (ed_passwd.getText().toString().length()>=6){
                btn_login.setEnabled(true);
            }else {
                btn_login.setEnabled(false);
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {
        // A new Bundle is built on each click, and only the forget-password branch fills it,
        // passing type 0.
        Bundle b = new Bundle();
        switch (v.getId()) {
            case R.id.tv_register_user:
                // Registration is started for a result under
                // GlobalConstants.Login.REGISTER_REQUESTCODE.
                UIHelper.forwardStartResultActivity(mContext, RegisterActivity.class, null,GlobalConstants.Login.REGISTER_REQUESTCODE);
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.tv_forget:
                b.putInt("type",0);
                UIHelper.forwardStartActivity(this, FindPasswordActivity.class,b,false);
                break;
            case R.id.iv_login_wx://微信
                wechatLogin();
                break;
            case R.id.iv_login_qq:
                tencentLogin();//腾讯
                break;
            case R.id.iv_login_weibo:
                weiBoLogin();//微博
                break;
            // Tapping either the dimmed layer or the pull bar toggles the options panel.
            case R.id.ll_login_layer:
            case R.id.ll_login_pull:
                anotherLogin();
                break;
        }
    }

    /**
     * Toggles the third-party options panel. Running animations are stopped first. The layer's tag
     * supplies glideRatio, the last animated value stored by the listeners, or 1.0 when no Float
     * is stored. The pull bar's tag records which way the next toggle goes.
     */
    private void anotherLogin() {

        // Cancelling first lets the running animation's listener record its current value on the
        // layer tag, which is read just below.
        ll_login_pull.animate().cancel();
        ll_LoginLayer.animate().cancel();
        int height = ll_login_options.getHeight();
        float glideRatio = 1.0f;
        if (ll_LoginLayer.getTag() != null && ll_LoginLayer.getTag() instanceof Float) {
            glideRatio = (Float) ll_LoginLayer.getTag();
        }
        // Duration scales with the stored ratio. The first toggle uses 360 ms, and a run cancelled
        // at 0.5 gives the next one 360 × 0.5 = 180 ms.
        int duration = (int) (360 * glideRatio);

        // A non-null tag means the panel was last shown, so this click hides it and clears the
        // tag. Otherwise the panel is shown and the tag is set.
        if (ll_login_pull.getTag() != null) {
            ll_login_pull.setTag(null);
            glide(height, glideRatio, duration);
        } else {
            ll_login_pull.setTag(true);
            upGlide(height, glideRatio, duration);
        }
    }

    /**
     * Shows the options. The bar animates to translationY 0 while the layer fades to full opacity,
     * and the layer becomes visible as the fade starts. Both cancel and end store the animated
     * value on the layer tag for the next toggle.
     */
    private void upGlide(int height, float glideRatio, int duration) {

        ll_login_pull.animate().translationYBy(height * glideRatio).translationY(0).setDuration(duration).start();
        ll_LoginLayer.animate().alphaBy(1.0f - glideRatio).alpha(1.0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                ll_LoginLayer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (animation instanceof ValueAnimator) {
                    ll_LoginLayer.setTag(((ValueAnimator) animation).getAnimatedValue());
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation instanceof ValueAnimator) {
                    ll_LoginLayer.setTag(((ValueAnimator) animation).getAnimatedValue());
                }
            }
        }).start();
    }

    /**
     * Hides the options. The bar animates down to the options panel's height and the layer fades
     * to 0. When the animation ends the layer is set GONE, so it stops taking clicks and takes no
     * space.
     */
    private void glide(int height, float glideRatio, int duration) {

        ll_login_pull.animate().translationYBy(height - height * glideRatio).translationY(height).setDuration(duration).start();
        ll_LoginLayer.animate().alphaBy(1.0f * glideRatio).alpha(0.0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                if (animation instanceof ValueAnimator) {
                    ll_LoginLayer.setTag(((ValueAnimator) animation).getAnimatedValue());
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation instanceof ValueAnimator) {
                    ll_LoginLayer.setTag(((ValueAnimator) animation).getAnimatedValue());
                }
                ll_LoginLayer.setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * 账号密码登录
     */
    private void attemptLogin() {

        // userName is kept in a field because toHome saves it later, after the reply arrives.
        userName = et_user_name.getText().toString();
        password = ed_passwd.getText().toString();
        if(checkInput(et_user_name,ed_passwd)){
            showLodingDialog(R.string.dialog_login_tip);
            // The result comes back through getHandler() into handleStateMessage.
            userAccess.userLogin(userName, password, getHandler());
        }
    }

    @Override
    protected void handleStateMessage(Message msg, CommonResult result) {
        dimssDialog();
        super.handleStateMessage(msg, result);
        switch (msg.what) {
            case MessageId.LOGIN_END:
                // token, uid, ImAccid, ImToken and certification are read from the reply's data,
                // and the whole object is also mapped onto UserInfoBean. With fastjson,
                // getIntValue gives 0 when certification is absent.
                JSONObject data = ((DynaCommonResult) result).getData();
                String TOKEN = data.getString("token");
                String uid = data.getString("uid");
                String accid = data.getString("ImAccid");
                String ImToken = data.getString("ImToken");
                int certification = data.getIntValue("certification");
                UserInfoBean userInfoBean = JSON.parseObject(data.toString(),UserInfoBean.class);
                UserContext.setToken(TOKEN);
                UserContext.setUserInfoBean(userInfoBean);
                UserContext.setUID(uid);
                UserContext.setCertification(certification);
                UserContext.setImAccid(accid);
                UserContext.setImToken(ImToken);

                // Only the token is written to preferences here, under TOKEN_KEY; the other values
                // are only handed to UserContext.
                preferencesUtil.setSettingParam("TOKEN_KEY", TOKEN);
                UserContext.setIsRegister(0);
                toHome();
                break;
            case MessageId.LOGIN_ERR:
                dimssDialog();
                showToast(result.msg);
                break;
        }
    }

    /**
     * 微博登录*************************************************************
     */
    private void weiBoLogin() {
        // Opens Weibo authorization. On success with a valid session, the uid, expiry time,
        // refresh token and access token are put into a JSON object under openid, expires_in,
        // refresh_token and access_token. Each of the three callbacks dismisses the loading
        // dialog.
        showLodingDialog(R.string.login_weibo_hint);
        openType = 2;
        mSsoHandler = OpenBuilder.with(this).useWeibo("YOUR_WEIBO_APP_KEY").login(new WeiboAuthListener() {

            @Override
            public void onComplete(Bundle values) {
                dimssDialog();
                Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
                if (mAccessToken.isSessionValid()) {
                    org.json.JSONObject mJSONObject = new org.json.JSONObject();
                    try {
                        String uid = mAccessToken.getUid();
                        long expires_in = mAccessToken.getExpiresTime();
                        String refresh_token = mAccessToken.getRefreshToken();
                        String access_token = mAccessToken.getToken();

                        mJSONObject.put("openid", uid);
                        mJSONObject.put("expires_in", expires_in);
                        mJSONObject.put("refresh_token", refresh_token);
                        mJSONObject.put("access_token", access_token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onWeiboException(WeiboException e) {
                e.printStackTrace();
                dimssDialog();
            }

            @Override
            public void onCancel() {
                dimssDialog();
            }
        });

    }

    /**
     * 微信登录*************************************************************
     */
    private void wechatLogin() {
        // The failure callback dismisses the loading dialog and shows the login_hint toast.
        showLodingDialog(R.string.login_wechat_hint);
        openType = 0;
        OpenBuilder.with(this).useWechat("YOUR_WECHAT_APP_ID").login(new OpenBuilder.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed() {
                dimssDialog();
                Toast.makeText(LoginActivity.this, R.string.login_hint, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 腾讯登录*************************************************************
     */
    private void tencentLogin() {
        showLodingDialog(R.string.login_tencent_hint);
        openType = 1;
        // mTencent keeps the instance returned by the builder. The failure callback dismisses the
        // loading dialog.
        mTencent = OpenBuilder.with(this).useTencent("YOUR_TENCENT_APP_ID").login(this, new OpenBuilder.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed() {
                dimssDialog();
            }
        });
    }


    /**
     * Saves the user name so the next visit can pre-fill it. It then finishes when type is 1, or
     * forwards to MainActivity otherwise.
     */
    private void toHome() {
        preferencesUtil.setSettingParam("uname", userName);
        // The password is not kept on the device; one saved before is cleared.
        preferencesUtil.setSettingParam("password", "");
        if (type == 1) {
            finish();
        } else {
            UIHelper.forwardStartActivity(this, MainActivity.class, null, true);
        }
    }


    /**
     * Each of these Tencent listener callbacks dismisses the loading dialog started in
     * tencentLogin.
     */
    @Override
    public void onComplete(Object o) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        dimssDialog();

    }

    @Override
    public void onError(UiError uiError) {
        dimssDialog();
    }

    @Override
    public void onCancel() {
        dimssDialog();
    }

}
