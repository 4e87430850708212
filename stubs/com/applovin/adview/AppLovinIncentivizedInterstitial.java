// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): a plain incentivized
// video. A preload answers later on the UI thread; show plays a loaded ad's events in order and
// spends it.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Collections;

public class AppLovinIncentivizedInterstitial {

    /** A preload failed: no zone was given. */
    public static final int NO_ZONE = -1;

    private final String zoneId;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * The sdk argument is ignored in this stub, while AppLovin ties the ad to that SDK instance.
     */
    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId);
    }

    public void preload(final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (zoneId == null || zoneId.isEmpty()) {
                    listener.failedToReceiveAd(NO_ZONE);
                } else {
                    ad = new AppLovinAd(zoneId);
                    listener.adReceived(ad);
                }
            }
        });
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    public void show(Context context, AppLovinAdRewardListener reward, AppLovinAdVideoPlaybackListener playback,
                     AppLovinAdDisplayListener display, AppLovinAdClickListener click) {
        // No video plays in this stub: the callbacks fire at once with a verified reward.
        AppLovinAd shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        display.adDisplayed(shown);
        playback.videoPlaybackBegan(shown);
        reward.userRewardVerified(shown, Collections.singletonMap("amount", "1"));
        playback.videoPlaybackEnded(shown, 100, true);
        display.adHidden(shown);
    }
}
