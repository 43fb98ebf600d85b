/*
 * Stand-in for the WeChat SDK (a share, pay and sign-in service that no registry serves): a request
 * from WeChat, whose text is what WeChat's intent carried.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseReq {

	public String text;

	@Override
	public String toString() {
		return text;
	}
}
