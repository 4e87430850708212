/*
 * Holds the interstitial's state, which starts IDLE. It is package-visible so the manager and its
 * dismiss listener can both change it.
 */
package com.talrinex.zplayad.ads.intersititial;

/**
 * The interstitials' base: where an ad is between its request and its close.
 */
public abstract class BaseIntersititialAd {

    public enum AdState { IDLE, REQUESTING, PREPARED, SHOWING }

    AdState state = AdState.IDLE;
}
