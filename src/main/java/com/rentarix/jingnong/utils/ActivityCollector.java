package com.rentarix.jingnong.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities registered here are finished together, e.g. when a payment ends.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
