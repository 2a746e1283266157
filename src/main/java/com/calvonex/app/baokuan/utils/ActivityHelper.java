package com.calvonex.app.baokuan.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.calvonex.app.baokuan.utils.mvp.MvpTypeUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Helpers of the MVP screen bases.
 */
public class ActivityHelper {

    /**
     * Returns presenter when set, else a new instance of the presenter class that the screen
     * class names as its type argument, or null when it names none.
     */
    @SuppressWarnings("unchecked")
    public static <P> P createPresenter(P presenter, Class<?> screenClass) {
        if (presenter != null) {
            return presenter;
        }
        Class presenterClass = MvpTypeUtil.findParamsTypeClass(screenClass);
        if (presenterClass == null) {
            return null;
        }
        try {
            return (P) presenterClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot create presenter " + presenterClass.getName(), e);
        }
    }

    /**
     * Binds the data binding layout already inflated into view.
     */
    public static <B extends ViewDataBinding> B createBindingSub(View view) {
        return DataBindingUtil.bind(view);
    }

    /**
     * Whether the activity's theme makes it translucent or floating.
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        try {
            int[] styleable = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            TypedArray typedArray = activity.obtainStyledAttributes(styleable);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            return (boolean) method.invoke(null, typedArray);
        } catch (Exception e) {
            LogUtil.e("isTranslucentOrFloating: " + e);
            return false;
        }
    }

    /**
     * Android 8.0 refuses a fixed orientation on a translucent activity; this clears the
     * requested orientation before onCreate checks it.
     */
    public static boolean fixOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ((ActivityInfo) field.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            return true;
        } catch (Exception e) {
            LogUtil.e("fixOrientation: " + e);
            return false;
        }
    }
}
