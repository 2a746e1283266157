/*
 * Gathers the app's fixed values: external-storage folders, server response codes, preference
 * keys, activity request codes, and the server address with its endpoint paths. The server address
 * is picked once, when Common is first initialized, from ENV and then from an optional system
 * property. PHOTO_URL is derived from that address at the same moment.
 */
package com.calvonex.app.common;

import android.os.Environment;

/**
 * @Title: GlobalConstants.java
 * @Description: 应用全局常量
 */
public final class GlobalConstants {

    /**
     * 调试模式
     */
    public static final boolean DEBUG_MODE = true;




    /**
     * 环境变量:
     * DEV:开发服务器
     * UAT:测试服务器
     * PROD:正式服务器
     */
    private static final String ENV = "UAT";

    /**
     * 应用目录
     */
    public interface AppDirConstants {
        /**
         * SD目录根目录
         */
        String PROJECT = "/students";
        /**
         * Interface fields are implicitly static final, so ROOT is read from external storage
         * once, when this interface is first initialized. Each subfolder path ends in a slash so a
         * file name can be appended directly.
         */
        String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + PROJECT;
        String LOG = ROOT + "/log/";
        String TEMP = ROOT + "/temp/";
        String CACHE = ROOT + "/cache/";
        String DOWNLOAD = ROOT + "/download/";
        String UPGRADE = ROOT + "/upgrade/";
    }

    public static final int REQUEST_SUCCESS_CODE = 0; //与后台约定为0值

    /**
     * 服务器返回统一校验码
     */
    public static final int REQUEST_NOT_LOGIN_CODE = -2; //与后台约定为-2值
    public static final int REQUEST_ERROR_CODE = 2;

    public static final String WEIXIN_PACKAGENAME = "com.tencent.mm";

    /**
     * 保存用户登陆TOKEN KEY
     */
    public static final String TOKEN_KEY = "TOKEN_KEY";

    /**
     * 使用android preference保存用户设置
     */
    public static final String PREFS_NAME = "STU_PREF_FILE";

    /**
     * 请求发送码
     */
    public interface RequestCode {
        int BASE = 0x10;
        /**
         * Values run from 17 (0x10 + 1) to 21 for REQUEST_CAMERA.
         */
        int REQUEST_ADDRESS = BASE + 1;
        int REQUEST_IMAGE = BASE + 2;
        int REQUEST_CLIPL_IMAGE = BASE + 3;
        int REQUEST_CODE = BASE + 4;
        int REQUEST_CAMERA = BASE + 5;

    }

    public interface Login {
        /**
         * Same base as RequestCode, so REGISTER_REQUESTCODE equals REQUEST_ADDRESS (17) and
         * FORGET_PASSWORD_REQUESTCODE equals REQUEST_IMAGE (18).
         */
        int BASE = 0x10;
        int REGISTER_REQUESTCODE = BASE + 1;
        int FORGET_PASSWORD_REQUESTCODE = BASE + 2;
        String IS_LOGIN_KEY = "LOGIN_PREF_KEY";
    }




    public static class Common {

        //服务器地址
        public static String SERVER_URL = "";

        static {
            // An ENV value outside the three cases leaves SERVER_URL as the empty string.
            switch (ENV) {
                case "DEV":
                    SERVER_URL = "http://dev.driving-school.example";
                    break;
                case "UAT":
                    SERVER_URL = "https://test.driving-school.example";
                    break;
                case "PROD":
                    SERVER_URL = "https://prod.driving-school.example";
                    break;
                default:
                    break;
            }
            // When set, a JVM system property named app.server replaces the address chosen above.
            SERVER_URL = System.getProperty("app.server", SERVER_URL);
        }



        public static String PHOTO_UPLOAD_URL  = "/a/u/img/";
        /**
         * Static initializers run in source order, so this concatenation sees the address set by
         * the block above. Because it is a plain copy, it does not follow later changes to
         * SERVER_URL.
         */
        public static String PHOTO_URL  = SERVER_URL+"/img/download/";

        /**
         * These paths are relative and start with a slash, unlike PHOTO_URL, which already
         * includes the server address.
         */
        public static String LOGIN_URL = "/app/user/login"; //登录
        public static String SEND_CAPTCHA_URL = "/a/code/send"; //发送验证码
        public static String GET_VOICE_CODE_URL = "/a/code/voice"; //获取验证码语音
        public static String REGISTER_URL = "/a/register"; //注册
        public static String FIND_PASSWORD_URL = "/a/password/forget"; //找回密码
        public static String RESET_PASSWORD_URL = "/a/u/student/pwd"; //重置密码
        public static String GET_USER_INFO_URL = "/app/user/queryUserInfo"; //获取用户信息
        public static String PUT_USER_DETAIL_URL = "/a/u/student/detail"; //保存用户信息
        public static String GET_VERSION_INFO_URL = "/a/version"; //版本号控制

        public static String GET_HOME_BANNER_URL = "/app/rotation/v2/list"; //首页轮播图
        public static String GET_HOME_HOTGOODSTYPE = "/app/goodsType/V2/hotGoodsType"; //首页热销标签类
        public static String GET_HOME_GETCOLLECTGOODLIST = "/app/goods/getCollectGoodList"; //首页弹出收藏列表

        public static String GET_COMMUNITY="/app/community/select";


    }

}
