/*
 * Reads and writes string and int values in a private preferences file named after the package.
 */
package com.milenor.lxtream.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's SharedPreferences; the Application hands it the context. */
public class PrefUtil {

    /**
     * Null until init runs, so every read or write before that throws NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as an empty string, never null.
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply makes the value visible to reads at once and writes it to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
