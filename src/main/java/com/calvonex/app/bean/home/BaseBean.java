/*
 * Generic response envelope of status code, message and payload; results only becomes a T when the
 * deserializer is given the full parameterized type, not the raw class.
 */
package com.calvonex.app.bean.home;

/**
 * /app/... 接口的返回体：code 200 为成功，results 为数据
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T results;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResults() {
        return results;
    }

    public void setResults(T results) {
        this.results = results;
    }
}
