/*
 * Checks the after-sale feedback screen. Each test first creates and pays an order, then opens the
 * screen by route. Pictures are picked through the real gallery activity, which takes its pick
 * from the stub.gallery system property; pick() sets that property and clearGallery() removes it
 * after each test. After submit(), waitWithClock() advances the main looper until the screen
 * finishes or shows a toast. The server's recorded feedback and the image bytes it serves are then
 * compared with the files picked.
 */
package com.calvonex.app.baokuan.fragment.order;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.adapters.GridImageAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.calvonex.app.baokuan.fragment.order.MyOrderActivityTest.EXPRESS;
import static com.calvonex.app.baokuan.fragment.order.MyOrderActivityTest.move;
import static com.calvonex.app.baokuan.fragment.order.MyOrderActivityTest.order;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Feedback on an order with picked pictures. */
public class OrderFeedbackActivityTest extends AppTestBase {

    @After
    public void clearGallery() {
        // The property is global to the JVM; left set, it would feed old paths to a later gallery
        // run.
        System.clearProperty("stub.gallery");
    }

    static OrderFeedbackActivity open(String openId) {
        String userId = signIn(openId);
        // The order has to exist and be paid before feedback can refer to it.
        String id = order(userId, EXPRESS, 29.9);
        move("stub/wxpay/notify", id, userId);
        ARouter.getInstance().build("/order/feedback/path").withString("orderId", id).navigation();
        return next(OrderFeedbackActivity.class);
    }

    static File picture(String name) throws Exception {
        File file = File.createTempFile("feedback-" + name, ".png");
        file.deleteOnExit();
        // Each file holds the text "picture " plus its name, so every file has different bytes and
        // the uploaded copies can be told apart.
        Files.write(file.toPath(), ("picture " + name).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    static View cell(OrderFeedbackActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.mRecyclerView);
        // The grid is measured and laid out at 1080×1920 by hand; without a layout pass,
        // findViewHolderForAdapterPosition finds no holder.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the add cell, runs the gallery stand-in and hands its pick back. */
    static void pick(OrderFeedbackActivity activity, File... files) {
        List<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getPath());
        }
        // The gallery activity reads this comma-joined list of paths as its pick.
        System.setProperty("stub.gallery", String.join(",", paths));
        GridImageAdapter adapter = (GridImageAdapter) activity.<RecyclerView>findViewById(R.id.mRecyclerView).getAdapter();
        // The add cell sits after the pictures already chosen, at position data size: position 0
        // when none is chosen, 3 with three.
        cell(activity, adapter.getData().size()).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The add cell starts the gallery for a result with request code 188.
        assertEquals(188, request.requestCode);
        // The gallery is built from the very intent the screen started, and setup() lets it set
        // its result, which is read back from its shadow.
        PictureSelectorActivity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // One pass lets the screen apply the returned pictures to the grid.
        waitFor(() -> true);
    }

    static void submit(OrderFeedbackActivity activity, String text) {
        activity.<EditText>findViewById(R.id.etInput).setText(text);
        // No wait here, because the upload runs later; callers wait with waitWithClock.
        activity.findViewById(R.id.tvSubmit).performClick();
    }

    /** waitFor that also moves the main looper's clock on, for the pause between two uploads. */
    static void waitWithClock(java.util.concurrent.Callable<Boolean> condition) {
        waitFor(() -> {
            // Each check advances the clock by 100 ms, so work delayed between uploads runs
            // instead of blocking the wait forever.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies the body in 4 KB pieces until read reports the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void pickRemoveAndSubmit() throws Exception {
        OrderFeedbackActivity activity = open("wx-feedback-sent");
        String orderId = activity.getIntent().getStringExtra("orderId");
        File a = picture("a"), b = picture("b"), c = picture("c");
        pick(activity, a, b, c);
        GridImageAdapter adapter = (GridImageAdapter) activity.<RecyclerView>findViewById(R.id.mRecyclerView).getAdapter();
        // Three pictures plus the add cell make four items.
        assertEquals(4, adapter.getItemCount());

        cell(activity, 0).findViewById(R.id.bt_del).performClick();
        // Deleting position 0 removes a, and b and c move up to positions 0 and 1.
        assertEquals(Arrays.asList(b.getPath(), c.getPath()), Arrays.asList(adapter.getData().get(0).getPath(), adapter.getData().get(1).getPath()));
        assertEquals(3, adapter.getItemCount());

        // Feedback is counted first, so earlier records from other tests on the same server do not
        // affect the checks.
        int before = server.feedback().size();
        submit(activity, "  西瓜坏了  ");
        waitWithClock(activity::isFinishing);
        List<JsonObject> feedback = server.feedback();
        assertEquals(before + 1, feedback.size());
        JsonObject sent = feedback.get(before);
        assertEquals(orderId, sent.get("orderId").getAsString());
        // The spaces around the text are trimmed before sending.
        assertEquals("西瓜坏了", sent.get("exceptionReason").getAsString());
        List<byte[]> served = new ArrayList<>();
        for (JsonElement url : sent.getAsJsonArray("imgs")) {
            served.add(get(url.getAsString()));
        }
        assertEquals(2, served.size());
        // The served images come back in the order the pictures were left in the grid, with their
        // exact bytes.
        assertArrayEquals(Files.readAllBytes(b.toPath()), served.get(0));
        assertArrayEquals(Files.readAllBytes(c.toPath()), served.get(1));
    }

    @Test
    public void emptyTextNoPictureOrFailedUploadIsNotSent() throws Exception {
        OrderFeedbackActivity activity = open("wx-feedback-refused");
        int before = server.feedback().size();

        submit(activity, "   ");
        // Text of spaces only is treated as empty.
        assertEquals("请描述申请售后的具体原因，如商品、物流、服务的问题", ShadowToast.getTextOfLatestToast());
        submit(activity, "西瓜坏了");
        // With text but no picture, the screen asks for a picture and sends nothing.
        assertEquals("请选择需要上传的图片", ShadowToast.getTextOfLatestToast());

        // A picture that can no longer be read fails its upload: the screen stays, nothing is sent.
        File gone = picture("gone");
        pick(activity, gone);
        // The file is deleted after picking, so its path is still in the grid but can no longer be
        // read when uploaded.
        gone.delete();
        submit(activity, "西瓜坏了");
        waitWithClock(() -> "反馈失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The failed upload sends no feedback record.
        assertEquals(before, server.feedback().size());
    }
}
