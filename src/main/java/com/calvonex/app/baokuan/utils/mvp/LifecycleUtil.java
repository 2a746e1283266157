/*
 * Resolves the lifecycle that an MVP view or a context belongs to, logging an error and returning
 * null when none can be found.
 */
package com.calvonex.app.baokuan.utils.mvp;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.calvonex.app.baokuan.base.BaseContract;
import com.calvonex.app.baokuan.utils.LogUtil;

public class LifecycleUtil {

    /**
     * 通过上下文获取生命周
     * @param context
     * @return
     */
    public static Lifecycle getLifecycle(Context context) {
        // Only a FragmentActivity context yields a lifecycle; any other context, or null, logs and
        // returns null, so callers must check for null.
        if (context instanceof FragmentActivity) {
            return ((FragmentActivity) context).getLifecycle();
        } else {
            LogUtil.e("lifecycle is null, check your Activity or Fragment");
            return null;
        }
    }

    /**
     * 通过view获取生命周期
     * @param view
     * @return
     */
    public static Lifecycle getLifecycle(BaseContract.View view) {
        // Checked in the order activity, fragment, Android view; a view falls back to its own
        // context, so it resolves only when hosted in a FragmentActivity. A null view matches
        // nothing and returns null.
        if (view instanceof FragmentActivity) {
            return ((FragmentActivity) view).getLifecycle();
        } else if (view instanceof Fragment) {
            return ((Fragment) view).getLifecycle();
        } else if (view instanceof android.view.View) {
            return getLifecycle(((android.view.View) view).getContext());
        } else {
            LogUtil.e("lifecycle is null, check your Activity or Fragment");
            return null;
        }
    }
}
