/*
 * Stand-in for the Umeng update agent (an update server's client that no registry serves). There is
 * no update server here: update says that a check was asked, and on which networks.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	private static boolean updateOnlyWifi = true;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void update(Context context) {
		System.out.println("UmengUpdateAgent: update check asked on "
				+ (updateOnlyWifi ? "Wi-Fi only" : "any network") + "; no update server here");
	}
}
