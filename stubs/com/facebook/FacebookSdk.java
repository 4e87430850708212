// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only what sharing calls.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    /** Nothing to set up: the stand-in reaches no Facebook server. */
    public static void sdkInitialize(Context context) {
    }
}
