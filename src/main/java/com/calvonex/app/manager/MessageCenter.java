package com.calvonex.app.manager;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局消息：页面把自己的 Handler 登记在这里，sendMessage 发给所有登记的 Handler
 */
public class MessageCenter {

    private static final MessageCenter INSTANCE = new MessageCenter();

    private final List<Handler> handlers = new ArrayList<>();

    private MessageCenter() {
    }

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void addHandler(Handler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public synchronized void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    public synchronized void sendMessage(int what, Object obj) {
        for (Handler handler : handlers) {
            Message msg = handler.obtainMessage(what, obj);
            handler.sendMessage(msg);
        }
    }
}
