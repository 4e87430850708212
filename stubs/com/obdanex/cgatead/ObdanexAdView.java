// Stand-in for the maker's banner ad view (an ad service, not served): once loaded it shows a
// solid placeholder colour in place of an ad, another colour in debug mode.
package com.obdanex.cgatead;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class ObdanexAdView extends View {

    public final String apiKey;
    public final String spotId;
    private boolean debugMode = false;

    public ObdanexAdView(Context context, String apiKey, String spotId) {
        super(context);
        this.apiKey = apiKey;
        this.spotId = spotId;
    }

    public void load() {
        setBackgroundColor(debugMode ? Color.MAGENTA : Color.YELLOW);
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** This placeholder has no refresh to stop or restart. */
    public void pause() {
    }

    public void resume() {
    }
}
