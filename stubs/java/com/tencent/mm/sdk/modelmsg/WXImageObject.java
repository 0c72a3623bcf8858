// Stand-in for the WeChat SDK, the app's link to the WeChat app (package com.tencent.mm).
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;
import android.os.Bundle;

public class WXImageObject implements WXMediaMessage.IMediaObject {
	public byte[] imageData;

	// Keeps the image's bytes at once: the caller may recycle the bitmap afterwards.
	public WXImageObject(Bitmap bitmap) {
		imageData = WXMediaMessage.toBytes(bitmap);
	}

	@Override
	public void serialize(Bundle bundle) {
		bundle.putByteArray("imageData", imageData);
	}
}
