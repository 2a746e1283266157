/*
 * Uses the application context so no activity is needed; call it from the main thread, because
 * Toast needs a Looper.
 */
package com.calvonex.app.baokuan.utils;

import android.widget.Toast;

import com.calvonex.app.baokuan.base.AbstractApplication;

/**
 * Short toasts on the application context.
 */
public class AppToastUtil {

    public static void showMessage(String message) {
        Toast.makeText(AbstractApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
