package com.google.android.gms.auth.api.signin;

/** The project's own helpers (not Google's): hidden strings and id keys. */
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
}
