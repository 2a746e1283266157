/*
 * Issues the account requests through BaseAccess. Each method picks the success and error message
 * codes for its Handler, sets the URL, sometimes the HTTP method, and the parameters, then starts
 * the DynaRequest. Calls that never use setMethod run with whatever method DynaRequest defaults
 * to. Every call but getAppVersion starts with exec(); getAppVersion uses exec(false).
 */
package com.calvonex.app.access.user;

import android.os.Handler;

import com.calvonex.app.access.base.BaseAccess;
import com.calvonex.app.common.GlobalConstants;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.common.UserContext;
import com.calvonex.app.http.base.dyna.DynaRequest;
import com.calvonex.app.http.net.ResponseDataType;
import com.calvonex.app.utils.ImageUtils;

import java.io.File;

public class UserAccess extends BaseAccess implements IUserAccess {
    @Override
    public void registerUser(String mobile, String pwd, String verify, Handler handler) {
        // Registration, password recovery, password change and profile update share codes
        // MESSAGE_ID_2_END/MESSAGE_ID_2_ERR, so one handler cannot tell them apart by code.
        DynaRequest r = genDynaRequest(MessageId.MESSAGE_ID_2_END, MessageId.MESSAGE_ID_2_ERR, handler);
        r.setUrl(GlobalConstants.Common.REGISTER_URL);
        r.addParam("mobile", mobile);
        r.addParam("pwd", pwd);
        r.addParam("verify", verify);
        // type is fixed at 1 for this call, while sendCaptcha and sendVoiceCode take type from the
        // caller as a string.
        r.addParam("type",1);
        r.exec();
    }

    @Override
    public void userLogin(String mobile, String pwd, Handler handler) {
        // Login has its own LOGIN_END/LOGIN_ERR codes, so its replies can be told apart from the
        // shared generic ones.
        DynaRequest r = genDynaRequest(MessageId.LOGIN_END, MessageId.LOGIN_ERR, handler);
        r.setUrl(GlobalConstants.Common.LOGIN_URL);
        r.addParam("mobile", mobile);
        r.addParam("pwd", pwd);
        // The token is read from UserContext at call time, so whatever it holds at this moment is
        // sent, and a token stored later is not included.
        r.addParam("deviceToken", UserContext.getDeviceToken());
        r.exec();
    }

    @Override
    public void validatePhoneCode(String mobile, String verify, String newPwd, Handler handler) {
        DynaRequest r = genDynaRequest(MessageId.MESSAGE_ID_2_END, MessageId.MESSAGE_ID_2_ERR, handler);
        r.setUrl(GlobalConstants.Common.FIND_PASSWORD_URL);
        r.setMethod(ResponseDataType.HttpMethod.PUT);
        r.addParam("mobile", mobile);
        r.addParam("verify", verify);
        r.addParam("newPwd", newPwd);
        r.exec();
    }

    @Override
    public void putvalidatePhoneCode(String oldPwd, String newPwd, Handler handler) {
        // Unlike validatePhoneCode, this change sends no mobile number or verify code, only the
        // old and new passwords.
        DynaRequest r = genDynaRequest(MessageId.MESSAGE_ID_2_END, MessageId.MESSAGE_ID_2_ERR, handler);
        r.setUrl(GlobalConstants.Common.RESET_PASSWORD_URL);
        r.setMethod(ResponseDataType.HttpMethod.PUT);
        r.addParam("oldPwd", oldPwd);
        r.addParam("newPwd", newPwd);
        r.exec();
    }

    @Override
    public void getUserInfo(Handler handler) {
        // User info replies arrive on the same generic codes as the home calls and the
        // code-sending calls.
        DynaRequest r = genDynaRequest(MessageId.MESSAGE_ID_1_END, MessageId.MESSAGE_ID_1_ERR, handler);
        r.setUrl(GlobalConstants.Common.GET_USER_INFO_URL);
        r.setMethod(ResponseDataType.HttpMethod.GET);
        r.exec();
    }

    @Override
    public void uploadPhtot(File file, int photoW, Handler handler) {
        // photoW is passed as arg1, so a successful upload message carries it back to the handler.
        // The error message does not carry it, and a photoW of -1 is also dropped on success.
        DynaRequest r = genDynaRequest(MessageId.PHOTO_UPLOAD_END, MessageId.PHOTO_UPLOAD_ERR, photoW, handler);
        r.setUrl(GlobalConstants.Common.PHOTO_UPLOAD_URL+"file");
        // The image is compressed from its path first, and that compressed value, not the File,
        // goes into the request; this is the only call here that sets a timeout, 60000.
        r.addParam("file", ImageUtils.compress(file.getAbsolutePath()));
        r.setOutTime(60000);
        r.exec();
    }

    @Override
    public void getAppVersion(int versionNumber, Handler handler) {
        DynaRequest r = genDynaRequest(MessageId.APP_VERSION_INFO_END, MessageId.APP_VERSION_INFO_ERR, handler);
        r.setUrl(GlobalConstants.Common.GET_VERSION_INFO_URL);
        r.setMethod(ResponseDataType.HttpMethod.GET);
        // type 1 and os 2 are fixed, and versionCode is always the literal 1.0.0; only
        // versionNumber comes from the caller.
        r.addParam("type",1);
        r.addParam("os", 2);
        r.addParam("versionCode", "1.0.0");
        r.addParam("versionNumber", versionNumber);
        r.exec(false);
    }
    @Override
    public void sendCaptcha(String mobile, String type, Handler handler) {
        // Captcha and voice-code requests share the generic codes MESSAGE_ID_1_END/MESSAGE_ID_1_ERR
        // with the home calls.
        DynaRequest r = genDynaRequest(MessageId.MESSAGE_ID_1_END, MessageId.MESSAGE_ID_1_ERR, handler);
        r.setUrl(GlobalConstants.Common.SEND_CAPTCHA_URL);
        r.addParam("mobile", mobile);
        r.addParam("type", type);
        r.exec();
    }

    @Override
    public void sendVoiceCode(String mobile, String type, Handler handler) {
        DynaRequest r = genDynaRequest(MessageId.MESSAGE_ID_1_END, MessageId.MESSAGE_ID_1_ERR, handler);
        r.setUrl(GlobalConstants.Common.GET_VOICE_CODE_URL);
        r.addParam("mobile", mobile);
        r.addParam("type", type);
        r.exec();
    }

    @Override
    public void putUserDetail(String name, String identification, String nick, String mobile, String verify, String img, Handler handler) {
        DynaRequest r = genDynaRequest(MessageId.MESSAGE_ID_2_END, MessageId.MESSAGE_ID_2_ERR, handler);
        r.setUrl(GlobalConstants.Common.PUT_USER_DETAIL_URL);
        r.setMethod(ResponseDataType.HttpMethod.PUT);
        r.addParam("name", name);
        r.addParam("identification", identification);
        r.addParam("nick", nick);
        r.addParam("mobile", mobile);
        r.addParam("verify", verify);
        r.addParam("img", img);
        r.exec();
    }
}
