package com.telrorix.dq;

import android.content.Context;
import android.content.res.AssetManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.dallaria.dragongame.wxapi.WXSendMessage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Static entry points for the game. pay, shareToWX, showToast and sendEvent post their work onto
 * the activity's UI thread. The getters run on the calling thread. pay and sendEvent go through
 * the PayParent singleton, while shareToWX builds a new WXSendMessage for each call.
 */
public class JniAndroidFunc {
	public static void pay(final int price, final int tag, final int type) {
		final AppActivity currentActivity = (AppActivity)AppActivity.getContext();
		currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// getInstance runs inside the Runnable, so the first payment also creates and
				// initializes the payment object on the UI thread.
				PayParent.getInstance().payStart(price, tag, type);
			}
		});
	}
	
	public static void shareToWX(final int infoType, final int shareType, final String imgPath, final String shareText) {
		final AppActivity currentActivity = (AppActivity) AppActivity.getContext();
		currentActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// The file check runs for every infoType, including text shares, so a missing
					// imgPath blocks even a plain text share.
					File file = new File(imgPath);
					if(!file.exists()) {
						Toast.makeText(currentActivity, "路径图片不存在", Toast.LENGTH_LONG).show();
						return;
					}
					WXSendMessage wxMsg = new WXSendMessage(currentActivity, shareType, imgPath, shareText);
					// infoType 0 shares the text, 1 the image and 2 the file as app data; any
					// other value sends nothing.
					switch(infoType) {
					case 0:
						wxMsg.shareText();
						break;
					case 1:
						wxMsg.shareImage();
						break;
					case 2:
						wxMsg.shareAppData();
					default:
						break;
					}
				}
			
		});
	}
	public static void showToast(final String text) {
		final AppActivity aty = (AppActivity) AppActivity.getContext();
		aty.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(aty, text, Toast.LENGTH_LONG).show();
				
			}
		});
	}
	public static void sendEvent(final String evName) {
		final AppActivity aty = (AppActivity) AppActivity.getContext();
		aty.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				PayParent.getInstance().event(evName);
			}
		});
	}
	
	/**
	 * Request 0 returns the device ID and 1 the subscriber ID. Any other number falls through the
	 * switch and returns the initial empty value.
	 */
	public static String getAndroidVal(int iRequest) {
		Context currContext = AppActivity.getContext();
		String retVal = "";
		TelephonyManager tm = (TelephonyManager) currContext.getSystemService(Context.TELEPHONY_SERVICE);
		switch(iRequest) {
			case 0:
				retVal = tm.getDeviceId();
				break;
			case 1:
				retVal = tm.getSubscriberId();
				break;
		}
		return retVal;
	}
	
	public static float[] getGyroscopeVal() {
		AppActivity act = (AppActivity)AppActivity.getContext();
		
		// Returns the activity's gyroscopeVal array itself, without copying it.
		return act.gyroscopeVal;
	}
	
	/**
	 * Lists the entries directly under fPath in the assets and keeps names ending in extName. For
	 * example, ".png" keeps "a.png" but not "a.png.bak".
	 */
	public static String[] getAllFileName(String fPath, String extName) {
		AssetManager assetMgr = AppActivity.getContext().getAssets();
		String[] filePathArr = null;
		String[] outDataArr;
		try {
			filePathArr = assetMgr.list(fPath);
		} catch (IOException e) {
			Log.e("FileSearch Error", e.getMessage());
		}
		List<String> outList = new ArrayList<String>();
		for(String fileName:filePathArr) {
			if(fileName.endsWith(extName)) {
				outList.add(fileName);
			}
		}
		outDataArr = new String[outList.size()];
		for (int i = 0; i < outList.size(); i++) {
			outDataArr[i] = outList.get(i);
		}
		return outDataArr;

	}
}
