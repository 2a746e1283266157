/*
 * Turns a Retrofit response body into the requested type with Gson, after checking the JSON
 * envelope's "code" field. The body is read once as a string and logged. It is then parsed as a
 * JSONObject to read "code" and "msg", and parsed again by Gson against the stored type. Every
 * failure surfaces as ServiceException, an IOException subclass.
 */
package com.calvonex.app.baokuan.net.http;

import com.google.gson.Gson;
import com.socks.library.KLog;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GSonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private Gson gson;
    private Type type;


    GSonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        String response = responseBody.string();
        KLog.json(response);
        try {
            JSONObject objRes = new JSONObject(response);
            int code = objRes.optInt("code");
            String msg = objRes.optString("msg");
            // optInt yields 0 for a missing or non-numeric code, so such a body also fails here.
            if(200 != code)
            {
                throw new ServiceException(msg,code);
            }
            else
            {
                try {
                    return gson.fromJson(response, type);
                } catch (Exception e) {
                    throw new ServiceException("服务器数据解析错误",code);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // This constructor takes no code, so getErrorCode returns 0.
            throw new ServiceException("服务器数据解析错误");
        } finally {
            responseBody.close();
        }
    }




}
