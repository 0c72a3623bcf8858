package com.galsavo.ins;

import android.app.Application;
import android.content.Context;

import com.secneo.mmb.Helper;

/**
 * Runs Helper.install with the application as soon as its base context is attached, before
 * onCreate.
 */
public class MMsmsApplication extends Application {

	@Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Helper.install(MMsmsApplication.this);
    }
}
