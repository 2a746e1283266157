/*
 * Single-method callback through which a request hands over its result once the request has
 * finished.
 */
package com.calvonex.app.http.base;

/**
 * 请求结束后的回调，在后台线程调用；连接或解析失败时参数为 null
 */
public interface IReturnCallback<T> {
    void onReturn(T t);
}
