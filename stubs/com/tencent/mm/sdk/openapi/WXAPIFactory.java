/*
 * Stand-in for the WeChat SDK (a share, pay and sign-in service that no registry serves). There is no
 * WeChat here: a request or response reaches the app as extras of the intent that starts it, an int
 * under EXTRA_RESP_ERR_CODE for a response, a string under EXTRA_REQ_TEXT for a request.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

	static final String EXTRA_RESP_ERR_CODE = "wechat.resp.errCode";
	static final String EXTRA_REQ_TEXT = "wechat.req.text";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent.hasExtra(EXTRA_RESP_ERR_CODE)) {
					BaseResp resp = new BaseResp();
					resp.errCode = intent.getIntExtra(EXTRA_RESP_ERR_CODE, 0);
					handler.onResp(resp);
					return true;
				}
				if (intent.hasExtra(EXTRA_REQ_TEXT)) {
					BaseReq req = new BaseReq();
					req.text = intent.getStringExtra(EXTRA_REQ_TEXT);
					handler.onReq(req);
					return true;
				}
				return false;
			}
		};
	}
}
