/*
 * Stand-in for Umeng Push (com.umeng.message.IUmengRegisterCallback): the result of registering
 * the device for push. Written from this app's callers (GlobalApplication).
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
