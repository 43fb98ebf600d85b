package com.ixvaza.app;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;

	@Before
	public void mountStorageAndCaptureOutput() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		stdout = System.out;
		// Autoflush makes each println land in the buffer at once.
		System.setOut(new PrintStream(out, true, UTF_8));
	}

	@After
	public void restoreOutput() {
		System.setOut(stdout);
	}

	private static MainActivity start() {
		return Start.launchFromLauncher();
	}

	/**
	 * Resetting the buffer means each call returns only output printed since the previous call.
	 */
	private String printed() {
		String printed = out.toString(UTF_8);
		out.reset();
		return printed;
	}

	@Test
	public void startLoadsTheStartPage() {
		assertEquals("https://localhost/index.html", Start.webView(start()).getUrl());
	}

	@Test
	public void weChatResponsesReachTheWaitingCallback() {
		// Both launches happen while no callback waits; the test fails if either throws.
		MainActivity.callbackContext = null;
		Start.launch(Start.weChatResponse(0));
		Start.launch(Start.weChatRequest("no page waits yet"));
		MainActivity page = start();
		assertEquals("OK \u05a7分享成功", Start.pageReceives(page, Start.weChatResponse(0)));
		assertEquals("ERROR \u05a7分享取消", Start.pageReceives(page, Start.weChatResponse(-2)));
		assertEquals("ERROR \u05a7分享被拒绝", Start.pageReceives(page, Start.weChatResponse(-4)));
		// -1 is not among BaseResp.ErrCode's constants.
		assertEquals("ERROR \u05a7分享返回", Start.pageReceives(page, Start.weChatResponse(-1)));
	}

	@Test
	public void weChatRequestReachesTheWaitingCallback() {
		assertEquals("OK share this", Start.pageReceives(start(), Start.weChatRequest("share this")));
	}

	@Test
	public void startAsksForAnUpdateCheckOnAnyNetwork() {
		start();
		assertTrue(printed().contains("update check asked on any network"));
	}

	@Test
	public void navigationIsSetUpOnMountedStorageOnly() {
		File folder = new File(Environment.getExternalStorageDirectory(), "biaoshiBaiduSDK");
		start();
		String printed = printed();
		assertTrue(folder.isDirectory());
		assertTrue(printed.contains("authinfo----key校验失败, no licence server here"));
		assertTrue(printed.contains("百度导航引擎初始化成功"));

		// The folder already exists here, so this start checks that an existing folder still lets
		// the engine start.
		start();
		assertTrue("an existing folder counts", printed().contains("百度导航引擎初始化成功"));

		folder.delete();
		// On read-only storage, the folder is not created and the engine does not begin starting.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		start();
		assertFalse(folder.exists());
		assertFalse(printed().contains("百度导航引擎初始化开始"));
	}
}
