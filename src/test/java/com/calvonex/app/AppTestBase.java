package com.calvonex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.utils.AppShareUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests: one shop server stand-in per JVM on a free port, named by
 * the app.server setting before the app starts, and a wait that drives the main looper until the
 * replies have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ShopServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("app.server", server.url());
        }
    }

    /**
     * ARouter, Glide and the preferences singleton keep the first test's application; each test's
     * app starts them anew, as a new process would.
     */
    @After
    public void resetProcessState() throws Exception {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        Glide.tearDown();
        Field instance = AppShareUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Posts a JSON body to the server stand-in, as test set-up, and returns its reply. */
    protected static JsonObject post(String path, Object body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs a WeChat user in at the server stand-in and caches it, as LoginPresenter does. */
    protected static String signIn(String openId) {
        Map<String, String> body = new HashMap<>();
        body.put("openId", openId);
        body.put("nickname", "微信用户");
        String userId = post("app/user/login", body).getAsJsonObject("results").get("id").getAsString();
        UserInfoCache.saveUserId(userId);
        UserInfoCache.saveUserOpenId(openId);
        return userId;
    }

    /** Waits for the next started activity, checks its class and runs it from that intent. */
    protected static <T extends Activity> T next(Class<T> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
