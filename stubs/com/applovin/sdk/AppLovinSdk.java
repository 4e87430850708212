// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): the SDK for the app.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {

    /**
     * Each call gives a new object here, while AppLovin returns one shared instance.
     */
    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk();
    }
}
