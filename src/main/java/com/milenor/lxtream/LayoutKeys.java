package com.milenor.lxtream;

/** Hidden strings and layout and view id keys. */
public class LayoutKeys {

    /** Hidden string: not decoded. */
    public static String decode(short[] table, int start, int length, int key) {
        throw new UnsupportedOperationException("hidden string, not decoded");
    }

    /** Hidden layout and view id keys: not decoded. */
    public static String renewNoticeLayoutSalt() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String renewImageSalt() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String logoutLayoutKey() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String homeLayoutKey() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }
}
