package com.milenor.lxtream;

/** Hidden strings and layout and view id keys. */
public class StringKeys {

    /** Hidden string: not decoded. */
    public static String decode(short[] table, int start, int length, int key) {
        throw new UnsupportedOperationException("hidden string, not decoded");
    }

    /** Hidden default value: not decoded. */
    public static String loginEntryDefault() {
        throw new UnsupportedOperationException("hidden string, not decoded");
    }

    /** Hidden layout and view id keys: not decoded. */
    public static String loginLayoutKey() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String loginLayoutSalt() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String renewInfoLayoutSalt() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String yesButtonKey() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }
}
