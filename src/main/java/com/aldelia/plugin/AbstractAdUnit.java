/*
 * Base for ad units that read their ads from a JSON config and report load, click and reward
 * events to the game through two native methods. A unit is built on a Context and configured. The
 * game then asks whether a zone is available and plays ads by zone name.
 */
package com.aldelia.plugin;

import android.content.Context;

import com.aldelia.reflect.AdActionType;

/**
 * The base of the ad units. Their reports go to the game, which implements them natively.
 */
public abstract class AbstractAdUnit {

    protected Context _context;

    public AbstractAdUnit(Context ctx) {
        _context = ctx;
    }

    /**
     * The base unit reads nothing from the config; the units read their ads after this.
     */
    public void configure(JSON json) {
    }

    public abstract boolean play(String zone_name, JSON json);

    public abstract void play();

    public abstract String identify();

    public abstract String getId();

    public abstract boolean available(String zone_name);

    public native void notifyPlayAdResult(String zone, AdActionType type, JSON json);

    public native void notifyRewardResult(String zone, int amount, boolean success);
}
