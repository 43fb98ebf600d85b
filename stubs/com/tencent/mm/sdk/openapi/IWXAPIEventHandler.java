/*
 * Stand-in for the WeChat SDK (a share, pay and sign-in service that no registry serves): what
 * handleIntent hands WeChat's request or response to.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
