/*
 * Wraps one named SharedPreferences file with typed save and read helpers, plus JSON storage of
 * objects through JsonCommonUtil. The constructor opens the file in private mode and records its
 * name and directory path, which lastModified uses to locate the backing XML file. Every write
 * goes through an Editor and apply(), and every read goes straight to the same SharedPreferences.
 * readObject and readList build on readString and return null for missing or empty values.
 */
package com.calvonex.app.baokuan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SharefUtil {
    /**
     * setShref can replace this, but lastModified still reads the file named in the constructor,
     * so the two may then refer to different stores.
     */
    private SharedPreferences shref = null;
    private String shrefName = null;
    private String shrefDir = null;

    public SharefUtil(Context ctx, String name) {
        shrefName = name;
        shref = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
        shrefDir = getShrefDir(ctx);
    }

    /**
     * 获取Shref路径
     *
     * @param ctx
     * @return
     */
    private static String getShrefDir(Context ctx) {
        StringBuilder sb = new StringBuilder();
        // Yields /data/data/<package>/shared_prefs; the path is assembled by hand rather than
        // asked of the Context.
        sb.append(File.separator).append("data").append(File.separator).append("data").append(File.separator).append(ctx.getPackageName()).append(File.separator).append("shared_prefs");
        return sb.toString();
    }

    /**
     * 获取参数
     *
     * @return
     */
    public SharedPreferences getShref() {
        return shref;
    }

    public Map<String, ?> getAll() {
        return shref.getAll();
    }

    /**
     * 设置参数
     *
     * @param shref
     */
    public void setShref(SharedPreferences shref) {
        this.shref = shref;
    }

    /**
     * 获取当前shref文件的的LastModifyTiem
     *
     * @return
     */

    public final long lastModified() {
        // Preferences are stored as <name>.xml, so a file that has never been flushed to disk
        // returns 0 instead of a timestamp.
        File file = new File(shrefDir, shrefName + ".xml");
        if (file.exists()) {
            return file.lastModified();
        } else {
            return 0;
        }
    }

    // 根据key，内容，存入参数
    public final void saveData(String key, String data) {
        SharedPreferences.Editor edit = shref.edit();
        edit.putString(key, data);
        // apply() updates memory at once and writes to disk asynchronously, so lastModified can
        // lag behind a value that was just saved.
        edit.apply();
    }

    // 根据key，内容，存入参数
    public final void saveData(String key, int data) {
        SharedPreferences.Editor edit = shref.edit();
        edit.putInt(key, data);
        edit.apply();
    }

    // 根据key，内容，存入参数
    public final void saveData(String key, boolean data) {
        SharedPreferences.Editor edit = shref.edit();
        edit.putBoolean(key, data);
        edit.apply();
    }

    // 根据key，内容，存入参数
    public final void saveData(String key, long data) {
        SharedPreferences.Editor edit = shref.edit();
        edit.putLong(key, data);
        edit.apply();
    }

    // 根据key，内容，存入参数
    public final void saveData(String key, Float data) {
        SharedPreferences.Editor edit = shref.edit();
        // putFloat takes a primitive, so passing a null Float throws NullPointerException on
        // unboxing.
        edit.putFloat(key, data);
        edit.apply();
    }

    public final void saveData(String key, Set<String> data) {
        SharedPreferences.Editor edit = shref.edit();
        edit.putStringSet(key, data);
        edit.apply();
    }


    // 存储对象
    public void saveObject(String key, Object obj) {
        // The object is stored as a JSON string under key, so readObject or readList can restore
        // it using the same key.
        String json = JsonCommonUtil.toJson(obj);
        this.saveData(key, json);
    }

    // 存储列表
    public void saveObject(String key, List<?> list) {
        String json = JsonCommonUtil.toJson(list);
        this.saveData(key, json);
    }


    /**
     * 根据key读取string
     *
     * @param key
     * @return
     */
    public final String readString(String key) {
        // A missing key gives null, which readObject and readList treat as absent.
        return shref.getString(key, null);
    }

    /**
     * 根据key读取string，比如一个sr，没有的话用tr代替
     *
     * @param key
     * @param tr
     * @return
     */
    public final String readString(String key, String tr) {
        return shref.getString(key, tr);
    }

    /**
     * 根据key读取int
     *
     * @param key
     * @return
     */
    public final int readInt(String key) {
        return shref.getInt(key, 0);
    }

    /**
     * 根据key读取int，没有的用tr代替
     *
     * @param key
     * @param tr
     * @return
     */
    public final int readInt(String key, int tr) {
        return shref.getInt(key, tr);
    }

    /**
     * 根据key读取Boolean，默认为false
     *
     * @param key
     * @return
     */
    public final boolean readBoolean(String key) {
        return shref.getBoolean(key, false);
    }

    /**
     * 根据key读取Boolean，没有的用tr代替
     *
     * @param key
     * @param tr
     * @return
     */
    public final boolean readBoolean(String key, boolean tr) {
        return shref.getBoolean(key, tr);
    }

    /**
     * 根据key读取Float，默认为tr
     *
     * @param key
     * @return
     */
    public final float readFloat(String key, float tr) {
        return shref.getFloat(key, tr);
    }

    /**
     * 根据key读取Long，默认为0
     *
     * @param key
     * @return
     */
    public final long readLong(String key) {
        return shref.getLong(key, 0);
    }

    /**
     * 根据key读取Long，默认为tr
     *
     * @param key
     * @return
     */
    public final long readLong(String key, long tr) {
        return shref.getLong(key, tr);
    }

    /**
     * 根据key读取stringSet，默认为空
     *
     * @param key
     * @return
     */
    public final HashSet<String> readSetString(String key) {
        // Copying into a new HashSet gives callers a set they can change without touching the
        // instance SharedPreferences holds.
        return new HashSet<String>(shref.getStringSet(key, new HashSet<String>()));
    }

    /**
     * 根据key读取stringSet，默认为tr
     *
     * @param key
     * @param tr
     * @return
     */
    public final HashSet<String> readSetString(String key, Set<String> tr) {
        // If tr is null and the key is missing, the HashSet constructor receives null and throws
        // NullPointerException.
        return new HashSet<String>(shref.getStringSet(key, tr));
    }

    //---------------------------------------------------------------读取一些列表对象的方法

    /**
     * 读取一个对象
     *
     * @param key
     * @return
     */
    public <T> T readObject(String key, Class<T> clasz) {
        String json = readString(key);
        if (TextUtils.isEmpty(json))
            return null;
        // A caught JsonParseException leaves obj at null, so corrupt data reads the same as a
        // missing key.
        T obj = null;
        try {
            obj = JsonCommonUtil.fromJson(json, clasz);
        } catch (JsonParseException e) {

        }
        return obj;
    }

    /**
     * 读取列表
     *
     * @param key
     * @return
     */
    public <T> T readList(String key, TypeToken token) {
        String json = readString(key);
        if (TextUtils.isEmpty(json))
            return null;
        Object obj = null;
        try {
            obj = JsonCommonUtil.fromJson(json, token);
        } catch (JsonParseException e) {

        }
        // The cast is unchecked because T is erased, so a TypeToken that disagrees with T only
        // fails where the caller uses the result.
        return (T) obj;
    }

    /**
     * 检索当前首选项是否包含某个键。
     *
     * @param key
     * @return
     */
    public final boolean contains(String key) {
        return shref.contains(key);
    }

    /**
     * 根据key移除对象
     *
     * @param key
     */
    public final void remove(String key) {
        SharedPreferences.Editor editor = shref.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * 清理所有数据
     */
    public final void clear() {
        SharedPreferences.Editor editor = shref.edit();
        // Clears every key in this one preference file; other files are untouched.
        editor.clear();
        editor.apply();
    }
}
