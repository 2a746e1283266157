/*
 * Starts an Alipay payment for an order and reports the outcome to an OnPayListener. One shared
 * instance holds the Activity passed to getInstance. The static pay stores the listener and calls
 * payV2, which builds and signs the order string and then runs the blocking PayTask call on a new
 * thread. The result comes back as a message to mHandler, which reads its status and calls payOk
 * or payError. getInstance must be called before pay so that the Activity is set.
 */
package com.calvonex.app.open.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.calvonex.app.bean.home.OrderPayBean;
import com.calvonex.app.utils.UIHelper;
import com.calvonex.app.utils.alipay.OrderInfoUtil2_0;
import com.calvonex.app.utils.alipay.PayResult;

import java.util.Map;

/**
 * @Description: 支付类
 */
public class AliPayApplocation {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AliPayApplocation application;
    /**
     * Replaced on every getInstance call, so messages and each PayTask use the most recent
     * Activity.
     */
    static Activity mContext;
    /**
     * Overwritten by each pay call, so only the latest listener receives a result.
     */
    private static OnPayListener payListener;


    private AliPayApplocation() {
    }


    public static AliPayApplocation getInstance(Activity context) {
        if (application == null) {
            application = new AliPayApplocation();
        }
        mContext = context;
        return application;
    }

    public static void pay(OrderPayBean payBean, OnPayListener listener) {
        payListener = listener;
        // Uses the Activity left by the last getInstance call, which may be null if getInstance
        // was never called.
        getInstance(mContext).payV2(payBean);
    }


    /**
     * 支付宝支付业务：入参app_id
     */
    public void payV2(OrderPayBean payBaen) {
        // Both the app id and the private key must be non-empty; otherwise a message is shown and
        // no payment thread starts.
        if (TextUtils.isEmpty(payBaen.getAppid()) || TextUtils.isEmpty(payBaen.getPrivateKey())) {
            UIHelper.showMsg(mContext, "需要配置APPID | RSA_PRIVATE");
            return;
        }

        // The emptiness check above guarantees the key is non-empty here, so rsa2 is true whenever
        // this line runs.
        final boolean rsa2 = (payBaen.getPrivateKey().length() > 0);
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(payBaen.getAppid(), payBaen);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String privateKey = payBaen.getPrivateKey();
        String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);
        // The final order string is the encoded parameters and the signature part from getSign,
        // joined with '&'.
        final String orderInfo = orderParam + "&" + sign;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                // PayTask.payV2 blocks until the payment flow ends, which is why it runs on its
                // own thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Passes the result map to mHandler, so listener callbacks run on the handler's
                // thread instead of this worker thread.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    public final int SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that first creates the
     * instance, and messages are handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.e("TAG", resultInfo);
                    // Any status other than "9000" is reported as payError, including a status
                    // from a cancelled payment.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (payListener != null) {
                            payListener.payOk();
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (payListener != null) {
                            payListener.payError();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 支付宝支付业务
     *
     * @param payInfo 完整的符合支付宝参数规范的订单信息
     */
    public void pay1(String payInfo) {
        // An empty payInfo shows a configuration message and returns without starting a thread.
        if (TextUtils.isEmpty(payInfo)) {
            UIHelper.showMsg(mContext, "需要配置PARTNER | RSA_PRIVATE| SELLER");
            return;
        }

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                // PayTask.pay takes the complete, already-signed order string as given; nothing is
                // built or signed in this method.
                PayTask alipay = new PayTask(mContext);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
