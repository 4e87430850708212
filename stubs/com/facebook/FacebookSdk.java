// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only what sharing calls.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context;
    }
}
