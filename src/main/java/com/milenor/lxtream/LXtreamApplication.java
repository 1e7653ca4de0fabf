/*
 * Runs at process start, before any activity is created, to give PrefUtil a context and
 * RenewService its renew server URL.
 */
package com.milenor.lxtream;

import android.app.Application;

import com.live.masterweb.hdtvpro.R;
import com.milenor.lxtream.api.RenewService;
import com.milenor.lxtream.util.PrefUtil;

public class LXtreamApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PrefUtil.init(this);
        RenewService.init(this.getString(R.string.renew_server));
    }
}
