/*
 * Stand-in helper for AndroidUtilCode (com.blankj.utilcode.util): the utilities are called without a
 * Context, so they reach the running Application (ActivityThread.currentApplication()) and, for
 * permission requests, the resumed Activity (ActivityThread's activity records). Not a class of
 * the library; written for this app's callers of ConvertUtils, ScreenUtils and PermissionUtils.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

final class AppHolder {

    private AppHolder() {
    }

    static Application getApp() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Method method = threadClass.getMethod("currentApplication");
            return (Application) method.invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The activity that is resumed now, else any one that is not finishing, else null. */
    static Activity getTopActivity() {
        Activity fallback = null;
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) activitiesField.get(thread);
            for (Object record : records.values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity == null || activity.isFinishing()) {
                    continue;
                }
                Method isResumed = Activity.class.getDeclaredMethod("isResumed");
                isResumed.setAccessible(true);
                if ((Boolean) isResumed.invoke(activity)) {
                    return activity;
                }
                fallback = activity;
            }
        } catch (Exception e) {
            // no activity records reachable
        }
        return fallback;
    }
}
