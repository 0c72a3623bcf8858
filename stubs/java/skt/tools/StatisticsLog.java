// Stand-in for the statistics service: each event goes to the Android log instead.
package skt.tools;

import android.util.Log;

public class StatisticsLog {
	public static void sendLog(String event, String first, String second) {
		Log.i("StatisticsLog", event + " " + first + " " + second);
	}
}
