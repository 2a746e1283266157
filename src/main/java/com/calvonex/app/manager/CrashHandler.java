/*
 * Process-wide uncaught exception handler kept as a single instance. init stores the context and
 * installs this handler as the default, remembering the handler it replaced. Each uncaught
 * exception is logged with the thread name and package name, then passed on to that earlier
 * handler.
 */
package com.calvonex.app.manager;

import android.content.Context;
import android.util.Log;

/**
 * 未捕获异常：记录日志后交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        // Stops a repeated init from recording this handler as its own predecessor, which would
        // make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Needs init to have run first, because context supplies the package name.
        Log.e(TAG, "uncaught exception in " + thread.getName() + " (" + context.getPackageName() + ")", ex);
        // With no earlier handler the exception is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
