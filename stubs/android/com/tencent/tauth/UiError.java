/*
 * Stand-in for the Tencent QQ Open SDK (com.tencent.tauth.UiError): the error of a failed QQ
 * call. Written from this app's callers (ui/login/LoginActivity: a parameter type only).
 */
package com.tencent.tauth;

public class UiError {
}
