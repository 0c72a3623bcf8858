// Stand-in for the MM billing SDK: there is no billing here, so every order answers unpaid,
// unless a test's own call to setPaying(true) makes orders for a pay code succeed.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;
import java.util.UUID;

public class Purchase {
	private static final String INIT_OK = "1000000";
	private static final String ORDER_OK = "1030000";
	private static final String NOT_PAID = "1040001";
	private static final String NO_PAY_CODE = "1040002";
	private static final Purchase instance = new Purchase();
	private static boolean paying = false;

	public static Purchase getInstance() {
		return instance;
	}

	public static void setPaying(boolean pay) {
		paying = pay;
	}

	public static String getReason(String code) {
		if (INIT_OK.equals(code)) {
			return "初始化成功";
		} else if (ORDER_OK.equals(code)) {
			return "订购成功";
		} else if (NO_PAY_CODE.equals(code)) {
			return "订购失败：没有计费点";
		}
		return "订购失败：未支付";
	}

	public void setAppInfo(String appId, String appKey, int skinType) {

	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		if (payCode == null) {
			listener.onBillingFinish(NO_PAY_CODE, null);
		} else if (!paying) {
			listener.onBillingFinish(NOT_PAID, null);
		} else {
			HashMap<String, Object> result = new HashMap<String, Object>();
			result.put("Paycode", payCode);
			result.put("TradeID", UUID.randomUUID().toString());
			listener.onBillingFinish(ORDER_OK, result);
		}
	}
}
