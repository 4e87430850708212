// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): names the AdMob network, whose
// extras a request carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
