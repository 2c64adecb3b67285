/*
 * Stand-in for TheRouter's Navigator (see com.therouter.TheRouter): collects the flags and extras
 * and starts the activity registered for the path.
 */
package com.therouter.router;

import android.content.Context;
import android.content.Intent;

import com.therouter.TheRouter;

public class Navigator {
    private final String path;
    private final Intent intent = new Intent();

    public Navigator(String path) {
        this.path = path;
    }

    public Navigator withFlags(int flags) {
        intent.addFlags(flags);
        return this;
    }

    public Navigator withBoolean(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public void navigation() {
        Class<?> activity = TheRouter.routeOf(path);
        if (activity == null) {
            throw new IllegalArgumentException("No route registered for " + path);
        }
        Context context = TheRouter.getApplicationContext();
        // Started from the application context, an activity needs a task of its own.
        intent.setClass(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
