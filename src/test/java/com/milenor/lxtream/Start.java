package com.milenor.lxtream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a device would: Robolectric creates the manifest's launcher, LoginXtreamActivity.
 * Run with mvn -B test -Dtest=Start; it ends at the masked layout id in onCreate, which is not decoded.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Robolectric.buildActivity(LoginXtreamActivity.class).setup();
    }
}
