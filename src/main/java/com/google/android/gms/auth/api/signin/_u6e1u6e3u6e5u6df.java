package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/** The project's own helpers (not Google's): hidden strings and id keys, and plain wrappers. */
public class _u6e1u6e3u6e5u6df {

    /** Hidden string: not decoded. */
    public static String _ۣ۟ۧۡۧ(short[] table, int start, int length, int key) {
        throw new UnsupportedOperationException("hidden string, not decoded");
    }

    /** Hidden layout and view id keys: not decoded. */
    public static String _۟ۢۤۡۧ() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String _ۤۡ۟۠() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String _۟ۢۦۥۢ() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String _۟ۢۤۦۦ() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String _۟ۦۨ۟۠(StringBuilder builder) {
        return builder.toString();
    }

    public static Toast _۟ۥۣۨۧ(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast _۟ۦۧۤ۠(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static void _۟ۢۡۡۥ(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }
}
