/*
 * Writes Android log lines under one fixed tag.
 */
package com.milenor.lxtream.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LXtream";

    public static void error(String msg, Object... args) {
        Log.e(TAG, format(msg, args));
    }

    public static void info(String msg, Object... args) {
        Log.i(TAG, format(msg, args));
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    private static String format(String msg, Object[] args) {
        // With no arguments, msg is logged unchanged, so a literal % in it cannot make
        // String.format throw.
        return args.length == 0 ? msg : String.format(msg, args);
    }
}
