/*
 * Runs app-wide startup and keeps a shared stack of open activities. onCreate runs the parent
 * setup, then points the network client at a server address, loads user context, registers for
 * push and, on Android 8.0 and up, creates the notification channel. Activities are expected to
 * call addActivity when created and removeActivty when destroyed, so the top of mActivityStack
 * follows the newest one. The cleanStack and finishStack methods finish and drop entries from the
 * top down, and the query methods read the same stack.
 */
package com.calvonex.app;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Build;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.calvonex.app.baokuan.base.AbstractApplication;
import com.calvonex.app.baokuan.net.http.RxRetrofitClient;
import com.calvonex.app.common.UserContext;
import com.calvonex.app.manager.CrashHandler;
import com.calvonex.app.utils.BeanUtils;
import com.calvonex.app.utils.UIHelper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.List;
import java.util.Stack;

public class GlobalApplication extends AbstractApplication {

    /**
     * Uses the runtime class's simple name, so a subclass logs under its own name.
     */
    private String TAG = this.getClass().getSimpleName();
    public static final String CHANNEL_ID = "notice";

    /**
     * Index 0 holds the oldest activity and the top holds the newest; the mutating methods lock
     * the application instance.
     */
    private Stack<Activity> mActivityStack = new Stack();

    @Override
    public void onCreate() {
        super.onCreate();
        //运行环境,服务器地址
        String server = System.getProperty("app.server");
        // When the system property is set, a trailing slash is appended, so a value v becomes v +
        // "/"; otherwise the built-in default is used. Debug logging follows BuildConfig.DEBUG,
        // which is false in this build.
        RxRetrofitClient.init(server != null ? server + "/" : "https://app.example/", BuildConfig.DEBUG);
        //用户信息
        UserContext.initContext(this);

        initUMPush();

        createNotificationChannel();
    }


    public void initAppDir() {
    }

    /**
     * 异常处理
     */
    private void initException() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
    }

    public void initUMPush() {
        String App_key = "";
        String Channel_id = "Umeng";
        int appkeyType = UMConfigure.DEVICE_TYPE_PHONE;   //设置集成设备的类型,这里是手机
        String Message_secret = "";
        //参数信息：                         传入上下文对象、AppKey、渠道、集成平台，PushSecret（可选）
        UMConfigure.init(this, App_key, Channel_id, appkeyType, Message_secret);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // The result arrives through the callback: success logs the device token, and failure logs
        // both error strings.
        mPushAgent.register(new IUmengRegisterCallback() {
            //API接口，注册成功后获取到device_token
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
            }

            //API接口，注册失败后获取到错误信息
            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
    }

    public void initMapSDK() {
        //初始化地图SDK
        SDKInitializer.initialize(this);
    }


    /**
     * 8.0 消息通道
     */
    private void createNotificationChannel() {
        // Notification channels exist only from API 26 (Android 8.0), so older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            UIHelper.createNotificationChannel(this, CHANNEL_ID, "新消息通知", NotificationManager.IMPORTANCE_HIGH);
        }
    }


    /**
     * 将activity添加进入栈，管理生命周期，关闭app
     */
    public synchronized void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /**
     * 将activity从容器中移除
     */
    public synchronized void removeActivty(Activity activity) {
        if (mActivityStack.size() > 0) {
            mActivityStack.remove(activity);
        }
    }

    /**
     * 清空栈
     */
    public synchronized void cleanStack() {
        mActivityStack.clear();
    }

    public synchronized void cleanStack(List<Class<?>> activities) {
        // Walks from the top down, so removing index i only shifts entries already visited.
        // Example: with [Login, Main, Settings] and the list [Main], Settings and then Login are
        // finished, leaving Main.
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = mActivityStack.get(i);
            // 只结束不属于任何排除类型的activity
            boolean excluded = false;
            for (Class<?> clazz : activities) {
                if (clazz.isInstance(activity)) {
                    excluded = true;
                    break;
                }
            }
            // An empty exclusion list finishes nothing rather than everything.
            if (!activities.isEmpty() && !excluded) {
                Log.d(TAG, "Finish Activity = " + activity.getClass().getName());
                mActivityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Uses the same top-down walk with one class: instances of it, subclasses included, are kept,
     * and all others are removed and finished.
     */
    public synchronized void cleanStack(Class<?> exclusionActivity) {
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = mActivityStack.get(i);
            if (!exclusionActivity.isInstance(activity)) {
                Log.e(TAG, "Finish Activity = " + activity.getClass().getName());
                mActivityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有堆栈
     */
    public synchronized void finishStack() {
        // Finishes every entry from the top down, leaving the stack empty.
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = mActivityStack.get(i);
            Log.e(TAG, "Finish Activity = " + activity.getClass().getName());
            mActivityStack.remove(activity);
            activity.finish();
        }
    }


    /**
     * 判断指定的activity是否是当前activity
     */
    public boolean isCurrentActivity(Activity activity) {
        if (BeanUtils.isNotEmpty(mActivityStack) && activity != null) {
            // Compares by reference against the top entry; returns false for an empty stack or a
            // null argument.
            Activity curActivity = mActivityStack.peek();
            return activity == curActivity;
        }
        return false;
    }

    /**
     * 判断指定的activity是否是当前activity
     */
    public boolean isCurrentActivity(Class<?> activityClass) {
        if (BeanUtils.isNotEmpty(mActivityStack) && activityClass != null) {
            Activity activity = mActivityStack.peek();
            return activityClass.isInstance(activity);
        }
        return false;
    }

    /**
     * 获取activity实例
     */
    public Activity getActivity(Class<?> clazz) {
        // Scans from the bottom, so with several matches the oldest instance is returned, or null
        // if none match.
        for (int i = 0; i < mActivityStack.size(); i++) {
            if (clazz.isInstance(mActivityStack.get(i))) {
                return mActivityStack.get(i);
            }
        }
        return null;
    }

    /**
     * Needs a non-empty stack, because Stack.lastElement throws NoSuchElementException when it is
     * empty.
     */
    public Activity getCurrentActivity() {
        // 获取堆栈顶部的Activity，堆栈顶部和当前显示的Activity始终保持一致
        return mActivityStack.lastElement();
    }

    /**
     * 返回stack中栈顶下面的activity
     */
    public Activity getSuperActivity() {
        Activity activity = null;
        // Example: with [A, B, C], size 3 gives index 1, which is B; with fewer than two entries
        // it returns null.
        if (this.mActivityStack.size() >= 2)
            activity = this.mActivityStack.get(this.mActivityStack.size() - 2);
        return activity;
    }
}
