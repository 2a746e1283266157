package com.calvonex.app;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvonex.app.baokuan.utils.AppShareUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import server.ShopServer;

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
     * ARouter and the preferences singleton keep the first test's application; each test's app
     * starts them anew, as a new process would.
     */
    @After
    public void resetProcessState() throws Exception {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        Field instance = AppShareUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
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
