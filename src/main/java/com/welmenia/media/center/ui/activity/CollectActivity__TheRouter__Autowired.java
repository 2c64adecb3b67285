/*
 * Fills the jumpTitle field of a CollectActivity from the routing parameter of the same name. Each
 * parser from TheRouter.getParserList() is asked in turn. Every non-null result is written, so the
 * last parser that yields a value decides the field.
 */
package com.welmenia.media.center.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * TheRouter Automatic Autowired of "com.welmenia.media.center.ui.activity.CollectActivity".
 */
@SuppressWarnings("all")
public class CollectActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object obj) {
        // Objects of other types, or null, return without any parser being called.
        if (!(obj instanceof CollectActivity)) {
            return;
        }
        CollectActivity __injectObject__ = (CollectActivity) obj;

        for (AutowiredParser parser : TheRouter.getParserList()) {
            try {
                Object __autowiredResult__;
                __autowiredResult__ = parser.parse(
                            "java.lang.String",
                            __injectObject__,
                            new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.center.ui.activity.CollectActivity", "jumpTitle", false, "No desc."));
                if (__autowiredResult__ != null) {
                    __injectObject__.jumpTitle = (java.lang.String) __autowiredResult__;
                }
            } catch(Exception e) {
                // Exceptions, including a non-String result failing the cast, are swallowed per
                // parser and logged only when debug is on.
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
        }    }
}
