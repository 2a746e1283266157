/*
 * Converts between objects and JSON text through one shared Gson instance, which can be used from
 * several threads at once.
 */
package com.calvonex.app.baokuan.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Gson to and from JSON text.
 */
public class JsonCommonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Returns Object, so the caller casts to the generic type the token describes.
     */
    public static Object fromJson(String json, TypeToken token) {
        return GSON.fromJson(json, token.getType());
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
