/*
 * Turns AppLovin load, reward, playback and click callbacks into results on the owning
 * PluginAppLovin, posting each through AldeLia.runOnGLThread with the unit's zone. Reward outcomes
 * go to notifyRewardResult as an amount and a success flag. Load, playback and click events go to
 * notifyPlayAdResult with an AdActionType. Display and hide callbacks do nothing.
 */
package com.aldelia.plugin;

import com.applovin.sdk.AppLovinAd;
import com.aldelia.reflect.AdActionType;

import java.util.Map;

public class PluginAppLovinUnitListener extends AbstractAppLovinListener {

    private PluginAppLovin _unit;

    public PluginAppLovinUnitListener(final PluginAppLovin unit) {
        _unit = unit;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        AldeLia.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _unit.notifyPlayAdResult(_unit.getZone(), AdActionType.LOADED, null);
            }
        });
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        AldeLia.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _unit.notifyPlayAdResult(_unit.getZone(), AdActionType.LOAD_FAILED, null);
            }
        });
    }


    @Override
    public void userRewardVerified(AppLovinAd ad, Map response) {
        AldeLia.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _unit.notifyRewardResult(_unit.getZone(), 0, true);
            }
        });
    }

    @Override
    public void userOverQuota(AppLovinAd ad, Map response) {
        AldeLia.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _unit.notifyRewardResult(_unit.getZone(), 0, false);
            }
        });
    }

    @Override
    public void userRewardRejected(AppLovinAd ad, Map response) {
        AldeLia.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _unit.notifyRewardResult(_unit.getZone(), 0, false);
            }
        });
    }

    @Override
    public void validationRequestFailed(AppLovinAd ad, int errorCode) {
        AldeLia.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _unit.notifyRewardResult(_unit.getZone(), -1, false);
            }
        });
    }

    @Override
    public void userDeclinedToViewAd(AppLovinAd ad) {
        AldeLia.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _unit.notifyRewardResult(_unit.getZone(), 0, false);
            }
        });
    }


    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {

        AldeLia.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _unit.notifyPlayAdResult(_unit.getZone(), AdActionType.REWARD_STARTED, null);
            }
        });
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {

        AldeLia.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _unit.notifyPlayAdResult(_unit.getZone(), AdActionType.REWARD_ENDED, null);
            }
        });
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
    }

    @Override
    public void adHidden(AppLovinAd ad) {
    }

    /**
     * Clicks use the same CLICKED action that the AdMob listener sends when a video opens.
     */
    @Override
    public void adClicked(AppLovinAd ad) {
        AldeLia.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _unit.notifyPlayAdResult(_unit.getZone(), AdActionType.CLICKED, null);
            }
        });
    }
}
