/*
 * Checks that logout starts the login screen from a tracked activity and finishes that activity.
 */
package com.milenor.lxtream.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.milenor.lxtream.LXtreamActivity;
import com.milenor.lxtream.LoginXtreamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void logoutOpensTheLoginScreenAndFinishesTrackedActivities() {
        // get() returns the activity without running its lifecycle callbacks, which is enough to
        // start intents and finish it.
        Activity home = Robolectric.buildActivity(LXtreamActivity.class).get();
        SessionManager.getInstance().track(home);

        // The manager is a process-wide singleton; logout also clears it, so this test leaves
        // nothing tracked.
        SessionManager.getInstance().logout();

        assertEquals(LoginXtreamActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
