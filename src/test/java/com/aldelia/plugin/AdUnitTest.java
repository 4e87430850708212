/*
 * Robolectric tests of the AdMob and AppLovin units. A shadow replaces the native report methods
 * of AbstractAdUnit and writes each report as text to a shared list. Each test configures a unit,
 * drains the reports, and checks their order and the unit's availability.
 */
package com.aldelia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aldelia.reflect.AdActionType;
import com.applovin.sdk.AppLovinAd;
import com.moogle.permissionmanager.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * instrumentedPackages lets Robolectric shadow AbstractAdUnit, an app class outside the Android
 * framework.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdUnitTest.GameReports.class, instrumentedPackages = "com.aldelia.plugin")
public class AdUnitTest {

    /** What the game's native reports heard. */
    static final List<String> heard = new ArrayList<>();

    /**
     * Stands in for the game: each native call becomes "zone TYPE" or "zone reward amount
     * success".
     */
    @Implements(AbstractAdUnit.class)
    public static class GameReports {
        @Implementation
        protected void notifyPlayAdResult(String zone, AdActionType type, JSON json) {
            heard.add(zone + " " + type);
        }

        @Implementation
        protected void notifyRewardResult(String zone, int amount, boolean success) {
            heard.add(zone + " reward " + amount + " " + success);
        }
    }

    private MainActivity activity;

    @Before
    public void createMainActivity() {
        heard.clear();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private List<String> heardNow() {
        // Idling the main looper first runs reports posted to the UI thread. The list is then
        // copied and emptied, so each check sees only new reports.
        ShadowLooper.idleMainLooper();
        List<String> now = new ArrayList<>(heard);
        heard.clear();
        return now;
    }

    @Test
    public void adMobLoadsPlaysRewardsAndLoadsAgain() {
        PluginAdMobVideo unit = new PluginAdMobVideo(activity);
        unit.initialize(JSON.parse("{\"ads\":{\"reward1\":{\"id\":\"unit-1\"}}}"));
        assertEquals(List.of("reward1 LOADED"), heardNow());
        assertTrue(unit.available("reward1"));

        unit.play("reward1", JSON.parse("{}"));
        // One play reports a click, the reward start, a successful reward of amount 0 and the
        // reward end, then loads again, so the zone stays available.
        assertEquals(List.of("reward1 CLICKED", "reward1 REWARD_STARTED", "reward1 reward 0 true",
                "reward1 REWARD_ENDED", "reward1 LOADED"), heardNow());
        assertTrue(unit.available("reward1"));
    }

    @Test
    public void adMobEmptyIdFailsAndEmptyAdsLoadNothing() {
        PluginAdMobVideo unit = new PluginAdMobVideo(activity);
        // An empty ads object loads and reports nothing, and an empty zone name is unavailable.
        unit.configure(JSON.parse("{\"ads\":{}}"));
        assertEquals(List.of(), heardNow());
        assertFalse(unit.available(""));

        // An empty id is reported as LOAD_FAILED and leaves the zone unavailable.
        unit.configure(JSON.parse("{\"ads\":{\"reward2\":{\"id\":\"\"}}}"));
        assertEquals(List.of("reward2 LOAD_FAILED"), heardNow());
        assertFalse(unit.available("reward2"));
    }

    @Test
    public void appLovinLoadsAndPlays() {
        PluginAppLovin unit = new PluginAppLovin(activity);
        unit.configure(JSON.parse("{\"ads\":{\"zone1\":{}}}"));
        assertEquals(List.of("zone1 LOADED"), heardNow());
        assertTrue(unit.available("zone1"));

        unit.play("zone1", JSON.parse("{}"));
        // AppLovin reports no click and no reload here, so after one play the zone is no longer
        // available.
        assertEquals(List.of("zone1 REWARD_STARTED", "zone1 reward 0 true", "zone1 REWARD_ENDED"), heardNow());
        assertFalse(unit.available("zone1"));
    }

    @Test
    public void appLovinListenerReportsRefusalsAndClicks() {
        PluginAppLovin unit = new PluginAppLovin(activity);
        unit.configure(JSON.parse("{\"ads\":{\"zone1\":{}}}"));
        heardNow();
        PluginAppLovinUnitListener listener = new PluginAppLovinUnitListener(unit);
        AppLovinAd ad = new AppLovinAd("zone1");
        listener.userOverQuota(ad, null);
        listener.userRewardRejected(ad, null);
        listener.userDeclinedToViewAd(ad);
        listener.validationRequestFailed(ad, 5);
        listener.adClicked(ad);
        listener.failedToReceiveAd(204);
        // Over-quota, rejected and declined rewards each report amount 0 and false, and a failed
        // validation reports -1. failedToReceiveAd carries no ad, yet it is reported under zone1.
        assertEquals(List.of("zone1 reward 0 false", "zone1 reward 0 false", "zone1 reward 0 false",
                "zone1 reward -1 false", "zone1 CLICKED", "zone1 LOAD_FAILED"), heardNow());
    }
}
