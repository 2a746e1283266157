/*
 * Lets a user reset a forgotten password: they enter a phone number, request an SMS or voice code,
 * then type the code and the new password twice before submitting. One shared TextWatcher
 * re-checks all four fields after every edit, so the submit button is enabled only when none of
 * them is empty. Code requests and the final validation go through userAccess with the activity's
 * handler. Their replies come back to handleStateMessage, where MESSAGE_ID_1 replies report the
 * code request and MESSAGE_ID_2 replies report the reset. On success the phone number is returned
 * to the caller as the activity result.
 */
package com.calvonex.app.ui.login;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.calvonex.app.R;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.http.base.CommonResult;
import com.calvonex.app.http.base.dyna.DynaCommonResult;
import com.calvonex.app.ui.basic.BaseActivity;
import com.calvonex.app.ui.view.ClearEditText;
import com.calvonex.app.ui.view.CountDownButton;
import com.calvonex.app.utils.BeanUtils;
import com.calvonex.app.utils.PreferencesUtil;

/**
 * 忘记密码
 *
 */
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener{

    private ClearEditText et_phone,et_code,et_passwd,et_passwd_new;
    private CountDownButton btn_get_code,btn_voice_code;
    private LinearLayout ll_yz_layout,tv_code;
    private Button btn_next;
    /**
     * Selects which code Setcode requests: 0 for the SMS button, 1 for the voice button. onClick
     * sets it just before each Setcode call.
     */
    private int mCodeNumber;
    private String phone,passwd,pwd;
    private PreferencesUtil preferencesUtil;
    /**
     * Purpose string sent with each code request; Setcode sets it to "password" every time.
     */
    private String type;
    private int mType;

    @Override
    protected void initView() {
        mType = getIntent().getIntExtra("type",0);
        initTitleBack();
        setTitleName(R.string.find_pass_activity_title);
        et_phone = getView(R.id.et_user_name);
        et_code = getView(R.id.et_code);
        et_passwd = getView(R.id.et_passwd);
        et_passwd_new = getView(R.id.et_passwd_new);

        btn_get_code = getView(R.id.btn_send);
        btn_voice_code = getView(R.id.btn_voice_code);
        // Setcode makes this layout visible once a code is requested for a valid number.
        ll_yz_layout = getView(R.id.ll_yz_layout);
        btn_next = getView(R.id.btn_next);
    }

    @Override
    protected void initListener() {
        btn_get_code.setOnClickListener(this);
        btn_voice_code.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        // All four fields share one watcher, so editing any of them re-evaluates the button state.
        et_phone.addTextChangedListener(textws);
        et_code.addTextChangedListener(textws);
        et_passwd.addTextChangedListener(textws);
        et_passwd_new.addTextChangedListener(textws);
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
     * Enables btn_next only when phone, code, password and confirmation are all non-empty. For
     * example, with the code field blank the button stays disabled. Whether the two passwords
     * match is not checked here but in onClick.
     */
    private void vaid() {
        if (TextUtils.isEmpty(et_phone.getText().toString())||TextUtils.isEmpty(et_code.getText().toString())||
                TextUtils.isEmpty(et_passwd.getText().toString())||TextUtils.isEmpty(et_passwd_new.getText().toString())){
            btn_next.setEnabled(false);
        }else {
            btn_next.setEnabled(true);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_find_password;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // mCodeNumber must be set before Setcode runs, because Setcode reads it to choose
                // between the SMS and voice paths.
                mCodeNumber = 0;
                Setcode();
                break;
            case R.id.btn_voice_code:
                mCodeNumber = 1;
                Setcode();
                break;
            case R.id.btn_next:
                if (checkInput(et_phone, et_code,et_passwd,et_passwd_new)) {
                    phone = et_phone.getText().toString();
                    passwd = et_passwd_new.getText().toString();
                    pwd = et_passwd.getText().toString();
                    // The two password fields must match exactly. For "abc123" against "abc124" a
                    // toast is shown and nothing is sent.
                    if (pwd.equals(passwd)) {
                        showLodingDialog(R.string.dialog_validate_tip);
                        // The value from et_passwd_new is sent as the new password. The reply
                        // arrives through getHandler() in handleStateMessage, which also dismisses
                        // the loading dialog.
                        userAccess.validatePhoneCode(phone, et_code.getText().toString(), passwd, getHandler());
                    } else {
                        showToast("两次输入密码不一致");
                    }
                }
                break;
        }
    }


    /**
     * Requests a verification code only after the number passes checkInput and
     * BeanUtils.isMobileNO. The matching button starts its countdown before the request is sent.
     * An invalid number shakes the field, focuses it and shows a toast instead of sending
     * anything.
     */
    private  void Setcode(){
        if (checkInput(et_phone)) {
            String phone = et_phone.getText().toString();
            type = "password";
                if (BeanUtils.isMobileNO(phone)) {
                    ll_yz_layout.setVisibility(View.VISIBLE);
                    if (mCodeNumber == 0) {
                        btn_get_code.start();
                        userAccess.sendCaptcha(phone, type, getHandler());
                    }
                    if (mCodeNumber == 1) {
                        btn_voice_code.start();
                        userAccess.sendVoiceCode(phone, type, getHandler());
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
        // The dialog is dismissed before the base class sees the message, whichever reply arrives.
        dimssDialog();
        super.handleStateMessage(msg, result);
        switch (msg.what) {
            case MessageId.MESSAGE_ID_1_END:
                JSONObject data1 = ((DynaCommonResult) result).data;
                showToast(R.string.find_pass_get_code_ok);
                break;
            case MessageId.MESSAGE_ID_1_ERR:
                showToast(result.msg);
                // Restores btn_get_code to its default state after a failed code request.
                btn_get_code.initDefaultBtn();
                break;
            case MessageId.MESSAGE_ID_2_END:
                showToast("修改成功");
                registerOk();
                break;
            case MessageId.MESSAGE_ID_2_ERR:
                showToast(result.msg);
                break;
        }
    }

    /**
     * Hands the phone number back as a RESULT_OK extra under "phone", then closes the screen.
     */
    private  void  registerOk(){
        Intent intent = new Intent();
        intent.putExtra("phone",phone);
        setResult(RESULT_OK,intent);
        finish();
    }
}
