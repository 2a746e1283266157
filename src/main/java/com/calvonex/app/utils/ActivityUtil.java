/*
 * Static activity helpers: one checks whether a class is the top activity of the most recent task,
 * the other reads the platform's status bar height.
 */
package com.calvonex.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ActivityUtil {

    /**
     * 指定类名的页面是否在前台（本应用任务栈顶）
     */
    public static boolean isForegroundForActivity(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return false;
        }
        // Compares against the package-qualified class name, not the simple name.
        return className.equals(tasks.get(0).topActivity.getClassName());
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The platform dimension is looked up by name; if it is not found the id is 0 and the
        // height is reported as 0.
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
