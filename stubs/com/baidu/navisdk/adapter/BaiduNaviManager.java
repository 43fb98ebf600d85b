/*
 * Stand-in for Baidu's navigation engine (its key is checked by a licence server; no registry serves
 * it). The key check always refuses: there is no licence server here, and nothing makes or passes a
 * key. The engine starts when the folder it is handed is a directory, and fails otherwise.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;

import java.io.File;

public class BaiduNaviManager {

	public interface NaviInitListener {
		void onAuthResult(int status, String msg);

		void initStart();

		void initSuccess();

		void initFailed();
	}

	private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

	public static BaiduNaviManager getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, String sdcardRootPath, String appFolderName,
			NaviInitListener listener, Object ttsCallback) {
		listener.initStart();
		listener.onAuthResult(1, "no licence server here, the key is refused");
		if (new File(sdcardRootPath, appFolderName).isDirectory()) {
			listener.initSuccess();
		} else {
			listener.initFailed();
		}
	}
}
