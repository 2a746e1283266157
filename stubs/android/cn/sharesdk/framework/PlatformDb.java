/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb): the signed-in user's profile that a
 * platform keeps after authorize(). Written from this app's callers.
 */
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlatformDb {

    private final Map<String, String> data = new LinkedHashMap<>();

    void put(String key, String value) {
        data.put(key, value);
    }

    void clear() {
        data.clear();
    }

    boolean isEmpty() {
        return data.isEmpty();
    }

    /** The profile as a JSON object (keys openid, userID, nickname, icon, gender, token). */
    public String exportData() {
        return new JSONObject(data).toString();
    }
}
