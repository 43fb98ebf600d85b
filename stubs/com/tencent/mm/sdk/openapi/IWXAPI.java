/*
 * Stand-in for the WeChat SDK (a share, pay and sign-in service that no registry serves): the app's
 * handle on WeChat.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

	boolean registerApp(String appId);

	/** Calls onReq or onResp for what the intent carries; false for an intent that carries neither. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
