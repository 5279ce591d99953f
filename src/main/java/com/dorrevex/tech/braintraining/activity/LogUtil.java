/*
 * Writes warning logs through android.util.Log, but only while the static isDebug flag is true.
 */
package com.dorrevex.tech.braintraining.activity;

import android.util.Log;

public class LogUtil {
    private static boolean isDebug = true;

    public static void LOGW(String tag, String msg) {
        if (isDebug) {
            Log.w(tag, msg);
        }
    }
}
