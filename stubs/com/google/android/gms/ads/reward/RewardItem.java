// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the reward for a watched video.
package com.google.android.gms.ads.reward;

public final class RewardItem {
    public final String type;
    public final int amount;

    RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
