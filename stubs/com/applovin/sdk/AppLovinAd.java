// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): an ad served for a zone.
package com.applovin.sdk;

public final class AppLovinAd {
    public final String zoneId;

    public AppLovinAd(String zoneId) {
        this.zoneId = zoneId;
    }
}
