/*
 * Stand-in for AndroidUtilCode (com.blankj.utilcode.util.ConvertUtils): unit conversion as this
 * app calls it (dp2px).
 */
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.res.Resources;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    /** Density-independent pixels to pixels, rounded to the nearest pixel. */
    public static int dp2px(float dpValue) {
        Application app = AppHolder.getApp();
        Resources resources = app != null ? app.getResources() : Resources.getSystem();
        float scale = resources.getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
