package com.milenor.lxtream.DB;

/** The reply of the renew server. */
public class RenewInfoQHD {

    public Renew renew;

    public static class Renew {
        public String renew_msg;
        public String renew_img;
        public String renew_url;
    }
}
