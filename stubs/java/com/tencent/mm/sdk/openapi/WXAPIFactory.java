// Stand-in for the WeChat SDK, the app's link to the WeChat app (package com.tencent.mm).
// The API object looks for the installed WeChat app and talks to it through intents.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
	public static final String WECHAT_PACKAGE = "com.tencent.mm";
	// The intent extra in which WeChat hands back the answer's error code.
	public static final String EXTRA_ERR_CODE = "errCode";

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			private PackageInfo wechat() {
				try {
					return context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
				} catch (PackageManager.NameNotFoundException e) {
					return null;
				}
			}

			@Override
			public boolean registerApp(String appId) {
				return wechat() != null;
			}

			@Override
			public int getWXAppSupportAPI() {
				PackageInfo info = wechat();
				return info == null ? 0 : info.versionCode;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (wechat() == null) {
					return false;
				}
				// Only SendMessageToWX requests work here, and any other BaseReq throws
				// ClassCastException. The SDK sends other request kinds too.
				SendMessageToWX.Req send = (SendMessageToWX.Req) req;
				Bundle extras = new Bundle();
				extras.putString("transaction", send.transaction);
				extras.putInt("scene", send.scene);
				extras.putString("description", send.message.description);
				extras.putByteArray("thumbData", send.message.thumbData);
				send.message.mediaObject.serialize(extras);
				Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE).putExtras(extras);
				context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (!intent.hasExtra(EXTRA_ERR_CODE)) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
