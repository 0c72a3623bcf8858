/*
 * Handles in-game payment through the Purchase SDK. init() configures the SDK with the app ID and
 * key and builds a table from game tags to pay codes. payStart() looks up the code for a tag and
 * places an order. The SDK then answers in onBillingFinish, which reports to PayParent.payEnd and
 * shows a toast. init() must run before payStart because pidMap is created there, and
 * PayParent.getInstance calls it on creation.
 */
package com.galsavo.ins;

import android.content.Context;
import android.widget.Toast;

import com.telrorix.dq.PayParent;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MMsms3_1_9_3_Func extends PayParent implements OnPurchaseListener {
	private PayIndexMap pidMap;

	public MMsms3_1_9_3_Func(int opt, Context pycxt) {
		super(opt, pycxt);
	}
	
	
	@Override
	public void init() {
		
		
		// SDK setup errors are only printed, so init still goes on to build the code table.
		try {
			Purchase mmiap = Purchase.getInstance();
			
			mmiap.setAppInfo("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY", 1);
			mmiap.init(appContext, this);
		} catch (Exception e) {

			e.printStackTrace();
		}
		
		String baseCode = "30000941218";
		String[] diamondArr = {"307", "306", "305", "304", "303", "302", "301"};
		String[] presentArr = {"308", "309", "310"};
		
		// Tags 150 to 156 map to baseCode followed by the diamond suffixes in array order ("307"
		// for 150, "301" for 156). Tags 200 to 202 map to the present suffixes.
		pidMap = new PayIndexMap();
		pidMap.setupCodeMap(PayIndexMap.Diamond_Base, baseCode, diamondArr);
		pidMap.setupCodeMap(PayIndexMap.Present_Base, baseCode, presentArr);
	}
	
	@Override
	public void payStart(final int price, final int tag, final int type) {
		// The superclass logs the PayStart statistics event before the order is placed.
		super.payStart(price, tag, type);
		
		// A tag that was never set up gives null here.
		String payCode = pidMap.getCode(tag);
		try {
			Purchase.getInstance().order(appContext, payCode, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(String code, HashMap<String, Object> resultMap) {
		// Three result codes count as success. payEnd then gets 0 with the pay code and trade ID
		// from resultMap, or "Success:null" and null when resultMap is null.
		if ("1030000".equalsIgnoreCase(code)       //购买成功的代码
				|| "1020000".equalsIgnoreCase(code)
				|| "1090003".equalsIgnoreCase(code)) {	
			String payCode = null;
			String orderID = null;
			if (resultMap != null) {
				payCode = (String)resultMap.get("Paycode");     //购买的计费点
				orderID = (String)resultMap.get("TradeID");     //交易号
						
			}
			payEnd(0, "Success:"+payCode, orderID);
			Toast.makeText(appContext, "支付成功", Toast.LENGTH_LONG).show();
		} else {
			//code是一个数值型的字符串，表示支付成功的代码或失败的原因
			payEnd(-1, "Failed", String.valueOf(code));
			// On failure, payEnd has already received -1 and the raw code; getReason turns that
			// code into the toast text.
			Toast.makeText(appContext, Purchase.getReason(code), Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void onInitFinish(String code) {

	}

	@Override
	public void onQueryFinish(String code, HashMap<String, Object> resultMap) {

	}

	@Override
	public void onUnsubscribeFinish(String code) {

	}
}
