package com.milenor.lxtream.util;

import com.google.gson.Gson;
import com.milenor.lxtream.DB.LXtreamLoginEntry;

public class LoginStore {

    /** The saved login, or null when none is saved. */
    public static LXtreamLoginEntry getStoredEntry() {
        return new Gson().fromJson(PrefUtil.getString(PrefKeys.KEY_LOGIN_ENTRY), LXtreamLoginEntry.class);
    }
}
