package com.ixvaza.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app under Robolectric as Android's launcher does, with external storage mounted as on a
 * device, and prints the URL that the WebView loaded; the app prints the rest. Arguments, each
 * optional: "unmounted" starts with storage not mounted; "resp CODE" or "req TEXT" then does the web
 * page's part (gap_init and the WeChat plugin's call through Cordova's bridge, as cordova.js does),
 * launches MainActivity with WeChat's intent and prints the result that reaches the page.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		System.setProperty("start.args", String.join(" ", args));
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		List<String> args = Arrays.asList(System.getProperty("start.args", "").split(" "));
		ShadowEnvironment.setExternalStorageState(
				args.contains("unmounted") ? Environment.MEDIA_UNMOUNTED : Environment.MEDIA_MOUNTED);
		MainActivity page = launchFromLauncher();
		System.out.println("loaded: " + webView(page).getUrl());
		Intent wechat;
		if (args.contains("resp")) {
			wechat = weChatResponse(Integer.parseInt(args.get(args.indexOf("resp") + 1)));
		} else if (args.contains("req")) {
			wechat = weChatRequest(args.get(args.indexOf("req") + 1));
		} else {
			return;
		}
		System.out.println("the page receives: " + pageReceives(page, wechat));
	}

	static MainActivity launchFromLauncher() {
		return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
	}

	static MainActivity launch(Intent intent) {
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** WeChat's intents, with the extras that the WeChat stand-in reads (see the README). */
	static Intent weChatResponse(int errCode) {
		return new Intent(Intent.ACTION_VIEW).putExtra("wechat.resp.errCode", errCode);
	}

	static Intent weChatRequest(String text) {
		return new Intent(Intent.ACTION_VIEW).putExtra("wechat.req.text", text);
	}

	static WebView webView(MainActivity activity) {
		// CordovaActivity gives its WebView the id 100.
		return activity.findViewById(100);
	}

	/**
	 * The page's side: it enables the bridge, calls the WeChat plugin and waits; WeChat's intent then
	 * launches MainActivity, and the page polls the bridge. Returns the status and message it gets.
	 */
	static String pageReceives(MainActivity page, Intent wechat) {
		String secret = prompt(page, "", "gap_init:0");
		prompt(page, "[]", "gap:[" + secret + ",\"WeChat\",\"wait\",\"WeChat1\"]");
		launch(wechat);
		// A message reads "<length> <S|F><keep callback><status> <callbackId> s<text>".
		String[] message = prompt(page, "0", "gap_poll:" + secret).split(" ", 4);
		return PluginResult.Status.values()[Integer.parseInt(message[1].substring(2))] + " "
				+ message[3].substring(1);
	}

	private static String prompt(MainActivity page, String message, String defaultValue) {
		WebView view = webView(page);
		JsPromptResult result = new JsPromptResult(r -> { });
		shadowOf(view).getWebChromeClient().onJsPrompt(view, view.getUrl(), message, defaultValue, result);
		return result.getStringResult();
	}
}
