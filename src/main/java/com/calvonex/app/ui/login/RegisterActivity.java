/*
 * Drives phone-number sign-up: the user asks for a text or voice code, fills in phone, code and
 * password, and must tick the checkbox before the register button is enabled. A successful
 * register reply starts an automatic login with the same phone and password. The login reply's
 * token and user data are saved in UserContext and preferences before the screen is left. The
 * phone and passwd fields are written on the register click and read later by registerOk and
 * toHome, so that click must come first. Server replies reach handleStateMessage keyed by message
 * id, and registerType from the launching intent decides where the screen goes next.
 */
package com.calvonex.app.ui.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvonex.app.R;
import com.calvonex.app.bean.user.UserInfoBean;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.common.UserContext;
import com.calvonex.app.http.base.CommonResult;
import com.calvonex.app.http.base.dyna.DynaCommonResult;
import com.calvonex.app.ui.MainActivity;
import com.calvonex.app.ui.basic.BaseActivity;
import com.calvonex.app.ui.view.ClearEditText;
import com.calvonex.app.ui.view.CountDownButton;
import com.calvonex.app.utils.BeanUtils;
import com.calvonex.app.utils.PreferencesUtil;
import com.calvonex.app.utils.UIHelper;

public class RegisterActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private ClearEditText et_phone, et_passwd, et_code;
    private CountDownButton btn_send, btn_voice_code;
    private Button btn_register;
    private CheckBox cb_remeber_pass;
    private String passwd;
    private String phone;
    private TextView agreement, activity_title_right;
    private PreferencesUtil preferencesUtil;
    /**
     * Read from the intent extra "type" with default 0; the value 1 changes what the login link
     * and the finished sign-up do (see tv_to_login and toHome).
     */
    private int registerType;
    private String type;
    private LinearLayout ll_yz_layout;
    /**
     * 0 asks for a text-message code and 1 for a voice code; the click handler sets it just before
     * Setcode reads it.
     */
    private int mCodeNumber;

    @Override
    protected int initLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        setTitleName(R.string.register_text);
        initTitleBack();
        preferencesUtil = new PreferencesUtil(mContext);
        registerType = getIntent().getIntExtra("type", 0);
        et_phone = getView(R.id.et_phone);
        et_passwd = getView(R.id.et_passwd);
        et_code = getView(R.id.et_code);
        btn_send = getView(R.id.btn_send);
        btn_register = getView(R.id.btn_register);
        ll_yz_layout = getView(R.id.ll_yz_layout);
        btn_voice_code = getView(R.id.btn_voice_code);
        cb_remeber_pass = getView(R.id.cb_remeber_pass);
        agreement = getView(R.id.agreement);
        activity_title_right = getView(R.id.activity_title_right);
        Drawable rightIcon = getResources().getDrawable(R.mipmap.ic_dw);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
        activity_title_right.setCompoundDrawables(null, null, rightIcon, null);
        activity_title_right.setVisibility(View.VISIBLE);
        activity_title_right.setText("--");

    }

    @Override
    protected void initListener() {
        btn_send.setOnClickListener(click);
        et_passwd.addTextChangedListener(textws);
        et_code.addTextChangedListener(textws);
        et_phone.addTextChangedListener(textws);
        btn_register.setOnClickListener(click);
        btn_voice_code.setOnClickListener(click);
        agreement.setOnClickListener(click);
        activity_title_right.setOnClickListener(click);
        findViewById(R.id.tv_to_login).setOnClickListener(click);
        cb_remeber_pass.setOnCheckedChangeListener(this);
    }

    /**
     * Every edit in the phone, password or code field re-runs vaid, so the register button's state
     * follows the text as it is typed.
     */
    TextWatcher textws = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            vaid();
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking or unticking the box changes the enable rule, so the fields are checked again
        // here as well.
        vaid();
    }

    /**
     * Enables register only when the box is ticked, the phone is non-empty, the code is exactly 6
     * characters and the password is at least 6; for example code "12345" or password "abc12"
     * leaves it disabled.
     */
    private void vaid() {
        // 验证是否有空
        if (cb_remeber_pass.isChecked() && !TextUtils.isEmpty(et_phone.getText().toString()) &&
                !TextUtils.isEmpty(et_passwd.getText().toString()) &&
                !TextUtils.isEmpty(et_code.getText().toString()) &&
                et_code.getText().toString().length() == 6 &&
                et_passwd.getText().toString().length() >= 6) {
            btn_register.setEnabled(true);
        } else {
            btn_register.setEnabled(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_voice_code:
                    // 语音验证码
                    mCodeNumber = 1;
                    Setcode();
                    break;
                case R.id.btn_send:
                    //获取验证码
                    mCodeNumber = 0;
                    Setcode();
                    break;
                case R.id.btn_register:

                    // After checkInput passes, the password length is checked again, and the
                    // request goes out only while the box is ticked; if it is unticked the click
                    // does nothing visible.
                    if (checkInput(et_phone, et_code, et_passwd)) {
                        // Kept in fields because registerOk logs in with them and toHome saves the
                        // phone once the server has replied.
                        phone = et_phone.getText().toString();
                        passwd = et_passwd.getText().toString();
                        String validatecode = et_code.getText().toString();
                        if (passwd.length() >= 6) {
                            if (cb_remeber_pass.isChecked()) {
                                showLodingDialog(R.string.dialog_register_tip);
                                userAccess.registerUser(phone, passwd, validatecode, getHandler());
                            }
                        } else {
                            et_passwd.setShakeAnimation();
                            et_passwd.requestFocus();
                            showToast("请输入6～16位密码！");
                        }
                    }
                    break;
                case R.id.tv_to_login:
                    // When started with type 1, the login screen is opened with that type passed
                    // on; otherwise this screen just closes.
                    if (registerType == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", registerType);
                        UIHelper.forwardStartActivity(mContext, LoginActivity.class, bundle, true);
                    } else {
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends a sign-up code request for a valid mobile number, choosing text or voice by
     * mCodeNumber. The countdown on the pressed button starts before the request, so the button
     * cannot be tapped again while the user waits. An invalid number shakes the field and shows a
     * toast, and no request is sent.
     */
    private void Setcode() {
        if (checkInput(et_phone)) {
            String phoneNumber = et_phone.getText().toString();
            type = "register";
            if (BeanUtils.isMobileNO(phoneNumber)) {
                // ll_yz_layout is made visible on every request for a valid number.
                ll_yz_layout.setVisibility(View.VISIBLE);
                if (mCodeNumber == 0) {
                    btn_send.start();
                    userAccess.sendCaptcha(phoneNumber, type, getHandler());
                }
                if (mCodeNumber == 1) {
                    btn_voice_code.start();
                    userAccess.sendVoiceCode(phoneNumber, type, getHandler());
                }
            } else {
                et_phone.setShakeAnimation();
                et_phone.requestFocus();
                showToast("请输入合法的手机号！");
            }
        }
    }

    @Override
    protected void handleStateMessage(Message msg, CommonResult result) {
        // The loading dialog is closed before the switch, so the login dialog that registerOk
        // opens below stays up until the next reply.
        dimssDialog();
        super.handleStateMessage(msg, result);
        switch (msg.what) {
            case MessageId.MESSAGE_ID_1_END:
                DynaCommonResult dynaCommonResult = (DynaCommonResult) result;
                showToast(R.string.find_pass_get_code_ok);
                break;
            case MessageId.MESSAGE_ID_2_END:
                showToast("注册成功");
                registerOk();
                break;
            case MessageId.MESSAGE_ID_2_ERR:
                showToast(result.msg);
                break;
            case MessageId.MESSAGE_ID_1_ERR:
                showToast(result.msg);
                // Resets btn_send to its default state so the user can ask for a code again.
                btn_send.initDefaultBtn();
                break;
            // 登录 && 注册
            case MessageId.LOGIN_END:
                // The data object gives the token, uid and certification, and the whole object is
                // also mapped onto UserInfoBean.
                JSONObject data = ((DynaCommonResult) result).getData();

                String token = data.getString("token");
                String uid = data.getString("uid");
                String ImAccid = data.getString("ImAccid");
                data.getString("ImToken");
                int certification = data.getIntValue("certification");

                UserInfoBean loginBean = JSON.parseObject(data.toString(), UserInfoBean.class);

                // 记录信息
                UserContext.setToken(token);
                UserContext.setUserInfoBean(loginBean);
                UserContext.setUID(uid);
                UserContext.setCertification(certification);

                // 记录配置参数
                preferencesUtil.setSettingParam("TOKEN_KEY", token);

                UserContext.setIsRegister(1);

                toHome();
                break;
            case MessageId.LOGIN_ERR:
                showToast(result.msg);
                break;
        }
    }

    /**
     * Runs after a successful register reply and logs in with the phone and passwd kept from the
     * register click.
     */
    private void registerOk() {
        showLodingDialog(R.string.dialog_login_tip);
        userAccess.userLogin(phone, passwd, getHandler());
    }

    /**
     * Saves the phone as the remembered user name; with type 1 the screen closes back to whatever
     * opened it, otherwise MainActivity is started.
     */
    private void toHome() {
        preferencesUtil.setSettingParam("uname", phone);
        // The password is not kept on the device; one saved before is cleared.
        preferencesUtil.setSettingParam("password", "");
        if (registerType == 1) {
            finish();
        } else UIHelper.forwardStartActivity(RegisterActivity.this, MainActivity.class, null, true);
    }
}
