/*
 * Fills the jumpId field of a ServiceSearchActivity by asking each parser registered with
 * TheRouter to resolve a String value named jumpId for that activity.
 */
package com.welmenia.media.service.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * Injects autowired fields of ServiceSearchActivity through TheRouter's parsers.
 */
public class ServiceSearchActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    /**
     * Targets of any other type are ignored. Parsers run in list order, and every non-null result
     * overwrites jumpId, so the last parser that returns a value wins. If all parsers return null,
     * the field keeps its value. An exception skips only that parser, and its stack trace is
     * printed only in debug mode.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof ServiceSearchActivity) {
            ServiceSearchActivity activity = (ServiceSearchActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    Object result;
                    result = parser.parse("java.lang.String", activity, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.service.ui.activity.ServiceSearchActivity", "jumpId", false, "No desc."));
                    if (result != null) {
                        activity.jumpId = (java.lang.String) result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
