/*
 * Drives a real Retrofit call for user info through ApiService, DefaultTransform and a HttpFunc
 * subclass, and checks the success path and two error paths. Probe records what HttpFunc passes
 * on: the decoded user on success, a failure flag from onError, and whether login() ran. userInfo
 * subscribes a Probe and blocks in waitFor until either outcome lands, so each test then reads
 * plain fields. The error cases also check the toast that HttpFunc's own onError shows, which is
 * why Probe calls super before anything else.
 */
package com.calvonex.app.baokuan.net.http;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.baokuan.model.entity.QueryUserInfoBean;
import com.calvonex.app.baokuan.model.entity.QueryUserInfoResponseBean;
import com.calvonex.app.baokuan.model.user.UserBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Retrofit layer against the server stand-in: ApiService -> DefaultTransform -> HttpFunc. */
public class HttpFuncTest extends AppTestBase {

    /** Keeps what HttpFunc hands on; its own error branch still shows the toasts. */
    static class Probe extends HttpFunc<QueryUserInfoResponseBean> {
        UserBean user;
        boolean failed, login;

        @Override
        public void onNext(QueryUserInfoResponseBean data) {
            user = data.getResults();
        }

        @Override
        public void onError(Throwable e) {
            // Calling super first means HttpFunc's toast already exists when the flag below lets
            // waitFor return.
            super.onError(e);
            failed = true;
        }

        @Override
        protected void login() {
            login = true;
        }
    }

    private static Probe userInfo(String openId, String userId) {
        QueryUserInfoBean body = new QueryUserInfoBean();
        body.setOpenId(openId);
        body.setUserId(userId);
        Probe probe = new Probe();
        RxRetrofitClient.create(ApiService.class).getUserInfo(body)
                .compose(new DefaultTransform<QueryUserInfoResponseBean>()).subscribe(probe);
        // Ends on either outcome; waiting on user alone would not end on the error cases, where
        // onNext never runs.
        waitFor(() -> probe.user != null || probe.failed);
        return probe;
    }

    @Test
    public void userInfoThenServerErrorCode() {
        String userId = signIn("wx-http-1");
        Probe ok = userInfo("wx-http-1", userId);
        // The nickname, a member type of 0 and a zero discount are what the server returns for a
        // user just created by signIn.
        assertEquals("微信用户", ok.user.getNickname());
        assertEquals(0, ok.user.getMemberType());
        assertEquals(0.0, ok.user.getDiscountMoney(), 0);

        // code 805 (no such user): login() is called, then the server's message is shown
        Probe gone = userInfo("wx-nobody", "404404");
        assertTrue(gone.failed && gone.login);
        assertEquals("用户不存在，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedConnection() throws Exception {
        int port;
        // Binding port 0 picks a free port, and closing the socket at once leaves that port with
        // nothing listening, so the call is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        RxRetrofitClient.init("http://127.0.0.1:" + port + "/", false);
        try {
            Probe probe = userInfo("wx-http-2", null);
            // A refused connection is a network failure, not a server code, so login() must stay
            // uncalled.
            assertTrue(probe.failed && !probe.login);
            assertEquals("网络连接异常", ShadowToast.getTextOfLatestToast());
        } finally {
            // Points the client back at the base class's server so later tests in the same run do
            // not inherit the dead port.
            RxRetrofitClient.init(server.url() + "/", false);
        }
    }
}
