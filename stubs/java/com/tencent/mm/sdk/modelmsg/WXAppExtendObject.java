// Stand-in for the WeChat SDK, the app's link to the WeChat app (package com.tencent.mm).
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
	public byte[] fileData;
	public String extInfo;

	@Override
	public void serialize(Bundle bundle) {
		bundle.putByteArray("fileData", fileData);
		bundle.putString("extInfo", extInfo);
	}
}
