/*
 * Resets the interstitial manager, reached through the request callback, when its ad dialog
 * closes. Clearing contentLoaded matters: left true, the next show() would open the dialog at once
 * instead of waiting for new content.
 */
package com.talrinex.zplayad.ads.intersititial;

import android.content.DialogInterface;

/**
 * A closed ad is spent: the manager goes back to where a new request starts afresh.
 */
class AdDialogDismissListener implements DialogInterface.OnDismissListener {

    final InterstitialRequestCallback callback;

    AdDialogDismissListener(InterstitialRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.interstitial.state = BaseIntersititialAd.AdState.IDLE;
        callback.interstitial.contentLoaded = false;
    }
}
