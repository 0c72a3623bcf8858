/*
 * Robolectric tests for the static JniAndroidFunc helpers: the gyroscope array, toasts, event
 * forwarding, device identifiers and asset file listing. Each test first creates an AppActivity,
 * which sets the static context returned by AppActivity.getContext. Values meant for the game's
 * native side are captured by ShadowPayParent's static lists.
 */
package com.telrorix.dq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.telephony.TelephonyManager;

import com.galsavo.ins.MMsmsApplication;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JniAndroidFuncTest {
	@Test
	public void start() {
		// The gyroscope is added to the shadow sensor manager before resume, because onResume
		// looks up the default gyroscope when it registers.
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
		SensorManager sensors = controller.get().getSystemService(SensorManager.class);
		Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
		shadowOf(sensors).addSensor(gyroscope);
		controller.start().resume();
		// The test runtime's application must be an MMsmsApplication.
		assertTrue(RuntimeEnvironment.getApplication() instanceof MMsmsApplication);
		assertSame(controller.get(), AppActivity.getContext());
		// The array is fetched before the event is sent. The assertion holds only if
		// getGyroscopeVal returns the activity's own array, which onSensorChanged fills in place.
		float[] values = JniAndroidFunc.getGyroscopeVal();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, new float[] {1f, 2f, 3f}).build());
		assertArrayEquals(new float[] {1f, 2f, 3f}, values, 0f);
	}

	@Test
	public void showToast() {
		Robolectric.setupActivity(AppActivity.class);
		JniAndroidFunc.showToast("你好");
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onlyGameEndEventReachesGame() {
		Robolectric.setupActivity(AppActivity.class);
		// gameEnds is static and shared across tests, so it is cleared first. "pause" must not
		// reach the game, and "gameEnd" reaches it once with 0.
		ShadowPayParent.gameEnds.clear();
		JniAndroidFunc.sendEvent("pause");
		assertTrue(ShadowPayParent.gameEnds.isEmpty());
		JniAndroidFunc.sendEvent("gameEnd");
		assertEquals(Arrays.asList(0), ShadowPayParent.gameEnds);
	}

	@Test
	public void androidValues() {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		// The permission and both IDs are set before reading. Index 0 gives the device ID, 1 the
		// subscriber ID, and 2 an empty string.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = activity.getSystemService(TelephonyManager.class);
		shadowOf(tm).setDeviceId("867530900000001");
		shadowOf(tm).setSubscriberId("460001234567890");
		assertEquals("867530900000001", JniAndroidFunc.getAndroidVal(0));
		assertEquals("460001234567890", JniAndroidFunc.getAndroidVal(1));
		assertEquals("", JniAndroidFunc.getAndroidVal(2));
	}

	@Test
	public void fileNamesOfAssetFolderByExtension() {
		Robolectric.setupActivity(AppActivity.class);
		// Lists the names ending in .png in the img asset folder. They are sorted because the
		// assertion compares a fixed order.
		String[] names = JniAndroidFunc.getAllFileName("img", ".png");
		Arrays.sort(names);
		assertArrayEquals(new String[] {"a.png", "b.png"}, names);
	}
}
