/*
 * Static UI helpers: starting activities, sending Handler messages, creating a notification
 * channel, showing short toasts and checking whether a package is installed.
 */
package com.calvonex.app.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 界面跳转、消息发送、提示等公共方法
 */
public class UIHelper {

    /**
     * 打开页面，bundle 作为 extras；finish 为 true 时关闭当前页面
     */
    public static void forwardStartActivity(Context context, Class<?> clazz, Bundle bundle, boolean finish) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an activity has to start activities in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Finishing happens after the new page has been started.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 以 requestCode 打开页面并等待结果
     */
    public static void forwardStartResultActivity(Context context, Class<?> clazz, Bundle bundle, int requestCode) {
        // context must be an Activity; the result comes back to its onActivityResult with this
        // requestCode.
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void sendMessage(Handler handler, int what, Object obj) {
        // obtainMessage takes a pooled Message bound to this handler, with what and obj already
        // set.
        Message msg = handler.obtainMessage(what, obj);
        handler.sendMessage(msg);
    }

    public static void sendMessage(Handler handler, int what, int arg1, Object obj) {
        Message msg = handler.obtainMessage(what, obj);
        // arg1 carries a plain int without boxing it into obj.
        msg.arg1 = arg1;
        handler.sendMessage(msg);
    }

    /**
     * Only for API 26 and above; creating a channel id that already exists updates its name.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMsg(Context context, int resId) {
        // resId must be a string resource id.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean checkApk(Context context, String packageName) {
        try {
            // A package that is not installed throws NameNotFoundException, which is turned into
            // false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
