/*
 * Hands runnables to the UI thread or to the engine's GL thread. Both casts need the engine's
 * current context to be a Cocos2dxActivity, or they throw ClassCastException.
 */
package com.aldelia.plugin;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Runs plugin work on the game activity's UI thread or on the engine's GL thread.
 */
public class AldeLia {

    public static void runOnMainThread(Runnable runnable) {
        ((Activity) Cocos2dxActivity.getContext()).runOnUiThread(runnable);
    }

    public static void runOnGLThread(Runnable runnable) {
        ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(runnable);
    }
}
