/*
 * Stand-in for the Tencent QQ Open SDK (com.tencent.tauth.IUiListener): the result of a QQ
 * sign-in. Written from this app's callers (ui/login/LoginActivity).
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
