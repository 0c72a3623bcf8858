package com.telrorix.dq;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.galsavo.ins.MMsms3_1_9_3_Func;

import skt.tools.StatisticsLog;

/**
 * Base payment layer and lazy singleton. getInstance builds the one instance from AppActivity's
 * context and the detected operator, always as MMsms3_1_9_3_Func, and calls init on it. Subclasses
 * override payStart and call payEnd, which logs the result and passes the result code to the
 * native payOverCallback.
 */
public class PayParent {
	private static PayParent pypt = null;
	
	public static PayParent getInstance( ) {
		// Only the first call creates the instance; later calls reuse it even if the SIM changes.
		if(pypt == null) {
			Context cxt = AppActivity.getContext();
			int operType = getOperator(cxt);
			pypt = new MMsms3_1_9_3_Func(operType, cxt);
			pypt.init();
		}
		return pypt;
	}
	
	// 0: China Mobile, 1: China Unicom, 2: China Telecom, -1: unknown
	public static int getOperator(Context pycxt) {
		TelephonyManager telephonyManager = (TelephonyManager) pycxt.getSystemService(Context.TELEPHONY_SERVICE);

		String imsi = telephonyManager.getSubscriberId();
		// For example, an IMSI starting with 46001 returns 1. A null IMSI (no SIM available) or an
		// unlisted prefix returns -1.
		if (null != imsi) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
				return 0;
			} else if (imsi.startsWith("46001")) {
				return 1;
			} else if (imsi.startsWith("46003")) {
				return 2;
			}
		}
		return -1;
	}
	
	
	
	
	
	protected Context appContext;
	protected int operType;
	protected PayParent(int opt, Context pycxt) {
		operType = opt;
		appContext = pycxt;
	}
	public int getOperType() {
		return operType;
	}
	
	public void init() {
		
	}
	public void event(String eName) {
		// Only the exact name "gameEnd" triggers the native call, with 0; other names are ignored.
		if(eName.equals("gameEnd")) {
			gameEnd(0);
		}
	}
	public void payStart(int price, int tag, int type) {
		StatisticsLog.sendLog("PayStart", "Tag:"+tag, "Price:"+price+":Type:"+type);
	}
	
	public void payEnd(int payResult, String payId, String receiver) {
		StatisticsLog.sendLog("PayEnd", payId, receiver);
		payOverCallback(payResult);
	}
	
	public static native void payOverCallback(int payResult);
	public static native void gameEnd(int returnVal);
}
