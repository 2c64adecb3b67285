/*
 * Stand-in for TheRouter (com.therouter), which is not served: paths that the app registers for
 * its activities, and a Navigator that starts the activity of a path.
 */
package com.therouter;

import android.content.Context;

import com.therouter.router.Navigator;

import java.util.HashMap;
import java.util.Map;

public class TheRouter {
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Registers the activity that a path opens. */
    public static void addRoute(String path, Class<?> activity) {
        ROUTES.put(path, activity);
    }

    public static Navigator build(String path) {
        return new Navigator(path);
    }

    public static Class<?> routeOf(String path) {
        return ROUTES.get(path);
    }

    public static Context getApplicationContext() {
        return appContext;
    }
}
