/*
 * Lets a signed-in user change the password by typing the old password, a new one and its repeat.
 * The next button is enabled only when all three are filled, and a request is sent only when the
 * new password and the repeat match. A success reply clears the login state and the saved
 * password, closes the activity stack through finishStack, and opens LoginActivity so the user
 * signs in again. An error reply shows the server's message.
 */
package com.calvonex.app.ui.login;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.calvonex.app.GlobalApplication;
import com.calvonex.app.R;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.common.UserContext;
import com.calvonex.app.http.base.CommonResult;
import com.calvonex.app.ui.basic.BaseActivity;
import com.calvonex.app.ui.view.ClearEditText;
import com.calvonex.app.utils.BeanUtils;
import com.calvonex.app.utils.PreferencesUtil;
import com.calvonex.app.utils.UIHelper;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    public static String TYPE = "TYPE";
    /**
     * et_passwd and et_passwd_new must match before sending; the value of et_passwd_new is the one
     * sent as the new password.
     */
    private ClearEditText et_passwd_old, et_passwd, et_passwd_new;
    private Button btn_next;
    private String newpasswd, pwd, oldpasswd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName(R.string.reset_pass_activity_title);
        initTitleBack();
        initView();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initView() {
        et_passwd_old = getView(R.id.ord_passwd);
        et_passwd = getView(R.id.et_passwd);
        et_passwd_new = getView(R.id.et_passwd_new);
        btn_next = getView(R.id.btn_next);
    }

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
    protected void initListener() {
        btn_next.setOnClickListener(this);
        et_passwd_old.addTextChangedListener(textws);
        et_passwd.addTextChangedListener(textws);
        et_passwd_new.addTextChangedListener(textws);
    }

    /**
     * Enables btn_next when BeanUtils.hasEmpty reports none of the three texts empty; no length
     * rule is applied here.
     */
    private void vaid() {
        if (!BeanUtils.hasEmpty(et_passwd_old.getText().toString(),
                                 et_passwd.getText().toString(),
                                 et_passwd_new.getText().toString())) {
            btn_next.setEnabled(true);
        } else {
            btn_next.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            if (checkInput(et_passwd_old, et_passwd, et_passwd_new)) {
                pwd = et_passwd.getText().toString();
                newpasswd = et_passwd_new.getText().toString();
                oldpasswd = et_passwd_old.getText().toString();

                // For example "abc123" against "abc124" stops here with a toast, and no request is
                // sent.
                if (newpasswd.equals(pwd)) {
                    showLodingDialog(R.string.dialog_validate_tip);
                    userAccess.putvalidatePhoneCode(oldpasswd, newpasswd, getHandler());
                } else {
                    showToast("两次输入密码不一致");
                }
            }
        }
    }

    @Override
    protected void handleStateMessage(Message msg, CommonResult result) {
        dimssDialog();
        super.handleStateMessage(msg, result);
        switch (msg.what) {
            case MessageId.MESSAGE_ID_2_END:
                showToast(R.string.reset_ok_tip);
                // Session state and the stored password are cleared first; then the stack is
                // closed and the login screen opened, so the user must sign in with the new
                // password.
                UserContext.clearLogin(mContext);
                new PreferencesUtil(mContext).setSettingParam("password", "");
                ((GlobalApplication) getApplication()).finishStack();
                UIHelper.forwardStartActivity(mContext, LoginActivity.class, null, false);
                break;
            case MessageId.MESSAGE_ID_2_ERR:
                showToast(result.msg);
                break;
        }
    }
}
