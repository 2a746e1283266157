/*
 * Holds one static Retrofit that init builds from a base URL, an OkHttp client, the app's Gson
 * converter and the RxJava call adapter. create then turns service interfaces into implementations
 * backed by that Retrofit. Calling init again replaces the Retrofit, but services created earlier
 * keep the old one.
 */
package com.calvonex.app.baokuan.net.http;

import com.calvonex.app.baokuan.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The one Retrofit of the app: RxJava 1 observables, replies checked by GSonResponseBodyConverter.
 * init must run (in the Application) before create.
 */
public class RxRetrofitClient {

    /**
     * Null until init runs, so calling create first throws a NullPointerException.
     */
    private static Retrofit retrofit;

    public static void init(String baseUrl, boolean debug) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (debug) {
            client.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    LogUtil.i("http", chain.request().method() + " " + chain.request().url());
                    // Logs only the method and URL, then passes the request on unchanged; when
                    // debug is false no interceptor is added.
                    return chain.proceed(chain.request());
                }
            });
        }
        // Retrofit requires the base URL to end in '/'; otherwise building throws.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GSonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
