/*
 * Base RxJava subscriber for API calls that leaves onNext and onCompleted empty and reports errors
 * as toasts. onError tests the throwable in a fixed order: HTTP status errors, ServiceException
 * from the response converter, timeouts, connection failures, unresolved host names, JSON parse
 * errors and then anything else. Results reach a caller only through an override of onNext, and
 * login is a hook for the 805 code.
 */
package com.calvonex.app.baokuan.net.http;

import com.calvonex.app.baokuan.utils.AppToastUtil;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;

public class HttpFunc<T> implements Observer<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {     //   HTTP错误
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            // HTTP codes other than 500, 404 and 429 show no message at all.
            if (code == 500 || code == 404) {
                showMessage("服务器连接失败");
            } else if (code == 429) {
                showMessage("您当前的操作太频繁了");
            }
        } else if (e instanceof ServiceException) {         //服务器返回的错误
            ServiceException exception = (ServiceException) e;
            int errorCode = exception.getErrorCode();

            if (errorCode == 805) {
                login();
            }
            // The server's message is shown even after 805 triggers login, and login does nothing
            // unless overridden.
            onServiceError(exception.getInfo());

        } else if (e instanceof SocketTimeoutException) {   //连接超时
            showMessage("网络连接超时");
        } else if (e instanceof ConnectException) {         //链接失败
            showMessage("网络连接异常");
        } else if (e.getMessage() != null && e.getMessage().contains("No address associated with hostname")) {
            showMessage("网络连接异常");
        } else if (e instanceof JsonParseException) {       //数据解析异常
            showMessage("数据解析异常");
        } else {
            showMessage("其他错误");  //未知错误
        }
    }

    public void showMessage(String message) {
        AppToastUtil.showMessage(message);
    }

    protected void login() {

    }

    @Override
    public void onNext(T data) {

    }

    private void onServiceError(String info) {
        AppToastUtil.showMessage(info);
    }
}
