/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): hands out the sign-in platforms by name.
 * Only WeChat (cn.sharesdk.wechat.friends.Wechat) is here. Written from this app's callers.
 */
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    private static Wechat wechat;

    private ShareSDK() {
    }

    /** The platform with this name, one per process, or null for a platform that is not here. */
    public static synchronized Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            if (wechat == null) {
                wechat = new Wechat();
            }
            return wechat;
        }
        return null;
    }
}
