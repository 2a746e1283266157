package com.calvonex.app.baokuan.utils;

import com.calvonex.app.baokuan.base.AbstractApplication;

/**
 * The app's one preferences file, a SharefUtil made on first use from the application context.
 */
public class AppShareUtil extends SharefUtil {

    private static AppShareUtil instance;

    private AppShareUtil() {
        super(AbstractApplication.getContext(), "app_share");
    }

    public static synchronized AppShareUtil getInstance() {
        if (instance == null) {
            instance = new AppShareUtil();
        }
        return instance;
    }
}
