/*
 * Hosts the Cordova web app and connects it to the WeChat SDK, the Umeng update check and Baidu
 * navigation. onCreate registers with WeChat and passes it the launching intent, so WeChat
 * requests and responses arrive in onReq and onResp. Those two report to the web app through the
 * static callbackContext, which must be set beforehand. onCreate then checks for updates and loads
 * the launch URL. It starts the navigation engine only when external storage is mounted, and
 * navigation setup results are only printed.
 */
package com.ixvaza.app;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.PluginResult;

public class MainActivity extends CordovaActivity implements
		IWXAPIEventHandler
		
{
	/**
	 * Static, so the handle is shared across activity instances; each onCreate replaces it.
	 */
	private static IWXAPI api;
	
	/**
	 * Set from outside this class; while it is null, onReq and onResp send nothing.
	 */
	static public CallbackContext callbackContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration comes before handleIntent, which passes any WeChat result in the launching
		// intent to onReq or onResp on this object.
		api = WXAPIFactory.createWXAPI(this, null);
		api.registerApp("YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
		
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		super.loadUrl(super.launchUrl);
		if (initDirs()) {
            initNavi();
        }
	}
	
	private String mSDCardPath = null;
    private static final String APP_FOLDER_NAME = "biaoshiBaiduSDK";
    String authinfo = null;
	
    /**
     * Returns false when storage is not mounted or mkdir throws, and initNavi is then skipped;
     * otherwise it creates the folder if absent and returns true.
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Null unless the storage state matches MEDIA_MOUNTED, compared without regard to case.
     */
    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(
                Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

	@Override
	public void onReq(BaseReq req) {
		Log.d(TAG, "onPayFinish, BaseReq = ");
		if (callbackContext == null) {
			return;
		}
		// Sends the request's toString text as an OK result.
		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,req.toString())) ; 


	}

	/**
	 * Results go to whatever the static callbackContext holds; a response that arrives before the
	 * web app has set it (as when the response launches this activity) reaches no one.
	 */
	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
		System.out.println("resp.errCode----"+resp.errCode);
		if (callbackContext == null) {
			return;
		}
		// Only ERR_OK reports OK; cancel, auth-denied and every other code report ERROR, each with
		// its own message. The position of the default label does not change matching.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK: // 分享成功
			callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,"\u05a7分享成功")) ; 

			break;

		case BaseResp.ErrCode.ERR_USER_CANCEL: // 分享取消
			callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR,"\u05a7分享取消")) ;
			
			break;
		default:
			callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR,"\u05a7分享返回")) ;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:  //分享被拒绝
			callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR,"\u05a7分享被拒绝")) ;

			break;
		}

	}
	private void initNavi() {
        BaiduNaviManager.getInstance().init(this, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                // Status 0 counts as a passed key check; the outcome is stored in authinfo and
                // printed on the UI thread.
                if (0 == status) {
                    authinfo = "key校验成功!";
                } else {
                    authinfo = "key校验失败, " + msg;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    	System.out.println("authinfo----"+authinfo);
                    }
                });
            }



            @Override
            public void initSuccess() {
                System.out.println("百度导航引擎初始化成功");
            }

            @Override
            public void initStart() {
            	System.out.println("百度导航引擎初始化开始");
            }

            @Override
            public void initFailed() {
            	System.out.println("百度导航引擎初始化失败");
            }
        }, null);

    }
}
