package com.calvonex.app.http.base;

/**
 * 服务器返回的公共部分：status 0 成功，-2 未登录，其他为失败；msg 为服务器给出的提示
 */
public class CommonResult {
    public int status;
    public String msg;
}
