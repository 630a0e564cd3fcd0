/*
 * Keeps a static list of live activities so that finishAll can close every one that is not already
 * finishing; add and remove lock on the list, while finishAll iterates it without the lock.
 */
package com.zenrevex.c.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollector {

    public static List<Activity> mActivities = new ArrayList<Activity>();

    public static void addActivity(Activity activity) {
        synchronized (mActivities) {
            mActivities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        synchronized (mActivities) {
            mActivities.remove(activity);
        }
    }

    public static void finishAll() {
        for (Activity activity : mActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
