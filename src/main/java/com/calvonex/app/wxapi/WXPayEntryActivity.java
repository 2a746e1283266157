/*
 * Receives WeChat payment results that the WeChat app sends to this activity as intents. In
 * onCreate and onNewIntent, each intent goes to two handlers: the open SDK API, built with an app
 * id read from shared preferences, and the older SDK, built with WechatPayApplocation.PAY_APP_ID.
 * Open SDK responses of type 5 show a toast, and a success also posts a PayEvent on EventBus
 * carrying the stored payType. The activity then finishes.
 */
package com.calvonex.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.pay.PayEvent;
import com.calvonex.app.baokuan.utils.AppShareUtil;
import com.calvonex.app.baokuan.utils.AppToastUtil;
import com.calvonex.app.baokuan.utils.LogUtil;
import com.calvonex.app.open.pay.WechatPayApplocation;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{
	
    private final String TAG = getClass().getSimpleName();
    private IWXAPI api;
	private int type=-1;
	private String order_id;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		// The stored pay type defaults to -1 and is later attached to the success event.
		type = AppShareUtil.getInstance().readInt("payType", -1);
		String wxappid = AppShareUtil.getInstance().readString("wxappid", "");
		LogUtils.e(type,wxappid);
    	api = WXAPIFactory.createWXAPI(this, wxappid);
    	api.handleIntent(getIntent(), this);
		handleLegacyIntent(getIntent());
	}

	/**
	 * 旧版微信SDK（WechatPayApplocation）的支付结果也回到这里，交给它处理
	 */
	private void handleLegacyIntent(Intent intent) {
		com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(this, WechatPayApplocation.PAY_APP_ID)
				.handleIntent(intent, new com.tencent.mm.sdk.openapi.IWXAPIEventHandler() {
					@Override
					public void onReq(com.tencent.mm.sdk.modelbase.BaseReq req) {
					}

					@Override
					public void onResp(com.tencent.mm.sdk.modelbase.BaseResp resp) {
						WechatPayApplocation.onResp(resp);
						// The activity closes after any response from the older SDK, whatever its
						// result.
						finish();
					}
				});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest callback.
		setIntent(intent);
        api.handleIntent(intent, this);
		handleLegacyIntent(intent);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		int code;
		// Responses of other types are ignored and leave the activity open.
		if (resp.getType() == 5) {
			 code = resp.errCode;
			LogUtil.e(getClass().getSimpleName(),"code========"+code);
			switch (code) {
			case 0: //支付成功
				finish();
				AppToastUtil.showMessage("支付成功");
				// Subscribers tell payment flows apart by the type read in onCreate.
				EventBus.getDefault().post(new PayEvent(type));
				break;
			case -1: //支付出错
				AppToastUtil.showMessage("支付失败");
				finish();
				break;
			case -2: //支付取消
				AppToastUtil.showMessage("取消支付");
				finish();
				break;

			// Other error codes neither toast nor finish, so the result screen stays up.
			default:
				break;
			}
		}
	}
}
