// Stand-in for the MM billing SDK's listener: the callbacks that the game's pay code overrides.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();
	void onAfterDownload();
	void onBeforeApply();
	void onBeforeDownload();
	void onBillingFinish(String code, HashMap<String, Object> resultMap);
	void onInitFinish(String code);
	void onQueryFinish(String code, HashMap<String, Object> resultMap);
	void onUnsubscribeFinish(String code);
}
