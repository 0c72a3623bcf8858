/*
 * Tests JniAndroidFunc.pay through the billing class and the shadow that records each result the
 * game's native callback receives, plus PayParent.getOperator. setUp grants phone-state permission
 * and clears recorded results and logs. tearDown resets the static paying flag, so every test
 * starts with orders answering unpaid. The StatisticsLog tag records each order's start and end.
 */
package com.telrorix.dq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private AppActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(AppActivity.class);
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ShadowPayParent.payResults.clear();
		ShadowLog.clear();
	}

	@After
	public void tearDown() {
		Purchase.setPaying(false);
	}

	/**
	 * Throws if nothing has been logged under the tag yet.
	 */
	private String lastLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("StatisticsLog");
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void unpaidOrderReachesGameAsFailure() {
		// With paying off, the order answers not paid, so the game gets -1 and the toast shows
		// that code's reason.
		JniAndroidFunc.pay(6, 150, 0);
		assertEquals(Arrays.asList(-1), ShadowPayParent.payResults);
		assertEquals(Purchase.getReason("1040001"), ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("StatisticsLog").get(0).msg.startsWith("PayStart Tag:150"));
		assertTrue(lastLog().startsWith("PayEnd Failed"));
	}

	@Test
	public void paidOrderReachesGame() {
		Purchase.setPaying(true);
		JniAndroidFunc.pay(6, 150, 0);
		assertEquals(Arrays.asList(0), ShadowPayParent.payResults);
		assertTrue(lastLog().startsWith("PayEnd Success:30000941218307"));
	}

	@Test
	public void tagsMapToPayCodes() {
		Purchase.setPaying(true);
		// Each tag maps to its own pay code. 157 is expected to fail even with paying on, so -1
		// follows the three 0s.
		int[] tags = {156, 200, 202};
		String[] codes = {"30000941218301", "30000941218308", "30000941218310"};
		for (int i = 0; i < tags.length; i++) {
			JniAndroidFunc.pay(6, tags[i], 0);
			assertTrue(lastLog().startsWith("PayEnd Success:" + codes[i]));
		}
		JniAndroidFunc.pay(6, 157, 0);
		assertEquals(Arrays.asList(0, 0, 0, -1), ShadowPayParent.payResults);
	}

	@Test
	public void operatorFromSubscriberId() {
		TelephonyManager tm = activity.getSystemService(TelephonyManager.class);
		// Each subscriber ID prefix selects an operator. An ID matching none of them, and null,
		// both give -1.
		String[] ids = {"460001", "460021", "460011", "460031", "460071", null};
		int[] operators = {0, 0, 1, 2, -1, -1};
		for (int i = 0; i < ids.length; i++) {
			shadowOf(tm).setSubscriberId(ids[i]);
			assertEquals(operators[i], PayParent.getOperator(activity));
		}
	}
}
