/*
 * Wraps one AdMob rewarded video as an ad unit. configure or initialize reads the "ads" object
 * into an AdInfo record. Then, on the main thread, it fetches the rewarded video instance,
 * attaches a PluginAdMobVideoUnitListener and requests an ad. available reports whether that ad
 * has loaded and play shows it. The listener reloads after each close and reports events back
 * through this unit.
 */
package com.aldelia.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Map;

public class PluginAdMobVideo extends AbstractAdUnit {

    public static final String TAG = "AdMobVideo";
    private AbstractAdMobVideoListener _listener = null;
    private RewardedVideoAd videoAd = null;
    /**
     * Holds only the entry that the loop in configureImpl visited last; it is null until
     * configureImpl has read at least one entry.
     */
    private AdInfo videoAdInfo = null;

    private class AdInfo {
        String name = "";
        String type = "";
        String ID = "";
        String alignment = "";
        boolean is_available = false;
        int width;
        int height;
        boolean is_designed_for_families = false;
        boolean tag_for_child_directed_treatment = false;
    }

    public AdInfo getAdInfo() {
        return videoAdInfo;
    }

    /**
     * Returns the configured entry's name, or "" before any entry has been read, so listener
     * callbacks get a string even before configuration.
     */
    public String getZone() {
        String zone_name = "";
        if (null != videoAdInfo) {
            zone_name = videoAdInfo.name;
        }
        return zone_name;
    }

    public PluginAdMobVideo(Context ctx) {
        super(ctx);
    }

    public void initialize(final JSON json) {
        AldeliaLog.i(TAG, "initialize");
        _listener = new PluginAdMobVideoUnitListener(this);
        configureImpl(json);

    }

    @Override
    public void configure(final JSON json) {
        AldeliaLog.i(TAG, "configure");
        _listener = new PluginAdMobVideoUnitListener(this);
        configureImpl(json);
    }

    public void configureImpl(final JSON json) {

        // Base configuration runs first, then each entry under "ads" is read; with several
        // entries, each one replaces videoAdInfo, so only the last one visited is kept.
        super.configure(json);
        JSON adsjs = json.get("ads");

        Map<String, JSON> adsHashMap = adsjs.getObjectElements();
        for (Map.Entry<String, JSON> entry : adsHashMap.entrySet()) {
            String key = entry.getKey();
            JSON val = entry.getValue();

            videoAdInfo = new AdInfo();

            videoAdInfo.name = key;
            videoAdInfo.type = val.get("type").getStringValue();
            videoAdInfo.ID = val.get("id").getStringValue();
            videoAdInfo.alignment = val.get("alignment").getStringValue();
            videoAdInfo.width = val.get("width").getIntValue();
            videoAdInfo.height = val.get("height").getIntValue();

            videoAdInfo.tag_for_child_directed_treatment = val.get("tag_for_child_directed_treatment").getBooleanValue();
            videoAdInfo.is_designed_for_families = val.get("is_designed_for_families").getBooleanValue();

        }

        // If "ads" had no entries and nothing was configured before, videoAdInfo is still null
        // here, so no video instance is created or loaded.
        if (null == videoAdInfo) {
            AldeliaLog.i(TAG, "videoAdInfo null");
            return;
        }

        AldeLia.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                videoAd = MobileAds.getRewardedVideoAdInstance(_context);
                // The listener is attached before loadRewardedVideoAd so that the load result
                // reaches PluginAdMobVideoUnitListener.
                videoAd.setRewardedVideoAdListener(_listener);
                loadRewardedVideoAd();
            }
        });

    }

    /**
     * Requests an ad for videoAdInfo.ID, after configuration and again after each close. The cast
     * means _context must be an Activity, and videoAd and videoAdInfo must already be set.
     */
    public void loadRewardedVideoAd() {

        ((Activity) _context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle extras = new Bundle();
                extras.putBoolean("_noRefresh", true);
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();


                videoAd.loadAd(videoAdInfo.ID, adRequest);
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
                    videoAd.show();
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
        if (null != videoAd) {
            is_available = videoAd.isLoaded();
        }
        return is_available;
    }
}
