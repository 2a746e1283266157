/*
 * Drives the older Handler-based request layer against the shop server that AppTestBase starts,
 * and reads the Message each call posts. Inbox is a main-looper Handler that keeps copies of its
 * messages, and take() runs the looper until one arrives. The tests cover a community reply, a
 * server-side validation error, a call made without a token, and a server that cannot be reached.
 */
package com.calvonex.app.access;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.access.home.HomeAccess;
import com.calvonex.app.access.user.UserAccess;
import com.calvonex.app.bean.home.BaseBean;
import com.calvonex.app.bean.home.CommunityBean;
import com.calvonex.app.common.GlobalConstants;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.common.GlobalMessageType.MessageType;
import com.calvonex.app.common.UserContext;
import com.calvonex.app.http.base.CommonResult;
import com.calvonex.app.http.base.dyna.DynaCommonResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The Handler request layer against the server stand-in: access call -> DynaRequest -> BaseAccess -> Handler. */
public class BaseAccessTest extends AppTestBase {

    /** A Handler on the main looper that keeps the messages it gets. */
    public static class Inbox extends Handler {
        /**
         * Messages are taken in arrival order, because take removes index 0.
         */
        private final List<Message> got = new ArrayList<>();

        public Inbox() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // A copy is kept because the looper recycles msg after handleMessage returns, which
            // clears what, obj and the other fields.
            got.add(Message.obtain(msg));
        }

        public Message take() {
            // Waits at most ten seconds, through waitFor, before failing.
            waitFor(() -> !got.isEmpty());
            return got.remove(0);
        }
    }

    @Test
    public void communityReachesTheHandlerAsTheOldHomeReadsIt() {
        Inbox inbox = new Inbox();
        new HomeAccess().community(120.20523, 30.25727, inbox);
        Message msg = inbox.take();
        // an /app/... reply carries no status, so it arrives under the error code with the whole body
        assertEquals(MessageId.MESSAGE_ID_1_ERR, msg.what);
        // obj carries the raw reply body, which is parsed here into BaseBean the same way the home
        // screen reads it.
        BaseBean<CommunityBean> bean = new Gson().fromJson(((DynaCommonResult) msg.obj).data.toString(),
                new TypeToken<BaseBean<CommunityBean>>() {
                }.getType());
        assertEquals(200, bean.getCode());
        assertEquals("西湖花园", bean.getResults().getNearby().get(0).getName());
        // A delta of 0 demands exactly 0.0.
        assertEquals(0.0, bean.getResults().getNearby().get(0).getDistance(), 0);
    }

    @Test
    public void errorStatusNotLoggedInAndNoReply() throws Exception {
        Inbox inbox = new Inbox();
        UserAccess access = new UserAccess();
        // The short number fails the server's check, so the reply arrives under the error code
        // with REQUEST_ERROR_CODE and the server's message.
        access.sendCaptcha("1380000", "register", inbox);
        Message msg = inbox.take();
        assertEquals(MessageId.MESSAGE_ID_1_ERR, msg.what);
        assertEquals(GlobalConstants.REQUEST_ERROR_CODE, ((CommonResult) msg.obj).status);
        assertEquals("手机号格式不正确", ((CommonResult) msg.obj).msg);

        // With no token, the layer reports USER_NOT_LOGIN instead of a reply.
        UserContext.setToken(null);
        access.putvalidatePhoneCode("old", "new", inbox);
        assertEquals(MessageType.USER_NOT_LOGIN, inbox.take().what);

        String url = GlobalConstants.Common.SERVER_URL;
        // The socket is bound to a free port and closed at once, so nothing listens there. The
        // request fails to connect, and the layer posts SERVER_ERROR with a null obj.
        try (ServerSocket s = new ServerSocket(0)) {
            GlobalConstants.Common.SERVER_URL = "http://127.0.0.1:" + s.getLocalPort();
        }
        try {
            access.sendCaptcha("13800000000", "register", inbox);
            msg = inbox.take();
            assertEquals(MessageId.SERVER_ERROR, msg.what);
            assertNull(msg.obj);
        } finally {
            GlobalConstants.Common.SERVER_URL = url;
        }
    }
}
