// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): serves a plain rewarded video.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    /**
     * Each call gives a new ad here, while Google Mobile Ads returns one shared instance.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
