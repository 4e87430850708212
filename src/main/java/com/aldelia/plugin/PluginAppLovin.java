/*
 * Wraps an AppLovin incentivized interstitial as an ad unit keyed by one zone name. configureImpl
 * takes the zone from the "ads" object. Then, on the main thread, it creates the interstitial and
 * preloads it with a PluginAppLovinUnitListener. play shows the interstitial when it is ready and
 * passes that same listener for every show callback. incentivizedInterstitial stays null until the
 * posted work runs, and available returns false until then.
 */
package com.aldelia.plugin;

import android.content.Context;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

public class PluginAppLovin extends AbstractAdUnit {

    public static final String TAG = "AppLovin";
    private AbstractAppLovinListener _listener = null;
    private AppLovinIncentivizedInterstitial incentivizedInterstitial = null;
    private String zone = null;

    /**
     * Returns "" while zone is null, so on a first configuration with no "ads" entries the
     * interstitial is created with an empty zone.
     */
    public String getZone() {
        String zone_str = "";
        if (null != zone) {
            zone_str = zone;
        }
        return zone_str;
    }

    public PluginAppLovin(Context ctx) {
        super(ctx);
    }

    public void initialize(final JSON json) {
        AldeliaLog.i(TAG, "initialize");
        _listener = new PluginAppLovinUnitListener(this);
        configureImpl(json);

    }

    @Override
    public void configure(final JSON json) {
        AldeliaLog.i(TAG, "configure");
        _listener = new PluginAppLovinUnitListener(this);
        configureImpl(json);
    }

    public void configureImpl(final JSON json) {

        super.configure(json);
        JSON adsjs = json.get("ads");

        Map<String, JSON> adsHashMap = adsjs.getObjectElements();
        // Each key overwrites zone, so with several entries only the last one visited is used.
        for (Map.Entry<String, JSON> entry : adsHashMap.entrySet()) {
            zone = entry.getKey();
        }

        AldeLia.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(getZone(), AppLovinSdk.getInstance(_context));
                incentivizedInterstitial.preload(_listener);
            }
        });

    }

    @Override
    public boolean play(final String zone_name, JSON json) {
        AldeliaLog.i(TAG, "play zone");
        if (available(zone_name)) {
            AldeLia.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // One listener object fills the reward, playback, display and click arguments,
                    // since AbstractAppLovinListener implements all of those interfaces.
                    incentivizedInterstitial.show(_context, _listener, _listener, _listener, _listener);
                }
            });
        }

        return false;
    }

    @Override
    public void play() {
        AldeliaLog.i(TAG, "play");
    }


    @Override
    public String identify() {
        return TAG + ":";
    }

    @Override
    public String getId() {
        return TAG;
    }

    @Override
    public boolean available(String zone_name) {
        AldeliaLog.i(TAG, "available");
        boolean is_available = false;
        if (null != incentivizedInterstitial) {
            is_available = incentivizedInterstitial.isAdReadyToDisplay();
        }
        return is_available;
    }

}
