/*
 * Subclasses supply the path, the parameters, an empty result object and a parser. exec fills a
 * fresh Params, turns it into a GET query or a form or multipart body, and runs the call on a
 * shared pool of daemon threads. The callback runs on that worker thread, never on the caller's,
 * and receives the parsed result or null. Method, timeout and token are read while exec builds the
 * request on the calling thread, so set them before calling it.
 */
package com.calvonex.app.http.base;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvonex.app.common.GlobalConstants;
import com.calvonex.app.common.UserContext;
import com.calvonex.app.http.net.ResponseDataType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 请求基类：把 getTypeURL() 接在 GlobalConstants.Common.SERVER_URL 后面，带上 buildParams() 放进
 * request 的参数，在后台线程发出请求，把返回的 JSON 解析进 getResultObj() 后交给回调。
 * <p>
 * 返回体约定为 JSON 对象：status 取返回体的 status，没有时为 GlobalConstants.REQUEST_ERROR_CODE；
 * msg 取返回体的 msg；其余由 parseData 取。连接失败或返回体不是 JSON 对象时回调收到 null
 * （BaseAccess 以 MessageId.SERVER_ERROR 服务器错误发出）。
 */
public abstract class BaseRequest<T extends CommonResult> {

    private static final String TAG = "BaseRequest";
    /**
     * Shared base client; exec derives a copy for each request with its own timeouts, and the
     * copies share this client's connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Unbounded cached pool: each concurrent request gets a thread, idle threads are reused, and
     * daemon threads do not hold the JVM open.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "BaseRequest");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    /**
     * 本次请求的参数，exec 时新建后由 buildParams 填入
     */
    protected Params request;

    private final IReturnCallback<T> callback;
    private ResponseDataType.HttpMethod method = ResponseDataType.HttpMethod.POST;
    /**
     * Milliseconds, applied to connect, read and write alike: 30000 allows each phase up to 30
     * seconds.
     */
    private int outTime = 30000;

    public BaseRequest(IReturnCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * 把参数放进 request
     */
    public abstract void buildParams();

    /**
     * 接口路径，如 "/a/register"
     */
    public abstract String getTypeURL();

    /**
     * Called on the worker thread only when the body parses to a JSON object; a null return makes
     * the next assignment throw, so the callback gets null.
     */
    protected abstract T getResultObj();

    /**
     * @param jsonData 整个返回体
     */
    protected abstract void parseData(T t, JSONObject jsonData);

    public void setMethod(ResponseDataType.HttpMethod method) {
        this.method = method;
    }

    /**
     * 超时（毫秒）
     */
    public void setOutTime(int outTime) {
        this.outTime = outTime;
    }

    public void exec() {
        exec(true);
    }

    /**
     * @param withToken 为 true 且已登录时，请求头 "token" 带上 UserContext 的 token
     */
    public void exec(boolean withToken) {
        // A new Params on each call, so running exec again does not resend the previous
        // parameters.
        request = new Params();
        buildParams();
        final Request httpRequest = buildRequest(withToken);
        final OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(outTime, TimeUnit.MILLISECONDS)
                .readTimeout(outTime, TimeUnit.MILLISECONDS)
                .writeTimeout(outTime, TimeUnit.MILLISECONDS)
                .build();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    Response response = client.newCall(httpRequest).execute();
                    // Reads the whole body into memory; the HTTP status code is not consulted, so
                    // any body that parses as a JSON object yields a result.
                    String body = response.body().string();
                    response.close();
                    JSONObject json = JSON.parseObject(body);
                    if (json != null) {
                        result = getResultObj();
                        // Example: a body {"status":200,"msg":"ok"} gives status 200 and msg "ok",
                        // and parseData then reads the rest of that same object.
                        result.status = json.containsKey("status") ? json.getIntValue("status")
                                : GlobalConstants.REQUEST_ERROR_CODE;
                        result.msg = json.getString("msg");
                        parseData(result, json);
                    }
                } catch (Exception e) {
                    // Timeouts, IO errors and exceptions from getResultObj or parseData all land
                    // here, are logged with the method and URL, and end as a null result.
                    Log.e(TAG, httpRequest.method() + " " + httpRequest.url() + " failed", e);
                    result = null;
                }
                // Reached once per task whatever the outcome; views must not be touched from here
                // without first moving to the main thread.
                callback.onReturn(result);
            }
        });
    }

    private Request buildRequest(boolean withToken) {
        String url = GlobalConstants.Common.SERVER_URL + getTypeURL();
        Request.Builder builder = new Request.Builder();
        if (withToken && !TextUtils.isEmpty(UserContext.getToken())) {
            builder.header("token", UserContext.getToken());
        }
        switch (method) {
            case GET:
            case GET1: {
                // HttpUrl.parse returns null for a URL it cannot parse, and this call would then
                // throw on the calling thread, outside the worker's catch.
                HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
                for (int i = 0; i < request.names.size(); i++) {
                    // Query pairs keep insertion order and repeated names; each name and value is
                    // percent-encoded, and an object value is sent as JSON text.
                    urlBuilder.addQueryParameter(request.names.get(i), toText(request.values.get(i)));
                }
                return builder.url(urlBuilder.build()).get().build();
            }
            default:
                // Every method other than GET, GET1 and PUT is sent as POST, with a body even when
                // no parameters were added.
                return builder.url(url).method(method == ResponseDataType.HttpMethod.PUT ? "PUT" : "POST",
                        buildBody()).build();
        }
    }

    private RequestBody buildBody() {
        boolean hasFile = false;
        // A single File value anywhere switches the whole body to multipart.
        for (Object value : request.values) {
            if (value instanceof File) {
                hasFile = true;
            }
        }
        if (hasFile) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < request.names.size(); i++) {
                Object value = request.values.get(i);
                if (value instanceof File) {
                    File file = (File) value;
                    // The part is named after the file itself and typed as FILE_TYPE; the file is
                    // read when OkHttp writes the body, on the worker thread.
                    multipart.addFormDataPart(request.names.get(i), file.getName(), RequestBody.create(FILE_TYPE, file));
                } else {
                    multipart.addFormDataPart(request.names.get(i), toText(value));
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < request.names.size(); i++) {
            form.add(request.names.get(i), toText(request.values.get(i)));
        }
        return form.build();
    }

    /**
     * 字符串、数字、布尔原样；其他对象（如 PagesBean）转成 JSON 文本
     */
    private static String toText(Object value) {
        // Example: 5 gives "5", true gives "true", and a PagesBean with index 1 and size 10 gives
        // {"pageIndex":1,"pageSize":10}.
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            return String.valueOf(value);
        }
        return JSON.toJSONString(value);
    }

    /**
     * 请求参数，按加入顺序保存；值为 null 的参数不发送
     */
    public static class Params {
        /**
         * Parallel lists in which index i of names pairs with index i of values; addParam is the
         * only writer, so both lists always grow together.
         */
        private final List<String> names = new ArrayList<>();
        private final List<Object> values = new ArrayList<>();

        public void addParam(String key, Object value) {
            if (value == null) {
                return;
            }
            names.add(key);
            values.add(value);
        }
    }
}
