/*
 * Runs a process-wide singleton that collects activities through track, and on logout starts the
 * login screen and finishes them.
 */
package com.milenor.lxtream.util;

import android.app.Activity;
import android.content.Intent;

import com.milenor.lxtream.LoginXtreamActivity;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/** Tracks the signed-in screens, so that a logout closes them all. */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    /**
     * Backed by a WeakHashMap, so a tracked activity that has been garbage-collected leaves the
     * set without an explicit removal.
     */
    private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void track(Activity activity) {
        activities.add(activity);
    }

    /** Opens the login screen and finishes every tracked activity. */
    public void logout() {
        // Only the first activity in iteration order launches the login screen. With none tracked,
        // nothing is launched and the loop below does nothing.
        Iterator<Activity> tracked = activities.iterator();
        if (tracked.hasNext()) {
            Activity activity = tracked.next();
            activity.startActivity(new Intent(activity, LoginXtreamActivity.class));
        }
        for (Activity activity : activities) {
            activity.finish();
        }
        // Emptying the set lets the next session track its screens afresh.
        activities.clear();
    }
}
