/*
 * Runs the Alipay helper end to end with a freshly generated RSA key and checks which
 * OnPayListener callback the answer reaches. Each callback appends a word to calls, so the string
 * shows both which path ran and how many times. PayTask.paidForTests selects the paid or unpaid
 * answer, and the @After sets it back to false. Each test hands getInstance an Activity before
 * calling pay.
 */
package com.calvonex.app.open.pay;

import android.app.Activity;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.calvonex.app.AppTestBase;
import com.calvonex.app.bean.home.OrderPayBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPairGenerator;

import static org.junit.Assert.assertEquals;

/** The Alipay helper builds and signs the order; the unpaid answer takes the failure path. */
public class AliPayApplocationTest extends AppTestBase {

    private final StringBuilder calls = new StringBuilder();
    private final OnPayListener listener = new OnPayListener() {
        @Override
        public void payOk() {
            calls.append("ok");
        }

        @Override
        public void payError() {
            calls.append("error");
        }

        @Override
        public void payCancel() {
            calls.append("cancel");
        }
    };

    @After
    public void unpaid() {
        // The flag is static, so without this reset a test that sets it true would carry that into
        // the next test.
        PayTask.paidForTests = false;
    }

    private static OrderPayBean order() throws Exception {
        // A new 2048-bit key pair per order; only the private half goes into the bean, as its
        // PKCS#8 encoding in Base64 on a single line because of NO_WRAP.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        OrderPayBean bean = new OrderPayBean();
        bean.setAppid("2016000000000001");
        bean.setPrivateKey(Base64.encodeToString(generator.generateKeyPair().getPrivate().getEncoded(), Base64.NO_WRAP));
        bean.setOutTradeNo("T1001");
        bean.setTotalAmount("17.00");
        bean.setSubject("赣南脐橙 5斤装");
        bean.setBody("1件");
        return bean;
    }

    @Test
    public void unpaidAnswerReachesPayError() throws Exception {
        AliPayApplocation.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
        AliPayApplocation.pay(order(), listener);
        // The answer arrives asynchronously, so the test waits until some callback has written to
        // calls.
        waitFor(() -> calls.length() > 0);
        assertEquals("error", calls.toString());
    }

    @Test
    public void paidAnswerReachesPayOkAndMissingKeyStops() throws Exception {
        AliPayApplocation.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
        // Set before pay so the answer taken is the paid one.
        PayTask.paidForTests = true;
        AliPayApplocation.pay(order(), listener);
        waitFor(() -> calls.length() > 0);
        assertEquals("ok", calls.toString());

        OrderPayBean noKey = order();
        // An empty key must stop pay at its configuration check.
        noKey.setPrivateKey("");
        AliPayApplocation.pay(noKey, listener);
        // Read without waiting: the check and its toast happen on the calling thread, before any
        // payment work starts.
        assertEquals("需要配置APPID | RSA_PRIVATE", ShadowToast.getTextOfLatestToast());
        // Still only "ok" from the first payment, so the stopped payment reached no listener
        // callback.
        assertEquals("ok", calls.toString());
    }
}
