/*
 * Single shared list of Handlers; add and remove hold the instance lock, so any thread may call
 * them.
 */
package com.calvonex.app.manager;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局消息：页面在这里登记自己的 Handler
 */
public class MessageCenter {

    private static final MessageCenter INSTANCE = new MessageCenter();

    private final List<Handler> handlers = new ArrayList<>();

    private MessageCenter() {
    }

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Adding a handler that is already listed is ignored, so each handler appears at most once.
     */
    public synchronized void addHandler(Handler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    /**
     * Removing a handler that is not listed does nothing.
     */
    public synchronized void removeHandler(Handler handler) {
        handlers.remove(handler);
    }
}
