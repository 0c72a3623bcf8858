// Stand-in for the game's native library: a Robolectric shadow of PayParent's two native
// callbacks that keeps each value the game receives. robolectric.properties applies it.
package com.telrorix.dq;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PayParent.class, isInAndroidSdk = false)
public class ShadowPayParent {
	public static final List<Integer> payResults = new ArrayList<Integer>();
	public static final List<Integer> gameEnds = new ArrayList<Integer>();

	@Implementation
	protected static void payOverCallback(int payResult) {
		payResults.add(payResult);
	}

	@Implementation
	protected static void gameEnd(int returnVal) {
		gameEnds.add(returnVal);
	}
}
