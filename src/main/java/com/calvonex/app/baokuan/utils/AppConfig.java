package com.calvonex.app.baokuan.utils;

/**
 * App-wide settings.
 */
public class AppConfig {

    private static AppConfig instance;

    /**
     * Where the camera saves the photos it takes for the app.
     */
    public String photopath = "/DCIM/Camera";

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}
