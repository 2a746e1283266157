/*
 * Retrofit converter factory that shares one Gson between both directions. Each reply body goes to
 * a new GSonResponseBodyConverter built for the declared return type. Each request body is turned
 * into JSON text with a JSON media type. Instances come only from create, because the constructor
 * is private.
 */
package com.calvonex.app.baokuan.net.http;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Replies go through GSonResponseBodyConverter (code check, then Gson); @Body requests are sent
 * as Gson JSON.
 */
public class GSonConverterFactory extends Converter.Factory {

    /**
     * Content type set on every request body this factory builds.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private GSonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GSonConverterFactory create() {
        return new GSonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GSonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Ignores type and annotations and writes whatever value Retrofit passes with gson.toJson.
        // A String is therefore JSON-encoded too: abc goes out as "abc" with quotes, and null goes
        // out as null.
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                return RequestBody.create(MEDIA_TYPE, gson.toJson(value));
            }
        };
    }
}
