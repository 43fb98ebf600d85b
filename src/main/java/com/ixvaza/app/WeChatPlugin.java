package com.ixvaza.app;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

/**
 * The web app's call for WeChat's next request or response: its callback waits in
 * MainActivity.callbackContext, where onReq and onResp send their results.
 */
public class WeChatPlugin extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
		MainActivity.callbackContext = callbackContext;
		return true;
	}
}
