package com.milenor.lxtream.util;

public class PrefKeys {

    /** 1 once the user has accepted the statement on the login screen. */
    public static final String KEY_STATEMENT = "statement";
    /** The saved login that LoginStore reads. */
    public static final String KEY_LOGIN_ENTRY = "login_entry";
}
