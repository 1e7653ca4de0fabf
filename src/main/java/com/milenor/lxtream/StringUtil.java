/*
 * Thin static wrappers that show a Dialog or a Toast and append to a StringBuilder. The decode and
 * key methods throw UnsupportedOperationException on every call.
 */
package com.milenor.lxtream;

import android.app.Dialog;
import android.widget.Toast;

public class StringUtil {

    /** Hidden string: not decoded. */
    public static String decode(short[] table, int start, int length, int key) {
        throw new UnsupportedOperationException("hidden string, not decoded");
    }

    /** Hidden layout and view id keys: not decoded. */
    public static String renewInfoLayoutKey() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String renewImageKey() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    /**
     * Passes straight through, so a null dialog, toast or builder throws NullPointerException.
     */
    public static void show(Dialog dialog) {
        dialog.show();
    }

    public static void show(Toast toast) {
        toast.show();
    }

    public static void append(StringBuilder builder, String text) {
        builder.append(text);
    }
}
