/*
 * Base type that lets the AdMob video unit listener implement RewardedVideoAdListener.
 */
package com.aldelia.plugin;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public abstract class AbstractAdMobVideoListener implements RewardedVideoAdListener {}
