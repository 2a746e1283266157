/*
 * Stand-in for KLog (com.socks.library.KLog): writes to android.util.Log, tagged with the simple
 * name of the calling class unless a tag is given; json() pretty-prints a JSON object or array
 * (org.json) before logging it. Written from this app's callers (e(Object), e(tag, msg),
 * json(String)).
 */
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KLog {

    private KLog() {
    }

    public static void e(Object msg) {
        Log.e(callerTag(), String.valueOf(msg));
    }

    public static void e(String tag, Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.valueOf(objects[i]));
        }
        Log.e(tag, sb.toString());
    }

    public static void json(String jsonFormat) {
        String message;
        try {
            String trimmed = jsonFormat == null ? "" : jsonFormat.trim();
            if (trimmed.startsWith("{")) {
                message = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                message = new JSONArray(trimmed).toString(4);
            } else {
                message = String.valueOf(jsonFormat);
            }
        } catch (JSONException e) {
            message = String.valueOf(jsonFormat);
        }
        Log.d(callerTag(), message);
    }

    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String name = element.getClassName();
            if (!name.equals(KLog.class.getName())) {
                name = name.substring(name.lastIndexOf('.') + 1);
                int inner = name.indexOf('$');
                return inner > 0 ? name.substring(0, inner) : name;
            }
        }
        return "KLog";
    }
}
