package com.google.android.gms.auth.api.signin;

/** The project's own helpers (not Google's): hidden strings and id keys. */
public class _u6dfu6e2u6e5u6e3u6e0 {

    /** Hidden string: not decoded. */
    public static String _۟۠ۨۨۨ(short[] table, int start, int length, int key) {
        throw new UnsupportedOperationException("hidden string, not decoded");
    }

    /** Hidden default value: not decoded. */
    public static String _۠ۤۥ() {
        throw new UnsupportedOperationException("hidden string, not decoded");
    }

    /** Hidden layout and view id keys: not decoded. */
    public static String _ۧۦۦ۠() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String _ۣۣۡۧ() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String _۟۟۟ۧۦ() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String ۥۦ۟ۥ() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }
}
