/*
 * Writes debug-level messages to the Android log under the caller's tag.
 */
package com.talrinex.zplayad.common;

import android.util.Log;

public class AdLog {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
