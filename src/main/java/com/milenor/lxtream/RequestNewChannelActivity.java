package com.milenor.lxtream;

import android.content.Intent;
import android.os.Bundle;

/** Opened after a login; it opens the home menu. */
public class RequestNewChannelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.startActivity(new Intent(this, LXtreamActivity.class));
        this.finish();
    }
}
