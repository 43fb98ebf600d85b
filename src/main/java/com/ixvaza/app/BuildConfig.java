package com.ixvaza.app;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
