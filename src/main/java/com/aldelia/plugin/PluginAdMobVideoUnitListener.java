/*
 * Forwards AdMob rewarded video callbacks to the owning PluginAdMobVideo, posting each through
 * AldeLia.runOnGLThread and tagging it with the unit's current zone name. A reward becomes
 * notifyRewardResult, and the other events become notifyPlayAdResult with an AdActionType.
 */
package com.aldelia.plugin;

import com.google.android.gms.ads.reward.RewardItem;
import com.aldelia.reflect.AdActionType;

public class PluginAdMobVideoUnitListener extends AbstractAdMobVideoListener {

    private PluginAdMobVideo _unit;

    public PluginAdMobVideoUnitListener(final PluginAdMobVideo unit) {
        _unit = unit;
    }

    @Override
    public void onRewarded(RewardItem reward) {
        AldeLia.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _unit.notifyRewardResult(_unit.getZone(), 0, true);
            }
        });
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next ad right away through loadRewardedVideoAd, so available can turn true
        // again for the next play.
        _unit.loadRewardedVideoAd();
        AldeLia.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _unit.notifyPlayAdResult(_unit.getZone(), AdActionType.REWARD_ENDED, null);
            }
        });
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        AldeLia.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _unit.notifyPlayAdResult(_unit.getZone(), AdActionType.LOAD_FAILED, null);
            }
        });
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        AldeLia.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _unit.notifyPlayAdResult(_unit.getZone(), AdActionType.LOADED, null);
            }
        });
    }

    @Override
    public void onRewardedVideoAdOpened() {

        AldeLia.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _unit.notifyPlayAdResult(_unit.getZone(), AdActionType.CLICKED, null);
            }
        });
    }

    @Override
    public void onRewardedVideoStarted() {
        AldeLia.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _unit.notifyPlayAdResult(_unit.getZone(), AdActionType.REWARD_STARTED, null);
            }
        });
    }


}
