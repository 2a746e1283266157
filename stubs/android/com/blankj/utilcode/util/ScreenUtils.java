/*
 * Stand-in for AndroidUtilCode (com.blankj.utilcode.util.ScreenUtils): screen size as this app
 * calls it (getScreenWidth).
 */
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Width of the screen in pixels. */
    public static int getScreenWidth() {
        Application app = AppHolder.getApp();
        Resources resources = app != null ? app.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics().widthPixels;
    }
}
