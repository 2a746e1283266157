package com.calvonex.app.http.net;

/**
 * 请求方式
 */
public class ResponseDataType {

    public enum HttpMethod {
        /** 参数拼在查询串里 */
        GET,
        /** 同 GET，用于带对象参数的请求：对象参数以 JSON 文本放进查询串 */
        GET1,
        /** 表单提交；带文件参数时为 multipart */
        POST,
        /** 同 POST，方法为 PUT */
        PUT
    }
}
