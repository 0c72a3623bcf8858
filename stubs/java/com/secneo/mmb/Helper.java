// Stand-in for the protector that loads the MM billing SDK: here the SDK is a stand-in in stubs/, so there is nothing to load.
package com.secneo.mmb;

import android.content.Context;

public class Helper {
	public static void install(Context context) {

	}
}
