// Stand-in for the WeChat SDK, the app's link to the WeChat app (package com.tencent.mm).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public String transaction;

	public abstract int getType();
}
