/*
 * Static list of live activities, filled and emptied by BaseActivity's onCreate and onDestroy, so
 * every open screen can be finished in one call.
 */
package com.base.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities of BaseActivity, so all can be finished at once.
 */
public class ActivityCollector {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static void addActivity(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    public static void removeAllActivity() {
        // Loops over a copy, so removals from the list while finishing cannot break the iteration.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (!activity.isFinishing()) activity.finish();
        }
        ACTIVITIES.clear();
    }
}
