/*
 * Declares the account calls, from registration, login and password changes to profile, photo
 * upload, version lookup and code sending; each returns nothing and reports to its Handler.
 */
package com.calvonex.app.access.user;

import android.os.Handler;

import java.io.File;

public interface IUserAccess {

    void registerUser(String mobile, String pwd, String verify, Handler handler);

    void userLogin(String mobile, String pwd, Handler handler);

    void validatePhoneCode(String mobile, String verify, String newPwd, Handler handler);

    void putvalidatePhoneCode(String oldPwd, String newPwd, Handler handler);

    void getUserInfo(Handler handler);

    /**
     * In the implementation, photoW comes back as arg1 of the success message.
     */
    void uploadPhtot(File file, int photoW, Handler handler);

    void getAppVersion(int versionNumber, Handler handler);

    void sendCaptcha(String mobile, String type, Handler handler);

    void putUserDetail(String name,String identification ,String nick,String mobile,String verify,String img ,Handler handler);

    void sendVoiceCode(String mobile,String type, Handler handler);

}
