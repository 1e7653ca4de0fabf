package com.milenor.lxtream.DB;

import com.google.gson.annotations.SerializedName;

/** The reply of an Xtream server's player_api.php. */
public class AuthX {

    @SerializedName("user_info")
    public UserInfo userInfo;

    public static class UserInfo {
        public int auth;
        @SerializedName("exp_date")
        public String expDate;
    }
}
