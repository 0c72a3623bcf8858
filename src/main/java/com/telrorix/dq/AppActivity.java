/*
 * Main activity that stores itself in a static field so static code can get a Context, and keeps
 * the latest gyroscope reading in a three-element array. onCreate must run first, because it
 * fetches the sensor manager that onResume and onPause use; the listener is registered only
 * between onResume and onPause.
 */
package com.telrorix.dq;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

public class AppActivity extends Activity implements SensorEventListener {
	/**
	 * Set in onCreate and never cleared, so getContext returns the most recently created instance,
	 * even after it has been paused or finished.
	 */
	private static AppActivity currentActivity = null;
	public float[] gyroscopeVal = new float[3];
	private SensorManager sensorManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The gyroscope is looked up again on each resume, so readings stop while the activity is
		// paused.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

	public static Context getContext() {
		return currentActivity;
	}

	// Copies into the same array, so callers of getGyroscopeVal see later values.
	@Override
	public void onSensorChanged(SensorEvent event) {
		// Only three values are copied, so event.values must hold at least three.
		System.arraycopy(event.values, 0, gyroscopeVal, 0, gyroscopeVal.length);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}
}
