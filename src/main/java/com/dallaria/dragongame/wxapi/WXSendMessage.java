/*
 * Builds share requests and sends them through the messaging SDK. The constructor stores the scene
 * type, image path and text and gets a registered API object. Then shareText, shareImage or
 * shareAppData wraps the content in a WXMediaMessage and passes it to pushWXReq. pushWXReq sets
 * the target scene from shareType and refuses timeline shares when the installed app reports an
 * API level below TIMELINE_SUPPORTED_VERSION. WXEntryActivity also uses getWXInstance, so replies
 * are handled under the same APP_ID.
 */
package com.dallaria.dragongame.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXSendMessage {
	private static final String APP_ID = "YOUR_WX_APP_ID";
	private static int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	private Context appCtx;
	private int shareType;
	private String shareText;
	private String shareImagePath;
	private IWXAPI iwxapi;
	
	private static int THUMB_SIZE = 100;
	
	/**
	 * Each call creates and registers a new API object. A failed registration only shows a toast,
	 * and the object is still returned and used.
	 */
	public static IWXAPI getWXInstance(Context shareCtx) {
		IWXAPI api = WXAPIFactory.createWXAPI(shareCtx, APP_ID);
		if(!api.registerApp(APP_ID)) {
			Toast.makeText(shareCtx, "关联微信失败", Toast.LENGTH_LONG).show();
		}
		return api;
	}
	public WXSendMessage(Context ctx, int imgType, String imgPath, String mesTxt) {
		appCtx = ctx;
		shareType = imgType;
		shareImagePath = imgPath;
		shareText = mesTxt;
		
		iwxapi = getWXInstance(appCtx);
	}
	public void shareText() {
		//初始化一个WXTextObject对象
		WXTextObject textObj = new WXTextObject();
		textObj.text = shareText;
		
		//用WXTextObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		
		msg.description = shareText;
		
		//构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = Util.buildTransaction("text");
		req.message = msg;
		
		pushWXReq(req);
	}
	/**
	 * The same text goes in as both the payload and the description.
	 */
	public void shareImage() {
		// decodeFile returns null for an unreadable image: nothing is sent and a toast says so.
		Bitmap shareBmp = BitmapFactory.decodeFile(shareImagePath);
		if(shareBmp == null) {
			Toast.makeText(appCtx, "分享消息发送失败", Toast.LENGTH_LONG).show();
			return;
		}
		
		//初始化要将要分享的图片
		WXImageObject imgObj = new WXImageObject(shareBmp);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		
		msg.description = shareText;
		// The thumbnail is forced to THUMB_SIZE square whatever the aspect ratio. It is scaled
		// from shareBmp, so it must be made before the recycle() below.
		Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBmp, THUMB_SIZE, THUMB_SIZE, true);
		// thumbSize is used only for the debug log.
		int thumbSize = thumbBmp.getRowBytes()*thumbBmp.getHeight();
		Log.d("WeiXinDebug", "ThumbSize:"+thumbSize);
		shareBmp.recycle();
		
		msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
		
		//构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = Util.buildTransaction("img");
		req.message = msg;
		
		pushWXReq(req);
	}
	public void shareAppData() {
		WXAppExtendObject appdata = new WXAppExtendObject();
		appdata.fileData = Util.readFromFile(shareImagePath, 0, -1);
		appdata.extInfo = "this is ext info";
		
		WXMediaMessage msg = new WXMediaMessage();
		// The thumbnail here is read from the same path as the file payload.
		msg.setThumbImage(Util.extractThumbNail(shareImagePath, THUMB_SIZE, THUMB_SIZE, true));
		msg.description = shareText;
		msg.mediaObject = appdata;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = Util.buildTransaction("appdata");
		req.message = msg;
		
		pushWXReq(req);
	}
	private void pushWXReq(SendMessageToWX.Req req) {
		// shareType must equal one of the two SDK scene constants. Any other value returns without
		// sending anything and without a toast.
		switch(shareType) {
			case SendMessageToWX.Req.WXSceneSession:
				//发送到联系人
				req.scene = SendMessageToWX.Req.WXSceneSession;
				break;
			case SendMessageToWX.Req.WXSceneTimeline:
				//发送消息到朋友圈
				int wxSdkVersion = iwxapi.getWXAppSupportAPI();
				if(wxSdkVersion < TIMELINE_SUPPORTED_VERSION) {
					Toast.makeText(appCtx, "当前微信版本不支持分享到朋友圈", Toast.LENGTH_LONG).show();
					return;
				}
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
				break;
			default:
				return;
		}
		
		// 调用api接口发送数据到微信
		if(!iwxapi.sendReq(req)) {
			Toast.makeText(appCtx, "分享消息发送失败", Toast.LENGTH_LONG).show();
		}
	}
}
