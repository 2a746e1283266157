/*
 * Stand-in for ShareSDK's WeChat platform (cn.sharesdk.wechat.friends.Wechat). WeChat counts as
 * installed unless the setting (JVM system property) stub.wechat.installed is "false".
 * Written from this app's callers (ui/login/LoginNewActivity).
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isClientValid() {
        return Boolean.parseBoolean(System.getProperty("stub.wechat.installed", "true"));
    }
}
