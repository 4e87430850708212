/*
 * Callbacks telling the game that an interstitial request began, failed with a reason, or was
 * prepared.
 */
package com.talrinex.zplayad.ads.intersititial;

/**
 * What the game hears of its interstitial request.
 */
public interface IntersititialAdListener {
    void onIntersititialRequest(String message);
    void onIntersititialRequestFailed(String reason);
    void onIntersititialPrepare(String message);
}
