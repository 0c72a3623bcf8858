// Stand-in for the WeChat SDK, the app's link to the WeChat app (package com.tencent.mm).
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

public class WXMediaMessage {
	// What each kind of shared content writes into the intent that starts WeChat.
	public interface IMediaObject {
		void serialize(Bundle bundle);
	}

	public IMediaObject mediaObject;
	public String description;
	public byte[] thumbData;

	public void setThumbImage(Bitmap bitmap) {
		thumbData = bitmap == null ? null : toBytes(bitmap);
	}

	static byte[] toBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}
}
