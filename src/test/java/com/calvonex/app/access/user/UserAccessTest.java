/*
 * Registers and signs in a phone user through direct posts, sets the token, then calls UserAccess
 * methods that no screen uses. For each call it checks the message code and payload: version info,
 * user info, a photo upload, a detail update, and an address list loaded through an anonymous
 * BaseAccess subclass. The token is cleared after each test, so later tests start signed out.
 */
package com.calvonex.app.access.user;

import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.calvonex.app.AppTestBase;
import com.calvonex.app.access.BaseAccessTest.Inbox;
import com.calvonex.app.access.base.BaseAccess;
import com.calvonex.app.access.user.data.GetAddressListRequest;
import com.calvonex.app.access.user.data.GetAddressListResult;
import com.calvonex.app.bean.home.VersionInfo;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.common.UserContext;
import com.calvonex.app.http.base.dyna.DynaCommonResult;
import com.calvonex.app.http.net.ResponseDataType;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The old request layer's calls that no screen makes reach the stand-in and deliver their codes. */
public class UserAccessTest extends AppTestBase {

    /**
     * Takes key and value pairs: body("a", 1, "b", 2) gives {a=1, b=2}. An odd count throws
     * ArrayIndexOutOfBoundsException, and a key that is not a String throws ClassCastException.
     */
    private static Map<String, Object> body(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Only valid for messages whose obj is a DynaCommonResult; any other type throws
     * ClassCastException.
     */
    private static JSONObject data(Message msg) {
        return ((DynaCommonResult) msg.obj).getData();
    }

    @After
    public void signOut() {
        UserContext.setToken(null);
    }

    @Test
    public void unusedCallsDeliverTheirCodes() throws Exception {
        String mobile = "13800000036";
        post("a/code/send", body("mobile", mobile, "type", "register"));
        // lastCode returns the code the server issued for this number, so the send step must come
        // first.
        post("a/register", body("mobile", mobile, "pwd", "pw36", "verify", server.lastCode(mobile)));
        JsonObject login = post("app/user/login", body("mobile", mobile, "pwd", "pw36")).getAsJsonObject("data");
        String uid = login.get("uid").getAsString();
        // Setting the token is what lets the calls below get past the not-logged-in check.
        UserContext.setToken(login.get("token").getAsString());
        UserAccess access = new UserAccess();
        Inbox inbox = new Inbox();

        access.getAppVersion(0, inbox);
        Message msg = inbox.take();
        assertEquals(MessageId.APP_VERSION_INFO_END, msg.what);
        VersionInfo version = ((DynaCommonResult) msg.obj).getData(VersionInfo.class);
        assertEquals(1, version.getVersionNumber());
        // The version URL must start with the server's own files path, so it is built from the
        // server URL.
        assertTrue(version.getUrl().startsWith(server.url() + "/files/"));

        access.getUserInfo(inbox);
        msg = inbox.take();
        assertEquals(MessageId.MESSAGE_ID_1_END, msg.what);
        assertEquals(mobile, data(msg).getString("mobile"));

        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        access.uploadPhtot(photo, 320, inbox);
        msg = inbox.take();
        assertEquals(MessageId.PHOTO_UPLOAD_END, msg.what);
        // The 320 passed to uploadPhtot comes back as arg1, so a caller can match the reply to its
        // request.
        assertEquals(320, msg.arg1);
        assertTrue(data(msg).getString("url").startsWith(server.url() + "/files/"));

        access.putUserDetail("张三", "330102199001011234", "小张", null, null, null, inbox);
        msg = inbox.take();
        assertEquals(MessageId.MESSAGE_ID_2_END, msg.what);
        assertEquals("小张", data(msg).getString("nick"));
        // The reply reflects the record after the update, including the certification value the
        // server sets.
        assertEquals(2, data(msg).getIntValue("certification"));

        post("app/usersAddress/add", body("userId", uid, "receiverName", "张三", "phone", mobile,
                "userAddress", "浙江省杭州市", "userAddressDetail", "西湖花园1幢", "defaultState", "0"));
        // A one-element array lets the callback lambda store the result, since captured locals
        // must be effectively final.
        GetAddressListResult[] list = new GetAddressListResult[1];
        // Subclassing BaseAccess gives the callback sendReturn, which posts the parsed result with
        // what set to 1.
        new BaseAccess() {
            void load() {
                GetAddressListRequest r = new GetAddressListRequest(t -> {
                    list[0] = t;
                    sendReturn(t, 1, 2, inbox);
                });
                r.setUrl("/a/address/list");
                r.setMethod(ResponseDataType.HttpMethod.GET);
                r.exec();
            }
        }.load();
        // The 1 checked here is the what value passed to sendReturn above.
        assertEquals(1, inbox.take().what);
        // The user is new and one address was added above, so the list holds exactly one entry.
        assertEquals(1, list[0].datas.size());
    }
}
